/*
 * Shows one row per heading string, and each row holds a nested vertical list of that heading's
 * questions. On bind, the heading text and filecode are looked up through the database adapter to
 * get a main-question value. That value gives comma-separated question ids and type codes, which
 * feed a new AapterTheoryQuestions for the inner list. Every inner list uses one RecycledViewPool,
 * so question rows can be reused across headings. Tapping a row's add-questions view reports the
 * row position to the listener passed to the constructor.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AapterTheoryHeading extends RecyclerView.Adapter<AapterTheoryHeading.DataHolder> implements OnItemClickListener {
    /**
     * One pool per adapter; every nested list is attached to it on bind, so question row views
     * move between headings instead of each nested list keeping its own cache.
     */
    private RecyclerView.RecycledViewPool viewPool= new RecyclerView.RecycledViewPool();
    List<String> type;
    Context context;
    SetSubViewAdapter setSubViewAdapter;
    OnItemClickListener listener;
    DBAdapter dbAdapter;
    String filecode;
    /**
     * type holds the headings, one per row, and filecode scopes every database lookup. The
     * database is opened here and kept for all later binds.
     */
    public AapterTheoryHeading(List<String> type, Context context, SetSubViewAdapter setSubViewAdapter, String filecode, OnItemClickListener listener) {
        this.type = type;
        this.context = context;
        this.setSubViewAdapter = setSubViewAdapter;
        this.filecode = filecode;
        this.listener = listener;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_theory_heading, parent, false);
        return new DataHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, final int position) {
        holder.add_heading.setText(type.get(position));

        // A new vertical manager is created and set for the nested list on every bind, including
        // binds of recycled holders.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.recyclerview.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.recyclerview.setLayoutManager(layoutManager);

        List<String> instituteBeans = new ArrayList<>();
        // Lookup chain: heading plus filecode give mainQuesList, which is passed to both
        // getQuestionId and getQuestionType2 to get parallel comma-separated strings of ids and
        // type codes.
        String mainQuesList = dbAdapter.getMainQuestion(type.get(position), filecode);
        List<String> quesType = new ArrayList<>();
        String quesListString = dbAdapter.getQuestionId(mainQuesList, filecode);
        String quesTypeString = dbAdapter.getQuestionType2(mainQuesList, filecode);
        if (quesListString!=null && quesListString.length() > 0){
            // The split keeps order, so "12,15,19" gives three ids in rows 0, 1 and 2.
            // Arrays.asList returns a fixed-size list backed by that array.
            instituteBeans = Arrays.asList(quesListString.split(","));
            // without stored types every question defaults to short answer
            if (quesTypeString==null){
                for (int i = 0;i<instituteBeans.size();i++){
                    quesType.add("5");
                }
            }else{
                // The type count is not checked against the id count. For example, ids "12,15"
                // with types "5" give two rows but one type, and the inner adapter's catch then
                // labels the second row short answer.
                quesType = Arrays.asList(quesTypeString.split(","));
            }
        }
        // With no ids, quesType stays empty and the nested list's adapter is cleared.
        if (quesType.size() > 0){
            // This adapter is passed in as the inner list's click listener, so any callback the
            // inner list makes lands in the empty methods below.
            holder.recyclerview.setAdapter(new AapterTheoryQuestions(instituteBeans, quesType, context, this, filecode));
        } else {
            holder.recyclerview.setAdapter(null);
        }
        holder.recyclerview.setRecycledViewPool(viewPool);
        // Installs the add-questions click handler for this row's position.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return type.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView add_heading;
        TextView add_addQuestions;
        RecyclerView recyclerview;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            add_heading = itemView.findViewById(R.id.add_heading);
            add_addQuestions = itemView.findViewById(R.id.add_addQuestions);
            recyclerview = itemView.findViewById(R.id.recyclerview);
        }

        public void bind(final int position) {
            add_addQuestions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time and calls the outer listener from
                    // the constructor, not this adapter's own empty onItemClick.
                    listener.onItemClick(position);
                }
            });
        }

    }

    /**
     * These three callbacks let this adapter act as the nested lists' listener; calls routed to
     * them have no effect.
     */
    @Override
    public void onLongClick(int pos) {

    }

    @Override
    public void onItemClick(int pos) {

    }

    @Override
    public void onItemViewClicked(int pos) {

    }

    public interface SetSubViewAdapter{
        public void setSubview( String pos,final RecyclerView holder, RecyclerView.RecycledViewPool viewPool);

    }
}
