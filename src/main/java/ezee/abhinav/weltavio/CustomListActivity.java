/*
 * Lists the tests stored locally for one exam and class, refreshes that list from the server, and
 * decides for each tapped row whether to download the test file, open it or refuse it. Access
 * passes to MainActivity only when the access checks allow it. onCreate copies the launching
 * intent into fields, keeps one DBAdapter open until onDestroy, and may start a list download.
 * Each background task is given the handler, whose message cases chain a finished list download
 * into a details download and then rebuild the adapter. A tap runs the permission check, the
 * automatic-time check and TestDownloadOrOpen, which sets the shared fileName and fc fields that
 * the handler reads when a file download finishes. Long presses delete stored files, and a share
 * path exports a test's details as XML next to a copy of its file.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;

import com.app.background.DownloadDailyQuestionPaperList;
import com.app.background.DownloadTest;
import com.app.shared.GetImeiClass;
import com.app.shared.SharedValues;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.DBBackUpAsyncTask;

import ezee.abhinav.AllBeans.DownloadMCQQuesTestDetailsResult;
import ezee.abhinav.AllBeans.MCQQuesTestDetailsBeans;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Webservices.DownloadTestDetailsNew;
import ezee.abhinav.Webservices.DownloadTestListNew;
import ezee.abhinav.customadapter.CustomAdapter;
import ezee.app.model.CustomList;
import ezee.app.model.CustomTestDetails;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives three kinds of input through its listener interfaces, all registered in onCreate: taps
 * on list rows (open or download), long presses on rows (delete), and clicks on the define-test
 * button.
 */
public class CustomListActivity extends AppCompatActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Request code used by both permission requests, so that onRequestPermissionsResult can
	 * recognise their answer.
	 */
	private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL = 17;

	/**
	 * Gate in front of openTest for a tapped row. On API 23 and later, if either storage
	 * permission is missing, it only asks for both and returns. The tap is not replayed after a
	 * grant, so the user must tap the row again. When both permissions are held, or on older
	 * releases where they are granted at install, the test is opened. If storage was found in
	 * onCreate, the database file statuses are then re-synced with the files on disk.
	 */
	private void checkPermissionForReadAndWriteExternalStorage(int position) {
		int currentapiVersion = Build.VERSION.SDK_INT;
		if (currentapiVersion >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {

				if (!shouldShowRequestPermissionRationale(
						Manifest.permission.READ_EXTERNAL_STORAGE)) {
					shouldShowRequestPermissionRationale(
							Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}

				// Both permissions go in one request, and the single answer arrives in
				// onRequestPermissionsResult under the same request code.
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE},
						MY_PERMISSIONS_REQUEST_READ_EXTERNAL);
			} else{
				openTest(position);
				// checkFileStatus runs after openTest so that the stored statuses match the files
				// on storage at that moment. It also refills customArrayObject from the database.
				if(sdcardOk){
					checkFileStatus();
				}
			}

		} else {
			openTest(position);
			if(sdcardOk){
				checkFileStatus();
			}
		}
	}

	/**
	 * Same request as the tap gate, but it never opens anything. onCreate calls it so the prompt
	 * appears when the screen first loads rather than on the first tap.
	 */
	private void reqPermissionForReadAndWriteExternalStorage() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {

				if (!shouldShowRequestPermissionRationale(
						Manifest.permission.READ_EXTERNAL_STORAGE)) {
					shouldShowRequestPermissionRationale(
							Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}

				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE},
						MY_PERMISSIONS_REQUEST_READ_EXTERNAL);
			}
		}
	}

	/**
	 * Offers a shortcut to this app's system settings page, where a denied storage permission can
	 * still be switched on by hand.
	 */
	private void showStoragePermissionRationale() {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(CustomListActivity.this);
		builder.setTitle(R.string.dialog_title);
		builder.setMessage(R.string.dialog_message);

		// Setting Positive Yes Button
		builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setAction(
								Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						// A "package:" URI carrying this app's package name makes the settings
						// intent open this app's own details screen rather than the general app
						// list.
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						startActivity(intent);
					}
				});

		// Setting Negative "NO" Button
		builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		// Showing Alert Message
		builder.create().show();
	}
	/**
	 * Handles the answer to the storage request. An empty result array, as from an interrupted
	 * request, counts as a denial, and only the first entry, the read permission, is checked. If
	 * the system would still show a rationale for the write permission, the user simply denied it
	 * and the settings dialog is shown. Otherwise the denial is treated as permanent, and a
	 * snackbar anchored on parentLayout offers a Settings action. A grant does nothing here; the
	 * user taps the row again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode){
			case MY_PERMISSIONS_REQUEST_READ_EXTERNAL:
				if (grantResults.length <= 0
						|| grantResults[0] != PackageManager.PERMISSION_GRANTED){
					/*Check for "never ask again" status before proceeding*/
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						/*User has denied from permission dialog*/
						showStoragePermissionRationale();
					}else {
						/*User has denied permission with 'never ask again' flag*/
						Snackbar snackbar = Snackbar
								.make(parentLayout, getResources().getString(R.string.dialog_message), Snackbar.LENGTH_LONG);
						snackbar.setAction
								(getResources().getString(R.string.settings),new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (CustomListActivity.this == null) {
											return;
										} else {
											Intent intent = new Intent();
											intent.setAction(
													Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
											Uri uri = Uri.fromParts("package",
													getPackageName(), null);
											intent.setData(uri);
											startActivity(intent);
										}
									}
								});
						snackbar.show();
					}
				}
		}
	}

	/**
	 * Root view of the layout, used only as the anchor for the permission snackbar.
	 */
	private LinearLayout parentLayout;
	/**
	 * Exam group id from the intent. getExamName maps it to a resource array, TestDownloadOrOpen
	 * compares it with "96" for an extra date check, and the DOWNLOAD_INCOMPLETE case calls equals
	 * on it, so the extra must be present.
	 */
	String activeExamGroup;
	/**
	 * Exam id from the intent. It is the key for the per-exam free-use counter in shared
	 * preferences and is forwarded to every screen this one opens.
	 */
	String activeExam;

	/**
	 * ExamType extra, passed to the database list query and to DownloadTestListNew.
	 */
	String ExamType;
	/**
	 * Read from SharedValues in onCreate. TestDownloadOrOpen overwrites it with the registered
	 * user number when the test group is not one of its six listed groups. Because that overwrite
	 * runs last, the new value reaches MainActivity only on later taps.
	 */
	String USER_NO;
	public static final String ACTIVE_EXAM = "activeExam";

	/**
	 * These extra keys are used both to read this screen's own intent and to launch MainActivity,
	 * so both sides share one spelling.
	 */
	public static final String ACTIVE_TEST_ID = "activeTestId";
	String classId;
	/**
	 * File name of the most recently tapped or long-pressed row. The handler's case 1 and the
	 * action-mode delete read it later, so it always refers to the latest row chosen, not
	 * necessarily the one that started a download.
	 */
	String fileName;
	DBAdapter db;
	String loginNumber;

	String QuesGroup;
	FileDetails fileDetails, fileDetail;
	/**
	 * Set once in onCreate from FileDetails.checkSDCard. Every open and download path checks it
	 * and shows "No Sdcard" when it is false.
	 */
	boolean sdcardOk;
	ListView examList;
	TextView examName;
	/**
	 * File code of the last tapped row, copied from its CustomList in TestDownloadOrOpen. The
	 * handler's case 1 uses it for the date check and as the "filecode" extra.
	 */
	String fc;
	CustomAdapter custadapter;

	/**
	 * Screen mode taken from the TYPE extra, checked as "1" to "7" below. It picks the title, the
	 * define-button visibility and several access branches. onCreate calls equals on it at once,
	 * so the extra must be supplied.
	 */
	String type = "";
	boolean fileDeleted = false;
	int refreshTestList;
	String schoolCodeValue;

	/**
	 * Message codes. The handler switches on DOWNLOAD_COMPLETE, DOWNLOAD_EXAMDETAILS and
	 * DOWNLOAD_INCOMPLETE alongside the bare codes 1 and 5.
	 */
	public static final int FREE_TEST = 0, DOWNLOAD_COMPLETE = 2,
			DOWNLOAD_EXAMDETAILS = 3, MODEL_TEST = 4, DOWNLOAD_INCOMPLETE = 7,
			THEORY_DOWNLOAD_COMPLETE = 8, THEORY_DOWNLOAD_INCOMPLETE = 9,
			THEORY_DOWNLOAD_EXAMDETAILS = 10;
	String test, QuestionType;
	boolean DQFlag;
	ArrayList<String> filecode = new ArrayList<String>();
	ArrayList<CustomList> customArrayObject = new ArrayList<CustomList>();
	/**
	 * Parameter array built by downloadTestList and sent again by the handler's DOWNLOAD_COMPLETE
	 * case for the details request. That case therefore depends on downloadTestList having run
	 * first; until then the field is null.
	 */
	String[] strParam = null;
	/**
	 * The QuestionPaperType extra chooses the download route in downloadAllTestList: 1, 2, 4 or
	 * anything else. activeTestId is only forwarded to MainActivity.
	 */
	int quesPaperType=0,activeTestId;
	/**
	 * Menu item whose action view shows the refresh spinner. onPrepareOptionsMenu points it at the
	 * settings item, and tapping refresh repoints it at the refresh item.
	 */
	private MenuItem optionsMenu;
	/**
	 * String form of quesPaperType, set in onCreate. It is passed to the list query, to the
	 * file-status updates and to DownloadTest.
	 */
	String questionPaperType="0";
	/**
	 * Set to true only when paper type 4 is refreshed, and nothing in this class resets it. Every
	 * later downloadTestList call on this screen therefore sends the model login number.
	 */
	boolean model = false;
	ActionMode mActionMode;
	/**
	 * A Handler built with no Looper argument binds to the thread that creates the activity, which
	 * is the main thread. Its cases may therefore touch views and fields directly. Background
	 * tasks receive it and post their result codes to it.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Case 1 opens the file named by fileName once that file exists with a nonzero
				// size. Nothing happens if the file is empty, or if the automatic-time setting
				// cannot be read (it stays null), which includes every release below API 17.
				case 1:
					// test file downloaded, open it if the date allows
					try {
						if (sdcardOk) {
							if (fileDetails.fileSize(fileName) > 0) {
								DBAdapter db = new DBAdapter(
										CustomListActivity.this);
								String auto_time = null;
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
									try {
										auto_time = String.valueOf(Settings.Global
												.getInt(getContentResolver(), Settings.Global.AUTO_TIME));
									} catch (Settings
											.SettingNotFoundException e1) {
										e1.printStackTrace();
									}
								}
								if (auto_time != null) {
									if (auto_time.equals("1")) {
										// Calendar.MONTH counts from 0, so 1 is added. The date is
										// built as month/day/year without padding; for example,
										// month index 2 and day 5 give "3/5/" followed by the
										// year.
										Calendar cal = Calendar.getInstance();
										String crntDate = cal.get(Calendar.MONTH) + 1 + "/"
												+ cal.get(Calendar.DATE) + "/" + cal.get(Calendar.YEAR);
										boolean b = db.checkTestValidation(fc, crntDate);
										// A true result means the paper may not be solved yet. The
										// dialog then shows the date from checkTestDate instead of
										// opening the test.
										if (b) {
											AlertDialog.Builder builder = new AlertDialog.Builder(
													CustomListActivity.this);
											builder.setTitle("Test Availability");
											String crntDates = db.checkTestDate(fc);
											String[] dates = crntDates.split("/");
											// Parts 1, 0 and 2 of the slash-split date are joined
											// with dashes, so a month/day/year string is shown as
											// day-month-year. A date with fewer than three parts
											// throws, and the outer try catches it.
											builder.setMessage("This Paper Can be solved on " + dates[1]
													+ "-" + dates[0] + "-" + dates[2] + " and later");

											builder.setPositiveButton("Ok",
													new android.content.DialogInterface.OnClickListener() {

														public void onClick(DialogInterface dialog,
																			int which) {
															dialog.dismiss();
														}
													});

											AlertDialog dialog = builder.create();
											dialog.show();

										} else {
											Log.i("HANNNNNNNNNNDDDDDD%%%%%%%%%", "true");
											// This launch passes practice "0", while every launch
											// in TestDownloadOrOpen passes "1".
											Intent intent = new Intent(
													CustomListActivity.this, MainActivity.class);
											intent.putExtra("examClass", fileName);
											intent.putExtra("filecode", fc);
											intent.putExtra("practice", "0");
											intent.putExtra("type", "Custom");
											intent.putExtra(ACTIVE_EXAM, activeExam);
											intent.putExtra(ACTIVE_TEST_ID, activeTestId);
											intent.putExtra("classId", classId);
											intent.putExtra("UserMobile", mobNoValue);
											intent.putExtra("FirstName", FirstNameValue);
											intent.putExtra("LastName", LastNameValue);
											intent.putExtra("SchoolCode", schoolCodeValue);
											intent.putExtra("classId", classId);
											intent.putExtra("examid",examId);
											intent.putExtra("TYPE",type);
											startActivity(intent);
										}

									} else {
										Toast.makeText(CustomListActivity.this,
												"Please set date and time as auto", Toast.LENGTH_SHORT)
												.show();
										// With automatic time off, the user is sent to the date
										// settings screen and the test is not opened. The row must
										// be tapped again afterwards.
										startActivityForResult(
												new Intent(
														android.provider.Settings.ACTION_DATE_SETTINGS),
												0);

									}
								}
							}

						} else {
							Toast.makeText(getApplicationContext(), "No Sdcard",
									Toast.LENGTH_SHORT).show();
						}

					} catch (Exception e) {
						// Any exception in this case, such as a malformed date string, is only
						// logged.
						e.printStackTrace();
					}
					break;
				// The details request has finished. The spinner stops, file statuses are re-synced
				// with storage, and the list is rebuilt from the database so that new tests
				// appear.
				case DOWNLOAD_EXAMDETAILS:
					String p = (String) msg.obj;
					setRefreshActionButtonState(false);
					try {
						checkFileStatus();
					} catch (Exception e) {
						e.printStackTrace();
					}
					CustomAdapter adapter = new CustomAdapter(getApplicationContext(), 1, getFileList());
					examList.setAdapter(adapter);
					break;
				// Records the failure in analytics, stops the spinner and tells the user to try
				// later.
				case DOWNLOAD_INCOMPLETE:
					setFireBaseAnalytics("FAILED TO DOWNLOAD TEST LIST");
					setRefreshActionButtonState(false);
					if(activeExamGroup.equals("135")){
						Toast.makeText(getApplicationContext(), "Test will be made available soon,Try Later.", Toast.LENGTH_LONG).show();
					}else {
						Toast.makeText(getApplicationContext(), "Test will be made available soon,Try Later." , Toast.LENGTH_LONG).show();
					}
					break;
				// The list download succeeded, so the details request is chained using the same
				// strParam array. For type "7", slots 1 to 3 are first replaced with the login
				// number and two fixed values. The details task gets the same handler, so its
				// result comes back here as another message.
				case DOWNLOAD_COMPLETE:
					setFireBaseAnalytics("SUCCESSFULLY DOWNLOADED TEST LIST");
					if(type.equals("7")){
						strParam[1] = loginNumber;
						strParam[2] = "1";
						strParam[3] = "494";
					}
					new DownloadTestDetailsNew(CustomListActivity.this,CustomListActivity.this, handler).execute(strParam);
					break;
				// Code 5 shows a generic retry message.
				case 5:
					Toast.makeText(getApplicationContext(),
							"Plz try again later", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;

			}
		}
	};
	/**
	 * Contextual action bar with a single delete action. The action deletes the file named by the
	 * current fileName field and then closes the mode.
	 */
	private ActionMode.Callback mActionModeCallBack = new ActionMode.Callback() {
		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			MenuInflater menuInflater = mode.getMenuInflater();
			menuInflater.inflate(R.menu.action_mode_delete, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returning false tells the framework the menu was not changed.
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			int id = item.getItemId();
			if (id == R.id.action_file_delete) {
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
	 * Sets up the screen from the launching intent, and the order matters because later steps read
	 * fields set earlier. type must be read before the titles and button setup, db must be open
	 * before the availability query, and sdcardOk must be set before any tap can arrive.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_custom_list);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		parentLayout = findViewById(R.id.parentLayout);
		type = getIntent().getStringExtra("TYPE");
		// Each type check is separate; an unknown value keeps the default title.
		if (type.equals("1")) {
			Objects.requireNonNull(getSupportActionBar()).setTitle("Default Test");
		}
		if (type.equals("2")) {
			Objects.requireNonNull(getSupportActionBar()).setTitle("Custom Test");
		}
		if (type.equals("3")) {
			Objects.requireNonNull(getSupportActionBar()).setTitle("Daily Question Test");
		}
		if (type.equals("4")) {
			Objects.requireNonNull(getSupportActionBar()).setTitle("GKDQ Test");
		}
		if (type.equals("5")) {
			Objects.requireNonNull(getSupportActionBar()).setTitle("Model Test");
		}
		if (type.equals("6")) {
			Objects.requireNonNull(getSupportActionBar()).setTitle("Chapter Test");
		}
		if (type.equals("7")) {
			Objects.requireNonNull(getSupportActionBar()).setTitle("Conduct Exam");
		}
		examName = findViewById(R.id.classTextView);
		examList = findViewById(R.id.examListView);
		examList.setOnItemClickListener(this);

		// This adapter stays open for the whole life of the activity and is closed in onDestroy.
		// Helper methods open and close their own short-lived adapters.
		db = new DBAdapter(getApplicationContext());
		db.open();
		reqPermissionForReadAndWriteExternalStorage();
		Intent intent = getIntent();
		classId = intent.getStringExtra("classId");
		activeExamGroup = getIntent().getStringExtra("activeExamGroup");
		refreshTestList = getIntent().getIntExtra("refreshTestList", 0);
		activeExam = getIntent().getStringExtra(ACTIVE_EXAM);
		activeTestId = getIntent().getIntExtra(ACTIVE_TEST_ID, 0);
		quesPaperType = getIntent().getIntExtra("QuestionPaperType", 0);
		questionPaperType = (String.valueOf(quesPaperType));
		loginNumber = getIntent().getStringExtra("LoginNumber");
		test = getIntent().getStringExtra("test");
		DQFlag = getIntent().getBooleanExtra("DQFlag", false);
		mobNoValue = getIntent().getStringExtra("UserMobile");
		FirstNameValue = getIntent().getStringExtra("FirstName");
		LastNameValue = getIntent().getStringExtra("LastName");
		schoolCodeValue = getIntent().getStringExtra("SchoolCode");
		ExamType = getIntent().getStringExtra("ExamType");
		SharedValues sharedValues = new SharedValues(getApplicationContext());
		USER_NO = sharedValues.getSocialWelfareUserNo();
		// Type "7" skips getExamName. That method throws for a group it does not map, or for an
		// exam id missing from that group's array.
		if(!type.equals("7")) {
			examName.setText(getExamName(activeExam, activeExamGroup, classId, CustomListActivity.this, db));
		}else{
			examName.setText("Conduct Test");
		}
		// fileDetails serves the storage checks and file lookups for taps, while fileDetail is a
		// second instance used by the long-press delete path. deleteDecFile runs once, at
		// start-up.
		fileDetails = new FileDetails();
		sdcardOk = fileDetails.checkSDCard();
		fileDetails.deleteDecFile();
		examList.setOnItemLongClickListener(this);
		fileDetail = new FileDetails();
		// The list is downloaded when the database holds no tests for this exam, class and login
		// number, or when the caller sets DOWNLOADTEST. The download runs in the background, and
		// the handler rebuilds the list afterwards.
		if (!db.isTestAvailable(activeExam, classId,loginNumber) || intent.getBooleanExtra("DOWNLOADTEST", false)) {
			downloadAllTestList();
		}

		// The adapter is built at once from whatever is already stored, so the list may be empty
		// until the handler's refresh arrives.
		custadapter = new CustomAdapter(getApplicationContext(), 1, getFileList());
		examList.setAdapter(custadapter);

		// Counts this visit towards the free-use counter; see updateSharedPreference.
		updateSharedPreference(activeExamGroup,activeExam,classId);

		Button button = findViewById(R.id.definetest_btn);


		Button button2 = findViewById(R.id.btn2);
		button.setOnClickListener(this);
		// The define-test button is visible only for type "2". Any exception during this setup is
		// only logged.
		try{
			if (type.equals("1")) {
				button.setVisibility(View.GONE);

			} else if (type.equals("2")) {
				button.setVisibility(View.VISIBLE);

				setTitle("Custom Test");
			} else if (type.equals("3")) {
				button.setVisibility(View.GONE);

			} else if (type.equals("4")) {
				button.setVisibility(View.GONE);

			} else if (type.equals("5")) {
				setTitle("Model Test");
				button.setVisibility(View.GONE);

			} else if (type.equals("6")) {
				setTitle("Chapter Test");
				button.setVisibility(View.GONE);
			}
			else if (type.equals("7")) {
				Objects.requireNonNull(getSupportActionBar()).setTitle("Conduct Exam");
				button.setVisibility(View.GONE);
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		// The second button always opens CreateTest, with no extras.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(CustomListActivity.this,
						CreateTest.class);
				startActivity(intent);

			}
		});
	}
	/**
	 * If the licence-key lookup returns user type "1", increments the per-exam visit counter kept
	 * by SharedValues, stopping at 6: a stored 5 becomes 6 and 6 stays 6. getFreeCount reads the
	 * same key, and TestDownloadOrOpen treats a count below 6, or exactly 10, as free access.
	 * Because onCreate runs this before any tap, a counter of 5 on entry is already 6 when the
	 * user taps, so no free access is granted. Any failure, such as a null user type or a
	 * non-numeric count, is swallowed and leaves the counter unchanged.
	 */
	public void updateSharedPreference(String examgrp, String examId, String classId) {
		try {
			String userType = checkUserInLicenceKey(examgrp,examId,
					1,classId,CustomListActivity.this);
			if(userType.equals("1")){
				SharedValues appSharedPrefs = new SharedValues (getApplicationContext());
				int count = Integer.parseInt(appSharedPrefs.getSharedPreferenceKeyCount(examId));
				if(count<6){
					appSharedPrefs.saveSharedPreference(examId,String.valueOf(count+1));
				}
			}

		}catch (Exception e){

		}

	}

	/**
	 * Inflates the menu whose items onOptionsItemSelected handles.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {


		getMenuInflater().inflate(R.menu.custom_list_two, menu);
		return true;
	}

	/**
	 * Logs a VIEW_ITEM_LIST analytics event with a fixed item id and content type, and the given
	 * text as the item name. It records the outcome of list downloads.
	 */
	private void setFireBaseAnalytics(String event) {

		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "119");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,event);
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE , " TEST LIST ");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
	}

	/**
	 * Rebuilds customArrayObject from the database for this exam, class, paper type, login and
	 * exam type, and returns that same list object. Tap and long-press positions index into it, so
	 * it must match the rows the current adapter shows; every adapter rebuild in this class goes
	 * through here. Each row's name, status, table name, file code and test type are read by
	 * column name.
	 */
	private ArrayList<CustomList> getFileList(){

		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();
		customArrayObject.clear();

		Cursor  c = db.getCustomListDetails(activeExam, classId,questionPaperType,loginNumber,ExamType);

		if (c != null) {
			while (c.moveToNext()) {

				CustomList customList = new CustomList();

				customList.setFileName(c.getString(c.getColumnIndex("file_name")));
				customList.setFileStatus(c.getString(c.getColumnIndex("file_status")));
				customList.setFileTableName(c.getString(c.getColumnIndex("test_table_name")));
				customList.setFileCode(c.getString(c.getColumnIndex("file_code")));
				customList.setTesttype(c.getString(c.getColumnIndex("type_of_test")));

				customArrayObject.add(customList);

			}
		}

		// Close cursor
		c.close();

		db.close();

		return customArrayObject;
	}
	/**
	 * While refreshing, shows an indeterminate progress view in place of the tracked menu item; a
	 * null view restores the normal icon. Before onPrepareOptionsMenu has run, the item is null
	 * and the call does nothing.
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
	 * Tracks the settings item until refresh is tapped.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		optionsMenu=menu.findItem(R.id.action_settings);

		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each item opens its own screen. Refresh repoints optionsMenu at itself, so the spinner
		// replaces the refresh icon while the list downloads.
		switch (item.getItemId()) {
			case R.id.action_settings:
				Intent intent=new Intent(CustomListActivity.this,RegistrationActivity.class);
				startActivity(intent);
				break;
			case R.id.action_feedback:
				Intent intentFeedback=new Intent(CustomListActivity.this,FeedbackActivity.class);
				startActivity(intentFeedback);
				break;
			case R.id.action_test_settings:

				CustomDialog customDialog=new CustomDialog(this,getApplicationContext(),"");
				customDialog.testSetting(0);
				break;
			case R.id.help:
				Intent helpintent=new Intent(CustomListActivity.this,HelpActivity.class);
				startActivity(helpintent);
				break;
			case R.id.action_refersh:
				optionsMenu=item;
				downloadAllTestList();
				break;
			// The up button routes through onBackPressed, so the database backup runs there as
			// well.
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Starts the list download matching quesPaperType. Type 1 downloads the daily question list, 2
	 * the GK daily list, 4 the regular list with the model flag set, and anything else the regular
	 * list. When offline, only a toast is shown and the spinner never starts.
	 */
	private void downloadAllTestList() {

		if (checkConnectivity(CustomListActivity.this)) {
			if (quesPaperType == 1) {
				downloadTestListDailyQuestion();
			} else if (quesPaperType == 2) {

				downloadGKTestListDailyQuestion();

			} else if (quesPaperType == 4) {

				this.model = true;
				downloadTestList();

			} else {

				downloadTestList();
			}
		} else {

			Toast.makeText(getApplicationContext(), "No Network",
					Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Daily-question list: takes the stored download parameters and replaces only the login slot
	 * with a fixed number. It then runs DownloadDailyQuestionPaperList with another fixed number,
	 * and the outcome comes back through the handler. strParam is not set here.
	 */
	public void downloadTestListDailyQuestion() {
		setRefreshActionButtonState(true);

		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();
		String[] str = db.getDataToDownloadTestList();
		db.close();
		str[1] = "9292929292";

		new DownloadDailyQuestionPaperList(getApplicationContext(), handler,
				"1010101010").execute(str);


	}

	/**
	 * The row position indexes customArrayObject. Any exception while opening is logged, so a bad
	 * row does not crash the screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {

		try {
			checkPermissionForReadAndWriteExternalStorage(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads Settings.Global.AUTO_TIME (API 17 and later), where "1" means the clock follows the
	 * network. If the setting cannot be read, or on older releases, the value stays null and the
	 * test is opened anyway.
	 */
	private void openTest(int position) {
		String auto_time = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				auto_time = String.valueOf(Settings.Global.getInt(
						getContentResolver(), Settings.Global.AUTO_TIME));
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (auto_time!=null){

			if (auto_time.equals("1")) {
				TestDownloadOrOpen(position);
			} else {
				Toast.makeText(this, "Please set date and time as auto",
						Toast.LENGTH_SHORT).show();
				startActivityForResult(new Intent(
						android.provider.Settings.ACTION_DATE_SETTINGS), 0);

			}
		}
		else {
			TestDownloadOrOpen(position);
		}
	}
	String FirstNameValue;
	String mobNoValue;
	String LastNameValue;
	/**
	 * Decides for one row whether to download, open or refuse. str comes from
	 * getDataToDownloadTestList: slots 0 and 1 go straight into the download arguments, slot 3 is
	 * the exam id, slot 4 the group id and slot 5 the test group. alltest holds those two slots,
	 * classId, the row's table name and its file code, in the order DownloadTest receives them.
	 * getStudents(fc) chooses the branch: null opens the test to everyone, a non-empty string
	 * restricts it to listed mobile numbers, and an empty string takes a third branch with extra
	 * login-number rules.
	 */
	private void TestDownloadOrOpen(int position) {
		CustomList mcl = customArrayObject.get(position);
		fileName = mcl.getFileName();
		String alltest[] = new String[5];
		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();
		String[] str = db.getDataToDownloadTestList();
		alltest[0] = str[0];
		alltest[1] = str[1];
		alltest[2] = classId;
		examId =str[3];
		fc = mcl.getFileCode();
		alltest[3] = mcl.getFileTableName();
		alltest[4] = fc;



		String stringSet = db.getStudents(fc);


		// Current date as unpadded month/day/year, compared by checkTestValidation in the open
		// paths.
		Calendar cal = Calendar.getInstance();
		String crntDate = cal.get(Calendar.MONTH) + 1 + "/"
				+ cal.get(Calendar.DATE) + "/" + cal.get(Calendar.YEAR);
		// Open-to-all branch. Only this branch sends type "0" to the paid-test dialog even when
		// the access checks return "valid".
		if(stringSet == null){
			if (sdcardOk) {
				if (checkFileDate(fc)) {
					// The file is not on storage. A connection is required; access is then checked
					// and the file downloaded, and the handler's case 1 opens it once the download
					// completes.
					if(!fileDetails.isFileAvailable(fileName)){
						if (checkConnectivity(CustomListActivity.this)) {

							String testGroup = str[5];
							String activeExamId = str[3];
							String activeFileCode =fc ;
							String activeGroupId =str[4] ;
							String activeClassId =classId;
							// First access step: the licence-key result. Anything other than
							// "valid" falls through to the passcode check, which may still return
							// "valid".
							String result = checkTestForUserWithLicenceKey(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);
							if(!result.equals("valid")){

								result = checkTestForUserWithPasscode(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);
							}
							Log.i("STAT","g"+result);

							// Free-use override: a user whose licence-key user type is "1" gets
							// access while the visit counter is below 6 or exactly 10, whatever
							// the two checks said. For example, a counter of 3 turns a refusal
							// message into "valid".
							String freeUserType = checkUserInLicenceKey(testGroup,activeExamId,1,activeClassId,CustomListActivity.this);
							if(freeUserType.equals("1")){
								int count = getFreeCount();
								if(count<6 || count==10){
									result = "valid";
								}

							}

							// An empty result shows "Try again", and a message other than "valid"
							// opens the paid-test dialog.
							if (result.length() > 0) {
								if (result.equals("valid") && !type.equals("0")) {

									// Group "96" must also pass validateExamDate for this file
									// code before downloading.
									if("96".equals(activeExamGroup)) {
										if(db.validateExamDate(alltest[4])){
											// Theory papers are never downloaded on this path;
											// only a toast is shown.
											if(db.isTheoryPaper(fc)){
												Toast.makeText(CustomListActivity.this,"Theory Paper ",Toast.LENGTH_SHORT).show();
											}
											else {
												// DownloadTest gets the handler, which reads the
												// fileName and fc fields when the download
												// completes. Tapping a different row before then
												// changes which test it opens.
												DownloadTest dt = new DownloadTest(getApplicationContext(),
														CustomListActivity.this, fileName, handler,questionPaperType);
												dt.execute(alltest);
											}
										}else{
											Toast.makeText(getApplicationContext(), "Not Valid date",
													Toast.LENGTH_LONG).show();
										}

									}else{
										if(db.isTheoryPaper(fc)){
											Toast.makeText(CustomListActivity.this,"Theory Paper ",Toast.LENGTH_SHORT).show();
										}
										else {
											DownloadTest dt = new DownloadTest(getApplicationContext(),
													CustomListActivity.this, fileName, handler,questionPaperType);
											dt.execute(alltest);
										}
									}
								} else {

									paidTestDialog();

								}

							} else {
								Toast.makeText(
										getApplicationContext(),
										"Try again",
										Toast.LENGTH_SHORT).show();

							}
						} else {
							Toast.makeText(getApplicationContext(), "No Network",
									Toast.LENGTH_SHORT).show();

						}
					}else if(fileDetails.fileSize(mcl.getFileName())>0) {

						String testGroup = str[5];
						String activeExamId = str[3];
						String activeFileCode =fc ;
						String activeGroupId =str[4] ;
						String activeClassId =classId;
						String result = checkTestForUserWithLicenceKey(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);

						if(!result.equals("valid")){

							result = checkTestForUserWithPasscode(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);
						}
						Log.i("STAT","g"+result);

						String freeUserType = checkUserInLicenceKey(testGroup,activeExamId,1,activeClassId,CustomListActivity.this);
						if(freeUserType.equals("1")){
							int count = getFreeCount();
							if(count<6 || count==10){
								result = "valid";
							}

						}

						if (result.length() > 0) {
							if (result.equals("valid") && !type.equals("0")) {



								// ss holds the login stored with the file. Once the date check
								// passes, a file login equal to one of three fixed values opens
								// the test straight away as practice.
								String ss = db.getFileLogin(fc);
								db.getRegistredMobile();

								// A true result means the paper opens only on or after a later
								// date, so the dialog shows that date instead of opening the test.
								boolean b = db.checkTestValidation(fc, crntDate);
								if (b) {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											CustomListActivity.this);
									builder.setTitle("Test Availability");
									String crntDates = db.checkTestDate(fc);
									String[] dates = crntDates.split("/");
									builder.setMessage("This Paper Can be solved on " + dates[1]+"-"+dates[0]+"-"+dates[2] + " and later");

									builder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									});

									AlertDialog dialog = builder.create();
									dialog.show();

								}
								else if (ss.equals("9999999999") || ss.equals("9292929292")||ss.equals("9393939393")) {
									Intent intent = new Intent(CustomListActivity.this,
											MainActivity.class);
									intent.putExtra("test", test);
									intent.putExtra("practice", "1");
									intent.putExtra("filecode", fc);
									intent.putExtra("examClass", mcl.getFileName());
									intent.putExtra("type", "Custom");
									intent.putExtra(ACTIVE_EXAM, activeExam);
									intent.putExtra(ACTIVE_TEST_ID, activeTestId);
									intent.putExtra("USER_NO", USER_NO);
									intent.putExtra("classId", classId);
									intent.putExtra("UserMobile", mobNoValue);
									intent.putExtra("FirstName", FirstNameValue);
									intent.putExtra("LastName", LastNameValue);
									intent.putExtra("SchoolCode", schoolCodeValue);
									intent.putExtra("classId", classId);
									intent.putExtra("examid", examId);
									intent.putExtra("TYPE",type);

									startActivity(intent);
								}

								else {
									// Type "7" opens the test without the paper-type and user-type
									// checks.
									if(type.equals("7")){
										Intent intent = new Intent(CustomListActivity.this,
												MainActivity.class);
										intent.putExtra("test", test);
										intent.putExtra("practice", "1");
										intent.putExtra("filecode", fc);
										intent.putExtra("examClass", mcl.getFileName());
										intent.putExtra("type", "Custom");
										intent.putExtra("TYPE",type);
										intent.putExtra(ACTIVE_TEST_ID, activeTestId);
										intent.putExtra("USER_NO",USER_NO);
										intent.putExtra(ACTIVE_EXAM, activeExam);
										intent.putExtra("UserMobile", mobNoValue);
										intent.putExtra("FirstName", FirstNameValue);
										intent.putExtra("LastName", LastNameValue);
										intent.putExtra("SchoolCode", schoolCodeValue);
										intent.putExtra("classId", classId);
										intent.putExtra("examid", examId);
										intent.putExtra("TYPE",type);

										startActivity(intent);

									}else {
										// fc must be numeric, because getFileStatus takes
										// Integer.parseInt(fc); a NumberFormatException would
										// reach the catch in onItemClick. Paper type "4" with file
										// status 0 opens directly.
										String QPType = db.getQPType(fc);
										int FileStatus = db.getFileStatus(Integer.parseInt(fc));
										if (QPType.equals("4") && FileStatus == 0) {

											Intent intent = new Intent(CustomListActivity.this,
													MainActivity.class);
											intent.putExtra("test", test);
											intent.putExtra("practice", "1");
											intent.putExtra("filecode", fc);
											intent.putExtra("examClass", mcl.getFileName());
											intent.putExtra("type", "Custom");
											intent.putExtra(ACTIVE_TEST_ID, activeTestId);
											intent.putExtra("USER_NO",USER_NO);
											intent.putExtra(ACTIVE_EXAM, activeExam);
											intent.putExtra("UserMobile", mobNoValue);
											intent.putExtra("FirstName", FirstNameValue);
											intent.putExtra("LastName", LastNameValue);
											intent.putExtra("SchoolCode", schoolCodeValue);
											intent.putExtra("classId", classId);
											intent.putExtra("examid", examId);
											intent.putExtra("TYPE",type);

											startActivity(intent);
										} else {
											// Registered user type "0" may open only files with
											// status 0 and otherwise sees the premium message. Any
											// other user type opens every time.
											String RegisteredUserType = db.getRegistredUserType();

											if (RegisteredUserType.equals("0")) {
												if (db.getFileStatus(Integer.parseInt(fc)) == 0) {

													Intent intent = new Intent(CustomListActivity.this,
															MainActivity.class);
													intent.putExtra("test", test);
													intent.putExtra("practice", "1");
													intent.putExtra("filecode", fc);
													intent.putExtra("examClass", mcl.getFileName());
													intent.putExtra("type", "Custom");
													intent.putExtra(ACTIVE_TEST_ID, activeTestId);
													intent.putExtra("USER_NO",USER_NO);
													intent.putExtra(ACTIVE_EXAM, activeExam);
													intent.putExtra("UserMobile", mobNoValue);
													intent.putExtra("FirstName", FirstNameValue);
													intent.putExtra("LastName", LastNameValue);
													intent.putExtra("SchoolCode", schoolCodeValue);
													intent.putExtra("classId", classId);
													intent.putExtra("examid", examId);
													intent.putExtra("TYPE",type);

													startActivity(intent);
												} else {
													Toast.makeText(getApplicationContext(),
															"Get Premium Version For More Attempt",
															Toast.LENGTH_LONG).show();
												}
											} else {
												Intent intent = new Intent(CustomListActivity.this,
														MainActivity.class);
												intent.putExtra("test", test);
												intent.putExtra("practice", "1");
												intent.putExtra("filecode", fc);
												intent.putExtra("examClass", mcl.getFileName());
												intent.putExtra("type", "Custom");
												intent.putExtra(ACTIVE_TEST_ID, activeTestId);
												intent.putExtra("USER_NO",USER_NO);
												intent.putExtra(ACTIVE_EXAM, activeExam);
												intent.putExtra("UserMobile", mobNoValue);
												intent.putExtra("FirstName", FirstNameValue);
												intent.putExtra("LastName", LastNameValue);
												intent.putExtra("SchoolCode", schoolCodeValue);
												intent.putExtra("classId", classId);
												intent.putExtra("examid", examId);
												intent.putExtra("TYPE",type);

												startActivity(intent);
											}

										}
									}

								}
							} else {
								paidTestDialog();
							}

						} else {
							Toast.makeText(getApplicationContext(), "Try again",
									Toast.LENGTH_SHORT).show();

						}

					}
				} else {
					Toast.makeText(getApplicationContext(),
							"File will open on 15-03-2015", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "No Sdcard",
						Toast.LENGTH_SHORT).show();
			}
			// Runs whether or not the test was opened or downloaded, including after the "No
			// Sdcard" toast. For the six listed test groups it records the attempt with the user
			// number, exam id, test group, file code, device id and two time arguments, both from
			// getTime. Group "183" is recorded with updateUserSocial and the other five with
			// updateAllExamUserDetails. For every other group, USER_NO is replaced by the
			// registered user number and no record is written.
			String str_imei = new GetImeiClass(getApplicationContext()).deviceId;


			if(!str[5].equals("183")&&!str[5].equals("96")&&!str[5].equals("141")&&!str[5].equals("142")&&!str[5].equals("1430")&&!str[5].equals("177")){
				USER_NO = db.getRegistredUserNo();
			}
			if(str[5].equals("183")) {

				db.updateUserSocial(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("96")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("141")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("142")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("1430")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("177")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			// Closes the adapter opened at the start of this method; the activity's own db field
			// stays open.
			db.close();

		}
		else if(!stringSet.equals("")){
			// the test is limited to the listed mobile numbers
			String[] numbersArray = stringSet.split(Pattern.quote("|"));
			List<String> myList = new ArrayList<String>();
			String myNumber = db.getRegistredMobile();
			for(int i=0; i<numbersArray.length; i++) {
				myList.add(numbersArray[i]);
			}
			// found becomes true if any listed number equals the registered mobile. A null
			// registered mobile never matches, because equals with null returns false.
			boolean found = false;
			for (String s : myList){
				if(s.equals(myNumber)) found = true;
			}


			// Follows the same storage, download and open rules as the open-to-all branch, but
			// without the type "0" refusal.
			if(found){
				Log.i("STR 5", "STR_5 "+str[5]);
				if (sdcardOk) {
					if (checkFileDate(fc)) {
						if(!fileDetails.isFileAvailable(fileName)){
							if (checkConnectivity(CustomListActivity.this)) {

								String testGroup = str[5];
								String activeExamId = str[3];
								String activeFileCode =fc ;
								String activeGroupId =str[4] ;
								String activeClassId =classId;
								String result = checkTestForUserWithLicenceKey(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);
								if(!result.equals("valid")){
									result = checkTestForUserWithPasscode(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);
								}
								Log.i("STAT","g"+result);

								String freeUserType = checkUserInLicenceKey(testGroup,activeExamId,1,activeClassId,CustomListActivity.this);
								if(freeUserType.equals("1")){
									int count = getFreeCount();
									if(count<6 || count==10){
										result = "valid";
									}

								}

								if (result.length() > 0) {
									if (result.equals("valid")) {
										// Short-circuit: validateExamDate runs only for group
										// "96", and other groups go straight to the theory check.
										if(!"96".equals(activeExamGroup) || db.validateExamDate(alltest[4])){
											if(db.isTheoryPaper(fc)){
												Toast.makeText(CustomListActivity.this,"Theory Paper ",Toast.LENGTH_SHORT).show();
											}
											else {
												DownloadTest dt = new DownloadTest(getApplicationContext(),
														CustomListActivity.this, fileName, handler,questionPaperType);
												dt.execute(alltest);
											}
										}else{
											Toast.makeText(getApplicationContext(), "Not Valid date",
													Toast.LENGTH_LONG).show();
										}
									} else {

										paidTestDialog();

									}

								} else {
									Toast.makeText(
											getApplicationContext(),
											"Try again",
											Toast.LENGTH_SHORT).show();

								}
							} else {
								Toast.makeText(getApplicationContext(), "No Network",
										Toast.LENGTH_SHORT).show();

							}
						}else if(fileDetails.fileSize(mcl.getFileName())>0) {
							String testGroup = str[5];
							String activeExamId = str[3];
							String activeFileCode =fc ;
							String activeGroupId =str[4] ;
							String activeClassId =classId;
							String result = checkTestForUserWithLicenceKey(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,
									CustomListActivity.this);
							if(!result.equals("valid")){
								result =checkTestForUserWithPasscode(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,
										CustomListActivity.this);
							}
							Log.i("STAT","g"+result);

							String freeUserType = checkUserInLicenceKey(testGroup,activeExamId,1,activeClassId,
									CustomListActivity.this);
							if(freeUserType.equals("1")){
								int count = getFreeCount();
								if(count<6 || count==10){
									result = "valid";
								}

							}

							if (result.length() > 0) {
								if (result.equals("valid")) {

									// On this path the theory check only shows a toast. The checks
									// below still run and may open the test.
									if(db.isTheoryPaper(fc)){
										Toast.makeText(CustomListActivity.this,"Theory Paper ",Toast.LENGTH_SHORT).show();
									}

									String ss = db.getFileLogin(fc);
									db.getRegistredMobile();

									boolean b = db.checkTestValidation(fc, crntDate);
									if (b) {
										AlertDialog.Builder builder = new AlertDialog.Builder(
												CustomListActivity.this);
										builder.setTitle("Test Availability");
										String crntDates = db.checkTestDate(fc);
										String[] dates = crntDates.split("/");
										builder.setMessage("This Paper Can be solved on " + dates[1]+"-"+dates[0]+"-"+dates[2] + " and later");

										builder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog,
																int which) {
												dialog.dismiss();
											}
										});

										AlertDialog dialog = builder.create();
										dialog.show();

									}
									else if (ss.equals("9999999999") || ss.equals("9292929292")||ss.equals("9393939393")) {
										Intent intent = new Intent(CustomListActivity.this,
												MainActivity.class);
										intent.putExtra("test", test);
										intent.putExtra("practice", "1");
										intent.putExtra("filecode", fc);
										intent.putExtra("examClass", mcl.getFileName());
										intent.putExtra("type", "Custom");
										intent.putExtra(ACTIVE_TEST_ID, activeTestId);
										intent.putExtra("USER_NO",USER_NO);
										intent.putExtra(ACTIVE_EXAM, activeExam);
										intent.putExtra("UserMobile", mobNoValue);
										intent.putExtra("FirstName", FirstNameValue);
										intent.putExtra("LastName", LastNameValue);
										intent.putExtra("SchoolCode", schoolCodeValue);
										intent.putExtra("classId", classId);
										intent.putExtra("examid", examId);
										intent.putExtra("TYPE",type);

										startActivity(intent);
									}

									else {
										if(type.equals("7")){
											Intent intent = new Intent(CustomListActivity.this,
													MainActivity.class);
											intent.putExtra("test", test);
											intent.putExtra("practice", "1");
											intent.putExtra("filecode", fc);
											intent.putExtra("examClass", mcl.getFileName());
											intent.putExtra("type", "Custom");
											intent.putExtra(ACTIVE_TEST_ID, activeTestId);
											intent.putExtra("USER_NO",USER_NO);
											intent.putExtra(ACTIVE_EXAM, activeExam);
											intent.putExtra("UserMobile", mobNoValue);
											intent.putExtra("FirstName", FirstNameValue);
											intent.putExtra("LastName", LastNameValue);
											intent.putExtra("SchoolCode", schoolCodeValue);
											intent.putExtra("classId", classId);
											intent.putExtra("examid", examId);
											intent.putExtra("TYPE",type);

											startActivity(intent);

										}else {
											String QPType = db.getQPType(fc);
											int FileStatus = db.getFileStatus(Integer.parseInt(fc));
											if (QPType.equals("4") && FileStatus == 0) {

												Intent intent = new Intent(CustomListActivity.this,
														MainActivity.class);
												intent.putExtra("test", test);
												intent.putExtra("practice", "1");
												intent.putExtra("filecode", fc);
												intent.putExtra("examClass", mcl.getFileName());
												intent.putExtra("type", "Custom");
												intent.putExtra(ACTIVE_TEST_ID, activeTestId);
												intent.putExtra("USER_NO",USER_NO);
												intent.putExtra(ACTIVE_EXAM, activeExam);
												intent.putExtra("UserMobile", mobNoValue);
												intent.putExtra("FirstName", FirstNameValue);
												intent.putExtra("LastName", LastNameValue);
												intent.putExtra("SchoolCode", schoolCodeValue);
												intent.putExtra("classId", classId);
												intent.putExtra("examid", examId);
												intent.putExtra("TYPE",type);

												startActivity(intent);
											} else {
												String RegisteredUserType = db.getRegistredUserType();

												if (RegisteredUserType.equals("0")) {
													if (db.getFileStatus(Integer.parseInt(fc)) == 0) {

														Intent intent = new Intent(CustomListActivity.this,
																MainActivity.class);
														intent.putExtra("test", test);
														intent.putExtra("practice", "1");
														intent.putExtra("filecode", fc);
														intent.putExtra("examClass", mcl.getFileName());
														intent.putExtra("type", "Custom");
														intent.putExtra(ACTIVE_TEST_ID, activeTestId);
														intent.putExtra("USER_NO",USER_NO);
														intent.putExtra(ACTIVE_EXAM, activeExam);
														intent.putExtra("UserMobile", mobNoValue);
														intent.putExtra("FirstName", FirstNameValue);
														intent.putExtra("LastName", LastNameValue);
														intent.putExtra("SchoolCode", schoolCodeValue);
														intent.putExtra("classId", classId);
														intent.putExtra("examid", examId);
														intent.putExtra("TYPE",type);

														startActivity(intent);
													} else {
														Toast.makeText(getApplicationContext(),
																"Get Premium Version For More Attempt",
																Toast.LENGTH_LONG).show();
													}
												} else {
													Intent intent = new Intent(CustomListActivity.this,
															MainActivity.class);
													intent.putExtra("test", test);
													intent.putExtra("practice", "1");
													intent.putExtra("filecode", fc);
													intent.putExtra("examClass", mcl.getFileName());
													intent.putExtra("type", "Custom");
													intent.putExtra(ACTIVE_TEST_ID, activeTestId);
													intent.putExtra("USER_NO",USER_NO);
													intent.putExtra(ACTIVE_EXAM, activeExam);
													intent.putExtra("UserMobile", mobNoValue);
													intent.putExtra("FirstName", FirstNameValue);
													intent.putExtra("LastName", LastNameValue);
													intent.putExtra("SchoolCode", schoolCodeValue);
													intent.putExtra("classId", classId);
													intent.putExtra("examid", examId);
													intent.putExtra("TYPE",type);

													startActivity(intent);
												}

											}
										}

									}
								} else {
									paidTestDialog();
								}

							} else {
								Toast.makeText(getApplicationContext(), "Try again",
										Toast.LENGTH_SHORT).show();

							}

						}
					} else {
						Toast.makeText(getApplicationContext(),
								"File will open on 15-03-2015", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "No Sdcard",
							Toast.LENGTH_SHORT).show();
				}
				String str_imei = new GetImeiClass(getApplicationContext()).deviceId;

				if(!str[5].equals("183")&&!str[5].equals("96")&&!str[5].equals("141")&&!str[5].equals("142")&&!str[5].equals("1430")&&!str[5].equals("177")){
					USER_NO = db.getRegistredUserNo();
				}
				if(str[5].equals("183")) {

					db.updateUserSocial(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
				}
				if(str[5].equals("96")) {
					db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
				}
				if(str[5].equals("141")) {
					db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
				}
				if(str[5].equals("142")) {
					db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
				}
				if(str[5].equals("1430")) {
					db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
				}
				if(str[5].equals("177")) {
					db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
				}
				db.close();
			} else{
				// The registered number is not listed, so the test is refused and the local
				// adapter closed; no attempt is recorded.
				Toast.makeText(getApplicationContext(), "This Test is Not Available for you....",
						Toast.LENGTH_LONG).show();
				db.close();

			}}else {
			// Empty-string branch. It is like the restricted branch, but adds rules for one fixed
			// login number and a fourth fixed file login that opens directly. loginNumber is
			// compared with equals, so the LoginNumber extra must be present.
			Log.i("STR 5", "STR_5 "+str[5]);
			if (sdcardOk) {
				if (checkFileDate(fc)) {
					if(!fileDetails.isFileAvailable(fileName)){
						if (checkConnectivity(CustomListActivity.this)) {

							String testGroup = str[5];
							String activeExamId = str[3];
							String activeFileCode =fc ;
							String activeGroupId =str[4] ;
							String activeClassId =classId;
							String result = checkTestForUserWithLicenceKey(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);
							// When this screen's login number is that fixed value, a failed
							// licence check counts as valid, before the passcode check.
							if(!result.equals("valid") && loginNumber.equals("9393939393")){
								result = "valid";
							}
							if(!result.equals("valid")){
								result = checkTestForUserWithPasscode(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);
							}
							Log.i("STAT","g"+result);

							String freeUserType = checkUserInLicenceKey(testGroup,activeExamId,1,activeClassId,CustomListActivity.this);
							if(freeUserType.equals("1")){
								int count = getFreeCount();
								if(count<6 || count==10){
									result = "valid";
								}

							}

							if (result.length() > 0) {
								if (result.equals("valid")) {
									if("96".equals(activeExamGroup)) {
										if(db.validateExamDate(alltest[4])){
											if(db.isTheoryPaper(fc)){
												Toast.makeText(CustomListActivity.this,"Theory Paper ",Toast.LENGTH_SHORT).show();
											}
											else {
												DownloadTest dt = new DownloadTest(getApplicationContext(),
														CustomListActivity.this, fileName, handler,questionPaperType);
												dt.execute(alltest);
											}
										}else{
											Toast.makeText(getApplicationContext(), "Not Valid date",
													Toast.LENGTH_LONG).show();
										}

									}else{
										if(db.isTheoryPaper(fc)){
											Toast.makeText(CustomListActivity.this,"Theory Paper ",Toast.LENGTH_SHORT).show();
										}
										else {
											DownloadTest dt = new DownloadTest(getApplicationContext(),
													CustomListActivity.this, fileName, handler,questionPaperType);
											dt.execute(alltest);
										}
									}
								} else {

									paidTestDialog();

								}

							} else {
								Toast.makeText(
										getApplicationContext(),
										"Try again",
										Toast.LENGTH_SHORT).show();

							}
						} else {
							Toast.makeText(getApplicationContext(), "No Network",
									Toast.LENGTH_SHORT).show();

						}
					}else if(fileDetails.fileSize(mcl.getFileName())>0) {
						String testGroup = str[5];
						String activeExamId = str[3];
						String activeFileCode =fc ;
						String activeGroupId =str[4] ;
						String activeClassId =classId;
						String result = checkTestForUserWithLicenceKey(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);
						// For that login number on the open path, getNotAvailability for the
						// user's mobile and this file decides: true gives "invalid" and false
						// gives "valid". Since "invalid" is not "valid", the passcode check below
						// still runs and can grant access.
						if(loginNumber.equals("9393939393")){
							if(!result.equals("valid")){
								if(db.getNotAvailability(mobNoValue, fc)){
									result = "invalid";
								}else{
									result = "valid";
								}
							}
						}
						if(!result.equals("valid")){
							result = checkTestForUserWithPasscode(testGroup,activeExamId,activeFileCode,activeGroupId,activeClassId,CustomListActivity.this);
						}
						Log.i("STAT","g"+result);

						String freeUserType = checkUserInLicenceKey(testGroup,activeExamId,1,activeClassId,CustomListActivity.this);
						if(freeUserType.equals("1")){
							int count = getFreeCount();
							if(count<6 || count==10){
								result = "valid";
							}

						}

						if (result.length() > 0) {
							if (result.equals("valid")) {


								// The date check comes first; the file-login, paper-type and
								// user-type checks run only once the paper is already solvable.
								boolean b = db.checkTestValidation(fc, crntDate);
								if (b) {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											CustomListActivity.this);
									builder.setTitle("Test Availability");
									String crntDates = db.checkTestDate(fc);
									String[] dates = crntDates.split("/");
									builder.setMessage("This Paper Can be solved on " + dates[1]+"-"+dates[0]+"-"+dates[2] + " and later");

									builder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									});

									AlertDialog dialog = builder.create();
									dialog.show();

								} else {
									String ss = db.getFileLogin(fc);

									db.getRegistredMobile();

									if (ss.equals("9999999999")||ss.equals("9292929292")||ss.equals("9393939393")) {

										Intent intent = new Intent(CustomListActivity.this, MainActivity.class);
										intent.putExtra("test", test);
										intent.putExtra("practice", "1");
										intent.putExtra("filecode", fc);
										intent.putExtra("examClass", mcl.getFileName());
										intent.putExtra("type", "Custom");
										intent.putExtra(ACTIVE_TEST_ID, activeTestId);
										intent.putExtra("USER_NO",USER_NO);
										intent.putExtra(ACTIVE_EXAM, activeExam);
										intent.putExtra("UserMobile", mobNoValue);
										intent.putExtra("FirstName", FirstNameValue);
										intent.putExtra("LastName", LastNameValue);
										intent.putExtra("SchoolCode", schoolCodeValue);
										intent.putExtra("classId", classId);
										intent.putExtra("examid", examId);
										intent.putExtra("TYPE",type);

										startActivity(intent);
									}else if(ss.equals("1010101010")){
										Intent intent = new Intent(CustomListActivity.this, MainActivity.class);
										intent.putExtra("test", test);
										intent.putExtra("practice", "1");
										intent.putExtra("filecode", fc);
										intent.putExtra("examClass", mcl.getFileName());
										intent.putExtra("type", "Custom");
										intent.putExtra(ACTIVE_TEST_ID, activeTestId);
										intent.putExtra("USER_NO",USER_NO);
										intent.putExtra(ACTIVE_EXAM, activeExam);
										intent.putExtra("UserMobile", mobNoValue);
										intent.putExtra("FirstName", FirstNameValue);
										intent.putExtra("LastName", LastNameValue);
										intent.putExtra("SchoolCode", schoolCodeValue);
										intent.putExtra("classId", classId);
										intent.putExtra("examid", examId);
										intent.putExtra("TYPE",type);

										startActivity(intent);
									} else {
										// Here paper type "4" with status 0 is checked before type
										// "7", the reverse of the other branches. Both cases still
										// open the test.
										String QPType = db.getQPType(fc);
										int FileStatus = db.getFileStatus(Integer.parseInt(fc));
										if (QPType.equals("4") && FileStatus == 0) {

											Intent intent = new Intent(CustomListActivity.this, MainActivity.class);
											intent.putExtra("test", test);
											intent.putExtra("practice", "1");
											intent.putExtra("filecode", fc);
											intent.putExtra("examClass", mcl.getFileName());
											intent.putExtra("type", "Custom");
											intent.putExtra(ACTIVE_TEST_ID, activeTestId);
											intent.putExtra("USER_NO",USER_NO);
											intent.putExtra(ACTIVE_EXAM, activeExam);
											intent.putExtra("UserMobile", mobNoValue);
											intent.putExtra("FirstName", FirstNameValue);
											intent.putExtra("LastName", LastNameValue);
											intent.putExtra("SchoolCode", schoolCodeValue);
											intent.putExtra("classId", classId);
											intent.putExtra("examid", examId);
											intent.putExtra("TYPE",type);

											startActivity(intent);
										} else {

											if(type.equals("7")) {
												Intent intent = new Intent(CustomListActivity.this, MainActivity.class);
												intent.putExtra("test", test);
												intent.putExtra("practice", "1");
												intent.putExtra("filecode", fc);
												intent.putExtra("examClass", mcl.getFileName());
												intent.putExtra("type", "Custom");
												intent.putExtra("TYPE",type);
												intent.putExtra(ACTIVE_TEST_ID, activeTestId);
												intent.putExtra("USER_NO",USER_NO);
												intent.putExtra(ACTIVE_EXAM, activeExam);
												intent.putExtra("UserMobile", mobNoValue);
												intent.putExtra("FirstName", FirstNameValue);
												intent.putExtra("LastName", LastNameValue);
												intent.putExtra("SchoolCode", schoolCodeValue);
												intent.putExtra("classId", classId);
												intent.putExtra("examid", examId);

												startActivity(intent);
											}else {
												String RegisteredUserType = db.getRegistredUserType();

												if (RegisteredUserType.equals("0")) {
													if (db.getFileStatus(Integer.parseInt(fc)) == 0) {

														Intent intent = new Intent(CustomListActivity.this, MainActivity.class);
														intent.putExtra("test", test);
														intent.putExtra("practice", "1");
														intent.putExtra("filecode", fc);
														intent.putExtra("examClass", mcl.getFileName());
														intent.putExtra("type", "Custom");
														intent.putExtra(ACTIVE_TEST_ID, activeTestId);
														intent.putExtra("USER_NO",USER_NO);
														intent.putExtra(ACTIVE_EXAM, activeExam);
														intent.putExtra("UserMobile", mobNoValue);
														intent.putExtra("FirstName", FirstNameValue);
														intent.putExtra("LastName", LastNameValue);
														intent.putExtra("SchoolCode", schoolCodeValue);
														intent.putExtra("classId", classId);
														intent.putExtra("examid", examId);
														intent.putExtra("TYPE",type);

														startActivity(intent);
													} else {
														Toast.makeText(getApplicationContext(),
																"Get Premium Version For More Attempt",
																Toast.LENGTH_LONG).show();
													}
												} else {

													Intent intent = new Intent(CustomListActivity.this, MainActivity.class);
													intent.putExtra("test", test);
													intent.putExtra("practice", "1");
													intent.putExtra("filecode", fc);
													intent.putExtra("examClass", mcl.getFileName());
													intent.putExtra("type", "Custom");
													intent.putExtra(ACTIVE_TEST_ID, activeTestId);
													intent.putExtra("USER_NO",USER_NO);
													intent.putExtra(ACTIVE_EXAM, activeExam);
													intent.putExtra("UserMobile", mobNoValue);
													intent.putExtra("FirstName", FirstNameValue);
													intent.putExtra("LastName", LastNameValue);
													intent.putExtra("SchoolCode", schoolCodeValue);
													intent.putExtra("classId", classId);
													intent.putExtra("examid", examId);
													intent.putExtra("TYPE",type);

													startActivity(intent);
												}

											}
										}

									}
								}

							} else {

								paidTestDialog();

							}

						} else {
							Toast.makeText(getApplicationContext(), "Try again",
									Toast.LENGTH_SHORT).show();

						}

					}
				} else {
					Toast.makeText(getApplicationContext(),
							"File will open on 15-03-2015", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "No Sdcard",
						Toast.LENGTH_SHORT).show();
			}
			// Writes the same attempt record as the other two branches.
			String str_imei = new GetImeiClass(getApplicationContext()).deviceId;

			if(!str[5].equals("183")&&!str[5].equals("96")&&!str[5].equals("141")&&!str[5].equals("142")&&!str[5].equals("1430")&&!str[5].equals("177")){
				USER_NO = db.getRegistredUserNo();
			}
			if(str[5].equals("183")) {

				db.updateUserSocial(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("96")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("141")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("142")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("1430")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			if(str[5].equals("177")) {
				db.updateAllExamUserDetails(USER_NO ,str[3],str[5],fc,str_imei,String.valueOf(getTime()),String.valueOf(getTime()));
			}
			db.close();

		}}

	/**
	 * Fetches MCQ details for the given id with Retrofit while a non-cancelable progress dialog
	 * blocks the screen. On Android, Retrofit delivers these callbacks on the main thread, so they
	 * can dismiss the dialog. On a response, the results are stored through the activity's open db
	 * field; a failure only dismisses the dialog.
	 */
	private void downloadMCQs(String mcq) {

		APIInterface apii = APIClient.getClient().create(APIInterface.class);
		final ProgressDialog pd = new ProgressDialog(CustomListActivity.this);
		pd.setCancelable(false);
		pd.setMessage("Please Wait..");
		pd.show();
		apii.downloadMcqQuesTestDetailsBeansCall(mcq).enqueue(new retrofit2.Callback<MCQQuesTestDetailsBeans>() {

			@Override
			public void onResponse(Call<MCQQuesTestDetailsBeans> call,
								   Response<MCQQuesTestDetailsBeans> response) {

				MCQQuesTestDetailsBeans beans = response.body();

				List<DownloadMCQQuesTestDetailsResult> result = beans
						.getDownloadMCQQuesTestDetailsResult();

				db.insertMCQ(result);
				pd.dismiss();
			}

			@Override
			public void onFailure(Call<MCQQuesTestDetailsBeans> call,
								  Throwable t) {
				pd.dismiss();

			}
		});
	}

	private boolean checkFileDate(String filecode) {

		if (filecode.equals("666") || filecode.equals("667")
				|| filecode.equals("668") || filecode.equals("618")
				|| filecode.equals("630") || filecode.equals("572")
				|| filecode.equals("474") || filecode.equals("466")
				|| filecode.equals("696") || filecode.equals("708")
				|| filecode.equals("508") || filecode.equals("532")
				|| filecode.equals("730") || filecode.equals("731")
				|| filecode.equals("732")) {
			return true;
		}

		return true;

	}

	/**
	 * Exam id from slot 3 of the download parameters. It is set in TestDownloadOrOpen and sent to
	 * MainActivity as "examid", including from the handler's case 1.
	 */
	String examId;
	private String getSysDate() {

		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		final Date date = new Date();

		return sdf.format(date);

	}
	/**
	 * Static lookup of the user type stored with the licence key for a test group, exam and class,
	 * passing the int value through unchanged; it opens and closes its own adapter. If the lookup
	 * throws, the exception is logged and null is returned. TestDownloadOrOpen and
	 * updateSharedPreference compare the result with "1" to detect a free user.
	 */
	public static String checkUserInLicenceKey(String testGroup, String activeExamId, int value,String classId,Context context){
		String result = null;
		DBAdapter db = null;
		try{
			db= new DBAdapter(context);
			db.open();
			result = db.getUserTypeFromLicenceKey(testGroup, activeExamId, value,classId);
			db.close();

		}catch(Exception e){
			e.printStackTrace();
			db.close();

		}
		return result;
	}
	/**
	 * Builds strParam from the stored parameters and sets the login slot to this screen's login
	 * number. Model mode uses a fixed number instead, and type "7" also sets slot 3 to the active
	 * exam and slot 2 to the class. The spinner starts here and is stopped by the handler's
	 * incomplete or details case. The array is kept in a field because the DOWNLOAD_COMPLETE case
	 * sends it again.
	 */
	private void downloadTestList() {

		setRefreshActionButtonState(true);

		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();
		strParam = db.getDataToDownloadTestList();
		db.close();


		strParam[1] = loginNumber;
		if(model){
			strParam[1] = "9393939393";
		}
		else if(type.equals("7")){
			strParam[1] = loginNumber;
			strParam[3] = activeExam;
			strParam[2] = classId;

		}

		new DownloadTestListNew(this,CustomListActivity.this, handler,ExamType).execute(strParam);


	}




	/**
	 * Returns "valid", a refusal message, or null. In ss, slot 0 is the test id used with the file
	 * code to fetch the test type, a non-null slot 1 means a licence row exists, slot 2 is the
	 * tier, and slot 3 is checked below. Type "0" is always valid; "1" needs tier 1, 2 or 3; "2"
	 * needs tier 2 or 3; "3" needs tier 3; "4" needs the exam's user type 1, 2 or 3. For example,
	 * type "2" with tier "1" leaves msg null, which then becomes the Gold message.
	 */
	public static String checkTestForUserWithLicenceKey(String testGroup, String activeExamId,String activeFileCode,String activeGroupId,String activeClassId,Context context) {
		String  msg = null;
		DBAdapter db =new DBAdapter(context);
		db.open();
		long typeId = db.getUserTypeForExamid(activeExamId);
		try{
			String[] ss = db.getTestIdAndLicenceDetails(testGroup, activeExamId, activeGroupId, activeClassId);
			if(ss[1]!=null) {

				String testType = null;
				if (ss.length > 0)
					testType = db.getTestType(ss[0], activeFileCode);
				if (testType.equals("0")) {
					msg = "valid";

				} else if (testType.equals("1")) {
					if (ss[2].equals("1") || ss[2].equals("2") || ss[2].equals("3")) {
						msg = "valid";


					}

				} else if (testType.equals("2")) {
					if (ss[2].equals("2") || ss[2].equals("3")) {
						msg = "valid";

					}
				} else if (testType.equals("3")) {
					if (ss[2].equals("3")) {
						msg = "valid";

					}
				}
				else if (testType.equals("4")) {
					if (typeId == 1 || typeId ==2 || typeId ==3) {
						msg = "valid";

					}
				}
				if (msg == null) {
					if (testType.equals("1")) {
						msg = "Sorry,this test is for Premium user, please go for Premium user";

					} else if (testType.equals("2")) {
						msg = "Sorry,this test is for Gold user, please go for Gold user";
					} else if (testType.equals("3")) {
						msg = "Sorry,this test is for Platinum user, please go for Platinum user";
					}else if (testType.equals("4")) {
						msg = "Sorry,this test is for Premium user, please go for Premium user";
					}
				}

				// This rule runs after the tier rules and can override a "valid". With tier "1", a
				// null slot 3 and any type other than "0", a type "1" test first passes and then
				// receives the expired message.
				if (ss[3] == null){
					if(ss[2].equals("1")&&!testType.equals("0")) {


						msg="Please get valid licence key, temporary version is expired ";
					}
				}

			}else{
				// With no licence row, the test is valid only when its type, looked up by file
				// code, is 0.
				if(db.getTypeOfTest(activeFileCode)==0){
					msg ="valid";
				}
				else{
					msg="Please get valid licence key";
				}
			}
			db.close();

		}catch(Exception e){
		}

		// Any exception inside the try is swallowed, and msg is returned as set so far, possibly
		// null.
		return msg;
	}

	/**
	 * Same structure as the licence-key check, with two differences. Test type "1" accepts only
	 * tiers 1 or 3, and type "4" has no valid case, so with a licence row it always ends in a
	 * refusal message. There is no try block, so database errors reach the caller.
	 */
	public static String checkTestForUserWithPasscode(String testGroup, String activeExamId,String activeFileCode,
	                                               String activeGroupId,String activeClassId,Context context) {

		String  msg = null;
		DBAdapter db =new DBAdapter(context);
		db.open();
		String[] ss = db.getTestIdAndLicenceDetails(testGroup, activeExamId, activeGroupId, activeClassId);
		if(ss[1]!=null) {

			String testType = null;
			if (ss.length > 0)
				testType = db.getTestType(ss[0], activeFileCode);
			if (testType.equals("0")) {
				msg = "valid";

			} else if (testType.equals("1")) {
				if (ss[2].equals("1") || ss[2].equals("3")) {
					msg = "valid";

				}

			} else if (testType.equals("2")) {
				if (ss[2].equals("2") || ss[2].equals("3")) {
					msg = "valid";

				}
			} else if (testType.equals("3")) {
				if (ss[2].equals("3")) {
					msg = "valid";

				}
			}


			if (msg == null) {
				if (testType.equals("1")) {
					msg = "Sorry,this test is for Premium user, please go for Premium user";

				} else if (testType.equals("2")) {
					msg = "Sorry,this test is for Gold user, please go for Gold user";
				} else if (testType.equals("3")) {
					msg = "Sorry,this test is for Platinum user, please go for Platinum user";
				} else if (testType.equals("4")) {
					msg = "Sorry,this test is for Premium user, please go for Premium user";
				}
			}

			if (ss[3] == null){
				if(ss[2].equals("1")&&!testType.equals("0")) {


					msg="Please get valid licence key, temporary version is expired ";
				}
			}

		}else{
			if(db.getTypeOfTest(activeFileCode)!=0){
				msg="Please get valid licence key";
			}
			else{
				msg="valid";
			}
		}
		db.close();
		return msg;
	}

	/**
	 * Maps the active exam id to its display name. groupName is parsed to an int, and a
	 * non-numeric value is logged and becomes 0. The int picks a pair of parallel string arrays:
	 * keys hold names and values hold exam ids. The name at activeExam's index in the values is
	 * returned. A group not listed leaves both lists null, and an exam id missing from the values
	 * gives index -1; either way the final lookup throws.
	 */
	public static String getExamName(String activeExam, String groupName,String stdId,Context context,DBAdapter db) {

		int exam_group = 0;
		try {
			exam_group = Integer.parseInt(groupName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList<String> keyList = null, valueList = null;
		// Groups 135, 136 and 137 share one pair of arrays.
		if (exam_group == 135 || exam_group == 136 || exam_group == 137) {

			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.zero_to_tenth_exam_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.zero_to_tenth_exam_value)));

		} else if (exam_group == 96) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Schorships_exam_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Schorships_exam_value)));
		} else if (exam_group == 141) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Engineering_Entrance_exam_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Engineering_Entrance_exam_value)));
		} else if (exam_group == 142) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Medical_Entrance_exam_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Medical_Entrance_exam_value)));
		} else if (exam_group == 143) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.MahaTet_Exam_exam_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.MahaTet_Exam_exam_value)));
		} else if (exam_group == 144) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Computer_Courses_Exam_exam_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Computer_Courses_Exam_exam_value)));
		} else if (exam_group == 1430) {

			keyList = new ArrayList<>(
					Arrays.asList(context
							.getResources()
							.getStringArray(
									R.array.Compitative_exams_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context
							.getResources()
							.getStringArray(
									R.array.Compitative_exams_value)));
		} else if (exam_group == 177) {

			keyList = new ArrayList<>(
					Arrays.asList(context
							.getResources()
							.getStringArray(
									R.array.Skill_Test_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context
							.getResources()
							.getStringArray(
									R.array.Skill_Test_value)));
		} else if (exam_group == 178) {

			keyList = new ArrayList<>(
					Arrays.asList(context
							.getResources()
							.getStringArray(
									R.array.Teacher_Training_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context
							.getResources()
							.getStringArray(
									R.array.Teacher_Training_value)));
		} else if (exam_group == 183) {

			keyList = new ArrayList<>(
					Arrays.asList(context
							.getResources()
							.getStringArray(
									R.array.Social_Welfare_courses_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context
							.getResources()
							.getStringArray(
									R.array.Social_Welfare_courses_value)));
		}
		else if (exam_group == 110) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Computer_Courses_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.Computer_Courses_value)));
		} else if (exam_group == 231) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.BE_CSE_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.BE_CSE_value)));
		} else if (exam_group == 232) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.BE_MECHANICAL_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.BE_MECHANICAL_value)));
		} else if (exam_group == 233) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.BE_ETC_key)));

			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.BE_ETC_value)));
		}

		else if (exam_group == 500) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.be_branches_keys)));
			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.be_branches_values)));

		} else if (exam_group == 455) {
			keyList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.PreFouGKJEENEET_key)));
			valueList = new ArrayList<>(
					Arrays.asList(context.getResources().getStringArray(
							R.array.PreFouGKJEENEET_value)));

		} else if (exam_group == 257) {

			// Group 257 reopens the passed adapter and filters by the exams stored as dynamic.
			// When none are stored, the full arrays are used.
			db.open();
			ArrayList<String> dyExamList = db.getDynamicExam();
			if (dyExamList.size() == 0) {

				keyList = new ArrayList<>(
						Arrays.asList(context.getResources().getStringArray(
								R.array.Group_Of_Exam1_key)));
				valueList = new ArrayList<>(
						Arrays.asList(context.getResources().getStringArray(
								R.array.Group_Of_Exam1_value)));

			} else {
				keyList = new ArrayList<>(
						Arrays.asList(context.getResources().getStringArray(
								R.array.Group_Of_Exam1_key)));
				valueList = new ArrayList<>(
						Arrays.asList(context.getResources().getStringArray(
								R.array.Group_Of_Exam1_value)));
				// Keeps only the stored exams that also appear in the value array, in stored
				// order, naming each from the dynamic name list at the same position. For example,
				// values A, B, C and stored B, X, A give values B, A, named from stored positions
				// 0 and 2; X is dropped.
				ArrayList<String> newValueList = new ArrayList<>();
				ArrayList<Integer> indexList = new ArrayList<>();
				ArrayList<String> dyNameList = db.getDynamicExamNameList();
				keyList = new ArrayList<>();

				for (int j = 0; j < dyExamList.size(); j++) {
					String s = dyExamList.get(j);
					if (valueList.contains(s)) {
						indexList.add(valueList.indexOf(s));
						keyList.add(dyNameList.get(j));
					}
				}
				for (Integer i : indexList) {
					newValueList.add(valueList.get(i));
				}

				valueList = newValueList;
			}


		} else if (exam_group == 1437) {

			keyList = new ArrayList<>(
					Arrays.asList(new String[]{
							"Teacher Course"}));
			valueList = new ArrayList<>(
					Arrays.asList(new String[]{
							"8813"}));


		}
		// indexOf compares with equals, so activeExam must match an entry exactly.
		int idx = valueList.indexOf(activeExam);
		return keyList.get(idx);
	}

	/**
	 * True when either the mobile or the Wi-Fi network reports connected. No other transport is
	 * checked, so a device on any other network counts as offline.
	 */
	public static boolean checkConnectivity(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);
		return (mobileInfo != null && mobileInfo.isConnected())
				|| (wifiInfo != null && wifiInfo.isConnected());
	}

	/**
	 * Re-syncs each listed test's stored status with the files on storage, under the current paper
	 * type. A test counts as present only when a file named exactly its name plus ".xml.enc"
	 * exists in the test folder; it then gets updateFileStatus, otherwise the not-available
	 * update.
	 */
	private void checkFileStatus() {

		try {
			DBAdapter db = new DBAdapter(getApplicationContext());
			db.open();
			File folder = new File(Environment.getExternalStorageDirectory()
					+ "/eZeeData/eZeeExam");
			File[] fileList = folder.listFiles();
			// A missing or unreadable folder lists as null, which is treated as empty, so every
			// test is marked not available.
			if (fileList == null) {
				fileList = new File[0];
			}


			ArrayList<CustomList> customLists = getFileList();
			for (CustomList cl : customLists) {
				boolean b = false;
				for (File file : fileList) {
					String fileName = file.getName();
					String fileToCompare = cl.getFileName() + ".xml.enc";
					int len1 = fileName.length();
					int len2 = fileToCompare.length();

					if (fileName.equals(fileToCompare)) {
						db.updateFileStatus(cl.getFileCode(),questionPaperType);
						b = true;
					}
				}
				if (!b) {
					db.updateFileStatusToNotAvailable(cl.getFileCode(),questionPaperType);
				}
			}
			db.close();

		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Type "2" refuses deletion. For other types, the delete dialog opens only if the row's file
	 * exists on storage. Returning true consumes the long press, so onItemClick does not also
	 * fire.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
								   long id) {
		if(type.equals("2")){
			Toast.makeText(getApplicationContext(), "You Can't Delete Custom Test", Toast.LENGTH_LONG).show();

		} else {
			try{
				CustomList mcl = customArrayObject.get(position);

				fileName = mcl.getFileName();
				String fileCode = mcl.getFileCode();
				if (fileDetail.isFileAvailable(fileName))
					deleteDialog(fileName,fileCode);
			}catch(NullPointerException e){
				e.printStackTrace();
			}

			view.setSelected(true);
		}

		return true;

	}


	/**
	 * Marks the file not available first and only then rebuilds the adapter, so that getFileList
	 * reads the new status.
	 */
	private void updateFileStatus(String fileCode){
		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();
		db.updateFileStatusToNotAvailable(fileCode,questionPaperType);
		custadapter = new CustomAdapter(getApplicationContext(), 1, getFileList());
		examList.setAdapter(custadapter);

		db.close();
	}

	/**
	 * The dialog is asynchronous, so this method returns before the user answers. Deletion and the
	 * status update happen only in the Yes handler, and only when deleteExamFile reports success.
	 */
	private boolean deleteDialog(final String fileName, final String fileCode) {


		AlertDialog.Builder builder = new AlertDialog.Builder(CustomListActivity.this);

		builder.setTitle("Delete File");
		builder.setMessage(fileName);

		builder.setPositiveButton("Yes",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						boolean isDeleted = fileDetail.deleteExamFile(fileName);
						if(isDeleted){
							updateFileStatus(fileCode);
						}
					}
				});
		builder.setNegativeButton("No",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						dialog.dismiss();
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
		return fileDeleted;
	}

	/**
	 * Reads the per-exam counter written by updateSharedPreference; a missing or non-numeric value
	 * gives 0.
	 */
	private int getFreeCount(){
		int count = 0;
		try{
			SharedValues appSharedPrefs = new SharedValues (getApplicationContext());

			count = Integer.parseInt(appSharedPrefs.getSharedPreferenceKeyCount(activeExam));
		}catch(Exception e){

		}

		return count;
	}
	/**
	 * Finishes through the default back handling, then starts a database backup in the background.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		new DBBackUpAsyncTask(getApplicationContext()).execute("");
	}

	/**
	 * Closes the adapter opened in onCreate. ShowDialog and downloadMCQs use that same field.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
	public boolean checkForFreeDate(){
		Date date = new Date();
		final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String crntDate = sdf.format(date);

		if(crntDate.equals("12/12/2014") || crntDate.equals("13/12/2014") || crntDate.equals("14/12/2014")){
			return true;
		}

		return false;
	}
	/**
	 * Shown when the access checks refuse a test. It cannot be cancelled, so one of its two
	 * buttons must be chosen. Type "5" gets its own fixed message; all other types get the licence
	 * message.
	 */
	private void paidTestDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(CustomListActivity.this);
		builder.setTitle("weltaVio");
		builder.setCancelable(false);
		if(type.equals("5")) {
			builder.setMessage("\u092e\u0949\u0921\u0947\u0932 \u091f\u0947\u0938\u094d\u091f \u092a\u0947\u092a\u0930 \u0938\u094b\u0921\u0935\u093f\u0924\u093e\u0902\u0928\u093e \u092a\u093e\u0932\u0915\u093e\u0902\u091a\u093e \u092e\u094b\u092c\u093e\u0908\u0932 \u0928\u0902\u092c\u0930 \u0935\u093e\u092a\u0930\u0942\u0928 \u0938\u094b\u0921\u0935\u093e\u092f\u091a\u093e \u0906\u0939\u0947.\u090f\u0915\u093e\u091a \u092e\u094b\u092c\u093e\u0908\u0932 \u0939\u0901\u0921\u0938\u0947\u091f\u0935\u0930 \u0915\u093f\u0924\u0940\u0939\u0940 \u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u091f\u0947\u0938\u094d\u091f \u0938\u094b\u0921\u0935\u0941 \u0936\u0915\u0924\u093e, \u092e\u093e\u0924\u094d\u0930 \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u0924\u0940 \u091f\u0947\u0938\u094d\u091f \u090f\u0915\u0935\u0947\u0933\u093e\u091a \u0938\u094b\u0921\u0935\u0942 \u0936\u0915\u0924\u094b. \u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e \u0930\u093f\u092a\u0940\u091f\u0947\u0921 \u0938\u0930\u093e\u0935 \u0915\u0930\u093e\u0935\u092f\u093e\u091a\u093e \u0905\u0938\u0947\u0932 \u0924\u0930 Primium/Pro/ProPlus \u0932\u093e\u092f\u0938\u0928\u094d\u0938 \u0935\u093e\u092a\u0930\u093e.");
		}else{
			builder.setMessage("Sorry, you do not have valid licence key");
		}

		builder.setPositiveButton("Get Licence key",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
										int which) {

						// Reads the registration and looks up a product id for its exam id. A
						// known id goes to AddCourse, and a null id goes to ActivityPaymentNew
						// with group and exam details read from the database. deviceId must have
						// at least five characters, or the substring throws.
						String productId = null;
						DBAdapter db = new DBAdapter(getApplicationContext());
						db.open();
						RegisterUser obj=db.getRegistration();
						String firstName = obj.getFirstName();
						String lastName = obj.getLastName();
						String email = obj.getEmailId();
						String mobileNo = obj.getUserMobileNo();
						String deviceId = obj.getDeviceId();
						String examId = obj.getExamId();
						String userType = obj.getType();
						String examName = obj.getExamName();
						String groupName = obj.getExamGroup();
						String amount = db.getExamAmount(userType, examId);
						productId = getProductID(examId);
						String licenceKey = deviceId.substring(deviceId.length()-5,deviceId.length());
						db.close();

						if(productId!=null){
							if(productId.length()>0){
								Intent intent = new Intent(CustomListActivity.this,AddCourse.class);
								intent.putExtra("IsAnyExamActive", "False");

								startActivity(intent);
							}
						}
						else{
							DBAdapter db1 = new DBAdapter(CustomListActivity.this);
							db1.open();
							Intent intent = new Intent(CustomListActivity.this, ActivityPaymentNew.class);
							intent.putExtra("param2",db1.getGroupIdReg());
							intent.putExtra("param1",activeExam);
							intent.putExtra("param4",db1.getExamNameReg());
							intent.putExtra("param3",db1.getGroupNameReg());
							intent.putExtra("param5","English");
							startActivity(intent);

						}

					}
				});

		// Setting Negative "NO" Button
		builder.setNegativeButton("Cancel",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						dialog.dismiss();
					}
				});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * Maps a numeric exam id to a fixed product id through the switch; for example, "110" gives
	 * "2006000110". An unknown id gives null, and a non-numeric id throws inside the try and also
	 * gives null. paidTestDialog uses null to choose the payment screen.
	 */
	public static String getProductID(String examId){
		String productId = null;
		try{
		int exmId = Integer.parseInt(examId);

		switch (exmId) {
			case 456:
				productId = "2060000601";
				break;


			case 94:
				productId = "2014300094";
				break;
			case 95:
				productId = "2014300095";
				break;
			case 96:
				productId = "2009600008";
				break;

			case 193:
				productId = "2014300193";
				break;
			case 227:
				productId = "2014300227";
				break;
			case 228:
				productId = "2014300228";
				break;

			case 248:
				productId = "2014300248";
				break;
			case 110:
				productId = "2006000110";
				break;

			case 165:
				productId = "2014300165";
				break;
			case 176:
				productId = "2014300176";
				break;
			case 191:
				productId = "2014300191";
				break;
			case 254:
				productId = "2014300254";
				break;
			case 99:

				productId = "2014200099";

				break;
			case 98:

				productId = "2014100098";

				break;
			case 103:
				productId = "2014300103";
				break;
			case 211:
				productId = "2014100211";
				break;
			case 209:
				productId = "2014100209";
				break;
			case 210:
				productId = "2014100210";
				break;
			case 212:
				productId = "2014100212";

				break;

			case 224:
				productId = "2009600224";
				break;
			case 1100:
				productId = "2060001100";
				break;

			case 960:
				productId = "2009600011";
				break;
			case 961:
				productId = "2009600188";
				break;
			case 962:
				productId = "2009600189";
				break;

			default:
				break;
		}
		}catch(Exception e){

		}

		return productId;
	}

	/**
	 * Time of day only, on a 12-hour clock with an AM/PM marker, in the default locale.
	 */
	public static String getTime() {

		final Date date = new Date();
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"hh:mm:ss aaa");
		return simpleDateFormat.format(date);
	}

	/**
	 * GK daily list. Type "7" sends this screen's login number, exam and class, and passes the
	 * login number to the task. Other types send fixed login, exam and class values and a fixed
	 * number. The adapter is closed before the task starts, because only the array is needed.
	 */
	private void downloadGKTestListDailyQuestion() {
		setRefreshActionButtonState(true);
		DBAdapter db = new DBAdapter(getApplicationContext());
		db.open();
		String[] str = db.getDataToDownloadTestList();

		if(type.equals("7")){
			str[1] = loginNumber;
			str[3] = activeExam;
			str[2] = classId;
		}
		else {
			str[1] = "9292929292";
			str[3] = "89";
			str[2] = "1";
		}

		db.close();
		if(type.equals("7")){
			new DownloadDailyQuestionPaperList(getApplicationContext(), handler,
					loginNumber).execute(str);
		}else {
			new DownloadDailyQuestionPaperList(getApplicationContext(), handler,
					"1010101010").execute(str);

		}

	}
	/**
	 * Define-test button. When online, it opens DefineCourseActivity with the exam under
	 * ACTIVE_EXAM and the class under "classid", lower case unlike this screen's own "classId"
	 * extra. When offline, a dialog asks the user to try later.
	 */
	@Override
	public void onClick(View v) {
		if(checkConnectivity(CustomListActivity.this)){
			Intent courseintent = new Intent(CustomListActivity.this,DefineCourseActivity.class);
			courseintent.putExtra(ACTIVE_EXAM, activeExam);
			courseintent.putExtra("classid", classId);
			startActivity(courseintent);
		}else {
			AlertDialog.Builder builder = new AlertDialog.Builder(CustomListActivity.this);

			builder.setTitle("Custom Test");
			builder.setMessage("Internet is not available.Please Try Later...");

			builder.setNegativeButton("Cancel",
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							dialog.dismiss();
							dialog.cancel();
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();

		}

	}

	/**
	 * Share flow: asks for a paper id and looks up its custom-test row through the activity's db
	 * field. When the file status is not "0", it writes the details XML and copies the test file
	 * into the share folder. The XML step must run first, because createXMLForTestDetails creates
	 * the folder the copy writes into. A missing row or a status of "0" only shows a toast.
	 */
	public void ShowDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		final EditText edittext = new EditText(this);
		alert.setMessage("Enter Paper Id");
		alert.setTitle("Share Paper");

		alert.setView(edittext);

		alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String temp1 = edittext.getText().toString();
				db.open();
				CustomTestDetails customTestDetails = db.getCustomTest(temp1);
				if(customTestDetails!=null){
					if (!customTestDetails.getFilestatus().equals("0") ) {
						String filecnm = db.getPaperName(temp1);

						createXMLForTestDetails(customTestDetails);
						String FROM = Environment.getExternalStorageDirectory() + "/eZeeData/eZeeExam/" + filecnm + ".xml.enc";
						File source = new File(FROM);
						String TO = Environment.getExternalStorageDirectory() + "/eZeeData/ShareData/"+ filecnm + ".xml.enc";
						File destination = new File(TO);

						try {
							copyFileUsingStream(source, destination);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}else {
						Toast.makeText(getApplicationContext(), "Paper Not Downloaded..", Toast.LENGTH_SHORT).show();
					}
				}
				else{
					Toast.makeText(getApplicationContext(), "Paper Not Availble..", Toast.LENGTH_SHORT).show();
				}


			}
		});

		alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Canceled.
				dialog.dismiss();
			}
		});

		alert.show();
	}
	/**
	 * Serialises one custom-test row into a Table root holding one custom_test_Details element,
	 * with a child per field. A null field is left out, and a field that is exactly one space is
	 * written as "0". The file is named "T", then file code, then login number, then ".xml", in
	 * the share folder; file code "12" and login "34" give T1234.xml. The full path is returned,
	 * or "" when the document builder cannot be created.
	 */
	public String createXMLForTestDetails(CustomTestDetails customTestDetails) {
		String FILEPATH = "";
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder docBuilder = dbf.newDocumentBuilder();
			Document doc = docBuilder.newDocument();

			Element rootElement = doc.createElement("Table");
			doc.appendChild(rootElement);
			Element staff = doc.createElement("custom_test_Details");
			rootElement.appendChild(staff);


			if(customTestDetails.getTestid() != null){
				if(!customTestDetails.getTestid().equals(" ")){
					Element id = doc.createElement("testid");
					id.appendChild(doc.createTextNode(customTestDetails.getTestid()));
					staff.appendChild(id);}

				else{
					Element id = doc.createElement("testid");
					id.appendChild(doc.createTextNode("0"));
					staff.appendChild(id);}
			}

			if(customTestDetails.getTesttablename() != null){
				if(!customTestDetails.getTesttablename().equals(" ")){
					Element tablename = doc.createElement("testtablename");
					tablename.appendChild(doc.createTextNode(customTestDetails.getTesttablename()));
					staff.appendChild(tablename);}

				else{
					Element tablename = doc.createElement("testtablename");
					tablename.appendChild(doc.createTextNode("0"));
					staff.appendChild(tablename);}
			}
			if(customTestDetails.getFilename() != null){
				if(!customTestDetails.getFilename().equals(" ")){
					Element filename = doc.createElement("filename");
					filename.appendChild(doc.createTextNode(customTestDetails.getFilename()));
					staff.appendChild(filename);}

				else{
					Element filename = doc.createElement("filename");
					filename.appendChild(doc.createTextNode("0"));
					staff.appendChild(filename);}
			}
			if(customTestDetails.getFilecode() != null){
				if(!customTestDetails.getFilecode().equals(" ")){
					Element filecode = doc.createElement("filecode");
					filecode.appendChild(doc.createTextNode(customTestDetails.getFilecode()));
					staff.appendChild(filecode);
				}else{
					Element filecode = doc.createElement("filecode");
					filecode.appendChild(doc.createTextNode("0"));
					staff.appendChild(filecode);
				}
			}
			if(customTestDetails.getFilestatus() != null){
				if(!customTestDetails.getFilestatus().equals(" ")){
					Element filestatus = doc.createElement("filestatus");
					filestatus.appendChild(doc.createTextNode(customTestDetails.getFilestatus()));
					staff.appendChild(filestatus);}
				else{
					Element filestatus = doc.createElement("filestatus");
					filestatus.appendChild(doc.createTextNode("0"));
					staff.appendChild(filestatus);}
			}

			if(customTestDetails.getUsertype() != null){
				if(!customTestDetails.getUsertype().equals(" ")){
					Element usertype = doc.createElement("usertype");
					usertype.appendChild(doc.createTextNode(customTestDetails.getUsertype()));
					staff.appendChild(usertype);}
				else{
					Element usertype = doc.createElement("usertype");
					usertype.appendChild(doc.createTextNode("0"));
					staff.appendChild(usertype);}
			}

			if(customTestDetails.getTypeoftest() != null){
				if(!customTestDetails.getTypeoftest().equals(" ")){
					Element typeoftest = doc.createElement("typeoftest");
					typeoftest.appendChild(doc.createTextNode(customTestDetails.getTypeoftest()));
					staff.appendChild(typeoftest);
				}
				else{
					Element typeoftest = doc.createElement("typeoftest");
					typeoftest.appendChild(doc.createTextNode("0"));
					staff.appendChild(typeoftest);
				}
			}
			if(customTestDetails.getSequenceid() != null){
				if(!customTestDetails.getSequenceid().equals(" ")){
					Element sequenceid = doc.createElement("sequenceid");
					sequenceid.appendChild(doc.createTextNode(customTestDetails.getSequenceid()));
					staff.appendChild(sequenceid);
				}
				else{
					Element sequenceid = doc.createElement("sequenceid");
					sequenceid.appendChild(doc.createTextNode("0"));
					staff.appendChild(sequenceid);
				}
			}
			if(customTestDetails.getQuestionpapertype() != null){
				if(!customTestDetails.getQuestionpapertype().equals(" ")){
					Element questionpapertype = doc.createElement("questionpapertype");
					questionpapertype.appendChild(doc.createTextNode(customTestDetails.getQuestionpapertype()));
					staff.appendChild(questionpapertype);
				}
				else{
					Element questionpapertype = doc.createElement("questionpapertype");
					questionpapertype.appendChild(doc.createTextNode("0"));
					staff.appendChild(questionpapertype);
				}
			}

			if(customTestDetails.getLoginnumber() != null){
				if(!customTestDetails.getLoginnumber().equals(" ")){
					Element loginnumber = doc.createElement("loginnumber");
					loginnumber.appendChild(doc.createTextNode(customTestDetails.getLoginnumber()));
					staff.appendChild(loginnumber);}
				else{
					Element loginnumber = doc.createElement("loginnumber");
					loginnumber.appendChild(doc.createTextNode("0"));
					staff.appendChild(loginnumber);}
			}
			if(customTestDetails.getDate() != null){
				if(!customTestDetails.getDate().equals(" ")){
					Element date = doc.createElement("date");
					date.appendChild(doc.createTextNode(customTestDetails.getDate()));
					staff.appendChild(date);}
				else{
					Element date = doc.createElement("date");
					date.appendChild(doc.createTextNode("0"));
					staff.appendChild(date);}
			}
			if(customTestDetails.getStandard() != null){
				if(!customTestDetails.getStandard().equals(" ")){
					// The Class element takes its text from getStandard.
					Element Class = doc.createElement("Class");
					Class.appendChild(doc.createTextNode(customTestDetails.getStandard()));
					staff.appendChild(Class);}

				else{
					Element Class = doc.createElement("Class");
					Class.appendChild(doc.createTextNode("0"));
					staff.appendChild(Class);}
			}
			if(customTestDetails.getBatch() != null){
				if(!customTestDetails.getBatch().equals(" ")){
					Element batch = doc.createElement("batch");
					batch.appendChild(doc.createTextNode(customTestDetails.getBatch()));
					staff.appendChild(batch);}
				else{
					Element batch = doc.createElement("batch");
					batch.appendChild(doc.createTextNode("0"));
					staff.appendChild(batch);}
			}
			if(customTestDetails.getStudents() != null){
				if(!customTestDetails.getStudents().equals(" ")){
					Element students = doc.createElement("students");
					students.appendChild(doc.createTextNode(customTestDetails.getStudents()));
					staff.appendChild(students);}
				else{
					Element students = doc.createElement("students");
					students.appendChild(doc.createTextNode("0"));
					staff.appendChild(students);}
			}
			if(customTestDetails.getRole() != null){
				if(!customTestDetails.getRole().equals(" ")){
					Element role = doc.createElement("role");
					role.appendChild(doc.createTextNode(customTestDetails.getRole()));
					staff.appendChild(role);}
				else{
					Element role = doc.createElement("role");
					role.appendChild(doc.createTextNode("0"));
					staff.appendChild(role);}
			}
			if(customTestDetails.getUsermobile() != null){
				if(!customTestDetails.getUsermobile().equals(" ")){
					Element usermobile = doc.createElement("usermobile");
					usermobile.appendChild(doc.createTextNode(customTestDetails.getUsermobile()));
					staff.appendChild(usermobile);}
				else{
					Element usermobile = doc.createElement("usermobile");
					usermobile.appendChild(doc.createTextNode("0"));
					staff.appendChild(usermobile);}
			}
			if(customTestDetails.getIhmobile() != null){
				if(!customTestDetails.getIhmobile().equals(" ")){
					Element ihmobile = doc.createElement("ihmobile");
					ihmobile.appendChild(doc.createTextNode(customTestDetails.getIhmobile()));
					staff.appendChild(ihmobile);}
				else{
					Element ihmobile = doc.createElement("ihmobile");
					ihmobile.appendChild(doc.createTextNode("0"));
					staff.appendChild(ihmobile);}
			}
			if(customTestDetails.getStatus() != null){
				if(!customTestDetails.getStatus().equals(" ")){
					Element status = doc.createElement("status");
					status.appendChild(doc.createTextNode(customTestDetails.getStatus()));
					staff.appendChild(status);}
				else{
					Element status = doc.createElement("status");
					status.appendChild(doc.createTextNode("0"));
					staff.appendChild(status);}
			}
			if(customTestDetails.getQuestiongroup() != null){
				if(!customTestDetails.getQuestiongroup().equals(" ")){
					Element questiongroup = doc.createElement("questiongroup");
					questiongroup.appendChild(doc.createTextNode(customTestDetails.getQuestiongroup()));
					staff.appendChild(questiongroup);}

				else{
					Element questiongroup = doc.createElement("questiongroup");
					questiongroup.appendChild(doc.createTextNode("0"));
					staff.appendChild(questiongroup);}
			}
			// write the content into xml file
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			// The transformer is created with default settings and writes the document to the file
			// without indentation.
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(doc);
			try {
				createFolder();
			} catch (IOException e) {
				e.printStackTrace();
			}
			File folder = new File(Environment.getExternalStorageDirectory()
					+ "/eZeeData", "ShareData");
			File file = new File(folder, "T"+customTestDetails.getFilecode()+customTestDetails.getLoginnumber()+".xml");

			StreamResult result = new StreamResult(file);


			FILEPATH = Environment.getExternalStorageDirectory()+"/eZeeData/ShareData/"+"T"+customTestDetails.getFilecode()+customTestDetails.getLoginnumber()+".xml";
			transformer.transform(source,result);

			System.out.println("File saved!");

		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (TransformerException tfe) {
			tfe.printStackTrace();
		}
		return FILEPATH;
	}

	/**
	 * mkdirs also creates any missing parent folders; its result is not checked.
	 */
	private void createFolder() throws IOException {

		File folder = new File(Environment.getExternalStorageDirectory()
				+ "/eZeeData", "ShareData");
		if (!folder.exists())
			folder.mkdirs();
	}
	/**
	 * Copies bytes through a 1 KB buffer, and FileOutputStream truncates any existing destination.
	 * read returns -1 at end of input, which ends the loop. Both streams are closed in finally,
	 * even when a read or write throws.
	 */
	private static void copyFileUsingStream(File source, File dest) throws IOException {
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
			if (is != null) {
				is.close();
			}
			if (os != null) {
				os.close();
			}
		}
	}

}
