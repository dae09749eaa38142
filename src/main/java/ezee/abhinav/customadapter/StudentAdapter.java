/*
 * Lists students with a checkbox each, for choosing who takes a test. Each constructor asks
 * DBAdapter, once per student, whether that student is already linked to the test and seeds the
 * static booleans list from the answers. The checkbox listeners then keep that list updated by
 * position, so other code can read the current selection through StudentAdapter.booleans.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.StudentDetails;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class StudentAdapter extends
		RecyclerView.Adapter<StudentAdapter.MyViewHolder> {

	ArrayList<StudentDetails> studentDetails = new ArrayList<StudentDetails>();
	Context context;
	DBAdapter dbAdapter;
	/**
	 * Static, so it is shared by all instances and replaced by each new adapter. This is what lets
	 * the static ChechBoxListener reach it.
	 */
	public static ArrayList<Boolean> booleans;
	String testId;

	public StudentAdapter(
			ArrayList<StudentDetails> studentDetails,
			Context context
	) {
		this.studentDetails = studentDetails;
		this.context = context;
		dbAdapter = new DBAdapter(context);
		dbAdapter.open();
		booleans = new ArrayList<Boolean>();

		for (int i = 0; i < studentDetails.size(); i++) {
			String phoneNumber;
			int type;
			// type 1: parent number, type 2: student's own mobile number
			if (studentDetails.get(i).getMobile_number().length() != 10) {
				phoneNumber = studentDetails.get(i).getParent_number();
				type = 1;
			} else {
				phoneNumber = studentDetails.get(i).getMobile_number();
				type = 2;
			}
			if (dbAdapter.isStudentExistsInTestStudent(testId, phoneNumber,
					type)) {
				// The flag is added at index i while the list already has i entries, so flags line
				// up with students in order.
				booleans.add(i, true);
			} else {
				booleans.add(i, false);
			}
		}
		dbAdapter.close();
	}

	public StudentAdapter(
			ArrayList<StudentDetails> studentDetails,
			Context context, String testId
	) {
		this.studentDetails = studentDetails;
		this.context = context;
		dbAdapter = new DBAdapter(context);
		// This constructor opens the database, answers every membership query and closes it again
		// before returning.
		dbAdapter.open();
		this.testId=testId;
		booleans = new ArrayList<Boolean>();

		for (int i = 0; i < studentDetails.size(); i++) {
			String phoneNumber;
			int type;
			// type 1: parent number, type 2: student's own mobile number
			if (studentDetails.get(i).getMobile_number().length() != 10) {
				phoneNumber = studentDetails.get(i).getParent_number();
				type = 1;
			} else {
				phoneNumber = studentDetails.get(i).getMobile_number();
				type = 2;
			}
			if (dbAdapter.isStudentExistsInTestStudent(testId, phoneNumber,
					type)) {
				booleans.add(i, true);
			} else {
				booleans.add(i, false);
			}
		}
		dbAdapter.close();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.student_list_item, parent, false);

		// Each holder gets its own listener. Its position is refreshed on every bind, so it keeps
		// following the row the holder currently shows.
		ChechBoxListener listener = new ChechBoxListener();
		return new MyViewHolder(itemView, listener);

	}

	public static class ChechBoxListener implements CompoundButton.OnCheckedChangeListener {
		private int position;

		public void updatePosition(int position) {
			this.position = position;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {

			if (isChecked) {
				// Writes the new state into the shared flag list at the position this holder was
				// last bound to.
				booleans.set(position, true);
			} else {
				booleans.set(position, false);
			}
		}
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {

		TextView txt_student_record;
		CheckBox chbox_select;
		ChechBoxListener chechBoxListener;
		LinearLayout container;

		public MyViewHolder(View itemView,
				ChechBoxListener chechBoxListener) {
			super(itemView);
			chbox_select = itemView.findViewById(R.id.chbox_select);
			txt_student_record = (TextView) itemView
					.findViewById(R.id.txt_student_record);
			container = (LinearLayout) itemView
					.findViewById(R.id.container);
			this.chechBoxListener = chechBoxListener;
			chbox_select.setOnCheckedChangeListener(chechBoxListener);
		}
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {

		// Even positions are white and odd positions light gray, which alternates the row
		// backgrounds.
		if (position % 2 == 0) {
			holder.container.setBackgroundColor(context.getResources().getColor(
					R.color.white));
		} else {
			holder.container.setBackgroundColor(context.getResources().getColor(
					R.color.light_gray));
		}

		String number;
		// Applies the same 10-character rule as the constructors, so the number shown is the one
		// checked against the test.
		if (studentDetails.get(position).getMobile_number().length() != 10) {
			number = studentDetails.get(position).getParent_number();
		} else {
			number = studentDetails.get(position).getMobile_number();
		}
		holder.txt_student_record.setText(studentDetails.get(position)
				.getFirst_name()
				+ " "
				+ studentDetails.get(position).getLast_name()
				+ " (" + number + ")");
		
		// The position is updated before setChecked. If setChecked fires the listener, it then
		// writes the stored flag back into its own index rather than the row's previous one.
		holder.chechBoxListener.updatePosition(holder.getAdapterPosition());
		holder.chbox_select.setChecked(booleans.get(holder.getAdapterPosition()));
	}

	@Override
	public int getItemCount() {
		return studentDetails.size();
	}
}
