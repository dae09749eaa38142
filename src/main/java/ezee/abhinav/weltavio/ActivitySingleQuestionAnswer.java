/*
 * Shows one theory question and its answers. The question bean arrives in the launching Intent and
 * fills the question area; setData then reloads the stored copy from the local database by id and
 * fills four text sections and four image sections. A boolean in the "REMINDER" preferences, keyed
 * by question id, records that the answer images were fetched and stored. While that flag is unset
 * and the question has image data or a type "2" answer, downloadImages writes the server result to
 * the database and posts message 1; the handler then sets the flag and runs setData again. The
 * options menu offers back navigation and a report dialog that needs a network connection.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TheoryQuestionAnswersImages;
import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySingleQuestionAnswer extends AppCompatActivity implements View.OnClickListener {
    LinearLayout section_1,section_2,section_3,section_4;
    private DBAdapter db;
    /**
     * Holds the Intent's bean until the first setData call, then the copy read back from the
     * database by id; the download check and the report menu both read this later copy.
     */
    private TheoryQuestionResult questionResult_;
    private Context mContext;
    TextView queText, txtQuestion,TextSec1,TextSec2,TextSec3,TextSec4,markSecTex1,markSecTex2,markSecTex3,markSecTex4,markSecImg1,markSecImg2,markSecImg3,markSecImg4;
    ImageView queImg,imsSec1,imsSec2,imsSec3,imsSec4,imstextSec1,imstextSec2,imstextSec3,imstextSec4;
    RelativeLayout layoutsecImg1,layoutsecImg2,layoutsecImg3,layoutsecImg4;
    TextView mark;
    /**
     * Opened on the "REMINDER" file in onCreate; each key is a question id whose true value means
     * the answer images for that question were downloaded and stored.
     */
    SharedPreferences sharedPreferences;
    LinearLayout layoutAnswer,layoutsecText1,layoutsecText2,layoutsecText3,layoutsecText4;
    /**
     * Used only by the report menu item, to test connectivity and to show the no-network notice.
     */
    private CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    /**
     * Built with the looper of the thread that creates the activity, which on Android is the main
     * thread, so its callback can update views when downloadImages posts to it from the Retrofit
     * callback.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what){
                // The flag is saved before setData so that a later open of the same question skips
                // the download; apply writes the change in the background.
                case 1:
                    SharedPreferences.Editor editor= sharedPreferences.edit();
                    editor.putBoolean(questionResult_.getId(), true);
                    editor.apply();
                    setData();
                    break;


            }
            return false;
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_question_answer);
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        // Shows the up arrow, which arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext=this;
        db=new DBAdapter(this);
        // The adapter opened here is used by setData, downloadImages and the report menu item.
        db.open();
        sharedPreferences=getSharedPreferences("REMINDER", MODE_PRIVATE);
        mark=findViewById(R.id.mark);
        queText=findViewById(R.id.queText);
        queImg=findViewById(R.id.queImg);
        layoutsecText1=findViewById(R.id.secText1);
        TextSec1=findViewById(R.id.TextSec1);
        imsSec1=findViewById(R.id.imsSec1);
        markSecTex1=findViewById(R.id.markSecTex1);
        section_1=findViewById(R.id.section_1);
        layoutsecImg1=findViewById(R.id.secImg1);
        imstextSec1=findViewById(R.id.imgtextSec1);

        txtQuestion=findViewById(R.id.txtQuestion);


        layoutsecText2=findViewById(R.id.secText2);
        TextSec2=findViewById(R.id.TextSec2);
        imsSec2=findViewById(R.id.imsSec2);
        markSecTex2=findViewById(R.id.markSecTex2);
        section_2=findViewById(R.id.section_2);
        layoutsecImg2=findViewById(R.id.secImg2);
        imstextSec2=findViewById(R.id.imgtextSec2);

        layoutsecText3=findViewById(R.id.secText3);
        TextSec3=findViewById(R.id.TextSec3);
        imsSec3=findViewById(R.id.imsSec3);
        markSecTex3=findViewById(R.id.markSecTex3);
        section_3=findViewById(R.id.section_3);
        layoutsecImg3=findViewById(R.id.secImg3);
        imstextSec3=findViewById(R.id.imgtextSec3);

        layoutsecText4=findViewById(R.id.secText4);
        TextSec4=findViewById(R.id.TextSec4);
        imsSec4=findViewById(R.id.imsSec4);
        markSecTex4=findViewById(R.id.markSecTex4);
        section_4=findViewById(R.id.section_4);
        layoutsecImg4=findViewById(R.id.secImg4);
        imstextSec4=findViewById(R.id.imgtextSec4);
        markSecImg1=findViewById(R.id.markSecImg1);
        markSecImg2=findViewById(R.id.markSecImg2);
        markSecImg3=findViewById(R.id.markSecImg3);
        markSecImg4=findViewById(R.id.markSecImg4);
        layoutAnswer=findViewById(R.id.layoutAnswer);
        // The caller must put a TheoryQuestionResult under "questionBean"; "position" is a
        // zero-based index that is used only for the displayed number.
        questionResult_ =(TheoryQuestionResult) getIntent().getSerializableExtra("questionBean");
        int position=getIntent().getIntExtra("position", 0);



                String question="",marks="",qType="";
                // If a getter throws, the stack trace is printed and the values not yet read keep
                // their empty-string defaults.
                try {
                    question=questionResult_.getQuestion();
                    marks=questionResult_.getMarksQue();
                    qType=questionResult_.getQType();
                }catch(Exception e){
                    e.printStackTrace();
                }
                // position+1 is evaluated as integer addition before the concatenation, so
                // position 0 shows "1" and position 4 shows "5".
                txtQuestion.setText(position+1+"");
                Bitmap bitmapQuestion;
                // Type "2" is an image question: the text view is hidden and the image comes from
                // getImgQue, or from the question string itself when getImgQue is empty. Any other
                // type shows the text and may also show the getImgQue image.
                if(qType.equals("2")){
                    queText.setVisibility(View.GONE);
                    if (questionResult_.getImgQue().equals(""))
                    bitmapQuestion= AddCourse.StringToBitMap(question);
                    else
                        bitmapQuestion= AddCourse.StringToBitMap(questionResult_.getImgQue());

                }else{
                    queText.setVisibility(View.VISIBLE);
                    queText.setText(question);
                    bitmapQuestion= AddCourse.StringToBitMap(questionResult_.getImgQue());
                }

                // A null Bitmap hides the image view. Otherwise the image is shown, and a tap
                // opens it in TheoryPaperActivity.showImageDialog through the final copy that the
                // listener captures.
                if(bitmapQuestion!=null){
                    queImg.setImageBitmap(bitmapQuestion);
                    queImg.setVisibility(View.VISIBLE);
                    final Bitmap bitmap=bitmapQuestion;
                    queImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TheoryPaperActivity.showImageDialog(bitmap, mContext);
                        }
                    });
                }else{
                    queImg.setVisibility(View.GONE);
                }
                // An empty marks value hides the mark label instead of showing a blank one.
                if(marks.equals("")){
                    mark.setVisibility(View.GONE);
                }else{
                    mark.setText(marks);
                }



                // Runs before the download check, so answers already in the database appear at
                // once, and questionResult_ is replaced by the stored copy that the check below
                // reads.
                setData();

        // A true flag means an earlier download for this id succeeded, so nothing more is fetched.
        if (sharedPreferences.getBoolean(questionResult_.getId(), false)) {

            return;
        }
        else{
            // No fetch is needed when every listed image field is empty and no listed answer type
            // is "2". Any non-empty image field or any type "2" answer sends the question to
            // downloadImages.
            if (questionResult_.getImgA().equals("")&&
                    questionResult_.getImgB().equals("")&&
                    questionResult_.getImgC().equals("")&&
                    questionResult_.getImgD().equals("")&&
                    questionResult_.getImgE().equals("")&&
                    questionResult_.getImgE().equals("")&&
                    questionResult_.getImgH().equals("")&&
                    !questionResult_.getAType().equals("2")&&
                    !questionResult_.getBType().equals("2")&&
                    !questionResult_.getCType().equals("2")&&
                    !questionResult_.getDType().equals("2")&&
                    !questionResult_.getEType().equals("2")&&
                    !questionResult_.getHType().equals("2")) {

            return;

            }else {
                downloadImages();
            }
        }

    }

    /**
     * Reloads the question by id from the database and redraws every answer section; it runs once
     * from onCreate and again after a successful download. The text passes run before the image
     * passes. Each image pass that has data sets the same letter's text layout visible, so it can
     * undo a hide made by the text pass.
     */
    private void setData() {
        questionResult_=db.getImagesTheoryQuestionResults(questionResult_.getId());
        layoutAnswer.setVisibility(View.VISIBLE);
        layoutAnswer.setVisibility(View.VISIBLE);
        setTextASection(questionResult_);
        setTextBSection(questionResult_);
        setTextCSection(questionResult_);
        setTextDSection(questionResult_);

        setImgASection(questionResult_);
        setImgBSection(questionResult_);
        setImgCSection(questionResult_);
        setImgDSection(questionResult_);


    }

    /**
     * Fetches the answer images for the current question id with an asynchronous Retrofit call,
     * behind a dialog that can't be cancelled. Each outcome dismisses the dialog before posting to
     * handler. Only success posts message 1, so after any failure the preference flag stays unset
     * and the next open of this question tries again.
     */
    private void downloadImages() {
        APIInterface apiInterface= APIClient.getClient().create(APIInterface.class);
        final ProgressDialog progressDialog;
        progressDialog=new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();
        // The request is keyed by questionResult_'s id, which by now is the database copy loaded
        // by setData.
        final Call<TheoryQuestionAnswersImages> call= apiInterface.downloadImagesOfChapterWiseTheoryQuestion(questionResult_.getId());
        call.enqueue(new Callback<TheoryQuestionAnswersImages>() {
            @Override
            public void onResponse(Call<TheoryQuestionAnswersImages> call, Response<TheoryQuestionAnswersImages> response) {
                TheoryQuestionAnswersImages result=response.body();
                List<TheoryQuestionResult> theoryQuestionResults=result==null?null:result.getTheoryQuestionResults();

                // A missing body or an empty list fails like an error. Otherwise only the first item
                // is checked for an error or no-data marker. On success the whole list is written
                // to the database before message 1 triggers the redraw.
                if(theoryQuestionResults!=null&&!theoryQuestionResults.isEmpty()
                        &&theoryQuestionResults.get(0).getError()== null
                        &&theoryQuestionResults.get(0).getNoData()==null){
                    db.updateImagesTheoryQuestions(theoryQuestionResults);
                    progressDialog.dismiss();

                    handler.obtainMessage(1).sendToTarget();
                }else{

                    progressDialog.dismiss();
                    handler.obtainMessage(5).sendToTarget();
                }
            }

            @Override
            public void onFailure(Call<TheoryQuestionAnswersImages> call, Throwable t) {
                // The dialog is dismissed before posting, as in both branches of onResponse.
                progressDialog.dismiss();
                handler.obtainMessage(5).sendToTarget();
            }
        });
    }

    /**
     * Image answer D: an empty getImgD hides the fourth image layout. Otherwise the fourth image
     * mark label is hidden, the fourth text layout is set visible, and the string converted by
     * StringToBitMap is shown in imsSec4.
     */
    private void setImgDSection(final TheoryQuestionResult questionResult_) {


        String markImgD = "";
        try {
            markImgD = questionResult_.getMarksImgD();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (questionResult_.getImgD().equals("")) {
            layoutsecImg4.setVisibility(View.GONE);
        } else {
            markSecImg4.setVisibility(View.GONE);
            layoutsecText4.setVisibility(View.VISIBLE);
            final Bitmap bitmap = AddCourse.StringToBitMap(questionResult_.getImgD());
            imsSec4.setImageBitmap(bitmap);
            imsSec4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TheoryPaperActivity.showImageDialog(bitmap,mContext);
                }
            });

            imsSec4.setOnClickListener(this);

            markSecImg4.setOnClickListener(this);

        }

    }

    /**
     * Same steps as setImgDSection, applied to answer C and the third set of views; a tap on
     * imsSec3 opens the image in the dialog.
     */
    private void setImgCSection(final TheoryQuestionResult questionResult_) {

        String markImgC = "";
        try {
            markImgC = questionResult_.getMarksImgC();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (questionResult_.getImgC().equals("")) {
            layoutsecImg3.setVisibility(View.GONE);
        } else {
            markSecImg3.setVisibility(View.GONE);
            layoutsecText3.setVisibility(View.VISIBLE);
            final Bitmap bitmap = AddCourse.StringToBitMap(questionResult_.getImgC());
            imsSec3.setImageBitmap(bitmap);
            imsSec3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TheoryPaperActivity.showImageDialog(bitmap,mContext);
                }
            });

            markSecImg3.setOnClickListener(this);

        }
    }

    /**
     * Same steps for answer B and the second set of views, except that the image view and its mark
     * label take this activity as their click listener instead of opening a dialog.
     */
    private void setImgBSection(final TheoryQuestionResult questionResult_) {


        String markImgB = "";
        try {
            markImgB = questionResult_.getMarksImgB();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (questionResult_.getImgB().equals("")) {
            layoutsecImg2.setVisibility(View.GONE);
        } else {
            markSecImg2.setVisibility(View.GONE);
            layoutsecText2.setVisibility(View.VISIBLE);
            Bitmap bitmap = AddCourse.StringToBitMap(questionResult_.getImgB());
            imsSec2.setImageBitmap(bitmap);
            imsSec2.setOnClickListener(this);
            markSecImg2.setOnClickListener(this);

        }
    }

    /**
     * Same steps as setImgCSection, applied to answer A and the first set of views.
     */
    private void setImgASection(final TheoryQuestionResult questionResult_) {


        String markImgA = "";
        try {
            markImgA = questionResult_.getMarksImgA();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (questionResult_.getImgA().equals("")) {
            layoutsecImg1.setVisibility(View.GONE);
        } else {

            markSecImg1.setVisibility(View.GONE);
            layoutsecText1.setVisibility(View.VISIBLE);
            final Bitmap bitmap = AddCourse.StringToBitMap(questionResult_.getImgA());
            imsSec1.setImageBitmap(bitmap);
            imsSec1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TheoryPaperActivity.showImageDialog(bitmap,mContext);
                }
            });

            markSecImg1.setOnClickListener(this);

        }

    }

    /**
     * Text answer D: an empty option hides the fourth text layout. Type "0" shows the option as
     * plain text and hides its image view. Type "2" treats the option as an encrypted image: it is
     * decrypted with EncryptDecrypt.Decrypt and the key string, converted to a Bitmap, and the
     * whole layout is hidden when that Bitmap is null. Other types leave the layout visible with
     * its views as they were.
     */
    private void setTextDSection(final TheoryQuestionResult questionResult_) {
        String textD="",typeD="0",markTxtD;
        try{
            textD=questionResult_.getOptionD();
            typeD=questionResult_.getDType();
            markTxtD=questionResult_.getMarkstxtD();
        }catch(Exception e){
            e.printStackTrace();
        }
        if(textD.equals("")){
            layoutsecText4.setVisibility(View.GONE);
        }else{
            markSecTex4.setVisibility(View.GONE);
            layoutsecText4.setVisibility(View.VISIBLE);
            if(typeD.equals("0")) {
                imstextSec4.setVisibility(View.GONE);
                TextSec4.setText(textD);
            }else if(typeD.equals("2")){
                TextSec4.setVisibility(View.GONE);
                String encryptD="";
                // If decryption throws, encryptD keeps its empty default and is still passed on;
                // the null check on the Bitmap decides whether anything is shown.
                try {
                    encryptD = EncryptDecrypt.Decrypt(textD, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Declared final so the click listener can keep the decoded Bitmap for the dialog.
                final Bitmap bitmap= AddCourse.StringToBitMap(encryptD);
                if(bitmap!=null){
                    imstextSec4.setImageBitmap(bitmap);
                    imstextSec4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TheoryPaperActivity.showImageDialog(bitmap,mContext);
                        }
                    });
                }else{
                    layoutsecText4.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Same rules as setTextDSection, applied to option C and the third set of views.
     */
    private void setTextCSection(final TheoryQuestionResult questionResult_) {
        String textC="",typeC="0",markTxtC;
        try{
            textC=questionResult_.getOptionC();
            typeC=questionResult_.getCType();
            markTxtC=questionResult_.getMarkstxtC();
        }catch(Exception e){
            e.printStackTrace();
        }
        if(textC.equals("")){
            layoutsecText3.setVisibility(View.GONE);
        }else{
            markSecTex3.setVisibility(View.GONE);
            layoutsecText3.setVisibility(View.VISIBLE);
            if(typeC.equals("0")) {
                imstextSec3.setVisibility(View.GONE);
                TextSec3.setText(textC);
            }else if(typeC.equals("2")){
                TextSec3.setVisibility(View.GONE);
                String encryptD="";
                try {
                    encryptD = EncryptDecrypt.Decrypt(textC, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap bitmap= AddCourse.StringToBitMap(encryptD);
                if(bitmap!=null){
                    imstextSec3.setImageBitmap(bitmap);
                    imstextSec3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TheoryPaperActivity.showImageDialog(bitmap,mContext);
                        }
                    });
                }else{
                    layoutsecText3.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Same rules as setTextDSection, applied to option B and the second set of views.
     */
    private void setTextBSection(final TheoryQuestionResult questionResult_) {
        String textB="",typeB="0",markTxtB;
        try{
            textB=questionResult_.getOptionB();
            typeB=questionResult_.getBType();
            markTxtB=questionResult_.getMarkstxtB();
        }catch(Exception e){
            e.printStackTrace();
        }
        if(textB.equals("")){
            layoutsecText2.setVisibility(View.GONE);
        }else{
            markSecTex2.setVisibility(View.GONE);
            layoutsecText2.setVisibility(View.VISIBLE);
            if(typeB.equals("0")) {
                imstextSec2.setVisibility(View.GONE);
                TextSec2.setText(textB);
            }else if(typeB.equals("2")){
                TextSec2.setVisibility(View.GONE);
                String encryptD="";
                try {
                    encryptD = EncryptDecrypt.Decrypt(textB, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap bitmap= AddCourse.StringToBitMap(encryptD);
                if(bitmap!=null){
                    imstextSec2.setImageBitmap(bitmap);
                    imstextSec2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TheoryPaperActivity.showImageDialog(bitmap,mContext);
                        }
                    });
                }else{
                    layoutsecText2.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Same rules as setTextDSection, applied to option A and the first set of views.
     */
    private void setTextASection(final TheoryQuestionResult questionResult_) {
        String textA="",typeA="0",markTxtA;
        try{
            textA=questionResult_.getOptionA();
            typeA=questionResult_.getAType();
            markTxtA=questionResult_.getMarkstxtA();
        }catch(Exception e){
            e.printStackTrace();
        }
        if(textA.equals("")){
            layoutsecText1.setVisibility(View.GONE);
        }else{
            markSecTex1.setVisibility(View.GONE);
            layoutsecText1.setVisibility(View.VISIBLE);
            if(typeA.equals("0")) {
                imstextSec1.setVisibility(View.GONE);
                TextSec1.setText(textA);
            }else if(typeA.equals("2")){
                TextSec1.setVisibility(View.GONE);
                String encryptD="";
                try {
                    encryptD = EncryptDecrypt.Decrypt(textA, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap bitmap= AddCourse.StringToBitMap(encryptD);
                if(bitmap!=null){

                    imstextSec1.setImageBitmap(bitmap);
                    imstextSec1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TheoryPaperActivity.showImageDialog(bitmap,mContext);
                        }
                    });
                }else{
                    layoutsecText1.setVisibility(View.GONE);
                }
            }

        }

    }




    /**
     * Inflates menu_report, which supplies the action_report item handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_report:
                // The report dialog is built only when checkConnectivity reports a connection;
                // otherwise noNetwork is shown.
                if (checkWifi_mobileConnectClass.checkConnectivity()) {
                    String no=db.getRegistredUserNo();
                    // getQuestionId must hold a decimal integer string, because Integer.valueOf
                    // throws NumberFormatException otherwise. The values come from the database
                    // copy that setData stored in questionResult_.
                    QuetionReportDialog q=new QuetionReportDialog(this,this,questionResult_.getTestId(),"",questionResult_.getSrno(),Integer.valueOf(questionResult_.getQuestionId())
                            ,"Thoery",no);
                    q.quetionReportSetting();
                } else
                    checkWifi_mobileConnectClass.noNetwork();
                break;



        }

        // Both handled cases break out to here, so the superclass still sees every selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

    }
}
