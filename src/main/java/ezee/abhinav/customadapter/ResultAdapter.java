/*
 * Shows one ListView row per detailed test result, with the question number and the given answer,
 * and colours the answer by its status. Rows reuse a ViewHolder through the view tag.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ezee.abhinav.weltavio.R;
import ezee.app.model.DetailResult;

import java.util.List;

public class ResultAdapter extends ArrayAdapter<DetailResult> {

    List<DetailResult> fileList;

    Context context;

    public ResultAdapter(Context context, int textViewResourceId, List<DetailResult> fileList) {
        super(context, textViewResourceId, fileList);
        this.fileList = fileList;
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        DetailResult resultTableViewBeens = fileList.get(position);

        ViewHolder viewHolder;
        // Any exception, such as a non-numeric question, is printed and the row shows the raw
        // question and answer in black.
        try {
            if (convertView == null) {

                viewHolder = new ViewHolder();
                // Inflating with the parent and false gives the row the list's layout params
                // without adding it to the parent, which the ListView does itself.
                convertView = inflator.inflate(R.layout.custom_result_list, parent, false);


                viewHolder.question = (TextView) convertView.findViewById(R.id.test1);
                viewHolder.answer = (TextView) convertView.findViewById(R.id.test2);


                convertView.setTag(viewHolder);

            } else {

                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Converting to int and back normalises the number, so "007" displays as "7"; " 7" or
            // "7a" throws, and the catch below shows the raw string.
            int question = Integer.parseInt(resultTableViewBeens.getQuestion());

            viewHolder.question.setText(String.valueOf(question));
            viewHolder.answer.setText(resultTableViewBeens.getAnswer());

            // Status must match exactly: "Correct" gives green #008000, "Incorrect" gives red, and
            // anything else, including "correct", gives black, which also resets a recycled row's
            // colour.
            if (resultTableViewBeens.getStatus().equals("Correct")) {
                viewHolder.answer.setTextColor(Color.parseColor("#008000"));
            } else if (resultTableViewBeens.getStatus().equals("Incorrect")) {
                viewHolder.answer.setTextColor(Color.parseColor("#ff0000"));
            } else {
                viewHolder.answer.setTextColor(Color.parseColor("#000000"));
            }

        } catch (Exception e) {

            e.printStackTrace();
            // The holder is read through the tag because the local variable may not be assigned.
            // If parsing fails after setup, the tag is already set. If inflation fails,
            // convertView stays null and nothing is filled in.
            ViewHolder failedHolder = convertView == null ? null : (ViewHolder) convertView.getTag();
            if (failedHolder != null) {
                failedHolder.question.setText(resultTableViewBeens.getQuestion());
                failedHolder.answer.setText(resultTableViewBeens.getAnswer());
                failedHolder.answer.setTextColor(Color.parseColor("#000000"));
            }

        }
        return convertView;
    }


    public static class ViewHolder {

        public TextView question, answer;

    }


}
