/*
 * Renders a feature-comparison table. Each row names a feature and marks whether it is available
 * in four plan columns: free, premium, pro and pro plus. The bean's for_user value picks the
 * lowest plan that has the feature. Every column from that plan upward shows the yes string, and
 * the columns below it show no. onBindViewHolder sets the text and text colour for each case, then
 * passes four drawable ids to setBackgroundtoText, which applies them with the API that suits the
 * device's Android version. The ViewHolder caches the six text views, so binding does no view
 * lookups.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.WeltaVioFacilitiesBean;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterFacilities extends RecyclerView.Adapter<AdapterFacilities.ViewHolder> {
    ArrayList<WeltaVioFacilitiesBean> facilitiesBeanArrayList = new ArrayList<>();
    Context context;

    public AdapterFacilities(ArrayList<WeltaVioFacilitiesBean> facilitiesBeanArrayList, Context context) {
        this.facilitiesBeanArrayList = facilitiesBeanArrayList;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facilities, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txt_facility.setText(facilitiesBeanArrayList.get(position).getFeacture());
        // Row numbers start at 1, so position 0 shows "1". Appending "" turns the int into a
        // String, so the CharSequence overload of setText is used rather than the one that takes a
        // string resource id.
        holder.txt_no.setText((position + 1) + "");
        // Example: for_user 2 gives no, no, yes, yes. Free and premium get red boxes, pro gets
        // dark yellow and pro plus gets green.
        switch (facilitiesBeanArrayList.get(position).getFor_user()) {
            case 0:
                holder.txt_free.setText(context.getString(R.string.str_yes));
                holder.txt_premium.setText(context.getString(R.string.str_yes));
                holder.txt_pro.setText(context.getString(R.string.str_yes));
                holder.txt_pro_plus.setText(context.getString(R.string.str_yes));

                holder.txt_free.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_premium.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_pro.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_pro_plus.setTextColor(ContextCompat.getColor(context, R.color.white));

                // When the feature is in every plan, all four columns share the blue box with
                // white text.
                setBackgroundtoText(holder,R.drawable.blue_box,R.drawable.blue_box,R.drawable.blue_box,R.drawable.blue_box);
                break;
            // In this case only the free column is red with white text. The three yes columns get
            // yellow, dark yellow and green boxes with black text.
            case 1:
                holder.txt_free.setText(context.getString(R.string.str_no));
                holder.txt_premium.setText(context.getString(R.string.str_yes));
                holder.txt_pro.setText(context.getString(R.string.str_yes));
                holder.txt_pro_plus.setText(context.getString(R.string.str_yes));


                holder.txt_free.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_premium.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.txt_pro.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.txt_pro_plus.setTextColor(ContextCompat.getColor(context, R.color.black));

                setBackgroundtoText(holder,R.drawable.red_box,R.drawable.yellow_box,R.drawable.dark_yellow_bax,R.drawable.green_box);
                break;
            case 2:
                holder.txt_free.setText(context.getString(R.string.str_no));
                holder.txt_premium.setText(context.getString(R.string.str_no));
                holder.txt_pro.setText(context.getString(R.string.str_yes));
                holder.txt_pro_plus.setText(context.getString(R.string.str_yes));


                holder.txt_free.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_premium.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_pro.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_pro_plus.setTextColor(ContextCompat.getColor(context, R.color.white));

                setBackgroundtoText(holder,R.drawable.red_box,R.drawable.red_box,R.drawable.dark_yellow_bax,R.drawable.green_box);
                break;
            case 3:
                holder.txt_free.setText(context.getString(R.string.str_no));
                holder.txt_premium.setText(context.getString(R.string.str_no));
                holder.txt_pro.setText(context.getString(R.string.str_no));
                holder.txt_pro_plus.setText(context.getString(R.string.str_yes));



                holder.txt_free.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_premium.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_pro.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.txt_pro_plus.setTextColor(ContextCompat.getColor(context, R.color.white));

                setBackgroundtoText(holder,R.drawable.red_box,R.drawable.red_box,R.drawable.red_box,R.drawable.green_box);
                break;
        }


    }



    /**
     * The four ints are drawable resource ids in column order: free, premium, pro, pro plus. Each
     * one is resolved through ContextCompat against the adapter's context.
     */
    private void setBackgroundtoText(ViewHolder holder,int free,int prem,int pro,int pro_plus){
        // setBackground exists only from API 16 (Jelly Bean), so older devices use
        // setBackgroundDrawable, which does the same job.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.txt_free.setBackgroundDrawable(ContextCompat.getDrawable(context,free));
            holder.txt_premium.setBackgroundDrawable(ContextCompat.getDrawable(context,prem));
            holder.txt_pro.setBackgroundDrawable(ContextCompat.getDrawable(context,pro));
            holder.txt_pro_plus.setBackgroundDrawable(ContextCompat.getDrawable(context,pro_plus));
        } else {
            holder.txt_free.setBackground(ContextCompat.getDrawable(context,free));
            holder.txt_premium.setBackground(ContextCompat.getDrawable(context,prem));
            holder.txt_pro.setBackground(ContextCompat.getDrawable(context,pro));
            holder.txt_pro_plus.setBackground(ContextCompat.getDrawable(context,pro_plus));
        }
    }
    @Override
    public int getItemCount() {
        return facilitiesBeanArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row in the constructor and reused on every bind of that row.
         */
        TextView txt_no, txt_facility, txt_free, txt_premium, txt_pro, txt_pro_plus;

        public ViewHolder(View view) {
            super(view);
            txt_no = view.findViewById(R.id.txt_no);
            txt_facility = view.findViewById(R.id.txt_facility);
            txt_free = view.findViewById(R.id.txt_free);
            txt_premium = view.findViewById(R.id.txt_premium);
            txt_pro = view.findViewById(R.id.txt_pro);
            txt_pro_plus = view.findViewById(R.id.txt_pro_plus);

        }
    }
}
