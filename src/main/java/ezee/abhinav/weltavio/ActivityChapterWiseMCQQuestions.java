/*
 * Shows one multiple-choice question at a time for the chapter, subject and class passed in the
 * launching intent, reading questions and options from the local DBAdapter database. onCreate
 * checks whether that test is already stored. If it is not, DownloadMcq is given the handler, and
 * its messages either load the question list (what 1) or show a dialog that closes the screen.
 * prepareQuestion fills the question text, image, hint button and counter for the current
 * questionNumber, then records the tapped option in the static hashmapOption and in
 * solvedQuestions. disablePreviousNextButton sets the navigation buttons for a 1-based position
 * within theoryQuestionResults.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.MCQQuestion;
import ezee.abhinav.AllBeans.QuetionBean;
import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.AllBeans.options_beans;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadMcq;
import ezee.abhinav.customadapter.RadioButtonAdapter;
import ezee.abhinav.customadapter.TheoryQuestionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ActivityChapterWiseMCQQuestions extends AppCompatActivity {

    RecyclerView recyclerViewChapterWise;
    /**
     * These identifiers come from the intent extras "subjectid", "chapterid" and "classid". They
     * select which stored test is checked, downloaded and loaded.
     */
    String subject_id;
    String chapter_id;
    String classid;

    private ImageView previous_button,reportQuestionBtn,next_button;
    private Button textViewHint;
    private TextView quesNoWithOutOfQuesText,textViewQuetion;
    private ImageView imageView;
    private OnItemClickListener listener;
    private Context mContext;
    private DBAdapter db;
    private QuetionBean quetionBean;
    private String hint;
    private ArrayList<options_beans> optionsBeanses;
    private Menu menu;
    private Button showAnswer_button;
    private TheoryQuestionAdapter theoryQuestionAdapter;
    private ArrayList<TheoryQuestionResult> theoryQuestionResults;
    /**
     * Raised from 0 to 1 the first time prepareQuestion runs, and not changed afterwards in this
     * class.
     */
    private Integer questionCount = 0;
    private RadioButtonAdapter adapter;
    ImageView ImageView;
    private ListView listView;
    /**
     * Points to the same DBAdapter instance as db, set in onCreate, so closing db in onDestroy
     * closes this one too.
     */
    private DBAdapter dbAdapter;
    /**
     * Serial number of the current question as stored in its QuetionBean, refreshed by each
     * prepareQuestion call.
     */
    private String qSno;

    /**
     * Correct option for the current question, looked up in correctOptions by questionNumber; it
     * is null when that map has no entry for the number.
     */
    String correctOptionString = null;
    /**
     * Being static, the chosen options outlive this activity instance and are shared with any
     * other code in the process. Keys are question ids decrypted and parsed as integers, and
     * values are the option's getO() value.
     */
    public static HashMap<Integer, String> hashmapOption = new HashMap<>();
    /**
     * Receives status codes as message.what: 1 loads the stored questions, 4 reports that none
     * exist, and 3 and 5 report a failure. Each dialog finishes the activity when its button is
     * pressed, and any other code is ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                setMCQ();
            } else if (msg.what == 5) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext)
                        .setTitle("Something went wrong")
                        .setMessage("Please try again later...")
                        .addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                builder.show();
            } else if (msg.what == 4) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext)
                        .setTitle("Questions not available")
                        .setMessage("Quetions will be available soon...")
                        .addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                builder.show();
            } else if (msg.what == 3) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext)
                        .setTitle("Something went wrong")
                        .setMessage("Please try again later...")
                        .addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                builder.show();
            }
            // Returning false lets the Handler's own handleMessage run as well after this
            // callback.
            return false;
        }
    });
    /**
     * 1-based number of the question on screen. It is the key into correctOptions, the value added
     * to solvedQuestions, and the number prepareQuestion prints in the counter.
     */
    private int questionNumber = 1;
    /**
     * Numbers of questions that have an option tapped; because this is a set, tapping again on the
     * same question adds nothing.
     */
    private Set<Integer> solvedQuestions = new HashSet<>();

    /**
     * Both maps are keyed by question number, in the same way as questionNumber.
     */
    Map<Integer, String> userOption = new HashMap<>();
    Map<Integer, String> correctOptions = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_wise_mcqquestions);

        // getSupportActionBar() returns null when the theme has no action bar, so this line needs
        // a theme that provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only looks up views, so it can run before mContext and db are set.
        initComponents();
        mContext = this;
        db = new DBAdapter(mContext);
        dbAdapter = db;
        // The database stays open while the activity lives and is closed in onDestroy.
        db.open();

        recyclerViewChapterWise = findViewById(R.id.recyclerViewChapterWise);
        theoryQuestionResults = new ArrayList<>();
        subject_id = getIntent().getStringExtra("subjectid");
        chapter_id = getIntent().getStringExtra("chapterid");
        classid = getIntent().getStringExtra("classid");

        // Data already stored locally is read at once; otherwise the download runs and setMCQ is
        // reached later through handler message 1.
        if (!db.isTestVailable(chapter_id, classid, subject_id)) {
            DownloadMcq downloadMcq = new DownloadMcq(mContext, handler, db);
            downloadMcq.downloadMCQs(chapter_id, subject_id, classid);
        } else {
            setMCQ();
        }

    }

    @Override
    protected void onDestroy() {
        // db is null only if onCreate did not get as far as creating it.
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    private void initComponents() {

        previous_button = findViewById(R.id.previous_button);
        showAnswer_button =  findViewById(R.id.showAnswer_button);
        reportQuestionBtn =  findViewById(R.id.reportQuestionBtn);
        next_button = findViewById(R.id.next_button);
        textViewHint =  findViewById(R.id.textViewHint);
        quesNoWithOutOfQuesText = findViewById(R.id.QuestionNoWithOutOfQuestionText);
        textViewQuetion = findViewById(R.id.textViewQuetion);
        imageView = findViewById(R.id.imgQuetion);
        listView = findViewById(R.id.mcq_choiceslist);

    }


    /**
     * Replaces theoryQuestionResults with the stored rows. Its size is the total shown in the
     * counter and the last position handled by disablePreviousNextButton.
     */
    private void setMCQ() {
        theoryQuestionResults = db.getTheoryQuestionResults(chapter_id, subject_id, classid);
    }

    /**
     * Takes a 1-based position. The first block sets the previous button by whether i is 1, the
     * second sets next by whether i equals the list size, and the second runs last. With 10
     * questions, i=1 gives previous disabled and next enabled, and i=10 gives the reverse. With a
     * single question, i=1 ends with previous enabled and next disabled, because the second block
     * overrides the first.
     */
    private void disablePreviousNextButton(int i) {

        if (i == 1) {
            previous_button.setEnabled(false);
            next_button.setEnabled(true);
            // Context.getDrawable needs API 21 (LOLLIPOP), so older devices use the ContextCompat
            // lookup with setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(mContext.getDrawable(R.drawable.img_navigate_disable));
            } else {
                previous_button.setBackgroundDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.img_navigate_disable));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(mContext.getDrawable(R.drawable.button_background));
            } else {
                next_button.setBackgroundDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.button_background));
            }
        } else {
            previous_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(mContext.getDrawable(R.drawable.button_background));
            } else {
                previous_button.setBackgroundDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.button_background));
            }
        }

        if (i == theoryQuestionResults.size()) {
            next_button.setEnabled(false);
            previous_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(mContext.getDrawable(R.drawable.button_background));
            } else {
                previous_button.setBackgroundDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.button_background));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(mContext.getDrawable(R.drawable.img_navigate_disable));
            } else {
                next_button.setBackgroundDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.img_navigate_disable));
            }
        } else {
            next_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(mContext.getDrawable(R.drawable.button_background));
            } else {
                next_button.setBackgroundDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.button_background));
            }
        }
    }

    /**
     * Fills the screen for one question of testId, using questionNumber for the displayed number.
     * Everything runs inside one try. If any step throws, for example on a null field in the bean,
     * the exception is printed and the remaining view updates and the click listener setup are
     * skipped.
     */
    public void prepareQuestion(final String testId, final MCQQuestion mcqQuestion) {

        if (questionCount == 0) {
            questionCount++;
        }

        quetionBean = new QuetionBean();
        try {
            final String questionId = mcqQuestion.getQuestionId();
            quetionBean = dbAdapter.getMCQ(testId, questionId); //Question Image Text hint
            qSno = quetionBean.getsQn();

            hint = quetionBean.getHint();
            // A hint of one space or empty text counts as no hint, and the button is hidden.
            if (hint.equals(" ") || hint.equals("")) {
                textViewHint.setVisibility(View.GONE);
            } else {
                textViewHint.setText("Hint >>");
                textViewHint.setVisibility(View.VISIBLE);
            }

            // Shows position out of total: questionNumber 3 with 20 stored rows gives "3/20".
            quesNoWithOutOfQuesText.setText(questionNumber+ "/"+ theoryQuestionResults.size());

            // Types "0", "3" and an empty type are text questions that may carry a separate
            // encoded image. Any other type stores the question itself as an encoded image, so the
            // text view shows only the number.
            if (quetionBean.getqType().equals("0") || quetionBean.getqType().equals("") || quetionBean.getqType().equals("3")){
                String question1 = quetionBean.getQuestion();
                imageView.setVisibility(View.GONE);
                textViewQuetion.setVisibility(View.VISIBLE);
                textViewQuetion.setText(questionNumber + ". " + question1);
                if (!quetionBean.getQueImage().equals("")) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(AddCourse.StringToBitMap(quetionBean.getQueImage()));
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                textViewQuetion.setVisibility(View.VISIBLE);
                textViewQuetion.setText("" + questionNumber);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(AddCourse.StringToBitMap(quetionBean.getQuestion()));
            }
            
            correctOptionString = correctOptions.get(questionNumber);
            // The options list is kept in a field because the click listener below reads and
            // updates it.
            optionsBeanses = dbAdapter.getMCQOptions(testId, questionId);


            setAdapter(listView, "test");

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // The selection is stored under the question id, decrypted with the given
                        // key and parsed as an int. If decrypting or parsing throws, nothing is
                        // stored, but the selection flags below still update.
                        hashmapOption.put(Integer.parseInt(EncryptDecrypt.Decrypt(mcqQuestion.getQuestionId(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ")), optionsBeanses.get(position).getO());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the tapped row gets selected 1 and every other row gets 0, so at most
                    // one option is marked; the adapter is then told to redraw.
                    for (int i = 0; i < optionsBeanses.size(); i++) {
                        if (i == position) {
                            solvedQuestions.add(questionNumber);
                            optionsBeanses.get(i).setSelected(1);
                        } else {
                            optionsBeanses.get(i).setSelected(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter(ListView listView, String test) {
    }
}
