/*
 * Shows one stored test attempt at a time as a list of per-question results, read from the local
 * database through a cursor and stepped through with the Next and Previous buttons. onCreate opens
 * the database, queries the score rows for the test id and exam name, places the cursor on the
 * last row and calls getResult. getResult splits the stored detail strings into DetailResult
 * entries and binds them to the list. getQuestions starts a LoadXml task with this activity as its
 * callback, and setData records each loaded question number so that a tapped row can be matched to
 * its Item. Tapping a row resolves the question number and chosen answer, then opens
 * ShowAnswerDialog with the matching Item.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.customadapter.ResultAdapter;
import ezee.app.model.DetailResult;
import ezee.app.model.ExamInfo;
import ezee.app.model.Item;
import ezee.app.transferdata.listitem;
import ezee.app.transferdata.transferdata;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DetailResultActivity extends AppCompatActivity implements View.OnClickListener, transferdata, AdapterView.OnItemClickListener {


    TextView dateText, testCount;

    /**
     * QuestionNo is set by getQuestionAndOption and read right after it in onItemClick;
     * activeTestId comes from the intent and defaults to 0.
     */
    int QuestionNo, activeTestId;


    private String mobNoValue, SOURCE, SchoolCode;

    /**
     * Cursor over the score rows for this test; its position is the attempt being shown, and
     * getResult and both button handlers share it, so it stays open until onDestroy.
     */
    Cursor cursor;

    ArrayList<DetailResult> arraylist = new ArrayList<DetailResult>();
    /**
     * Question numbers in the order setData received the Items, so an index found here is also
     * that question's index in listItem.
     */
    ArrayList<String> questionPosition = new ArrayList<String>();

    DBAdapter adapter;

    String date, incorrectAnswer, correctAnswer, notAnsweredQuestion,

            correctAnswer_Count, incorrectAnswer_Count, notAnsweredQuestion_Count,

            strt_time, end_time, paper_id, filecode, examName, test, imei, exam_id,exam_group,

            center_id, scoreId, userMobileNo, teacherMobileNo, server_status,
            Answer,
            USER_NO;


    public static final String SER_KEY = "com.easyinfogeek.objectPass.ser";
    public static final String PAR_KEY = "com.easyinfogeek.objectPass.par";


    ListView answers;
    Button previousNext, nextButton;
    TextView prepare;
    List<Item> listItem;
    listitem listForDetailsResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_result);


        Intent intent = getIntent();
        examName = intent.getStringExtra("examClass"); // this is the name of exam which is saved in local database

        /* when user is done & testScore is displayed this will store the mobile no. whose results are needed to be displayed */
        USER_NO = intent.getStringExtra("USER_NO");


        linearlayoutParent = findViewById(R.id.linearlayoutParent);
        prepare = findViewById(R.id.preparing);
        answers = findViewById(R.id.answerList);

        previousNext = findViewById(R.id.previousNextButton);
        nextButton = findViewById(R.id.nextButton);


        dateText = findViewById(R.id.date_text);

        testCount = findViewById(R.id.test_count);


        activeTestId = getIntent().getIntExtra("activeTestId", 0);
        test = getIntent().getStringExtra("test");

        filecode = getIntent().getStringExtra("filecode");
        mobNoValue = getIntent().getStringExtra("UserMobile");
        SOURCE = getIntent().getStringExtra("SOURCE");
        SchoolCode = getIntent().getStringExtra("SchoolCode");


        // Both buttons start hidden; their enabled state is still kept in step with the cursor
        // below.
        previousNext.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);


        previousNext.setOnClickListener(this);
        nextButton.setOnClickListener(this);


        try {


            adapter = new DBAdapter(getApplicationContext());


            adapter.open();


            /* this is the registered user no who will take the exam */
            USER_NO = adapter.getRegistredUserNo();


            // The registered user number read just above replaces the USER_NO intent extra, so the
            // query uses the locally registered user.
            cursor = adapter.getDetailsScore(activeTestId, examName, USER_NO);
            cursor.getCount();

            // For test id 17 the teacher number is a fixed value instead of a database lookup.
            if (activeTestId == 17) {
                teacherMobileNo = "9292929292";
            } else {
                teacherMobileNo = adapter.getTeacherMobileNo(activeTestId);
            }


            // Starting on the last row means the last row in the query's order is shown first.
            // Next is disabled at once. Previous is also disabled when there is only one row,
            // because that row is then both last and first.
            cursor.moveToLast();
            if (cursor.isLast()) {
                nextButton.setEnabled(false);
                nextButton.setTextColor(Color.GRAY);
            }


            if (cursor.isFirst()) {
                previousNext.setEnabled(false);
                previousNext.setTextColor(Color.GRAY);
            }


            getResult();


        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        answers.setOnItemClickListener(this);


        getQuestions(examName);
    }

    /**
     * Rebuilds the list for the cursor's current row. Correct entries come first, then incorrect,
     * then not answered, so list positions follow that grouping rather than question order. When
     * the cursor has no rows, the fields keep their earlier values.
     */
    private void getResult() throws NumberFormatException, Exception {


        int position = cursor.getPosition();


        if (cursor.getCount() > 0) {


            userMobileNo = cursor.getString(cursor.getColumnIndex("user_mobile_no"));
            scoreId = cursor.getString(cursor.getColumnIndex("score_id"));

            correctAnswer = cursor.getString(cursor.getColumnIndex("correct_answer_details"));
            incorrectAnswer = cursor.getString(cursor.getColumnIndex("incorrect_answers_details"));
            notAnsweredQuestion = cursor.getString(cursor.getColumnIndex("not_answered_questions_details"));

            date = cursor.getString(cursor.getColumnIndex("test_date"));


            correctAnswer_Count = cursor.getString(cursor.getColumnIndex("correct_answers"));
            incorrectAnswer_Count = cursor.getString(cursor.getColumnIndex("incorrect_answers"));
            notAnsweredQuestion_Count = cursor.getString(cursor.getColumnIndex("not_answered_questions"));


            server_status = cursor.getString(cursor.getColumnIndex("server_status"));


        }


        // create one list containing these above attributes



        arraylist.clear();


        // Correct answers are stored as entries joined by '#', each a question number and the
        // chosen answer joined by '*'. For example "3*B#7*A" yields question 3 answered B and
        // question 7 answered A. Pattern.quote is needed because split takes a regex, and a bare
        // '*' would be a quantifier.
        if (!correctAnswer.equals("")) {
            String[] tokens = correctAnswer.split(Pattern.quote("#"));

            for (int i = 0; i < tokens.length; i++) {
                String[] data = tokens[i].split(Pattern.quote("*"));

                DetailResult obj = new DetailResult();
                // throws if the question number is not numeric
                Integer.parseInt(data[0]);
                obj.setQuestion(data[0]);
                obj.setAnswer(data[1]);
                obj.setStatus("Correct");
                arraylist.add(obj);
            }


        }


        // Incorrect answers use the same "number*answer" entries joined by '#'.
        if (!incorrectAnswer.equals("")) {
            String[] tokens = incorrectAnswer.split(Pattern.quote("#"));

            for (int i = 0; i < tokens.length; i++) {
                String[] data = tokens[i].split(Pattern.quote("*"));
                DetailResult obj = new DetailResult();
                Integer.parseInt(data[0]);
                obj.setQuestion(data[0]);
                obj.setAnswer(data[1]);
                obj.setStatus("Incorrect");
                arraylist.add(obj);
            }

        }


        // Not-answered questions are bare numbers joined by '#', so "4#9" gives questions 4 and 9.
        // '#' has no regex meaning, so it is split without quoting. The raw token must be a plain
        // integer, since it is parsed before it is trimmed.
        if (!notAnsweredQuestion.equals("")) {
            String[] tokens = notAnsweredQuestion.split("#");

            for (int i = 0; i < tokens.length; i++) {
                DetailResult obj = new DetailResult();
                Integer.parseInt(tokens[i]);
                obj.setQuestion(tokens[i].trim());
                obj.setAnswer("Not Answered");
                obj.setStatus("Not Answered");
                arraylist.add(obj);
            }


        }

        // The counter shows the cursor position plus one, so with three rows the first attempt
        // shown (the last row) reads 3.
        setText(position, date);


        // A new adapter replaces the previous one on every call, so each move of the cursor
        // redraws the whole list.
        ResultAdapter ad = new ResultAdapter(getApplicationContext(), 1, arraylist);

        answers.setAdapter(ad);
    }


    /**
     * Closes the cursor before the database that produced it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cursor != null) {
            cursor.close();
        }
        adapter.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * Moves the cursor one row, reloads the list through getResult, then recomputes both buttons'
     * enabled state and colour from the new position; exceptions from getResult are only logged.
     */
    @Override
    public void onClick(View v) {


        int id = v.getId();

        switch (id) {
            case R.id.nextButton:
                if (!cursor.isLast()) {
                    cursor.moveToNext();
                    try {
                        getResult();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // After a Next move the cursor has left the first row, so Previous is enabled
                // again.
                if (!cursor.isFirst()) {
                    previousNext.setEnabled(true);
                    previousNext.setTextColor(Color.WHITE);
                } else {
                    previousNext.setEnabled(false);
                    previousNext.setTextColor(Color.GRAY);
                }

                if (cursor.isLast()) {
                    nextButton.setEnabled(false);
                    nextButton.setTextColor(Color.GRAY);
                }


                break;

            case R.id.previousNextButton:
                if (!cursor.isFirst()) {
                    cursor.moveToPrevious();
                    try {
                        getResult();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // After a Previous move, Next is enabled unless the cursor still sits on the last
                // row.
                if (!cursor.isLast()) {
                    nextButton.setEnabled(true);
                    nextButton.setTextColor(Color.WHITE);


                } else {
                    nextButton.setEnabled(false);
                    nextButton.setTextColor(Color.GRAY);
                }


                if (cursor.isFirst()) {
                    previousNext.setEnabled(false);
                    previousNext.setTextColor(Color.GRAY);

                }


                break;

            default:
                break;

        }

    }


    private void setText(int position, String date) {

        dateText.setText(date);
        testCount.setText((position + 1) + "");

    }


    /**
     * Checks network types 0 and 1, which are ConnectivityManager's mobile and Wi-Fi constants.
     */
    public boolean checkConnectivity() {


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        // ARE WE CONNECTED TO THE NET
        if (connectivityManager.getNetworkInfo(0).isConnected() || connectivityManager.getNetworkInfo(1).isConnected()) {


            return true;

        } else {
            return false;
        }


    }

    /**
     * Passed to LoadXml in getQuestions; messages with BAD_FILE or GOOD_FILE are accepted but
     * cause no action here.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case BAD_FILE:


                    break;

                case GOOD_FILE:


                    break;

                default:
                    break;

            }
        }
    };
    LinearLayout linearlayoutParent;


    public static final int BAD_FILE = 1;
    public static final int GOOD_FILE = 2;


    /**
     * Starts LoadXml for the given exam name with the "Custom" and "practice" arguments; an error
     * while starting it is only logged.
     */
    private void getQuestions(String examName) {

        try {
            LoadXml loadXmlTask = new LoadXml(
                    this.getApplicationContext(), handler, this, "Custom",
                    "practice");
            loadXmlTask.execute(examName);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setExamInfo(ExamInfo eInfo) {


    }

    /**
     * Receives the loaded questions, hides the preparing text, shows the result layout, and
     * appends each question number in the same order as data.
     */
    @Override
    public void setData(List<Item> data) {

        listItem = data;

        Log.i("LIST ITEM SIZE", "_" + listItem.size());
        prepare.setVisibility(View.GONE);
        linearlayoutParent.setVisibility(View.VISIBLE);


        // here store each question number in questionPosition

        for (Item n : data) {
            questionPosition.add(n.getQuestionNo());
        }


    }


    /**
     * getQuestionAndOption must run first because it sets QuestionNo and Answer from the tapped
     * row; the question number is then looked up in questionPosition to pick the matching Item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        getQuestionAndOption(position);

        Item item = new Item();

        try {

            // indexOf compares strings, so a match needs the loaded number to be written exactly
            // as the int prints, such as "5" rather than "05". A miss returns -1, get then throws,
            // and the empty Item is kept.
            int index = questionPosition.indexOf(QuestionNo + "");
            item = listItem.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // if the question is not found, an empty item is passed


        new ShowAnswerDialog(this, this, item, QuestionNo, Answer, test, filecode,mobNoValue,SOURCE,SchoolCode).showAnswer();


    }


    /**
     * Reads the tapped DetailResult into QuestionNo and Answer. If anything fails, such as a
     * non-numeric question, the values from the previous tap remain.
     */
    private void getQuestionAndOption(int position) {

        try {

            DetailResult result = arraylist.get(position);
            String status = result.getStatus();
            QuestionNo = Integer.parseInt(result.getQuestion());
            String index = String.valueOf(QuestionNo);   // to know the location of that question from all the questions detail in xml so that
            // its detail can be found out.


            int QuestionPosition = questionPosition.indexOf(index);
            Answer = result.getAnswer(); // Answers selected by the user


        } catch (Exception e) {

        }


    }
}
