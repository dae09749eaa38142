/*
 * RecyclerView version of the option-row logic: for one multiple-choice question it binds each
 * option into mcq_item, marks the chosen one, and reveals right and wrong answers only outside
 * tests. Binding first copies any stored answer from MCQActivity.hashmapOption into the option
 * bean. It then chooses marker, radio state and background from whether this option, another
 * option or none is selected. Every branch sets both the radio and the background, so a recycled
 * holder never keeps another option's look. A tap on a row goes to the MCQItemClickListener with
 * the row position and the question passed to the constructor.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.MCQQuestion;
import ezee.abhinav.AllBeans.options_beans;
import ezee.abhinav.Interface.MCQItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.MCQActivity;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class RadioButtonRecyclerView extends RecyclerView.Adapter<RadioButtonRecyclerView.MyViewHolder> {
   Context context;
    List<options_beans> fileList;
   MCQQuestion question;
   MCQItemClickListener listener;
    /**
     * Only "test" hides markers; any other value reveals correct and wrong marks.
     */
    String source; /*practice/test*/
    /**
     * Static, so shared by every instance of this adapter.
     */
    public static boolean practice;
    /**
     * Static and shared; consulted only when no option of the question is selected.
     */
    public static  boolean showAnswer;
    public RadioButtonRecyclerView(Context context, int resource, List<options_beans> optionList, String source, MCQItemClickListener listener, MCQQuestion question) {
        this.fileList = optionList;
        this.context = context;
        this.source=source;
        this.listener=listener;
        this.question=question;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mcq_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder pos0, int position) {
        options_beans filesDTO =  fileList.get(position);

        /*if selected then this work for add option selected if exist initially*/
        if(MCQActivity.hashmapOption.get(Integer.parseInt(filesDTO.getQuestionId()))!=null){
            // The stored answer is looked up by the question id parsed as an int, so a non-numeric
            // id throws NumberFormatException. A match sets selected on the bean itself, so it
            // persists across rebinds.
            if(MCQActivity.hashmapOption.get(Integer.parseInt(filesDTO.getQuestionId())).equals(filesDTO.getO())){
                filesDTO.setSelected(1);
            }
        }
        if (filesDTO.getSelected()==0) {/*unselected*/
            // True when any option of this question is selected, for example option C chosen while
            // binding row A.
            boolean vvis = false;
            for (int ss = 0; ss < fileList.size(); ss++) {
                if (fileList.get(ss).getSelected() == 1) {
                    vvis=true;
                }
            }

            // Practice example: with correct answer "B" and chosen "C", unchosen row B shows the
            // correct icon and rows A and D show nothing. In a test all unchosen rows stay blank.
            if (vvis) {
                //i came here means particular question options is attempted with others options
                if(source.equals("test")){/*not show the correct answer */
                    pos0.imgCorrectOrWrong.setVisibility(View.GONE);

                }else {
                    if (filesDTO.getCorrectOrnot().equals(filesDTO.getO())) {
                        pos0.imgCorrectOrWrong.setVisibility(View.VISIBLE);
                        pos0.imgCorrectOrWrong.setImageResource(R.drawable.correct);
                    } else {
                        pos0.imgCorrectOrWrong.setVisibility(View.GONE);
                    }
                }
                pos0.radio0.setChecked(false);
                // Context.getDrawable(int) needs API 21, so older devices fetch the drawable
                // through ContextCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    pos0.layoutParent.setBackground(context.getDrawable(R.drawable.unckecked_radiobtn));
                } else {
                    pos0.layoutParent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unckecked_radiobtn));
                }
            }else{

                //for the practice show answer
                if(showAnswer)
                {
                    if (filesDTO.getCorrectOrnot().equals(filesDTO.getO())) {
                        pos0.imgCorrectOrWrong.setVisibility(View.VISIBLE);
                        pos0.imgCorrectOrWrong.setImageResource(R.drawable.correct);
                    } else {
                        pos0.imgCorrectOrWrong.setVisibility(View.GONE);
                    }
                }
                else {
                    pos0.imgCorrectOrWrong.setVisibility(View.GONE);
                }
                // The radio and background are reset here as well as in the branch above, so a
                // holder reused from a previously checked option shows as unchecked.
                pos0.radio0.setChecked(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    pos0.layoutParent.setBackground(context.getDrawable(R.drawable.unckecked_radiobtn));
                } else {
                    pos0.layoutParent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unckecked_radiobtn));
                }

            }


        } else {

            // For the chosen row, a test hides the marker. Practice shows correct when the bean's
            // correct answer equals this option's key, and wrong otherwise.
            if(source.equals("test")){/*not show the correct answer and wrong answer*/
                pos0.imgCorrectOrWrong.setVisibility(View.GONE);

            }else {
                pos0.imgCorrectOrWrong.setVisibility(View.VISIBLE);
                if (filesDTO.getCorrectOrnot().equals(filesDTO.getO())) {
                    pos0.imgCorrectOrWrong.setImageResource(R.drawable.correct);
                } else {
                    pos0.imgCorrectOrWrong.setImageResource(R.drawable.wrong);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pos0.layoutParent.setBackground(context.getDrawable(R.drawable.border_checkbox));
            } else {
                pos0.layoutParent.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.border_checkbox));
            }
            pos0.radio0.setChecked(true);
        }


        /**
         * to set the icon and its text here
         */
        if(filesDTO.getType()!=null) {
            // Type "2" and any unlisted type decode the option string into a bitmap. "0", "" and
            // "3" show it as text, and so does a null type.
            if (filesDTO.getType().equals("2")) {
                pos0.imgOption.setVisibility(View.VISIBLE);
                pos0.imgOption.setImageBitmap(AddCourse.StringToBitMap(filesDTO.getOption()));
                pos0.textoption.setVisibility(View.GONE);
            } else if (filesDTO.getType().equals("0") || filesDTO.getType().equals("") || filesDTO.getType().equals("3")) {
                pos0.textoption.setVisibility(View.VISIBLE);
                pos0.textoption.setText(filesDTO.getOption());
                pos0.imgOption.setVisibility(View.GONE);

            } else {
                pos0.textoption.setVisibility(View.GONE);
                pos0.imgOption.setVisibility(View.VISIBLE);
                pos0.imgOption.setImageBitmap(AddCourse.StringToBitMap(filesDTO.getOption()));
            }

        }else{
            pos0.textoption.setVisibility(View.VISIBLE);
            pos0.textoption.setText(filesDTO.getOption());
            pos0.imgOption.setVisibility(View.GONE);

        }



        // The click listener is rebound each time because the holder may now represent a different
        // position.
        pos0.bind(position);
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }
    /**
     * Looks up the row's views once when the holder is created; the same holder is later reused
     * for other positions.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutParent;

        RadioButton radio0;
        TextView textoption;
        ImageView imgOption;

        ImageView imgCorrectOrWrong;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.layoutParent = itemView.findViewById(R.id.layoutParent);
            this.radio0 = itemView.findViewById(R.id.radio0);
            this.textoption = itemView.findViewById(R.id.textoption);
            this.imgOption = itemView.findViewById(R.id.imgOption);
            this.imgCorrectOrWrong= itemView.findViewById(R.id.imgCorrectOrWrong);
        }
        /**
         * Replaces the row's click listener on each bind; it reports the position captured at bind
         * time together with the single question this adapter was built for.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItem(position,question);
                }
            });
        }
    }
}
