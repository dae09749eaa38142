/*
 * Binds the answer options of one multiple-choice question to RecyclerView rows, each showing a
 * radio button, the option as text or a decoded image, and a correct/wrong marker. Before each
 * bind, an answer recorded in DialogMcq.hashmapOption for the question is copied onto the matching
 * option. The marker and background then come from one of three states: this option selected,
 * another option selected, or none selected. The source string given at construction and the
 * static showAnswer flag decide whether correctness is revealed, and "test" hides it. Taps are not
 * handled here; they go to the MCQItemClickListener with the row position and the question.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.MCQQuestion;
import ezee.abhinav.AllBeans.options_beans;
import ezee.abhinav.Interface.MCQItemClickListener;
import ezee.abhinav.dialogs.DialogMcq;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class RdbDialogAdaPter extends RecyclerView.Adapter<RdbDialogAdaPter.MyViewHolder> {
    List<options_beans> fileList;
    Context context;
    public static boolean practice=false;
    String source;
    /**
     * Static, so one value is shared by every instance of this adapter; when true and no option of
     * the question is selected yet, the correct option still gets its tick.
     */
    public static boolean showAnswer=false;
    MCQItemClickListener listener;
    MCQQuestion mcqQuestion;
    /**
     * The option list is kept by reference, and binding changes the selected flags on its beans.
     */
    public RdbDialogAdaPter(Context context, int adapterLayout, List<options_beans> fileList, String source,
                            MCQItemClickListener listener, MCQQuestion mcqQuestion) {

        this.fileList = fileList;
        this.context = context;
        this.source = source;
        this.listener=listener;
        this.mcqQuestion=mcqQuestion;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.mcq_item_sec, parent, false);
        return new MyViewHolder(listItem);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
       options_beans gamesModel = fileList.get(i);
        // The question id must parse as an int, or NumberFormatException escapes the bind. A
        // stored value equal to this option's getO() marks it selected; the flag is only ever
        // raised here, never cleared, so earlier picks stay in the list.
        if (DialogMcq.hashmapOption.get(Integer.parseInt(gamesModel.getQuestionId()))!=null)
            if (DialogMcq.hashmapOption.get(Integer.parseInt(gamesModel.getQuestionId())).equals(gamesModel.getO()))
                gamesModel.setSelected(1);

        if (gamesModel.getSelected() == 0) {

            // Scans the whole list: with four options where the second has selected 1, the other
            // three rows land in the branch for another option being chosen.
            boolean ischeked=false;
            for(int p = 0;p<fileList.size();p++){
                if(fileList.get(p).getSelected()==1){
                    ischeked=true;
                }
            }
            if(ischeked){
                // Outside test source the correct option gets its tick once any answer is chosen,
                // so a wrong pick still reveals the right one; test source reveals nothing.
                if(source.equals("test")){
                    holder.imgCorrectOrWrong.setVisibility(View.GONE);
                }else {
                    if (gamesModel.getCorrectOrnot().equals(gamesModel.getO())){
                        holder.imgCorrectOrWrong.setVisibility(View.VISIBLE);

                        holder.imgCorrectOrWrong.setImageResource(R.drawable.correct);
                    } else{
                        holder.imgCorrectOrWrong.setVisibility(View.GONE);

                    }
                }
            holder.radio0.setChecked(false);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    holder.layoutParent.setBackground(context.getDrawable(R.drawable.unckecked_radiobtn_sec));
                }else {
                    holder.layoutParent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unckecked_radiobtn_sec));

                }
            }else{
                // Nothing chosen yet: only the static showAnswer flag decides whether the correct
                // option shows its tick.
                if(showAnswer){
                    if (gamesModel.getCorrectOrnot().equals(gamesModel.getO())){
                        holder.imgCorrectOrWrong.setVisibility(View.VISIBLE);

                        holder.imgCorrectOrWrong.setImageResource(R.drawable.correct);
                    }else {
                        holder.imgCorrectOrWrong.setVisibility(View.GONE);

                    }
                }else {
                    holder.imgCorrectOrWrong.setVisibility(View.GONE);
                }
            }
        } else {
            // For the selected option outside test source, the marker shows correct or wrong by
            // comparing getCorrectOrnot() with this option's getO().
            if(source.equals("test")){
                holder.imgCorrectOrWrong.setVisibility(View.GONE);
            }else {

                holder.imgCorrectOrWrong.setVisibility(View.VISIBLE);
                if (gamesModel.getCorrectOrnot().equals(gamesModel.getO()))
                    holder.imgCorrectOrWrong.setImageResource(R.drawable.correct);
                else
                    holder.imgCorrectOrWrong.setImageResource(R.drawable.wrong);
            }
            // setBackground and Context.getDrawable need API 21; older devices get the
            // border_checkbox drawable through ContextCompat instead of the _sec variant.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                holder.layoutParent.setBackground(context.getDrawable(R.drawable.border_checkbox_sec));
            }else {
                holder.layoutParent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.border_checkbox));

            }
            holder.radio0.setChecked(true);
        }
        // Type "2" and any other unlisted non-null type render getOption() as an image through
        // AddCourse.StringToBitMap; "0", "" and "3" render it as text, as does a null type. Each
        // branch hides the other view, so a recycled row never shows both.
        if (gamesModel.getType() != null)
            if (gamesModel.getType().equals("2")) {
                holder.imgOption.setVisibility(View.VISIBLE);
                holder.imgOption.setImageBitmap(AddCourse.StringToBitMap(gamesModel.getOption()));
                holder.textoption.setVisibility(View.GONE);
            } else {
                if (gamesModel.getType().equals("0") || gamesModel.getType().equals("") || gamesModel.getType().equals("3")) {
                    holder.textoption.setVisibility(View.VISIBLE);
                    holder.textoption.setText(gamesModel.getOption());
                    holder.imgOption.setVisibility(View.GONE);
                } else {
                    holder.textoption.setVisibility(View.GONE);
                    holder.imgOption.setVisibility(View.VISIBLE);

                    holder.imgOption.setImageBitmap(AddCourse.StringToBitMap(gamesModel.getOption()));
                }
            }
        else {
            holder.textoption.setVisibility(View.VISIBLE);
            holder.textoption.setText(gamesModel.getOption());
            holder.imgOption.setVisibility(View.GONE);
        }
        // The click listener is set again on every bind so that it carries the current position.
        holder.bind(i);
    }
    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio0;
        TextView textoption;
        ImageView imgOption,imgCorrectOrWrong;
LinearLayout layoutParent;
        public MyViewHolder(View view) {
            super(view);
            layoutParent=view.findViewById(R.id.layoutParent);
            radio0 = view.findViewById(R.id.radio0);
            textoption = view.findViewById(R.id.textoption);
            imgOption = view.findViewById(R.id.imgOption);
            imgCorrectOrWrong = view.findViewById(R.id.imgCorrectOrWrong);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter changes no selection on tap; it only passes the position and the
                    // question on.
                    listener.onClickItem(position,mcqQuestion);
                }
            });
        }
    }
}
