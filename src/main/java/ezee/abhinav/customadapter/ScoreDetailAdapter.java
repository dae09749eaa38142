/*
 * Lists downloaded results, one row per result: a name line, the file code, a computed score and a
 * selection checkbox. The per-row checked flags live in positionArray, indexed by list position.
 * The checkbox listeners in getView, selectAll and unselectAll all read and write that list.
 * Checking a row, or calling selectAll, turns that result into per-question SplitRecords through
 * SplitRecord and stores them via DBAdapter. Parsing, scoring and database work run on new
 * threads. Every view change is posted back through activity.runOnUiThread.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.AllBeans.SplitRecords;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.weltavio.ReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ScoreDetailAdapter extends ArrayAdapter<Result> {

	/**
	 * One flag per result, built once in the constructor, so its length matches the list size at
	 * that moment.
	 */
	ArrayList<Boolean> positionArray;
	List<Result> downloadedScoreList;
	Context context;
	DBAdapter adapter;

	Activity activity;
	public ScoreDetailAdapter(Context context, int textViewResourceId,
			List<Result> objects, Activity activity) {
		super(context, textViewResourceId, objects);
		downloadedScoreList = objects;
		this.context = context;
		this.activity=activity;
		adapter = new DBAdapter(context);
		positionArray = new ArrayList<Boolean>(objects.size());
		for (int i = 0; i < objects.size(); i++) {
			positionArray.add(false);
		}
	}
	
	public static class ViewHolder {
		public TextView itemName;
		public TextView testid;
		public TextView txtSubject;
		public TextView txtMarks;
		public CheckBox selectRecordCheckbox;

	}
	/**
	 * Rows are recycled through the ViewHolder tag. The checkbox is restored from positionArray,
	 * and the score text is filled later from a background thread.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewHolder holder;
		final Result downloadedScore = downloadedScoreList.get(position);
		Log.i("FILE SIZE", "AAa" + downloadedScoreList.size());
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.student_report_item, null);
			holder.itemName = (TextView) convertView
					.findViewById(R.id.txtStudentName);
			holder.txtSubject = (TextView) convertView
					.findViewById(R.id.txtSubject);
			holder.txtMarks = (TextView) convertView
					.findViewById(R.id.txtMarks);
			holder.selectRecordCheckbox = (CheckBox) convertView.findViewById(R.id.selectRecordCheckbox);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row still holds the listener bound to its previous position. Clearing it
			// first stops the setChecked call below from writing the old row's flag or starting a
			// split.
			holder.selectRecordCheckbox.setOnCheckedChangeListener(null);
		}
		holder.selectRecordCheckbox.setChecked(positionArray.get(position));
		holder.itemName.setText(downloadedScore.getID()+ ". "+ downloadedScore.getFIRSTNAME()+ "   "
				+ downloadedScore.getLASTNAME());
		holder.txtSubject.setText(downloadedScore.getFILE_CODE());
		// The result object is tagged on the marks view so the background thread can tell whether
		// this row still shows the same result when its text arrives.
		holder.txtMarks.setTag(downloadedScore);
		
		
		try{
		
		final ViewHolder finalHolder = holder;
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// The question total is correct + incorrect + not answered. A non-numeric
					// count throws, which is caught below and leaves the marks text unset.
					int totalMarks=Integer.parseInt(downloadedScore.getINCORRECT_ANSWERS())+Integer.parseInt(downloadedScore.getNOT_ANSWERED_QUESTIONS())+Integer.parseInt(downloadedScore.getCORRECT_ANSWERS());
					// A zero total means there is nothing to divide by, so the row shows "Pending"
					// instead of a score.
					if(totalMarks==0){
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// Identity comparison with the tag. If the row was rebound to another
							// result meanwhile, this stale update is dropped.
							if (finalHolder.txtMarks.getTag() == downloadedScore) {
								finalHolder.txtMarks.setText("Pending");
							}
						}
					});
							}
					else{
					// The product is worked out in int before being stored as float. For example,
					// 7 correct of 9 gives 700/9 = 77, shown as "77.0/100".
					final 	float  marks=Integer.parseInt(downloadedScore.getCORRECT_ANSWERS())*100/totalMarks;
					
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							
							if (finalHolder.txtMarks.getTag() == downloadedScore) {
							finalHolder.txtMarks.setText(downloadedScore.getRESULT()+" ("+marks+"/100)"
									);
							}
						}
					});
						}
					
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			
				
			}
		}).start();
			
		}catch(Exception e){
			e.printStackTrace();
		}
	
		

		// The listener is attached only after setChecked above, so restoring the state never fires
		// it.
		holder.selectRecordCheckbox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
                                                 final boolean isChecked) {
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								if (isChecked) {
									// Checking stores the flag, makes the graph view visible on
									// the UI thread and writes split records for this result.
									positionArray.set(position, true);
									activity.runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											if(ReportActivity.viewGraph.getVisibility()==View.GONE){
												ReportActivity.viewGraph.setVisibility(View.VISIBLE);
												}
										}
									});
									SplitRecord(downloadedScoreList.get(position), adapter);
								} else {
									// Unchecking only clears the flag. Records already stored stay
									// until unselectAll deletes split records.
									positionArray.set(position, false);
								}
								
							}
						}).start();

					}
				});

		return convertView;
	}

	// Splits a result's answer details into per-question records and stores them
	public static void SplitRecord(Result downloadedScore, DBAdapter adapter) {

		try {
			adapter.open();

			int totalQuestion;
			int record_id;
			String paper_id;
			String correctAnswersDetails;
			String wrongAnswers;
			String questionsTime;
			String unAnsweredQInfo = "";
			String mobile_no;
			String name;

			// One record per question, with the count taken from the three stored totals. Any
			// parse failure, or a null detail string failing at split, jumps to the catch, and
			// nothing is inserted.
			totalQuestion = Integer.parseInt(downloadedScore
					.getCORRECT_ANSWERS())
					+ Integer.parseInt(downloadedScore.getINCORRECT_ANSWERS())
					+ Integer.parseInt(downloadedScore
							.getNOT_ANSWERED_QUESTIONS());

			record_id = Integer.parseInt(downloadedScore.getSERVER_ID());
			paper_id = downloadedScore.getFILE_CODE();
			wrongAnswers = downloadedScore.getINCORRECT_ANSWERS_DETAILS();
			questionsTime = downloadedScore.getTIME();
			unAnsweredQInfo = downloadedScore
					.getNOT_ANSWERED_QUESTIONS_DETAILS();

			mobile_no = downloadedScore.getUSERMOBILE();
			name = downloadedScore.getFIRSTNAME() + " "
					+ downloadedScore.getLASTNAME();
			correctAnswersDetails = downloadedScore
					.getCORRECT_ANSWER_DETAILS();
			// Example: correct "1*A#3*C", wrong "2*B", time "1*12#2*8#3*5", not answered "4", with
			// counts 2, 1 and 1, so the total is 4. Question 2 gets correct "NA", incorrect "B",
			// time "8" and not-answered "NA". Question 4 gets "NA", "NA", time "0" and
			// not-answered "4".
			String[] correct_detail_array = correctAnswersDetails.split("#");
			String[] wrong_detail_array = wrongAnswers.split("#");
			String[] question_time_array = questionsTime.split("#");
			String[] not_answered_array = unAnsweredQInfo.split("#");

			HashMap<String, String> correct_answers_map = new HashMap<String, String>();
			// Correct and wrong entries are keyed by their first part, the question number, like
			// the time entries below. Only two-part entries use a key.
			for (int i = 0; i < correct_detail_array.length; i++) {
				String[] array_values = correct_detail_array[i]
						.split(Pattern.quote("*"));
				if (array_values.length == 2) {
					correct_answers_map.put(array_values[0], array_values[1]);
				}
			}

			HashMap<String, String> wrongAnswerMap = new HashMap<String, String>();
			for (int i = 0; i < wrong_detail_array.length; i++) {
				String[] array_values = wrong_detail_array[i]
						.split(Pattern.quote("*"));
				if (array_values.length == 2) {
					wrongAnswerMap.put(array_values[0], array_values[1]);
				}
			}

			HashMap<String, String> question_time_map = new HashMap<String, String>();

			for (int i = 0; i < question_time_array.length; i++) {
				String[] array_values = question_time_array[i]
						.split(Pattern.quote("*"));
				if (array_values.length == 2) {
					// Time entries are keyed by their own first part, which is matched later
					// against the question numbers "1".."n".
					question_time_map.put(array_values[0], array_values[1]);
				}
			}

			boolean isthere = false;
			ArrayList<SplitRecords> splitRecordsList = new ArrayList<SplitRecords>();

			// Exactly one record is built for each question number 1..totalQuestion, the numbers
			// the detail strings and the graph use. Missing answers become "NA" and a missing
			// time becomes "0".
			for (int i = 0; i < totalQuestion; i++) {
				String key = String.valueOf(i + 1);
				SplitRecords splitRecords = new SplitRecords();

				splitRecords.setRecord_serverid(record_id);
				splitRecords.setPaperid(paper_id);
				splitRecords.setQuetion_no(key);
				splitRecords.setMobileno(mobile_no);
				splitRecords.setName(name);

				if (correct_answers_map.containsKey(key)) {
					splitRecords.setCorrect_answer(correct_answers_map
							.get(key));
				} else {
					splitRecords.setCorrect_answer("NA");
				}
				if (wrongAnswerMap.containsKey(key)) {
					splitRecords.setIncorrect_answer(wrongAnswerMap.get(key));
				} else {
					splitRecords.setIncorrect_answer("NA");
				}

				if (question_time_map.containsKey(key)) {
					splitRecords.setTime(question_time_map.get(key));
				} else {
					splitRecords.setTime("0");
				}

				isthere = false;
				// An empty not-answered string splits to one empty element, which never equals a
				// question number.
				int arraylenght = not_answered_array.length;

				for (int j = 0; j < arraylenght; j++) {

					if (not_answered_array[j].equals(key)) {
						isthere = true;
					}

				}
				if (isthere) {
					splitRecords.setNotanswered(key);

				} else {
					splitRecords.setNotanswered("NA");

				}

				splitRecordsList.add(splitRecords);
			}

			// The whole list is handed to the database in a single call after every question is
			// built.
			adapter.insertSplitRecord(splitRecordsList);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Flags every row and splits every result on one worker thread, showing a non-cancellable
	 * dialog meanwhile. When rows are redrawn, setChecked(true) runs with no listener attached, so
	 * no split is repeated.
	 */
	public void selectAll() {
		final ProgressDialog progreceDialog=new ProgressDialog(context);
		new Thread() {
			public void run() {
				// showing progress dialog
				activity.runOnUiThread(new Runnable() {
					public void run() {
						progreceDialog.setTitle("Please Wait ");
						progreceDialog.setMessage("Please Wait while preparing Exam Result Report of Students");
						progreceDialog.setCancelable(false);
						progreceDialog.show();
					}

				});


				for (int i = 0; i < positionArray.size(); i++) {
					positionArray.set(i, true);
					
					SplitRecord(downloadedScoreList.get(i), adapter);
	
				}

				// Dismissal and the redraw are posted to the UI thread because views may only
				// change there.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						progreceDialog.dismiss();
						notifyDataSetChanged();
					}

				});
			}
		}.start();

	}

	/**
	 * Runs on the calling thread: it clears every flag and deletes split records before redrawing.
	 */
	public void unselectAll() {

		for (int i = 0; i < positionArray.size(); i++) {
			positionArray.set(i, false);
		}
		adapter.deleteSplittedRecords();
		
		notifyDataSetChanged();

	}

	/**
	 * There is a single row layout, so every recycled view carries a ViewHolder tag and the cast
	 * in getView holds.
	 */
	@Override
	public int getViewTypeCount() {				
		return 1;
	}

	@Override
	public int getItemViewType(int position) {	
		return 0;
	}
}
