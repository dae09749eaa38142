/*
 * Shows one downloaded test result as three charts and lets the user open the answers behind each
 * pie slice. onCreate reads the Result passed in the intent and opens the database. It then builds
 * a question-versus-time line chart from the result's encoded TIME string, a pie chart of correct,
 * incorrect and unanswered shares, and a bar chart of the student's average marks for each test id
 * read from the database. Tapping a pie slice reaches onValueSelected, whose x index picks one of
 * three dialogs that parse the result's detail strings into RecyclerView rows. The database opened
 * in onCreate is closed in onDestroy.
 */
package ezee.abhinav.weltavio;

import android.app.Dialog;
import android.graphics.Color;
import android.media.Image;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.customadapter.ResultRecyclerVIewAdapter;
import ezee.app.model.DetailResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ActivitySetGraphResult extends AppCompatActivity implements OnChartValueSelectedListener {

    Image graph1, graph2, graph3;
    DBAdapter dbAdapter;

    BarChart barChartOne;
    LineChart barChartTwo;
    PieChart pieChart;
    /**
     * Replaced in onCreate by the intent extra; every chart and dialog reads this one Result.
     */
    Result downloadedScore = new Result();
    TextView txtGraphDetails, txtGraphDetails2, txtGraphDetails3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_graph_result);
        txtGraphDetails = findViewById(R.id.txtGraphDetails);
        txtGraphDetails2 = findViewById(R.id.txtGraphDetails2);
        txtGraphDetails3 = findViewById(R.id.txtGraphDetails3);

        // The adapter must be open before setGraph2 queries it, and it stays open until onDestroy.
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The activity needs a Result under the key downloadReport; without it this is null and
        // the next line throws.
        downloadedScore = (Result) getIntent().getSerializableExtra("downloadReport");
        setGraph3(getTimeQuetionwise(downloadedScore.getTIME()));
        setGraph();
        setGraph2();
    }

    private void setGraph2() {
        txtGraphDetails2.setText("All Test Report of " + downloadedScore.getFIRSTNAME() + " " + downloadedScore.getLASTNAME());
        barChartOne = findViewById(R.id.testwiserecord);
        // One bar per test id in the database, and the same list serves as the x-axis labels, so
        // bar x matches label position.
        ArrayList<String> testIds = dbAdapter.getTestIds();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();

        for(int x = 0; x < testIds.size(); x++) {
            float avrMarks = dbAdapter.getavrMarksOfStudent(testIds.get(x), downloadedScore.getUSERMOBILE());
            // average marks as a percentage of the question count of this result
            float yVals = (100 * avrMarks)/(Integer.parseInt(downloadedScore.getCORRECT_ANSWERS())+Integer.parseInt(downloadedScore.getINCORRECT_ANSWERS())+Integer.parseInt(downloadedScore.getNOT_ANSWERED_QUESTIONS()));
            // With 10 questions in this result (7 correct, 2 incorrect, 1 unanswered), an average
            // of 6 marks is plotted as 60.
            entries.add(new BarEntry(yVals, x));
        }
        BarDataSet barDataSet = new BarDataSet(entries, " Student Marks");
        BarData barData = new BarData(testIds, barDataSet);
        barChartOne.setData(barData);
        barChartOne.setDescription(downloadedScore.getFIRSTNAME() + " " + downloadedScore.getLASTNAME() + " " + "Score ");
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
    }

    private void setGraph3(Map<String, String> quetionAndTime) {
        txtGraphDetails3.setText("Question No. Vs Time taken ");
        barChartTwo = findViewById(R.id.qautionvstimegraph);
        ArrayList labels = new ArrayList();
        ArrayList graphData = new ArrayList();

        // HashMap iteration order is not question order, so points appear in whatever order the
        // map yields keys; the shared index x ties each point to its label.
        for (Map.Entry<String, String> entry : quetionAndTime.entrySet()) {
            labels.add(entry.getKey());
        }

        for (int x = 0; x < labels.size(); x++) {
            // Float.valueOf throws on a non-numeric time, and negative times are drawn as zero.
            float yVals = Float.valueOf(quetionAndTime.get(labels.get(x)));
            if (yVals < 0) yVals = 0;
            graphData.add(new BarEntry(yVals, x));
        }
        LineDataSet lineDataSet = new LineDataSet(graphData, " Student Time Taken");
        LineData lineData = new LineData(labels, lineDataSet);
        barChartTwo.setData(lineData);
        lineDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
    }

    private void setGraph() {
        txtGraphDetails.setText("Pie Chart of  " + downloadedScore.getFIRSTNAME() + " " + downloadedScore.getLASTNAME() + " for test id " + downloadedScore.getFILE_CODE());
        // Total question count; it must be above zero or the integer divisions below throw
        // ArithmeticException.
        int marks = Integer.parseInt(downloadedScore.getCORRECT_ANSWERS()) + Integer.parseInt(downloadedScore.getINCORRECT_ANSWERS()) + Integer.parseInt(downloadedScore.getNOT_ANSWERED_QUESTIONS());
        // Integer division truncates each share: 7, 2 and 1 of 10 give 70, 20 and 10, while 1, 1
        // and 1 of 3 give 33 each, summing to 99.
        int correctAns = (Integer.parseInt(downloadedScore.getCORRECT_ANSWERS()) * 100) / marks;
        int wrongAns = (Integer.parseInt(downloadedScore.getINCORRECT_ANSWERS()) * 100) / marks;
        int unAns = (Integer.parseInt(downloadedScore.getNOT_ANSWERED_QUESTIONS()) * 100) / marks;
        ArrayList entries = new ArrayList();
        // The x indexes 0, 1 and 2 line up with the three labels below and are what
        // onValueSelected tests to choose a dialog.
        entries.add(new Entry(correctAns, 0));
        entries.add(new Entry(wrongAns, 1));
        entries.add(new Entry(unAns, 2));
        int[] MY_COLORS = {
                Color.rgb(0, 255, 0), Color.rgb(255, 0, 0), Color.rgb(255, 192, 0)
        };
        ArrayList colors = new ArrayList();
        for (int c : MY_COLORS) colors.add(c);
        PieDataSet set1 = new PieDataSet(entries, "");
        pieChart = findViewById(R.id.piechart);
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Correct Answers");
        labels.add("Incorrect Answers");
        labels.add("Not Answered");
        PieData data = new PieData(labels, set1);
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);
        set1.setColors(ColorTemplate.JOYFUL_COLORS);
        pieChart.setDrawHoleEnabled(false);
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.DKGRAY);
        pieChart.setOnChartValueSelectedListener(this);
    }

    /**
     * Splits on # into pieces and each piece on * into question and time, so "1*30#2*45" gives
     * {1=30, 2=45}; pieces without exactly two parts are skipped, and a repeated question keeps
     * its last time.
     */
    public HashMap<String, String> getTimeQuetionwise(String quetionAndTime) {
        ArrayList<String> answer = new ArrayList<>();
        HashMap<String, String> QuetionAndTimeMap = new HashMap<>();
        String array[] = quetionAndTime.split(Pattern.quote("#"));
        for (int x = 0; x < array.length; x++) {
            // Quoting is needed because a bare * is not a valid regex and split would throw
            // PatternSyntaxException.
            String spl[] = array[x].split(Pattern.quote("*"));
            if (spl.length == 2) {
                QuetionAndTimeMap.put(spl[0], spl[1]);
            }
        }
        return QuetionAndTimeMap;
    }

    /**
     * Lists correctly answered questions from CORRECT_ANSWER_DETAILS, encoded as question*answer
     * pairs joined by #, so "3*B#5*A" gives two rows.
     */
    public void CurrectAnswerDialog() {
        ArrayList<DetailResult> details = new ArrayList<>();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_show_correct_answer);
        dialog.show();
        final TextView txtQuetion = dialog.findViewById(R.id.txtQuetion);
        final RecyclerView answerList = dialog.findViewById(R.id.answerList);
        final Button previousNextButton = dialog.findViewById(R.id.previousNextButton);
        txtQuetion.setText("CURRECT ANSWER");
        // An empty detail string leaves the list without an adapter, so the dialog shows only its
        // title and close button.
        if(downloadedScore.getCORRECT_ANSWER_DETAILS().equals("")){

        }
        else {
            final String array[] = downloadedScore.getCORRECT_ANSWER_DETAILS().split(Pattern.quote("#"));

            for (int x = 0; x < array.length; x++) {
                String[] spl = array[x].split(Pattern.quote("*"));
                DetailResult d = new DetailResult();
                // Each piece must start with an integer and contain a *, otherwise parseInt or
                // spl[1] throws.
                int qNo = Integer.parseInt(spl[0]);
                d.setQuestion(spl[0] + "");
                d.setAnswer(spl[1]);
                d.setStatus("Correct");
                details.add(d);
            }

            answerList.setLayoutManager(new LinearLayoutManager(this));
            answerList.setAdapter(new ResultRecyclerVIewAdapter(details, getApplicationContext()));
        }
        // The dialog's only button closes it.
        previousNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as CurrectAnswerDialog, reading INCORRECT_ANSWERS_DETAILS in the same
     * question*answer#... format and tagging rows Incorrect.
     */
    public void InCurrectAnswerDialog() {
        ArrayList<DetailResult> details = new ArrayList<>();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_show_correct_answer);
        dialog.show();
        final TextView txtQuetion = dialog.findViewById(R.id.txtQuetion);
        final RecyclerView answerList = dialog.findViewById(R.id.answerList);
        final Button previousNextButton = dialog.findViewById(R.id.previousNextButton);
        txtQuetion.setText("INCURRECT ANSWER");
       if(downloadedScore.getINCORRECT_ANSWERS_DETAILS().equals("")){
       }else {
           final String array[] = downloadedScore.getINCORRECT_ANSWERS_DETAILS().split(Pattern.quote("#"));
           for (String anArray : array) {
               String[] spl = anArray.split(Pattern.quote("*"));
               DetailResult d = new DetailResult();
               int qNo = Integer.parseInt(spl[0]);
               d.setQuestion(spl[0] + "");
               d.setAnswer(spl[1]);
               d.setStatus("Incorrect");
               details.add(d);
           }

           answerList.setLayoutManager(new LinearLayoutManager(this));
           answerList.setAdapter(new ResultRecyclerVIewAdapter(details, getApplicationContext()));
       }
        previousNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads NOT_ANSWERED_QUESTIONS_DETAILS as bare question numbers joined by #, with no answer
     * part, so each row shows ! as its answer.
     */
    public void NotAnswerDialog() {
        ArrayList<DetailResult> details = new ArrayList<>();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_show_correct_answer);
        dialog.show();
        final TextView txtQuetion = dialog.findViewById(R.id.txtQuetion);
        final RecyclerView answerList = dialog.findViewById(R.id.answerList);
        final Button previousNextButton = dialog.findViewById(R.id.previousNextButton);
        txtQuetion.setText("NOT ANSWERED QUETION");
        if(downloadedScore.getNOT_ANSWERED_QUESTIONS_DETAILS().equals("")){
        }else {
            final String array[] = downloadedScore.getNOT_ANSWERED_QUESTIONS_DETAILS().split("#");

            for (int x = 0; x < array.length; x++) {
                DetailResult d = new DetailResult();
                // Each piece must parse as an integer, so surrounding spaces are rejected here
                // before the trimmed text is stored.
                int qNo = Integer.parseInt(array[x]);
                d.setQuestion(array[x].trim());
                d.setAnswer("!");
                d.setStatus("Not Answered");
                details.add(d);
            }

            answerList.setLayoutManager(new LinearLayoutManager(this));
            answerList.setAdapter(new ResultRecyclerVIewAdapter(details, getApplicationContext()));
        }
        previousNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onValueSelected(Entry entry, int i, Highlight highlight) {
        // Slice x indexes follow the order entries were added in setGraph: 0 correct, 1 incorrect,
        // 2 not answered.
        if (entry.getXIndex() == 0) {
            CurrectAnswerDialog();
        }
        if (entry.getXIndex() == 1) {
            InCurrectAnswerDialog();
        }
        if (entry.getXIndex() == 2) {
            NotAnswerDialog();
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    protected void onDestroy() {
        // Closes the adapter opened in onCreate.
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
