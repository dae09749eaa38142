/*
 * Lists theory questions as cards showing a number, marks, text and an optional image, filters
 * them by question text, and gives selected cards a gray background. The constructor keeps the
 * given list both as the full list (list1) and as the shown list (customArrayObject); filtering
 * replaces only the shown list. Each bind maps a shown item back to its index in the full list.
 * That index selects the flag in selectedArrayList and is what a tap reports.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

public class TheoryQuestionAdapter extends RecyclerView.Adapter<TheoryQuestionAdapter.MyViewHolder> {

    /**
     * Static selection flags, one per item of the list given to the constructor, all starting
     * false. They are indexed by the item's place in that unfiltered list, which is also the
     * position a tap reports, so a filtered row reads and sets the flag of its own item.
     */
    public static ArrayList<Boolean> selectedArrayList ;
    /**
     * The unfiltered list; every filter pass searches this, and nothing reassigns it after
     * construction.
     */
    private List<TheoryQuestionResult> list1 = new ArrayList<>();
    /**
     * The list currently shown; publishResults swaps in each filter result.
     */
    ArrayList<TheoryQuestionResult> customArrayObject = new ArrayList<>();
    Context context;
    OnItemClickListener listener;
    Activity activity;
    private ItemFilter mFilter = new ItemFilter();

    public TheoryQuestionAdapter(ArrayList<TheoryQuestionResult> customArrayObject, Context context, Activity activity, OnItemClickListener listener) {
        this.customArrayObject = customArrayObject;
        this.list1 = customArrayObject;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        // A fresh all-false list is made for each construction, and since the field is static,
        // building a new adapter resets the selection seen by every instance.
        selectedArrayList = new ArrayList<>();
        for (int i=0;i<customArrayObject.size();i++)
        {
            selectedArrayList.add(i,false);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.theryquestionchapter_item, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView primary_text,textQuestionId,textQuestionMarks;
        ImageView question_img;
        CardView container;
        public MyViewHolder(View v) {
            super(v);

            primary_text = v.findViewById(R.id.primary_text);
            textQuestionId = v.findViewById(R.id.textQuestionId);
            textQuestionMarks = v.findViewById(R.id.textQuestionMarks);
            question_img = v.findViewById(R.id.question_img);
            container = v.findViewById(R.id.container);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }

    }

    public void onBindViewHolder(MyViewHolder holder, final int position) {

        TheoryQuestionResult customList = customArrayObject.get(position);
        holder.primary_text.setText(customList.getQuestion());
        // Numbered from the shown position, so after filtering the third match reads "Q. 3"
        // wherever it sits in the full list.
        holder.textQuestionId.setText("Q. "+(position+1));
        holder.textQuestionMarks.setText("Marks "+customList.getMarksQue());

        Bitmap myImg = null;
        // Type "2" hides the text and takes its image from getImgQue, or from the question string
        // when that field is empty; other types show the text and still try getImgQue as an image.
        if(customList.getQType().equals("2"))
        {
            holder.primary_text.setVisibility(View.GONE);
            if(customList.getImgQue().equals("")){
                myImg = AddCourse.StringToBitMap(customList.getQuestion());
            }else {
                myImg = AddCourse.StringToBitMap(customList.getImgQue());
            }
        }else{
            holder.primary_text.setVisibility(View.VISIBLE);
            holder.primary_text.setText(customList.getQuestion());
            myImg = AddCourse.StringToBitMap(customList.getImgQue());
        }
        // The image view is hidden when there is no bitmap, so a recycled card does not keep its
        // previous picture.
        if(myImg != null) {
            holder.question_img.setImageBitmap(myImg);
            holder.question_img.setVisibility(View.VISIBLE);
        }else {
            holder.question_img.setVisibility(View.GONE);
        }
        // indexOf returns the first element equal to this one, using TheoryQuestionResult's
        // equals.
        int index = list1.indexOf(customList);
        if(selectedArrayList.get(index)==true)
        {
            holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.gray));

        }
        else {
            holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // Passes the full-list index, not the shown position, so a tap reports the same number
        // whatever filter is active.
        holder.bind(index);
    }

    @Override
    public int getItemCount() {
        return customArrayObject.size();
    }

    public Filter getFilter() {
        // The same filter instance is returned each time.
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A case-insensitive substring match; an empty constraint matches every question and
            // restores the full list.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always searches the full list, so widening a query brings back items that an
            // earlier, narrower query removed.
            final List<TheoryQuestionResult> list = list1;
            int count = list.size();
            final ArrayList<TheoryQuestionResult> nlist = new ArrayList<>(count);

            TheoryQuestionResult filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.getQuestion().toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the result and redraws every row.
            customArrayObject = (ArrayList<TheoryQuestionResult>) results.values;
            notifyDataSetChanged();
        }

    }

    public List<TheoryQuestionResult> getData() {
        // Returns the shown list, which is filtered whenever a filter is active, rather than the
        // full list.
        return customArrayObject;
    }

}
