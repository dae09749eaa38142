/*
 * Shows the questions under one heading. instituteBeans holds question ids, and type holds a type
 * code at the same index. Each bind loads the question record for its id and filecode from the
 * database. It then shows text, a decoded bitmap or both, and labels the row by its type code.
 * AapterTheoryHeading creates one of these for each heading row, and each instance opens its own
 * database adapter in the constructor.
 */
package ezee.abhinav.customadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;
import ezee.app.model.TBLT5167Model;

import java.util.List;

public class AapterTheoryQuestions extends RecyclerView.Adapter<AapterTheoryQuestions.MyViewHolder> {
    List<String> instituteBeans;
    List<String> type;
    Context context;
    OnItemClickListener listener;
    DBAdapter db;
    private String filecode;
    /**
     * instituteBeans and type are read in parallel by position. getItemCount follows
     * instituteBeans only, so type may be shorter, which the catch in onBindViewHolder absorbs.
     */
    public AapterTheoryQuestions(List<String> instituteBeans, List<String> type, Context context, OnItemClickListener listener, String filecode) {
        this.instituteBeans = instituteBeans;
        this.type = type;
        this.context = context;
        this.listener = listener;
        this.filecode = filecode;
        db = new DBAdapter(context);
        db.open();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_theory_question2, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // One database query per bind. A null result means no record matched this id and filecode,
        // and the else branch below then handles the row.
        TBLT5167Model thoryQuestion = db.getThoryQuestion(instituteBeans.get(position), filecode);
        if (thoryQuestion!=null){
            String qType = thoryQuestion.getQTYPE();
            Bitmap questionImage = null;
            // type 2 questions are shown as an image only
            if (qType.equals("2")){
                holder.add_question.setVisibility(View.GONE);
                // For image-only questions, QUESWITHIMAGE is used when non-empty. When it is
                // empty, the QUESTION field itself is decoded as the image string.
                if (thoryQuestion.getQUESWITHIMAGE().equals("")){
                    questionImage =  AddCourse.StringToBitMap(thoryQuestion.getQUESTION());
                }else{
                    questionImage =  AddCourse.StringToBitMap(thoryQuestion.getQUESWITHIMAGE());
                }
            }else{
                // Visibility is set again on every bind, because a recycled holder may still have
                // the text view GONE from an earlier type-2 row.
                holder.add_question.setVisibility(View.VISIBLE);
                holder.add_question.setText(thoryQuestion.getQUESTION());
                // Text questions may also carry an image. Whether StringToBitMap returns a bitmap
                // decides below whether the image view shows.
                questionImage =  AddCourse.StringToBitMap(thoryQuestion.getQUESWITHIMAGE());
            }
            // Both branches set the image view's visibility, so a recycled holder does not keep
            // the previous row's image state.
            if (questionImage!=null){
                holder.question_img.setImageBitmap(questionImage);
                holder.question_img.setVisibility(View.VISIBLE);
            }else{
                holder.question_img.setVisibility(View.GONE);
                holder.add_question.setText(thoryQuestion.getQUESTION());
            }
        }else{
            // When no record is found, the text is shown blank, so the row shows none of the
            // question text a recycled holder last held.
            holder.add_question.setVisibility(View.VISIBLE);
            holder.add_question.setText("");
        }
        // Codes 5, 6 and 7 map to short answer, long answer and multiple choice. Any other code
        // clears the label and icon. An index past the end of type lands in the catch
        // and shows short answer.
        try {
            if (type.get(position).equals("5")){
                holder.img_type.setText(R.string.str_short_answer);
                holder.img_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_black_24dp,0,0,0);
            }else if (type.get(position).equals("6")){
                holder.img_type.setText(R.string.str_long_answer);
                holder.img_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_black_24dp,0,0,0);
            }else if (type.get(position).equals("7")){
                holder.img_type.setText(R.string.str_mutiple_choice);
                holder.img_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked_black_24dp,0,0,0);
            }else{
                holder.img_type.setText("");
                holder.img_type.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.img_type.setText(R.string.str_short_answer);
            holder.img_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_black_24dp,0,0,0);
        }

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return instituteBeans.size();
    }

    /**
     * Looks up the four row views once per created holder; onBindViewHolder then only updates
     * their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView add_question;
        TextView img_type;
        ImageView img_delete,question_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            add_question = itemView.findViewById(R.id.add_question);
            img_type = itemView.findViewById(R.id.img_type);
            img_delete = itemView.findViewById(R.id.img_delete);
            question_img = itemView.findViewById(R.id.question_img);
        }

        public void bind(final int position, final OnItemClickListener listener) {

        }

    }
}
