/*
 * Downloads one kind of parent report data from a SOAP web service and stores it in the local
 * report database. The constructor fixes the endpoint and the request values, and onPreExecute
 * shows a blocking progress dialog. doInBackground sends a DownloadAllDetails call whose keyWord
 * is chosen by id and returns the raw response text, or "error" if the call fails. onPostExecute
 * checks for status replies first, then splits the text into '#' records and '*' fields, inserts
 * each record into the database, and reports the outcome to the handler as a message code: 1 for
 * success, or 0, 2 or 102.
 */
package ezee.abhinav.parentReport;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.General.WebAddressClass;
import ezee.abhinav.ParentRoleReportBean.BeanFees;
import ezee.abhinav.ParentRoleReportBean.DailyInstruction;
import ezee.abhinav.ParentRoleReportBean.Monthly_Yearly_Events;
import ezee.abhinav.ParentRoleReportBean.StudentAttaindance;

import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The String params passed to execute are never read. The result is the service's reply as text,
 * or the literal "error" when the call throws.
 */
public class DownloadDailyInstruction  extends AsyncTask<String, Void, String> {
    /**
     * Used both as the owner of the progress dialog and to build the database control in
     * onPostExecute.
     */
    Context activity;
    /**
     * All four are sent to the service. classId and batchId are also stored as class and section
     * on rows for ids 1 to 3, and id 2 parses classId as an integer.
     */
    String refrenceMobileNo,appMobileNo,classId,batchId;
    /**
     * Selects both the keyWord sent to the service and the parsing branch in onPostExecute. Only
     * values 1 to 7 have branches; any other id sends no keyWord, and unless a status reply comes
     * back, it posts no handler message.
     */
    int id;
    ProgressDialog progressDialog;
    /**
     * Receives the outcome as message codes through obtainMessage(...).sendToTarget(). 1 means at
     * least one record was inserted; 0, 2 and 102 mirror the service's status replies.
     */
    Handler handler;
    // webservice start
    WebAddressClass webAddressClass;
    String address;
    public final String SOAP_ACTION = "http://tempuri.org/DownloadAllDetails";
    public final String OPERATION_NAME = "DownloadAllDetails";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    /**
     * Final, and assigned once in the constructor from WebAddressClass, so each task instance
     * posts to a single endpoint.
     */
    public final String SOAP_ADDRESS;
    // webservice end

    public DownloadDailyInstruction(Context activity, String refrenceMobileNo, String appMobileNo, String classId, String batchId,int id,Handler handler){
        // Only stores its arguments and reads the service address. No network or database work
        // happens until execute is called.
        webAddressClass = new WebAddressClass();
        address = webAddressClass.address;
        SOAP_ADDRESS = address;
        this.activity = activity;
        this.refrenceMobileNo = refrenceMobileNo;
        this.appMobileNo = appMobileNo;
        this.classId = classId;
        this.batchId = batchId;
        this.id = id;
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // setCancelable(false) stops the user from dismissing the dialog, so it stays up until a
        // dismiss call closes it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setIcon(android.R.drawable.ic_dialog_alert);
        progressDialog.setMessage("Data is downloading please wait..");
    }


    @Override
    protected String doInBackground(String... params) {
        String response = "";
        // The order of addProperty calls sets the order of parameters in the SOAP body: keyWord
        // first (when id matches), then referenceMoblie, parentOwnerMobile, ClassId and batch.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,OPERATION_NAME);
        // Each branch adds the same keyWord property and differs only in its text, for example id
        // 4 sends "Attendance". This text is what tells the single DownloadAllDetails operation
        // which data set to return.
        if(id==1){
            PropertyInfo pi = new PropertyInfo();
            pi.setName("keyWord");
            pi.setType(String.class);
            pi.setValue("Daily Instruction");
            Log.i("keyword"," "+pi.getValue());
            request.addProperty(pi);
        }
        else if(id==2){
            PropertyInfo pi = new PropertyInfo();
            pi.setName("keyWord");
            pi.setType(String.class);
            pi.setValue("Subject Notes");
            Log.i("keyword"," "+pi.getValue());
            request.addProperty(pi);
        }
        else if(id==3){
            PropertyInfo pi = new PropertyInfo();
            pi.setName("keyWord");
            pi.setType(String.class);
            pi.setValue("Yearly Or Monthly Events");
            Log.i("keyword"," "+pi.getValue());
            request.addProperty(pi);
        }
        else if(id==4){
            PropertyInfo pi = new PropertyInfo();
            pi.setName("keyWord");
            pi.setType(String.class);
            pi.setValue("Attendance");
            Log.i("keyword"," "+pi.getValue());
            request.addProperty(pi);
        }
        else if(id==5){
            PropertyInfo pi = new PropertyInfo();
            pi.setName("keyWord");
            pi.setType(String.class);
            pi.setValue("Test");
            Log.i("keyword"," "+pi.getValue());
            request.addProperty(pi);
        }
        else if(id==6){
            PropertyInfo pi = new PropertyInfo();
            pi.setName("keyWord");
            pi.setType(String.class);
            pi.setValue("Fees");
            Log.i("keyword"," "+pi.getValue());
            request.addProperty(pi);
        }
        else if (id == 7) {
            PropertyInfo pi = new PropertyInfo();
            pi.setName("keyWord");
            pi.setType(String.class);
            pi.setValue("Exam Schedule");
            Log.i("keyword", " " + pi.getValue());
            request.addProperty(pi);
        }


        // These four parameters are added for every id, even an id with no keyWord branch. Their
        // names, including the spelling "referenceMoblie", are the names sent on the wire.
        PropertyInfo pi= new PropertyInfo();
        pi.setName("referenceMoblie");
        pi.setType(String.class);
        pi.setValue(refrenceMobileNo);
        Log.i("refrenceMobileNo"," "+refrenceMobileNo);
        request.addProperty(pi);

        PropertyInfo pi2 = new PropertyInfo();
        pi2.setName("parentOwnerMobile");
        pi2.setType(String.class);
        pi2.setValue(appMobileNo);
        Log.i("appMobileNo"," "+appMobileNo);
        request.addProperty(pi2);

        PropertyInfo pi3 = new PropertyInfo();
        pi3.setName("ClassId");
        pi3.setType(String.class);
        pi3.setValue(classId);
        Log.i("ClassId"," "+classId);
        request.addProperty(pi3);

        PropertyInfo pi4 = new PropertyInfo();
        pi4.setName("batch");
        pi4.setType(String.class);
        pi4.setValue(batchId);
        Log.i("batch"," "+batchId);
        request.addProperty(pi4);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // With dotNet set, ksoap2 serializes the parameters the way an ASP.NET style service
        // expects them.
        envelope.dotNet = true;

        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

        try
        {
            // debug must be true before call() for responseDump to hold the raw XML that is logged
            // below.
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // getResponse() returns the first result value, and its text becomes the task result.
            // If it is null, toString throws, and the catch turns that into "error".
            response = envelope.getResponse().toString();
            Log.i("Xml Response"," "+androidHttpTransport.responseDump);
            Log.i("Response"," "+response);
        }
        catch (Exception e)
        {
            // Every failure here, whether network, SOAP fault or parsing, becomes the single value
            // "error", which onPostExecute reports as message 0.
            response= "error";
        }
        progressDialog.dismiss();
        return response;

    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        progressDialog.dismiss();
        String studentData ="";
        String Subject = "";

        String TypeOfInstruction = "";
        String D_Date = "";
        String Instruction_Details = "";
        String Teacher_mobile = "";
        String AppMobileNo = "";
        String key = "";

        String Chapter = "";
        String Attendence = "";
        // A new database control is built on each run. Only the id 4, 5 and 6 branches open and
        // close the general database explicitly around their inserts.
        ParentRoleReportlDatabaseControl databaseControl = new ParentRoleReportlDatabaseControl(activity);
        String studentname = "";

        try {
            Log.i("re sponse"," "+response);
            // Status replies are checked before id, so a reply of exactly "0", "2", "102" or
            // "error" is never parsed as data. "error" is reported as 0, the same code as a "0"
            // reply.
            if(response.equals("0")){
                handler.obtainMessage(0).sendToTarget();;
            }
            else if(response.equals("2")){
                handler.obtainMessage(2).sendToTarget();;
            }
            else if(response.equals("102")){
                handler.obtainMessage(102).sendToTarget();;
            }
            else if(response.equals("error")){
                handler.obtainMessage(0).sendToTarget();;
            }
            else if(id==1){
                if(response!=null){
                    // Pattern.quote is needed because split takes a regex. '*' is a regex
                    // quantifier, so a bare "*" pattern would throw. For example, "a*b*c#d*e*f"
                    // gives records "a*b*c" and "d*e*f", and each record gives fields a, b and c.
                    String[] data_ = response.split(Pattern.quote("#"));
                    String status= null;
                    for (int i = 0; i < data_.length; i++) {
                        studentData = data_[i];
                        String[] sData = studentData.split(Pattern.quote("*"));
                        // The bound of 1 makes the body run exactly once per record, with j equal
                        // to 0. Each '#' record therefore produces one row.
                        for (int j = 0; j < 1; j++) {
                            TypeOfInstruction =sData[1];
                            D_Date = sData[2];
                            Instruction_Details = sData[3];
                            Teacher_mobile = sData[4];
                            key = sData[5];
                            System.out.println("TypeOfInstruction "+TypeOfInstruction+"\nDate "+D_Date+"\nInstructionDetails "+Instruction_Details+"\nTeacherMobileNo "+Teacher_mobile+"\nSession "+key);
                            DailyInstruction dailyInstruction = new DailyInstruction();
                            dailyInstruction.setSetting_Table_Id(0);
                            dailyInstruction.setTypeOfInstruction(TypeOfInstruction);
                            dailyInstruction.setD_Date(D_Date);
                            dailyInstruction.setInstruction_Details(Instruction_Details);
                            dailyInstruction.setTeacher_mobile(Teacher_mobile);
                            dailyInstruction.setAppMobileNo("");
                            dailyInstruction.setClassId(classId);
                            dailyInstruction.setSectionId(batchId);
                            dailyInstruction.setField_1(key);
                            // The second setTeacher_mobile call uses field 7 and replaces the
                            // value set from field 4 a few lines above, so field 7 is what gets
                            // stored.
                            dailyInstruction.setIh_mobile(sData[6]);
                            dailyInstruction.setTeacher_mobile(sData[7]);
                            databaseControl.insertDailyInstructionFromServer(dailyInstruction);
                            status="1";
                        }
                    }
                    // status becomes "1" only after an insert. If the split yields no records (for
                    // example a reply of just "#"), status stays null, the equals call throws, and
                    // the catch sends 0.
                    if(status.equals("1")){
                        handler.obtainMessage(1).sendToTarget();;
                    }
                    else{
                        handler.obtainMessage(0).sendToTarget();;
                    }
                }
            }
            else if(id==2){
                if(response!=null){
                    String status = null;
                    String[] data_ = response.split(Pattern.quote("#"));
                    for (int i = 0; i < data_.length; i++) {
                        studentData = data_[i];
                        String[] sData = studentData.split(Pattern.quote("*"));
                        for (int j = 0; j < 1; j++) {
                            // The id 2 layout is: 1 date, 2 chapter, 3 topic, 4 notes, 5 subject,
                            // 6 teacher mobile, 7 session key, then 8 and 9 passed straight
                            // through. At least ten fields are needed.
                            D_Date = sData[1];
                            Chapter = sData[2];
                            String topic = sData[3];
                            String subjectNotes = sData[4];
                            Subject = sData[5];
                            Teacher_mobile = sData[6];
                            AppMobileNo = "";
                            key = sData[7];
                            System.out.println("Date "+D_Date+"\nChapter "+Chapter+"\ntopic "+topic+"\nsubjectNotes "+subjectNotes+"\nsubject "+Subject+"\nteacherMobNo "+Teacher_mobile+"\nSession "+key);
                            // Integer.valueOf(classId) throws NumberFormatException when classId
                            // is not numeric. The catch then sends 0 before any row for this
                            // record is written.
                            databaseControl.insertSubjectNotesFromServer(0,D_Date, Chapter, topic, subjectNotes, Subject, AppMobileNo, Teacher_mobile,Integer.valueOf(classId), batchId,key,sData[8],sData[9]);
                            status = "1";
                        }
                    }
                    if(status.equals("1")){
                        handler.obtainMessage(1).sendToTarget();;
                    }
                    else{
                        handler.obtainMessage(0).sendToTarget();;
                    }
                }
            }
            else if(id==3){
                if(response!=null){
                    String status = null;
                    String[] data_ = response.split(Pattern.quote("#"));
                    for (int i = 0; i < data_.length; i++) {
                        studentData = data_[i];
                        String[] sData = studentData.split(Pattern.quote("*"));
                        for (int j = 0; j < 1; j++) {

                            // The id 3 layout is: 1 event type, 2 details, 3 date, 4 topic, 5
                            // teacher mobile, 6 session key, 7 institute mobile, 8 teacher mobile.
                            // At least nine fields are needed.
                            String typeofEvents = sData[1];
                            String eventDetails = sData[2];
                            D_Date = sData[3];
                            String topic = sData[4];
                            Teacher_mobile = sData[5];
                            key = sData[6];
                            System.out.println("typeofEvents "+typeofEvents+"\neventDetails "+eventDetails+"\nDate "+D_Date+"\ntopic "+topic+"\nteacherMobNo "+Teacher_mobile+"\nSession "+key);
                            Monthly_Yearly_Events monthly_yearly_events = new Monthly_Yearly_Events();
                            monthly_yearly_events.setD_Date(D_Date);
                            monthly_yearly_events.setTypeOfEvent(typeofEvents);
                            monthly_yearly_events.setTopic(topic);
                            monthly_yearly_events.setEventDetails(eventDetails);
                            monthly_yearly_events.setAppMobileNo("");
                            monthly_yearly_events.setTeacher_mobile(Teacher_mobile);
                            monthly_yearly_events.setClassId(classId);
                            monthly_yearly_events.setSectionId(batchId);
                            monthly_yearly_events.setField_1(key);
                            // As in id 1, the teacher mobile set from field 8 replaces the one
                            // taken from field 5 just above.
                            monthly_yearly_events.setIh_mobile(sData[7]);
                            monthly_yearly_events.setTeacher_mobile(sData[8]);
                            databaseControl.insertEvents(monthly_yearly_events);
                            status = "1";
                        }
                    }
                    if(status.equals("1")){
                        handler.obtainMessage(1).sendToTarget();;
                    }
                    else{
                        handler.obtainMessage(0).sendToTarget();;
                    }
                }
            }
            else if(id==4){
                if(response!=null) {
                    Log.i("id 4 response" ," "+response);
                    String[] data_ = response.split(Pattern.quote("#"));
                    // The id 4, 5 and 6 branches open the general database before their insert
                    // loops. The catch block closes it again for these same ids, so an exception
                    // mid-loop still closes it.
                    databaseControl.openGeneralDatabase();
                    String status = null;
                    for (int i = 0; i < data_.length; i++) {
                        studentData = data_[i];
                        String[] sData = studentData.split(Pattern.quote("*"));
                        // sData.length - sData.length + 1 always equals 1, so this runs once with
                        // j = 0, just as the loops above do.
                        for (int j = 0; j < sData.length-sData.length+1; j++) {
                            // With j fixed at 0, field 0 is the student name; it is also stored as
                            // field_1 below. Fields 1 to 6 map to date, attendance, teacher
                            // mobile, institute mobile and two extra values, so seven fields are
                            // needed.
                            studentname = sData[j];
                            Attendence = sData[2];
                            String AttendenceDate = sData[1];
                            String teachermobile = sData[3];
                            String instituteMobileno = sData[4];
                            System.out.println("studentname " + studentname + "\nAttendance " + Attendence + "\nDate " + AttendenceDate + "\nClassId " + teachermobile + "\nSectionId " + instituteMobileno);
                            StudentAttaindance studentAttaindance = new StudentAttaindance();
                            studentAttaindance.setAttendence(Attendence);
                            studentAttaindance.setAttendence_date(AttendenceDate);
                            studentAttaindance.setField_1(sData[j]);
                            studentAttaindance.setField_2(sData[5]);
                            studentAttaindance.setField_3(sData[6]);
                            studentAttaindance.setTeacher_mobile(teachermobile);
                            studentAttaindance.setIh_mobile(instituteMobileno);
                            databaseControl.insertAttendance(studentAttaindance);
                            status = "1";
                        }
                    }
                    // Here the database is closed before the handler is told the result, whereas
                    // ids 5 and 6 send the message first and close afterwards.
                    databaseControl.closeGeneralDatabase();
                    if(status.equals("1")){
                        handler.obtainMessage(1).sendToTarget();;
                    }
                    else{
                        handler.obtainMessage(0).sendToTarget();;
                    }
                }
            }
            else if(id==5){
                if(response!=null) {
                    Log.i("id 5 response" ," "+response);
                    String[] data_ = response.split(Pattern.quote("#"));
                    String status = null;
                    databaseControl.openGeneralDatabase();
                    for (int i = 0; i < data_.length; i++) {
                        studentData = data_[i];
                        String[] sData = studentData.split(Pattern.quote("*"));
                        // The id 5 layout is: 0 student name, 1 test number, 2 topic, 3 test name,
                        // 4 total marks, 5 obtained marks, 6 date, 7 and 8 passed through, 9
                        // class, 10 section. Eleven fields are needed.
                        for (int j = 0; j < sData.length-sData.length+1; j++) {
                            studentname = sData[j];
                            String testNo = sData[1];
                            String testName = sData[3];
                            String topicofTest = sData[2];
                            String totalMarks = sData[4];
                            String ObtainMarks = sData[5];
                            String testDate = sData[6];
                            // This local classId shadows the field of the same name, so the row
                            // stores the class sent by the server in field 9, not the one given to
                            // the constructor.
                            String classId = sData[9];
                            String sctionId = sData[10];
                            System.out.println("NameOfStudent "+studentname+"\ntestNo "+testNo+"\ntopic "+topicofTest+"\ntestName "+testName+"\nTotalMarks "+totalMarks+"\nobtainedMarks "+ObtainMarks+"\ntestDate "+testDate+"\nclassId "+classId+"\nSectionId "+sctionId);
                            databaseControl.insertTestFromServer(testNo, testName,topicofTest, totalMarks, ObtainMarks, testDate, studentname, classId, sctionId,sData[7],sData[8]);
                            status = "1";
                        }
                    }
                    if(status.equals("1")){
                        handler.obtainMessage(1).sendToTarget();;
                    }
                    else{
                        handler.obtainMessage(0).sendToTarget();;
                    }
                    // This close runs after the handler message has been sent. If an insert throws
                    // first, the catch block closes the database instead.
                    databaseControl.closeGeneralDatabase();
                }
            }
            else if(id==6){
                if(response!=null){
                    Log.i("id 6 response" ," "+response);
                    databaseControl.openGeneralDatabase();
                    String status = null;
                    String[] data_ = response.split(Pattern.quote("#"));
                    for (int i = 0; i < data_.length; i++) {
                        studentData = data_[i];
                        String[] sData = studentData.split(Pattern.quote("*"));
                        // The id 6 layout is: 0 student name, 1 date, 2 receipt number, 3 amount,
                        // 4 remark, 5 total fees, 6 next payment date, 7 and 8 mobiles, 9 class,
                        // 10 section. Eleven fields are needed.
                        for (int j = 0; j < sData.length-sData.length+1; j++) {
                            studentname = sData[j];
                            String date = sData[1];
                            String receiptNumber = sData[2];
                            String amount = sData[3];
                            String remark = sData[4];
                            String totalFess = sData[5];
                            String nextPaymentDate = sData[6];
                            // These classId and sectionId locals only feed the printed line. The
                            // bean's class and batch come from fields 9 and 10, while fields 7 and
                            // 8 are stored as the teacher and institute numbers.
                            String classId = sData[7];
                            String sectionId = sData[8];
                            System.out.println("NameOfStudent "+studentname+"\ndate "+date+"\nreciptNo "+receiptNumber+"\nammount "+amount+"\nremark "+remark+"\ntotalfees "+totalFess+"\nnextreminderdate "+nextPaymentDate+"\nClassId "+classId+"\nSectionId "+sectionId);
                            BeanFees beanFees = new BeanFees();
                            beanFees.setStud_name(studentname);
                            beanFees.setFeesdate(date);
                            beanFees.setRecept_no(receiptNumber);
                            beanFees.setAmount(amount);
                            beanFees.setRemark(remark);
                            beanFees.setTotalfees(totalFess);
                            beanFees.setNext_reminder_date(nextPaymentDate);
                            beanFees.setClassid(sData[9]);
                            beanFees.setBatchId(sData[10]);
                            beanFees.setTecherMobileno(sData[7]);
                            beanFees.setInstitude_no(sData[8]);
                            databaseControl.insertFees(beanFees);
                            status = "1";
                        }
                    }
                    if(status.equals("1")){
                        handler.obtainMessage(1).sendToTarget();;
                    }
                    else{
                        handler.obtainMessage(0).sendToTarget();;
                    }
                    databaseControl.closeGeneralDatabase();
                }
            }
            else if (id == 7) {
                if (response != null) {
                    Log.i("id 7 response" ," "+response);
                    String[] data_ = response.split(Pattern.quote("#"));
                    String status = null;
                    for (int i = 0; i < data_.length; i++) {
                        studentData = data_[i];
                        String[] sData = studentData.split(Pattern.quote("*"));
                        // Only records with exactly nine fields are used. For example,
                        // "5*A*k*d*s*m*t1*t2*n" is inserted, while a record with eight or ten
                        // fields is skipped without throwing.
                        if(sData.length==9){
                        // length is 9 here, so the bound of 1 runs the body once. studentname is
                        // then field 0, the same value stored as classId.
                        for (int j = 0; j < sData.length-8; j++) {
                            studentname = sData[j];
                            String classId = sData[0];
                            String sectionId = sData[1];
                            String keyword = sData[2];
                            String examDate = sData[3];
                            String subject = sData[4];
                            String marks = sData[5];
                            String startTime = sData[6];
                            String endTime = sData[7];
                            String examName = sData[8];
                            System.out.println("NameOfStudent "+studentname+"\nClassId "+classId+"\nSectionId "+sectionId+"\nSession "+keyword+"\nexam Date "+examDate+"\nsubject "+subject+"\nmarks "+marks+"\nstartTime "+startTime+"\nendTime "+endTime+"\nexamName "+examName);
                            // The reference and app mobile numbers given to the constructor are
                            // saved with every exam row, so the rows can be linked to the phones
                            // that requested them.
                            databaseControl.insertExamScheduleFromServer(examDate, examName,subject, startTime, endTime, marks, classId, sectionId, keyword, studentname, refrenceMobileNo, appMobileNo);
                            status = "1";
                        }}
                    }
                    // rows without exactly nine fields are skipped, so status may still be null
                    if ("1".equals(status)) {
                        handler.obtainMessage(1).sendToTarget();
                        ;
                    } else {
                        handler.obtainMessage(0).sendToTarget();
                        ;
                    }
                }
            }
        }
        catch (Exception e) {
            // Any exception while parsing or inserting ends up here. The handler is then sent 0,
            // and records inserted before the failing one stay in the database.
            // This covers a record with too few fields and also an empty response, which splits
            // into one empty record.
            e.printStackTrace();
            handler.obtainMessage(0).sendToTarget();
            // The close is limited to the ids whose branches opened the general database, matching
            // the openGeneralDatabase calls in those branches.
            if (id == 4 || id == 5 || id == 6) {
                databaseControl.closeGeneralDatabase();
            }
        }

    }
}
