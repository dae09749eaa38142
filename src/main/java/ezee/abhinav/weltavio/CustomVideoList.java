/*
 * Shows, for one exam and class, the test files recorded in the local database, and lets the user
 * delete a downloaded encrypted file from external storage. onCreate reads the launch intent
 * extras and sets the title and button visibility from the TYPE value. It then resolves the exam's
 * display name and, when the SD card check passes, syncs each row's availability with the files in
 * the eZeeData/eZeeExam folder before building the adapter from getFileList. getFileList refills
 * the customArrayObject field that the long-press handler indexes by position, so the adapter and
 * that field must come from the same call. Deletion goes through a confirmation dialog, then marks
 * the row not available and rebuilds the adapter; pressing Back starts a database backup task.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.app.shared.SharedValues;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.DBBackUpAsyncTask;

import ezee.abhinav.customadapter.CustomAdapter;
import ezee.app.model.CustomList;
import ezee.app.model.RegisterUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class CustomVideoList extends AppCompatActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{

	public static final int FREE_TEST = 0;
	public static final int DOWNLOAD_COMPLETE = 2;
	public static final int DOWNLOAD_EXAMDETAILS = 3;
	public static final int MODEL_TEST = 4;
	public static final int DOWNLOAD_INCOMPLETE = 7;
    public static final int THEORY_DOWNLOAD_COMPLETE = 8;
    public static final int THEORY_DOWNLOAD_EXAMDETAILS = 10;
    public static final int THEORY_DOWNLOAD_INCOMPLETE = 9;
	TextView examName;
	DBAdapter db;
	CustomAdapter custadapter;
	/**
	 * fileDetail (singular) serves availability checks and deletion on long-press; fileDetails
	 * (plural) below serves the SD card check and the deleteDecFile call in onCreate.
	 */
	FileDetails fileDetail;
	FileDetails fileDetails;
	ListView examList;
	int activeTestId;
	int refreshTestList;
	
	private MenuItem optionsMenu;

	String type = "";
	String loginNumber;
	String classId;
	String activeExam;
	String activeExamGroup;
	String test;

	ArrayList<String> filecode = new ArrayList<String>();
	/**
	 * Backing list for the adapter, refilled in place by getFileList; onItemLongClick reads it by
	 * row position, so its order must match the rows on screen.
	 */
	ArrayList<CustomList> customArrayObject = new ArrayList<CustomList>();
	boolean DQFlag;
	ActionMode mActionMode;
	boolean sdcardOk;
	String [] strParam = null;
	int quesPaperType = 0;

	public static final String ACTIVE_EXAM = "activeExam";
	public static final String ACTIVE_TEST_ID = "activeTestId";
	String mobNoValue;
	String FirstNameValue;
	String LastNameValue;
	String schoolCodeValue;
	String QuesGroup,QuestionType;
	String fileName;
	String fc;
	boolean fileDeleted = false;
	String ExamType;
	boolean model = false;
	String USER_NO;
	/**
	 * Text form of quesPaperType, passed to every database call that filters or updates by paper
	 * type; it stays "0" when the extra is absent.
	 */
	String questionPaperType = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_video_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The TYPE extra is required here, since every equals check below is called on it.
		type = getIntent().getStringExtra("TYPE");
		// Only types 1 to 4 set an action bar title here; types 2, 5 and 6 also call setTitle in
		// the try block further down.
		if (type.equals("1")) {
			getSupportActionBar().setTitle("Chapter Wise Video");
		}
		if(type.equals("2")){
			getSupportActionBar().setTitle("Teacher Wise Video");
		}
		if(type.equals("3")){
			getSupportActionBar().setTitle("Quetion Wise Video");
		}
		if(type.equals("4")){
			getSupportActionBar().setTitle("Scan QR Code");
		}

		examName = (TextView) findViewById(R.id.classTextView);
		examList = findViewById(R.id.examListView);
		examList.setOnItemClickListener(this);
		db = new DBAdapter(getApplicationContext());

		classId = getIntent().getStringExtra("classId");
		activeExamGroup = getIntent().getStringExtra("activeExamGroup");
		refreshTestList = getIntent().getIntExtra("refreshTestList", 0);
		activeExam = getIntent().getStringExtra(ACTIVE_EXAM);
		activeTestId = getIntent().getIntExtra(ACTIVE_TEST_ID, 0);

		quesPaperType = getIntent().getIntExtra("QuestionPaperType", 0);
		// For example, a QuestionPaperType extra of 3 gives "3", and a missing extra gives "0".
		questionPaperType = String.valueOf(quesPaperType);

		loginNumber = getIntent().getStringExtra("LoginNumber");
		test = getIntent().getStringExtra("test");
		DQFlag =getIntent().getBooleanExtra("DQFlag", false);
		mobNoValue = getIntent().getStringExtra("UserMobile");
		FirstNameValue = getIntent().getStringExtra("FirstName");
		LastNameValue = getIntent().getStringExtra("LastName");
		schoolCodeValue = getIntent().getStringExtra("SchoolCode");
		ExamType = getIntent().getStringExtra("ExamType");
		SharedValues sharedValues = new SharedValues(getApplicationContext());
		USER_NO = sharedValues.getSocialWelfareUserNo();
		

		// classId is passed as the third argument, but the label is found only from activeExam and
		// activeExamGroup.
		examName.setText(getExamName(activeExam,activeExamGroup,classId));
		fileDetails = new FileDetails();
		// check sdcard
		sdcardOk = fileDetails.checkSDCard();
		fileDetails.deleteDecFile();
		examList.setOnItemLongClickListener(this);

		fileDetail = new FileDetails();
		
		// Statuses are synced to the database before the adapter is built, so getFileList loads
		// statuses that match the folder; without a usable SD card the stored statuses are shown
		// unchanged.
		if (sdcardOk) {
			checkFileStatus();
		}

		// Building the adapter from getFileList also refills customArrayObject, which long-press
		// relies on. updateSharedPreference, called right after, may increment the free-test
		// counter for this exam each time the screen opens.
		custadapter = new CustomAdapter(getApplicationContext(), 1,getFileList());
		examList.setAdapter(custadapter);

		// Create Shared PreferenceKey

		updateSharedPreference(activeExamGroup, activeExam, classId);

		Button definetest_btn = findViewById(R.id.definetest_btn);
		Button btn2 = findViewById(R.id.btn2);


		// Only type 2 shows the define-test button and retitles the screen "Custom Test". Types 5
		// and 6 retitle it and hide the button, and values outside 1 to 6 leave the button as the
		// layout declares it.
		try {
			if (type.equals("1")) {
				definetest_btn.setVisibility(View.GONE);
			}
			if(type.equals("2")){
				definetest_btn.setVisibility(View.VISIBLE);
				setTitle("Custom Test");

			}
			if(type.equals("3")){
				definetest_btn.setVisibility(View.GONE);
			}
			if(type.equals("4")){
				definetest_btn.setVisibility(View.GONE);
			}
			if (type.equals("5")) {
				setTitle("Model Test");
				definetest_btn.setVisibility(View.GONE);
			}
			if (type.equals("6")) {
				setTitle("Chapter Test");
				definetest_btn.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Opens CreateTest with no extras, whatever TYPE this screen was opened with.
		btn2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(CustomVideoList.this, CreateTest.class);
				startActivity(i);

			}
		});
	}

	/**
	 * Picks a pair of parallel string arrays (labels as keys, ids as values) by group id, then
	 * returns the key at the position of examId in the values. For example, values {"a","b"} and
	 * keys {"X","Y"} with examId "b" give index 1 and the label "Y". examId must appear in the
	 * chosen values, since indexOf returns -1 otherwise and get(-1) throws.
	 */
	public String getExamName(String examId, String examGroupId, String headerName) {
		int examGroupId1 = 0;
		ArrayList<String> exam_key = null;
		ArrayList<String> exam_value = null;
		try {
			// A non-numeric group id leaves examGroupId1 at 0, which matches none of the groups
			// below.
			examGroupId1 = Integer.parseInt(examGroupId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Context mContext = getApplicationContext();

		// Groups 135, 136 and 137 share one key/value pair.
		if (examGroupId1 == 135||examGroupId1==136 ||examGroupId1==137) {
			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.zero_to_tenth_exam_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.zero_to_tenth_exam_value)));
		}

		else if (examGroupId1 == 96) { // 96
			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Schorships_exam_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Schorships_exam_value)));
		}

		else if (examGroupId1 == 141) {   // 141
			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Engineering_Entrance_exam_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Engineering_Entrance_exam_value)));
		}

		else if (examGroupId1 == 142) { // 142
			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Medical_Entrance_exam_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Medical_Entrance_exam_value)));
		}

		else if (examGroupId1 == 143) { // 143
			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.MahaTet_Exam_exam_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.MahaTet_Exam_exam_value)));
		}

		else if (examGroupId1 == 144) { // 144
			exam_key = new ArrayList<String>(
					Arrays.asList(mContext.getResources().getStringArray(
							R.array.Computer_Courses_Exam_exam_key)));
			exam_value = new ArrayList<String>(
					Arrays.asList(mContext.getResources().getStringArray(
							R.array.Computer_Courses_Exam_exam_value)));
		}

		else if (examGroupId1 == 1430) { // 1430
			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Compitative_exams_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Compitative_exams_value)));
		}

		else if (examGroupId1 == 177) { // 177
			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Skill_Test_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Skill_Test_value)));
		}

		else if (examGroupId1 == 178) { // 178

			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Teacher_Training_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Teacher_Training_value)));

		}
		else if (examGroupId1 == 183) { // 183

			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Social_Welfare_courses_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Social_Welfare_courses_value)));

		}

		else if (examGroupId1 == 110) {
			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.Computer_Courses_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(
							R.array.Computer_Courses_value)));
		} else if (examGroupId1 == 231) {  //BE_CSE

			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.BE_CSE_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(
							R.array.BE_CSE_value)));
		}else if (examGroupId1 == 232) {  //BE_MECHANICAL

			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.BE_MECHANICAL_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(
							R.array.BE_MECHANICAL_value)));
		}else if (examGroupId1 == 233) {  //BE_ETC

			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.BE_ETC_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(
							R.array.BE_ETC_value)));
		}

		else if (examGroupId1 == 455) { // 455
			exam_key = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(R.array.PreFouGKJEENEET_key)));
			exam_value = new ArrayList<String>(Arrays.asList(mContext
					.getResources().getStringArray(
							R.array.PreFouGKJEENEET_value)));
		}
		else if (examGroupId1 == 257) { // 257
			// Group 257 merges exam rows from the database with the default arrays, using the
			// activity's shared db field, which is opened here and closed below.
			db.open();

			ArrayList<String> list = db.getDynamicExam();

			// When the database lists no dynamic exams, the full default arrays are used
			// unchanged.
			if (list.size() == 0) {
				exam_key = new ArrayList<String>(Arrays.asList(mContext
						.getResources().getStringArray(R.array.Group_Of_Exam1_key)));
				exam_value = new ArrayList<String>(Arrays.asList(mContext
						.getResources().getStringArray(
								R.array.Group_Of_Exam1_value)));
			} else {

				ArrayList<String> defaultExam = new ArrayList<String>(
						Arrays.asList(mContext.getResources().getStringArray(
								R.array.Group_Of_Exam1_key)));

				ArrayList<String> defaultValue = new ArrayList<String>(
						Arrays.asList(mContext.getResources().getStringArray(
								R.array.Group_Of_Exam1_value)));

				ArrayList<String> vv = new ArrayList<String>();
				ArrayList<Integer> index = new ArrayList<Integer>();
				// The name at each position is taken to belong to the exam id at the same position
				// of list, so both queries must return rows in the same order and count.
				ArrayList<String> names = db.getDynamicExamNameList();
				exam_key = new ArrayList<String>();

				// keep only the dynamic exams that are known default values
				for (int i = 0; i < list.size(); i++) {
					String a = list.get(i);

					// Dynamic exams that are not in the default value list are dropped, and the
					// kept values stay in the dynamic list's order; each keeps its own name.
					if (defaultValue.contains(a)) {
						index.add(defaultValue.indexOf(a));
						exam_key.add(names.get(i));
					}
				}

				// For example, defaults {"v1","v2","v3"}, list {"v3","x","v1"} and names
				// {"N3","Nx","N1"} give index {2,0}, so exam_value becomes {"v3","v1"} and
				// exam_key becomes {"N3","N1"}.
				for (Integer b : index) {
					vv.add(defaultValue.get(b));
				}

				exam_value = vv;


			}
			db.close();

		}
		// Keys and values share positions, so the value's index picks its label.
		return exam_key.get(exam_value.indexOf(examId));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.custom_list_two, menu);
		return true;
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Cached so setRefreshActionButtonState can swap this item's action view; it stays null
		// until the menu has been prepared.
		optionsMenu = menu.findItem(R.id.action_settings);
		return true;
	}

	/**
	 * Taps on a row do nothing here; only a long press acts on a row.
	 */
	@Override
	public void onItemClick(AdapterView<?> listview, View arg1, int position,
			long arg3) {



	}

	/**
	 * True when either the mobile or the Wi-Fi network info reports connected.
	 */
	public boolean checkConnectivity() {
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		return connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected()
				|| connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
	}

	/**
	 * Scans the exam folder once and writes an available or not-available status for every row of
	 * the current file list, using its own database connection.
	 */
	private void checkFileStatus() {

		DBAdapter localDB = new DBAdapter(getApplicationContext());
		try {
			localDB.open();

			File f = new File(Environment.getExternalStorageDirectory()
					+ "/eZeeData/eZeeExam");
			File[] files = f.listFiles();
			if (files == null) {
				files = new File[0];
			}

			ArrayList<CustomList> customList = new ArrayList<CustomList>();
			// getFileList also clears and refills customArrayObject, so the returned list is that
			// same field.
			customList = getFileList();

			// Each listed row is marked available only if the folder holds a file named its file
			// name plus ".xml.enc". Every other row is marked not available, all of them when the
			// folder is missing and listFiles returns null.
			for (CustomList c : customList) {
				boolean fileAvailable = false;
				for (File file : files) {
					String fileName = file.getName();
					String dbFileName = c.getFileName() + ".xml.enc";
					int length1 = fileName.length();
					int length2 = dbFileName.length();

					// The match is exact and case-sensitive: a row named "T1" matches only a file
					// called "T1.xml.enc".
					if (fileName.equals(dbFileName)) {
						localDB.updateFileStatus(c.getFileCode(),questionPaperType);
						fileAvailable = true;

					}
				}
				if (!fileAvailable)
					localDB.updateFileStatusToNotAvailable(c.getFileCode(),
							questionPaperType);

			}
			localDB.close();
		} catch (Exception e) {
			e.printStackTrace();
			localDB.close();
		}

	}

	

	/**
	 * Returns true to consume the long press. Type 2 only shows a toast; for other types, a dialog
	 * appears only when fileDetail reports the row's file present.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> adapter, View view,
			int position, long id) {

		if(type.equals("2")){
			Toast.makeText(getApplicationContext(),"You Can't Delete Custom Test" , Toast.LENGTH_LONG).show();
		}else {

			// The position indexes customArrayObject, which lines up with the rows because the
			// adapter and the field come from the same getFileList call.
			CustomList customList = customArrayObject.get(position);
			fileName = customList.getFileName();
			String fileCode = customList.getFileCode();
			boolean a = fileDetail.isFileAvailable(fileName);

			if (a) {
				deleteDialog(fileName, fileCode);
			}

			view.setSelected(true);

		}

		return true;

	}

	/**
	 * Marks the file not available, then rebuilds the adapter so the row shows the new status; the
	 * rebuild also refreshes customArrayObject for later long presses.
	 */
	private void updateFileStatus(String fileCode) {
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();
		dbAdapter.updateFileStatusToNotAvailable(fileCode,questionPaperType);

		custadapter = new CustomAdapter(getApplicationContext(), 1,getFileList());
		examList.setAdapter(custadapter);
		
		dbAdapter.close();
	}

	/**
	 * The returned flag is read as the dialog is shown, before the user answers; the deletion's
	 * outcome is handled inside the Yes handler.
	 */
	private boolean deleteDialog(final String fileName, final String fc) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		// Setting Dialog Title
		alertDialog.setTitle("Delete File");

		// Setting Dialog Message
		alertDialog.setMessage(fileName);

		// On pressing Yes button
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// The database status changes only when deleteExamFile reports success, so
						// a failed delete leaves the row marked as available.
						if(fileDetail.deleteExamFile(fileName)) {
							updateFileStatus(fc);
						}
					}
				});

		// on pressing No button
		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		// Showing Alert Message
		alertDialog.create().show();
		return fileDeleted;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// No menu items are handled here; every selection goes to the superclass.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Parses the stored count for activeExam; a missing or non-numeric value, or any other
	 * exception, yields 0.
	 */
	private int getFreeCount() {
		int freeCount = 0;
		try {
			SharedValues sharedValues = new SharedValues(getApplicationContext());

			String freeCountValue = sharedValues
					.getSharedPreferenceKeyCount(activeExam);

			freeCount = Integer.parseInt(freeCountValue);
		} catch (Exception e) {

		}

		return freeCount;
	}

	@Override
	public void onBackPressed() {

		// The backup task gets the application context rather than the finishing activity.
		super.onBackPressed();

		DBBackUpAsyncTask dbBackUpAsyncTask = new DBBackUpAsyncTask(
				getApplicationContext());
		dbBackUpAsyncTask.execute("");
	}

	/**
	 * Formats today in dd/MM/yyyy with the default locale and returns true only when it equals one
	 * of three fixed strings.
	 */
	public boolean checkForFreeDate() {
		Date dNow = new Date();
		SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy");

		String currentDate = ft.format(dNow);

		return (currentDate.equals("12/12/2014")
				|| currentDate.equals("13/12/2014") || currentDate
					.equals("14/12/2014"));
	}

	/**
	 * Non-cancelable dialog: Get Licence key reads the registration row, looks up a product id for
	 * its exam, and opens AddCourse only when that id is non-empty.
	 */
	private void paidTestDialog() {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		// Setting Dialog Title
		alertDialog.setTitle("weltaVio");
		alertDialog.setCancelable(false);

		// Setting Dialog Message
		alertDialog.setMessage("Sorry, you do not have valid licence key");

		// On pressing Get Licence key button
		alertDialog.setPositiveButton("Get Licence key",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {


						DBAdapter localAdapter = new DBAdapter(
								getApplicationContext());
						localAdapter.open();

						RegisterUser a = localAdapter.getRegistration();
						String firstName = a.getFirstName();
						String lastName = a.getLastName();
						String email = a.getEmailId();
						String mobile = a.getUserMobileNo();
						String deviceId = a.getDeviceId();
						String examId = a.getExamId();
						String type = a.getType();
						String examName = a.getExamName();
						String examGroup = a.getExamGroup();

						
						localAdapter.getExamAmount(type, examId);

						String productId = getProductID(examId);

						// Takes the last five characters, so deviceId must be at least five
						// characters long.
						String deviceIdLastFour = deviceId.substring(deviceId
								.length() - 5, deviceId.length());

						localAdapter.close();

						if (productId.length() > 0) {
							Intent activateIntent = new Intent(
                                    CustomVideoList.this,
									AddCourse.class);
							// AddCourse receives IsAnyExamActive as the string "False", not a
							// boolean extra.
							activateIntent.putExtra(
									"IsAnyExamActive",
									"False");

							startActivity(activateIntent);
						}

					}
				});

		// on pressing cancel button
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		// Showing Alert Message
		alertDialog.create().show();
	}

	/**
	 * Maps a fixed set of exam ids to product id strings; an unmatched or non-numeric exam id
	 * returns null.
	 */
	public String getProductID(String examId) {

		String productId = null;

		try {
			int eId = Integer.parseInt(examId);

			if (eId == 103) {
				productId = "2014300103";
			} else if (eId == 96) {
				productId = "2009600008";
			} else if (eId == 224) {
				productId = "2009600224";
			} else if (eId == 110) {
				productId = "2006000110";
			} else if (eId == 960) {
				productId = "2009600011";
			} else if (eId == 961) {
				productId = "2009600188";
			} else if (eId == 962) {
				productId = "2009600189";
			} else if (eId == 209) {
				productId = "2014100209";
			} else if (eId == 210) {
				productId = "2014100210";
			} else if (eId == 211) {
				productId = "2014100211";
			} else if (eId == 212) {
				productId = "2014100212";
			} else if (eId == 98) {
				productId = "2014100098";
			} else if (eId == 94) {
				productId = "2014300094";
			} else if (eId == 99) {
				productId = "2014200099";
			} else if (eId == 95) {
				productId = "2014300095";
			} else if (eId == 176) {
				productId = "2014300176";
			} else if (eId == 165) {
				productId = "2014300165";
			} else if (eId == 193) {
				productId = "2014300193";
			} else if (eId == 254) {
				productId = "2014300254";
			} else if (eId == 191) {
				productId = "2014300191";
			} else if (eId == 1100) {
				productId = "2060001100";
			} else if (eId == 456) {
				productId = "2060000601";
			} else if (eId == 227) {
				productId = "2014300227";
			} else if (eId == 228) {
				productId = "2014300228";
			} else if (eId == 248) {
				productId = "2014300248";
			}
		} catch (Exception e) {
		}

		return productId;

	}

	/**
	 * mkdirs also creates eZeeData if needed; an existing ShareData folder is left as it is.
	 */
	private void createFolder() throws IOException {
		File directory = new File(Environment.getExternalStorageDirectory()
				+ "/eZeeData", "ShareData");

		if (!directory.exists()) {
			directory.mkdirs();

		}

	}

	/**
	 * Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte file is
	 * written as 1024, 1024 and 452 bytes. Both streams are closed in finally, even when a write
	 * fails.
	 */
	private static void copyFileUsingStream(File source, File dest)
			throws IOException {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new FileInputStream(source);
			os = new FileOutputStream(dest);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
		} finally {
			is.close();
			os.close();
		}
	}

	/**
	 * Clears and refills customArrayObject in place and returns that same object, so every adapter
	 * built from it shares one list. Rows are filtered by exam, class, paper type, login number
	 * and exam type, and are added in cursor order.
	 */
	private ArrayList<CustomList> getFileList() {

		DBAdapter localDB = new DBAdapter(getApplicationContext());
		localDB.open();


		customArrayObject.clear();
		Cursor c = localDB.getCustomListDetails(activeExam,classId,questionPaperType,loginNumber,ExamType );
		if (c != null) {
			while (c.moveToNext()) {
				CustomList clist = new CustomList();

				clist.setFileName(c.getString(c.getColumnIndex("file_name")));
				clist.setFileStatus(c.getString(c.getColumnIndex("file_status")));
				clist.setFileTableName(c.getString(c.getColumnIndex("test_table_name")));
				clist.setFileCode(c.getString(c.getColumnIndex("file_code")));

				customArrayObject.add(clist);


			}
		}
		c.close();
		localDB.close();

		return customArrayObject;
	}
	
	/**
	 * Shows the progress layout in the settings item while refreshing and clears it otherwise; it
	 * does nothing before onPrepareOptionsMenu has cached the item.
	 */
	public void setRefreshActionButtonState(final boolean refreshing) {
		
	    if (optionsMenu != null) {
	        
	    	if (optionsMenu != null) {
	            if (refreshing) {
	                MenuItemCompat.setActionView(optionsMenu,R.layout.actionbar_indeterminate_progress);
	            } else {
	                MenuItemCompat.setActionView(optionsMenu, null);
	            }
	        }
	    }
	}

	/**
	 * When the licence lookup returns "1", the stored count for this exam code goes up by one
	 * while below 6: "2" becomes "3", and "6" stays "6". A null licence type, a non-numeric count
	 * or any other exception skips the update silently.
	 */
	public void updateSharedPreference(String examGroup, String examcode,
			String classId) {

		try {
			String licenceType = checkUserInLicenceKey(examGroup, examcode, 1,
					classId);

			if (licenceType.equals("1")) {
				SharedValues sharedValues = new SharedValues(
						getApplicationContext());
				String freetest = sharedValues
						.getSharedPreferenceKeyCount(examcode);

				int freetestCount = Integer.parseInt(freetest);

				if (freetestCount < 6) {

					int updateFreeTestcount = freetestCount + 1;
					sharedValues.saveSharedPreference(examcode,String.valueOf(updateFreeTestcount));

				}
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Queries the licence table with the given type (callers here pass 1); it returns null if the
	 * lookup throws.
	 */
	private String checkUserInLicenceKey(String examGroup, String examcode,
			int licenceType, String classId) {
		DBAdapter localAdapter = null;
		String licenceString = null;

		try {

			localAdapter = new DBAdapter(getApplicationContext());

			localAdapter.open();

			licenceString = localAdapter.getUserTypeFromLicenceKey(
					 examGroup,examcode,licenceType, classId);

			localAdapter.close();

		} catch (Exception e) {
			e.printStackTrace();

			localAdapter.close();

		}

		return licenceString;
	}
}
