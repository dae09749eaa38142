/*
 * Fetches per-institute performance figures for the school code passed in the launching intent and
 * draws them as a bar chart. onCreate reads the extras and calls getStudentPerformance, which
 * starts an asynchronous Retrofit request. When the response is usable, the callback stores its
 * list in studentFeedbacks2 and calls setStudentPerformanceeReport, which builds one bar per
 * entry. A missing body or a flagged first row leaves the chart empty and redraws it, and a failed
 * request changes nothing.
 */
package ezee.abhinav.weltavio;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import ezee.abhinav.AllBeans.DownloadTeacherFeedbackCount;
import ezee.abhinav.AllBeans.SchoolTeacherPerformanceReport;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherWisePerfomance extends AppCompatActivity {
    String udise,institute_name;

    BarChart report_student_performace;
    /**
     * Written by the Retrofit callback and read by setStudentPerformanceeReport, so the report
     * must only be built after the callback has assigned it.
     */
    private ArrayList<SchoolTeacherPerformanceReport> studentFeedbacks2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_wise_perfomance);
        report_student_performace=findViewById(R.id.report);
        udise=getIntent().getStringExtra("udise_code");
        institute_name=getIntent().getStringExtra("institute_details");
        getStudentPerformance();
    }
    private void getStudentPerformance(){
        studentFeedbacks2=new ArrayList<>();
        APIInterface loginAPI = APIClient.getClient().create(APIInterface.class);
        loginAPI.downloadStudentPerformace(udise).enqueue(new Callback<DownloadTeacherFeedbackCount>() {
            @Override
            public void onResponse(Call<DownloadTeacherFeedbackCount> call, Response<DownloadTeacherFeedbackCount> response) {
                // With no body there is no data to plot, so the chart is redrawn in its empty
                // state.
                if (response.body() == null) {
                    report_student_performace.invalidate();
                    return;
                }
                ArrayList<SchoolTeacherPerformanceReport> scorePerformance = response.body().getScorePerformance();
                // Only the first entry is checked. If its NoData or Error field is set, the whole
                // list is treated as carrying no results and nothing is plotted.
                if (scorePerformance.get(0).getNoData() == null && scorePerformance.get(0).getError() == null) {
                    studentFeedbacks2 = scorePerformance;
                    setStudentPerformanceeReport();
                } else {
                    report_student_performace.invalidate();
                }
            }
            @Override
            public void onFailure(Call<DownloadTeacherFeedbackCount> call, Throwable t) {
            }
        });
    }
    public void setStudentPerformanceeReport()
    {

        // The chart cycles this colour list over the bars by position, so bar 0 is green, bar 1
        // red, bar 2 amber and bar 3 green again.
        int[] mColors= {Color.rgb(0,255,0),Color.rgb(255,0,0),Color.rgb(255,192,0)};
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        for (int i=0;i<studentFeedbacks2.size();i++){
            // Label i and the BarEntry built with x-index i below stay paired, which puts each
            // institute name under its own bar.
            xValues.add(i,studentFeedbacks2.get(i).getInstituteName());
            String performace = studentFeedbacks2.get(i).getPerformace();
            // An empty percentage is plotted as 0 so parseFloat does not throw. For example, ""
            // gives a zero-height bar and "72.5" gives a bar of 72.5.
            if(performace.equals(""))
            {
                performace = "0";
            }
            float v= Float.parseFloat(performace);
            yValues.add(new BarEntry(v,i));
        }
        BarDataSet dataSet = new BarDataSet(yValues, "Student Performance Report in %");
        dataSet.setColors(mColors);
        dataSet.setColors(mColors);
        BarData data = new BarData(xValues, dataSet);
        report_student_performace.setData(data);
        // Both axes animate over 2000 ms.
        report_student_performace.animateXY(2000, 2000);
        report_student_performace.invalidate();
        report_student_performace.refreshDrawableState();
        report_student_performace.setDescription("Student Performance Report in %");
        report_student_performace.setDragEnabled(true);
        // A skip count of 0 draws every institute label, even when labels crowd together.
        report_student_performace.getXAxis().setLabelsToSkip(0);
        report_student_performace.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        report_student_performace.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

}
