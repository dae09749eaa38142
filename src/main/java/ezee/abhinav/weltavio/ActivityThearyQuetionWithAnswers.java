/*
 * Shows theory questions with their answers for one test, whose id arrives in the intent extra
 * "filecode". The screen reads from a local database first. The id is encrypted into the form used
 * as the TestId lookup, and if no rows exist for it, the questions are downloaded with Retrofit,
 * stored, and then read back. setAdapter always fills the list from the database, so downloaded
 * data appears only after insertDownloadtheoryQuestion has stored it.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadtheoryQuestionResult_;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DownloadtheoryQuestionResult;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener_forChild;
import ezee.abhinav.customadapter.QuestionAnswersAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityThearyQuetionWithAnswers extends AppCompatActivity {
    RecyclerView recycler_viewQuetionAnswer;
    private APIInterface apiInterface;
    private RecyclerView recyclerView;
    private ArrayList<DownloadtheoryQuestionResult_> listResult;
    private QuestionAnswersAdapter adapter;
    String test;
    DBAdapter dbAdapter;
    OnItemClickListener_forChild listener;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theary_quetion_with_answers);

        //Theory Question and Answers
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String encbyte="";
        test=getIntent().getStringExtra("filecode");
        recyclerView=findViewById(R.id.recycler_viewQuetionAnswer);
        mContext=this;
        dbAdapter = new DBAdapter(this);
        // The database is opened before any lookup below, since both the presence check and
        // setAdapter depend on it.
        dbAdapter.open();
        try {
            encbyte=EncryptDecrypt.Encrypt( test,"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            // Line breaks are stripped so the encrypted id is one unbroken string. setAdapter
            // repeats these exact steps to build the same lookup value.
            encbyte=encbyte.replace("\n","");
        } catch (Exception e) {
            // If encryption throws, the lookup below still runs, using encbyte's initial value.
            e.printStackTrace();
        }
        // The server is contacted only when nothing is stored for this test. Otherwise the list is
        // filled straight from the database.
        if(!dbAdapter.istheoryQuestionPresent("DownloadtheoryQuestionResult_","TestId",encbyte)){
            downloadQuetionAnswers();
        }else{
            setAdapter();
        }
    }

    private void setAdapter() {
        String encbyte="";
        try {
            encbyte=EncryptDecrypt.Encrypt( test,"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            encbyte=encbyte.replace("\n","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String testid=encbyte;
        // The rows come from the database using the same encrypted value built in onCreate. A new
        // layout manager and adapter replace any earlier ones on each call.
        listResult=dbAdapter.getDownloadtheoryQuestionResults(testid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new QuestionAnswersAdapter(listResult,mContext);
        recyclerView.setAdapter(adapter);
    }
    private void downloadQuetionAnswers() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The dialog is not cancelable, so the user waits for a callback below. Every path through
        // onResponse and onFailure dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // The server receives the plain test id from the intent, not the encrypted form used for
        // the local lookup.
        Call<DownloadtheoryQuestionResult> call=apiInterface.downloadtheoryQuestionResultCall(test); //passing testid
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, so they can update views directly.
        call.enqueue(new Callback<DownloadtheoryQuestionResult>() {
            @Override
            public void onResponse(Call<DownloadtheoryQuestionResult> call, Response<DownloadtheoryQuestionResult> response) {
                if(response.body()==null || response.body().getDownloadtheoryQuestionResult()==null
                        || response.body().getDownloadtheoryQuestionResult().isEmpty())
                {
                    progressDialog.dismiss();
                    return;
                }
                List<DownloadtheoryQuestionResult_> DownloadtheoryQuestionResult=response.body().getDownloadtheoryQuestionResult();
                // Only the first element's error and no-data fields decide the outcome; a missing
                // or empty list only closes the dialog above.
                if(DownloadtheoryQuestionResult.get(0).getError()==null && DownloadtheoryQuestionResult.get(0).getNoData()==null)
                {
                    // Rows are stored before setAdapter runs, because setAdapter reads them back
                    // from the database rather than from this response.
                    dbAdapter.insertDownloadtheoryQuestion((ArrayList<DownloadtheoryQuestionResult_>) DownloadtheoryQuestionResult);
                    setAdapter();
                }else if(DownloadtheoryQuestionResult.get(0).getError()!=null)
                {
                    // Only an error value equal to "105" produces a message. Any other error value
                    // just closes the progress dialog.
                    if(DownloadtheoryQuestionResult.get(0).getError().equals("105"))
                    {
                        Toast.makeText(mContext,"Error",Toast.LENGTH_SHORT).show();
                    }
                }else if(DownloadtheoryQuestionResult.get(0).getNoData()!=null)
                {
                    if(DownloadtheoryQuestionResult.get(0).getNoData().equals("107"))
                    {
                        // finish() only marks the activity to close, so the toast after it is
                        // still shown. A no-data value other than "107" leaves the screen open
                        // with an empty list.
                        finish();
                        Toast.makeText(mContext,"Answers for this Question paper not available",Toast.LENGTH_SHORT).show();
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<DownloadtheoryQuestionResult> call, Throwable t) {
                // A network failure leaves the list empty with no message. Nothing was stored, so
                // reopening the screen tries the download again.
                progressDialog.dismiss();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
