/*
 * Shows day-special entries in a RecyclerView. Each card has a year, a day-special title and a
 * description. Rows alternate background colours so neighbouring entries stand apart.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DaySpecialBean;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class DaySpecialAdapter extends RecyclerView.Adapter<DaySpecialAdapter.DataHolder> {

    private Activity context;
    private ArrayList<DaySpecialBean> al_day_special = new ArrayList<>();
    DBAdapter dbAdapter;
    public DaySpecialAdapter(Activity context, ArrayList<DaySpecialBean> al_day_special) {
        this.context = context;
        this.al_day_special = al_day_special;
        this.dbAdapter = new DBAdapter(context);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.day_special_list, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        // Even positions get light_gray and odd ones white, e.g. rows 0 and 2 are gray and row 1
        // is white. Both branches set a colour, so a recycled card never keeps its old one.
        if (position % 2 == 0) {
            holder.linear_main.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        } else {
            holder.linear_main.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // All three text views are set on every bind, overwriting what a recycled card showed.
        holder.txtv_year.setText(al_day_special.get(position).getYear());
        holder.txtv_day_special.setText(al_day_special.get(position).getDay_special());
        holder.txtv_description.setText(al_day_special.get(position).getDescription());

    }

    @Override
    public int getItemCount() {
        return al_day_special.size();
    }

    /**
     * Holds one card's views, looked up once when the card is inflated and reused on later binds.
     */
    public class DataHolder extends RecyclerView.ViewHolder {

        TextView txtv_year,txtv_day_special, txtv_description;
        CardView linear_main;

        public DataHolder(View view) {
            super(view);
            txtv_year = view.findViewById(R.id.txtv_year);
            txtv_day_special = view.findViewById(R.id.txtv_day_special);
            txtv_description = view.findViewById(R.id.txtv_description);
            linear_main = view.findViewById(R.id.linear_main);
        }
    }
}
