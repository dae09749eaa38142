/*
 * Fills a list with theory questions, each shown as text or, for type "2", as a bitmap made by
 * AddCourse.StringToBitMap. getView inflates item_theory only when no view is offered for reuse.
 * It keeps the two child views in a ViewHolder stored as the view's tag, so recycled rows skip
 * findViewById.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ezee.abhinav.AllBeans.TheoryQuestions;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterTheoryQuestion extends BaseAdapter {
    ArrayList<TheoryQuestions> theoryQuestions = new ArrayList<>();
    private final LayoutInflater mInflater;
    Context mContext;

    public AdapterTheoryQuestion(ArrayList<TheoryQuestions> theoryQuestions, Context mContext) {
        this.theoryQuestions = theoryQuestions;
        this.mContext = mContext;
        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return theoryQuestions.size();
    }

    @Override
    public Object getItem(int i) {
        return theoryQuestions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows a question only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // A non-null view is a row being reused, and its holder is taken back from the tag.
        if (view == null) {
            holder = new ViewHolder();

            view = mInflater.inflate(R.layout.item_theory, null);
            holder.txt_que = (TextView) view.findViewById(R.id.txt_que);
            holder.img_que = (ImageView) view.findViewById(R.id.img_que);
            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        String que_type = this.theoryQuestions.get(position).getType();

        // A missing type counts as "0", so the question goes to the text branch.
        if (que_type == null)
            que_type = "0";

        // type "2" questions are stored as encoded images
        if (que_type.equals("2")) {

            String img_que = this.theoryQuestions.get(position).getImg();

            // An image field that is empty or a single space falls back to the question text as
            // the image source.
            if (img_que.equals(" ") || img_que.equals("")) {
                img_que = this.theoryQuestions.get(position).getQue();

            } else
                img_que = this.theoryQuestions.get(position).getImg();


            // Each branch sets the visibility of both views, because the row may be recycled from
            // a question of the other kind.
            holder.txt_que.setVisibility(View.GONE);
            holder.img_que.setVisibility(View.VISIBLE);

            // Every apostrophe is turned into a slash before the string is handed to
            // StringToBitMap.
            img_que = img_que.replace("'", "/");

            holder.img_que.setImageBitmap(AddCourse.StringToBitMap(img_que));
        } else {
            holder.img_que.setVisibility(View.GONE);
            holder.txt_que.setVisibility(View.VISIBLE);
            holder.txt_que.setText(this.theoryQuestions.get(position).getQue());
        }

        return view;
    }

    public class ViewHolder {
        TextView txt_que;
        ImageView img_que;
    }
}
