/*
 * Shows a list of examinees in a RecyclerView, one row per Examee, with a serial label, full name,
 * exam date and a status label. onBindViewHolder fills each row from the list entry at that
 * position and stripes the rows by parity. The ViewHolder keeps the status label's background as
 * it was inflated, so a row that is not attempted can get that background back after a recycled
 * view was given the "done" drawable.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.weltavio.R;
import ezee.app.model.Examee;

import java.util.ArrayList;

public class AdapterExameeList extends RecyclerView.Adapter<AdapterExameeList.ViewHolder> {

    /**
     * The list is kept by reference, not copied. getItemCount reads its size on each call, so
     * changes to the list show only after the adapter is notified.
     */
    private ArrayList<Examee> al_exameeInfo;
    private Activity context;

    public AdapterExameeList(ArrayList<Examee> al_exameeInfo, Activity context) {
        this.al_exameeInfo = al_exameeInfo;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_practical_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TextView txtSrNo = holder.view.findViewById(R.id.txtv_srNo);
        TextView txtName = holder.view.findViewById(R.id.txtv_Name);
        TextView txtExamDate = holder.view.findViewById(R.id.txtv_examDate);
        TextView btnStatus = holder.view.findViewById(R.id.btn_status);


        // The examinee id is shown, not the position, followed by a closing bracket, so id 7 reads
        // "7]".
        txtSrNo.setText(al_exameeInfo.get(position).getId() + "]");
        txtName.setText(al_exameeInfo.get(position).getF_name() + " " + al_exameeInfo.get(position).getL_name());
        txtExamDate.setText(al_exameeInfo.get(position).getExam_date());
        String exam_status = al_exameeInfo.get(position).getExam_status();

        // Even positions get white and odd positions get light gray. Both branches set a colour,
        // so a recycled view never keeps the other stripe.
        if(position%2==0){
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }


        // Only the exact string "1" counts as done. Null, "0" or any other value gets the
        // not-attempted text, red colour and the saved background.
        if(exam_status != null){
            if(exam_status.equals("1")){
                btnStatus.setText("DONE");
                btnStatus.setTextColor(context.getResources().getColor(R.color.gray));
                btnStatus.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.button_background));
            }else {
                btnStatus.setText("EXAM NOT ATTAIMPTED");
                btnStatus.setTextColor(context.getResources().getColor(R.color.red));
                btnStatus.setBackgroundDrawable(holder.statusBackground);
            }
        }else {
            btnStatus.setText("EXAM NOT ATTAIMPTED");
            btnStatus.setTextColor(context.getResources().getColor(R.color.red));
            btnStatus.setBackgroundDrawable(holder.statusBackground);
        }


    }

    @Override
    public int getItemCount() {
        return al_exameeInfo.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        /**
         * Read once in the constructor, before any bind changes the label, so it holds the
         * background from the layout itself.
         */
        private Drawable statusBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            statusBackground = itemView.findViewById(R.id.btn_status).getBackground();
        }
    }
}
