/*
 * Binds theory question search results into list rows through a CursorAdapter. The cursor supplies
 * only the row count and the position. The question text, serial number and marks come from
 * searchResult at that same position. Because of this, the list must be in cursor order and at
 * least as long as the cursor.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class SearchAdapter extends CursorAdapter {

	/**
	 * These fields are overwritten by each newView and bindView call, so they only ever point at
	 * the last row handled.
	 */
	TextView primary_text, textQuestionId, textQuestionMarks;
	ArrayList<TheoryQuestionResult> searchResult;

	public SearchAdapter(Context context, Cursor cursor,
			ArrayList<TheoryQuestionResult> searchResult) {
		super(context, cursor);
		this.searchResult = searchResult;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View retView = inflater.inflate(R.layout.theryquestionchapter_item,
				parent, false);
		primary_text = retView.findViewById(R.id.primary_text);
		textQuestionId = retView.findViewById(R.id.textQuestionId);
		textQuestionMarks = (TextView) retView
				.findViewById(R.id.textQuestionMarks);

		return retView;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		// The cursor's row position is used as the index into searchResult; no cursor columns are
		// read.
		final int questionPosition = cursor.getPosition();
		TheoryQuestionResult theoryQuestionResult;
		theoryQuestionResult = searchResult.get(questionPosition);
		primary_text = view.findViewById(R.id.primary_text);
		textQuestionId = view.findViewById(R.id.textQuestionId);
		textQuestionMarks = (TextView) view
				.findViewById(R.id.textQuestionMarks);
		primary_text.setText(theoryQuestionResult.getQuestion());
		// The serial number is shown after a "# " prefix and the marks after "Marks ".
		textQuestionId.setText("# " + theoryQuestionResult.getSrno());
		textQuestionMarks
				.setText("Marks " + theoryQuestionResult.getMarksQue());
	}
}
