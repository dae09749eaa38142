/*
 * Shows one child's attendance for a chosen date; the children come from the local
 * stud_registration table and fill a spinner. At start the date defaults to today in dd-MM-yyyy
 * form and an attendance download is sent, and DownloadAttendance answers through three callbacks
 * that dismiss the progress dialog and, on success or no data, rebuild the list. setRecycler uses
 * the spinner position to index the parallel lists filled by setChildSpinner, and it runs again
 * when the child or the date changes. The shown date text serves both as the download range and as
 * the key for the local attendance query.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;
import com.ts.testset.database.ParentRoleReportDb.ReportBaseColumn;

import ezee.abhinav.AllBeans.Stud_Attend_Bean;
import ezee.abhinav.Webservices.DownloadAttendance;
import ezee.abhinav.customadapter.AdapterStudentPresenty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the download callbacks as well as the date-row click and spinner selection listeners.
 */
public class ActivityStudentPresenty extends AppCompatActivity implements DownloadAttendance.OnAttendanceDownload,View.OnClickListener,AdapterView.OnItemSelectedListener{

	private ProgressDialog progressDialog;
	private Spinner studentSpinner;
	/**
	 * These are parallel lists, so index i in rollno, classSettingId and facultyMobileNumber
	 * belongs to spinner entry i in list; they must be filled together.
	 */
	private ArrayList<String> list, rollno,classSettingId,facultyMobileNumber;
	private ArrayAdapter<String> arrayAdapter;
	private ParentRoleReportlDatabaseControl dbAdapter;
	private LinearLayout linear_attend_date,instruction_Spinner_ly;
	TextView txtv,txtv_attend_date;
	private RecyclerView recycler_attendance;
	private DBAdapter db1Adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_presenty);
		dbAdapter = new ParentRoleReportlDatabaseControl(this);
		addActionBar();
		initUI();
	}

	public void initUI() {
		db1Adapter = new DBAdapter(this);
		dbAdapter = new ParentRoleReportlDatabaseControl(this);
		txtv = new TextView(this);
		linear_attend_date=findViewById(R.id.linear_attend_date);
		instruction_Spinner_ly = findViewById(R.id.instruction_Spinner_ly);
		// The spinner is found as the first child of its layout and then given an id, so the
		// layout must keep the spinner as its first child.
		studentSpinner = (Spinner) instruction_Spinner_ly.getChildAt(0);
		studentSpinner.setId(R.id.student_Spinner);
		txtv_attend_date=findViewById(R.id.txtv_attend_date);
		recycler_attendance= findViewById(R.id.recycler_attendance);

		Date currentTime = Calendar.getInstance().getTime();
		System.out.println("Current time => " + currentTime);

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
		// The text is a zero-padded day, month and four-digit year joined by dashes, the same form
		// that onDateSet builds.
		String currentDate = simpleDateFormat.format(currentTime);

		txtv_attend_date.setText(currentDate);
		// A download for today starts right away, so the first callback shows today's records
		// without any user action.
		downloadAttendance();
		linear_attend_date.setOnClickListener(this);
		setChildSpinner();
		studentSpinner.setOnItemSelectedListener(this);


	}

	/**
	 * This method is used to set ActionBar Heading and Icons
	 * */

	public void addActionBar() {

		try {

			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			setTitle(R.string.str_attendancereport);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 This method provides a child spinner and initialize it
	 */

	public void setChildSpinner() {
		// The general database is opened only for this read and is closed after the cursor is
		// closed.
		dbAdapter.openGeneralDatabase();
		Cursor c = dbAdapter.getTablesData("stud_registration", "",
				0, 2);
		list = new ArrayList<String>();
		rollno = new ArrayList<String>();
		classSettingId = new ArrayList<String>();
		facultyMobileNumber = new ArrayList<String>();

		// With no rows the lists stay empty and no adapter is set, so setRecycler later does
		// nothing because facultyMobileNumber is empty.
		if (c.getCount() > 0) {

			if (c.moveToFirst()) {
				do {
					// field_4 supplies the visible spinner text and field_6 the roll number kept
					// at the same index.
					list.add(c.getString(c
							.getColumnIndex("field_4")));
					rollno.add(c.getString(c
							.getColumnIndex("field_6")));
					classSettingId
							.add(c.getString(c
									.getColumnIndex(ReportBaseColumn.Student_Reg.SETTING_CLASS_ID)));
					facultyMobileNumber.add(c
							.getString(c
									.getColumnIndex("teacher_mobile")));

				} while (c.moveToNext());

				// The spinner adapter is built once, after every row has been read.
				setChildSpinnerView(list);

			}
		}
		
		c.close();
		dbAdapter.closeGeneralDatabase();
	}
	
	private void setChildSpinnerView(List<String> list)
	{
		// spinner_item draws the closed spinner and spinner_layout draws the drop-down rows.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,list);
		dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
		studentSpinner.setAdapter(dataAdapter);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_download, menu);
		return super.onCreateOptionsMenu(menu);
	}


	/**
	 * This method is used to handle action bar item click
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.action_download:
			// The download action fetches again for the date currently shown.
			select_Attendance_Date();

				break;			
			case android.R.id.home:

				onBackPressed();

				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void select_Attendance_Date() {
		// With an empty date text, only a toast is shown and no download starts.
		if (!(txtv_attend_date.getText().toString()).equals(""))

		{
			downloadAttendance();
		}
		else 
		{
			Toast.makeText(this, "Enter Date", Toast.LENGTH_SHORT).show();

		}
		
		

	}
	
	public void downloadAttendance() {
		
		// A new dialog is made on each call, and only one of the three callbacks dismisses it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait");
		progressDialog.show();
		// The shown date is sent as both the from and to date, so each download covers a single
		// day.
		String fromdate = txtv_attend_date.getText().toString();

		String todate = txtv_attend_date.getText().toString();

		String ihMobile = dbAdapter.getIhMobile();
		DownloadAttendance down = new DownloadAttendance(ActivityStudentPresenty.this, this);
		
		down.downloadStudAttendance(ihMobile, fromdate, todate);
		
	}

	@Override
	public void downloadAttendanceCompleted() {
		progressDialog.dismiss();
		setRecycler();

	}

	@Override
	public void downloadAttendanceFailed() {
		// On failure the list is not rebuilt, so it keeps what it showed before.
		String downloadFailed = getResources().getString(R.string.download_failed);

		Toast.makeText(this, downloadFailed, Toast.LENGTH_SHORT).show();
		progressDialog.dismiss();

	}

	@Override
	public void downloadAttendanceNoData() {
		// When there is no data the list is still rebuilt, so it reflects what is stored locally
		// for that date.
		setRecycler();
		String NoData = getResources().getString(R.string.noData);

		Toast.makeText(this, NoData, Toast.LENGTH_SHORT).show();
		progressDialog.dismiss();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.linear_attend_date:
				getAttendDate();
				break;
		}
		
	}
	public void getAttendDate()
	{
		// The picker always opens on today, not on the date currently shown.
		Calendar mcurrentDate=Calendar.getInstance();
		int mYear=mcurrentDate.get(Calendar.YEAR);
		int mMonth=mcurrentDate.get(Calendar.MONTH);
		int mDay=mcurrentDate.get(Calendar.DAY_OF_MONTH);


		DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) 
			{				         

				// DatePicker months are zero-based, so month 0 becomes "01" and month 9 becomes
				// "10"; the test pads exactly those months that become one digit.
				String month = (selectedmonth<=8)?("0"+(selectedmonth+1)):(String.valueOf(selectedmonth+1));

				// Days are one-based, so day 7 becomes "07" while day 10 is left as it is.
				String day = (selectedday<=9)?("0"+selectedday):(String.valueOf(selectedday));
				txtv_attend_date.setText(day+"-"+month+"-"+selectedyear);

				// Picking a date only re-reads local data; no download runs until the menu action
				// is used.
				setRecycler();
			}
		},mYear, mMonth, mDay);
		
		mDatePicker.getDatePicker().setMaxDate(new Date().getTime());   // no dates after today
		mDatePicker.show();
		
	}

	private void setRecycler() {
		db1Adapter.open();
		String ihMobile = dbAdapter.getIhMobile();
		// Skips everything when the registration lists are empty, because an index lookup would
		// have nothing to read.
		if(facultyMobileNumber.size()>0) {

			// The selected position indexes the parallel lists; position 2, for example, picks the
			// third child's teacher mobile, roll number and class setting id.
			String facultyMobileNumberValue = facultyMobileNumber.get(studentSpinner.getSelectedItemPosition());
			// When no stored record matches the ih mobile and this teacher mobile, the list is
			// cleared and a toast is shown.
			if (!(dbAdapter.isStudentRecordAvailable(ihMobile, facultyMobileNumberValue))) {
				recycler_attendance.setAdapter(null);
				Toast.makeText(this, "Record Not available", Toast.LENGTH_SHORT).show();
			} else {

				String rollnovalue = rollno.get(studentSpinner.getSelectedItemPosition());
				String classSettingIdValue = classSettingId.get(studentSpinner.getSelectedItemPosition());


				recycler_attendance.setLayoutManager(new LinearLayoutManager(this));
				// The adapter receives the whole date-wise list for the class setting, along with
				// the roll number, the database control and the date.
				ArrayList<Stud_Attend_Bean> dates = dbAdapter.getStudentAttendenceDateWise(txtv_attend_date.getText().toString(), classSettingIdValue);

				AdapterStudentPresenty subjectAdapter = new AdapterStudentPresenty(dates, this, rollnovalue
						, dbAdapter, txtv_attend_date.getText().toString());
				recycler_attendance.setAdapter(subjectAdapter);

			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Changing the child rebuilds the list only when a date is shown.
		if (!(txtv_attend_date.getText().toString()).equals("")) {
			setRecycler();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}



}
