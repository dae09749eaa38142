/*
 * Shows a table of test results, one row per index across six parallel string lists: date, test
 * number, name, topic, total marks and obtained marks. The row count comes from dateList alone, so
 * every other list must be at least that long or binding throws IndexOutOfBoundsException.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class AdapterTestList extends RecyclerView.Adapter<AdapterTestList.DataHolder> {
    ArrayList<String> dateList;
    ArrayList<String> testNoList;
    ArrayList<String> testNameList;
    ArrayList<String> topicList;
    ArrayList<String> totalMarksList;
    ArrayList<String> obtainedMarksList;
    private Context context;

    /**
     * The lists are stored as given, so they must stay aligned by index for as long as the adapter
     * shows them.
     */
    public AdapterTestList(ArrayList<String> dateList, ArrayList<String> testNoList, ArrayList<String> testNameList, ArrayList<String> topicList, ArrayList<String> totalMarksList, ArrayList<String> obtainedMarksList, Context context) {
        this.dateList = dateList;
        this.testNoList = testNoList;
        this.testNameList = testNameList;
        this.topicList = topicList;
        this.totalMarksList = totalMarksList;
        this.obtainedMarksList = obtainedMarksList;
        this.context = context;
    }


    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's context.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_testlist, parent, false);
        return new DataHolder(v);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {

        // Row i takes element i of each list, so a list that is shorter or out of order shows
        // mismatched cells.
        holder.txtDate.setText(dateList.get(position));
        holder.txtTestNo.setText(testNoList.get(position));
        holder.txtTestNameList.setText(testNameList.get(position));
        holder.txtTopicList.setText(topicList.get(position));
        holder.txtTotalMarks.setText(totalMarksList.get(position));
        holder.txtObtainedMarks.setText(obtainedMarksList.get(position));
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txtDate, txtTestNo, txtTestNameList, txtTopicList, txtTotalMarks, txtObtainedMarks;

        public DataHolder(View itemView) {
            super(itemView);

            txtDate = itemView.findViewById(R.id.txt_Date1);
            txtTestNo = itemView.findViewById(R.id.txt_testNo);
            txtTestNameList = itemView.findViewById(R.id.txt_Testname);
            txtTopicList = itemView.findViewById(R.id.txt_Topiclist);
            txtTotalMarks = itemView.findViewById(R.id.txt_totalMark);
            txtObtainedMarks = itemView.findViewById(R.id.txt_ObtainMark);
        }
    }
}
