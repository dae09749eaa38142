/*
 * Lists note headings and reports taps by position. onBindViewHolder writes each bean's heading
 * into its row. bind sets a row-wide listener that forwards the position to the
 * OnItemClickListener given to the constructor, and the caller uses that position to pick the note
 * from its own list.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.notes.beans.NotesDetailBean;

import java.util.ArrayList;

public class AdapterNotes extends RecyclerView.Adapter<AdapterNotes.MyViewHolder> {
    /**
     * The empty initial list is replaced by the constructor's argument.
     */
    ArrayList<NotesDetailBean> notesDetailBeans = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;


    public AdapterNotes(ArrayList<NotesDetailBean> notesDetailBeans, Context context, OnItemClickListener onItemClickListener) {
        this.notesDetailBeans = notesDetailBeans;
        this.context = context;
        this.onItemClickListener = onItemClickListener;

    }

    @NonNull
    @Override
    public AdapterNotes.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_notes, parent, false);
        return new AdapterNotes.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterNotes.MyViewHolder holder, final int position) {

        holder.txt_notes_topic.setText(notesDetailBeans.get(position).getNoteHeading());

        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return notesDetailBeans.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_notes_topic;

        public MyViewHolder(View view) {
            super(view);

            txt_notes_topic = view.findViewById(R.id.txt_notes_topic);


        }

        /**
         * Called on each bind, so the listener is replaced whenever the holder is reused for
         * another row.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }
}
