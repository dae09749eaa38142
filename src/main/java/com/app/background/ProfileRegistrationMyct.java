/*
 * Sends the user's profile to a SOAP registration service on a background thread and shows a toast
 * with the outcome. The constructor takes a RegisterUser, and doInBackground copies its fields,
 * plus several fixed values, into one ALLAppsRegistration request. The reply's text, or null when
 * the call throws, goes from doInBackground to onPostExecute. onPostExecute counts any reply
 * containing the character "1" as success. The context passed to the constructor is the one the
 * toasts use, so it must still be usable when the call finishes.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import ezee.app.model.RegisterUser;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The result type is the reply's string form; the String... params passed to execute are ignored,
 * because every value comes from the RegisterUser held by the task.
 */
public class ProfileRegistrationMyct extends AsyncTask<String, Void, String> {

    /**
     * The action is the namespace followed by the operation name, and the .asmx service uses it to
     * route the call, so the three values must change together.
     */
    public final String SOAP_ACTION = "http://tempuri.org/ALLAppsRegistration";
    public final String OPERATION_NAME ="ALLAppsRegistration";
    public final String WSDL_TARGET_NAMESPACE ="http://tempuri.org/";
    public final String SOAP_ADDRESS = "https://www.service.example/webservice/AllAppRegistration.asmx";
     private Context mContext;
    private Activity mActivity;
    private ProgressDialog pDialog;
    private String const_str;
    private boolean error = false;
    private int id;
    int Arrayid[] = new int[10];
    SoapObject response = null;
    ArrayList<String> nodelist = new ArrayList<String>();
    /**
     * This default object is replaced in the constructor, so the request is built from the
     * caller's user.
     */
    RegisterUser registerUser = new RegisterUser();
    Handler mHandler;
    Message m = new Message();
    Bundle b = new Bundle();

    /**
     * Only stores references; no network work happens until execute() runs doInBackground.
     */
    public ProfileRegistrationMyct(Context mContext, ProgressDialog p_Dialog, Activity actv , RegisterUser user, Handler mHandler) {
        this.mContext = mContext;
        mActivity = actv;
        registerUser = user;
        this.mHandler = mHandler;
        pDialog = p_Dialog;

    }

    @Override
    protected String doInBackground(String... params) {

        // Each parameter below is added as a named String property, and the request serializes
        // them in the order they are added.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        PropertyInfo mobileno = new PropertyInfo();
        mobileno.setName("AppMobileNo");
        mobileno.setValue(registerUser.getUserMobileNo());
        mobileno.setType(String.class);
        request.addProperty(mobileno);
        Log.i("AppMobileNo  ", "-" + registerUser.getUserMobileNo());

        PropertyInfo keyword = new PropertyInfo();
        keyword.setName("keyword");
        // The keyword is always the fixed "MYPROFILE", whatever keyword the RegisterUser holds.
        keyword.setValue("MYPROFILE");
        keyword.setType(String.class);
        request.addProperty(keyword);
        Log.i("keyword  ", "-" + registerUser.getKeyWord());

        PropertyInfo strDevId = new PropertyInfo();
        strDevId.setName("strDevId");
        strDevId.setValue(registerUser.getDeviceId());
        strDevId.setType(String.class);
        request.addProperty(strDevId);
        Log.i("strDevId  ", "-" + registerUser.getDeviceId());

        PropertyInfo strSimSerialNo = new PropertyInfo();
        strSimSerialNo.setName("strSimSerialNo");
        strSimSerialNo.setValue(registerUser.getSimSerialNo());
        strSimSerialNo.setType(String.class);
        request.addProperty(strSimSerialNo);
        Log.i("strSimSerialNo  ", "-" + registerUser.getSimSerialNo());

        PropertyInfo firstName = new PropertyInfo();
        firstName.setName("firstName");
        firstName.setValue(registerUser.getFirstName());
        firstName.setType(String.class);
        request.addProperty(firstName);
        Log.i("firstName  ", "-" + registerUser.getFirstName());

        PropertyInfo lastName = new PropertyInfo();
        lastName.setName("lastName");
        lastName.setValue(registerUser.getLastName());
        lastName.setType(String.class);
        request.addProperty(lastName);
        Log.i("lastName  ", "-" + registerUser.getLastName());

        PropertyInfo FirmName = new PropertyInfo();
        FirmName.setName("firmName");
        // The service's firmName parameter carries the user's school name.
        FirmName.setValue(registerUser.getSchoolName());
        FirmName.setType(String.class);
        request.addProperty(FirmName);
        Log.i("FirmName  ","-"+registerUser.getSchoolName());

        PropertyInfo refMOBILE = new PropertyInfo();
        refMOBILE.setName("RefmobileNo");
        // RefmobileNo carries the head's mobile number from the user.
        refMOBILE.setValue(registerUser.getHeadMobileNo());
        refMOBILE.setType(String.class);
        request.addProperty(refMOBILE);
        Log.i("RefmobileNo  ","-"+registerUser.getHeadMobileNo());

        PropertyInfo Address = new PropertyInfo();
        Address.setName("address");
        Address.setValue(registerUser.getAddress());
        Address.setType(String.class);
        request.addProperty(Address);
        Log.i("address  ","-"+registerUser.getAddress());

        PropertyInfo EMAIL = new PropertyInfo();
        EMAIL.setName("eMailId");
        EMAIL.setValue(registerUser.getEmailId());
        EMAIL.setType(String.class);
        request.addProperty(EMAIL);
        Log.i("eMailId  ","-"+registerUser.getEmailId());

        PropertyInfo TypeOfUser = new PropertyInfo();
        TypeOfUser.setName("typeOfUse_Id");
        // typeOfUse_Id, passcode, Qualification, Spatialization and Favorite are all sent as the
        // fixed string "0".
        TypeOfUser.setValue("0");
        TypeOfUser.setType(String.class);
        request.addProperty(TypeOfUser);



        PropertyInfo PINCODE = new PropertyInfo();
        PINCODE.setName("pincode");
        PINCODE.setValue(registerUser.getPincode());
        PINCODE.setType(String.class);
        request.addProperty(PINCODE);
        Log.i("pincode  ","-"+registerUser.getPincode());

        PropertyInfo PassCode = new PropertyInfo();
        PassCode.setName("passcode");
        PassCode.setValue("0");
        PassCode.setType(String.class);
        request.addProperty(PassCode);
        Log.i("passcode  ", "-0" );

        PropertyInfo Latitude = new PropertyInfo();
        Latitude.setName("latitude");
        // Concatenating with "" turns the coordinate into text, so a latitude of 18.5 is sent as
        // "18.5".
        Latitude.setValue(""+registerUser.getLatitude());
        Latitude.setType(String.class);
        request.addProperty(Latitude);
        Log.i("latitude  ","-"+registerUser.getLatitude());

        PropertyInfo Longitude = new PropertyInfo();
        Longitude.setName("longitude");
        Longitude.setValue(""+registerUser.getLongitude());
        Longitude.setType(String.class);
        request.addProperty(Longitude);
        Log.i("longitude  ","-"+registerUser.getLongitude());

        PropertyInfo State = new PropertyInfo();
        State.setName("state");
        State.setValue(registerUser.getStateId());
        State.setType(String.class);
        request.addProperty(State);
        Log.i("state  ","-"+registerUser.getStateId());

        PropertyInfo District = new PropertyInfo();
        District.setName("district");
        District.setValue(registerUser.getDistrictId());
        District.setType(String.class);
        request.addProperty(District);
        Log.i("district  ","-"+registerUser.getDistrictId());

        PropertyInfo USERTYPE = new PropertyInfo();
        USERTYPE.setName("userType");
        USERTYPE.setValue(registerUser.getType());
        USERTYPE.setType(String.class);
        request.addProperty(USERTYPE);
        Log.i("userType  ","-"+registerUser.getType());

        PropertyInfo Qualification = new PropertyInfo();
        Qualification.setName("Qualification");
        Qualification.setValue("0");
        Qualification.setType(String.class);
        request.addProperty(Qualification);
        Log.i("Qualification  ","0");

        PropertyInfo Spatialization = new PropertyInfo();
        Spatialization.setName("Spatialization");
        Spatialization.setValue("0");
        Spatialization.setType(String.class);
        request.addProperty(Spatialization);
        Log.i("Spatialization  ","0");

        PropertyInfo LadlineNo = new PropertyInfo();
        LadlineNo.setName("LadlineNo");
        LadlineNo.setValue(registerUser.getPhoneno());
        LadlineNo.setType(String.class);
        request.addProperty(LadlineNo);
        Log.i("LadlineNo  ","0");

        PropertyInfo Favorite = new PropertyInfo();
        Favorite.setName("Favorite");
        Favorite.setValue("0");
        Favorite.setType(String.class);
        request.addProperty(Favorite);
        Log.i("Favorite  ","0");

        PropertyInfo Village = new PropertyInfo();
        Village.setName("Village");
        // The Village parameter carries the user's taluka id.
        Village.setValue(registerUser.getTalukaId());
        Village.setType(String.class);
        request.addProperty(Village);
        Log.i("Village  ","0");


        // A SOAP 1.1 envelope with dotNet set, the form ksoap2 uses to talk to ASMX services.
        SoapSerializationEnvelope env = new SoapSerializationEnvelope( SoapEnvelope.VER11);
         env.dotNet = true;
        env.setOutputSoapObject(request);


        // No timeout is passed here, so the transport's default applies.
        HttpTransportSE ht = new HttpTransportSE(SOAP_ADDRESS);
        String obj_response = null;
        try {
            ht.debug = true;
            // Blocks this worker thread until the service replies or the call throws.
            ht.call(SOAP_ACTION, env);
            Object result  = env.getResponse();
            Log.i("DumpResponse", ht.responseDump);
            Log.i("REsponse  response XML", ""+ht.responseDump);
            Log.i("REsponse obj_response ", ""+result.toString());
            // obj_response is assigned before the bodyIn check, so a text reply is kept once
            // getResponse has returned.
            obj_response = result.toString();
            // A fault body is rethrown so that it lands in the same catch as network errors.
            if (env.bodyIn instanceof SoapObject) {
                response = (SoapObject)env.bodyIn;

            } else if (env.bodyIn instanceof SoapFault) {
                throw new Exception(((SoapFault)env.bodyIn).getMessage());
            }
            env.setOutputSoapObject(request);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // A call that throws before obj_response is assigned returns null, which onPostExecute
        // treats as a failure.
        return obj_response;
    }


    protected void onPreExecute() {
    }


    @Override
    protected void onPostExecute(String result) {
        // A substring test, so replies "1", "10" and "21" all show the success toast; null or "0"
        // shows the failure toast.
        if(result != null && result.contains("1"))
        {
            Toast.makeText(mContext,  "Registered Successfully..." , Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(mContext,  "Try Again Registration Failed..." , Toast.LENGTH_SHORT).show();
        }
    }
}
