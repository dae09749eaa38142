/*
 * Downloads the theory questions of one chapter through Retrofit, stores them with the caller's
 * DBAdapter and reports the outcome by sending a bare message code to the caller's Handler. A
 * non-cancelable dialog shows from the start of downloadMCQs until the callback closes it. The
 * codes sent are 1 after storing, 3 for an unsuccessful response, a missing body or Error "105", 4
 * for an empty list or NoData "107", and 5 for a network failure.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TheoryQuestionAnswers;
import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadMcq {

    Context context;
    Handler handler;
    DBAdapter db;

    /**
     * The DBAdapter belongs to the caller; this class neither opens nor closes it.
     */
    public DownloadMcq(Context context, Handler handler, DBAdapter db) {
        this.context = context;
        this.handler = handler;
        this.db = db;
    }


    public void downloadMCQs(String chapterId,String subjectId,String classId){
        APIInterface apiInterface= APIClient.getClient().create(APIInterface.class);
        final ProgressDialog dialog=new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setTitle("Please Wait..");
        dialog.show();
        // The arguments go in the order class, subject, chapter, the reverse of the order of
        // downloadMCQs' parameters.
        Call<TheoryQuestionAnswers> chapterWiseTheoryQuestion = apiInterface.downloadChapterWiseTheoryQuestion(classId, subjectId, chapterId);
        chapterWiseTheoryQuestion.enqueue(new Callback<TheoryQuestionAnswers>() {
            @Override
            public void onResponse(Call<TheoryQuestionAnswers> call, Response<TheoryQuestionAnswers> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getTheoryQuestionResults() == null) {
                    dialog.dismiss();
                    handler.obtainMessage(3).sendToTarget();
                    return;
                }
                List<TheoryQuestionResult> theoryQuestionResults = response.body().getTheoryQuestionResults();
                if (theoryQuestionResults.isEmpty()) {
                    dialog.dismiss();
                    handler.obtainMessage(4).sendToTarget();
                    return;
                }

                // Only element 0 is checked. NoData is tested before Error here, so an element
                // with both set takes only the NoData branch; any other status value closes the
                // dialog without sending a message.
                if(theoryQuestionResults.get(0).getError()==null&&theoryQuestionResults.get(0).getNoData()==null){
                    db.insertTheoryQuestions(theoryQuestionResults);
                    dialog.dismiss();
                    handler.obtainMessage(1).sendToTarget();

                }else if (theoryQuestionResults.get(0).getNoData()!=null){
                    if (theoryQuestionResults.get(0).getNoData().equals("107")){
                        handler.obtainMessage(4).sendToTarget();
                    }
                    dialog.dismiss();

                } else if(theoryQuestionResults.get(0).getError()!=null){
                    dialog.dismiss();
                    if(theoryQuestionResults.get(0).getError().equals("105")) {
                        handler.obtainMessage(3).sendToTarget();
                    }
                }
            }

            @Override
            public void onFailure(Call<TheoryQuestionAnswers> call, Throwable t) {
                dialog.dismiss();
                handler.obtainMessage(5).sendToTarget();
            }
        });
    }
}
