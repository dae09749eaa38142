/*
 * Shows a tappable list of subject names, each with a level label, and highlights the row tapped
 * last. onBindViewHolder fills a row from list1 and type_subjects at the same position and draws
 * the highlight when the position equals mSelected. It then calls bind, whose click handler
 * reports the position to the listener, stores it in mSelected and rebinds every row, so the old
 * highlight is cleared and the new one drawn.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class AdapterSubject extends RecyclerView.Adapter<AdapterSubject.MyViewHolder> {

	 private OnItemClickListener listener;
	 private Context mContext;
	 private List<String> type_subjects;
	 /**
	  * -1 matches no position, so no row is highlighted until the first tap.
	  */
	 private int mSelected = -1;
	 /**
	  * Filled once in the constructor from str_type_subject; getType reads indexes 0 to 4, so the
	  * array needs at least five entries.
	  */
	 private String[]	types_subject;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewExam,txt_subjectLevel;
		LinearLayout layout;

	MyViewHolder(View itemView) {
            super(itemView);

            textViewExam = itemView.findViewById(R.id.txt_examName);
            layout = itemView.findViewById(R.id.layout);
            txt_subjectLevel = itemView.findViewById(R.id.txt_subjectLevel);
        }

		public void bind(final int pos,final OnItemClickListener listener) {
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener hears of the tap before the selection changes;
					// notifyDataSetChanged then rebinds every visible row, not only the two whose
					// highlight changed.
					listener.onItemClick(pos);
					mSelected = pos;
					notifyDataSetChanged();
				}
			});
		}
	}
    private List<String> list1;

    public AdapterSubject( List<String> list,OnItemClickListener listener,
						   Context mContext,List<String> type_subjects) {
			this.list1 = list;
			this.listener = listener;
			this.mContext = mContext;
			this.type_subjects = type_subjects;
			types_subject = mContext.getResources().getStringArray(R.array.str_type_subject);

		}

		    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_group_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Log.d("Item",list1.get(position));
        holder.textViewExam.setText(list1.get(position));
        holder.textViewExam.setMinLines(3);
        holder.textViewExam.setGravity(Gravity.CENTER);

		// type_subjects is read at the same index as list1, but the row count comes from list1, so
		// type_subjects must be at least as long.
		String type = getType(type_subjects.get(position));
		holder.txt_subjectLevel.setText(type);
        holder.txt_subjectLevel.setVisibility(View.VISIBLE);

		// highlight the selected subject
		if (mSelected == position){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				holder.layout.setBackground(mContext.getDrawable(R.drawable.layout_bg));
			}
			else {
				holder.layout.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.layout_bg));
			}

		}else{
			// Resource 0 removes the background; rows are recycled, so without this a reused
			// holder would keep the highlight of an earlier selected row.
			holder.layout.setBackgroundResource(0);
		}

        holder.bind(position, listener);

    }

	// maps a subject level code or name to its display label
	private String getType(String type) {
		// A numeric code and its spelled-out name give the same entry, e.g. "3" and "Third
		// Language" both give types_subject[2]; any other value returns null, and a null type
		// throws NullPointerException in the switch.
		switch (type){
			case "1":
			case "First Language":
				return types_subject[0];
			case "2":
			case "Second Language":
				return types_subject[1];
			case "3":
			case "Third Language":
				return types_subject[2];
			case "4":
			case "Primary":
				return types_subject[3];
			case "5":
			case "Secondary":
				return types_subject[4];
		}

		return null;
	}


	@Override
    public int getItemCount() {
        return list1.size();
    }
}
