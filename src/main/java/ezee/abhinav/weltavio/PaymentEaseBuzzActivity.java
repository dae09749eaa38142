/*
 * Shows the payable amount for a purchase, then reports the payment outcome received through the
 * launching intent to the server and acts on the reply. onCreate binds views, reads intent extras
 * into fields and fills one read-only amount row. The Next button builds an order JSON array and
 * hands it to UpadateServerStatus together with the handler. The handler treats message what 0 as
 * a failed submission and offers a retry that rebuilds the order from the copy saved in
 * SharedValues. It treats what 1, for a success status, as a reply that may insert a local licence
 * row before opening HomeActivity.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.GetImeiClass;
import com.app.shared.SharedValues;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.LicenceBean;
import ezee.abhinav.General.CallFirebaseEvent;
import ezee.abhinav.Webservices.UpadateServerStatus;
import ezee.abhinav.Webservices.updateStatusReferrel;
import ezee.app.model.RegisterUser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentEaseBuzzActivity extends AppCompatActivity implements
		View.OnClickListener {

	/**
	 * Payment request fields filled by setData; of these, only the transaction id, amount and
	 * product info go into the order JSON built here.
	 */
	private String merchant_key, merchant_productInfo, merchant_salt,
			customer_firstName, customer_email_id, customer_phone, merchant_udf1,
			merchant_udf2, merchant_udf3, merchant_udf4, merchant_udf5, customer_address1,
			customer_address2, customer_city, customer_state, customer_country,
			customer_zipcode, payment_mode,merchant_trxnId,customers_unique_id
	,customer_address3,customer_address4,customer_address5;
	/**
	 * Amount actually charged: the intent amount minus the combined discount, set in setData.
	 */
	private Float merchant_payment_amount;

	private Button addButton;
	private Button nextButton;
	private LinearLayout rowContainerLinearLayout;
	private ScrollView mainScrollView;
	/**
	 * discount starts as the intent's discount extra and setDataUI adds the referral count to it;
	 * the same total is shown, charged and stored in the licence.
	 */
	int merchant_is_coupon_enabled=0,discount=0;

	/**
	 * Static, so these intent values are shared by every instance of the screen; getIntentValues
	 * overwrites them on each onCreate.
	 */
	static String amount = null, name = null, mailId = null, mobileNo = null,
			keyword = null;
	int merchantIndex = 0;
	TelephonyManager telephonyManager = null;
	private String strDevId;
	private TextView txtDiscount,registrationTv;
	private Context mContext;

	/**
	 * The order matters: iniIds must bind registrationTv before getIntentValues writes to it, and
	 * getIntentValues must set amount and discount before setDataUI parses them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_payment_ease_buzz);
		mContext = PaymentEaseBuzzActivity.this;
		event = new CallFirebaseEvent(this);
		getImeiClass = new GetImeiClass(this);
		iniIds();
		getIntentValues();
		setDataUI();
	}

	/**
	 * Builds the total discount and the single row that shows the payable amount. Example: an amt
	 * extra of "500", a discount extra of 50 and a referral count of 20 give discount 70 and show
	 * 430.0. amount must be a whole-number string; Integer.parseInt throws on null or on a value
	 * such as "499.5".
	 */
	private void setDataUI() {
		DBAdapter adapter =new DBAdapter(this);
		adapter.open();
        String Mobile=adapter.getRegistredMobile();
		// The referral count for the registered mobile number is used as rupees of discount; a
		// count of zero hides the message.
		if (adapter.getNoOfRefferalCount(Mobile)>0){
			txtDiscount.setVisibility(View.VISIBLE);
			txtDiscount.setText("Congratulations...!\n You Get Rs. "+adapter.getNoOfRefferalCount(Mobile)+" of discount on paid amount ");
		    discount=discount+adapter.getNoOfRefferalCount(Mobile);
		}else {
			txtDiscount.setVisibility(View.GONE);
		}
		double amountWithOutGST = Integer.parseInt(amount)-discount;
		Log.d("Amount with GST",""+amountWithOutGST);
		// The row inflated here is the container's first child only because the container starts
		// empty in onCreate.
		addView();
		LinearLayout mainLayout = (LinearLayout)rowContainerLinearLayout.getChildAt(0);
		// The row layout must hold a TextView at index 0 and an EditText at index 1, otherwise
		// these casts throw.
		leftChild = (TextView)mainLayout.getChildAt(0);
		rightChild = (EditText)mainLayout.getChildAt(1);
		leftChild.setText("amount");
		// Both views are made unfocusable so the shown amount cannot be edited.
		leftChild.setFocusable(false);
		rightChild.setFocusable(false);
		rightChild.setText(String.valueOf(amountWithOutGST));

	}

	GetImeiClass getImeiClass;
	private CallFirebaseEvent event;

	private void iniIds() {

		telephonyManager = (TelephonyManager) getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The device id read here is later stored as the licence's Imei field.
		strDevId = telephonyManager.getDeviceId();

		addButton = findViewById(R.id.button_add);
		nextButton = findViewById(R.id.button_next);
		rowContainerLinearLayout = findViewById(R.id.linear_layout_row_container);
		mainScrollView = findViewById(R.id.scroll_view_main);
        txtDiscount = findViewById(R.id.txtDiscount);
        registrationTv = findViewById(R.id.registrationTv);

		addButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	private  void getIntentValues() {
		amount = getIntent().getStringExtra("amt");
		discount = getIntent().getIntExtra("discount",0);
		name = getIntent().getStringExtra("name");
		mailId = getIntent().getStringExtra("emailid");
		mobileNo = getIntent().getStringExtra("mobileno");
		keyword = getIntent().getStringExtra("keyword");
		partial = getIntent().getStringExtra("partial");
		setTitle("eZee Test");
		registrationTv.setText("Total Amount ");
		System.out.println("abhi amt " + amount);
		System.out.println("abhi name " + name);
		System.out.println("abhi emailid " + mailId);
		System.out.println("abhi mobileno " + mobileNo);
		System.out.println("abhi keyword " + keyword);

	}

	/**
	 * Appends one inflated row to the container; called once for the amount row and again each
	 * time the add button is pressed.
	 */
	private void addView() {
		View view = getLayoutInflater().inflate(R.layout.row, null);
		rowContainerLinearLayout.addView(view);
		// focus to the end.
		findViewById(R.id.scroll_view_main).post(new Runnable() {
			@Override
			public void run() {
				mainScrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	/**
	 * Fills the payment fields just before submission. The transaction id is the current time in
	 * milliseconds as a string. The amount uses the same discount as setDataUI, so 500 minus 70
	 * gives 430.0.
	 */
	private void setData() {

		merchant_trxnId = ""+System.currentTimeMillis();
		merchant_payment_amount = Float.parseFloat(amount)-discount; 
		merchant_productInfo = "Eductional App Provide Test Series"; 
		customer_firstName = name; 
		customer_email_id = mailId; 
		customer_phone = mobileNo; 
		merchant_key = "YOUR_MERCHANT_KEY"; 
		merchant_udf1 = ""; 
		merchant_udf2 = ""; 
		merchant_udf3 = ""; 
		merchant_udf4 = ""; 
		merchant_udf5 = ""; 
		customer_address1 = ""; 
		customer_address2 = ""; 
		customer_city = ""; 
		customer_state = ""; 
		customer_country = ""; 
		customer_zipcode = ""; 
		merchant_is_coupon_enabled = 1;
		merchant_salt = "YOUR_MERCHANT_SALT";
		// The mobile number also serves as the customer's unique id.
		customers_unique_id = mobileNo;
		payment_mode = "production";

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// The add button appends another row; Next submits the order.
		int id = v.getId();
		if (id == R.id.button_add) {
			addView();
		} else if (id == R.id.button_next) {
			navigateToBaseActivity();
		}
	}
	String partial;
	/**
	 * setData must run first so the transaction id and amount are set before the JSON is built.
	 */
	private  void navigateToBaseActivity() {
		setData();
		// The gateway's answer comes with the intent (ActivityCashFree starts this screen): send the order.
		paymentStatus = getIntent().getStringExtra("status");
		JSONArray orderarray = new JSONArray();
		try {
			JSONObject payuDetails = new JSONObject().put("TxnId", merchant_trxnId).put("Amount", merchant_payment_amount)
					.put("ProductInfo", merchant_productInfo).put("Status", paymentStatus);
			// The saved copy is taken before AssignTo, Scheme and ProjectName are added, so it
			// holds only TxnId, Amount, ProductInfo and Status; the retry path in the handler
			// starts from this copy and adds its own fields.
			new SharedValues(this).saveSharedPreference("payuDetails", payuDetails.toString());
			orderarray.put(payuDetails.put("AssignTo", mobileNo).put("Scheme", getIntent().getStringExtra("scheme")).put("ProjectName", "weltaVio"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The handler below interprets what 0 as a failed submission and what 1 as a completed
		// one.
		new UpadateServerStatus(this, this, handler, orderarray.toString(), paymentStatus).execute("");
	}


	/**
	 * References to the amount row's label and value, set in setDataUI.
	 */
	TextView leftChild;
	EditText rightChild;

	String paymentStatus;
	/**
	 * Created at field initialisation with the no-argument constructor, so it is bound to the
	 * looper of the thread creating the activity, and its dialogs are built on that UI thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A failed submission shows two dialogs in turn: a notice, then a yes/no question
			// about resending.
			if (msg.what == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						PaymentEaseBuzzActivity.this);
				builder.setTitle("Failed..");
				builder.setMessage("Request not submitted successfully");
				builder.setCancelable(false);
				builder.setIcon(R.drawable.ic_alert);
				builder.setNeutralButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int id) {
								try {
									dialog.cancel();
									AlertDialog.Builder builder = new AlertDialog.Builder(
											PaymentEaseBuzzActivity.this);
									builder.setCancelable(false);
									builder.setTitle("weltaVio");
									builder.setMessage("Request not submitted successfully. Do you want to send again?");
									builder.setPositiveButton(
											"Yes",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														final DialogInterface dialog,
														int which) {
													dialog.dismiss();
													SharedValues s = new SharedValues(
															getApplicationContext());
													// catagory is split on "-": spl[0] begins with a
													// month count and spl[1] is the coupon plan. For "3
													// Months-Gold", durationM is "3" and CoupanPlan is
													// "Gold". A value without "-" makes spl[1] throw,
													// and a null extra throws on split.
													String catagory = getIntent()
															.getStringExtra(
																	"catagory");
													String[] spl = catagory
															.split("-");
													JSONArray orderarray = new JSONArray();
													try {
														String payuDetails = s
																.loadSharedPrefrences("payuDetails");
														JSONObject finalJSON = new JSONObject(
																payuDetails);
														finalJSON.put(
																"AssignTo",
																mobileNo);
														finalJSON
																.put("Imei",
																		getIntent()
																				.getStringExtra(
																						"DeviceId"));
														finalJSON
																.put("sublevel1",
																		getIntent()
																				.getStringExtra(
																						"ExamGroup"));
														finalJSON
																.put("Sublevel2",
																		getIntent()
																				.getStringExtra(
																						"ExamId"));
														finalJSON
																.put("RegularPartial",
																		partial);
														finalJSON.put("CoupanPlan", spl[1]);
														finalJSON
																.put("CodeFor",
																		getIntent()
																				.getStringExtra(
																						"UserType"));
														finalJSON
																.put("Scheme",
																		getIntent()
																				.getStringExtra(
																						"scheme"));
														finalJSON.put(
																"ProjectName",
																"weltaVio");

														finalJSON.put(
																"CouponCode",
																getIntent()
																		.getStringExtra(
																				"coupenCode"));
														// The expiry keeps today's day and adds the duration
														// to the one-based month. SimpleDateFormat is
														// lenient by default, so an overflowing month rolls
														// into the next year. Day 15, month 11 and a
														// duration of 3 give month 14, which is parsed as
														// month 2 of the following year and formatted back
														// as 15-02 with that year.
														Calendar c = Calendar
																.getInstance();
														int month = c.get(Calendar.MONTH)+1;
														String durationM = spl[0].split(" ")[0];
														int newmonth =Integer.parseInt(durationM)+month;
														String startDate = c.get(Calendar.DATE)+"-"+(newmonth)+"-"+c.get(Calendar.YEAR);

														SimpleDateFormat sdf1 = new SimpleDateFormat(
																"dd-MM-yyyy");
														String inputDateStr = startDate;
														java.text.DateFormat outputformat = new SimpleDateFormat(
																"dd-MM-yyyy");
														Date date = null;
														String output = null;
														try {
															date = sdf1.parse(inputDateStr);
															output = outputformat
																	.format(date);
														} catch (ParseException pe) {
															pe.printStackTrace();
														}
														
														// If parsing failed, output is null, and org.json's
														// put with a null value removes ExpireDate instead
														// of storing it.
														finalJSON.put(
																"ExpireDate",
																output);
														orderarray
																.put(finalJSON);

													} catch (JSONException e) {
														e.printStackTrace();
													}

													// The retry reuses the same handler, so another
													// failure leads back to the same pair of dialogs.
													new UpadateServerStatus(
															PaymentEaseBuzzActivity.this,
															PaymentEaseBuzzActivity.this,
															handler,
															orderarray
																	.toString(),
															paymentStatus)
															.execute("");
												}
											});
									builder.setNegativeButton(
											"No",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														final DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											});
									final AlertDialog alert = builder.create();
									alert.show();
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						});
				final AlertDialog alert = builder.create();
				alert.show();
			}

			if (msg.what == 1) {
				// paymentStatus comes from the intent's status extra; only the exact string
				// "success" takes this path, and a null value makes equals throw here.
				if (paymentStatus.equals("success")) {
					final DBAdapter adapter=new DBAdapter(PaymentEaseBuzzActivity.this);
					adapter.open();
					// Referral status is sent for this mobile number only when the local database
					// holds a status record.
					if(adapter.isStatusRecordAvailable()){
						new updateStatusReferrel(PaymentEaseBuzzActivity.this,mobileNo).execute();
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(
							PaymentEaseBuzzActivity.this);
					builder.setTitle("Success..");
					builder.setMessage("Request submitted successfully");
					builder.setCancelable(false);
					builder.setIcon(R.drawable.ic_success);
					builder.setNeutralButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(
										final DialogInterface dialog,
										final int id) {
									try {
										dialog.cancel();
										// The ExamGroup extra must be numeric for the purchase
										// event. Any exception in this block is caught and only
										// printed, which leaves the screen open without
										// navigating.
										String mrx = ActivityinsertLiveVideo.getExamNameFromId(mContext, getIntent().getStringExtra("ExamGroup"));

										event.inAppPurchaseEvent(mrx,Integer.parseInt(getIntent().getStringExtra("ExamGroup")),mobileNo,amount);
										// A partial value of "1" also records a licence locally
										// before going home; any other value goes straight to
										// HomeActivity.
										if (partial.equals("1")) {
											AlertDialog.Builder builder = new AlertDialog.Builder(
													PaymentEaseBuzzActivity.this);
											builder.setTitle("Congratulations !");
											builder.setMessage("Now you can Access Papers");
											builder.setPositiveButton("Ok",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// Generate exDate
															// and insert into
															// it.

															String catagory  = getIntent().getStringExtra("catagory");

															// Same catagory split and lenient expiry calculation
															// as in the retry path; here only spl[0] is used.
															String spl[] = catagory.split("-");


															RegisterUser user = new RegisterUser();
															user = adapter.getRegistration();
															String Amount=amount;
															String Name=user.getFirstName() +" "+user.getLastName();
															  String mailId=user.getEmailId();
															  String number= user.getUserMobileNo();
															  String imei =user.getDeviceId();
															String ExamId=user.getExamId();
															String Usertype=user.getType();
															String Examname=user.getExamName();
															String Category=user.getExamGroup();
															String Category1=user.getClasName();

															String couponcode=adapter.getSponsorDetails(ExamId).getCouponcode();
															Calendar c = Calendar
																	.getInstance();
															int month = c.get(Calendar.MONTH)+1;
															String durationM = spl[0].split(" ")[0];
															int newmonth =Integer.parseInt(durationM)+month;
															String startDate = c.get(Calendar.DATE)+"-"+(newmonth)+"-"+c.get(Calendar.YEAR);
															SimpleDateFormat sdf1 = new SimpleDateFormat(
																	"dd-MM-yyyy");
															String inputDateStr = startDate;
															java.text.DateFormat outputformat = new SimpleDateFormat(
																	"dd-MM-yyyy");
															Date date = null;
															String output = null;
															try {
																date = sdf1.parse(inputDateStr);
																output = outputformat
																		.format(date);
															} catch (ParseException pe) {
																pe.printStackTrace();
															}

															// Licence details come mostly from the stored
															// registration. Amount is the undiscounted intent
															// amount, while DiscountAmount holds the combined
															// discount. Category and Usertype must parse as
															// numbers or these calls throw.
															LicenceBean bean = new LicenceBean();
															bean.setCoupanCode(couponcode);
															bean.setExampGroup(Long.valueOf(Category));
															bean.setExamName(ExamId);
															bean.setStatus(1);
															bean.setUserType(Integer.valueOf(Usertype));
															bean.setImei(strDevId);
															bean.setClassID(AddCourse.getClassValue(mContext,ExamId));/**Add Server Class Id*/
															bean.setExpireDate(output);
															bean.setRegularPartial("1");
															bean.setDiscountAmount(""+discount);
															bean.setAmount(amount);
															ArrayList<LicenceBean> list= new ArrayList<LicenceBean>();
															list.add(bean);
														    adapter.insertLicenceDetailsFRomServer(list);

															// finish removes this screen, so going back does not
															// return to the payment step.
															Intent intent=new Intent(PaymentEaseBuzzActivity.this, HomeActivity.class);
															intent.putExtra("amount",amount);
															intent.putExtra("status","success");

															startActivity(intent);
															finish();
														}
													});

											final AlertDialog alert = builder
													.create();

											alert.show();
										}
										else {
											Intent intent=new Intent(PaymentEaseBuzzActivity.this, HomeActivity.class);
											intent.putExtra("amount",amount);
											intent.putExtra("status","success");

											startActivity(intent);
											finish();
										}

									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
					final AlertDialog alert = builder.create();
					alert.show();
				} else {
					// Any other status returns to the previous screen and only confirms the
					// submission with a toast.
					onBackPressed();
					Toast.makeText(PaymentEaseBuzzActivity.this,
							"Request submitted", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
}
