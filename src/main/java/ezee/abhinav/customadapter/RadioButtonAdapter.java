/*
 * Builds the rows of a ListView of answer options for one multiple-choice question, marking which
 * option is chosen and, outside tests, whether it is right. Each getView first syncs the bean with
 * MCQActivity.hashmapOption: an answer stored under the question id marks the matching option as
 * selected. It then picks the marker icon, radio state and background from three cases: this
 * option chosen, another option chosen, or none chosen. The source string controls what is
 * revealed, with "test" hiding every marker, and the static showAnswer flag reveals the correct
 * option before any choice. Option content appears as text or as an image decoded from the option
 * string.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ezee.abhinav.AllBeans.options_beans;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.MCQActivity;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class RadioButtonAdapter extends ArrayAdapter<options_beans> {

    List<options_beans> fileList;
    Context context;
 /**
  * Compared only against "test"; any other value, such as "practice", shows correct and wrong
  * markers.
  */
 String source;/*practice/test*/
 /**
  * Static, so one value is shared by every instance of this adapter.
  */
 public static boolean practice;
 /**
  * Static and shared across instances; read only when no option of the question has been chosen
  * yet.
  */
 public static  boolean showAnswer;

    public RadioButtonAdapter(Context context, int textViewResourceId, List<options_beans> fileList,String source) {
        super(context, textViewResourceId,fileList);

        this.fileList = fileList;
        this.context = context;
        this.source=source;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        options_beans filesDTO =  fileList.get(position);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RadioButtonAdapter.ViewHolder pos0 = null;
        // The holder is stored as the row's tag, so a recycled convertView skips the findViewById
        // lookups.
        if (convertView == null) {
                pos0 = new RadioButtonAdapter.ViewHolder();
                rowView = mInflater.inflate(R.layout.mcq_item, null);
                pos0.layoutParent = (LinearLayout) rowView.findViewById(R.id.layoutParent);
                pos0.radio0 = (RadioButton) rowView.findViewById(R.id.radio0);
                pos0.textoption = (TextView) rowView.findViewById(R.id.textoption);
                pos0.imgOption = (ImageView) rowView.findViewById(R.id.imgOption);
                pos0.imgCorrectOrWrong = (ImageView) rowView.findViewById(R.id.imgCorrectOrWrong);
                rowView.setTag(pos0);

            }else pos0 = (RadioButtonAdapter.ViewHolder) convertView.getTag();

        /*if selected then this work for add option selected if exist initially*/
        if(MCQActivity.hashmapOption.get(Integer.parseInt(filesDTO.getQuestionId()))!=null){
            // Stored answers are keyed by the question id parsed as an int, so parseInt throws
            // NumberFormatException on a non-numeric id. A match writes selected into the bean
            // itself, so the option stays marked on later calls.
            if(MCQActivity.hashmapOption.get(Integer.parseInt(filesDTO.getQuestionId())).equals(filesDTO.getO())){
                filesDTO.setSelected(1);
            }
        }

        if (filesDTO.getSelected()==0) {/*unselected*/
            // Becomes true when any option in the list is selected, for example the user picked C
            // while this row is A.
            boolean vvis = false;
            for (int ss = 0; ss < fileList.size(); ss++) {
                if (fileList.get(ss).getSelected() == 1) {
                    vvis=true;
                }
            }

            // In practice, an unchosen row shows the correct icon only when it holds the right
            // answer. With correct answer "B" and chosen "C", row B gets the correct icon while
            // rows A and D show none.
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
                // Context.getDrawable(int) exists only from API 21, so older devices load the same
                // drawable through ContextCompat.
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

            }


        } else {

            // For the chosen row, a test hides the marker. Practice shows correct or wrong by
            // comparing the correct answer held on the bean with this option's own key.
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
            // Type "2" and any type not listed below decode the option string into a bitmap. "0",
            // "" and "3" show it as text, and a null type also falls back to text.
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

        // This is the reused convertView when one was passed in, otherwise the newly inflated row.
        return rowView;


    }


    /**
     * Holds one row's views so getView can reach them through the row tag without repeated
     * lookups.
     */
    public static class ViewHolder {
        LinearLayout layoutParent;

        RadioButton radio0;
        TextView textoption;
        ImageView imgOption;

        ImageView imgCorrectOrWrong;

    }

}
