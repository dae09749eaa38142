/*
 * Lists calendar events from four parallel string lists, in which index i of each list describes
 * the same event: its date, an event type code, its topic and its details. A type code of "1" is
 * shown as Holidays, and any other value is shown as Programs.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterYearlyMonthEeventList extends RecyclerView.Adapter<AdapterYearlyMonthEeventList.DataViewHolder> {
    ArrayList<String> dateList = new ArrayList<>(), typeOfEventList = new ArrayList<>(), topicList = new ArrayList<>(), eventDetailsList = new ArrayList<>();
    private Context context;

    public AdapterYearlyMonthEeventList(ArrayList<String> dateList, ArrayList<String> typeOfEventList, ArrayList<String> topicList, ArrayList<String> eventDetailsList, Context context) {
        this.dateList = dateList;
        this.typeOfEventList = typeOfEventList;
        this.topicList = topicList;
        this.eventDetailsList = eventDetailsList;
        this.context = context;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_monthlyevents, parent, false);


        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {

        holder.txtdate1.setText(dateList.get(position));
        // The comparison is against the string "1". Values such as "01" or "2" show as Programs,
        // and a null entry throws a NullPointerException here.
        if (typeOfEventList.get(position).equals("1")) {
            holder.txtEventType.setText("Type of Events:\tHolidays");
        } else {
            holder.txtEventType.setText("Type of Events:\tPrograms");
        }
        holder.txtTopic.setText(topicList.get(position));
        holder.txtEventDetails.setText(eventDetailsList.get(position));
    }

    @Override
    public int getItemCount() {
        // Only dateList is counted. If any of the other three lists is shorter, binding that row
        // throws an IndexOutOfBoundsException.
        return dateList.size();
    }


    /**
     * Holds the four text views of adapter_monthlyevents. The date is written into the view whose
     * id is txt_date2.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {

        TextView txtdate1, txtEventType, txtTopic, txtEventDetails;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);

            txtdate1 = itemView.findViewById(R.id.txt_date2);
            txtEventType = itemView.findViewById(R.id.txt_EventType);
            txtTopic = itemView.findViewById(R.id.txt_Topic);
            txtEventDetails = itemView.findViewById(R.id.txt_eventDetails);
        }
    }

}
