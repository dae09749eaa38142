/*
 * Lists per-app usage, one UsageStatBean per row. Each row shows the app name, the foreground time
 * as hours, minutes and seconds, the app icon from the PackageManager, and a last-used value. Icon
 * lookup failures are caught on their own, so the last-used text is still set. Taps and long
 * presses report the row position to the listener passed to the constructor.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.TimeBean;
import ezee.abhinav.AllBeans.UsageStatBean;
import ezee.abhinav.General.Utils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterAppUsage extends RecyclerView.Adapter<AdapterAppUsage.DataHolder> {
    ArrayList<UsageStatBean> al_usageDtls;
    Context context;
    OnItemClickListener onItemClickListener;

    public AdapterAppUsage(ArrayList<UsageStatBean> al_usageDtls, Context context, OnItemClickListener onItemClickListener) {
        this.al_usageDtls = al_usageDtls;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DataHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_usage_dtls, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, final int position) {
        holder.txtv_appName.setText(al_usageDtls.get(position).getApp_name());
        // Any exception here, such as a non-numeric foreground time, is swallowed. It
        // then skips the time, icon and last-used fields for this row.
        try {
            String fgTime = al_usageDtls.get(position).getForeground_time_millisec();
            // A null foreground time is parsed as "0" rather than throwing. The row then still
            // reaches the icon lookup and gets the "Never" label below.
            TimeBean hms = Utils.convertMilliSecondsToHMmSs(Long.parseLong(fgTime == null ? "0" : fgTime));
            String durationTime = "";
            // Hours appear only when non-zero, while minutes and seconds always appear. For
            // example, 0 hours, 2 minutes and 5 seconds give "2m,5s".
            if (hms.getHour()!=0){
                durationTime = durationTime+""+hms.getHour()+"h,";
            }
            durationTime = durationTime+""+hms.getMinutes()+"m,"+hms.getSeconds()+"s";
            holder.txtv_time.setText(durationTime);
            try {
                // getApplicationIcon throws NameNotFoundException for a package name that is not
                // installed. It is caught here, so the last-used text below is still set.
                Drawable icon = context.getPackageManager().getApplicationIcon(al_usageDtls.get(position).getApp_pkg_name());
                if (icon!=null){
                    holder.imgv_icon.setImageDrawable(icon);
                }
            } catch (PackageManager.NameNotFoundException e) {

                e.printStackTrace();
            }
            // A null foreground time is treated as never used; otherwise the bean's date string is
            // shown as given.
            if (al_usageDtls.get(position).getForeground_time_millisec()==null){
                holder.txtv_lastUsed.setText("Never");
            }else{
                holder.txtv_lastUsed.setText(al_usageDtls.get(position).getDate());
            }
        }catch (Exception e){}
        holder.bind(position,onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return al_usageDtls.size();
    }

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

        /**
         * Both listeners are replaced on every bind, so a recycled holder always reports the
         * position it was last bound to.
         */
        public void bind(final int pos, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(pos);
                    // Returning true consumes the long press, so lifting the finger does not
                    // also fire the click listener.
                    return true;
                }
            });
        }
    }
}
