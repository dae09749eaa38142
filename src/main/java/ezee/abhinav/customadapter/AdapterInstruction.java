/*
 * Shows a numbered list of instruction strings and reports row taps by position. Each row's text
 * is its one-based number followed by the string. bind attaches a listener to the whole row view
 * that forwards the position to the adapter's OnItemClickListener.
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

import java.util.ArrayList;

public class AdapterInstruction extends RecyclerView.Adapter<AdapterInstruction.DataHolder> {
    /**
     * Despite its name, this holds the instruction strings in display order.
     */
    ArrayList<String> instituteBeans;
    Context context;
    OnItemClickListener listener;

    public AdapterInstruction(ArrayList<String> instituteBeans, Context context, OnItemClickListener listener) {
        this.instituteBeans = instituteBeans;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterInstruction.DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_instructions, parent, false);
        return new AdapterInstruction.DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterInstruction.DataHolder holder, int position) {

        // Numbering starts at one: position 0 holding "Fill the form" shows "1. Fill the form".
        holder.txt_instruction.setText((position + 1) + ". " + instituteBeans.get(position));

        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return instituteBeans.size();
    }


    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txt_instruction;

        public DataHolder(View itemView) {
            super(itemView);
            txt_instruction = itemView.findViewById(R.id.txt_instruction);

        }

        /**
         * Runs on every bind, so a reused row view always reports its current position.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
