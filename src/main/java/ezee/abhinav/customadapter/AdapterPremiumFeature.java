/*
 * Shows one premium_feature_layout card per PaidUserFeatureBeans entry in a RecyclerView, filling
 * the card's title and description text. The holder keeps only the row's root view, so each bind
 * finds the child views again by id before setting text.
 */
package ezee.abhinav.customadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.PaidUserFeatureBeans;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterPremiumFeature extends RecyclerView.Adapter<AdapterPremiumFeature.ViewHolder> {

    private ArrayList<PaidUserFeatureBeans> al_feature;
    private View context;



    /**
     * The list is kept by reference, so later changes to it appear once the owner notifies the
     * adapter.
     */
    public AdapterPremiumFeature(ArrayList<PaidUserFeatureBeans> al_feature, View context) {

        this.al_feature = al_feature;
        this.context=context;
    }

    @Override
    public AdapterPremiumFeature.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.premium_feature_layout, parent, false);
        return new AdapterPremiumFeature.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterPremiumFeature.ViewHolder holder, final int position) {

        TextView txtv_feature = holder.view.findViewById(R.id.txtv_feature);
        TextView txtv_feature_desc = holder.view.findViewById(R.id.txtv_feature_desc);
        ImageView img_feature = holder.view.findViewById(R.id.img_feature);

        // Title and description come from the same entry, and position stays in range because
        // getItemCount returns this list's size.
        txtv_feature.setText(al_feature.get(position).getTitle());
        txtv_feature_desc.setText(al_feature.get(position).getDesc());

    }


    @Override
    public int getItemCount() {
        return al_feature.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;

        public ViewHolder(View view) {
            super(view);

            this.view = view;
        }
    }
}
