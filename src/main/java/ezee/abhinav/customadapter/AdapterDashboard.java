/*
 * Shows dashboard menu entries, each as a name and an icon taken from a DashboardMenu.
 * onCreateViewHolder inflates dashbordmenu_item, and ViewHolder finds the name text and icon image
 * once. onBindViewHolder then copies the entry at the position into those views.
 */
package ezee.abhinav.customadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.DashboardMenu;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterDashboard extends RecyclerView.Adapter<AdapterDashboard.ViewHolder> {
    /**
     * The constructor replaces this empty list with the one passed in and holds it by reference.
     * Changes to that list show once the RecyclerView is notified.
     */
    ArrayList<DashboardMenu> dashboardMenus = new ArrayList<>();
    OnItemClickListener listener;

    public AdapterDashboard(OnItemClickListener listener, ArrayList<DashboardMenu> dashboardMenus) {
        this.listener = listener;
        this.dashboardMenus = dashboardMenus;
    }

    @NonNull
    @Override
    public AdapterDashboard.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashbordmenu_item, parent, false);
        return new AdapterDashboard.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDashboard.ViewHolder holder, int position) {
        holder.textViewName.setText(dashboardMenus.get(position).getNsme());
        // getIcon supplies an int that is passed to setImageResource, so it is read as a drawable
        // resource id.
        holder.imgviewIcon.setImageResource(dashboardMenus.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return dashboardMenus.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgviewIcon;
        TextView textViewName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewMenuName);
            imgviewIcon = itemView.findViewById(R.id.imageViewMenuIcon);
        }
    }

}
