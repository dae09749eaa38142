package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.app.model.RegisterUser;

import java.util.ArrayList;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AppRegistrationMyct extends AsyncTask<String, Void, String> {

	private Context mContext;
	private Activity mActivity;
	private ProgressDialog pDialog;
	RegisterUser registerUser;
	Handler mHandler;
	private String const_str;
	private int id;
	private boolean error = false;
	int[] Arrayid = new int[10];
	SoapObject response = null;
	ArrayList<String> nodelist = new ArrayList<String>();


	public final String SOAP_ACTION = "http://tempuri.org/Registration";
	public final String OPERATION_NAME = "Registration";
	public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public final String SOAP_ADDRESS = "http://www.registration.example/AppRegistration.asmx";

	public AppRegistrationMyct(Context context, ProgressDialog pDialog, Activity activity, RegisterUser registerUser, Handler handler) {
		super();
		this.registerUser = new RegisterUser();
		m = new Message();
		b = new Bundle();

		this.mContext = context;
		this.mActivity = activity;
		this.registerUser = registerUser;
		this.mHandler = handler;
		this.pDialog = pDialog;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected String doInBackground(String... param) {
		String response = null;
		SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

		PropertyInfo property1= new PropertyInfo();
		property1.setName("AppMobileNo");
		property1.setValue(registerUser.getUserMobileNo());
		property1.setType(String.class);
		soapObject.addProperty(property1);


		PropertyInfo propertyAdhar= new PropertyInfo();
		propertyAdhar.setName("keyword");
		propertyAdhar.setValue(registerUser.getKeyWord());
		propertyAdhar.setType(String.class);
		soapObject.addProperty(propertyAdhar);


		PropertyInfo property2= new PropertyInfo();
		property2.setName("strDevId");
		property2.setValue(registerUser.getDeviceId());
		property2.setType(String.class);
		soapObject.addProperty(property2);


		PropertyInfo property3= new PropertyInfo();
		property3.setName("strSimSerialNo");
		property3.setValue(registerUser.getSimSerialNo());
		property3.setType(String.class);
		soapObject.addProperty(property3);


		PropertyInfo propertyFN= new PropertyInfo();
		propertyFN.setName("firstName");
		propertyFN.setValue(registerUser.getFirstName());
		propertyFN.setType(String.class);
		soapObject.addProperty(propertyFN);

		PropertyInfo propertyLN= new PropertyInfo();
		propertyLN.setName("lastName");
		propertyLN.setValue(registerUser.getLastName());
		propertyLN.setType(String.class);
		soapObject.addProperty(propertyLN);


		PropertyInfo propertySchoolName= new PropertyInfo();
		propertySchoolName.setName("firmName");
		propertySchoolName.setValue(registerUser.getSchoolName());
		propertySchoolName.setType(String.class);
		soapObject.addProperty(propertySchoolName);
		Log.i("FirmName  ","-"+ registerUser.getSchoolName());


		PropertyInfo propertyHMNo= new PropertyInfo();
		propertyHMNo.setName("RefmobileNo");
		propertyHMNo.setValue(registerUser.getHeadMobileNo());
		propertyHMNo.setType(String.class);
		soapObject.addProperty(propertyHMNo);

		PropertyInfo OrganiationAddress= new PropertyInfo();
		OrganiationAddress.setName("address");
		OrganiationAddress.setValue(registerUser.getAddress());
		OrganiationAddress.setType(String.class);
		soapObject.addProperty(OrganiationAddress);

		PropertyInfo CompEmail= new PropertyInfo();
		CompEmail.setName("eMailId");
		CompEmail.setValue(registerUser.getEmailId());
		CompEmail.setType(String.class);
		soapObject.addProperty(CompEmail);

		PropertyInfo type= new PropertyInfo();
		type.setName("typeOfUse_Id");
		type.setValue("0");
		type.setType(String.class);
		soapObject.addProperty(type);


		PropertyInfo pincodetv= new PropertyInfo();
		pincodetv.setName("pincode");
		pincodetv.setValue(registerUser.getPincode());
		pincodetv.setType(String.class);
		soapObject.addProperty(pincodetv);


		PropertyInfo propertyPassCode= new PropertyInfo();
		propertyPassCode.setName("passcode");
		propertyPassCode.setValue("0");
		propertyPassCode.setType(String.class);
		soapObject.addProperty(propertyPassCode);
		Log.i("passcode  ","-"+"0");


		PropertyInfo Latitude= new PropertyInfo();
		Latitude.setName("latitude");
		Latitude.setValue(""+registerUser.getLatitude());
		Latitude.setType(String.class);
		soapObject.addProperty(Latitude);

		PropertyInfo longitude= new PropertyInfo();
		longitude.setName("longitude");
		longitude.setValue(""+registerUser.getLongitude());
		longitude.setType(String.class);
		soapObject.addProperty(longitude);

		PropertyInfo state= new PropertyInfo();
		state.setName("state");
		state.setValue(registerUser.getStateId());
		state.setType(String.class);
		soapObject.addProperty(state);
		Log.i("state  ","-" + registerUser.getStateId());


		PropertyInfo district= new PropertyInfo();
		district.setName("district");
		district.setValue(registerUser.getDistrictId());
		district.setType(String.class);
		soapObject.addProperty(district);
		Log.i("district  ","-" + registerUser.getDistrictId());


		PropertyInfo userType= new PropertyInfo();
		userType.setName("userType");
		userType.setValue(registerUser.getType());
		userType.setType(String.class);
		soapObject.addProperty(userType);
		Log.i("userType  ","-" + registerUser.getType());


		PropertyInfo Qualification= new PropertyInfo();
		Qualification.setName("Qualification");
		Qualification.setValue("0");
		Qualification.setType(String.class);
		soapObject.addProperty(Qualification);
		Log.i("Qualification  ","0");

		PropertyInfo Spatialization= new PropertyInfo();
		Spatialization.setName("Spatialization");
		Spatialization.setValue("0");
		Spatialization.setType(String.class);
		soapObject.addProperty(Spatialization);
		Log.i("Spatialization  ","0");

		PropertyInfo landlinenoTV= new PropertyInfo();
		landlinenoTV.setName("LadlineNo");
		landlinenoTV.setValue(registerUser.getPhoneno());
		landlinenoTV.setType(String.class);
		soapObject.addProperty(landlinenoTV);
		Log.i("LadlineNo  ","0");

		PropertyInfo Whattype= new PropertyInfo();
		Whattype.setName("Favorite");
		Whattype.setValue("0");
		Whattype.setType(String.class);
		soapObject.addProperty(Whattype);
		Log.i("Favorite  ","0");

		PropertyInfo Taluka= new PropertyInfo();
		Taluka.setName("Taluka");
		Taluka.setValue(registerUser.getTalukaId());
		Taluka.setType(String.class);
		soapObject.addProperty(Taluka);
		Log.i("Taluka  ","0");

		PropertyInfo SchoolCode= new PropertyInfo();
		SchoolCode.setName("SchoolCode");
		SchoolCode.setValue("0");
		SchoolCode.setType(String.class);
		soapObject.addProperty(SchoolCode);
		Log.i("SchoolCode  ","0");

		PropertyInfo Role_Id= new PropertyInfo();
		Role_Id.setName("Role_Id");
		Role_Id.setValue("0");
		Role_Id.setType(String.class);
		soapObject.addProperty(Role_Id);
		Log.i("Role_Id  ","0");

		PropertyInfo DealerMobNo= new PropertyInfo();
		DealerMobNo.setName("DealerMobNo");
		DealerMobNo.setValue(registerUser.getRefferalNo());
		DealerMobNo.setType(String.class);
		soapObject.addProperty(DealerMobNo);
		Log.i("DealerMobNo  ","0");



		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);
		HttpTransportSE ht = new HttpTransportSE(SOAP_ADDRESS);
		try {
			ht.debug = true;
			ht.call(SOAP_ACTION, envelope);

			Object xmlresponse = envelope.getResponse();

			Log.i("DumpResponse", ht.responseDump );
			Log.i("REsponse  response XML", "" + ht.responseDump);
			Log.i("REsponse obj_response ", "" + xmlresponse.toString());


			response = xmlresponse.toString();



			if (envelope.bodyIn instanceof SoapObject) {
				this.response = (SoapObject) envelope.bodyIn;
			} else if (envelope.bodyIn instanceof SoapFault) {
				SoapFault soapResponse = (SoapFault) envelope.bodyIn;
				throw new Exception(soapResponse.getMessage());
			}

			envelope.setOutputSoapObject(soapObject);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	protected void onProgressUpdate(String... values) {
	}

	@Override
	protected void onCancelled() {
		Log.i("asdf", "cancled");
	}

	@Override
	protected void onPostExecute(String result) {
		try{

			if(!result.equals("1")){
				updateRegistration();
				mHandler.obtainMessage(1).sendToTarget();
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void updateRegistration() {

		DBAdapter mDBAdapter=new DBAdapter(mContext);
		mDBAdapter.open();

		long result=mDBAdapter.updateMyctStatus();
		if (result>0)
		{
			Log.i("UPDATE SUCCESS",  "ON POST");
		}
		mDBAdapter.close();
	}

	Message m;
	Bundle b;
}
