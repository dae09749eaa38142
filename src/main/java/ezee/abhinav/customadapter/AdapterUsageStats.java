/*
 * Lists per-app usage figures in a RecyclerView. Each UsageStatWrapper row shows the app's name
 * and icon, its total time as an hours-minutes-seconds string, and when it was last used.
 * Splitting the milliseconds into a TimeBean and formatting the last-used date are both delegated
 * to Utils.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavio.model.UsageStatWrapper;

import ezee.abhinav.AllBeans.TimeBean;
import ezee.abhinav.General.Utils;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterUsageStats extends RecyclerView.Adapter<AdapterUsageStats.DataHolder> {
    ArrayList<UsageStatWrapper> al_usageDtls = new ArrayList<>();
    Context context;

    public AdapterUsageStats(ArrayList<UsageStatWrapper> al_usageDtls, Context context) {
        this.al_usageDtls = al_usageDtls;
        this.context = context;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_usage_dtls, parent, false);
        return new DataHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        holder.txtv_appName.setText(al_usageDtls.get(position).getAppName());
        holder.imgv_icon.setImageDrawable(al_usageDtls.get(position).getAppIcon());
        TimeBean timeBean = Utils.convertMilliSecondsToHMmSs(al_usageDtls.get(position).getTotal_time());

        // If the TimeBean holds 0 h, 2 m and 5 s, the text is "2m,5s". With 1 h it becomes
        // "1h,2m,5s". Minutes and seconds always appear, even when they are zero, and are not
        // zero-padded.
        String time = ((timeBean.getHour() == 0) ? "" : timeBean.getHour() + "h,") + timeBean.getMinutes() + "m," + timeBean.getSeconds() + "s";
        holder.txtv_time.setText(time);
        // A missing UsageStats object and a last-used time of 0 both count as no recorded use and
        // show "Never". Only a nonzero timestamp is formatted as a date.
        if(al_usageDtls.get(position).getUsageStats()==null)
        {
            holder.txtv_lastUsed.setText("Never");
        }
        else if (al_usageDtls.get(position).getUsageStats().getLastTimeUsed()==0)
        {
            holder.txtv_lastUsed.setText("Never");
        }
        else {
            holder.txtv_lastUsed.setText(Utils.getDateForMillisecods(al_usageDtls.get(position).getUsageStats().getLastTimeUsed()));
        }

    }


    /**
     * Caches the icon and the three text views of item_usage_dtls, so each bind only sets their
     * contents.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
        ImageView imgv_icon;
        TextView txtv_appName, txtv_time, txtv_lastUsed;


        public DataHolder(View itemView) {
            super(itemView);

            imgv_icon = itemView.findViewById(R.id.imgv_icon);
            txtv_appName = itemView.findViewById(R.id.txtv_appName);
            txtv_lastUsed = itemView.findViewById(R.id.txtv_lastUsed);
            txtv_time = itemView.findViewById(R.id.txtv_time);
        }
    }

    @Override
    public int getItemCount() {
        return al_usageDtls.size();
    }


}
