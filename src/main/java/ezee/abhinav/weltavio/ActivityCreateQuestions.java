/*
 * Shows the questions stored in the local database and lets the user add, edit, upload or download
 * them, in one of two modes chosen by whether the intent carries a TestDefinationBean under
 * "test_details". initComponents opens the DBAdapter, reads the extras and builds the list through
 * refreshAdapter, which calls getQuestion to load either the test's questions or the local
 * questions filtered by the subject and chapter in shared preferences. The floating button and the
 * menu branch on the same mode: without test details they lead to AddQuestion or subject
 * selection, and with test details they offer a local or server source, upload unsynced questions
 * or download the test's questions. Callbacks from the upload and download tasks update the stored
 * question count and finish, or reload the list, and onResume rebuilds both the list and the
 * heading each time the screen returns.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.McqBean;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.AllBeans.Test_Question;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.WebServiceResponce;
import ezee.abhinav.Webservices.DownloadTestQuestions;
import ezee.abhinav.Webservices.UploadTestAndQuestion;
import ezee.abhinav.customadapter.QuestionsAdapter;
import ezee.app.model.QuestionTable;

import java.util.ArrayList;

public class ActivityCreateQuestions extends AppCompatActivity implements View.OnClickListener,OnItemClickListener, WebServiceResponce, DownloadTestQuestions.OnTestQuestionsDownload {
    FloatingActionButton fab_addquestion;
    RecyclerView recycler_questionlist;
    /**
     * Read from the FROM_LOCAL extra with 2 as the default when it is absent; addQuestions sends 0
     * for the local source and 1 for the server, and here the value only changes the menu and the
     * Save action, not which questions getQuestion loads.
     */
    private int ADD_QUE_FROM_LOCAL;
    private TextView txt_title_std_questions;
    /**
     * Key for the intent extra read in initComponents and sent in the intents built by
     * addQuestions.
     */
    public static String FROM_LOCAL = "FROM_LOCAL";
    private SharePreferenceEzee sharePreferenceEzee;
    private TestDefinationBean testDefinationBean;
    private TextView txt_title;
    private QuestionsAdapter rv_adapter;
    private OnItemClickListener listener;
    private ArrayList<QuestionTable> questionList;
    private Context mContext;
    private DBAdapter adapter;
    /**
     * Reset to "" by refreshAdapter before each load and set to the test id only in test mode, so
     * the adapter receives an empty id when no test is being edited.
     */
    private String testId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_questions);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initComponents();
    }

    private void initComponents() {
        mContext = this;
        adapter = new DBAdapter(mContext);
        // The database must be open before any of the queries below; setHeading and
        // getLocalQuestions open it again before their own reads.
        adapter.open();
        sharePreferenceEzee = new SharePreferenceEzee(mContext);

        testDefinationBean = (TestDefinationBean) getIntent().getSerializableExtra("test_details");

        // A missing extra yields 2, which behaves like the server case in the menu because only 0
        // is tested there.
        ADD_QUE_FROM_LOCAL = getIntent().getIntExtra(FROM_LOCAL, 2);

        recycler_questionlist = findViewById(R.id.recycler_questionlist);
        fab_addquestion = findViewById(R.id.fab_addquestion);
        txt_title = findViewById(R.id.txt_title);
        txt_title_std_questions = findViewById(R.id.txt_title_std_questions);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_questionlist.setLayoutManager(mLayoutManager);
        recycler_questionlist.setItemAnimator(new DefaultItemAnimator());

        listener = new OnItemClickListener() {
            @Override
            public void onLongClick(int pos) {

            }

            @Override
            public void onItemClick(int pos) {
                openForUpdate(pos);
            }

            @Override
            public void onItemViewClicked(int pos) {

            }
        };

        // Fills questionList before the visibility toggles and the empty check further down read
        // it.
        refreshAdapter();


        // Both branches use the same icon and change only the text of txt_title, which serves as
        // the empty-list message.
        if (testDefinationBean == null) {
            txt_title.setText(R.string.str_add_question);
            fab_addquestion.setImageResource(R.drawable.fab_add);
        } else {
            txt_title.setText(R.string.str_download_question);
            fab_addquestion.setImageResource(R.drawable.fab_add);
        }

        setHeading();
        getQuestion();

        // In authoring mode with no stored questions, the screen moves straight to adding one, for
        // example by opening subject selection on first use when no subject and chapter are saved.
        if (testDefinationBean == null) {
            if (questionList.size() == 0) {
                nextAdd();
            }
        }


        fab_addquestion.setOnClickListener(this);
    }

    private void setHeading() {
        adapter.open();
        setTitle();
    }

    /**
     * Builds one label and shows it both in the heading view and as the activity title. With a
     * test whose id is 12 and exam name "Physics" it reads "#12. Physics"; otherwise it names the
     * registered exam and adds the subject and chapter names only when a subject name is saved.
     */
    private void setTitle() {
        String examName = adapter.getExamNameReg();
        String subject = sharePreferenceEzee.getSubjectname();
        String chapter = sharePreferenceEzee.getChaptername();

        String label;

        if (testDefinationBean != null) {
            label = "#" + testDefinationBean.getTestId() + ". " + testDefinationBean.getExam_name();
        } else {

            if (subject.equals("")) {
                label = "Questions of " + examName;
            } else {
                label = "Questions of " + examName + " For (" + subject + " " + chapter + ")";
            }
        }

        txt_title_std_questions.setText(label);
        setTitle(label);
    }


    /**
     * Test mode loads the questions matching the test's class, test and subject ids; both other
     * branches call getLocalQuestions, so the source flag does not affect the result. An exception
     * is printed and swallowed, which leaves questionList as it was.
     */
    private void getQuestion() {
        try {

            if (testDefinationBean != null) {
                testId = testDefinationBean.getTestId();
                questionList = adapter.getTestUserQuestion(testDefinationBean.getClassId(), testDefinationBean.getTestId(), testDefinationBean.getSubjectId());

            } else if (ADD_QUE_FROM_LOCAL == 0) {
                getLocalQuestions();
            } else {
                getLocalQuestions();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes questions added or edited in AddQuestion appear when the
        // user comes back.
        refreshAdapter();
        setHeading();
    }


    /**
     * Only authoring mode opens the editor, passing the question id and the "update" flag; in test
     * mode a tap does nothing.
     */
    private void openForUpdate(int pos) {
        QuestionTable listModel = questionList.get(pos);
        if (testDefinationBean == null) {
            Intent allQue = new Intent(mContext, AddQuestion.class);
            allQue.putExtra("q_id", listModel.getQuestion_id());
            allQue.putExtra("update", "update");
            startActivity(allQue);
        }
    }

    /**
     * Builds a new QuestionsAdapter on every call instead of notifying the old one, and switches
     * between the list and the empty message by the list size.
     */
    private void refreshAdapter() {
        testId = "";
        getQuestion();

        if (questionList.size() > 0) {
            txt_title.setVisibility(View.GONE);
            recycler_questionlist.setVisibility(View.VISIBLE);
        } else {
            txt_title.setVisibility(View.VISIBLE);
            recycler_questionlist.setVisibility(View.GONE);
        }

        rv_adapter = new QuestionsAdapter(questionList, ActivityCreateQuestions.this, mContext, testId, ADD_QUE_FROM_LOCAL, ActivityCreateQuestions.this);
        recycler_questionlist.setAdapter(rv_adapter);
    }


    /**
     * Takes the class id from AddCourse.getClassValue using the registered exam id. An empty saved
     * subject name loads every question of the class; otherwise the list is narrowed to the saved
     * chapter and subject ids.
     */
    private void getLocalQuestions() {


        adapter.open();
        String classid = AddCourse.getClassValue(ActivityCreateQuestions.this, adapter.getExamIdReg());

        String subject = sharePreferenceEzee.getSubjectname();
        sharePreferenceEzee.getChaptername();
        String chapterId = sharePreferenceEzee.getChapterId();
        String subjectid = sharePreferenceEzee.getSubjectId();


        if (subject.equals("")) {
            questionList = adapter.getClassAllQuestion(classid);
        } else {
            questionList = adapter.getAllChapterUserQuestion(classid, chapterId, subjectid);
        }

    }

    /**
     * The floating button: authoring mode goes to add a question, test mode asks where the
     * questions should come from.
     */
    @Override
    public void onClick(View v) {
        if (testDefinationBean == null) {
            nextAdd();
        } else {
            addQuestions();
        }

    }

    /**
     * Both choices open ActivitySelectChapter with the test details and the incoming "jumpTo"
     * value forwarded; they differ only in FROM_LOCAL, 0 for local and 1 for server. The dialog is
     * dismissed before the next screen starts.
     */
    public void addQuestions() {
        final String[] type = {"Add Questions From Local", "Add Questions From Server"};
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setTitle("Add Questions!")
                .setSingleChoiceItems(type, 3, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        switch (which) {
                            case 0: {
                                Intent in = new Intent(mContext, ActivitySelectChapter.class);
                                in.putExtra("test_details", testDefinationBean);
                                in.putExtra("jumpTo", getIntent().getStringExtra("jumpTo"));
                                in.putExtra(FROM_LOCAL, 0);
                                startActivity(in);
                                break;
                            }

                            case 1: {
                                Intent in = new Intent(mContext, ActivitySelectChapter.class);
                                in.putExtra("test_details", testDefinationBean);
                                in.putExtra("jumpTo", getIntent().getStringExtra("jumpTo"));
                                in.putExtra(FROM_LOCAL, 1);
                                startActivity(in);

                                break;
                            }

                        }
                    }

                }).show();
    }


    /**
     * Subject selection is shown, with "jumpTo" set to "AddQuestion", only when both the subject
     * id and the chapter id are empty; if either one is saved, AddQuestion opens directly.
     */
    private void nextAdd() {
        SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(this);
        String subjectid = sharePreferenceEzee.getSubjectId();
        String chapterId = sharePreferenceEzee.getChapterId();

        if (subjectid.equals("") && (chapterId.equals(""))) {
            Intent selectSubject = new Intent(mContext, ActivitySelectSubject.class);
            selectSubject.putExtra("jumpTo", "AddQuestion");
            startActivity(selectSubject);
        } else {
            startActivity(new Intent(mContext, AddQuestion.class));
        }

    }

    /**
     * Without test details Save is hidden; in test mode with FROM_LOCAL 0 it stays as the upload
     * action, and for any other value the settings item is hidden and Save is relabelled with the
     * download icon and title.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_add_question, menu);
        MenuItem settings = menu.findItem(R.id.action_settings);
        settings.setTitle("Change Subject and chapter");
        MenuItem save = menu.findItem(R.id.action_Save);

        if (testDefinationBean == null)
            save.setVisible(false);
        else {
            if (ADD_QUE_FROM_LOCAL == 0) {
                save.setVisible(true);
            } else {
                settings.setVisible(false);
                save.setIcon(R.drawable.download_from_server);
                save.setTitle(R.string.download);
            }

        }

        // Help item, handled with id 5 in onOptionsItemSelected
        menu.add(0, 5, 0, getString(R.string.str_help))
                .setIcon(R.drawable.ic_help_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                onBackPressed();
                return true;


            case R.id.action_Save:

                // In test mode with FROM_LOCAL 0 this uploads unsynced questions; otherwise in test
                // mode it downloads the test's questions, passing the registered mobile as user id;
                // downloadTestQuestionsCompleted then reloads the list.
                if (testDefinationBean != null && ADD_QUE_FROM_LOCAL != 0) {
                    String userid = adapter.getRegistredMobile();
                    String testid = testDefinationBean.getTestId();
                    new DownloadTestQuestions(mContext, this).execute(testid, userid);
                } else if (testDefinationBean != null) {
                    uploadToserver();
                }
                return true;

            case R.id.action_settings:

                selectType();
                return true;

            // After starting the help screen the case breaks rather than returning, so the result
            // comes from the superclass call below.
            case 5: {
                Intent in = new Intent(mContext, ActivityContentHelp.class);
                in.putExtra("content_id", "0");
                in.putExtra("keyword", "create_questions");
                startActivity(in);
                break;
            }
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * The first choice opens TestListActivity with the create-question and teacher-course flags
     * set to 1; any other choice opens subject selection with "jumpTo" set to "AddQuestion".
     */
    public void selectType() {
        final String[] type = {"Change Acive Course", "Changes Subject"};

        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setTitle("Select Type!")
                .setSingleChoiceItems(type, -1, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            Intent intent = new Intent(mContext, TestListActivity.class);
                            intent.putExtra("create_questions", 1);
                            intent.putExtra("add_teacher_course", 1);
                            startActivity(intent);
                        } else {

                            Intent selectSubject = new Intent(mContext, ActivitySelectSubject.class);
                            selectSubject.putExtra("jumpTo", "AddQuestion");
                            startActivity(selectSubject);
                        }

                    }
                });
        builder.show();
    }

    /**
     * Copies each unsynced test-question row into an McqBean, carrying the test id, the questions
     * value placed in sno, and the row id, then hands the whole list to UploadTestAndQuestion with
     * this activity as both callbacks.
     */
    private void uploadToserver() {

        ArrayList<Test_Question> list = adapter.getUnSynckedTestAndQuetions();

        ArrayList<McqBean> list_mcq = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            McqBean bean = new McqBean();
            bean.setTestid(list.get(i).getTest_id());
            bean.setSno(list.get(i).getQuetions());
            bean.setId(list.get(i).getId());

            list_mcq.add(bean);
        }

        new UploadTestAndQuestion(mContext, this, this, list_mcq).execute("");
    }


    @Override
    public void onItemClick(int pos) {
        openForUpdate(pos);
    }

    @Override
    public void onItemViewClicked(int pos) {

    }

    @Override
    public void onLongClick(int pos) {

    }

    /**
     * The new count is the test's stored count plus the number of returned beans; for example a
     * count of "10" and 3 returned beans saves 13. The toast and finish happen even when the list
     * is null, and a count that is not a number makes parseInt throw.
     */
    @Override
    public void dataUploaddedSuccessfully(ArrayList<McqBean> list) {


        if (list != null) {

            int questionAdded = 0;
            questionAdded = (Integer.parseInt(testDefinationBean.getTestCount())) + list.size();
            adapter.updateQuestionCount(testDefinationBean.getTestId(), questionAdded);
        }

        Toast.makeText(mContext, "Uploadded Successfully", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void dataDownloaddedSuccessfully() {

    }

    /**
     * On failure the activity stays open so the user can try again from the menu.
     */
    @Override
    public void dataUploadingFailed() {


        Toast.makeText(mContext, "Uploadding Failed", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void dataDownloadingFailed() {

    }

    @Override
    public void dataNoData() {

    }

    /**
     * Reloads from the database so that the downloaded questions are listed.
     */
    @Override
    public void downloadTestQuestionsCompleted() {
        refreshAdapter();

    }

    @Override
    public void downloadTestQuestionsFailed() {

    }

    @Override
    public void downloadTestQuestionsNoData() {
        Toast.makeText(mContext, "Question not available", Toast.LENGTH_SHORT).show();
    }
}
