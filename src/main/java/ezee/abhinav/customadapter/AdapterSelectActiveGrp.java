/*
 * Lists paid-user features in a RecyclerView, shows each feature's title, and reports row taps to
 * the host by position. The user plan and type are read once from the first feature when the
 * adapter is built, then logged.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.PaidUserFeatureBeans;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterSelectActiveGrp extends RecyclerView.Adapter<AdapterSelectActiveGrp.ViewHolder> {

    private ArrayList<PaidUserFeatureBeans> al_feature;
    private Activity context;
    private OnItemClickListener listener;
    String userType, userPlan;
    boolean flag = false;

    public AdapterSelectActiveGrp(ArrayList<PaidUserFeatureBeans> al_feature, Activity context, OnItemClickListener listener) {
        this.al_feature = al_feature;
        this.context = context;
        this.listener = listener;
        // Plan and type are read from the first item only; an empty list has none.
        if (!al_feature.isEmpty()) {
        userPlan = al_feature.get(0).getUserPlan();
        userType = al_feature.get(0).getUserType();
        }
        // When the list is empty both fields are still null, and string concatenation logs them as
        // "null null".
        Log.i("EXTRAS1", userType + " " + userPlan);
    }

    /**
     * The holder keeps only the row's root view, so child views are looked up again on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
        }

        /**
         * The click listener is replaced on each bind, so a tap reports the position this row was
         * last bound to.
         */
        public void bind(final int position, final OnItemClickListener listener) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public AdapterSelectActiveGrp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the parent's context and left unattached for the RecyclerView
        // to add.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_active_class_layout, parent, false);

        return new AdapterSelectActiveGrp.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(AdapterSelectActiveGrp.ViewHolder holder, int position) {

        // Because the holder caches only the root view, these lookups run on every bind.
        TextView txtvExamGrpName = holder.view.findViewById(R.id.txtv_exam_grp_name);
        ImageView imgExamGrp = holder.view.findViewById(R.id.img_exam_grp);
        LinearLayout linearLayExamGrp = holder.view.findViewById(R.id.linear_lay_exam_grp);

        txtvExamGrpName.setText(al_feature.get(position).getTitle());

        holder.bind(position, listener);
    }

    @Override
    public int getItemCount() {
        // The count comes from the feature list, the same list onBindViewHolder indexes.
        return al_feature.size();
    }

}
