/*
 * Charts how students answered a chosen test, using counts read through DBAdapter, and lets the
 * user drill down from a bar to the students who picked that option. The two AutoCompleteTextViews
 * hold the selected test and question, and every query reads their current text, so editing them
 * changes what the next draw shows. showFirstGraph draws a per-option chart for one question when
 * both fields are filled, and otherwise a grouped chart over all questions of the test. It then
 * calls setGraph, which adds a correct/incorrect/not-answered pie for the single-question case.
 * Tapping a bar opens a dialog of matching students, and from the single-question dialog the
 * mobile numbers of ticked students can be passed on to ActivityUserCreattedTestList.
 */
package ezee.abhinav.weltavio;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.UserMessage;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.StudentGraphAdapter;

import java.util.ArrayList;

/**
 * Serves as the click listener for the single-question bar chart (onValueSelected) and as the
 * OnItemClickListener handed to StudentGraphAdapter, whose three callbacks are left empty here.
 */
public class ActivitySplittedStudentGraph extends AppCompatActivity implements OnChartValueSelectedListener, OnItemClickListener {
    /**
     * Opened once in onCreate and used by every count and list query in the activity.
     */
    DBAdapter dbAdapter;
    AutoCompleteTextView editQuestionNumber, editFileCode;


    /**
     * Test codes from getTestList; they back the file-code dropdown and supply its initial text.
     */
    private ArrayList<String> fileArrayList;
    LinearLayout linearLayoutFirst, linearLayoutSecond, linearLayoutFirst2;
    private IBarDataSet dataSet;
    TextView txtFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splitted_student_graph);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter = new DBAdapter(this);
        // The adapter is opened and the test list loaded before initComponents, because
        // initComponents reads fileArrayList straight away to prefill the file code.
        dbAdapter.open();
        fileArrayList = dbAdapter.getTestList();
        initComponents();
    }

    private void initComponents() {
        editQuestionNumber = findViewById(R.id.editQuestionNumber);
        linearLayoutFirst = findViewById(R.id.linearLayoutFirst);
        linearLayoutSecond = findViewById(R.id.linearLayoutSecond);
        linearLayoutFirst2 = findViewById(R.id.linearLayoutFirst2);
        txtFirst = findViewById(R.id.txtFirst);
        editFileCode = findViewById(R.id.editFileCode);
        // preselect the most recent test, if there is one
        if (!fileArrayList.isEmpty()) {
            editFileCode.setText(fileArrayList.get(fileArrayList.size() - 1));
        }
        // The file adapter is set up first so that the question adapter, which reads editFileCode,
        // sees the prefilled test.
        setFileCodeAdapter();
        setQuestionAdapter();
        // Refreshing on focus picks up a test code that was typed rather than chosen from the
        // dropdown, since typing alone fires no item click.
        editQuestionNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setQuestionAdapter();
                }
            }
        });
    }

    /**
     * Builds question suggestions for whatever test code is currently in editFileCode, so it must
     * run again after that field changes.
     */
    private void setQuestionAdapter() {
        ArrayList<String> filecodelist = dbAdapter.getQuestionListList(editFileCode.getText().toString());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, filecodelist);
        editQuestionNumber.setThreshold(1);//will start working from first character
        editQuestionNumber.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
        editQuestionNumber.setTextColor(Color.RED);
    }

    private void setFileCodeAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, fileArrayList);
        editFileCode.setThreshold(1);//will start working from first character
        editFileCode.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
        editFileCode.setTextColor(Color.RED);
        editFileCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The question list is refreshed when a test is picked from the dropdown, and also
                // on start and whenever the question field gains focus.
                setQuestionAdapter();
            }
        });
    }

    /**
     * Draws one of two bar charts depending on which fields are filled, then always calls setGraph
     * for the pie. The single-question check runs first, so a filled question field wins even
     * though validateForFirst would also pass.
     */
    public void showFirstGraph(View view) {
        BarChart chart = findViewById(R.id.chart);
        // Clearing first keeps an old single-question chart from lingering when this click falls
        // through to the grouped chart or the toast.
        chart.clear();
        if (validateForSecond()) {
            txtFirst.setText("Options vs Number of Student Selected Option for question no. " + editQuestionNumber.getText().toString());
            linearLayoutFirst.setVisibility(View.VISIBLE);
            String[] xAixis = {"A", "B", "C", "D"};
            // Each option gets one count, which becomes a bar at index 0 to 3 matching the labels
            // A to D.
            float valueA = dbAdapter.getOptionXNoOfStudents(editFileCode.getText().toString(), editQuestionNumber.getText().toString(), "A");
            float valueB = dbAdapter.getOptionXNoOfStudents(editFileCode.getText().toString(), editQuestionNumber.getText().toString(), "B");
            float valueC = dbAdapter.getOptionXNoOfStudents(editFileCode.getText().toString(), editQuestionNumber.getText().toString(), "C");
            float valueD = dbAdapter.getOptionXNoOfStudents(editFileCode.getText().toString(), editQuestionNumber.getText().toString(), "D");

            ArrayList<BarEntry> entries = new ArrayList<>();
            entries.add(new BarEntry(valueA, 0));
            entries.add(new BarEntry(valueB, 1));
            entries.add(new BarEntry(valueC, 2));
            entries.add(new BarEntry(valueD, 3));
            BarDataSet bardataset = new BarDataSet(entries, " Selected Option");
            BarData data = new BarData(xAixis, bardataset);
            chart.setData(data);
            bardataset.setColors(ColorTemplate.COLORFUL_COLORS);
            // Taps on these bars go to this activity's onValueSelected, which maps the bar index
            // back to an option letter.
            chart.setOnChartValueSelectedListener(this);
        } else if (validateForFirst()) {
            linearLayoutFirst2.setVisibility(View.VISIBLE);
            linearLayoutFirst.setVisibility(View.GONE);
            BarChart chart1 = findViewById(R.id.chart2);
            // The x axis is labelled 1 to count, so a count of 3 gives the labels "1", "2", "3",
            // one group per question.
            int count = dbAdapter.getCountQuetion(editFileCode.getText().toString());
            String[] date = new String[count];
            for (int i = 0; i < date.length; i++) {
                date[i] = String.valueOf(i + 1);
            }
            BarData data1 = new BarData(date, getDataSet());
            chart1.setData(data1);
            chart1.setDescription("My Chart");
            chart1.animateXY(2000, 2000);
            // Here the data set index identifies the option, because getDataSet adds A, B, C and D
            // in that order, and the entry's x index identifies the question. Tapping data set 1
            // at x index 2 therefore opens the dialog for option B of question 3.
            chart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, int i, Highlight highlight) {
                    int XIndex = entry.getXIndex() + 1;
                    String title = "";
                    if (i == 0) {
                        title = "A";
                    } else if (i == 1) {
                        title = "B";
                    } else if (i == 2) {
                        title = "C";
                    } else if (i == 3) {
                        title = "D";
                    }
                    CurrectAnswerDialog(title, XIndex + "");
                }

                @Override
                public void onNothingSelected() {

                }
            });
        } else {
            // Reached only when the file code is empty, whatever the question field holds.
            Toast.makeText(this, "Enter Questions and File code", Toast.LENGTH_SHORT).show();
        }
        setGraph();
    }

    /**
     * Adds the pie only when both fields are filled and the question has a nonzero student count.
     * The zero check also keeps the percentage divisions below from dividing by zero. With 4
     * students, 3 correct, 1 wrong and none unanswered, the slices come out as 75, 25 and 0.
     */
    private void setGraph() {
        if (validateForSecond()) {
            int noofstudents = dbAdapter.getOptionQuetion(editFileCode.getText().toString(), editQuestionNumber.getText().toString());
            if (noofstudents != 0) {
                linearLayoutSecond.setVisibility(View.VISIBLE);
                int correctOptionanswers = dbAdapter.getCorrectOptionQuetion(editFileCode.getText().toString(), editQuestionNumber.getText().toString());
                int incorrectOptionansers = dbAdapter.getWrongOptionQuetion(editFileCode.getText().toString(), editQuestionNumber.getText().toString());
                int notanswered = dbAdapter.getNotAnsweredOption(editFileCode.getText().toString(), editQuestionNumber.getText().toString());
                // Float division keeps the fraction: 1 correct out of 3 students gives 33.33.
                float correctPercentage = (correctOptionanswers * 100f) / noofstudents;
                float wrongPercentage = (incorrectOptionansers * 100f) / noofstudents;
                float notAnsweredAnswers = (notanswered * 100f) / noofstudents;
                ArrayList valueSet = new ArrayList();
                Entry val1 = new Entry(correctPercentage, 0);
                valueSet.add(val1);
                Entry val2 = new Entry(wrongPercentage, 1);
                valueSet.add(val2);
                Entry val3 = new Entry(notAnsweredAnswers, 2);
                valueSet.add(val3);
                PieDataSet pieDataSet = new PieDataSet(valueSet, "");
                PieChart pieChart = findViewById(R.id.piechart);
                ArrayList label = new ArrayList();
                label.add("Correct Answers");
                label.add("Incorrect Answers");
                label.add("Not Answered");

                // Labels are matched to entries by position, so the order Correct, Incorrect, Not
                // Answered must stay aligned with the entry indices 0, 1 and 2 above.
                PieData data = new PieData(label, pieDataSet);
                data.setValueFormatter(new PercentFormatter());
                pieChart.setData(data);
                pieDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
                pieChart.setDrawHoleEnabled(false);
                data.setValueTextSize(14f);
                data.setValueTextColor(Color.DKGRAY);
            }
        }

    }

    public void showPassFailPieChart() {
        PieChart pieChart = findViewById(R.id.piechartSecond);
    }

    /**
     * True only when both the test code and the question number are non-empty; whitespace counts
     * as filled.
     */
    private boolean validateForSecond() {
        if (editFileCode.getText().toString().equals("") || editQuestionNumber.getText().toString().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * True whenever a test code is entered, regardless of the question field.
     */
    private boolean validateForFirst() {
        if (editFileCode.getText().toString().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * The home arrow enabled in onCreate behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        if (e.getXIndex() == 0) {
            CurrectAnswerDialog("A");
        }
        if (e.getXIndex() == 1) {
            CurrectAnswerDialog("B");
        }
        if (e.getXIndex() == 2) {
            CurrectAnswerDialog("C");
        }
        if (e.getXIndex() == 3) {
            CurrectAnswerDialog("D");
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Lists the students who chose the given option for the question currently in the question
     * field. The dialog is shown before it is filled, so it appears even when no student matches.
     */
    public void CurrectAnswerDialog(String xmode) {
        final ArrayList<UserMessage> finalArraylist = new ArrayList<>();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_show_correct_answer);
        dialog.show();
        TextView textView = dialog.findViewById(R.id.txtQuetion);
        TextView name = dialog.findViewById(R.id.titel_test1);
        TextView mobile = dialog.findViewById(R.id.titel_test2);
        RecyclerView answerList = dialog.findViewById(R.id.answerList);
        Button selectButton = dialog.findViewById(R.id.previousNextButton);

        textView.setText("ANSWERED STUDENTS");
        name.setText(" Name");
        mobile.setText(" Mobile No. ");
        finalArraylist.addAll(dbAdapter.getOptionXNoNameOfStudents(editFileCode.getText().toString(), editQuestionNumber.getText().toString(), xmode));

        answerList.setLayoutManager(new LinearLayoutManager(ActivitySplittedStudentGraph.this));
        answerList.setAdapter(new StudentGraphAdapter(finalArraylist, this, this));
        // Tick state is read from StudentGraphAdapter.booleans, indexed like finalArraylist. Each
        // ticked student's mobile number is appended with a trailing comma, so two ticks give
        // "m1,m2,". The string goes to ActivityUserCreattedTestList under "StudentList", and this
        // activity is finished. With nothing ticked, the button only closes the dialog.
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StudentGraphAdapter.booleans.contains(true)) {
                    StringBuilder mobilenos = new StringBuilder();
                    for (int i = 0; i < StudentGraphAdapter.booleans.size(); i++) {
                        if (StudentGraphAdapter.booleans.get(i)) {
                            mobilenos.append(finalArraylist.get(i).getMobileno());
                            mobilenos.append(",");
                        }
                    }
                    Intent intent = new Intent(ActivitySplittedStudentGraph.this, ActivityUserCreattedTestList.class);
                    intent.putExtra("StudentList", mobilenos.toString());
                    startActivity(intent);
                    finish();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * This variant is used by the grouped chart: the question number comes from the tapped bar
     * rather than the question field. The dialog is shown only when at least one student matches,
     * and its button only closes it.
     */
    public void CurrectAnswerDialog(String xmode, String questionNumber) {
        final ArrayList<UserMessage> finalArraylist = new ArrayList<>();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_show_correct_answer);

        TextView textView = dialog.findViewById(R.id.txtQuetion);
        TextView name = dialog.findViewById(R.id.titel_test1);
        TextView mobile = dialog.findViewById(R.id.titel_test2);
        RecyclerView answerList = dialog.findViewById(R.id.answerList);
        Button selectButton = dialog.findViewById(R.id.previousNextButton);

        textView.setText("ANSWERED STUDENTS");
        name.setText(" Name");
        mobile.setText(" Mobile No. ");
        finalArraylist.addAll(dbAdapter.getOptionXNoNameOfStudents(editFileCode.getText().toString(), questionNumber, xmode));
        if (finalArraylist.size() > 0) {
            dialog.show();
        }

        answerList.setLayoutManager(new LinearLayoutManager(ActivitySplittedStudentGraph.this));
        answerList.setAdapter(new StudentGraphAdapter(finalArraylist, this, this));
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds four bar data sets, one per option in A, B, C, D order, each holding one entry per
     * question at x index question minus one. The listener in showFirstGraph relies on that order.
     * With 2 questions this makes 8 count queries.
     */
    public ArrayList<IBarDataSet> getDataSet() {
        ArrayList<IBarDataSet> dataSets = null;
        dataSets = new ArrayList<>();

        ArrayList<ArrayList> valueStored = new ArrayList<>();
        String xAixis[] = {"A", "B", "C", "D"};
        int noofquetion = dbAdapter.getCountQuetion(editFileCode.getText().toString());
        ArrayList<BarEntry> valueSet = null;
        for (String xmode : xAixis) {
            valueSet = new ArrayList<>();
            for (int i = 0; i < noofquetion; i++) {
                float valueA = dbAdapter.getOptionXNoOfStudents(editFileCode.getText().toString(), String.valueOf(i + 1), xmode);
                valueSet.add(new BarEntry(valueA, i));
            }
            valueStored.add(valueSet);
        }
        for (int i = 0; i < 4; i++) {
            BarDataSet barDataSetFirst = new BarDataSet(valueStored.get(i), xAixis[i] + " Selected Student ");
            // Each option's colour is derived from its index, so option A is rgb(100,155,50) and
            // option B is rgb(200,155,100).
            barDataSetFirst.setColor(Color.rgb((i + 1) * 100, 155, (i + 1) * 50));
            dataSets.add(barDataSetFirst);
        }
        return dataSets;
    }
}
