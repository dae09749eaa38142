/*
 * Shows a user's stored profile, office and school details and a certificate card, and offers
 * call, mail, share, edit and certificate actions on them. onCreate reads the intent extras and
 * binds views and database helpers in initUI. It then fills the screen from the local profile for
 * primary_mobile_no; when none is stored, it fills the school section from the institute table and
 * starts a profile download whose callback refills the screen. If a udise_code extra is passed, a
 * search for an institute under the registered mobile runs first, and its success or failure
 * callback sets type, udise_code and whether the edit menu is visible. Certificate requests go
 * through DownloadCertificate, whose callbacks show dialogs and re-run viewOrDownload to refresh
 * the card.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;
import com.ts.testset.testsetapp.state.district.DBCityAdaptor;

import de.hdodenhof.circleimageview.CircleImageView;

import ezee.abhinav.AllBeans.ProfileBean;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.Utils;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.abhinav.Services.DownloadCertificate;
import ezee.abhinav.Services.DownloadProfilePic;
import ezee.abhinav.Services.DownloadProfileSingleDetails;
import ezee.abhinav.Services.SearchInstitute;
import ezee.abhinav.dialogs.BottomSheetDialogCallActions;
import ezee.abhinav.dialogs.MyDialogPopup;
import ezee.app.model.RegisterUser;

import java.io.File;

public class ActivityProfileView extends AppCompatActivity implements View.OnClickListener, DownloadProfileSingleDetails.OnProfileDetailsDownload, DownloadProfilePic.OnProfilePicDownload, BottomSheetDialogCallActions.BottomSheetListenerNumberActions, SearchInstitute.OnSearchInstitute, DownloadCertificate.OnDownloadCertificate {
	/**
	 * Decides the edit menu's visibility in setMenus; it starts from the intent extra, becomes
	 * false when the institute search succeeds and true when it fails.
	 */
	boolean can_edit=false;
	TextView txtv_fullName,txtv_primaryMob,txtv_mobileAlternate,txtv_gender,txtv_dob,txtv_email,txtv_view_c,txtv_download_certificate;
	TextView txtv_personalAddr,txtv_stateName,txtv_distName,txtv_talukaName;
	TextView txtv_ofc_name,txtv_ofc_mobile,txtv_ofc_landline,txtv_ofc_address,txtv_ofc_state,txtv_ofc_dist,txtv_ofc_tal;
	TextView txtv_school_udise,txtv_supervisor2,txtv_supervisor1,txtv_hm_name,txtv_occupation,txtv_qualification;
	TextView txtv_marrital_stat,txtv_dateMarriage,txtv_spouseName;
	ImageView img_share;
	CircleImageView imgv_profilePic;
	ProgressBar prgsbar_getImage;
	/**
	 * Key for every profile and picture lookup and download in this screen; refresh and the edit
	 * result both reload by it.
	 */
	String primary_mobile_no="";
    private CardView cardView;
	/**
	 * Last profile read from the local database; null means nothing is stored yet, and the
	 * institute-details menu refuses to open in that case.
	 */
	ProfileBean profDtls=null;
	/**
	 * Decoded profile picture; tapping the avatar opens the preview only when this is non-null.
	 */
	Bitmap pic_bm;
	private RegisterUser regDetails;
	DBAdapter db;
	DBCityAdaptor dbcity;
	
	SearchInstitute searchInstitute;
	private ParentRoleReportlDatabaseControl pDb;
	/**
	 * udise_code is usable only when it is exactly 11 characters long; editProfile and onCreate
	 * both check that length before relying on it.
	 */
	private String udise_code,HmMobile,schoolname;
	/**
	 * Number picked by tapping a phone field, kept here so onButtonClicked can act on it after the
	 * bottom sheet reports which action was chosen.
	 */
	String temp_mobile_no="";
	private MenuItem edit_menu;
	// "2": institute looked up by UDISE code, "1": by the registered mobile number
	private String type="2";
	/**
	 * Created only when a udise_code extra is present; both institute-search callbacks dismiss it.
	 */
	private ProgressDialog pd;
	/**
	 * Kept from onCreateOptionsMenu so setMenus can run again from the search callbacks; those
	 * calls sit in try blocks, so if the menu does not exist yet the resulting exception is only
	 * printed.
	 */
	private Menu menu;
	SharePreferenceEzee sharedPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_view);
		Intent extras=getIntent();
		can_edit=extras.getBooleanExtra("can_edit_profile", false);
		primary_mobile_no=extras.getStringExtra("primary_mobile");
		addActionBar();
		initUI();
		// With a udise_code extra, the registered mobile is first checked for an existing
		// institute; the dialog stays up until either search callback dismisses it, and the rest
		// of onCreate carries on after starting the search.
		if(getIntent().getStringExtra("udise_code")!=null){
			udise_code=getIntent().getStringExtra("udise_code");
			pd=new ProgressDialog(ActivityProfileView.this);
			pd.setMessage("Checking User is valid...");
			pd.show();
			searchInstitute.downloadUdiseFor(regDetails.getUserMobileNo(), "1", "", "0");
		}
		else udise_code=db.getRegistredUDICES();
		
		profDtls=db.getProfileDetailsFor(primary_mobile_no);
		if(profDtls!=null) {
			setProfileData(profDtls);
			showHelp();
		}
		else {
			// Only an 11-character code is used to fill the school section from the institute
			// table while the profile downloads.
			if(udise_code.length()==11) setSchoolDetails();
			downloadProfileData(primary_mobile_no);
		}
	}

	/**
	 * Points a showcase bubble at the certificate link; a download flag of 1 picks the re-download
	 * title and any other value the first-download title.
	 */
	private void showHelp() {
		if(sharedPref.getDownload()==1){
			new BubbleShowCaseBuilder(this)
					.title(getString(R.string.re_download_certificate))
					.targetView(txtv_download_certificate)
					.show();

		}
		else {
			new BubbleShowCaseBuilder(this)
					.title(getString(R.string.download_certificate))
					.targetView(txtv_download_certificate)
					.show();

		}
	}

	public void addActionBar() {
		// Any exception, for example when the theme supplies no action bar and getSupportActionBar
		// returns null, is ignored so the screen still opens.
		try {
			getSupportActionBar().setTitle(getResources().getString(
					R.string.personaldetails));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		getMenuInflater().inflate(R.menu.menu_view_profile, menu);
	    this.menu=menu;
		setMenus();
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Uses the saved menu field, so it only works after onCreateOptionsMenu has run.
	 */
	private void setMenus() {
		edit_menu = menu.findItem(R.id.action_edit);
        if(can_edit)
        	edit_menu.setVisible(true);
        else edit_menu.setVisible(false);
	}

	@Override
	public void onBackPressed() {
		// Back always opens FragmentHome and finishes this screen rather than returning to the
		// previous one.
		Intent intent=new Intent(ActivityProfileView.this,FragmentHome.class);
		startActivity(intent);
		finish();
	}


	 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent intent=new Intent(ActivityProfileView.this,FragmentHome.class);
			startActivity(intent);
			finish();
			break;
		case R.id.action_edit:
			editProfile();
			break;
		case R.id.action_refresh:
			// Refresh downloads only when a connection is reported; otherwise a popup explains
			// that no internet is available.
			CheckWifi_MobileConnectClass netController = new CheckWifi_MobileConnectClass(
					ActivityProfileView.this);
			if (netController.checkConnectivity()) {
				downloadProfileData(primary_mobile_no);
			} else {
				new MyDialogPopup(
						ActivityProfileView.this,
						getResources().getString(R.string.msg),
						getResources().getString(
								R.string.str_internet_not_available))
						.showPopUp();
			}
			break;
		case R.id.action_institutedetails:
			// Uses the UDISE stored in the profile, not the udise_code field, so it needs a loaded
			// profile.
			if(profDtls!=null){
				intent=new Intent(ActivityProfileView.this, ActivityInstituteDetails.class);
				intent.putExtra("udise_code", profDtls.getSchool_udise());
				intent.putExtra("type", "own_institute");
				startActivity(intent);
			}
			else{
				Toast.makeText(ActivityProfileView.this, "Add PRofile Details First", Toast.LENGTH_SHORT).show();
			}
			 break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens the editor with request code 8, handled in onActivityResult; without an 11-character
	 * code it sends the user home with the search_institute flag so a school can be found first.
	 */
	private void editProfile() {
		Intent intent;
		if(udise_code.length()==11){
			 intent=new Intent(ActivityProfileView.this, ProfileEditActivity.class);
			 intent.putExtra("udise_code", udise_code);
			 startActivityForResult(intent, 8);
		 }
		 else{
			 AlertDialog.Builder builder=new AlertDialog.Builder(ActivityProfileView.this);
				builder.setTitle("Add UdiseCode");
				builder.setMessage("Add UdiseCode in Home Page To search your school");
				builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent=new Intent(ActivityProfileView.this,FragmentHome.class);
						// CLEAR_TOP together with NEW_TASK sends the user to the home screen,
						// clearing any screens above it in the task, before this one finishes.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("search_institute", true);
						startActivity(intent);
						finish();
					}
				});
				builder.create().show();
				 
		 }
	}

	/**
	 * Must run before anything touches db, sharedPref, pDb or searchInstitute; onCreate calls it
	 * before the search and the profile lookup, and regDetails is read only once here.
	 */
	public void initUI() {
		db = new DBAdapter(ActivityProfileView.this);
		dbcity =new DBCityAdaptor(ActivityProfileView.this);
		pDb=new ParentRoleReportlDatabaseControl(ActivityProfileView.this);
		sharedPref = new SharePreferenceEzee(ActivityProfileView.this);
		regDetails = db.getRegistration();
		searchInstitute = new SearchInstitute(ActivityProfileView.this, ActivityProfileView.this);

		imgv_profilePic=findViewById(R.id.imgv_profilePic);
		imgv_profilePic.setOnClickListener(this);
		txtv_fullName=findViewById(R.id.txtv_fullName);
		img_share=findViewById(R.id.img_share);
		txtv_primaryMob=findViewById(R.id.txtv_primaryMob);
		txtv_mobileAlternate=findViewById(R.id.txtv_mobileAlternate);
		txtv_gender=findViewById(R.id.txtv_gender);
		txtv_dob=findViewById(R.id.txtv_dob);
		txtv_email=findViewById(R.id.txtv_email);
		txtv_view_c=findViewById(R.id.txtv_view_c);
		txtv_download_certificate=findViewById(R.id.txtv_download_certificate);
		txtv_primaryMob.setOnClickListener(this);
		txtv_mobileAlternate.setOnClickListener(this);
		txtv_email.setOnClickListener(this);
		txtv_download_certificate.setOnClickListener(this);


		txtv_personalAddr=findViewById(R.id.txtv_personalAddr);
		txtv_stateName=findViewById(R.id.txtv_stateName);
		txtv_distName=findViewById(R.id.txtv_distName);
		txtv_talukaName=findViewById(R.id.txtv_talukaName);
		
		txtv_ofc_name=findViewById(R.id.txtv_ofc_name);
		txtv_ofc_mobile=findViewById(R.id.txtv_ofc_mobile);
		txtv_ofc_landline=findViewById(R.id.txtv_ofc_landline);
		txtv_ofc_address=findViewById(R.id.txtv_ofc_address);
		txtv_ofc_state=findViewById(R.id.txtv_ofc_state);
		txtv_ofc_dist=findViewById(R.id.txtv_ofc_dist);
		txtv_ofc_tal=findViewById(R.id.txtv_ofc_tal);
		
		txtv_school_udise=findViewById(R.id.txtv_school_udise);
		txtv_supervisor2=findViewById(R.id.txtv_supervisor2);
		txtv_supervisor1=findViewById(R.id.txtv_supervisor1);
		txtv_hm_name=findViewById(R.id.txtv_hm_name);
		
		txtv_occupation=findViewById(R.id.txtv_occupation);
		txtv_qualification=findViewById(R.id.txtv_qualification);
		
		txtv_marrital_stat=findViewById(R.id.txtv_marrital_stat);
		txtv_dateMarriage=findViewById(R.id.txtv_dateMarriage);
		txtv_spouseName=findViewById(R.id.txtv_spouseName);
		
		prgsbar_getImage=findViewById(R.id.prgsbar_getImage);
		cardView = findViewById(R.id.cardView);
		img_share.setOnClickListener(this);
		txtv_view_c.setOnClickListener(this);

		prgsbar_getImage.setVisibility(View.GONE);
		// Runs last because it needs the certificate views and card already bound.
		viewOrDownload();
	}

	/**
	 * The card is shown only when a certificate path is stored. With a path and a flag of 1, the
	 * link reads re-download and sharing is shown; with a path and any other flag, the link reads
	 * download and sharing is hidden; with no path, the card is hidden.
	 */
	private void viewOrDownload() {
		// Already downloaded once: offer a re-download and allow sharing
		if (!sharedPref.getCertificatePath().equals("")) {
			if(sharedPref.getDownload()==1){
				txtv_download_certificate.setText(getString(R.string.re_download_certificate));
				img_share.setVisibility(View.VISIBLE);

			}
			else {
				txtv_download_certificate.setText(getString(R.string.download_certificate));
				img_share.setVisibility(View.GONE);
			}

			cardView.setVisibility(View.VISIBLE);
		} else {
			txtv_download_certificate.setText(getString(R.string.download_certificate));
			cardView.setVisibility(View.GONE);
		}
	}

	public void setProfileData(ProfileBean myProfDtl) {
		String name_prefix=myProfDtl.getPrefix();
		String name=myProfDtl.getFname();
		String mname=myProfDtl.getMname();
		String lname=myProfDtl.getLname();
		
		// The four name parts are joined with single spaces, so an empty middle name leaves two
		// spaces between the first and last names.
		txtv_fullName.setText(name_prefix+" "+name+" "+mname+" "+lname);
		
		String primary_mob=myProfDtl.getPrimary_mobile();
		String mobile_alter=myProfDtl.getAlternate_mobile();
		txtv_primaryMob.setText(primary_mob);
		txtv_mobileAlternate.setText(mobile_alter);
		
		String gender=myProfDtl.getGender();
		txtv_gender.setText(gender);
		
		String dob=myProfDtl.getDob();
		txtv_dob.setText(dob);
		
		String email=myProfDtl.getEmail_id();
		txtv_email.setText(email);
		String udise=myProfDtl.getSchool_udise();
		txtv_school_udise.setText(udise);
		
		String states_id=myProfDtl.getState_id();
		String district_id=myProfDtl.getDist_id();
		String taluka_id=myProfDtl.getTal_id();
		
		String addr=myProfDtl.getPersonal_addr();
		txtv_personalAddr.setText(addr);
		
		// The personal state, district and taluka names are looked up by id in the city database;
		// any exception leaves those three views as they were.
		try {
			dbcity.open();
			String state_name=dbcity.getStatName(states_id);
			
			String district=dbcity.getDisttName(district_id);
			String taluka=dbcity.gettalukaname(taluka_id);
			dbcity.close();
			txtv_stateName.setText(state_name);
			txtv_distName.setText(district);
			txtv_talukaName.setText(taluka);
		} catch (Exception e) {
		}
		
		txtv_ofc_mobile.setText(myProfDtl.getSchool_mobile());
		txtv_ofc_landline.setText(myProfDtl.getSchool_landline());
		txtv_ofc_name.setText(myProfDtl.getSchool_name());
		txtv_ofc_address.setText(myProfDtl.getSchool_addr());
		txtv_hm_name.setText(myProfDtl.getHm_name());
		txtv_supervisor1.setText(myProfDtl.getSupervisor1());
		txtv_supervisor2.setText(myProfDtl.getSupervisor2());
		
		String school_state=myProfDtl.getSchool_state();
		String school_district=myProfDtl.getDist_id();
		String school_tal=myProfDtl.getSchool_tal();
		
		// A school area id of "0" clears the view, a null id leaves it unchanged, and any other id
		// is looked up by name, with the city database opened and closed around each lookup.
		if(school_state!=null){
			if(school_state.equals("0")){
				txtv_ofc_state.setText("");
			}
			else{
				dbcity.open();
				String statName = dbcity.getStatName(school_state);
				dbcity.close();
				txtv_ofc_state.setText(statName);
			}
		}
		if(school_district!=null){
			if(school_district.equals("0")){
				txtv_ofc_dist.setText("");
			}
			else{
				dbcity.open();
				String stat = dbcity.getDisttName(school_district);
				dbcity.close();
				txtv_ofc_dist.setText(stat);
			}
		}
		
		if(school_tal!=null){
			if(school_tal.equals("0")){
				txtv_ofc_tal.setText("");
			}
			else{
				dbcity.open();
				String stat = dbcity.gettalukaname(school_tal);
				dbcity.close();
				txtv_ofc_tal.setText(stat);
			}
		}
		
		
		txtv_occupation.setText(myProfDtl.getOccupation());
		txtv_qualification.setText(myProfDtl.getQualification());
		
		txtv_marrital_stat.setText(myProfDtl.getMarrital_status());
		txtv_dateMarriage.setText(myProfDtl.getDate_of_marriage());
		txtv_spouseName.setText(myProfDtl.getSpouse_name());
		
		// With no stored picture, or an empty string, a default avatar is shown, the women's one
		// only when gender is exactly "female"; otherwise the stored string is decoded into pic_bm
		// for the preview.
		String temp_image=db.getProfilePicFor(primary_mobile_no);
		if(temp_image==null ){
			if (gender.equals("female")) {
				imgv_profilePic
						.setImageResource(R.drawable.ic_profile_default_women);
			} else {
				imgv_profilePic
						.setImageResource(R.drawable.ic_profile_default_men);
			}
		}
		else if(temp_image.equals("")){
			if (gender.equals("female")) {
				imgv_profilePic
						.setImageResource(R.drawable.ic_profile_default_women);
			} else {
				imgv_profilePic
						.setImageResource(R.drawable.ic_profile_default_men);
			}
		}
		else{
			pic_bm=AddCourse.StringToBitMap(temp_image);
			imgv_profilePic.setImageBitmap(pic_bm);
		}
	}

    /**
     * The type field picks the institute lookup key: udise_code for "2", the registered mobile for
     * "1"; any exception is printed and can leave the section partly filled.
     */
    private void setSchoolDetails() {
	try {
		InstituteDetailsBean myDetBean=null;
         if(type.equals("2"))
        	 myDetBean=pDb.getInstituteDetails(udise_code, "2");
         else
        	 myDetBean=pDb.getInstituteDetails(regDetails.getUserMobileNo(), "1");
        	   
		if(myDetBean!=null){
			HmMobile=myDetBean.getCreatedByMob();
			String hm_name=myDetBean.getHm_name();
			schoolname=myDetBean.getInstName();
			
			// The head's mobile is shown only when it is neither empty nor the literal text
			// "null"; the head's name below follows the same rule.
			if(!HmMobile.equals(""))
			{
				if(!HmMobile.equals("null"))
				txtv_ofc_mobile.setText(HmMobile);
			}
			txtv_school_udise.setText(udise_code);
			if(!hm_name.equals("null"))
				if(!hm_name.equals(""))
			txtv_hm_name.setText(hm_name);
			txtv_ofc_name.setText(schoolname);

			txtv_supervisor1.setText(myDetBean.getSupervide_1());
			txtv_supervisor2.setText(myDetBean.getSuperwise_2());
			txtv_ofc_address.setText(myDetBean.getSchool_addrss());

			String school_state=myDetBean.getSchool_state();

			String school_district=myDetBean.getSchool_district();
			String school_tal=myDetBean.getSchool_taluka();
			if(school_state!=null){
				if(school_state.equals("0")){
					txtv_ofc_state.setText("");
				}
				else{
					dbcity.open();
					String stat = dbcity.getStatName(school_state);
					dbcity.close();
					txtv_ofc_state.setText(stat);
				}
			}
			if(school_district!=null){
				if(school_district.equals("0")){
					txtv_ofc_dist.setText("");
				}
				else{
					dbcity.open();
					String stat = dbcity.getDisttName(school_district);
					dbcity.close();
					txtv_ofc_dist.setText(stat);
				}
			}

			if(school_tal!=null){
				if(school_tal.equals("0")){
					txtv_ofc_tal.setText("");
				}
				else{
					dbcity.open();
					String stat = dbcity.gettalukaname(school_tal);
					dbcity.close();
					txtv_ofc_tal.setText(stat);
				}
			}


		}
		else{
			// With no institute row, the office mobile falls back to the registered mobile, and
			// the code is shown as is.
			txtv_ofc_mobile.setText(db.getRegistredMobile());
			txtv_school_udise.setText(udise_code);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
		
	}

	@Override
	 @SuppressWarnings("deprecation")
	public void onClick(View v) {
		// One handler serves every registered view; the checks are independent ifs that compare
		// the clicked view's id.
		int viewId = v.getId();
		if (viewId == R.id.imgv_profilePic) {
			String nm=txtv_fullName.getText().toString().trim();
			if(pic_bm!=null)
				showImagePreviewPopup(nm,pic_bm);
		}
		
		// A phone tap on a non-empty field stores its number and opens the action sheet; an empty
		// field does nothing, so temp_mobile_no is never set from empty text.
		if (viewId == R.id.txtv_primaryMob) {
			if(!txtv_primaryMob.getText().toString().equals("")){
				temp_mobile_no=txtv_primaryMob.getText().toString();
	        	  new BottomSheetDialogCallActions().show(getSupportFragmentManager(), "BOTTOM_SHEET"); 
	          }
		}
		
		if (viewId == R.id.txtv_mobileAlternate) {
			if(!txtv_mobileAlternate.getText().toString().equals("")){
				temp_mobile_no=txtv_mobileAlternate.getText().toString();
	        	  new BottomSheetDialogCallActions().show(getSupportFragmentManager(), "BOTTOM_SHEET");
			}
		}

		if (viewId == R.id.txtv_email) {
			if(!txtv_email.getText().toString().equals("")){
				  Utils.send_a_mail(ActivityProfileView.this, txtv_email.getText().toString().trim(), "", "");
	          }
		}

		if (viewId == R.id.txtv_view_c) {
			startActivity(new Intent(ActivityProfileView.this, ActivityImageView.class));
		}
		if (viewId == R.id.img_share) {
			File image = new File(sharedPref.getCertificatePath());
			Intent share = new Intent(Intent.ACTION_SEND);
			Uri imageUri;
			// From Android N on, the file is shared through a FileProvider content URI with the
			// authority package name plus ".provider"; older versions use a plain file URI.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				imageUri = FileProvider.getUriForFile(ActivityProfileView.this, getPackageName() + ".provider",
						image);
			} else {
				imageUri = Uri.fromFile(image);
			}
			share.setType("image/*");
			share.putExtra(Intent.EXTRA_STREAM, imageUri);
			startActivity(share);
		}
		if(v.getId() == R.id.txtv_download_certificate){
			 // An incomplete profile gets the update prompt instead of a certificate request.
			 if(ActivityShowVideoNew.validateProfile(ActivityProfileView.this)){
			 	// A certificate was already downloaded: confirm before requesting it again
			 	if (!sharedPref.getCertificatePath().equals("")) {

					// With a flag of 1, the user must confirm first, and confirming calls
					// downloadReg, which passes 1 to verifyOTP; every other path passes 0.
					if (sharedPref.getDownload() == 1) {

						String text = getResources().getString(
								R.string.str_help_reg);
						String title = getResources().getString(
								R.string.genrate_certificate);
						AlertDialog.Builder builder = new AlertDialog.Builder(
								(ActivityProfileView.this));
						builder.setTitle(title);

						Spannable spannable = new SpannableString(text);
						spannable.setSpan(
								new StyleSpan(Typeface.ITALIC), 0,
								text.length(), 0);

						builder.setMessage(text);
						builder.setPositiveButton("Okay",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										downloadReg();
									}
								});
						builder.create().show();
					} else {
						new DownloadCertificate(ActivityProfileView.this, ActivityProfileView.this).verifyOTP(regDetails.getUserMobileNo(),0);
					}
				} else {
					new DownloadCertificate(ActivityProfileView.this, ActivityProfileView.this).verifyOTP(regDetails.getUserMobileNo(),0);
				}
			}
			else {
				updateProfile();
			}
		}
	}

	/**
	 * Choosing Ok goes through editProfile, so the 11-character UDISE check still applies.
	 */
	public void updateProfile() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ActivityProfileView.this);
		builder.setTitle("Update Profile")
				.setMessage("Please update profile details before downloading certificate")
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				editProfile();
			}
		}).show();
	}

	private void downloadReg() {
		new DownloadCertificate(ActivityProfileView.this, ActivityProfileView.this).verifyOTP(regDetails.getUserMobileNo(),1);
	}

	@Override
	public void onButtonClicked(int buttonId) {
		// Each action uses temp_mobile_no, which the last phone tap set.
		if(buttonId==R.id.layout_call)
		{
			Utils.dial_a_call(ActivityProfileView.this, temp_mobile_no);
		}	
		if(buttonId==R.id.layout_message)
				Utils.sendTextMessage(ActivityProfileView.this, temp_mobile_no);
		
        if(buttonId==R.id.layout_whatsapp_msg)
	       {
	         String temp="";
	         // A number starting with '+' is sent as is; otherwise a number that passes
	         // isValidMobileNo gets "+91" prepended, so "9876543210" would become "+919876543210";
	         // an invalid one only shows a toast, and temp stays empty so nothing is sent.
	         if(temp_mobile_no.charAt(0)=='+')
	        	 temp=temp_mobile_no;
	         else if(Utils.isValidMobileNo(temp_mobile_no))
	        		temp="+91"+temp_mobile_no;
	        	 else Toast.makeText(ActivityProfileView.this, getResources().getString(R.string.invalid_mob), Toast.LENGTH_SHORT).show();
	        		
	        	if(!temp.equals(""))
	        		Utils.sendWhatsAppMessage(ActivityProfileView.this,temp);
    	   }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent dataApi) {
		super.onActivityResult(requestCode, resultCode, dataApi);
		// Only a successful return from the editor (request 8) reloads; the screen is filled from
		// the database, or downloaded when no row exists.
		if(requestCode==8){
    		if(resultCode== Activity.RESULT_OK){
    			profDtls=db.getProfileDetailsFor(primary_mobile_no);
    			if(profDtls!=null) setProfileData(profDtls);
    			else
    			downloadProfileData(primary_mobile_no);
    		}
			
    	}
	}
	
	/**
	 * Builds a square preview whose sides are both 70% of the screen width; for a 1080-pixel-wide
	 * screen that is 756 by 756. Tapping the image closes it.
	 */
	public void showImagePreviewPopup(String name, Bitmap bm){
		AlertDialog.Builder builder = new AlertDialog.Builder(ActivityProfileView.this);
	    DisplayMetrics displaymetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    int width = displaymetrics.widthPixels;
	    int height = displaymetrics.heightPixels;

	    int dialogWidth = (int)(width * 0.7f);
	    int dialogHeight = (int)(width * 0.7f);
		
		View promptsView=getLayoutInflater().inflate(R.layout.image_preview, null, false);
		
		TextView txtv_name=promptsView.findViewById(R.id.txtv_name);
		ImageView imgv_pic=promptsView.findViewById(R.id.imgv_pic);
		
		txtv_name.setText(name);
		imgv_pic.setImageBitmap(bm);

		promptsView.setMinimumWidth(dialogWidth);
		promptsView.setMinimumHeight(dialogHeight);
		builder.setView(promptsView);
		AlertDialog fu_dialog = builder.create();

        fu_dialog.getWindow().setLayout(dialogWidth, dialogHeight);
		
		fu_dialog.show();
		imgv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

            	fu_dialog.dismiss();
            }
        });
	}
	
	/**
	 * The result arrives through onProfileDetailsDownloaded or onProfileDetailsDownloadFailed.
	 */
	public void downloadProfileData(String mobile_no){
		DownloadProfileSingleDetails myDownloader=new DownloadProfileSingleDetails(ActivityProfileView.this,ActivityProfileView.this);
		myDownloader.downloadProfile(mobile_no);
	}

	@Override
	public void onProfileDetailsDownloaded() {
		// The downloaded data is read back from the local database, and the help bubble shows even
		// when no profile was found.
		profDtls=db.getProfileDetailsFor(primary_mobile_no);
		if(profDtls!=null) setProfileData(profDtls);
		showHelp();
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		
	}

	@Override
	public void onProfileDetailsDownloadFailed() {
	
	}
	
	/**
	 * The spinner stays visible until one of the two picture callbacks hides it.
	 */
	public void downloadProfileImage(){
		prgsbar_getImage.setVisibility(View.VISIBLE);
		DownloadProfilePic downloader=new DownloadProfilePic(ActivityProfileView.this, ActivityProfileView.this);
		downloader.downloadRolesFor(primary_mobile_no);
	}

	@Override
	public void onProfilePicDownloaded(String encoded_image) {
		prgsbar_getImage.setVisibility(View.GONE);
		// The decoded picture is kept in pic_bm so the avatar preview can open it.
		pic_bm=AddCourse.StringToBitMap(encoded_image);
		imgv_profilePic.setImageBitmap(pic_bm);
	}

	@Override
	public void onProfilePicDownloadFailed() {
		prgsbar_getImage.setVisibility(View.GONE);
	}

	@Override
	public void downloadSearchInstituteCompleted(final String status) {
		 // An institute already exists for the registered mobile, so editing is turned off,
		 // lookups switch to the mobile key, and udise_code is reloaded from the institute table
		 // before the school section is redrawn.
		 can_edit=false;
		 type="1";
		 udise_code=pDb.getInstituteUDISE(regDetails.getUserMobileNo(), "1");
		 setSchoolDetails();
		 pd.dismiss();
		try {
			setMenus();
		} catch (Exception e) {
			e.printStackTrace();
		}

		 // The status text from the search is appended to the message; confirming opens the
		 // institute details with the current udise_code and type, then finishes this screen.
		 final String text = "You are already HM/IH Of school " + status;
		AlertDialog.Builder builder=new AlertDialog.Builder(ActivityProfileView.this);
        builder.setTitle("Cannot add School details");

        Spannable spannable = new SpannableString(
				text);
		spannable.setSpan(new StyleSpan(
				Typeface.ITALIC), 0,
				text.length(), 0);


		builder.setMessage(text);
		builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent=new Intent(ActivityProfileView.this,  ActivityInstituteDetails.class);
				intent.putExtra("udise_code", udise_code);
				intent.putExtra("type", type);
				startActivity(intent);
				finish();
			}
		});
		
		builder.create().show();

	}

	@Override
	public void downloadSearchInstituteFailed() {
		 // No institute was found, so lookups go back to the UDISE key, editing is allowed, and
		 // udise_code is restored from the intent extra.
		 type="2";
		 can_edit=true;
		 try {
			setMenus();
		} catch (Exception e) {
			e.printStackTrace();
		}
		 udise_code=getIntent().getStringExtra("udise_code");
		 pd.dismiss();
	}

	@Override
	public void onDownloadSuccess() {
		// A finished download changes the stored path or flag, so the certificate card is redrawn.
		viewOrDownload();
	}

	@Override
	public void onDownloadFailed() {

	}

	@Override
	public void onNotQualified() {
		String text = getResources().getString(
				R.string.str_usernot_qualified);
		String title = getResources().getString(
				R.string.genrate_certificate);
		AlertDialog.Builder builder = new AlertDialog.Builder(
				(ActivityProfileView.this));
		builder.setTitle(title);

		Spannable spannable = new SpannableString(
				text);
		spannable.setSpan(
				new StyleSpan(Typeface.ITALIC), 0,
				text.length(), 0);

		builder.setMessage(text);
		builder.setPositiveButton("Show Test Result",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						// The result screen is opened for the registered mobile, the active exam
						// held in NewsMainFragment.activeExam and the fixed group value "135".
						String user_mob_no = db.getRegistredMobile();
						String active_exam_name = NewsMainFragment.activeExam;
						Intent intent = new Intent(ActivityProfileView.this,
								ActivityPersonalResult.class);
						intent.putExtra("ActiveExamGroup", "135");
						intent.putExtra("ActiveExam", active_exam_name);
						intent.putExtra("userMobileNo", user_mob_no);
						startActivity(intent);

					}
				});
		builder.create().show();
	}

	@Override
	public void onQualified() {
		// After the popup, the card is redrawn so any newly stored certificate shows.
		new MyDialogPopup(ActivityProfileView.this,
				getResources().getString(R.string.genrate_certificate),
				getResources().getString(R.string.str_qualified)).showPopUp();
		viewOrDownload();
	}

	@Override
	public void onTryAgainLaterQualified() {
		// Shows the try-again popup, then redraws the card as in onQualified.
		new MyDialogPopup(ActivityProfileView.this,
				getResources().getString(R.string.genrate_certificate),
				getResources().getString(R.string.str_qualified_try)).showPopUp();
		viewOrDownload();
	}

}
