/*
 * Lists teacher profiles for a class and subject, and lets the user open a profile or see a
 * teacher's course rate. A subject spinner, an optional sub-subject spinner and a chapter spinner
 * are filled from the local database. When rows are missing they are downloaded first, and the
 * matching callback or a handler message fills the spinner afterwards. Each selection change
 * resolves one subject id and starts a profile download. Its callbacks dismiss a progress dialog
 * and fill the recycler view with mobile numbers. A launch extra switches to a fixed
 * teacher-course mode that skips the subject spinners.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.background.DownloadItemMasters;
import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.DownloadSubSubjectDAtaResult;
import ezee.abhinav.AllBeans.Subject;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadSubSubjects;
import ezee.abhinav.Webservices.DownloadCourseRate;
import ezee.abhinav.Webservices.DownloadSubjects;
import ezee.abhinav.Webservices.DownloadTeacherProfile;
import ezee.abhinav.customadapter.AdapterProfile;

import java.util.ArrayList;

/**
 * The activity is its own listener for spinner selections, every download callback and list
 * clicks, so all results come back to methods of this class.
 */
public class ActivityTeachersProfile extends AppCompatActivity implements AdapterView.OnItemSelectedListener, DownloadSubjects.OnDownloadSubject, DownloadSubSubjects.OnSubSubjectDownload, DownloadTeacherProfile.OnDownloadProfileAnswers, OnItemClickListener, DownloadCourseRate.OnDownloadCourseRate {
    Spinner spinner_subject, spinner_chapter, spinner_sub_subject;
    LinearLayout layout_subject;
    /**
     * examGroupId stays "0" and is read only by the local subject check in getSubjects. examGroup,
     * examid and medium are set once in initComponents and reused by every later download and
     * query.
     */
    private String medium, examGroup, examGroupId = "0", examid;
    private String classValue = "0";
    Context mContext;
    private LinearLayout lay_chapter, SubSubjectLayout;
    private DBAdapter dbAdapter;
    TextView txt_className;
    boolean teachers_course;
    RecyclerView rec_teacherList;
    /**
     * Parallel lists indexed by subject spinner position. Index 0 holds the placeholder row, so
     * position 0 means no subject, and any other position reads the same index from each list.
     */
    private ArrayList<Integer> id, subjectServerId, hasSubject;
    private ArrayList<String> name, or_medium;
    private ArrayList<String> chapterName, chapterId;
    private CheckWifi_MobileConnectClass internet;
    /**
     * These lists are created only in setSubSubjectSpinner, so they stay null until a subject with
     * sub-subjects is chosen. Readers check the sub-subject spinner position and count first, and
     * a spinner without an adapter reports position -1 and count 0.
     */
    private ArrayList<String> Sub_Subject_Name, Sub_Subject_Id;
    /**
     * A new dialog is created for each profile download in setRecyclerView; the completed, failed
     * and no-data callbacks dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers_profile);
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter is opened here and closed in onDestroy. updateListView also closes it, which
        // is why setAdapter, setChapters and updateListView call open again before querying.
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        setTitle(R.string.str_course_teacher1);
        initComponents();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbAdapter.close();
    }

    private void initComponents() {
        internet = new CheckWifi_MobileConnectClass(mContext);
        spinner_subject = findViewById(R.id.spinner_subject);
        layout_subject = findViewById(R.id.layout_subject);
        spinner_chapter = findViewById(R.id.spinner_chapter);
        spinner_sub_subject = findViewById(R.id.spinner_sub_subject);
        SubSubjectLayout = findViewById(R.id.SubSubjectLayout);
        lay_chapter = findViewById(R.id.lay_chapter);
        txt_className = findViewById(R.id.txt_className);
        rec_teacherList = findViewById(R.id.rec_teacherList);
        spinner_subject.setOnItemSelectedListener(this);
        spinner_sub_subject.setOnItemSelectedListener(this);
        spinner_chapter.setOnItemSelectedListener(this);
        // The teacher_course extra picks the mode. When it is false, the registered exam, class
        // and medium are read from the database and the subjects are loaded. When it is true,
        // fixed values are used, the subject section is hidden and profiles load at once.
        teachers_course = getIntent().getBooleanExtra("teacher_course", false);
        if (!teachers_course) {


            txt_className.setText(dbAdapter.getExamNameReg());
            medium = dbAdapter.getMedium();
            examGroup = dbAdapter.getGroupIdReg();
            examid = dbAdapter.getExamIdReg();
            // classValue must stay a numeric string, because several methods pass it through
            // Integer.parseInt.
            classValue = AddCourse.getClassValue(mContext, examid);
            getSubjects();
        } else {
            txt_className.setText("Teacher Course");
            medium = "English";
            examGroup = "1437";
            examid = "8813";
            layout_subject.setVisibility(View.GONE);
            classValue = "17";
            setRecyclerView();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:   // finish activity to back home screen when pressed home Button from toolbar
                onBackPressed();
                break;

            case R.id.item_download_subject:
                try {
                    if (internet.checkConnectivity()) {
                        // The stream id is derived from the class and the registered stream. The
                        // request sends the literal group "135" rather than examGroup, and success
                        // arrives in onDownloadSubjectSuccessfully. Any exception, such as a bad
                        // classValue, is only printed.
                        int stream_id = weltaVioMethod.getStreamId(Integer.parseInt(classValue), dbAdapter.getStreamIdReg());
                        new DownloadSubjects(this, this).Download(Integer.parseInt(classValue), stream_id, "135", medium);
                    } else {
                        Toast.makeText(mContext, R.string.check_net_connection, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.item_download_sub_subject:
                // A hasSubject value of 1 marks a subject that has sub-subjects. Position 0 is the
                // placeholder, so in that case the sub-subject row is hidden.
                if (spinner_subject.getSelectedItemPosition() > 0) {

                    if (hasSubject.get(spinner_subject.getSelectedItemPosition()) == 1)
                        setSubSubjectSpinner();
                    else
                        SubSubjectLayout.setVisibility(View.GONE);

                } else
                    SubSubjectLayout.setVisibility(View.GONE);
                break;
            case R.id.item_download_chapter:
                try {
                    if (internet.checkConnectivity()) {
                        if (spinner_subject.getSelectedItemPosition() > 0) {
                            // The selected sub-subject's id is preferred, with the subject's own
                            // id as the fallback. A sub-subject spinner without an adapter fails
                            // the count check, so the null list is never read. The chapter list
                            // result comes back through handler messages.
                            String sub_subject_id = "0";
                            if (spinner_sub_subject.getSelectedItemPosition() != 0 && spinner_sub_subject.getCount() > 0) {
                                sub_subject_id = String.valueOf(Sub_Subject_Id.get(spinner_sub_subject
                                        .getSelectedItemPosition()));
                            } else if (spinner_subject.getSelectedItemPosition() != 0) {
                                sub_subject_id = String.valueOf(id.get(spinner_subject.getSelectedItemPosition()));
                            }
                            // When examGroup is "135", the exam id sent is "88" instead of examid,
                            // the same substitution setChapters and updateListView make.
                            ActivitySelectChapter.downloadChapterList(mContext, handler, examGroup.equals("135") ? "88" : examid, classValue, sub_subject_id, medium);
                        } else {
                            Toast.makeText(mContext, "Select Subject", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(mContext, R.string.check_net_connection, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_changes_class:
                // Opens the exam group screen with two string extras and finishes this activity,
                // so it is removed from the back stack.
                Intent st = new Intent(mContext, ActivityExamGroup.class);
                st.putExtra("IsAnyExamActive", "True");
                st.putExtra("gotoAction", "3654");
                startActivity(st);
                finish();
                break;

            default:
                break;
        }

        // Every item, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // All three spinners share this listener, so the view id decides which block runs, and
        // only one block matches per call.
        if (adapterView.getId() == R.id.spinner_subject) {
            // Changing the subject resets both dependent spinners to their placeholders so stale
            // sub-subject or chapter ids are not used. A subject without sub-subjects loads
            // profiles directly; one with sub-subjects waits for a sub-subject choice.
            spinner_chapter.setSelection(0);
            spinner_sub_subject.setSelection(0);
            if (i != 0) {

                if (hasSubject.get(i) == 1) {
                    setSubSubjectSpinner();
                } else {
                    setRecyclerView();
                    SubSubjectLayout.setVisibility(View.GONE);
                }
            } else SubSubjectLayout.setVisibility(View.GONE);
        }
        if (adapterView.getId() == R.id.spinner_sub_subject) {
            spinner_chapter.setSelection(0);
            if (i != 0) {
                setRecyclerView();
            }
        }
        // A chapter choice reloads the profiles, though setRecyclerView always sends chapter "0".
        if (adapterView.getId() == R.id.spinner_chapter) {
            if (i != 0) {
                setRecyclerView();
            }
        }
    }

    private void setRecyclerView() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading Data");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Example: subject at position 2 with no sub-subject chosen sends id.get(2); choosing
        // sub-subject position 1 instead sends Sub_Subject_Id.get(1). The size check stops an
        // index past a rebuilt, shorter list.
        String subject_id = "0";
        if (spinner_subject.getCount() > 0) {
            if (spinner_sub_subject.getSelectedItemPosition() > 0 && spinner_sub_subject.getCount() > 0 && Sub_Subject_Id.size() > spinner_sub_subject.getSelectedItemPosition()) {
                subject_id = String.valueOf(Sub_Subject_Id.get(spinner_sub_subject.getSelectedItemPosition()));
            } else {
                if (spinner_subject.getSelectedItemPosition() > 0) {
                    subject_id = String.valueOf(id.get(spinner_subject.getSelectedItemPosition()));
                }
            }
        }
        // In teacher-course mode the subject spinner has no adapter and a count of 0, so the id
        // comes from the subject_id launch extra instead.
        if (teachers_course) {
            subject_id = getIntent().getStringExtra("subject_id");
        }
        // The chapter id is always "0", so the profile request is not narrowed by chapter.
        String chapterId = "0";
        // Results arrive in downloadProfileAnswersCompleted, downloadProfileAnswersFailed or
        // downloadProfileAnswersNoData.
        new DownloadTeacherProfile(mContext, this, classValue, subject_id, chapterId).execute();
    }

    private void setChapter() {
        setChapterSpinnerData();
    }

    ///////////////////////////////////    Get Subject From Local Database   ////////////////////////////////////////

    private void getSubjects() {
        id = new ArrayList<>();
        subjectServerId = new ArrayList<>();
        hasSubject = new ArrayList<>();
        or_medium = new ArrayList<>();
        name = new ArrayList<>();

        // The local check uses examGroupId ("0"), while the download and setSubjectSpinner use
        // examGroup. On a miss, onDownloadSubjectSuccessfully fills the spinner later.
        int stream_id = weltaVioMethod.getStreamId(Integer.parseInt(classValue), dbAdapter.getStreamIdReg());

        if (!dbAdapter.hasSubject(Integer.parseInt(classValue), stream_id, examGroupId, medium)) {
            new DownloadSubjects(this, this).Download(Integer.parseInt(classValue), stream_id, examGroup, medium);
        } else
            setSubjectSpinner();
    }

    /////////////////////////////////////        Add Subject Data To Array And Set To Spinner    ////////////////////////////////////////

    private void setSubjectSpinner() {

        int stream_id = weltaVioMethod.getStreamId(Integer.parseInt(classValue), dbAdapter.getStreamIdReg());
        // All five lists are cleared and refilled together so their indexes stay aligned with
        // spinner positions.
        id.clear();
        name.clear();
        hasSubject.clear();
        or_medium.clear();
        subjectServerId.clear();
        id.add(0);
        subjectServerId.add(0);
        or_medium.add("");
        name.add("Select Subject");
        hasSubject.add(0);
        // Only subjects the database marks visible for this class, stream, group and medium are
        // listed.
        ArrayList<Subject> subjects = dbAdapter.getSubjectsOnlyVisible(Integer.parseInt(classValue), stream_id, examGroup, medium);

        for (Subject subject : subjects) {
            id.add(subject.getSubjectId());
            name.add(subject.getSubjectName());
            subjectServerId.add(subject.getServer_id());
            hasSubject.add(subject.getHasSubSubject());
            or_medium.add(subject.getMedium());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, name);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_subject.setAdapter(adapter);

    }
    //////////////////////////////////    Add Data to Chapter Spinner From Helper Method ///////////////////////////////////////////////

    private void setChapterSpinner() {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, chapterName);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_chapter.setAdapter(adapter);
    }

    /**
     * Appends to chapterName and chapterId without clearing them, so it relies on updateListView
     * having just created fresh lists. It reads the unfiltered chapter query with its own column
     * names and prefixes each name with "Chap ".
     */
    private void setAdapter() {
        dbAdapter.open();
        Cursor cursor = dbAdapter.getChapter();
        chapterName.add("Select Chapter");
        chapterId.add("0");
        while (cursor.moveToNext()) {
            chapterName.add("Chap " + cursor.getString(cursor
                    .getColumnIndex("name")));
            chapterId.add(cursor.getString(cursor
                    .getColumnIndex("chapter_id")));
        }
        cursor.close();
    }


    private void setChapters() {

        lay_chapter.setVisibility(View.VISIBLE);
        String exam_group = examid;
        if (examGroup.equals("135")) {
            exam_group = "88";
        }

        // With no subject chosen this reads the placeholder entry, an empty string.
        String or_medium_val = or_medium.get(spinner_subject.getSelectedItemPosition());

        dbAdapter.open();
        String sub_subject_id = "0";
        if (spinner_sub_subject.getSelectedItemPosition() != 0 && spinner_sub_subject.getCount() > 0) {
            sub_subject_id = String.valueOf(Sub_Subject_Id.get(spinner_sub_subject
                    .getSelectedItemPosition()));
        } else if (spinner_subject.getSelectedItemPosition() != 0) {
            sub_subject_id = String.valueOf(id.get(spinner_subject.getSelectedItemPosition()));
        }


        // When chapters are not stored, they are downloaded and a handler message later calls
        // updateListView; otherwise the spinner is filled now.
        if (!dbAdapter.isChapterAvailable(exam_group, classValue, sub_subject_id, or_medium_val)) {
            if (internet.checkConnectivity()) {
                ActivitySelectChapter.downloadChapterList(mContext, handler, exam_group, classValue, sub_subject_id, or_medium_val);
            } else
                Toast.makeText(mContext, R.string.check_net_connection, Toast.LENGTH_SHORT).show();
        } else {
            updateListView();
        }
    }

    private void setSubSubjectSpinner() {
        // Sub-subjects are looked up by the subject's server id, not its local id.
        ArrayList<DownloadSubSubjectDAtaResult> subSubjects = dbAdapter
                .getSubSubjects(subjectServerId.get(spinner_subject
                        .getSelectedItemPosition()));
        Sub_Subject_Name = new ArrayList<>();
        Sub_Subject_Id = new ArrayList<>();

        // When nothing is stored, a download starts and OnDownloadSuccessfully calls this method
        // again. If the download returns no rows, OnDownloadNodata does nothing and no further
        // call is made.
        if (subSubjects.size() > 0) {
            SubSubjectLayout.setVisibility(View.VISIBLE);
            // The placeholder at index 0 keeps sub-subject positions aligned with Sub_Subject_Id,
            // the same scheme as the subject lists.
            Sub_Subject_Id.add("0");
            Sub_Subject_Name.add("Select Sub Subject");
            for (DownloadSubSubjectDAtaResult subSubjectDAtaResult : subSubjects) {
                Sub_Subject_Id.add(subSubjectDAtaResult.getSubSubjectId());
                Sub_Subject_Name.add(subSubjectDAtaResult.getSub_subject_name());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, Sub_Subject_Name);
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            spinner_sub_subject.setAdapter(adapter);
        } else {
            new DownloadSubSubjects(mContext, this).download(String.valueOf(subjectServerId.get(spinner_subject.getSelectedItemPosition())));
        }
    }

    private void setChapterSpinnerData() {
        setChapters();
    }


    private void updateListView() {
        String exam_group = examid;

        if (examGroup.equals("135")) {
            exam_group = "88";
        }
        String or_medium_val = or_medium.get(spinner_subject
                .getSelectedItemPosition());

        // Fresh lists are created on each call, so repeated handler messages do not stack old
        // chapters.
        chapterName = new ArrayList<>();
        chapterId = new ArrayList<>();

        dbAdapter.open();
        String sub_subject_id = "0";
        if (spinner_subject.getCount() > 0) {
            if (spinner_sub_subject.getSelectedItemPosition() > 0 && spinner_sub_subject.getCount() > 0 && Sub_Subject_Id.size() > spinner_sub_subject.getSelectedItemPosition()) {
                sub_subject_id = String.valueOf(Sub_Subject_Id.get(spinner_sub_subject.getSelectedItemPosition()));
            } else {
                if (spinner_subject.getSelectedItemPosition() > 0) {
                    sub_subject_id = String.valueOf(id.get(spinner_subject.getSelectedItemPosition()));
                }
            }
        }

        if (dbAdapter.isChapterAvailable(exam_group, classValue, sub_subject_id, or_medium_val)) {
            Cursor cursor = dbAdapter.getChapter(exam_group, classValue, sub_subject_id, or_medium_val);

            chapterName.add("Select Chapter");
            chapterId.add("0");
            while (cursor.moveToNext()) {


                chapterName.add(cursor.getString(cursor
                        .getColumnIndex("chaptername")));
                chapterId.add(cursor.getString(cursor
                        .getColumnIndex("chapterid")));
            }
            cursor.close();
            setChapterSpinner();
        } else {

            // When no matching chapters are stored and at most one assigned-subject row exists,
            // item masters are downloaded and their handler message comes back here. Otherwise the
            // unfiltered chapter table fills the spinner.
            if (dbAdapter.getAssignSubjectRowCount() <= 1) {

                if (CustomListActivity.checkConnectivity(mContext))
                    new DownloadItemMasters(mContext, this, "", handler, "").execute("");
                else
                    Toast.makeText(getApplicationContext(), "NO Network", Toast.LENGTH_SHORT).show();
            } else {
                setAdapter();
                setChapterSpinner();
            }
        }
        // Closing here is what forces later queries to reopen the adapter.
        dbAdapter.close();
    }

    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Messages 1, 2 and 105 all rebuild the chapter list; 5 only shows a failure toast.
            // Returning false passes the message on to the Handler's own handleMessage.
            if (msg.what == 2) {
                updateListView();

            } else if (msg.what == 5) {
                Toast.makeText(mContext, "Unable to load chapter please try again later", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 105) {
                updateListView();
            } else if (msg.what == 1) {
                updateListView();
            }
            return false;
        }
    });

    @Override
    public void onDownloadSubjectSuccessfully() {
        // In teacher-course mode the subject spinner is not used, so there is nothing to fill.
        if (!teachers_course)
            setSubjectSpinner();
    }

    @Override
    public void onDownloadSubjectFNoData() {

    }

    @Override
    public void onDownloadSubjectFailed() {

    }

    @Override
    public void OnDownloadSuccessfully() {
        // Called after a sub-subject download to rebuild the spinner from the stored rows.
        setSubSubjectSpinner();
    }

    @Override
    public void OnDownloadFailed() {

    }

    @Override
    public void OnDownloadNodata() {

    }

    ArrayList<String> mobileNumber;

    @Override
    public void downloadProfileAnswersCompleted(ArrayList<String> mobileNumbers) {
        // Kept so that a tap position in the list maps back to that teacher's mobile number.
        mobileNumber = mobileNumbers;
        setAda(mobileNumbers);
    }

    private void setAda(ArrayList<String> mobileNumbers) {
        progressDialog.dismiss();
        rec_teacherList.setLayoutManager(new LinearLayoutManager(this));
        rec_teacherList.setAdapter(new AdapterProfile(mobileNumbers, mContext, this));
    }

    @Override
    public void downloadProfileAnswersFailed() {
        // On failure the earlier list stays on screen.
        progressDialog.dismiss();
    }

    @Override
    public void downloadProfileAnswersNoData() {
        progressDialog.dismiss();
        // An empty list replaces earlier results; setAda dismisses the dialog again.
        setAda(new ArrayList<String>());
    }

    @Override
    public void onItemClick(int position) {
        // The profile screen receives the tapped teacher's number as the usernumber extra.
        startActivity(new Intent(mContext, ActivityViewTeacherProfile.class).putExtra("usernumber", mobileNumber.get(position)));
    }

    @Override
    public void onItemViewClicked(int position) {
        // The creator is stored before the download so downloadCourseRateCompleted can look up the
        // rate for this teacher.
        created_by = mobileNumber.get(position);
        new DownloadCourseRate(mContext, this, mobileNumber.get(position)).execute();
    }

    @Override
    public void downloadCourseRateCompleted() {

        String sub_subject_id = "0";
        // Teacher-course mode uses the fixed id "22"; otherwise the id is resolved as in
        // setRecyclerView.
        if (teachers_course) {
            sub_subject_id = "22";
        } else {
            if (spinner_subject.getCount() > 0) {
                if (spinner_sub_subject.getSelectedItemPosition() > 0 && spinner_sub_subject.getCount() > 0 && Sub_Subject_Id.size() > spinner_sub_subject.getSelectedItemPosition()) {
                    sub_subject_id = String.valueOf(Sub_Subject_Id.get(spinner_sub_subject.getSelectedItemPosition()));
                } else {
                    if (spinner_subject.getSelectedItemPosition() > 0) {
                        sub_subject_id = String.valueOf(id.get(spinner_subject.getSelectedItemPosition()));
                    }
                }
            }
        }

        CourseRate courseRate = dbAdapter.getCourseRate2(sub_subject_id, classValue, created_by);
        // A missing rate for this subject, class and creator only shows a toast; otherwise the
        // join pop-up opens.
        if (courseRate == null) {
            Toast.makeText(this, "Course For this chapter not available", Toast.LENGTH_SHORT).show();
        } else {
            ActivityWithComment.showJoinNowPopUp(courseRate, mContext, "0", this);
        }

    }

    String created_by;

    @Override
    public void downloadCourseRateFailed() {

    }

    @Override
    public void downloadCourseRateNoData() {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
