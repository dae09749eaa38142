/*
 * Downloads teacher profile answers for a class, subject and chapter through a Retrofit API and
 * keeps only the answers to question "3". It saves those answers locally and hands the listener
 * the distinct creators of those answers, in sorted order. doInBackground only enqueues the call,
 * so the task finishes at once and all results arrive later through the Retrofit callback. Each
 * listener method reports one outcome.
 */
package ezee.abhinav.Webservices;

import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadUserProfile;
import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.TeacherProfile;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadTeacherProfile extends AsyncTask<Void, Void, Void> {
    Context mContext;
    /**
     * These ids are passed to the API unchanged, as strings.
     */
    String classid, SubjectId, ChapterId;
    OnDownloadProfileAnswers dataDownload;

    public DownloadTeacherProfile(Context mContext, OnDownloadProfileAnswers dataDownload, String classid, String SubjectId, String ChapterId) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
        this.classid = classid;
        this.SubjectId = SubjectId;
        this.ChapterId = ChapterId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The adapter is opened here and used later inside the callback when answers are saved.
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        dbAdapter.open();
        // enqueue makes the call asynchronous, so onPostExecute runs before any answers have
        // arrived.
        Call<DownloadUserProfile> call = apiInterface.downloadProfileAnswers(classid, SubjectId, ChapterId);
        call.enqueue(new Callback<DownloadUserProfile>() {
            @Override
            public void onResponse(Call<DownloadUserProfile> call, Response<DownloadUserProfile> response) {
                DownloadUserProfile body = response.body();
                // A missing body and a missing or empty list are both reported as no data.
                List<TeacherProfile> teacherProfiles = body == null ? null : body.getTeacherProfiles();
                if (teacherProfiles == null || teacherProfiles.isEmpty()) {
                    dataDownload.downloadProfileAnswersNoData();
                    return;
                }
                // A TreeSet keeps each creator once and in natural string order, so the creators
                // {"b","a","b"} become [a, b].
                Set userset = new TreeSet();
                // Only the first element's Error and NoData fields choose the branch. The rows
                // after it are not checked.
                if (teacherProfiles.get(0).getError() == null && teacherProfiles.get(0).getNoData() == null) {
                    ArrayList<Profile_Answer> profile_answers = new ArrayList<>();
                    for (int i = 0; i < teacherProfiles.size(); i++) {
                        TeacherProfile teacherProfile = teacherProfiles.get(i);
                        // Rows for any question other than "3" are skipped entirely.
                        if (teacherProfile.getQuestionId().equals("3")) {
                            userset.add(teacherProfile.getCreatedBy());
                            Profile_Answer profile_answer = new Profile_Answer();
                            // The setServer_id call further down replaces this empty value, so the
                            // stored server id ends up as the question id.
                            profile_answer.setServer_id("");
                            profile_answer.setStatus("1");
                            profile_answer.setAnswer(teacherProfile.getAnswer());
                            profile_answer.setQuestion_id(teacherProfile.getQuestionId());
                            profile_answer.setImage(teacherProfile.getImage());
                            profile_answer.setServer_id(teacherProfile.getQuestionId());
                            profile_answer.setCreated_by(teacherProfile.getCreatedBy());
                            profile_answer.setCreated_date(teacherProfile.getCreatedDate());
                            profile_answers.add(profile_answer);
                        }
                    }
                    // Saving and the completed callback both happen even when no row matched, and
                    // in that case the callback receives an empty list.
                    dbAdapter.saveProfileAnswer2(profile_answers);
                    // The set is copied into a list in its sorted order for the listener.
                    ArrayList<String> stringArrayList = new ArrayList();
                    Iterator itr = userset.iterator();
                    while (itr.hasNext()) {
                        String str = (String) itr.next();
                        stringArrayList.add(str);
                    }
                    dataDownload.downloadProfileAnswersCompleted(stringArrayList);
                } else if (teacherProfiles.get(0).getError() != null) {
                    if (teacherProfiles.get(0).getError().equals("105")) {
                        dataDownload.downloadProfileAnswersFailed();
                    }
                } else if ((teacherProfiles.get(0).getNoData() != null) && teacherProfiles.get(0).getNoData().equals("107")) {
                    dataDownload.downloadProfileAnswersNoData();
                }
            }

            @Override
            public void onFailure(Call<DownloadUserProfile> call, Throwable t) {
                // A transport failure is reported as no data, not as failure.
                dataDownload.downloadProfileAnswersNoData();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    public interface OnDownloadProfileAnswers {
        void downloadProfileAnswersFailed();

        void downloadProfileAnswersNoData();

        void downloadProfileAnswersCompleted(ArrayList<String> mobileNumbers);
    }
}
