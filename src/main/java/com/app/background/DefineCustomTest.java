package com.app.background;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.model.AssignTest;

import ezee.abhinav.Webservices.CentralUrl;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DefineCustomTest extends AsyncTask<String, Void, String> {
    private Context mContext;
    Handler handler;
    public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public static final String SOAP_ACTION = "http://tempuri.org/SaveCustomTestList";
    public static final String OPERATION_NAME = "SaveCustomTestList";
    // Webservice-Url
    public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;

    private String examId = "", classId = "", userType = "";
    AssignTest at;

    public DefineCustomTest(Context context, Handler handler, AssignTest at) {
        super();
        this.mContext = context;
        this.handler = handler;
        this.at = at;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... values) {
        // Create SoapObject with the namespace and methodname.
        SoapObject soapReq = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        PropertyInfo testName = new PropertyInfo();
        testName.setName("testName");
        testName.setValue(at.getTestExam_name());
        testName.setType(String.class);
// Add the property to request object
        soapReq.addProperty(testName);
        Log.i("testName", testName.getValue().toString());

        PropertyInfo examDuration = new PropertyInfo();
        examDuration.setName("examDuration");
        examDuration.setValue(at.getExam_Duration());
        examDuration.setType(String.class);
// Add the property to request object
        soapReq.addProperty(examDuration);
        Log.i("examDuration", examDuration.getValue().toString());

        PropertyInfo typeofExam = new PropertyInfo();
        typeofExam.setName("typeofExam");
        typeofExam.setValue(at.getTypeOFExam());
        typeofExam.setType(String.class);
// Add the property to request object
        soapReq.addProperty(typeofExam);
        Log.i("typeofExam", typeofExam.getValue().toString());

        PropertyInfo subjectId = new PropertyInfo();
        subjectId.setName("subjectId");
        subjectId.setValue(at.getSubject_id());
        subjectId.setType(String.class);
// Add the property to request object
        soapReq.addProperty(subjectId);
        Log.i("subjectId", subjectId.getValue().toString());

        PropertyInfo loginId = new PropertyInfo();
        loginId.setName("loginId");
        loginId.setValue(at.getLoginId());
        loginId.setType(String.class);
// Add the property to request object
        soapReq.addProperty(loginId);
        Log.i("loginId", loginId.getValue().toString());

        PropertyInfo subject_name = new PropertyInfo();
        subject_name.setName("subjectName");
        subject_name.setValue(at.getSubjectName());
        subject_name.setType(String.class);
// Add the property to request object
        soapReq.addProperty(subject_name);
        Log.i("subjectName", subject_name.getValue().toString());

        PropertyInfo userType = new PropertyInfo();
        userType.setName("userType");
        userType.setValue(at.getUserType());
        userType.setType(String.class);
// Add the property to request object
        soapReq.addProperty(userType);
        Log.i("userType", userType.getValue().toString());

        PropertyInfo totNoQues = new PropertyInfo();
        totNoQues.setName("totalNoofQues");
        totNoQues.setValue(at.getTotNoQues());
        totNoQues.setType(String.class);
// Add the property to request object
        soapReq.addProperty(totNoQues);
        Log.i("totalNoofQues", totNoQues.getValue().toString());

        PropertyInfo quesSetRepeat = new PropertyInfo();
        quesSetRepeat.setName("quesSetRepeat");
        quesSetRepeat.setValue(at.getQuesSetRepeat());
        quesSetRepeat.setType(String.class);
// Add the property to request object
        soapReq.addProperty(quesSetRepeat);
        Log.i("quesSetRepeat", quesSetRepeat.getValue().toString());

        PropertyInfo chapWiseQues = new PropertyInfo();
        chapWiseQues.setName("chapWiseQues");
        chapWiseQues.setValue(at.getChapWiseQues());
        chapWiseQues.setType(String.class);
// Add the property to request object
        soapReq.addProperty(chapWiseQues);
        Log.i("chapWiseQues", chapWiseQues.getValue().toString());

        PropertyInfo examName = new PropertyInfo();
        examName.setName("examName");
        examName.setValue(at.getExamName());
        examName.setType(String.class);
// Add the property to request object
        soapReq.addProperty(examName);
        Log.i("examName", examName.getValue().toString());

        PropertyInfo chapterName = new PropertyInfo();
        chapterName.setName("chapterName");
        chapterName.setValue(at.getChapterName());
        chapterName.setType(String.class);
// Add the property to request object
        soapReq.addProperty(chapterName);
        Log.i("chapterName", chapterName.getValue().toString());


        PropertyInfo chapterId = new PropertyInfo();
        chapterId.setName("chapterId");
        chapterId.setValue(at.getChapterID());
        chapterId.setType(String.class);
// Add the property to request object
        soapReq.addProperty(chapterId);
        Log.i("chapterId", chapterId.getValue().toString());


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
        String response = null;
        try {
            androidHttpTransport.debug = true;
            // call and Parse Result.
            String response1 = null;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            response = envelope.getResponse().toString();
            Log.i("Response ", response);
            response1 = androidHttpTransport.responseDump;
            Log.i("DumpResponse", response1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        try {
            if (result != null) {
                handler.obtainMessage(1).sendToTarget();
            } else {
                handler.obtainMessage(0).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
