/*
 * Lists the question papers stored for one exam and class, and opens the chosen paper in
 * TheoryMainActivity or MainActivity once storage, licence, passcode and free-use checks pass.
 * Rows come from DBAdapter through getFileList into the shared customArrayObject, whose index is
 * the list position, and checkFileStatus marks each row by whether a matching ".xml.enc" file
 * exists on external storage. onItemClick stores the picked file name and code in fields, then
 * either opens a test at once or starts a background download that reports back to the handler by
 * message code. The handler chains those codes into further downloads and finally starts the test
 * activity and finishes this one, so fc and fileName must not change while a chain runs.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.app.background.DownloadDailyQuestionPaperList;
import com.app.background.DownloadTest;
import com.app.background.DownloadTheoryTestInstructions;
import com.app.background.DownloadTheoryTestList;
import com.app.shared.GetImeiClass;
import com.app.shared.SharedValues;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.DBBackUpAsyncTask;

import ezee.abhinav.AllBeans.DownloadtheoryQuestionResult;
import ezee.abhinav.AllBeans.DownloadtheoryQuestiontestResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Webservices.DownloadTestDetailsNew;
import ezee.abhinav.Webservices.DownloadTestListNew;
import ezee.abhinav.customadapter.CustomAdapter;
import ezee.abhinav.customadapter.CustomListAdapter;
import ezee.app.model.CustomList;
import ezee.app.model.RegisterUser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for three events: onItemClick opens or downloads a test,
 * onItemLongClick offers deletion of a local file, and onClick handles the define-test button.
 */
public class TheoryPaperListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Built from APIClient's Retrofit client inside downloadTestQuetions, just before the theory
	 * question request is enqueued.
	 */
	private APIInterface apiInterface;
	TextView examName;
	ListView examList;
	/**
	 * Exam group id from the intent. getExamName parses it to choose a name table, and onItemClick
	 * compares it with "96" to decide whether an exam-date check is added.
	 */
	String activeExamGroup;
    String USER_NO ;
    String classId ;
    String activeExam;
    /**
     * Passed unchanged into every test intent this activity starts.
     */
    int activeTestId;
	int refreshTestList;
	/**
	 * Shared adapter created in onCreate. getExamName opens it for group 257, and
	 * downloadTestQuetions writes the fetched questions through it and then closes it; the other
	 * methods here open a local DBAdapter of their own.
	 */
	DBAdapter db;
	String type = "";
	/**
	 * Name and code of the row last clicked or long-clicked. The handler reads both when a
	 * download finishes, so they must still describe the row whose download is running.
	 */
	String fileName, fc;
	/**
	 * Set once in onCreate from FileDetails.checkSDCard; onItemClick and handler case 1 open
	 * nothing when it is false.
	 */
	boolean sdcardOk;
	FileDetails fileDetails;
	boolean fileDeleted = false;
	CustomListAdapter custadapter;

	ArrayList<String> filecode = new ArrayList<>();
	/**
	 * Backing list for the row adapters. getFileList clears and refills this same instance and
	 * returns it, so a list position from the ListView is an index into it.
	 */
	ArrayList<CustomList> customArrayObject = new ArrayList<>();
	String loginNumber;
	String test;
	FileDetails fileDetail;
	ActionMode mActionMode;
	String mobNoValue;
	String FirstNameValue;
	String LastNameValue;
	String schoolCodeValue;
	String QuestionType;
	Context context;
	Activity activity;
	boolean DQFlag;
	/**
	 * Values of the QuestionPaperType extra: FREE_TEST is the default when the extra is missing,
	 * and the refresh menu treats 4, the value of MODEL_TEST, as a model test.
	 */
	public static final int FREE_TEST = 0;
	public static final int MODEL_TEST = 4;
	String[] strParam = null;
	/**
	 * Message codes the download tasks post to the handler as msg.what; the handler also reacts to
	 * the literal codes 1 and 5.
	 */
	public static final int DOWNLOAD_COMPLETE = 2;
	public static final int DOWNLOAD_INCOMPLETE = 7;
	public static final int THEORY_DOWNLOAD_COMPLETE = 8;
	public static final int THEORY_DOWNLOAD_INCOMPLETE = 9;
	public static final int THEORY_DOWNLOAD_EXAMDETAILS = 10;
	public static final int THEORYINSTRUCTION_DOWNLOAD_COMPLETE = 11;
	public static final int THEORYINSTRUCTION_DOWNLOAD_INCOMPLETE = 12;

	/**
	 * Integer paper type from the intent, used by the refresh menu; questionPaperType below holds
	 * the same value as a string for the DB queries and DownloadTest.
	 */
	int quesPaperType = 0;
	String ExamType;
	public static final String ACTIVE_TEST_ID="activeTestId";
    public static final String ACTIVE_EXAM="activeExam";
    public static final int DOWNLOAD_EXAMDETAILS = 3;
	String questionPaperType = "0";
	/**
	 * Set by the refresh menu when quesPaperType is 4 and makes downloadTestList send a fixed
	 * number in strParam[1]; the refresh path only ever sets it to true.
	 */
	boolean model = false;
    /**
     * Request code shared by the permission request and onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL = 89;

	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper;
	 * background tasks receive it and report by msg.what, and each case below runs on the UI
	 * thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 5:
				Toast.makeText(getApplicationContext(), "Plz try again later",
						Toast.LENGTH_SHORT).show();
				break;

			// Test list and details were refreshed: stop the spinner, re-mark which files are on
			// storage, then rebuild the list. checkFileStatus already refills customArrayObject
			// through getFileList, and the second getFileList call refills it again so the new
			// adapter shows the statuses just written.
			case DOWNLOAD_EXAMDETAILS:
				String temp = (String) msg.obj;
				setRefreshActionButtonState(false);
				checkFileStatus();
				CustomAdapter arrayAdptr;
				arrayAdptr = new CustomAdapter(getApplicationContext(),
						1, getFileList());
				examList.setAdapter(arrayAdptr);
				break;

		
			// The list download finished; the detail download reuses strParam, so this step relies
			// on the array that downloadTestList stored before starting the list task.
			case DOWNLOAD_COMPLETE:
				new DownloadTestDetailsNew(TheoryPaperListActivity.this,
						TheoryPaperListActivity.this, handler).execute(strParam);
				break;

			// Starts the instruction download for the row code fc, with the application context
			// and this activity.
			case THEORY_DOWNLOAD_EXAMDETAILS:
				setRefreshActionButtonState(false);
				new DownloadTheoryTestInstructions(context, activity,fc, handler).execute("");
				
				break;
		
			// Theory list step done: fetch the questions for fc through Retrofit. On success
			// downloadTestQuetions itself starts the instruction download, passing this handler
			// on.
			case THEORY_DOWNLOAD_COMPLETE:
			
				  downloadTestQuetions(fc);
				
				break;

			case DOWNLOAD_INCOMPLETE:
				setRefreshActionButtonState(false);
				Toast.makeText(getApplicationContext(),
						"Test will be made available soon,Try Later.",
						Toast.LENGTH_LONG).show();

				break;
			// Final step of the theory chain: opens TheoryMainActivity for the stored fileName and
			// fc and finishes this activity, so it leaves the back stack. Unlike the MainActivity
			// intents, this one carries no USER_NO or test extra.
			case THEORYINSTRUCTION_DOWNLOAD_COMPLETE:
				setRefreshActionButtonState(false);
				Intent l = new Intent(TheoryPaperListActivity.this, TheoryMainActivity.class);
				l.putExtra("examClass", fileName);
				l.putExtra("filecode", fc);
				l.putExtra("practice", "0");
				l.putExtra("type", "Custom");
				l.putExtra("activeExam", activeExam);
				l.putExtra("activeTestId", activeTestId);

				l.putExtra("UserMobile", mobNoValue);
				l.putExtra("FirstName", FirstNameValue);
				l.putExtra("LastName", LastNameValue);
				l.putExtra("SchoolCode", schoolCodeValue);
				startActivity(l);
				finish();
			
			
				break;
			case THEORYINSTRUCTION_DOWNLOAD_INCOMPLETE:

				setRefreshActionButtonState(false);
				
				Toast.makeText(getApplicationContext(),"Try Again...",
						Toast.LENGTH_LONG).show();
				break;

			// Opens a file-based test only when the storage check passed and FileDetails reports a
			// size above zero for fileName; a size of zero or less does nothing and shows no
			// message.
			case 1:

				if (sdcardOk) {
					long filesize = fileDetails.fileSize(fileName);
					if (filesize > 0) {
						Log.i("HANNNNNNNNNNDDDDDD%%%%%%%%%", "true");
						Intent i = new Intent(TheoryPaperListActivity.this, MainActivity.class);
						i.putExtra("examClass", fileName);
						i.putExtra("filecode", fc);
						i.putExtra("practice", "0");
						i.putExtra("type", "Custom");
						i.putExtra("activeExam", activeExam);
						i.putExtra("activeTestId", activeTestId);

						i.putExtra("UserMobile", mobNoValue);
						i.putExtra("FirstName", FirstNameValue);
						i.putExtra("LastName", LastNameValue);
						i.putExtra("SchoolCode", schoolCodeValue);
						startActivity(i);
						finish();
					}
				} else {
					Toast.makeText(getApplicationContext(), "No Sdcard", Toast.LENGTH_SHORT).show();
				}
				break;

		}
	}
	};

	/**
	 * Menu item that carries the refresh spinner. onPrepareOptionsMenu points it at the settings
	 * item, and choosing refresh points it at the refresh item.
	 */
	private MenuItem optionsMenu;


	/**
	 * Reads the exam, class, user and type extras, builds the row list, and shows or hides the
	 * define-test button according to the TYPE extra.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		examName = (TextView) findViewById(R.id.classTextView);
		examList = findViewById(R.id.examListView);
		examList.setOnItemClickListener(this);
		// db must exist before getExamName below, which opens it when the group is 257.
		db = new DBAdapter(this.getApplicationContext());
		context=getApplicationContext();
		activity=this;
		classId = getIntent().getStringExtra("classId");
		activeExamGroup = getIntent().getStringExtra("activeExamGroup");
		refreshTestList = getIntent().getIntExtra("refreshTestList", 0);
		activeExam = getIntent().getStringExtra(ACTIVE_EXAM);
		activeTestId = getIntent().getIntExtra(ACTIVE_TEST_ID,0);
		quesPaperType = getIntent().getIntExtra("QuestionPaperType",
				FREE_TEST);
		questionPaperType = String.valueOf(quesPaperType);

		loginNumber = getIntent().getStringExtra("LoginNumber");
		this.type = getIntent().getStringExtra("TYPE");
		this.test = getIntent().getStringExtra("test");
		DQFlag = getIntent().getBooleanExtra("DQFlag", false);
		mobNoValue = getIntent().getStringExtra("UserMobile");
		FirstNameValue = getIntent().getStringExtra("FirstName");
		LastNameValue = getIntent().getStringExtra("LastName");
		schoolCodeValue = getIntent().getStringExtra("SchoolCode");
		ExamType = getIntent().getStringExtra("ExamType");
		// USER_NO starts as the stored social-welfare number; onItemClick replaces it with the
		// registered number for groups outside its list of six.
		SharedValues share=new SharedValues(getApplicationContext());  
         USER_NO = share.getSocialWelfareUserNo();
		String result = getExamName(activeExam, activeExamGroup, classId);
		examName.setText(result);
		fileDetails = new FileDetails();
		sdcardOk = fileDetails.checkSDCard();
		fileDetails.deleteDecFile();

		examList.setOnItemLongClickListener(this);
		fileDetail = new FileDetails();

		// The permission request is asynchronous, so the file scan below runs with whatever
		// storage access is already granted, and onRequestPermissionsResult does not rescan
		// afterwards.
		reqPermissionForReadAndWriteExternalStorage();

		// Without storage the rows keep the statuses already stored in the database.
		if (sdcardOk) {
			checkFileStatus();
		}

		// getFileList runs after checkFileStatus so this adapter receives the statuses just
		// written.
		custadapter = new CustomListAdapter(getApplicationContext(), 1,
				getFileList());
		examList.setAdapter(custadapter);
		// Counts this opening of the list toward the free-use limit that getFreeCount later reads.
		updateSharedPreference(activeExamGroup, activeExam, classId);

		Button btnDefineTest=findViewById(R.id.definetest_btn);
		btnDefineTest.setOnClickListener(this);
		// Create Test opens CreateTest, as on the other test lists of this layout.
		findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(TheoryPaperListActivity.this, CreateTest.class));
			}
		});
		// TYPE decides the button: only "2" shows it and titles the screen Custom Test, and "5"
		// titles it Model Test. A missing TYPE leaves type null, equals then throws, and the catch
		// keeps the button as the layout defines it.
		try {
		if(type.equals("1")){
			btnDefineTest.setVisibility(Button.GONE);
		}
		if(type.equals("2")){
			btnDefineTest.setVisibility(Button.VISIBLE);
			setTitle("Custom Test");
		}

		if(type.equals("3")){
			btnDefineTest.setVisibility(Button.GONE);
		}
		if (type.equals("4")){
			btnDefineTest.setVisibility(Button.GONE);
		}
		if(type.equals("5")){
			setTitle("Model Test");
			btnDefineTest.setVisibility(Button.GONE);
		}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * For a user whose licence-key user type is "1", raises the per-exam counter stored under
	 * activeExam by one, capped at 6. Example: stored "4" becomes "5", stored "6" stays "6". A
	 * null user type or a non-numeric stored count throws, and the empty catch leaves the counter
	 * unchanged.
	 */
	public void updateSharedPreference(String activeExamGroup, String activeExam, String classId)
	{
		try{
			String userTypeExam = checkUserInLicenceKey(activeExamGroup,activeExam,1,classId);
			if (userTypeExam.equals("1")) {

				SharedValues share=new SharedValues(this.getApplicationContext());
				String temp=share.getSharedPreferenceKeyCount(activeExam);
				int currentCount=Integer.parseInt(temp);
				if(currentCount<6){
					share.saveSharedPreference(activeExam, String.valueOf((currentCount+1)));

				}
			}
		} catch(Exception e){

		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.theory_paper_menu, menu);
		return true;

	}

	/**
	 * Fetches the theory questions for one file code through Retrofit and stores them. Retrofit
	 * delivers the callbacks on the main thread on Android, so the dialog and database work below
	 * run there.
	 */
	private void downloadTestQuetions(String fileCode){
		// Not cancelable, so no other row can be started while the request runs. The success
		// branch, any error code, no-data "107" and onFailure each dismiss it.
		final ProgressDialog mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setMessage("Please Wait..");
		mProgressDialog.show();

		apiInterface = APIClient.getClient().create(APIInterface.class);
		Call<DownloadtheoryQuestionResult> call3 = apiInterface.downloadtheoryQuestionCall(fileCode);
		call3.enqueue(new Callback<DownloadtheoryQuestionResult>() {
			@Override
			public void onResponse(Call<DownloadtheoryQuestionResult> call, Response<DownloadtheoryQuestionResult> response) {
				
				// Only the first element's Error and NoData fields choose the branch, so the list
				// must hold at least one element.
				List<DownloadtheoryQuestiontestResult> objQuestiontestResult = response.body().getDownloadtheoryQuestiontestResult();
				if (objQuestiontestResult.get(0).getError() == null && objQuestiontestResult.get(0).getNoData() == null) {

					// Questions are written and the shared db closed before the next step; the
					// instruction download then receives fileCode and the handler to continue the
					// chain.
					db.insertQuetionTable(objQuestiontestResult);
					db.close();
					setRefreshActionButtonState(false);
					mProgressDialog.dismiss();
					new DownloadTheoryTestInstructions(context,  activity,
							fileCode, handler).execute("");
					
				}
				else
				if (objQuestiontestResult.get(0).getError() != null) {

					mProgressDialog.dismiss();
					// Error "105" shows a toast; any other error code only closes the dialog.
					if (objQuestiontestResult.get(0).getError().equals("105")) {
						Toast.makeText(TheoryPaperListActivity.this,"Error",Toast.LENGTH_SHORT).show();}



				}
				else{
					if (objQuestiontestResult.get(0).getNoData() != null) {
						if (objQuestiontestResult.get(0).getNoData().equals("107")) {

							mProgressDialog.dismiss();
							Toast.makeText(TheoryPaperListActivity.this,"Answers for this Question paper not available",Toast.LENGTH_SHORT).show();}
					}
				}

			}

			@Override
			public void onFailure(Call<DownloadtheoryQuestionResult> call, Throwable t) {
				mProgressDialog.dismiss();
			}
		});
	}
	/**
	 * Queries rows for the active exam, class, paper type, login number and exam type, and turns
	 * each into a CustomList with name, status, table name and code. The shared list is cleared
	 * first, so every holder of it sees the new rows; an adapter built earlier on it is not
	 * notified here.
	 */
	private ArrayList<CustomList> getFileList() {
		DBAdapter db = new DBAdapter(this.getApplicationContext());
		db.open();
		customArrayObject.clear();
		Cursor clist = null;
		clist = db.getCustomListDetails(activeExam,classId, questionPaperType,loginNumber,ExamType);

		if (clist != null) {
			while (clist.moveToNext()) {

				CustomList customList = new CustomList();
				String fileName = clist.getString(clist.getColumnIndex("file_name"));

				String status = clist.getString(clist.getColumnIndex("file_status"));
				String tablename = clist.getString(clist.getColumnIndex("test_table_name"));
				String fc = clist.getString(clist.getColumnIndex("file_code"));

				customList.setFileName(fileName);
				customList.setFileStatus(status);
				customList.setFileTableName(tablename);
				customList.setFileCode(fc);
				customArrayObject.add(customList);
			}
		}

		clist.close();
		db.close();
		return customArrayObject;
	}

	/**
	 * While refreshing, replaces the stored item's action view with an indeterminate progress
	 * layout, and removes it afterwards. Until a menu has been prepared optionsMenu is null and
	 * the call does nothing.
	 */
	public void setRefreshActionButtonState(final boolean refreshing) {
		if (optionsMenu != null && optionsMenu != null) {
			if (refreshing) {

				MenuItemCompat.setActionView(optionsMenu,
						R.layout.actionbar_indeterminate_progress);
			} else {
				MenuItemCompat.setActionView(optionsMenu, null);
			}
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		super.onPrepareOptionsMenu(menu);
		// Runs each time the menu is prepared, so a later menu invalidation points optionsMenu
		// back at the settings item even after refresh selected the refresh item.
		optionsMenu = menu.findItem(R.id.action_settings);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i;
		int id = item.getItemId();
		switch (id) {
		case R.id.action_settings:

			i = new Intent(TheoryPaperListActivity.this, RegistrationActivity.class);
			startActivity(i);

			break;
		case R.id.help:

			i = new Intent(TheoryPaperListActivity.this, HelpActivity.class);
			startActivity(i);

			break;
		// The refresh item becomes the spinner target. quesPaperType picks the source: 1 and 2
		// fetch daily paper lists, 4 marks a model test, and 0 or any other value fetches the
		// normal test list. Every choice needs a mobile or Wi-Fi connection, else a toast is
		// shown.
		case R.id.action_refersh:
			optionsMenu = item;
			if (checkConnectivity()) {
				if (quesPaperType == 1) {

					downloadTestListDailyQuestion();

				} else if (quesPaperType == 2) {

					downloadGKTestListDailyQuestion();
				} else if (quesPaperType == 4) {
					model = true;
					downloadTestList();
				} else {
					downloadTestList();

				}
			}

			else {
				Toast.makeText(getApplicationContext(), "No Network",
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.action_feedback:

			i = new Intent(TheoryPaperListActivity.this, FeedbackActivity.class);
			startActivity(i);

			break;
	case	 R.id.action_test_settings:
		CustomDialog customDialog = new CustomDialog(TheoryPaperListActivity.this,getApplicationContext(),"");
			customDialog.testSetting(0);
	break;

		// Goes through onBackPressed, which also starts the database backup task.
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			break;

		}

		// The superclass is consulted for every item, including those already handled above.
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Sends the stored download data with index 1 replaced by a fixed number, and a second fixed
	 * number as the task's mobile argument. The database is closed before the task starts, since
	 * the returned array already holds the values.
	 */
	private void downloadTestListDailyQuestion() {
		setRefreshActionButtonState(true);
		String mobileNo = "9191919191";
		DBAdapter db = new DBAdapter(this.getApplicationContext());
		db.open();
		String[] data = db.getDataToDownloadTestList();
		db.close();
		data[1] = "9292929292";
		DownloadDailyQuestionPaperList dailyList = new DownloadDailyQuestionPaperList(
				this.getApplicationContext(), handler, mobileNo);
		dailyList.execute(data);
	}

	/**
	 * Decides how to open the clicked row. getStudents(fc) splits the path three ways: null and an
	 * empty string run the same checks with no restriction, while a non-empty string limits the
	 * test to the listed mobile numbers. Each path checks storage, local file presence, network,
	 * licence or passcode and the free count, then opens a test, starts a download or shows why
	 * not. Afterwards it records user details for the group in data[5] and closes the database.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DBAdapter db = null;
		try {
			// The position indexes customArrayObject, which must still be the list the adapter
			// shows.
			CustomList cl = customArrayObject.get(position);
			this.fileName = cl.getFileName();

			// Arguments for DownloadTest: stored values 0 and 1, the class id, the row's test
			// table name and its file code.
			String[] dataToDownload = new String[5];

			db = new DBAdapter(this.getApplicationContext());
			db.open();

			// The licence checks below take data[5] as the group id, data[3] as the exam id and
			// data[4] as the plainText argument.
			String[] data = db.getDataToDownloadTestList();
			dataToDownload[0] = data[0];
			dataToDownload[1] = data[1];
			dataToDownload[2] = classId;
			fc = cl.getFileCode();
			dataToDownload[3] = cl.getFileTableName();
			dataToDownload[4] = fc;


			// A pipe-separated list of mobile numbers for this file, or null or empty when none is
			// stored.
			String student = db.getStudents(fc);

			if (student == null) {

				if (sdcardOk) {
					if (checkFileDate(fc)) {
						// Without a local file this branch needs a connection before any check,
						// even when the theory tables are already in the database.
						if (!fileDetails.isFileAvailable(fileName)) {
							if (checkConnectivity()) {
								// stat starts from the licence check; when that does not give
								// "valid", the passcode check replaces it entirely.
								String stat =  checkTestForUserWithLicenceKey(
										data[5], data[3], fc, data[4]);


								if (!stat.equals("valid")) {
									stat = checkTestForUserWithPasscode(
											data[5], data[3], fc, data[4],classId);
								}

								Log.i("STAT", "g" + stat);
								// A user of type "1" counts as free while the counter raised by
								// updateSharedPreference is below 6 or equals 10. Example: count 5
								// sets "valid"; count 6 keeps the earlier stat.
								String userTypeExam = checkUserInLicenceKey(data[5],data[3],1,classId);
								if (userTypeExam.equals("1")) {
									int freeCount = getFreeCount();
									if (freeCount < 6 || freeCount==10) {
										stat = "valid";
									}

								}

								// An empty stat shows "Try again"; any other text that is not
								// "valid" opens the licence dialog.
								if (stat.length() > 0) {
									if (stat.equals("valid")) {
										// Group "96", taken from the intent's activeExamGroup
										// rather than data[5], also needs validateExamDate to pass
										// for the file code.
										if ("96".equals(activeExamGroup)) {
											if (db.validateExamDate(dataToDownload[4])) {
												// A theory paper opens directly only when its
												// heading, question and instruction rows are all in
												// the database; otherwise DownloadTheoryTestList
												// fetches them and the handler continues the chain.
												if(db.isTheoryPaper(fc)){

													if(db.isQuestionHeadingTestidAvailable(cl.getFileCode()) && db.isQuestionTestidAvailable(cl.getFileCode()) && db.isInstructionTestidAvailable(cl.getFileCode()) ){

														//Open Theory Test
														Intent l = new Intent(TheoryPaperListActivity.this, TheoryMainActivity.class);
														l.putExtra("examClass", this.fileName);
														l.putExtra("filecode", fc);
														l.putExtra("practice", "0");
														l.putExtra("type", "Custom");
														l.putExtra("activeExam", activeExam);
														l.putExtra("activeTestId", activeTestId);

														l.putExtra("UserMobile", mobNoValue);
														l.putExtra("FirstName", FirstNameValue);
														l.putExtra("LastName", LastNameValue);
														l.putExtra("SchoolCode", schoolCodeValue);

														startActivity(l);
													}else{
														//Download Test quetions Instructions List
														new DownloadTheoryTestList(getApplicationContext(),
																this, fc, handler)
																.execute( "");


													}

												}
												else{
													// Papers that are not theory papers go through
													// DownloadTest with dataToDownload, and its result
													// reaches the handler.
													new DownloadTest(
															getApplicationContext(),
															this, fileName, handler, questionPaperType)

															.execute(dataToDownload);
												}	}
											else {
												Toast.makeText(getApplicationContext(), "Not Valid date", Toast.LENGTH_LONG).show();
											}

										}else{
											if(db.isTheoryPaper(fc)){

												if(db.isQuestionHeadingTestidAvailable(cl.getFileCode()) && db.isQuestionTestidAvailable(cl.getFileCode()) && db.isInstructionTestidAvailable(cl.getFileCode()) ){
													//Open Theory Test
													Intent l = new Intent(TheoryPaperListActivity.this, TheoryMainActivity.class);
													l.putExtra("examClass", this.fileName);
													l.putExtra("filecode", fc);
													l.putExtra("practice", "0");
													l.putExtra("type", "Custom");
													l.putExtra("activeExam", activeExam);
													l.putExtra("activeTestId", activeTestId);

													l.putExtra("UserMobile", mobNoValue);
													l.putExtra("FirstName", FirstNameValue);
													l.putExtra("LastName", LastNameValue);
													l.putExtra("SchoolCode", schoolCodeValue);

													startActivity(l);}else{
													//Download Test quetions Instructions List
													new DownloadTheoryTestList(getApplicationContext(),
															this, fc, handler)
															.execute( "");

												}
											}else{
												new DownloadTest(
														getApplicationContext(),
														this, fileName, handler, questionPaperType)

														.execute(dataToDownload);}
										}


									} else {
										paidTestDialog();
									}
								} else {
									Toast.makeText(getApplicationContext(),
											"Try again", Toast.LENGTH_SHORT)
											.show();
								}
							} else {
								Toast.makeText(getApplicationContext(),
										"No Network", Toast.LENGTH_SHORT).show();
							}
						} else {

							// A file already on storage opens without a connection; a size of zero
							// or less ends the click with no message.
							long filesize = fileDetails.fileSize(cl.getFileName());
							if (filesize > 0) {

								String stat =  checkTestForUserWithLicenceKey(
										data[5], data[3], fc, data[4]);
								if (!stat.equals("valid")) {
									stat = checkTestForUserWithPasscode(
											data[5], data[3], fc, data[4],classId);

								}

								Log.i("STAT", "g" + stat);
								String userTypeExam = checkUserInLicenceKey(data[5],data[3],1,classId);
								if (userTypeExam.equals("1")) {
									int freeCount = getFreeCount();
									if (freeCount < 6 || freeCount==10) {
										stat = "valid";
									}

								}

								if (stat.length() > 0) {
									if (stat.equals("valid")) {

										// Files whose stored login is one of three fixed numbers
										// open at once with practice set to "1".
										String login = db.getFileLogin(fc);
										db.getRegistredMobile();
										if (login.equals("9999999999")
												|| login.equals("9292929292")
												|| login.equals("9393939393")) {
											Intent i = new Intent(
													TheoryPaperListActivity.this,
													MainActivity.class);
											i.putExtra("test", test);
											i.putExtra("practice", "1");
											i.putExtra("filecode", fc);
											i.putExtra("examClass",cl.getFileName());
											i.putExtra("type", "Custom");
											i.putExtra("activeTestId", activeTestId);

											i.putExtra(
													"USER_NO",
													USER_NO);
											i.putExtra("activeExam", activeExam);
											i.putExtra("UserMobile", mobNoValue);
											i.putExtra("FirstName",
													FirstNameValue);
											i.putExtra("LastName", LastNameValue);
											i.putExtra("SchoolCode",
													schoolCodeValue);
											startActivity(i);

										} else {
											// Otherwise a question paper type "4" with file status
											// 0 opens. getFileStatus takes fc as an int, so a
											// non-numeric file code ends the click through the
											// outer catch.
											String qptype = db.getQPType(fc);
											int TestStatus = db
													.getFileStatus(Integer
															.parseInt(fc));
											if (qptype.equals("4")
													&& TestStatus == 0) {
												Intent i = new Intent(
														TheoryPaperListActivity.this,
														MainActivity.class);
												i.putExtra("test", test);
												i.putExtra("practice", "1");
												i.putExtra("filecode", fc);
												i.putExtra("examClass",cl.getFileName());
												i.putExtra("type", "Custom");
												i.putExtra("activeTestId", activeTestId);

												i.putExtra(
														"USER_NO",
														USER_NO);

												i.putExtra("activeExam",
														activeExam);
												i.putExtra("UserMobile",
														mobNoValue);
												i.putExtra("FirstName",
														FirstNameValue);
												i.putExtra("LastName",
														LastNameValue);
												i.putExtra("SchoolCode",
														schoolCodeValue);
												startActivity(i);

											} else {
												/*
												 * Check for userType for
												 * freeUser
												 */
												String userType = db
														.getRegistredUserType();
												// A registered user of type "0" may open the file
												// only while its status is 0 and otherwise gets the
												// premium message; any other user type opens it.
												if (userType.equals("0")) {
													int testStatus = db
															.getFileStatus(Integer
																	.parseInt(fc));
													if (testStatus == 0) {
														Intent i = new Intent(
																TheoryPaperListActivity.this,
																MainActivity.class);
														i.putExtra("test", test);
														i.putExtra("practice",
																"1");
														i.putExtra("filecode",
																fc);
														i.putExtra("examClass",cl.getFileName());
														i.putExtra("type",
																"Custom");
														i.putExtra("activeTestId", activeTestId);

														i.putExtra(
																"USER_NO",
																USER_NO);
														i.putExtra("activeExam",
																activeExam);

														i.putExtra(
																"UserMobile",
																mobNoValue);
														i.putExtra("FirstName",
																FirstNameValue);

														i.putExtra("LastName",
																LastNameValue);
														i.putExtra("SchoolCode",
																schoolCodeValue);
														startActivity(i);
													} else {
														Toast.makeText(
																getApplicationContext(),
																"Get Premium Verion For More Attempt",
																Toast.LENGTH_LONG)
																.show();
													}
												} else {

													Intent i = new Intent(
															TheoryPaperListActivity.this,
															MainActivity.class);
													i.putExtra("test", test);
													i.putExtra("practice", "1");
													i.putExtra("filecode", fc);
													i.putExtra("examClass",cl.getFileName());
													i.putExtra("type", "Custom");
													i.putExtra("activeTestId", activeTestId);

													i.putExtra("USER_NO",
															USER_NO);
													i.putExtra("activeExam",
															activeExam);
													i.putExtra("UserMobile",
															mobNoValue);
													i.putExtra("FirstName",
															FirstNameValue);
													i.putExtra("LastName",
															LastNameValue);
													i.putExtra("SchoolCode",
															schoolCodeValue);
													startActivity(i);
												}
											}
										}

									} else {
										paidTestDialog();
									}
								} else {
									Toast.makeText(getApplicationContext(),
											"Try again", Toast.LENGTH_SHORT)
											.show();
								}
							}

						}

					} else {
						Toast.makeText(getApplicationContext(),
								"File will open on 15-03-2015",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "No Sdcard",
							Toast.LENGTH_SHORT).show();
				}

				// This bookkeeping runs after the branches whatever their outcome, including the
				// storage and network messages. For groups outside the six listed, USER_NO becomes
				// the registered user number; the listed groups keep the value read in onCreate.
				GetImeiClass getImeiClass=new GetImeiClass(getApplicationContext());
				String deviceId = getImeiClass.deviceId;
				if( !(data[5].equals("183") || data[5].equals("96") ||data[5].equals("141") || data[5].equals("142") || data[5].equals("1430") ||
						data[5].equals("177"))  )
				{
					USER_NO=db.getRegistredUserNo();
				}

				//Updates User Details for All Different Exams
				if(data[5].equals("183"))
					db.updateUserSocial(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				if(data[5].equals("96"))
					db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				if(data[5].equals("141") || data[5].equals("142"))
					db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				if(data[5].equals("1430"))
					db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				if(data[5].equals("177"))
					db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				db.close();

			}

			// A non-empty list is split on a literal pipe. Pattern.quote is needed because a bare
			// "|" is an empty regex alternation and would split between every character. Example:
			// "111|222" gives [111, 222].
			if (!student.equals("")) {
				String[] students = student.split(Pattern.quote("|"));
				ArrayList<String> studentList = new ArrayList<String>();
				Boolean stdntExist = false;

				String registeredMobNo = db
						.getRegistredMobile();

				for (int k = 0; k < students.length; k++) {
					studentList.add(students[k]);

				}

				// Exact string comparison with the registered mobile, so a number stored with
				// spaces or a prefix does not match.
				for (String mob : studentList) {
					if (mob.equals(registeredMobNo)) {
						stdntExist = true;

					}

				}

				// A listed student runs the same checks as the unrestricted path; an unlisted one
				// only gets the not-available toast.
				if (stdntExist) {


					Log.i("STR 5", "STR_5 " + data[5]);

					if (sdcardOk) {
						if (checkFileDate(fc)) {
							if (!fileDetails.isFileAvailable(fileName)) {
								if (checkConnectivity()) {
									String stat =  checkTestForUserWithLicenceKey(
											data[5], data[3], fc, data[4]);

									if (!stat.equals("valid")) {
										stat = checkTestForUserWithPasscode(
												data[5], data[3], fc, data[4],classId);
									}

									Log.i("STAT", "g" + stat);
									String userTypeExam = checkUserInLicenceKey(data[5],data[3],1,classId);
									if (userTypeExam.equals("1")) {
										int freeCount = getFreeCount();

										if (freeCount < 6 || freeCount==10 ) {
											stat = "valid";
										}

									}

									if (stat.length() > 0) {
										if (stat.equals("valid")) {
											if ("96".equals(activeExamGroup)) {
												if (db.validateExamDate(dataToDownload[4])) {
													if(db.isTheoryPaper(fc)){

														if(db.isQuestionHeadingTestidAvailable(cl.getFileCode()) && db.isQuestionTestidAvailable(cl.getFileCode()) && db.isInstructionTestidAvailable(cl.getFileCode()) ){

															//Open Theory Test
															Intent l = new Intent(TheoryPaperListActivity.this, TheoryMainActivity.class);
															l.putExtra("examClass", this.fileName);
															l.putExtra("filecode", fc);
															l.putExtra("practice", "0");
															l.putExtra("type", "Custom");
															l.putExtra("activeExam", activeExam);
															l.putExtra("activeTestId", activeTestId);

															l.putExtra("UserMobile", mobNoValue);
															l.putExtra("FirstName", FirstNameValue);
															l.putExtra("LastName", LastNameValue);
															l.putExtra("SchoolCode", schoolCodeValue);

															startActivity(l);
														}else{
															//Download Test quetions Instructions List
															new DownloadTheoryTestList(getApplicationContext(),
																	this, fc, handler)
																	.execute( "");


														}

													}
													else{
														new DownloadTest(
																getApplicationContext(),
																this, fileName, handler, questionPaperType)

																.execute(dataToDownload);
													}		}
												else {
													Toast.makeText(getApplicationContext(), "Not Valid date", Toast.LENGTH_LONG).show();
												}

											}else{
												if(db.isTheoryPaper(fc)){

													if(db.isQuestionHeadingTestidAvailable(cl.getFileCode()) && db.isQuestionTestidAvailable(cl.getFileCode()) && db.isInstructionTestidAvailable(cl.getFileCode()) ){
														//Open Theory Test
														Intent l = new Intent(TheoryPaperListActivity.this, TheoryMainActivity.class);
														l.putExtra("examClass", this.fileName);
														l.putExtra("filecode", fc);
														l.putExtra("practice", "0");
														l.putExtra("type", "Custom");
														l.putExtra("activeExam", activeExam);
														l.putExtra("activeTestId", activeTestId);

														l.putExtra("UserMobile", mobNoValue);
														l.putExtra("FirstName", FirstNameValue);
														l.putExtra("LastName", LastNameValue);
														l.putExtra("SchoolCode", schoolCodeValue);

														startActivity(l);}else{
														//Download Test quetions Instructions List
														new DownloadTheoryTestList(getApplicationContext(),
																this, fc, handler)
																.execute( "");


													}
												}else{
													new DownloadTest(
															getApplicationContext(),
															this, fileName, handler, questionPaperType)

															.execute(dataToDownload);	}
											}


										} else {
											paidTestDialog();
										}
									} else {
										Toast.makeText(getApplicationContext(),
												"Try again", Toast.LENGTH_SHORT)
												.show();
									}
								} else {
									Toast.makeText(getApplicationContext(),
											"No Network", Toast.LENGTH_SHORT)
											.show();
								}
							} else {

								long filesize = fileDetails.fileSize(
										cl.getFileName());
								if (filesize > 0) {

									String stat =  checkTestForUserWithLicenceKey(
											data[5], data[3], fc, data[4]);
									if (!stat.equals("valid")) {
										stat = checkTestForUserWithPasscode(
												data[5], data[3], fc, data[4],classId);
									}

									Log.i("STAT", "g" + stat);
									String userTypeExam = checkUserInLicenceKey(data[5],data[3],1,classId);
									if (userTypeExam.equals("1")) {
										int freeCount = getFreeCount();
										if (freeCount < 6 || freeCount==10) {
											stat = "valid";
										}

									}

									if (stat.length() > 0) {
										if (stat.equals("valid")) {

											String login = db.getFileLogin(fc);
											db.getRegistredMobile();
											if (login.equals("9999999999")
													|| login.equals("9292929292")
													|| login.equals("9393939393")) {
												Intent i = new Intent(
														TheoryPaperListActivity.this,
														MainActivity.class);
												i.putExtra("test", test);
												i.putExtra("practice", "1");
												i.putExtra("filecode", fc);
												i.putExtra("examClass",cl.getFileName());
												i.putExtra("type", "Custom");
												i.putExtra("activeTestId", activeTestId);

												i.putExtra(
														"USER_NO",
														USER_NO);
												i.putExtra("activeExam",
														activeExam);
												i.putExtra("UserMobile",
														mobNoValue);
												i.putExtra("FirstName",
														FirstNameValue);
												i.putExtra("LastName",
														LastNameValue);
												i.putExtra("SchoolCode",
														schoolCodeValue);
												startActivity(i);

											} else {
												String qptype = db.getQPType(fc);
												int TestStatus = db
														.getFileStatus(Integer
																.parseInt(fc));
												if (qptype.equals("4")
														&& TestStatus == 0) {
													Intent i = new Intent(
															TheoryPaperListActivity.this,
															MainActivity.class);
													i.putExtra("test", test);
													i.putExtra("practice", "1");
													i.putExtra("filecode", fc);
													i.putExtra("examClass",cl.getFileName());
													i.putExtra("type", "Custom");
													i.putExtra("activeTestId", activeTestId);

													i.putExtra(
															"USER_NO",
															USER_NO);

													i.putExtra("activeExam",
															activeExam);
													i.putExtra("UserMobile",
															mobNoValue);
													i.putExtra("FirstName",
															FirstNameValue);
													i.putExtra("LastName",
															LastNameValue);
													i.putExtra("SchoolCode",
															schoolCodeValue);
													startActivity(i);

												} else {
													/*
													 * Check for userType for
													 * freeUser
													 */
													String userType = db
															.getRegistredUserType();
													if (userType.equals("0")) {
														int testStatus = db
																.getFileStatus(Integer
																		.parseInt(fc));
														if (testStatus == 0) {
															Intent i = new Intent(
																	TheoryPaperListActivity.this,
																	MainActivity.class);
															i.putExtra("test", test);
															i.putExtra("practice",
																	"1");
															i.putExtra("filecode",
																	fc);
															i.putExtra("examClass",cl.getFileName());
															i.putExtra("type",
																	"Custom");
															i.putExtra("activeTestId", activeTestId);

															i.putExtra(
																	"USER_NO",
																	USER_NO);
															i.putExtra("activeExam",
																	activeExam);

															i.putExtra(
																	"UserMobile",
																	mobNoValue);
															i.putExtra("FirstName",
																	FirstNameValue);

															i.putExtra("LastName",
																	LastNameValue);
															i.putExtra("SchoolCode",
																	schoolCodeValue);
															startActivity(i);
														} else {
															Toast.makeText(
																	getApplicationContext(),
																	"Get Premium Verion For More Attempt",
																	Toast.LENGTH_LONG)
																	.show();
														}
													} else {

														Intent i = new Intent(
																TheoryPaperListActivity.this,
																MainActivity.class);
														i.putExtra("test", test);
														i.putExtra("practice", "1");
														i.putExtra("filecode", fc);
														i.putExtra("examClass",cl.getFileName());
														i.putExtra("type", "Custom");
														i.putExtra("activeTestId", activeTestId);

														i.putExtra("USER_NO",
																USER_NO);
														i.putExtra("activeExam",
																activeExam);
														i.putExtra("UserMobile",
																mobNoValue);
														i.putExtra("FirstName",
																FirstNameValue);
														i.putExtra("LastName",
																LastNameValue);
														i.putExtra("SchoolCode",
																schoolCodeValue);
														startActivity(i);
													}
												}
											}

										} else {
											paidTestDialog();
										}
									} else {
										Toast.makeText(getApplicationContext(),
												"Try again", Toast.LENGTH_SHORT)
												.show();
									}
								}

							}

						} else {
							Toast.makeText(getApplicationContext(),
									"File will open on 15-03-2015",
									Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "No Sdcard",
								Toast.LENGTH_SHORT).show();
					}

					GetImeiClass getImeiClass=new GetImeiClass(getApplicationContext());
					String deviceId = getImeiClass.deviceId;
					if( !(data[5].equals("183") || data[5].equals("96") ||data[5].equals("141") || data[5].equals("142") || data[5].equals("1430") ||
							data[5].equals("177"))  )
					{
						USER_NO=db.getRegistredUserNo();
					}

					//Updates User Details for All Different Exams
					if(data[5].equals("183"))
						db.updateUserSocial(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

					if(data[5].equals("96"))
						db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

					if(data[5].equals("141") || data[5].equals("142"))
						db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

					if(data[5].equals("1430"))
						db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

					if(data[5].equals("177"))
						db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

					db.close();
				} else {

					Toast.makeText(getApplicationContext(),
							"This Test is Not Available for you....", Toast.LENGTH_LONG)
							.show();
				}

			} else {

				Log.i("STR 5", "STR_5 " + data[5]);

				if (sdcardOk) {
					if (checkFileDate(fc)) {
						if (!fileDetails.isFileAvailable(fileName)) {
							if (checkConnectivity()) {
								String stat =  checkTestForUserWithLicenceKey(
										data[5], data[3], fc, data[4]);

								if (!stat.equals("valid")) {
									stat = checkTestForUserWithPasscode(
											data[5], data[3], fc, data[4],classId);
								}

								Log.i("STAT", "g" + stat);
								String userTypeExam = checkUserInLicenceKey(data[5],data[3],1,classId);
								if (userTypeExam.equals("1")) {
									int freeCount = getFreeCount();
									if (freeCount < 6 || freeCount==10) {
										stat = "valid";
									}

								}

								if (stat.length() > 0) {
									if (stat.equals("valid")) {
										if ("96".equals(activeExamGroup)) {
											if (db.validateExamDate(dataToDownload[4])) {
												if(db.isTheoryPaper(fc)){

													if(db.isQuestionHeadingTestidAvailable(cl.getFileCode()) && db.isQuestionTestidAvailable(cl.getFileCode()) && db.isInstructionTestidAvailable(cl.getFileCode()) ){

														//Open Theory Test
														Intent l = new Intent(TheoryPaperListActivity.this, TheoryMainActivity.class);
														l.putExtra("examClass", this.fileName);
														l.putExtra("filecode", fc);
														l.putExtra("practice", "0");
														l.putExtra("type", "Custom");
														l.putExtra("activeExam", activeExam);
														l.putExtra("activeTestId", activeTestId);

														l.putExtra("UserMobile", mobNoValue);
														l.putExtra("FirstName", FirstNameValue);
														l.putExtra("LastName", LastNameValue);
														l.putExtra("SchoolCode", schoolCodeValue);

														startActivity(l);
													}else{
														//Download Test quetions Instructions List
														new DownloadTheoryTestList(getApplicationContext(),
																this, fc, handler)
																.execute( "");

													}

												}
												else{
													new DownloadTest(
															getApplicationContext(),
															this, fileName, handler, questionPaperType)

															.execute(dataToDownload);
												}	}
											else {
												Toast.makeText(getApplicationContext(), "Not Valid date", Toast.LENGTH_LONG).show();
											}

										}else{
											if(db.isTheoryPaper(fc)){

												if(db.isQuestionHeadingTestidAvailable(cl.getFileCode()) && db.isQuestionTestidAvailable(cl.getFileCode()) && db.isInstructionTestidAvailable(cl.getFileCode()) ){
													//Open Theory Test
													Intent l = new Intent(TheoryPaperListActivity.this, TheoryMainActivity.class);
													l.putExtra("examClass", this.fileName);
													l.putExtra("filecode", fc);
													l.putExtra("practice", "0");
													l.putExtra("type", "Custom");
													l.putExtra("activeExam", activeExam);
													l.putExtra("activeTestId", activeTestId);

													l.putExtra("UserMobile", mobNoValue);
													l.putExtra("FirstName", FirstNameValue);
													l.putExtra("LastName", LastNameValue);
													l.putExtra("SchoolCode", schoolCodeValue);

													startActivity(l);}else{
													//Download Test quetions Instructions List
													new DownloadTheoryTestList(getApplicationContext(),
															this, fc, handler)
															.execute( "");

												}
											}else{
												new DownloadTest(
														getApplicationContext(),
														this, fileName, handler, questionPaperType)

														.execute(dataToDownload);}
										}


									} else {
										paidTestDialog();
									}
								} else {
									Toast.makeText(getApplicationContext(),
											"Try again", Toast.LENGTH_SHORT)
											.show();
								}
							} else {
								Toast.makeText(getApplicationContext(),
										"No Network", Toast.LENGTH_SHORT).show();
							}
						} else {

							long filesize = fileDetails.fileSize(cl.getFileName());
							if (filesize > 0) {

								String stat =  checkTestForUserWithLicenceKey(
										data[5], data[3], fc, data[4]);
								if (!stat.equals("valid")) {
									stat = checkTestForUserWithPasscode(
											data[5], data[3], fc, data[4],classId);

								}

								Log.i("STAT", "g" + stat);
								String userTypeExam = checkUserInLicenceKey(data[5],data[3],1,classId);
								if (userTypeExam.equals("1")) {
									int freeCount = getFreeCount();
									if (freeCount < 6 || freeCount==10) {
										stat = "valid";
									}

								}

								if (stat.length() > 0) {
									if (stat.equals("valid")) {

										String login = db.getFileLogin(fc);
										db.getRegistredMobile();
										if (login.equals("9999999999")
												|| login.equals("9292929292")
												|| login.equals("9393939393")) {
											Intent i = new Intent(
													TheoryPaperListActivity.this,
													MainActivity.class);
											i.putExtra("test", test);
											i.putExtra("practice", "1");
											i.putExtra("filecode", fc);
											i.putExtra("examClass",cl.getFileName());
											i.putExtra("type", "Custom");
											i.putExtra("activeTestId", activeTestId);

											i.putExtra(
													"USER_NO",
													USER_NO);
											i.putExtra("activeExam", activeExam);
											i.putExtra("UserMobile", mobNoValue);
											i.putExtra("FirstName",
													FirstNameValue);
											i.putExtra("LastName", LastNameValue);
											i.putExtra("SchoolCode",
													schoolCodeValue);
											startActivity(i);

										} else {
											String qptype = db.getQPType(fc);
											int TestStatus = db
													.getFileStatus(Integer
															.parseInt(fc));
											if (qptype.equals("4")
													&& TestStatus == 0) {
												Intent i = new Intent(
														TheoryPaperListActivity.this,
														MainActivity.class);
												i.putExtra("test", test);
												i.putExtra("practice", "1");
												i.putExtra("filecode", fc);
												i.putExtra("examClass",cl.getFileName());
												i.putExtra("type", "Custom");
												i.putExtra("activeTestId", activeTestId);

												i.putExtra(
														"USER_NO",
														USER_NO);

												i.putExtra("activeExam",
														activeExam);
												i.putExtra("UserMobile",
														mobNoValue);
												i.putExtra("FirstName",
														FirstNameValue);
												i.putExtra("LastName",
														LastNameValue);
												i.putExtra("SchoolCode",
														schoolCodeValue);
												startActivity(i);

											} else {
												/*
												 * Check for userType for
												 * freeUser
												 */
												String userType = db
														.getRegistredUserType();
												if (userType.equals("0")) {
													int testStatus = db
															.getFileStatus(Integer
																	.parseInt(fc));
													if (testStatus == 0) {
														Intent i = new Intent(
																TheoryPaperListActivity.this,
																MainActivity.class);
														i.putExtra("test", test);
														i.putExtra("practice",
																"1");
														i.putExtra("filecode",
																fc);
														i.putExtra("examClass",cl.getFileName());
														i.putExtra("type",
																"Custom");
														i.putExtra("activeTestId", activeTestId);

														i.putExtra(
																"USER_NO",
																USER_NO);
														i.putExtra("activeExam",
																activeExam);

														i.putExtra(
																"UserMobile",
																mobNoValue);
														i.putExtra("FirstName",
																FirstNameValue);

														i.putExtra("LastName",
																LastNameValue);
														i.putExtra("SchoolCode",
																schoolCodeValue);
														startActivity(i);
													} else {
														Toast.makeText(
																getApplicationContext(),
																"Get Premium Verion For More Attempt",
																Toast.LENGTH_LONG)
																.show();
													}
												} else {

													Intent i = new Intent(
															TheoryPaperListActivity.this,
															MainActivity.class);
													i.putExtra("test", test);
													i.putExtra("practice", "1");
													i.putExtra("filecode", fc);
													i.putExtra("examClass",cl.getFileName());
													i.putExtra("type", "Custom");
													i.putExtra("activeTestId", activeTestId);

													i.putExtra("USER_NO",
															USER_NO);
													i.putExtra("activeExam",
															activeExam);
													i.putExtra("UserMobile",
															mobNoValue);
													i.putExtra("FirstName",
															FirstNameValue);
													i.putExtra("LastName",
															LastNameValue);
													i.putExtra("SchoolCode",
															schoolCodeValue);
													startActivity(i);
												}
											}
										}

									} else {
										paidTestDialog();
									}
								} else {
									Toast.makeText(getApplicationContext(),
											"Try again", Toast.LENGTH_SHORT)
											.show();
								}
							}

						}

					} else {
						Toast.makeText(getApplicationContext(),
								"File will open on 15-03-2015",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "No Sdcard",
							Toast.LENGTH_SHORT).show();
				}

				GetImeiClass getImeiClass=new GetImeiClass(getApplicationContext());
				String deviceId = getImeiClass.deviceId;
				if( !(data[5].equals("183") || data[5].equals("96") ||data[5].equals("141") || data[5].equals("142") || data[5].equals("1430") ||
						data[5].equals("177"))  )
				{
					USER_NO=db.getRegistredUserNo();
				}

				//Updates User Details for All Different Exams
				if(data[5].equals("183"))
					db.updateUserSocial(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				if(data[5].equals("96"))
					db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				if(data[5].equals("141") || data[5].equals("142"))
					db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				if(data[5].equals("1430"))
					db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				if(data[5].equals("177"))
					db.updateAllExamUserDetails(USER_NO,data[3],data[5],fc, deviceId,getTime(),getTime());

				db.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (db != null) {
				db.close();
			}
		}

	}


	/**
	 * Every file is currently treated as open, whatever its code.
	 */
	private boolean checkFileDate(String fc) {

		if (fc.equals("666") || fc.equals("667") || fc.equals("668")
				|| fc.equals("618") || fc.equals("630") || fc.equals("572")
				|| fc.equals("474") || fc.equals("466") || fc.equals("696")
				|| fc.equals("708") || fc.equals("508") || fc.equals("532")
            || fc.equals("730")||fc.equals("731")|| fc.equals("732")) {
			return true;
		}

		return true;

	}

	/**
	 * Formats the current date as a four-digit year, month and day joined by hyphens, using the
	 * default locale and time zone.
	 */
	private String getSysDate() {

		Date date = new Date();
		String strDateFormat = "yyyy-MM-dd";

		SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);

		return sdf.format(date);

	}

	/**
	 * Looks up the user type stored with the licence key; null if the lookup fails.
	 */
	private String checkUserInLicenceKey(String examGroup, String activeExam,
			int type, String classid) {

		String userType = null;
		DBAdapter db = null;
		try {
			db = new DBAdapter(getApplicationContext());
			db.open();

			// type is passed through unchanged; every caller in this class passes 1.
			userType = db.getUserTypeFromLicenceKey(examGroup, activeExam,
					type,classid);

		} catch (Exception e) {
			e.printStackTrace();
		}

		db.close();
		return userType;
	}

	/**
	 * Refreshes the normal or model test list. strParam stays in a field because handler case
	 * DOWNLOAD_COMPLETE passes the same array to DownloadTestDetailsNew. Index 1 becomes the login
	 * number from the intent, or a fixed number once model is set.
	 */
	private void downloadTestList() {
		setRefreshActionButtonState(true);
		DBAdapter db = new DBAdapter(this.getApplicationContext());
		db.open();
		strParam = db.getDataToDownloadTestList();
		db.close();
		strParam[1] = loginNumber;
		if (model) {
			strParam[1] = "9393939393";
		}
		DownloadTestListNew testList = new DownloadTestListNew(
				this.getApplicationContext(), TheoryPaperListActivity.this, handler,ExamType);
		testList.execute(strParam);

	}



	/**
	 * Returns "valid" when the licence details allow the test, otherwise a message for the user.
	 */
	private String checkTestForUserWithLicenceKey(String GroupId, String ExamId,
			String examCode, String plainText) {

		String hasKey = null;
		String[] str = null;
		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();
		try {
			str = db.getTestIdAndLicenceDetails(GroupId, ExamId, plainText,classId);
			// A null str[1] means no licence details and goes to the test-type branch at the end.
			if(str[1]!=null){

			String testLevel = null;
			// testLevel becomes "1" whenever the array has any element, so a str[2] of "1", "2" or
			// "3" gives "valid" and any other value gives the Premium message.
			if (str.length > 0) {
				testLevel = "1";
			}

			if (testLevel.equals("0")) {
				hasKey = "valid";
			} else {
				if (testLevel.equals("1")) {
					if (str[2].equals("1") || str[2].equals("2")
							|| str[2].equals("3")) {
						hasKey = "valid";
					}

				} else if (testLevel.equals("2")) {
					if (str[2].equals("2") || str[2].equals("3")) {
						hasKey = "valid";
					}

				} else if (testLevel.equals("3")) {
					if (str[2].equals("3")) {
						hasKey = "valid";
					}

				}

			}
			if (hasKey == null) {
				if (testLevel.equals("1")) {
					hasKey = "Sorry,this test is for Premium user, please go for Premium user";

				} else if (testLevel.equals("2")) {
					hasKey = "Sorry,this test is for Gold user, please go for Gold user";

				} else if (testLevel.equals("3")) {
					hasKey = "Sorry,this test is for Platinum user, please go for Platinum user";

				} else if (testLevel.equals("4")) {
					hasKey = "Sorry,this test is for Premium user, please go for Premium user";

				}

			}
			// A valid result is still overridden when str[3] is null and str[2] is "1". Example:
			// str = [t, k, "1", null] returns the expiry message.
			if ((str[3] == null && str[2].equals("1") && !testLevel.equals("0"))) {
				hasKey = "Please get valid licence key, temporary version is expired ";

			}

			}else{
				// Without licence details only tests of type 0 or 4 are valid; any other type
				// returns the licence message. An exception before this point returns hasKey as
				// set so far, which may be null.
				long testtype=db.getTypeOfTest(examCode);
				   if(testtype==0 || testtype==4){
			    	hasKey="valid";}
				   else{
					   hasKey="Please get valid licence key";
				   }
			}
			db.close();
		} catch (Exception e) {

		}

		return hasKey;

	}

	/**
	 * Returns "valid" when the test type fits the passcode details, otherwise a message for the user.
	 */
	private String checkTestForUserWithPasscode(String GroupId, String ExamId,
			String examCode, String plainText,String classId) {

		// Starts as "valid", so a missing licence with a test of type 0 passes unchanged.
		String hasKey = "valid";
		String[] str = null;
		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();

		str = db.getTestIdAndLicenceDetails(GroupId, ExamId, plainText,classId);
		String licence = str[1];


		if(licence!=null){

		String testType = null;
		if (str.length > 0) {
			// testType comes from getTestType with str[0] and examCode. Type "0" is valid; "1"
			// needs str[2] of "1" or "3"; "2" needs "2" or "3"; "3" needs "3"; "4" sets the
			// Premium message; any other type fails.
			testType =  db.getTestType(str[0], examCode);
		}

		if (testType.equals("0")) {
			hasKey = "valid";
		} else {
			if (testType.equals("1")) {
				if (!str[2].equals("1") && !str[2].equals("3")) {
					hasKey = null;
				}

			} else if (testType.equals("2")) {
				if (!str[2].equals("2") && !str[2].equals("3")) {
					hasKey = null;
				}

			} else if (testType.equals("3")) {
				if (!str[2].equals("3")) {
					hasKey = null;
				}

			} else if (testType.equals("4")) {
				hasKey = "Sorry,this test is for Premium user, please go for Premium user";

			}else {
				hasKey = null;

			}}
		// A failing type of 1 to 3 gets its matching message. Example: testType "2" with str[2]
		// "1" returns the Gold message, while a failing type outside 1 to 3 keeps null unless the
		// expiry rule below applies.
		if (hasKey == null) {
			if (testType.equals("1")) {
				hasKey = "Sorry,this test is for Premium user, please go for Premium user";

			} else if (testType.equals("2")) {
				hasKey = "Sorry,this test is for Gold user, please go for Gold user";

			} else if (testType.equals("3")) {
				hasKey = "Sorry,this test is for Platinum user, please go for Platinum user";

			}

		}
		if ((str[3] == null && str[2].equals("1") && !testType.equals("0"))) {
			hasKey = "Please get valid licence key, temporary version is expired ";

		}


	}
	else{
		// Without licence details any test type other than 0 returns the licence message. Type 4
		// without a licence never reaches here from onItemClick, because the licence check already
		// returned "valid" for it.
		long testtype =  db.getTypeOfTest(examCode);
		if(testtype != 0){

			hasKey="Please get valid licence key";
		}

	}
		db.close();
		return hasKey;

	}

	/**
	 * Maps an exam code to its display name: the group id picks a pair of parallel string arrays,
	 * and the name is the key at the position of examCode in the values. Example: values [a, b]
	 * with keys [A, B] and code "b" give "B". A group id that does not parse stays 0 and matches
	 * no branch, and examCode must be present in the chosen values.
	 */
	public String getExamName(String examCode, String examGroupKey,
			String classId) {

		String val = null;
		ArrayList<String> keyList = null;
		ArrayList<String> valueList = null;
		int DgrpId = 0;

		try {
			DgrpId = Integer.parseInt(examGroupKey);
		} catch (Exception e) {
			e.printStackTrace();

		}

		if (DgrpId == 135 || DgrpId == 136 || DgrpId == 137) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.zero_to_tenth_exam_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.zero_to_tenth_exam_value)));

		} else if (DgrpId == 96) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Schorships_exam_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Schorships_exam_value)));

		} else if (DgrpId == 141) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Engineering_Entrance_exam_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Engineering_Entrance_exam_value)));

		} else if (DgrpId == 142) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Medical_Entrance_exam_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Medical_Entrance_exam_value)));

		} else if (DgrpId == 143) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.MahaTet_Exam_exam_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.MahaTet_Exam_exam_value)));

		} else if (DgrpId == 144) {

			keyList = new ArrayList<String>(
					Arrays.asList(this
							.getApplicationContext()
							.getResources()
							.getStringArray(R.array.Computer_Courses_Exam_exam_key)));
			valueList = new ArrayList<String>(
					Arrays.asList(this
							.getApplicationContext()
							.getResources()
							.getStringArray(R.array.Computer_Courses_Exam_exam_value)));

		} else if (DgrpId == 1430) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Compitative_exams_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Compitative_exams_value)));

		} else if (DgrpId == 177) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Skill_Test_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Skill_Test_value)));

		} else if (DgrpId == 178) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Teacher_Training_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Teacher_Training_value)));

		}else if (DgrpId == 183) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Social_Welfare_courses_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Social_Welfare_courses_value)));

		} else if (DgrpId == 110) {

			keyList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Computer_Courses_key)));
			valueList = new ArrayList<String>(Arrays.asList(this
					.getApplicationContext().getResources()
					.getStringArray(R.array.Computer_Courses_value)));

		}
			else if (DgrpId == 231) {

		keyList = new ArrayList<String>(Arrays.asList(this
				.getApplicationContext().getResources()
				.getStringArray(R.array.BE_CSE_key)));
		valueList = new ArrayList<String>(Arrays.asList(this
				.getApplicationContext().getResources()
				.getStringArray(R.array.BE_CSE_value)));

		}

		else if (DgrpId == 232) {

		keyList = new ArrayList<String>(Arrays.asList(this
				.getApplicationContext().getResources()
				.getStringArray(R.array.BE_MECHANICAL_key)));
		valueList = new ArrayList<String>(Arrays.asList(this
				.getApplicationContext().getResources()
				.getStringArray(R.array.BE_MECHANICAL_value)));

		}

		else if (DgrpId == 233) {

		keyList = new ArrayList<String>(Arrays.asList(this
				.getApplicationContext().getResources()
				.getStringArray(R.array.BE_ETC_key)));
		valueList = new ArrayList<String>(Arrays.asList(this
				.getApplicationContext().getResources()
				.getStringArray(R.array.BE_ETC_value)));

		} else if (DgrpId == 257) {

			// Group 257 opens the shared db to read the configured exam list and its names.
			db.open();
			ArrayList<String> dynamicList = db.getDynamicExam();
			// With no stored list the full resource arrays are used unchanged.
			if (dynamicList.size() == 0) {
				keyList = new ArrayList<String>(Arrays.asList(this
						.getApplicationContext().getResources()
						.getStringArray(R.array.Group_Of_Exam1_key)));
				valueList = new ArrayList<String>(Arrays.asList(this
						.getApplicationContext().getResources()
						.getStringArray(R.array.Group_Of_Exam1_value)));
			} else {
				ArrayList<String> tempKeyList = new ArrayList<String>(
						Arrays.asList(this.getApplicationContext()
								.getResources()
								.getStringArray(R.array.Group_Of_Exam1_key)));
				ArrayList<String> tempValueList = new ArrayList<String>(
						Arrays.asList(this.getApplicationContext()
								.getResources()
								.getStringArray(R.array.Group_Of_Exam1_value)));

				// Keeps only the stored values named by the database list, in the database list's
				// order. A database list [b, a] over values [a, b, c] gives [b, a]. Each kept value
				// keeps its own name from getDynamicExamNameList.
				valueList = new ArrayList<String>();
				ArrayList<Integer> indexList = new ArrayList<Integer>();
				ArrayList<String> dynamicNames = db.getDynamicExamNameList();
				keyList = new ArrayList<String>();
				for (int d = 0; d < dynamicList.size(); d++) {
					String ld = dynamicList.get(d);
					if (tempValueList.contains(ld)) {
						indexList.add(tempValueList.indexOf(ld));
						keyList.add(dynamicNames.get(d));
					}
				}

				for (Integer in : indexList) {
					valueList.add(tempValueList.get(in.intValue()));
				}
			}
		}

		val = keyList.get(valueList.indexOf(examCode));

		return val;

	}

	/**
	 * True unless both the mobile and the Wi-Fi entries are missing or disconnected. Example: no
	 * mobile network and a connected Wi-Fi give true; other network types are not consulted.
	 */
	public boolean checkConnectivity() {

		boolean enabled = true;

		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (((networkInfo != null) && (!networkInfo.isConnected()))
				|| (networkInfo == null)) {
			networkInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (((networkInfo != null) && (!networkInfo.isConnected()))
					|| (networkInfo == null)) {

				enabled = false;

			}
		}

		return enabled;

	}

	/**
	 * Marks each row available when a file named after the row plus ".xml.enc" is in
	 * eZeeData/eZeeExam on external storage, otherwise not available. Example: row "Algebra1"
	 * matches "Algebra1.xml.enc". The rows come from getFileList, so customArrayObject is refilled
	 * as a side effect and still holds the statuses read before these updates.
	 */
	private void checkFileStatus() {

		try {

			DBAdapter db = new DBAdapter(this.getApplicationContext());
			db.open();

			File c = new File(Environment.getExternalStorageDirectory()
					+ "/eZeeData/eZeeExam");

			// listFiles returns null when the folder is missing or unreadable; then no file is
			// present and every row is marked not available.
			File[] files = c.listFiles();
			if (files == null) {
				files = new File[0];
			}

			ArrayList<CustomList> custarray = getFileList();
			for (CustomList list : custarray) {
				boolean isexist = false;
				for (File f : files) {

					String fp = f.getName();

					// The comparison is exact and case-sensitive, so "algebra1.xml.enc" does not
					// match row "Algebra1".
					String fcn = list.getFileName() + ".xml.enc";
					fp.length();
					fcn.length();

					if (fp.equals(fcn)) {

						isexist = true;
						db.updateFileStatus(list.getFileCode(),questionPaperType);

					}

				}

				if (isexist == false) {

					db.updateFileStatusToNotAvailable(list.getFileCode(),questionPaperType);

				}

			}
			db.close();
		} catch (Exception e) {

			e.printStackTrace();
		}

	}



	/**
	 * Custom tests, TYPE "2", cannot be deleted; other rows offer deletion only when their file is
	 * present locally. fileName is overwritten here as well, and the handler reads that same
	 * field. Returning true consumes the long press, so onItemClick does not also run.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
			long id) {
		if ("2".equals(type)) {
			Toast.makeText(getApplicationContext(),
					"You Can't Delete Custom Test", Toast.LENGTH_LONG).show();

		} else {

			CustomList cc = customArrayObject.get(position);
			fileName = cc.getFileName();
			String fc = cc.getFileCode();

			if (fileDetail.isFileAvailable(fileName)) {
				deleteDialog(fileName, fc);

			}
			v.setSelected(true);
		}
		return true;
	}

	/**
	 * Action mode with a delete menu. onPrepareActionMode returns false because nothing changes
	 * after creation, and choosing the delete item deletes fileName and closes the mode.
	 */
	private ActionMode.Callback mActionModeCallBack = new ActionMode.Callback() {

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {

			MenuInflater inflate = mode.getMenuInflater();
			inflate.inflate(R.menu.action_mode_delete, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

			if (item.getItemId() == R.id.action_file_delete) {
				deleteFile(fileName);
				mode.finish();
			}
			return false;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {

		}
	};

	/**
	 * Requests read and write external storage permissions when either is missing.
	 */
	@TargetApi(23)
	private void reqPermissionForReadAndWriteExternalStorage() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
			if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
				shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			// Both permissions are requested together under one request code, even when only one
			// of them is missing.
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		// Only the first result is inspected and it triggers no rescan or reload.
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_READ_EXTERNAL: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				}
			}
		}

	}

	/**
	 * Marks the row not available after a delete and rebuilds the adapter from a fresh
	 * getFileList, so list positions match the new list.
	 */
	private void updateFileStatus(String fc) {

		DBAdapter db = new DBAdapter(this.getApplicationContext());
		db.open();

		db.updateFileStatusToNotAvailable(fc, questionPaperType);
		custadapter = new CustomListAdapter(getApplicationContext(), 1,
				getFileList());
		examList.setAdapter(custadapter);

		db.close();
	}

	/**
	 * Asks before deleting a local exam file; on Yes, FileDetails.deleteExamFile runs and
	 * updateFileStatus refreshes the row only when it returns true.
	 */
	private boolean deleteDialog(final String fileName, final String fc) {

		AlertDialog.Builder ultraAlert = new AlertDialog.Builder(this);

		ultraAlert.setTitle("Delete File");
		ultraAlert.setMessage(fileName);
		ultraAlert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (fileDetail.deleteExamFile(fileName)) {
					updateFileStatus(fc);
				}
			}
		});

		ultraAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});

		AlertDialog dia = ultraAlert.create();
		dia.show();

		// The dialog is answered later, so this returns the fileDeleted field as it is when the
		// dialog appears, not the user's choice.
		return fileDeleted;

	}

	/**
	 * Reads the counter that updateSharedPreference raises. A missing or non-numeric value yields
	 * 0, which onItemClick treats as within the free limit.
	 */
	private int getFreeCount(){
		int freeCount = 0;
		try {
			SharedValues share=new SharedValues(getApplicationContext());
			String temp=share.getSharedPreferenceKeyCount(this.activeExam);
			freeCount=Integer.parseInt(temp);
		} catch (Exception e) {
		}

		return freeCount;
	}

	/**
	 * The superclass finishes the activity, then a database backup task starts with the
	 * application context, which outlives this activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		DBBackUpAsyncTask backUpTask = new DBBackUpAsyncTask(getApplicationContext());
		backUpTask.execute("");

	}

	/**
	 * Formats today as day/month/year in the default time zone and returns true only when it
	 * equals one of three fixed date strings.
	 */
	public boolean checkForFreeDate(){

		Date date = new Date();
		String strDateFormat = "dd/MM/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
		String currentDate = sdf.format(date);

		boolean freeTest = false;


		if(currentDate.equals("12/12/2014") || currentDate.equals("13/12/2014") || currentDate.equals("14/12/2014"))
		{
			freeTest = true;
		}

		return freeTest;
	}

	/**
	 * Not cancelable, so the user must choose GetLicenceKey or Cancel.
	 */
	private void paidTestDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				TheoryPaperListActivity.this);

		alertDialogBuilder
				.setTitle("weltaVio")
				.setCancelable(false)
				.setMessage("Sorry, you do not have valid licence key")
				.setPositiveButton("GetLicenceKey",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {
								DBAdapter db = new DBAdapter(
										getApplicationContext());
								db.open();
								String eid = null;
								RegisterUser reg = db.getRegistration();
								String fname = reg.getFirstName();
								String lname = reg.getLastName();
								String emailId = reg.getEmailId();
								String mobNo = reg.getUserMobileNo();
								String Imei = reg.getDeviceId();
								eid = reg.getExamId();
								String type = reg.getType();
								String examName = reg
										.getExamName();
								String amount = db.getExamAmount(type, eid);
								// The product id is the only value read here that decides the
								// outcome: an exam id without a product id returns null and
								// nothing opens. The substring needs a device id of at least five
								// characters.
								String qpType = getProductID(eid);
								String ImeiFor5digit = Imei.substring(
										Imei.length() - 5, Imei.length());
								db.close();

								if (qpType != null && qpType.length() > 0) {
									Intent i = new Intent(
											TheoryPaperListActivity.this,

											ActivityExamGroup.class);
									i.putExtra("IsAnyExamActive", "True");
									i.putExtra("gotoAction", "2");
									startActivity(i);
								}

							}
						})
				.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * Maps numeric exam ids to fixed product id strings; a non-numeric or unlisted id returns
	 * null.
	 */
	private String getProductID(String examId) {
		String prodId = null;
		try {
			int id = Integer.parseInt(examId);
			switch (id) {
			case 94:
				prodId = "2014300094";
				break;
			case 95:
				prodId = "2014300095";
				break;
			case 96:
				prodId = "2009600008";
				break;
			case 98:
				prodId = "2014100098";
				break;
			case 99:
				prodId = "2014200099";
				break;
			case 103:
				prodId = "2014300103";
				break;
			case 165:
				prodId = "2014300165";
				break;
			case 176:
				prodId = "2014300176";
				break;
			case 191:
				prodId = "2014300191";
				break;
			case 193:
				prodId = "2014300193";
				break;
			case 209:
				prodId = "2014100209";
				break;
			case 210:
				prodId = "2014100210";
				break;
			case 211:
				prodId = "2014100211";
				break;
			case 212:
				prodId = "2014100212";
				break;
			case 224:
				prodId = "2009600224";
				break;
			case 227:
				prodId = "2014300227";
				break;
			case 228:
				prodId = "2014300228";
				break;
			case 248:
				prodId = "2014300248";
				break;
			case 254:
				prodId = "2014300254";
				break;
			case 960:
				prodId = "2009600011";
				break;
			case 961:
				prodId = "2009600188";
				break;
			case 962:
				prodId = "2009600189";
				break;

			default:
				break;

			}
		} catch (Exception e) {
		}

		return prodId;
	}
	/**
	 * 12-hour time with seconds and an AM/PM marker in the default locale; 14:05:09 gives
	 * "02:05:09 PM".
	 */
	private String getTime() {

		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aaa");

		return sdf.format(date);
	}

	/**
	 * Works like downloadTestListDailyQuestion but also replaces indices 2 and 3 with fixed
	 * values. The database closes after these edits, which only touch the returned array.
	 */
	private void downloadGKTestListDailyQuestion() {
		setRefreshActionButtonState(true);
		String mobileNo = "9191919191";
		DBAdapter db = new DBAdapter(this.getApplicationContext());
		db.open();
		String[] data = db.getDataToDownloadTestList();
		data[1] = "9292929292";
		data[3] = "89";
		data[2] = "1";
		db.close();
		DownloadDailyQuestionPaperList dailyList = new DownloadDailyQuestionPaperList(
				this.getApplicationContext(), handler, mobileNo);
		dailyList.execute(data);
	}

	/**
	 * Define-test button: with a connection it opens DefineCourseActivity with the exam and the
	 * class id under the key "classid"; without one it shows a dialog that only offers Cancel.
	 */
	@Override
	public void onClick(View view) {
		if (checkConnectivity()) {

			Intent customIntent = new Intent(this, DefineCourseActivity.class);
	           customIntent.putExtra(ACTIVE_EXAM, activeExam);
			customIntent.putExtra("classid", classId);

			startActivity(customIntent);

		} else {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);

			// set title
			alertDialogBuilder.setTitle("Custom Test");

			// set dialog message
			alertDialogBuilder
					.setMessage("Internet is not available.Please Try Later...")

					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Dismisses the dialog and then also cancels it.
									dialog.dismiss();
									dialog.cancel();
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			alertDialog.show();
		}

	}



}
