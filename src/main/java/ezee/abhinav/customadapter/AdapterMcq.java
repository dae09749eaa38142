/*
 * Shows MCQ questions as cards, each with a "#" serial number, optional text and an optional
 * image, and reports taps by position. A static list of booleans, one per question, decides which
 * cards are drawn gray. The constructor resets that list to all false, and other code may change
 * its entries and rebind. Each bind decodes the image through AddCourse.StringToBitMap and shows
 * it only when a bitmap comes back.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.McqBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterMcq extends RecyclerView.Adapter<AdapterMcq.ViewHolder> {
    Context mContext;
    ArrayList<McqBean> mcqBeans = new ArrayList<>();
    /**
     * Static, so every AdapterMcq instance and any outside code share one selection list, and
     * constructing a new adapter replaces it. Index i matches mcqBeans index i, and true draws
     * that card gray.
     */
    public static ArrayList<Boolean> selectedArrayList;
    OnItemClickListener listener;

    public AdapterMcq(OnItemClickListener listener, ArrayList<McqBean> mcqBeans, Context context) {
        this.listener = listener;
        this.mcqBeans = mcqBeans;
        this.mContext = context;
        selectedArrayList = new ArrayList<>();
        // Adds one false per question: 3 questions give [false, false, false]. This keeps
        // get(position) in onBindViewHolder in range as long as mcqBeans keeps its size.
        for (int i = 0; i < mcqBeans.size(); i++) {
            selectedArrayList.add(i, false);
        }
    }

    @NonNull
    @Override
    public AdapterMcq.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theryquestionchapter_item,
                parent, false);

        return new AdapterMcq.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMcq.ViewHolder holder, int position) {
        McqBean bean = mcqBeans.get(position);
        holder.textQuestionId.setText("#" + bean.getSno());
        // Both branches set a color, so a recycled card does not keep the previous row's
        // highlight.
        if (selectedArrayList.get(position)) {
            holder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.gray));
        } else {
            holder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The marks label is hidden on every row.
        holder.textQuestionMarks.setVisibility(View.GONE);
        Bitmap myBitmap;
        // For QType "2" the text view is hidden; for any other type it shows the question text. In
        // both cases the image source is the questionWithImage string when it is non-empty, and
        // the question string otherwise.
        if (bean.getQType().equals("2")) {
            holder.primary_text.setVisibility(View.GONE);

            if (bean.getQuestionWithImage().equals("")) {
                myBitmap = AddCourse.StringToBitMap(bean.getQusetion());
            } else {
                myBitmap = AddCourse.StringToBitMap(bean.getQuestionWithImage());

            }
        } else {
            holder.primary_text.setVisibility(View.VISIBLE);
            holder.primary_text.setText(bean.getQusetion());
            if (bean.getQuestionWithImage().equals("")) {
                myBitmap = AddCourse.StringToBitMap(bean.getQusetion());
            } else {
                myBitmap = AddCourse.StringToBitMap(bean.getQuestionWithImage());

            }
        }
        // A null bitmap hides the image view, so a recycled row never shows an earlier question's
        // image.
        if (myBitmap != null) {
            holder.question_img.setImageBitmap(myBitmap);
            holder.question_img.setVisibility(View.VISIBLE);
        } else {
            holder.question_img.setVisibility(View.GONE);
        }

        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return mcqBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textQuestionId, textQuestionMarks, primary_text;
        ImageView question_img;
        CardView container;

        public ViewHolder(View itemView) {
            super(itemView);
            primary_text = itemView.findViewById(R.id.primary_text);
            textQuestionId = itemView.findViewById(R.id.textQuestionId);
            textQuestionMarks = itemView.findViewById(R.id.textQuestionMarks);
            question_img = itemView.findViewById(R.id.question_img);
            container = itemView.findViewById(R.id.container);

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
}
