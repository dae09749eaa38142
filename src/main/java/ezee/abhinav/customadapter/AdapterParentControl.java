/*
 * Lists parent or guardian contacts with a name, a mobile number and a relation label.
 * onBindViewHolder copies the name and number from each ParentBean and turns its relation code
 * into a bracketed label. The rows only display data and have no click handling.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.ParentBean;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterParentControl extends RecyclerView.Adapter<AdapterParentControl.MyViewHolder> {
    ArrayList<ParentBean> al_parent_detail;
    Context context;

    public AdapterParentControl(Context context, ArrayList<ParentBean> al_parent_detail) {
        this.al_parent_detail = al_parent_detail;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_parent_control, parent, false);
        return new AdapterParentControl.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.txt_parentName.setText(al_parent_detail.get(position).getParent_name());
        holder.txt_parentMobNo.setText(al_parent_detail.get(position).getParent_mobNo());

        // The relation arrives as a string code and is compared with equals, so "0" matches while
        // " 0" or "00" fall through to the empty label.
        String roleId = al_parent_detail.get(position).getRelation();

        // Relation codes "0" to "4" map to Father, Mother, Brother, Sister and Guardians. Any
        // other code clears the role text.
        if (roleId.equals("0")) {
            holder.txt_parentRole.setText(("(Father)"));

        } else if (roleId.equals("1")) {
            // The Mother label has spaces inside the brackets, unlike the other labels.
            holder.txt_parentRole.setText(("( Mother )"));

        } else if (roleId.equals("2")) {
            holder.txt_parentRole.setText(("(Brother)"));

        } else if (roleId.equals("3")) {
            holder.txt_parentRole.setText(("(Sister)"));

        } else if (roleId.equals("4")) {
            holder.txt_parentRole.setText(("(Guardians)"));

        } else {
            // The label must be cleared because holders are recycled: without this, a row with an
            // unknown code would keep the previous row's label.
            holder.txt_parentRole.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return al_parent_detail.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_parentName, txt_parentMobNo, txt_parentRole;

        public MyViewHolder(View view) {
            super(view);

            txt_parentName = view.findViewById(R.id.txt_parentName);
            txt_parentMobNo = view.findViewById(R.id.txt_parentMobNo);
            txt_parentRole = view.findViewById(R.id.txt_parentRole);
        }
    }
}
