/*
 * Lists group members with their name, number of attempts and score, each in a card. The card
 * background alternates between two colours by row parity. The adapter reads the GroupPerformance
 * list on each bind and each count.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.GroupPerformance;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterGroupPerformance extends RecyclerView.Adapter<AdapterGroupPerformance.ViewHolder> {

    ArrayList<GroupPerformance> groupPerformance;
    Context context;
    int[] colors = {R.color.cfdialog_neutral_button_pressed_color, R.color.cfdialog_positive_button_color, R.color.cfdialog_negative_button_pressed_color, R.color.articlecolor, R.color.bluegraybk, R.color.color2, R.color.gray};


    public AdapterGroupPerformance(ArrayList<GroupPerformance> groupPerformance, Context context) {
        this.groupPerformance = groupPerformance;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_permission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textMemName.setText(groupPerformance.get(position).getMem_name());
        holder.textViewMemNumberOfAttaimpt.setText("Attaimpts : " + groupPerformance.get(position).getNum_attaimpt());
        // The score is shown as given with a percent sign appended, so 75 reads "Score : 75%". No
        // rounding or scaling happens here.
        holder.textViewScore.setText("Score : " + groupPerformance.get(position).getScore() + "%");
        // Even rows use the neutral pressed colour and odd rows use the positive button colour.
        // Both branches set a colour, so recycled cards do not keep the previous stripe.
        if (position % 2 == 0) {
            holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.cfdialog_neutral_button_pressed_color));
        } else {
            holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.cfdialog_positive_button_color));
        }


    }


    @Override
    public int getItemCount() {
        return groupPerformance.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textMemName, textViewMemNumberOfAttaimpt, textViewScore;
        CardView container;

        public ViewHolder(View view) {
            super(view);
            textMemName = view.findViewById(R.id.textMemName);
            textViewMemNumberOfAttaimpt = view.findViewById(R.id.textViewMemNumberOfAttaimpt);
            textViewScore = view.findViewById(R.id.textViewScore);
            // container must be a CardView in item_group_permission, because
            // setCardBackgroundColor is called on it.
            container = view.findViewById(R.id.container);
        }
    }
}
