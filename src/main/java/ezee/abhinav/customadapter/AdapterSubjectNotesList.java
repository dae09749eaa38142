/*
 * Shows notes as rows of five texts (date, subject, chapter, topic and note) taken from five
 * parallel lists at the same index. The constructor stores the caller's lists, getItemCount takes
 * the row count from dateList1 alone, and onBindViewHolder reads every list at the row position.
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

public class AdapterSubjectNotesList extends RecyclerView.Adapter<AdapterSubjectNotesList.DataViewHolder> {
    private Context context;
    /**
     * These empty-list initializers are replaced in the constructor, so the fields refer to the
     * caller's own lists rather than copies.
     */
    ArrayList<String> dateList1 = new ArrayList<>();
    ArrayList<String> subjectList = new ArrayList<>();
    ArrayList<String> chapterList = new ArrayList<>();
    ArrayList<String> topicList = new ArrayList<>();
    ArrayList<String> subjectNotesList = new ArrayList<>();

    public AdapterSubjectNotesList(ArrayList<String> dateList1, ArrayList<String> subjectList, ArrayList<String> chapterList, ArrayList<String> topicList, ArrayList<String> subjectNotesList, Context context) {
        this.dateList1 = dateList1;
        this.subjectList = subjectList;
        this.chapterList = chapterList;
        this.topicList = topicList;
        this.subjectNotesList = subjectNotesList;

        this.context = context;
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        TextView txtdate1, txtSubjectList, txtChapter, txtTopicList, txtsubjectNotesList;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            txtdate1 = itemView.findViewById(R.id.txt_date3);
            txtSubjectList = itemView.findViewById(R.id.txt_Subject);
            txtChapter = itemView.findViewById(R.id.txt_Chapter);
            txtTopicList = itemView.findViewById(R.id.txt_TopicList);
            txtsubjectNotesList = itemView.findViewById(R.id.txt_SubjectNotes);

        }
    }

    @NonNull
    @Override
    public AdapterSubjectNotesList.DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_subjectnotes, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterSubjectNotesList.DataViewHolder holder, final int position) {

        // All five lists are indexed by the same position, so each must have at least as many
        // entries as dateList1 or binding throws IndexOutOfBoundsException.
        holder.txtdate1.setText(dateList1.get(position));
        holder.txtSubjectList.setText(subjectList.get(position));
        holder.txtChapter.setText(chapterList.get(position));
        holder.txtTopicList.setText(topicList.get(position));
        holder.txtsubjectNotesList.setText(subjectNotesList.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty dateList1 gives no rows even when the other lists hold entries.
        return dateList1.size();
    }
}
