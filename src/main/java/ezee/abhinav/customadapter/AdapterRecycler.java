/*
 * Shows instruction entries from three parallel string lists, where row i takes its date from
 * dateList, its details from instructionDetailList and its kind from instructionList. The row
 * count is the size of dateList, so the other two lists need at least as many items or binding
 * throws IndexOutOfBoundsException.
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

public class AdapterRecycler extends RecyclerView.Adapter<AdapterRecycler.DataHolder> {

    ArrayList<String> dateList= new ArrayList<>();
    ArrayList<String> instructionList= new ArrayList<>();
    ArrayList<String> instructionDetailList= new ArrayList<>();
    Context context;

    /**
     * All three lists are kept by reference and must stay in step, index for index.
     */
    public AdapterRecycler(ArrayList<String> dateList, ArrayList<String> instructionList, ArrayList<String> instructionDetailList, Context context) {
        this.dateList = dateList;
        this.instructionList = instructionList;
        this.instructionDetailList = instructionDetailList;
        this.context = context;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the stored context, not the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_recyclerview, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        holder.txtdate.setText(dateList.get(position));
        holder.instructionDetails.setText(instructionDetailList.get(position));
        // Only "1" means a class instruction. Any other value, such as "2" or an empty string,
        // shows batch. A null element throws NullPointerException, because equals is called on it.
        if(instructionList.get(position).equals("1")) {
            holder.txtinstruction.setText("Type of Instruction:\tSpecific Class Instruction");
        } else {
            holder.txtinstruction.setText("Type of Instruction:\tSpecific Batch Instruction");
        }
    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txtdate, txtinstruction, instructionDetails;
        public DataHolder(@NonNull View view) {
            super(view);
            txtdate = view.findViewById(R.id.txt_date);
            txtinstruction = view.findViewById(R.id.txt_instruction);
            instructionDetails = view.findViewById(R.id.txt_instructionDetails);
        }
    }
}
