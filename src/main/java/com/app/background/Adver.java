package com.app.background;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Adver extends AsyncTask<String, Void, String> {
    Activity activity;
    Context context;

    public static final String SoapAction = "http://tempuri.org/MobileAd";

    public static final String AddressUrl = "http://www.adserver.example:8096/DrugAdvertise.asmx";
    public static final String NameSpace = "http://tempuri.org/";

    public static final String OperationName = "MobileAd";
    public Adver(Context context,Activity activity){
        this.context = context;
        this.activity = activity;
    }


    @Override
    protected String doInBackground(String... strings) {
        SoapObject soapObject = new SoapObject(NameSpace, OperationName);
        PropertyInfo property1= new PropertyInfo();
        property1.setName("firmType");
        property1.setType(String.class);
        property1.setValue(strings[0]);
        soapObject.addProperty(property1);

        PropertyInfo property2= new PropertyInfo();
        property2.setName("taluka");
        property2.setType(String.class);
        property2.setValue(strings[1]);
        soapObject.addProperty(property2);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);

        HttpTransportSE httpTransportSE = new HttpTransportSE(AddressUrl);

        String xmlResponse;
        try {
            httpTransportSE.call(SoapAction,envelope);
            xmlResponse = envelope.getResponse().toString();

        } catch (Exception e) {
            xmlResponse = null;
            e.printStackTrace();
        }
        return xmlResponse;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

    }
}
