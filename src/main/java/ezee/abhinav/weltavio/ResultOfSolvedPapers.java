/*
 * Lists every solved paper of an exam group for one user, with its percentage score and pass or
 * fail status. onCreate reads the exam group and mobile number from the Intent, fetches five
 * string lists from DBAdapter and parses the three count lists to integers. It then derives an
 * integer percentage per paper. Only after that does it call AddData, which reads ids, percentages
 * and results by shared index to build one row per paper. The action bar's up item leads to the
 * same default back handling as the back button.
 */
package ezee.abhinav.weltavio;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

public class ResultOfSolvedPapers extends AppCompatActivity {

    DBAdapter dbAdapter;
    TableLayout tableLayout;
    String ActiveExam,ActiveExamGroup;
    private String userMobileNo;
    /**
     * Stays null until onCreate replaces it with the database result. AddData loops over this
     * list, so its size sets the number of table rows.
     */
    ArrayList<String> IdsTotalSolvedPapers=null;
    ArrayList<String> ScoreOfCorrectAnswers=null;
    ArrayList<String> ScoreOfInorrectAnswers=null;
    ArrayList<String> ScoreOfNotAnswered=null;
    ArrayList<String> result=null;
    ArrayList<Integer> ScoreOfCorrectAnswersInt=null;
    ArrayList<Integer> ScoreOfInorrectAnswersInt=null;
    ArrayList<Integer> ScoreOfNotAnsweredInt=null;
    ArrayList<Integer> percentInt=null;
    ArrayList<String> persentString=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_of_solved_papers);
        dbAdapter=new DBAdapter(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tableLayout=findViewById(R.id.tableLayout);
        ActiveExamGroup=getIntent().getStringExtra("ActiveExamGroup");
        ActiveExam=getIntent().getStringExtra("ActiveExam");
        userMobileNo=getIntent().getStringExtra("userMobileNo");

        IdsTotalSolvedPapers=new ArrayList<>();
        ScoreOfCorrectAnswers=new ArrayList<>();
        ScoreOfInorrectAnswers=new ArrayList<>();
        ScoreOfNotAnswered=new ArrayList<>();
        result=new ArrayList<>();

        // All five lists are matched by position, so index i must refer to the same paper in each.
        IdsTotalSolvedPapers=dbAdapter.getIdsTotalSolvedPapers(ActiveExamGroup,userMobileNo);
        ScoreOfCorrectAnswers=dbAdapter.getCorrectAnswers(ActiveExamGroup,userMobileNo);
        ScoreOfInorrectAnswers=dbAdapter.getIncorrectAnswerers(ActiveExamGroup,userMobileNo);
        ScoreOfNotAnswered=dbAdapter.getNotAnswered(ActiveExamGroup,userMobileNo);
        result=dbAdapter.getResult(ActiveExamGroup,userMobileNo);

        ScoreOfCorrectAnswersInt=new ArrayList<>();
        // Counts arrive as strings and are parsed in their original order, so index i in each
        // integer list still refers to the same paper.
        for(int i=0;i<ScoreOfCorrectAnswers.size();i++)
        {
            ScoreOfCorrectAnswersInt.add(Integer.parseInt(ScoreOfCorrectAnswers.get(i)));
        }

        ScoreOfInorrectAnswersInt=new ArrayList<>();
        for(int i=0;i<ScoreOfInorrectAnswers.size();i++)
        {
            ScoreOfInorrectAnswersInt.add(Integer.parseInt(ScoreOfInorrectAnswers.get(i)));
        }

        ScoreOfNotAnsweredInt=new ArrayList<>();
        for(int i=0;i<ScoreOfNotAnswered.size();i++)
        {
            ScoreOfNotAnsweredInt.add(Integer.parseInt(ScoreOfNotAnswered.get(i)));
        }

        percentInt=new ArrayList<>();
        // The loop is bounded by the not-answered list, so the correct and incorrect integer lists
        // need at least as many entries for get(i) to succeed.
        for(int i=0;i<ScoreOfNotAnswered.size();i++)
        {
            int sum;
            try {
                // Integer arithmetic truncates: 7 correct, 2 incorrect and 3 not answered give 700
                // / 12 = 58, not 58.3. When all three counts are zero the division throws
                // ArithmeticException, which is caught and printed, and no percentage is added for
                // that paper.
                sum=(ScoreOfCorrectAnswersInt.get(i)*100/(ScoreOfCorrectAnswersInt.get(i)+ScoreOfInorrectAnswersInt.get(i)+ScoreOfNotAnsweredInt.get(i)));
                percentInt.add(sum);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Percentages become strings here so AddData can append the percent sign directly.
        persentString=new ArrayList<>();
        for(int i=0;i<percentInt.size();i++)
        {
            persentString.add(String.valueOf(percentInt.get(i)));
        }
        // Must run last, because it reads persentString and result, which are built above.
        AddData();
    }
    public void AddData()
    {
        // Heading clears the table and writes the header row first, so calling AddData again
        // replaces the table instead of appending to it.
        tableLayout.setLeft(20);
        Heading();
        // one dp in pixels
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for(int i=0; i<(IdsTotalSolvedPapers.size()); i++){
            TableRow tableRow = new TableRow(getApplicationContext());

            tableRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
            TextView t1v1 = new TextView(this);
            TextView t1v2 = new TextView(this);
            TextView t1v3 = new TextView(this);
            t1v1.setTextSize(16);
            t1v2.setTextSize(16);
            t1v3.setTextSize(16);
            // If a list has no entry at i, the exception stops at that call, so that cell and any
            // later cells in the row get no text; the row is still added.
            try {
                t1v1.setText("\n     "+IdsTotalSolvedPapers.get(i));
                t1v2.setText("\n  "+persentString.get(i)+"%");
                t1v3.setText("\n   "+result.get(i));
            }catch (Exception e){
                e.printStackTrace();
            }

            // Gives 15 dp of left padding to match the header's percentage cell, so the column
            // lines up. For example, at density 3 width is 3 and the padding is 45 px.
            t1v2.setPadding(15*width, 0, 0, 0);
            t1v1.setTextColor(ColorStateList.valueOf(Color.BLACK));
            t1v2.setTextColor(ColorStateList.valueOf(Color.BLACK));

            // Only the exact string "Fail" turns the status red; any other value, including a
            // different case, is shown in green.
            if(result.get(i).equals("Fail")){
                t1v3.setTextColor(ColorStateList.valueOf(Color.RED));
            }
            else{
                t1v3.setTextColor(ColorStateList.valueOf(Color.GREEN));
            }
            t1v1.setGravity(Gravity.CENTER);
            t1v2.setGravity(Gravity.CENTER);
            t1v3.setGravity(Gravity.CENTER);
            tableRow.setGravity(Gravity.CENTER);
            tableLayout.setGravity(Gravity.CENTER);

            tableRow.addView(t1v1);
            tableRow.addView(t1v2);
            tableRow.addView(t1v3);
            tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        }
    }
    private void Heading(){
        tableLayout.removeAllViews();
        // one dp in pixels
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TableRow tableRow = new TableRow(getApplicationContext());
        TextView t1 = new TextView(this);
        TextView t2 = new TextView(this);
        TextView t3 = new TextView(this);
        t1.setTextSize(19);
        t2.setTextSize(19);
        t3.setTextSize(19);
        t1.setText("    Subject");
        t2.setText("  Percentage    ");
        t3.setText("  Status     ");
        // Logs the header's percentage text under the tag "th1".
        Log.i("th1", t2.getText().toString());
        t2.setPadding(15*width, 0, 0, 0);

        t1.setTextColor(ColorStateList.valueOf(Color.BLACK));
        t2.setTextColor(ColorStateList.valueOf(Color.BLACK));
        t3.setTextColor(ColorStateList.valueOf(Color.BLACK));

        t1.setBackgroundColor(Color.parseColor("#EEEEEE"));
        t2.setBackgroundColor(Color.parseColor("#EEEEEE"));
        t3.setBackgroundColor(Color.parseColor("#EEEEEE"));
        t1.setGravity(Gravity.CENTER);
        t2.setGravity(Gravity.CENTER);
        t3.setGravity(Gravity.CENTER);
        tableRow.setGravity(Gravity.CENTER);
        tableLayout.setGravity(Gravity.CENTER);

        tableRow.addView(t1);
        tableRow.addView(t2);
        tableRow.addView(t3);
        tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cleardata, menu);
        // Returning true makes the inflated cleardata menu show. onOptionsItemSelected handles
        // only the home item itself and passes every other item to the superclass.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow enabled in onCreate arrives as android.R.id.home. Routing it to
        // onBackPressed makes it act like back, and returning true marks the event as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        // Only delegates to the default back behaviour, which finishes this activity.
        super.onBackPressed();
    }
}
