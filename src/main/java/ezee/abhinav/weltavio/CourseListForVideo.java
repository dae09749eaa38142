/*
 * Shows the stored tests as one button each, labelled with the exam name and mobile number, and
 * colours the active test's button green. A tap makes that test active in the database, reads back
 * its exam group, exam and class ids, and looks up the group and exam names in paired string-array
 * resources. It then saves those names as the registration, clears the saved chapter and question
 * choice, and opens ActivitySelectSubject for videos. A long press offers to remove the test,
 * which is refused while the database reports it active. Each button's id is its index into
 * examIdList and mobileNoList, and prepareCourseList rebuilds both on create and on restart.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.app.model.RegisterUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CourseListForVideo extends AppCompatActivity implements
		View.OnClickListener, View.OnLongClickListener {

	public static final String ACTIVE_EXAM = "activeExam";
	/**
	 * Intent extra key under which onCreate reads the starting activeTestId, defaulting to 0 when
	 * absent.
	 */
	public static final String ACTIVE_TEST_ID = "activeTestId";
	/**
	 * Container for the test buttons; prepareCourseList empties and refills it.
	 */
	LinearLayout linearLay;
	/**
	 * Start as intent extras, and onClick overwrites them from the active test's database row
	 * before it resolves names.
	 */
	String activeExamGroup, activeExam, classId;
	int activeTestId;
	/**
	 * Opened in onCreate and closed in onDestroy; getExamName uses it for the dynamic exam lists,
	 * while the other methods open and close their own DBAdapter.
	 */
	DBAdapter adapter;
	/**
	 * Exam id to mobile number; a later row with the same exam id replaces the earlier entry.
	 */
	HashMap<Integer, Long> map;
	/**
	 * Exam id, as a string, to the button's exam name; deleteDialog uses it to name the test in
	 * its prompt.
	 */
	HashMap<String, String> mapGroup;
	/**
	 * Parallel with mobileNoList: entry i belongs to the button whose id is i.
	 */
	ArrayList<Integer> examIdList;
	ArrayList<Long> mobileNoList;
	/**
	 * Holds the name of the most recently built button; null when getExamName could not resolve
	 * it.
	 */
	String exam = null;
	Context mContext;
	int refreshTestList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_list_for_video);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Videos");
		mContext = getApplicationContext();
		// This adapter stays open for the activity's lifetime because getExamName calls it for
		// every row of every rebuild.
		adapter = new DBAdapter(mContext);
		adapter.open();
		classId = getIntent().getStringExtra("classId");
		activeExamGroup = getIntent().getStringExtra("activeExamGroup");
		refreshTestList = getIntent().getIntExtra("refreshTestList", 0);
		activeExam = getIntent().getStringExtra("activeExam");
		activeTestId = getIntent().getIntExtra(ACTIVE_TEST_ID, 0);
		// Must be found before prepareCourseList, which clears and fills this layout.
		linearLay = findViewById(R.id.linearLayout);
		prepareCourseList();
	}

	/**
	 * Builds one button per row of the selected-test cursor. For a row with exam_group_id 141,
	 * exam_id 5 and mobile_no 9876543210, the label is the name getExamName finds for id 5 in the
	 * group 141 arrays, followed by "(9876543210)".
	 */
	private void prepareCourseList() {
		DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
		dbAdapter.open();
		Cursor hm = dbAdapter.getSelectedTestListforvedio();
		long activeexamid = dbAdapter.getActiveTestExamID();
		// An active exam id of 0 means no test is active; finish() only schedules closing, so the
		// rest of the method still runs.
		if (activeexamid == 0) {
			Toast.makeText(this, "Please add test", Toast.LENGTH_LONG).show();
			finish();
		}
		long mobiolid = dbAdapter.getActiveMobileNo();
		if (mobiolid == 0) {
			Toast.makeText(this, "Please add test", Toast.LENGTH_LONG).show();
		}
		// One slot per cursor row, filled in cursor order, so i stays within the array.
		Button[] btn = new Button[hm.getCount()];
		int i = 0;
		examIdList = new ArrayList<Integer>();
		mobileNoList = new ArrayList<Long>();
		map = new HashMap<Integer, Long>();
		mapGroup = new HashMap<String, String>();
		// Clearing first keeps a rebuild from onRestart or after a delete from stacking duplicate
		// buttons.
		linearLay.removeAllViews();
		int len = hm.getCount();
		System.out.println(len);
		while (hm.moveToNext()) {
			int examGroup = hm.getInt(hm.getColumnIndex("exam_group_id"));
			int examId = hm.getInt(hm.getColumnIndex("exam_id"));
			long mobileno = hm.getLong(hm.getColumnIndex("mobile_no"));
			exam = getExamName(examGroup, examId);
			btn[i] = new Button(getApplicationContext());
			btn[i].setText(exam + "(" + mobileno + ")");
			btn[i].setTextColor(Color.WHITE);
			btn[i].setTextSize(17);
			// Green only when both the mobile number and the exam id match the active test.
			if (mobiolid == mobileno && activeexamid == examId) {
				btn[i].setTextColor(Color.GREEN);
				btn[i].setTextSize(17);
			}
			// The view id is the row's position, which onClick and onLongClick use to index
			// examIdList and mobileNoList.
			btn[i].setId(i);
			mobileNoList.add(mobileno);
			examIdList.add(examId);
			map.put(examId, mobileno);
			mapGroup.put(String.valueOf(examId), exam);
			btn[i].setOnClickListener(this);
			btn[i].setBackgroundColor(Color.parseColor("#00A695"));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(2, 2, 2, 10);
			btn[i].setLayoutParams(params);
			btn[i].setOnLongClickListener(this);
			linearLay.addView(btn[i]);
			i++;
		}
		// Both the cursor and this local adapter are closed here; the activity-wide adapter stays
		// open.
		hm.close();
		dbAdapter.close();
	}

	/**
	 * Picks a pair of parallel string arrays by exam group, where values hold exam ids and keys
	 * hold names, finds examId in values and returns the key at the same position. For example, if
	 * "5" is at index 2 of values, it returns keys[2]. An unknown group leaves the lists null, and
	 * an id not in values gives index -1; both throw inside the try, so the method returns null.
	 */
	private String getExamName(int examGroup, int examId) {
		List<String> exam_Id_Spinner_Values = null;
		List<String> exam_Id_Spinner_Keys = null;
		String retValue = null;
		try {
			switch (examGroup) {
			case 141:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.Engineering_Entrance_exam_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.Engineering_Entrance_exam_key));
				break;
			case 1430:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.Compitative_exams_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.Compitative_exams_key));
				break;
			case 142:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.Medical_Entrance_exam_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.Medical_Entrance_exam_key));
				break;
			case 143:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.MahaTet_Exam_exam_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.MahaTet_Exam_exam_key));
				break;
			case 144:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.Computer_Courses_Exam_exam_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.Computer_Courses_Exam_exam_key));
				break;
			// These three groups share one pair of arrays.
			case 136:
			case 137:
			case 135:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.zero_to_tenth_exam_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.zero_to_tenth_exam_key));
				break;
			case 96:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.Schorships_exam_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.Schorships_exam_key));
				break;
			case 110:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.Computer_Courses_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.Computer_Courses_key));
				break;
			case 231:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.BE_CSE_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.BE_CSE_key));
				break;
			case 232:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.BE_MECHANICAL_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.BE_MECHANICAL_key));
				break;
			case 233:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.BE_ETC_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.BE_ETC_key));
				break;
			case 183:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.Social_Welfare_courses_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.Social_Welfare_courses_key));
				break;
			case 178:

				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.Teacher_Training_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.Teacher_Training_key));

				break;
			case 177:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.Skill_Test_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.Skill_Test_key));
				break;
			case 455:
				exam_Id_Spinner_Values = Arrays.asList(getResources()
						.getStringArray(R.array.PreFouGKJEENEET_value));
				exam_Id_Spinner_Keys = Arrays.asList(getResources()
						.getStringArray(R.array.PreFouGKJEENEET_key));
				break;
			// The names of dynamic exams come from the database. The ids are kept in the order of
			// getDynamicExam, and ids not found in the resource array are dropped with their names.
			case 257:
				ArrayList<String> list = adapter.getDynamicExam();

				// With no dynamic exams stored, the full Group_Of_Exam1 arrays are used unchanged.
				if (list.size() == 0) {

					exam_Id_Spinner_Values = Arrays.asList(getResources()
							.getStringArray(R.array.Group_Of_Exam1_value));
					exam_Id_Spinner_Keys = Arrays.asList(getResources()
							.getStringArray(R.array.Group_Of_Exam1_key));
				} else {
					List<String> Allexam_Id_Spinner_Values = Arrays.asList(getResources()
							.getStringArray(R.array.Group_Of_Exam1_value));
					Arrays.asList(getResources()
							.getStringArray(R.array.Group_Of_Exam1_key));

					ArrayList<Integer> index = new ArrayList<Integer>();
					exam_Id_Spinner_Values = new ArrayList<String>();
					// names of the dynamic exams come from the database
					List<String> names = adapter.getDynamicExamNameList();
					exam_Id_Spinner_Keys = new ArrayList<String>();
					for (int n = 0; n < list.size(); n++) {
						String e = list.get(n);
						if (Allexam_Id_Spinner_Values.contains(e)) {
							index.add(Allexam_Id_Spinner_Values.indexOf(e));
							// Names are taken by position n, so getDynamicExamNameList must line
							// up one for one with getDynamicExam.
							exam_Id_Spinner_Keys.add(names.get(n));
						}
					}
					// Values are appended in the same order as the keys, so position k in values
					// still pairs with position k in keys.
					for (Integer i : index) {
						exam_Id_Spinner_Values.add(Allexam_Id_Spinner_Values.get(i));
					}
				}

				break;
			}
			// The cursor's integer exam id is turned into a string to match the resource entries.
			int position = exam_Id_Spinner_Values.indexOf(String
					.valueOf(examId));
			retValue = exam_Id_Spinner_Keys.get(position);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return retValue;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.course_list, menu);
		// Returning true lets the inflated menu appear.
		return true;
	}

	/**
	 * Home acts as back. testSetting opens CustomDialog's test settings, and feedback and help
	 * start their activities. Every item, handled or not, still reaches the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = null;
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		case R.id.testSetting:
			new CustomDialog(CourseListForVideo.this,
					getApplicationContext(), "").testSetting(0);
			break;
		case R.id.action_feedback:
			intent = new Intent(CourseListForVideo.this, FeedbackActivity.class);
			startActivity(intent);
			break;

		case R.id.help:
			intent = new Intent(CourseListForVideo.this, HelpActivity.class);
			startActivity(intent);
			break;
		default:
			break;

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Switches the active test to the tapped one, then derives the registration names from
	 * resources. The mobile number is the last 11 characters of the label with ")" removed, so
	 * "Name(9876543210)" gives "9876543210".
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();

		DBAdapter dbHelper = new DBAdapter(getApplicationContext());
		dbHelper.open();
		String buttonlabel = ((Button) v).getText().toString();
		String mobileno = buttonlabel.substring(buttonlabel.length() - 11,
				buttonlabel.length()).replace(")", "");

		// Runs before the clicked test's status update, so the update for the tapped exam id and
		// mobile number is applied last.
		dbHelper.updateTestStatus();

		dbHelper.updateTestStatusFromCourseList(examIdList.get(id),
				mobileNoList.get(id), 0);
		// The active id is read back from the database rather than taken from the button, so the
		// details below come from whatever the update left active.
		activeTestId = (int) dbHelper.getActiveTestId();
		Cursor active_General = dbHelper.getActiveTestDetails(activeTestId);
		// Only the first row is used; with no row, the group, exam and class keep their intent or
		// earlier values.
		if (active_General.moveToNext()) {
			activeExamGroup = active_General.getString(active_General
					.getColumnIndex("exam_group_id")); // Exam
			// Group
			activeExam = active_General.getString(active_General
					.getColumnIndex("exam_id")); // exam id
			classId = active_General.getString(active_General
					.getColumnIndex("class_id")); // class id
		}
		active_General.close();

		if (activeExamGroup != null && activeExam != null) {
			if (activeExamGroup != null && activeExam != null) {
				String[] exam_Group_Spinner_Values = mContext
						.getResources().getStringArray(R.array.exam_group_value);
				String[] exam_Group_Spinner_Keys = mContext
						.getResources().getStringArray(R.array.exam_group_key);
				List<String> exam_Group_Spinner_Values_List = Arrays
						.asList(exam_Group_Spinner_Values);
				List<String> exam_Group_Spinner_Keys_List = Arrays
						.asList(exam_Group_Spinner_Keys);
				// The group's position in exam_group_value gives the class name at the same index
				// in exam_group_key.
				int position = exam_Group_Spinner_Values_List
						.indexOf(activeExamGroup);
				String className = exam_Group_Spinner_Keys_List.get(position);
				String[] exam_Id_Spinner_Values = null;
				String[] exam_Id_Spinner_Keys = null;
				String examName = null;

				// Each branch loads the *_key array into the Values variable and the *_value array
				// into the Keys variable. The lists built below swap them back, so lookup runs as
				// in getExamName: find the exam id among the *_value entries and take the matching
				// *_key name. Group 257 uses the full Group_Of_Exam1 arrays here, with no dynamic
				// filtering.
				if (activeExamGroup.equals("135")
						|| activeExamGroup.equals("136")
						|| activeExamGroup.equals("137")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.zero_to_tenth_exam_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.zero_to_tenth_exam_value);
				} else if (activeExamGroup.equals("96")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Schorships_exam_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.Schorships_exam_value);
				} else if (activeExamGroup.equals("141")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Engineering_Entrance_exam_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(
									R.array.Engineering_Entrance_exam_value);

				} else if (activeExamGroup.equals("142")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Medical_Entrance_exam_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.Medical_Entrance_exam_value);

				} else if (activeExamGroup.equals("143")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.MahaTet_Exam_exam_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.MahaTet_Exam_exam_value);

				} else if (activeExamGroup.equals("144")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Computer_Courses_Exam_exam_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(
									R.array.Computer_Courses_Exam_exam_value);

				} else if (activeExamGroup.equals("1430")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Compitative_exams_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.Compitative_exams_value);

				} else if (activeExamGroup.equals("177")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Skill_Test_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.Skill_Test_value);

				} else if (activeExamGroup.equals("178")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Teacher_Training_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.Teacher_Training_value);

				} else if (activeExamGroup.equals("183")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Social_Welfare_courses_key);
					exam_Id_Spinner_Keys = mContext
							.getResources()
							.getStringArray(R.array.Social_Welfare_courses_value);

				} else if (activeExamGroup.equals("110")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Computer_Courses_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.Computer_Courses_value);

				} else if (activeExamGroup.equals("231")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(R.array.BE_CSE_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.BE_CSE_value);

				} else if (activeExamGroup.equals("232")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.BE_MECHANICAL_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.BE_MECHANICAL_value);

				} else if (activeExamGroup.equals("233")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(R.array.BE_ETC_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.BE_ETC_value);

				} else if (activeExamGroup.equals("455")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.PreFouGKJEENEET_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.PreFouGKJEENEET_value);

				} else if (activeExamGroup.equals("257")) {
					exam_Id_Spinner_Values = mContext
							.getResources().getStringArray(
									R.array.Group_Of_Exam1_key);
					exam_Id_Spinner_Keys = mContext.getResources()
							.getStringArray(R.array.Group_Of_Exam1_value);

				}

				// When no branch matched, examName stays null, no toast is shown, and the
				// registration is saved with a null exam name.
				if (exam_Id_Spinner_Values != null
						&& exam_Id_Spinner_Keys != null) {
					List<String> exam_Id_Spinner_Values_List = Arrays
							.asList(exam_Id_Spinner_Keys);
					List<String> exam_Id_Spinner_Keys_List = Arrays
							.asList(exam_Id_Spinner_Values);
					int position_exam = exam_Id_Spinner_Values_List
							.indexOf(activeExam);
					examName = exam_Id_Spinner_Keys_List.get(position_exam);
					Toast.makeText(getApplicationContext(), examName,
							Toast.LENGTH_SHORT).show();
				}
				RegisterUser mRegUser = new RegisterUser();
				mRegUser.setExamGroup(activeExamGroup);
				mRegUser.setExamId(activeExam);
				mRegUser.setClasName(className);
				mRegUser.setExamName(examName);

				// Clears the saved chapter and question selection before the new exam is stored,
				// so a choice from the previous test does not carry over.
				resetSubjectAndChapter();
				dbHelper.updateRegistrationTestList(mRegUser);
				
			}
		}
		// The database is closed before the next screen starts; this activity is not finished, so
		// Back returns to the list.
		dbHelper.close();
		openTest(mobileno);
	}

	private void resetSubjectAndChapter() {
		// Five empty strings overwrite every stored chapter and question field.
		SharePreferenceEzee mSharePreferenceEzee = new SharePreferenceEzee(
				CourseListForVideo.this);
		mSharePreferenceEzee.saveChapterAndQustionId("", "", "", "", "");
	}

	private void openTest(String mobileNo) {
		// Starts the subject screen with the jumpTo extra set to "ShowVideo".
		Intent i2 = new Intent(mContext, ActivitySelectSubject.class);
		i2.putExtra("jumpTo", "ShowVideo");
		startActivity(i2);
	}

	/**
	 * Returns the use_type column of the active test, or an empty string when the cursor has no
	 * rows.
	 */
	public String checkTestType() {
		DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
		dbAdapter.open();
		Cursor testDetails = dbAdapter.getActiveTest();
		String testType = "";
		if (testDetails != null && testDetails.getCount() > 0) {
			testType = testDetails.getString(testDetails
					.getColumnIndex("use_type"));
		}
		testDetails.close();
		dbAdapter.close();
		return testType;

	}

	/**
	 * Confirms removal of one test. Yes deletes it and rebuilds the buttons on success, or shows
	 * alertDialog when deleteTeacher returns false. No only closes the dialog.
	 */
	private void deleteDialog(final String id, final String mobileNo) {
		AlertDialog.Builder alert = new AlertDialog.Builder(
				CourseListForVideo.this);
		alert.setTitle("Alert ");
		alert.setMessage("Are you sure to remove " + mapGroup.get(id) + " "
				+ mobileNo + " \n test from list");
		alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				boolean isDelete = deleteTeacher(id, mobileNo);
				if (isDelete)
					prepareCourseList();

				else
					alertDialog();

			}
		});
		alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		alert.show();
	}

	/**
	 * Returning true consumes the long press, so the button's onClick does not run when the
	 * finger lifts.
	 */
	@Override
	public boolean onLongClick(View v) {
		// The button id is the row index set in prepareCourseList. If reading the mobile number
		// fails, it stays 0 and the dialog still opens.
		int id = ((Button) v).getId();
		int examId = examIdList.get(id);
		long mobileNo = 0;
		try {
			mobileNo = mobileNoList.get(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		deleteDialog(String.valueOf(examId), String.valueOf(mobileNo));
		return true;
	}

	/**
	 * Deletes only when isTestActive reports the test inactive; an active test always yields false
	 * without touching the database. Both calls pass "0" as the third argument.
	 */
	private final boolean deleteTeacher(String examId, String mobileNo) {
		DBAdapter dbHelper = new DBAdapter(getApplicationContext());
		dbHelper.open();
		boolean isDelete = false;
		if (!dbHelper.isTestActive(examId, mobileNo, "0"))
			isDelete = dbHelper.deleteSelectedTest(examId, mobileNo, "0");
		else
			isDelete = false;
		dbHelper.close();
		return isDelete;
	}

	// tells the user that the active test cannot be deleted
	public void alertDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				CourseListForVideo.this);
		String title, message, ok;
		title = "Alert";
		message = "You can't delete last active test";
		ok = "OK";
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	private void getSelectedCourse() {

	}

	/**
	 * Rebuilding on return refreshes the green highlight after onClick changed the active test,
	 * and shows changes made on other screens.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		prepareCourseList();
	}

	@Override
	protected void onDestroy() {
		// Closes the adapter opened in onCreate before the activity is torn down.
		adapter.close();
		super.onDestroy();
	}
}
