/*
 * Lists the results of an answered test, with one row per MCQQuestion. Each bind decrypts the
 * question's id, text and type with EncryptDecrypt under one fixed key. By type, it shows either
 * numbered text or a number next to a bitmap. It then sets a mark icon by checking three maps
 * keyed by numeric question id, in this order: correct, incorrect, unanswered. The maps come from
 * the caller, and the adapter only calls containsKey on them. A tap on a row reports its position
 * to the listener.
 */
package ezee.abhinav.customadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.MCQQuestion;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdapterAnswerDetails extends RecyclerView.Adapter<AdapterAnswerDetails.ViewHolder>{
    private ArrayList<MCQQuestion> mcqQuesTestDetailsResults;
    /**
     * The empty maps created here are replaced by the constructor arguments. Only their keys are
     * consulted; the string values are never read.
     */
    Map<Integer, String> correctAnswers = new HashMap<Integer, String>();
    Map<Integer, String> incorrectAnswers = new HashMap<Integer, String>();
    Map<Integer, String> unansweredQuestions = new HashMap<Integer, String>();
    private Context context;
    OnItemClickListener listener;
    /**
     * Rebuilt on every bind, so each holder receives its own LayoutParams object rather than one
     * shared with another row.
     */
    private LinearLayout.LayoutParams param;

    public AdapterAnswerDetails(ArrayList<MCQQuestion> mcqQuesTestDetailsResults, Context context, Map<Integer, String> correctAnswers,
                                Map<Integer, String> incorrectAnswers,
                                Map<Integer, String> unansweredQuestion, OnItemClickListener listener) {
        this.mcqQuesTestDetailsResults = mcqQuesTestDetailsResults;
        this.context = context;
       this.correctAnswers = correctAnswers;
        this.incorrectAnswers = incorrectAnswers;
        this.unansweredQuestions = unansweredQuestion;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from (parent.getContext()).inflate(R.layout.item_answer_details, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        // These "" defaults remain if decryption throws. An empty type then selects the text
        // branch below, and the question text stays blank.
        String question="";
        String mcqQuestionId = "";
        String questionImage = "";
        String questionTypeStr="";
        try
        {
            // All four values are decrypted in one try block, so an exception on one leaves every
            // value after it at "".
            mcqQuestionId = EncryptDecrypt.Decrypt(mcqQuesTestDetailsResults.get(position).getQuestionId(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            question = EncryptDecrypt.Decrypt(mcqQuesTestDetailsResults.get(position).getQuestion(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            questionImage = EncryptDecrypt.Decrypt(mcqQuesTestDetailsResults.get(position).getQuestion(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            questionTypeStr = EncryptDecrypt.Decrypt(mcqQuesTestDetailsResults.get(position).getQType(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // types 0 and 3 (or unknown) are text questions, the rest are shown as an image
        if (questionTypeStr.equals("0") || questionTypeStr.equals("") || questionTypeStr.equals("3")) {
            holder.questionImage.setVisibility(View.GONE);
            // Text rows use width 0 with weight 1, so the text view takes the remaining width of
            // its horizontal LinearLayout.
            param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.weight = 1.0f;
            holder.txtQuestion.setLayoutParams(param);
            holder.txtQuestion.setVisibility(View.VISIBLE);
            // Position is zero-based, so row 0 reads "1. " followed by the question text.
            holder.txtQuestion.setText(position + 1 + ". " + question);
        }else{
            holder.txtQuestion.setText(position + 1 + ". ");
            // Image rows shrink the text view to fit only the number, with weight 0, leaving the
            // rest of the row to the bitmap.
            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.weight = 0.0f;
            holder.txtQuestion.setLayoutParams(param);
            holder.questionImage.setVisibility(View.VISIBLE);
            holder.questionImage.setImageBitmap(AddCourse.StringToBitMap(questionImage));
        }
        // The id is parsed to an Integer to match the map keys. For example, "42" becomes 42, and
        // if correctAnswers has key 42 the correct drawable is shown. An id present in more than
        // one map gets the first match in this order.
        if (correctAnswers.containsKey(Integer.parseInt(mcqQuestionId))) {
            // answered correctly
            holder.imgrightorwrong.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.correct));
        } else if (incorrectAnswers.containsKey(Integer.parseInt(mcqQuestionId))) {
            // answered incorrectly
            holder.imgrightorwrong.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wrong));
        } else if (unansweredQuestions.containsKey(Integer.parseInt(mcqQuestionId))) {
            // not answered
            holder.imgrightorwrong.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.exclamation_mark));
        }
        // Sets the click handler for the whole row using this row's position.
        holder.bind(position,listener);
    }

    @Override
    public int getItemCount() {
        return mcqQuesTestDetailsResults.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtQuestion;
        ImageView imgrightorwrong, questionImage;
        public ViewHolder(@NonNull View itemView) {
            super (itemView);
            txtQuestion = itemView.findViewById(R.id.txtQuestion);
            imgrightorwrong = itemView.findViewById(R.id.imgrightorwrong);
            questionImage = itemView.findViewById(R.id.questionImage);
        }

        /**
         * Replaces the row's click listener on each bind, so the position a recycled holder
         * reports is the one it was last bound to.
         */
        public void bind(final int position, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
