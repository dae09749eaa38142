/*
 * Collects a student's mobile number, name, gender and division, plus either an institute head's
 * mobile number or a school/college code, before opening a test list. onCreate fills the form from
 * the private "userNo" preferences, falling back to the DBAdapter registration row, and sets up
 * the shared code field for whichever radio option is active. The search button validates that
 * field and asks SearchInstitutePresenter to download institute details; the presenter then calls
 * back the progress methods and downloadSearchInstituteCompleted. Submit validates everything,
 * saves the form back to preferences and starts AllTestListActivity or TheoryPaperListActivity,
 * depending on the "THEORY" extra.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.Contacts;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.SharedValues;
import com.dorromex.CheckWifi_MobileConnectClass;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.ContactNumberUtils;
import ezee.abhinav.General.ValidationClass;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.ProgressBar;
import ezee.abhinav.Services.SearchInstitute;
import ezee.abhinav.presenter.SearchInstitutePresenter;
import ezee.app.model.AllExamUser;
import ezee.app.model.RegisterUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own click handler, its own progress view and search callback for the presenter,
 * and the text watcher for the code field, so the presenter is built with this activity in every
 * role.
 */
public class Scholarship extends AppCompatActivity implements View.OnClickListener,ProgressBar,SearchInstitute.OnSearchInstitute,TextWatcher {

	/**
	 * schoolCode is one shared field: it holds the institute head's mobile number or the
	 * school/college code, depending on which radio button is checked.
	 */
	EditText mobNo, FirstName, LastName, schoolCode;
	Button submit;
	RadioButton radioMobileNo, radioSchoolCode,rdo_male,rdo_female;
	RadioGroup radioGroup;

	TextView examid,txtMobileCode,txtInstituteName;


	DBAdapter dbAdapter;
	RegisterUser registerUser;
	ContactNumberUtils contactNumberUtils;


	private ProgressDialog progressDialog;
	SearchInstitutePresenter presenter;
	CheckWifi_MobileConnectClass connectClass;
	ImageView btn_pick_contact,btn_search;
	Spinner spinner_division;

	/****** Field names ******/
	String mobNoValue, FirstNameValue, LastNameValue,	schoolCodeValue,ih,divisionValue,code;

	/****** Get Value from Activity ******/
    String activeExamGroup, classId, activeExam,loginNo,type,mobile;
	/**
	 * Fixed number that is sent under the "LoginNumber" extra to both of the next screens.
	 */
	String loginNo1 = "9393939393";

	/**
	 * Intent extra keys, read in getIntentValue.
	 */
	public static final String ACTIVE_EXAM = "activeExam";
    int refreshTestList;
    int testId;
    public static final String ACTIVE_TEST_ID = "activeTestId";
	String firstName;
	String lastName;
	Boolean booleanValue;
	String examType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scholership_new);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The presenter takes this activity as context, progress view, callback target and the
		// other interface it needs.
		presenter = new SearchInstitutePresenter(this,this,this,this);

		dbAdapter = new DBAdapter(getApplicationContext());

		/****** Registred values ******/
		mobNo = findViewById(R.id.Edit_Mobno);
		FirstName = findViewById(R.id.Edit_FirstName);
		LastName = findViewById(R.id.Edit_LastName);
		schoolCode = findViewById(R.id.Edit_Schoolcode);
		examid = findViewById(R.id.examid);
		txtMobileCode = findViewById(R.id.txtMobileCode);
		txtInstituteName= findViewById(R.id.txtInstituteName);

		submit = findViewById(R.id.Submit);
		radioMobileNo = findViewById(R.id.radioMobileNo);
		radioSchoolCode = findViewById(R.id.radioSchoolCode);
		radioGroup = findViewById(R.id.radioGroup);
		rdo_male= findViewById(R.id.rdo_male);
		rdo_female= findViewById(R.id.rdo_female);


		btn_pick_contact = findViewById(R.id.btn_pick_contact);
		btn_search= findViewById(R.id.btn_search);
		spinner_division = findViewById(R.id.spinner_division);

		connectClass=new CheckWifi_MobileConnectClass(this);

		submit.setOnClickListener(this);
		btn_pick_contact.setOnClickListener(this);
		btn_search.setOnClickListener(this);

		// Left open for the registration and UDISE reads below, and closed in onDestroy.
		dbAdapter.open();
		registerUser = dbAdapter.getRegistration();
		contactNumberUtils = new ContactNumberUtils(this);

		/************************************  Shared Prefrences *******************************************/

		SharedPreferences settings = getSharedPreferences("userNo", MODE_PRIVATE);

		String userNoprefValue1 = settings.getString("mobNoValue", "");

		String FirstNameprefValue1 = settings.getString("FirstName",""	);

		String LastNameprefValue1 = settings.getString("LastName",	"");

		String schoolcodeprefValue1 = settings.getString("SchoolCodeSchoolCode","");

		String divisionvalue=settings.getString("division","");

        String gender=settings.getString("gender","M");

		String ih = settings.getString("ih","");

		// The stored values are used only when they exist. On a first run all three name and
		// number keys are empty, so the form falls back to the registration row and the registered
		// UDISE code. The head-mobile value ih is never replaced from the database.
		if (userNoprefValue1.equals("") && FirstNameprefValue1.equals("")
				&& LastNameprefValue1.equals("")
				&& (schoolcodeprefValue1.equals("")  || ih.equals(""))) {

			FirstNameprefValue1 = registerUser.getFirstName();
			LastNameprefValue1 = registerUser.getLastName();
			userNoprefValue1 = registerUser.getUserMobileNo();
			schoolcodeprefValue1=dbAdapter.getRegistredUDICES();

		}


		/****** Set value at Fields ******/
          if(gender.equals("M")){
            rdo_male.setChecked(true);
          }else {
            rdo_female.setChecked(true);
          }
		mobNo.setText(userNoprefValue1);
		FirstName.setText(FirstNameprefValue1);
		LastName.setText(LastNameprefValue1);

		// Must run before the activeExamGroup checks below, because those fields are only set from
		// the intent here.
		getIntentValue();


		// The stored value's length picks the mode: 11 characters means a school code and 10 means
		// a head mobile number. If both lengths match, the school-code branch wins.
		if (schoolcodeprefValue1.length() == 11 || ih.length()==10) {


			if (schoolcodeprefValue1.length() == 11) {


				radioSchoolCode.setChecked(true);
				btn_pick_contact.setVisibility(View.GONE);
				txtMobileCode.setVisibility(View.GONE);
				btn_search.setVisibility(View.VISIBLE);
				schoolCode.setText(schoolcodeprefValue1);
				// Group "135" takes 11-character school codes. Every other group gets a
				// college-code hint and up to 20 characters.
				if (activeExamGroup.equals("135")){
					schoolCode.setHint(getString(R.string.str_school_code_hint));
					schoolCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
				}else {
					schoolCode.setHint(getString(R.string.str_collage_code));
					schoolCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
				}

			}
			else {
				radioMobileNo.setChecked(true);
				btn_pick_contact.setVisibility(View.VISIBLE);
				btn_search.setVisibility(View.GONE);
				txtMobileCode.setVisibility(View.VISIBLE);
				schoolCode.setText(ih);
				schoolCode.setHint(getString(R.string.str_hmmobile_hint));
				schoolCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
			}

			// Called directly here because the text watcher is attached only after these setText
			// calls, so they do not trigger it.
			setInstituteName();

		}
		else {
			// No stored code: set up the field for whichever option is checked
			if (radioSchoolCode.isChecked()){
				btn_pick_contact.setVisibility(View.GONE);
				btn_search.setVisibility(View.VISIBLE);
				txtMobileCode.setVisibility(View.GONE);
				schoolCode.setText("");
				if (activeExamGroup.equals("135")){
					schoolCode.setHint(getString(R.string.str_school_code_hint));
					schoolCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
				}else {
					schoolCode.setHint(getString(R.string.str_collage_code));
					schoolCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
				}
			}
			else if (radioMobileNo.isChecked()){
				btn_search.setVisibility(View.GONE);
				txtMobileCode.setVisibility(View.VISIBLE);
				btn_pick_contact.setVisibility(View.VISIBLE);
				schoolCode.setText("");
				schoolCode.setHint(getString(R.string.str_hmmobile_hint));
				schoolCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
			}
		}


		// From here on, every edit of the code field, including a picked contact number, refreshes
		// the institute label.
		schoolCode.addTextChangedListener(this);

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Switching modes clears the field, which fires afterTextChanged. With empty text,
				// validation fails and the institute label is hidden.
				if (radioSchoolCode.isChecked()){
					btn_pick_contact.setVisibility(View.GONE);
					btn_search.setVisibility(View.VISIBLE);
					txtMobileCode.setVisibility(View.GONE);
					schoolCode.setText("");
					if (activeExamGroup.equals("135")){
						schoolCode.setHint(R.string.str_enter_school_code);
						schoolCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
					}else {
						schoolCode.setHint(R.string.str_collage_code);
						schoolCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
					}
				}
				else if (radioMobileNo.isChecked()){
					btn_pick_contact.setVisibility(View.VISIBLE);
					btn_search.setVisibility(View.GONE);
					txtMobileCode.setVisibility(View.VISIBLE);
					schoolCode.setText("");
					schoolCode.setHint(R.string.str_hmmobile_hint);
					schoolCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
				}

			}
		});

		// checked school exam key
		String[] ExamKey = getResources().getStringArray(
				R.array.Schorships_exam_key);
		// School exam value
		String[] ExamValue = getResources().getStringArray(
				R.array.Schorships_exam_value);

		if (classId.equals(ExamValue[0])) {

			examid.setText(ExamKey[0]);
		}
		if (classId.equals(ExamValue[1])) {

			examid.setText(ExamKey[1]);
		}
		if (classId.equals(ExamValue[2])) {

			examid.setText(ExamKey[2]);

		}
		if (classId.equals(ExamValue[3])) {
			examid.setText(ExamKey[3]);

		}


		// The exam label comes from looking up the exam code among the key/value arrays of the
		// active exam group.
		examid.setText(getExamName(activeExam,activeExamGroup,classId));


		/************************************ Add Mobile No **************************************/
		mobNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

	}

	/************************************ Options Menu ****************************************/

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.scholership, menu);

		return true;
	}

	/************************************ Options Selection ****************************************/

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every case falls through to the superclass call, so the return value comes from
		// AppCompatActivity.
		switch (item.getItemId()) {

		// The action-bar up arrow behaves like the back button.
		case android.R.id.home:
			onBackPressed();
			break;

		case R.id.help:

			Intent help = new Intent(this, HelpActivity.class);
			startActivity(help);

			break;

		case R.id.action_feedback:

			Intent i = new Intent(this, FeedbackActivity.class);
			startActivity(i);

			break;


		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runs every check instead of stopping at the first failure. Several toasts can appear, and
	 * every failing field gets a red border. The result is true only if no check cleared status.
	 */
	public Boolean validateMobNo() {

		Boolean status = true;

		if (mobNo.getText().toString().length() == 0
				|| mobNo.getText().toString() == null
				|| mobNo.getText().toString().equals("")) {

			Toast.makeText(this, "Fields Are Mandatory", Toast.LENGTH_SHORT)
					.show();
			status = false;

			mobNo.setBackgroundResource(R.drawable.edit_text_red_border);

		}

		// Position 0 of the division spinner is treated as no division chosen. In that case the
		// mobile number's format is not checked.
		if (spinner_division.getSelectedItemPosition()==0){

		    Toast.makeText(Scholarship.this, getString(R.string.str_select_division), Toast.LENGTH_SHORT).show();
		    status=false;
        }
        else {
            // With the length fixed at 10, the pattern needs the first digit to be 6 to 9 followed
            // by nine digits. For example, "9876543210" passes and "5876543210" fails.
            if (mobNo.getText().toString().length() != 10 || !mobNo.getText().toString().matches("[6-9]+[0-9]{9}")) {
                Toast.makeText(Scholarship.this, "Please check HM Mobile or USER Mobile no", Toast.LENGTH_SHORT).show();
                status = false;
                mobNo.setBackgroundResource(R.drawable.edit_text_red_border);

            }
        }

		if (radioMobileNo.isChecked()){
			if (schoolCode.getText().toString().length() == 0
					|| schoolCode.getText().toString() == null
					|| schoolCode.getText().toString().equals("")) {

				Toast.makeText(this, "Fields Are Mandatory", Toast.LENGTH_SHORT)
						.show();
				status = false;

				schoolCode.setBackgroundResource(R.drawable.edit_text_red_border);

			}
            // The head mobile number in the code field has to pass the same 10-digit rule as the
            // user's mobile number.
            if (schoolCode.getText().toString().length() != 10 || !schoolCode.getText().toString().matches("[6-9]+[0-9]{9}")) {
				Toast.makeText(Scholarship.this, "Please check HM Mobile or USER Mobile no", Toast.LENGTH_SHORT).show();
				status = false;
				schoolCode.setBackgroundResource(R.drawable.edit_text_red_border);

            }
		}else {
			code = schoolCode.getText().toString();
			if (code.length() == 0 || code == null || code.equals("")) {

				Toast.makeText(this, "Fields Are Mandatory", Toast.LENGTH_SHORT)
						.show();
				status = false;

				schoolCode.setBackgroundResource(R.drawable.edit_text_red_border);

			}
            // Only group "135" requires exactly 11 characters. For other groups, any non-empty
            // code is accepted.
            if(activeExamGroup.equals("135")){
                if (code.length()!=11){
                    Toast.makeText(Scholarship.this, "Please check School Code", Toast.LENGTH_SHORT).show();

                    schoolCode.setBackgroundResource(R.drawable.edit_text_red_border);

                    status=false;
                }
            }

		}


		return status;

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 5 matches the one passed to ContactNumberUtils.getContact when the
		// pick-contact button is tapped.
		if (requestCode == 5 && resultCode == RESULT_OK) {

			String number = "";

			String name = "";

			// getData() method will have the Content Uri of the selected
			// contact
			Uri uri = data.getData();

			// Query the content uri
			Cursor cursor = managedQuery(uri, null, null, null, null);
			// The contact's display name is read only to log it. The number comes separately from
			// ContactNumberUtils using the same URI.
			if (cursor.moveToFirst()) {

				// column index of the contact name
				int nameIdx = cursor
						.getColumnIndex(Contacts.DISPLAY_NAME_PRIMARY);
				name = cursor.getString(nameIdx);

				Log.d(getClass().getName(), "Selected " + name);
			}

			number = contactNumberUtils.getSelectedContact(uri);

			showSelectedNumber(number, name);

		}
	}

	private void showSelectedNumber(String number, String name) {

		// Strips characters from the picked number, then places it in the code field. That fires
		// the text watcher, which looks up the institute name.
		number = contactNumberUtils.removeCharInMobile(number);
		schoolCode.setText(number);
	}

	@Override
	public void onClick(View v) {

		if (v.getId()==R.id.btn_search){
			// Runs only when a connection is available; otherwise noNetwork handles the offline
			// case.
			if (connectClass.checkConnectivity()) {

				if (validate()){
					// Type "1" means a search by head mobile number and "2" means a search by
					// school code. The same convention is used in downloadSearchInstituteCompleted
					// and setInstituteName.
					String type = "1";

					if (radioSchoolCode.isChecked()) {
						type = "2";
					}

					// The code field's text is passed as both the first and the third argument.
					presenter.DownloadSearchInstituteDetails(schoolCode.getText().toString(), type, schoolCode.getText().toString());


				}
				else {

					if (radioMobileNo.isChecked()) {

						Toast.makeText(Scholarship.this, "Enter Institute Head Mobile No.", Toast.LENGTH_SHORT).show();
					}
					else {

						Toast.makeText(Scholarship.this, "Enter UDISE Code", Toast.LENGTH_SHORT).show();
					}


				}
			}
			else {


				connectClass.noNetwork();
			}
		}
		else if (v.getId()==R.id.btn_pick_contact){

			// Opens the contact picker. Its result comes back to onActivityResult with request
			// code 5.
			contactNumberUtils.getContact(this, 5);
		}
		else {
			// Any other click is the submit button. The adapter opened here is closed after the
			// branch, whether or not validation passes.
			dbAdapter.open();

			/****** To retrive the Field values ******/

			mobNoValue = mobNo.getText().toString();

			FirstNameValue = FirstName.getText().toString();

			LastNameValue = LastName.getText().toString();

			divisionValue= spinner_division.getSelectedItem().toString();

			// Only the field for the active mode is updated. The other keeps whatever value it
			// last held in this activity.
			if (radioMobileNo.isChecked()) {

				ih = schoolCode.getText().toString();

			} else {

				schoolCodeValue = schoolCode.getText().toString();

			}
			// The user's mobile number is saved through SharedValues before validation, so it is
			// stored even if validation then fails.
			new SharedValues(getApplicationContext()).saveSharedPreference("SocialUserNo", mobNoValue);
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Scholarship.this);
			String socailWelfareNo =	preferences.getString("SocialUserNo", "default user");
			String socailWelfareNo11 =	new SharedValues(getApplicationContext()).getSocialWelfareUserNo();

			if (validateMobNo()) {
				setFireBaseAnalytics();
				/****** Model Class ******/
				AllExamUser allExamUser = new AllExamUser();
				allExamUser.setUserMobile(mobNoValue);
				allExamUser.setFirstName(FirstNameValue);
				allExamUser.setLastName(LastNameValue);
				allExamUser.setSchoolCode(schoolCodeValue);
				allExamUser.setExamId(activeExam);
			    // A "THEORY" extra of "0" leads to the objective test list; any other value opens
			    // the theory paper list.
			    boolean isClassFlag = getIntent().getStringExtra("THEORY").equals("0");

				if(isClassFlag){
					Intent i = new Intent(this, AllTestListActivity.class);

					/***** Shared pref  ******/

					SharedPreferences settings = getSharedPreferences(
							"userNo", MODE_PRIVATE);

					// The form is saved only on this branch, so onCreate can prefill it next time.
					// The keys match the ones read in onCreate.
					SharedPreferences.Editor editor = settings.edit();

					String gender="M";
					if (rdo_female.isChecked()){
						gender="F";
					}
					editor.putString("mobNoValue", mobNoValue);
					editor.putString("FirstName", FirstNameValue);
					editor.putString("LastName", LastNameValue);
					editor.putString("SchoolCodeSchoolCode", schoolCodeValue);
    				editor.putString("ih", ih);
					editor.putString("division", divisionValue);
					editor.putString("gender", gender);

					editor.apply();

					i.putExtra("activeExamGroup", activeExamGroup);
					i.putExtra("classId", classId);
					i.putExtra("refreshTestList", refreshTestList);
					i.putExtra("activeExam", activeExam);
					i.putExtra("activeTestId", testId);
					i.putExtra( "LoginNumber", loginNo);			
					i.putExtra("TYPE", type);
					i.putExtra("MobileNo", mobile);
					// Written after the "LoginNumber" extra above with the same key, so the
					// receiving activity gets loginNo1.
					i.putExtra("LoginNumber", loginNo1);
					i.putExtra("QuestionPaperType", 4);
					i.putExtra("UserMobile", mobNoValue);
					i.putExtra("FirstName", FirstNameValue);
					i.putExtra("LastName", LastNameValue);
					i.putExtra("division",divisionValue);

					// SchoolCode carries the school code or the head mobile number, depending on
					// the active mode.
					if (radioSchoolCode.isChecked()) {

						i.putExtra("SchoolCode", schoolCodeValue);

					} else {

						i.putExtra("SchoolCode",  ih);
					}

					i.putExtra("ExamType", examType);


					startActivity(i);
					// Finishing removes this form from the back stack, so Back from the next
					// screen does not return here.
					finish();

				}
				else{
					Intent i = new Intent(this, TheoryPaperListActivity.class);
					i.putExtra("activeExamGroup", activeExamGroup);
					i.putExtra("classId", classId);
					i.putExtra("refreshTestList", refreshTestList);
					i.putExtra("activeExam", activeExam);
					i.putExtra("activeTestId", testId);
					i.putExtra("LoginNumber", loginNo1);
					i.putExtra("TYPE", type);
					i.putExtra("MobileNo", mobNoValue);
					i.putExtra("ExamType",examType);
					startActivity(i);
					finish();


				}

			}
			dbAdapter.close();
		}
	}


    /**
     * Checks only the code field, for the search button and the institute label. Mobile mode uses
     * ValidationClass.MobileNumberValidation. School-code mode needs exactly 11 characters in
     * every exam group. If neither radio is checked, the result is true.
     */
    private boolean validate(){

	    boolean status=true;

	    if (radioMobileNo.isChecked()){
            if (!ValidationClass.MobileNumberValidation(schoolCode.getText().toString()))
            {
                status=false;
            }
            else {
                status=true;
            }
        }else if (radioSchoolCode.isChecked()){
            if (schoolCode.getText().toString().length() != 11){
                status=false;
            }
            else {
                status=true;
            }

        }
        return status;
    }

	/**
	 * Loads every launch extra into fields. Missing string extras stay null and missing ints
	 * default to 0.
	 */
	public void getIntentValue() {
		/********************* Get Intents *****************************************************/
		activeExamGroup = getIntent().getStringExtra("activeExamGroup");
		classId = getIntent().getStringExtra("classId");
		refreshTestList = getIntent().getIntExtra("refreshTestList", 0);
		activeExam = getIntent().getStringExtra(ACTIVE_EXAM);
		testId = getIntent().getIntExtra(ACTIVE_TEST_ID, 0);
		loginNo = getIntent().getStringExtra("LoginNumber");
		type = getIntent().getStringExtra("TYPE");
		mobile = getIntent().getStringExtra("MobileNo");
		examType = getIntent().getStringExtra("ExamType");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	protected void onDestroy() {
		// Closes the adapter opened in onCreate.
		dbAdapter.close();
		super.onDestroy();
	}

	/**
	 * Finds examCode's position in the group's value array and returns the key at the same
	 * position. For group "96", a code at index 2 of Schorships_exam_value returns index 2 of
	 * Schorships_exam_key. This relies on each key/value resource pair lining up one to one.
	 */
	public String getExamName(String examCode,String examGroupId,String classId){
		String examName="Exam";

        ArrayList<String> key = new ArrayList<>();
        ArrayList<String> value = new ArrayList<>();

		int examGroup=0;
		try {
			// A group id that is not a number leaves examGroup at 0, which matches none of the
			// branches below.
			examGroup = Integer.parseInt(examGroupId);
		}catch (Exception e){e.printStackTrace();}

		Context context=getApplicationContext();
		// Groups 135, 136 and 137 share the zero-to-tenth arrays.
		if(examGroup==135 || examGroup == 136 || examGroup == 137) {

            key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.zero_to_tenth_exam_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.zero_to_tenth_exam_value)));

        }
		else if(examGroup==96){

			key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Schorships_exam_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Schorships_exam_value)));


		}
		else if(examGroup==141){
            key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Engineering_Entrance_exam_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Engineering_Entrance_exam_value)));

		}
		else if(examGroup==142){

            key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Medical_Entrance_exam_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Medical_Entrance_exam_value)));

		}
		else if(examGroup==143){

            key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.MahaTet_Exam_exam_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.MahaTet_Exam_exam_value)));

		}
		else if(examGroup==144){

            key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Computer_Courses_Exam_exam_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Computer_Courses_Exam_exam_value)));

		}
		else if(examGroup==1430){

            key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Compitative_exams_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Compitative_exams_value)));

		}
        else if(examGroup==177){

            key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Skill_Test_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Skill_Test_value)));

        }
        else if(examGroup==178){

            key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Teacher_Training_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Teacher_Training_value)));

        }
        else if(examGroup==183){

            key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Social_Welfare_courses_key)));
            value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Social_Welfare_courses_value)));

        }
		else if(examGroup==110){

			key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Computer_Courses_key)));
			value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Computer_Courses_value)));

		}
		else if(examGroup == 231){

			key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.BE_CSE_key)));
			value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.BE_CSE_value)));

		}
		else if(examGroup == 232){

			key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.BE_MECHANICAL_key)));
			value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.BE_MECHANICAL_value)));

		}
		else if(examGroup == 233){
			key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.BE_ETC_key)));
			value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.BE_ETC_value)));
		}
		else if(examGroup == 455){
        	key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.PreFouGKJEENEET_key)));
			value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.PreFouGKJEENEET_value)));
        }
        else if(examGroup == 500){
			key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.be_branches_keys)));
			value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.be_branches_values)));
		}
		else if(examGroup == 257){
			// Group 257 is built from exam codes stored in the database. With no stored codes, the
			// full Group_Of_Exam1 arrays are used.
			dbAdapter.open();
			ArrayList<String> exam_code_list = dbAdapter.getDynamicExam();
			if(exam_code_list.size() == 0) {
				key = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Group_Of_Exam1_key)));
				value = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Group_Of_Exam1_value)));
			}
			else{
				ArrayList<String> exam_code_name_list = dbAdapter.getDynamicExamNameList();

                // Resource codes are used only to check which stored codes are known. The names
                // come from the database name list, which is read in the same order as the code
                // list.
                List<String> arrayKey = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Group_Of_Exam1_key)));
				List<String> arrayValue = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.Group_Of_Exam1_value)));

				// keep only the exam codes that are stored in the database
				value = new ArrayList<>();
				ArrayList<Integer> tempInt = new ArrayList<>();
				for(int i = 0; i < exam_code_list.size(); i++){
					String temp = exam_code_list.get(i);
					if(arrayValue.contains(temp)) {
						int ind = arrayValue.indexOf(temp);
						tempInt.add(ind);
						// key starts out as the empty list created at the top of the method, so it
						// ends up holding only the database names of matched codes.
						key.add(exam_code_name_list.get(i));
					}
				}
				for(Integer temp: tempInt){
					value.add(arrayValue.get(temp));
				}
				// Names are kept alongside their codes above, so key.get(index) returns the
				// matching name.
			}

		}
		int index = value.indexOf(examCode);
		examName = key.get(index);


		return examName;
	}

    /**
     * Logs the test list display event.
     */
    private void setFireBaseAnalytics() {
        // Called only after validateMobNo passes, just before the next screen opens.
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "114");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Test List Display");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, " Test List Display For Course " + activeExam);
        // Uses the predefined TUTORIAL_BEGIN event and carries the active exam code in the
        // CONTENT_TYPE text.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, bundle);
    }
	@Override
	public void showProgressBar() {

		// A new non-cancelable dialog is created on each call, so the user cannot dismiss it while
		// the download is running.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(R.string.str_please_wait);
		progressDialog.setMessage(getString(R.string.str_download_institute));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public void hideProgressBar() {
		// Dismisses the dialog stored by showProgressBar. That method must have run first, or
		// progressDialog is still null.
		progressDialog.dismiss();
	}

	@Override
	public void downloadSearchInstituteCompleted(String msg) {

	    String title,type,append;
        // The mode is worked out again from the radio buttons, using the same "1"/"2" convention
        // as the search request, so the lookup uses the same key the download stored under.
        if (radioSchoolCode.isChecked()) {
            type = "2";
            title = getString(R.string.str_school_title);
            append = getString(R.string.str_school_name);
        } else {
            type = "1";
            title = getString(R.string.str_ih_title);
            append = getString(R.string.str_ih_name);
        }

        String institute_name=presenter.getInstituteName(schoolCode.getText().toString(),type);
        final String institute_img=presenter.getInstituteImg(schoolCode.getText().toString(),type);
        Log.d("institute == > ",institute_name);

        final String name=institute_name;

        CFAlertDialog.Builder title_msg = new CFAlertDialog.Builder(this);
        String msg_body;

        // An empty image string means a plain success message. Otherwise the message also offers
        // to create a home-screen shortcut.
        if (institute_img.equals("")){
            msg_body=append+institute_name;
        }
        else {
            msg_body=append+institute_name+" "+getString(R.string.str_create_shortcut);

        }

        title_msg.setTitle(title);
        title_msg.setMessage(msg_body);
        title_msg.setIcon(R.drawable.ic_success);
        title_msg.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                // Tapping Ok creates the shortcut only when an image exists. The shortcut uses the
                // institute name and the image decoded by AddCourse.StringToBitMap.
                if (!institute_img.equals("")) {
                    Bitmap bitmap = AddCourse.StringToBitMap(institute_img);
                    weltaVioMethod.createShortcut(Scholarship.this,bitmap,name);
                }

            }
        });

        // Cancel is added only when there is a shortcut to decline. Otherwise Ok is the only
        // button.
        if (!institute_img.equals("")){
            title_msg.addButton("Cancel", -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();

                }
            });
        }


        CFAlertDialog cfinstitute = title_msg.create();
        cfinstitute.show();
        // Refreshes the label under the field now that the downloaded institute can be found by
        // the presenter.
        setInstituteName();

	}

	@Override
	public void downloadSearchInstituteFailed() {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after each edit, on the updated text.
		setInstituteName();

	}

	/**
	 * Shows the institute name under the code field only when the code passes validate and the
	 * presenter returns a non-empty name for it. For example, an 11-character school code already
	 * downloaded shows the school-name prefix followed by the name; anything shorter hides the
	 * label.
	 */
	public void setInstituteName() {

	    String type1,title1,append1;
        if (radioSchoolCode.isChecked()) {
            type1 = "2";
            title1 = getString(R.string.str_school_title);
            append1 = getString(R.string.str_school_name);
        } else {
            type1 = "1";
            title1 = getString(R.string.str_ih_title);
            append1 = getString(R.string.str_ih_name);
        }

        if (validate()) {


            String	institute_name = presenter.getInstituteName(schoolCode.getText().toString(), type1);
            String institute_img = presenter.getInstituteImg(schoolCode.getText().toString(), type1);

            if (!institute_name.equals("")) {
                txtInstituteName.setVisibility(View.VISIBLE);
                txtInstituteName.setText(append1 + institute_name);
            } else {
                txtInstituteName.setVisibility(View.GONE);
            }
        }else {
            txtInstituteName.setVisibility(View.GONE);
        }

	}
}
