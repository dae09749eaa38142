/*
 * Shows event counts per school as charts, loaded from a server API keyed by the registered mobile
 * number read from the local database. Five bar charts and one pie chart each come from their own
 * request: overall, a chosen month (bar and pie), the current week, today, and a from/to date
 * range filtered by class, subject and sub-subject. At start the date-wise request is sent, then
 * the overall request starts a chain in which each response starts the next request, running
 * month, week and day. The spinners feed the date-wise request, with subject lists read from the
 * local database or downloaded first. Tapping a bar opens ActivityEventList for that bar's school.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadEventcount;
import ezee.abhinav.AllBeans.DownloadSubSubjectDAtaResult;
import ezee.abhinav.AllBeans.EventCount;
import ezee.abhinav.AllBeans.Subject;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Services.DownloadSubSubjects;
import ezee.abhinav.Webservices.DownloadSubjects;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click, date-set, spinner and download listener, so the month picker, the two
 * date fields, all three spinners and both download helpers call back into the methods below.
 */
public class ActivityEventSchoolReport extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, DownloadSubSubjects.OnSubSubjectDownload, DownloadSubjects.OnDownloadSubject, AdapterView.OnItemSelectedListener {

    BarChart report, reportperWeek, overall, datewise_grph, reportperday;
    EditText txt_event_stop, txt_fromdate, txt_todate;

    TextView txtschools;
    PieChart piachart;
    private DatePickerDialog db;
    /**
     * Two-digit month, such as "03", sent by perMount. It stays empty until the month picker sets
     * it, and perMount then fills in the current month.
     */
    String mount = "";
    /**
     * Display label for the picked month, built in onDateSet. While it is empty, the month bar and
     * pie titles read "This Month".
     */
    String mount2 = "";
    /**
     * Four-digit year paired with mount. It is filled with the current year on the first perMount
     * call and replaced by the year picked in onDateSet.
     */
    String mountYear = "";
    Spinner spinner_class, spinner_Subject, spinner_sub_Subject;
    /**
     * Class ids in the same order as the class spinner's entries, so a spinner position indexes
     * straight into this list.
     */
    private List<String> class_ids;
    /**
     * from_date and to_date are kept as yyyy-MM-dd and sent as the date-wise range. classValue is
     * "0" while the class placeholder is selected.
     */
    private String classValue, groupid, courseid, from_date, to_date;
    /**
     * Parallel to name and or_medium: index 0 is the "Select Subject" placeholder with zeros, and
     * index i matches subject spinner position i.
     */
    private ArrayList<Integer> id, subjectServerId, hasSubject;
    private ArrayList<String> name, Sub_Subject_Name, Sub_Subject_Id, or_medium;
    private LinearLayout sub_sub_layout;
    /**
     * Each list holds the last accepted response for one chart. A bar tap reads the list by the
     * bar's x index, so the list and the bars must share the same order.
     */
    private ArrayList<EventCount> arrayListAll, arrayListPerMount, arrayListPerWeek, arrayListDate, arrayListPerDay;
    String usermobile;
    /**
     * Opened in iniComponets and closed in onDestroy. The sub-subject lookups and the
     * registered-mobile read go through this instance.
     */
    DBAdapter dbAdapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_school_report);
        addActionBar();
        iniComponets();
    }

    /**
     * Looks up the views and wires the listeners, then starts both loads. The view lookups and
     * listener wiring must come before the network calls, because the callbacks write into these
     * views.
     */
    private void iniComponets() {

        mContext = this;
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        class_ids = new ArrayList<>();
        // Taken from the zero_class_id array resource. getSubjects and setSubjectSpinner index it
        // by the class spinner position.
        class_ids = Arrays.asList(getResources().getStringArray(R.array.zero_class_id));
        // Every report request below sends this number as its first argument.
        usermobile = dbAdapter.getRegistredMobile();

        report = findViewById(R.id.report);
        reportperWeek = findViewById(R.id.reportperWeek);
        overall = findViewById(R.id.overall);
        datewise_grph = findViewById(R.id.datewise_grph);
        reportperday = findViewById(R.id.reportperday);
        txt_event_stop = findViewById(R.id.txt_event_stop);
        txtschools = findViewById(R.id.txtschools);
        piachart = findViewById(R.id.piachart);
        spinner_class = findViewById(R.id.spinner_class);
        spinner_Subject = findViewById(R.id.spinner_Subject);
        spinner_sub_Subject = findViewById(R.id.spinner_sub_Subject);
        sub_sub_layout = findViewById(R.id.sub_sub_layout);
        txt_fromdate = findViewById(R.id.txt_fromdate);
        txt_todate = findViewById(R.id.txt_todate);
        // Passed with class, stream and medium to every subject lookup and subject download.
        groupid = "135";
        txt_event_stop.setOnClickListener(this);
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);

        spinner_class.setOnItemSelectedListener(this);
        spinner_sub_Subject.setOnItemSelectedListener(this);
        spinner_Subject.setOnItemSelectedListener(this);

        // The initial date-wise range is the 1st to the last day of the current month, shown in the
        // two date fields before any picking.
        from_date = DateUtils.getSysCurrentMonthStart();
        to_date = DateUtils.getSysCurrentMonthEnd();
        txt_todate.setText(to_date);
        txt_fromdate.setText(from_date);

        // Sent before any spinner selection, so classValue may still be unset and getSubjectId
        // falls back to "0".
        setReportDateWise();

        // Starts the overall → month → week → day chain. Its requests are independent of the
        // date-wise request above, and their responses can arrive in any order.
        AllDayReport();


    }

    /**
     * Sets the title and the Up arrow. Any exception, such as the screen having no action bar, is
     * printed and the screen carries on without a title.
     */
    public void addActionBar() {
        try {
            getSupportActionBar().setTitle(getResources().getString(R.string.event_report));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Loads the overall event count per school, then chains the monthly report
    private void AllDayReport() {

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The overload with only the mobile number asks for all-time counts, and the response is
        // read from getDoString2.
        Call<DownloadEventcount> downloadInterface = apiInterface.downloadDateCount(usermobile);
        downloadInterface.enqueue(new Callback<DownloadEventcount>() {
            @Override
            public void onResponse(Call<DownloadEventcount> call, Response<DownloadEventcount> response) {
                // A null body, such as from an unsuccessful HTTP status, is treated the same as an
                // empty list.
                ArrayList<EventCount> arrayList = response.body() != null ? response.body().getDoString2() : null;
                // The server marks "no data" or an error on the first element of the list. The
                // list is kept and plotted only when it has elements and neither marker is set.
                if (arrayList != null && !arrayList.isEmpty() && arrayList.get(0).getNoData() == null && arrayList.get(0).getError() == null) {
                    arrayListAll = arrayList;
                    setAllGraph();
                }
              // The chain of reports runs overall, month, week, then day, and each step starts the
              // next one. The next step runs even when this one had no data or an error marker,
              // but an onFailure in the month, week or day step ends the chain there, because
              // those failure handlers are empty.
              perMount();
            }

            @Override
            public void onFailure(Call<DownloadEventcount> call, Throwable t) {
                Log.e("ActivityEventSchoolReport", "Overall report request failed", t);
                perMount();
            }
        });
    }

    /**
     * Builds the overall bar chart from arrayListAll. Labels are institute names and heights are
     * the parsed count strings, so a count of "12" becomes a bar of 12. A count that is not a
     * number throws NumberFormatException. The bar's x index is the list index, which the tap
     * listener uses to find the school's udise code.
     */
    private void setAllGraph() {
        int green = Color.rgb(0, 255, 0);
        int red = Color.rgb(255, 0, 0);
        int yellow = Color.rgb(255, 192, 0);

        ArrayList<String> xvalues = new ArrayList<>();
        ArrayList<BarEntry> yvalues = new ArrayList<>();
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < arrayListAll.size(); i++) {
            xvalues.add(arrayListAll.get(i).getInstitutename());
            name.append(arrayListAll.get(i).getInstitutename());
            name.append(",");
        }

        for (int i = 0; i < xvalues.size(); i++) {
            float hight = Float.parseFloat(arrayListAll.get(i).getCount());
            yvalues.add(new BarEntry(hight, i));
        }

        String title = getString(R.string.all_school_event_graph);

        BarDataSet dataSet = new BarDataSet(yvalues, title);
        // MPAndroidChart cycles through the colour list by bar index, so the bars repeat the
        // template colours when there are more schools than colours.
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        BarData data = new BarData(xvalues, dataSet);
        // Animates the bars rising over 5000 milliseconds.
        overall.animateY(5000);
        overall.setData(data);
        overall.setDescription(title);
        // Skipping zero labels forces every school name to be drawn under its bar.
        overall.getXAxis().setLabelsToSkip(0);
        overall.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        overall.invalidate();
        overall.refreshDrawableState();
        overall.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Opens the event list in report mode for the tapped school, by looking up the
                // udise code at the tapped bar's index.
                startActivity(new Intent(ActivityEventSchoolReport.this, ActivityEventList.class)
                        .putExtra("report", true)
                        .putExtra("udise_code", arrayListAll.get(e.getXIndex()).getUdise()));
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * Requests the counts for the month in mount and mountYear and plots the month bar chart and
     * the pie chart. Whatever the outcome of a response, it then starts the weekly request.
     * onDateSet calls it again after a month is picked, which also reruns the week and day
     * requests.
     */
    private void perMount() {
        // With no month picked yet, the current month and year are used. Once a month has been
        // picked, mount and mountYear keep it for later calls.
        if (mount.equals("")) {
            mount = DateUtils.getSysCurrentMount();
        }
        if (mountYear.equals("")) {
            mountYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }
        // The bounds are built as yyyy-MM-01 and yyyy-MM-30. The request itself sends the
        // year-month pair built just below.
        String from = mountYear + "-" + mount + "-01";
        String to = mountYear + "-" + mount + "-30";

        to = DateUtils.getAllDated(from, to);
        // Both bounds are the same year-month string. For example, month "03" of 2020 gives
        // "2020-03" for both from and to.
        String form = mountYear + "-" + mount;
        String tod = mountYear + "-" + mount;
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<DownloadEventcount> downloadInterface = apiInterface.downloadDateCount(usermobile, form, tod);
        downloadInterface.enqueue(new Callback<DownloadEventcount>() {
            @Override
            public void onResponse(Call<DownloadEventcount> call, Response<DownloadEventcount> response) {
                // Month responses are read from getDoString, the same getter the daily request
                // uses.
                ArrayList<EventCount> arrayList = response.body() != null ? response.body().getDoString() : null;
                if (arrayList != null && !arrayList.isEmpty() && arrayList.get(0).getNoData() == null && arrayList.get(0).getError() == null) {
                    arrayListPerMount = arrayList;
                    setMountGraph();
                    // The bar chart and the pie chart are built from the same list, so both always
                    // show the same month.
                    setSchoolPiechart();
                }
                perWeek();
            }

            @Override
            public void onFailure(Call<DownloadEventcount> call, Throwable t) {

            }
        });

    }

    /**
     * Turns each school's monthly count into a percentage of the month total. Counts 30 and 10
     * give a total of 40 and slices of 75 and 25. If every count is zero, each slice is 0/0, which
     * in float arithmetic is NaN.
     */
    private void setSchoolPiechart() {
        float total = 0;
        ArrayList<Entry> entries = new ArrayList<>();
        int green = Color.rgb(0, 255, 0);
        int red = Color.rgb(255, 0, 0);
        int yellow = Color.rgb(255, 192, 0);

        // Holds one colour and one label per school, indexed like arrayListPerMount.
        int colors[] = new int[arrayListPerMount.size()];
        String[] ylabel = new String[arrayListPerMount.size()];

        for (int i = 0; i < arrayListPerMount.size(); i++) {
            ylabel[i] = arrayListPerMount.get(i).getInstitutename() + " Event Percetage";
            total = total + Float.parseFloat(arrayListPerMount.get(i).getCount());
            // Each colour channel comes from the index written into a number, taken modulo 256.
            // Index 0 gives 55, 350%256=94 and 500%256=244. Index 1 gives 155, 95 and 254. From
            // index 10 onward the numbers get longer, so 1055%256 gives 31.
            colors[i] = Color.rgb(Integer.parseInt(i + "55") % 256, Integer.parseInt("35" + i) % 256,
                    Integer.parseInt("5" + i + "0") % 256);
        }

        for (int i = 0; i < arrayListPerMount.size(); i++) {
            float hight = 100 * Float.parseFloat(arrayListPerMount.get(i).getCount()) / total;
            entries.add(new Entry(hight, i));
        }

        String title = "";
        if (mount2.equals("")) {
            title = "  this  Month Events Count";
        } else {
            title = " " + mount2 + " Events Count";
        }

        PieDataSet dataSet = new PieDataSet(entries, title);
        dataSet.setColors(colors);
        PieData data = new PieData(ylabel, dataSet);
        piachart.setData(data);

        piachart.invalidate();
        piachart.setDescription("All School " + title);
        piachart.refreshDrawableState();
    }

    /**
     * Builds the month bar chart from arrayListPerMount and writes the school names to txtschools,
     * each followed by a comma, as in "Schools A,B,". Bar index i is list index i, which the tap
     * handler relies on.
     */
    private void setMountGraph() {
        int green = Color.rgb(0, 255, 0);
        int red = Color.rgb(255, 0, 0);
        int yellow = Color.rgb(255, 192, 0);

        ArrayList<String> xvalues = new ArrayList<>();

        StringBuilder name = new StringBuilder();
        for (int i = 0; i < arrayListPerMount.size(); i++) {
            xvalues.add(arrayListPerMount.get(i).getInstitutename());
            name.append(arrayListPerMount.get(i).getInstitutename());
            name.append(",");
        }

        txtschools.setText("Schools " + name.toString());
        ArrayList<BarEntry> yvalues = new ArrayList<>();
        for (int i = 0; i < xvalues.size(); i++) {
            float hight = Float.parseFloat(arrayListPerMount.get(i).getCount());
            yvalues.add(new BarEntry(hight, i));
        }

        String title = "";
        if (mount2.equals("")) {
            title = "  This Month Events Count";
        } else {
            title = "  " + mount2 + " Events Count";
        }


        BarDataSet dataSet = new BarDataSet(yvalues, title);
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        BarData data = new BarData(xvalues, dataSet);
        report.animateY(5000);
        report.setData(data);
        report.setDescription(title);
        report.getXAxis().setLabelsToSkip(0);
        report.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        report.invalidate();
        report.refreshDrawableState();
        report.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                startActivity(new Intent(ActivityEventSchoolReport.this, ActivityEventList.class)
                        .putExtra("report", true)
                        .putExtra("udise_code", arrayListPerMount.get(e.getXIndex()).getUdise()));
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * Requests the current Monday-to-Sunday counts for all schools. Whatever the outcome of a
     * response, it then starts the daily request.
     */
    private void perWeek() {
        Calendar calendarMonDay = Calendar.getInstance();
        // The date is moved back to this week's Monday, so the range runs from Monday to the
        // following Sunday.
        calendarMonDay.setFirstDayOfWeek(Calendar.MONDAY);
        calendarMonDay.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date currentDatemonday = calendarMonDay.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String monday = sdf.format(currentDatemonday);
        // Six days after Monday gives Sunday of the same week. Both dates are formatted as
        // yyyy-MM-dd, the format the date-wise request sends.
        calendarMonDay.add(Calendar.DATE, 6);
        String sunday = sdf.format(calendarMonDay.getTime());


        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Class and subject are sent as "0", the same value getSubjectId returns when no subject
        // is chosen. This request uses the same five-argument form as setReportDateWise.
        Call<DownloadEventcount> downloadInterface = apiInterface.downloadDateCount(usermobile, monday, sunday, "0", "0");
        downloadInterface.enqueue(new Callback<DownloadEventcount>() {
            @Override
            public void onResponse(Call<DownloadEventcount> call, Response<DownloadEventcount> response) {
                // Read from getDoString3, the same getter the date-wise request uses for this
                // five-argument form.
                ArrayList<EventCount> arrayList = response.body() != null ? response.body().getDoString3() : null;
                if (arrayList != null && !arrayList.isEmpty() && arrayList.get(0).getNoData() == null && arrayList.get(0).getError() == null) {
                    arrayListPerWeek = arrayList;
                    setWeekGraph();
                }
                perDay();
            }

            @Override
            public void onFailure(Call<DownloadEventcount> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the weekly bar chart. Bars take green, red and yellow in turn by index, and each
     * entry also carries the institute name as its data object.
     */
    private void setWeekGraph() {
        int[] colors = new int[]{Color.rgb(0, 255, 0), Color.rgb(255, 0, 0), Color.rgb(255, 192, 0)};

        List<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        for (int i = 0; i < arrayListPerWeek.size(); i++) {
            // Inserting at index i on an empty list that grows one item per pass is the same as
            // appending, so labels stay aligned with arrayListPerWeek.
            xVals.add(i, arrayListPerWeek.get(i).getInstitutename());
            yVals.add(new BarEntry(Float.parseFloat(arrayListPerWeek.get(i).getCount()), i, arrayListPerWeek.get(i).getInstitutename()));
        }

        String title = "  This Week Events Count";

        BarDataSet set1 = new BarDataSet(yVals, title);
        set1.setColors(colors);

        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

        dataSets.add(set1);

        BarData data = new BarData(xVals, dataSets);
        reportperWeek.setData(data);

        reportperWeek.invalidate();
        reportperWeek.refreshDrawableState();
        reportperWeek.getXAxis().setLabelsToSkip(0);
        reportperWeek.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        reportperWeek.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                startActivity(new Intent(ActivityEventSchoolReport.this, ActivityEventList.class)
                        .putExtra("report", true)
                        .putExtra("udise_code", arrayListPerWeek.get(e.getXIndex()).getUdise()));
            }

            @Override
            public void onNothingSelected() {

            }
        });


    }

    /**
     * Last step of the chain. It requests today's counts and plots them, then starts no further
     * request.
     */
    private void perDay() {
        String from = DateUtils.getSysCurrentDateYYYYmmdd();
        String to = DateUtils.getSysCurrentDateYYYYmmdd();

        // Both bounds are today, so the same converted value is sent as the start and the end.
        String form = DateUtils.getAllDated(from, to);
        String tod = form;

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<DownloadEventcount> downloadInterface = apiInterface.downloadDateCount(usermobile, form, tod);
        downloadInterface.enqueue(new Callback<DownloadEventcount>() {
            @Override
            public void onResponse(Call<DownloadEventcount> call, Response<DownloadEventcount> response) {
                ArrayList<EventCount> arrayList = response.body() != null ? response.body().getDoString() : null;
                if (arrayList != null && !arrayList.isEmpty() && arrayList.get(0).getNoData() == null && arrayList.get(0).getError() == null) {
                    arrayListPerDay = arrayList;
                    setDayGraph();
                }

            }

            @Override
            public void onFailure(Call<DownloadEventcount> call, Throwable t) {

            }
        });

    }

    /**
     * Builds today's bar chart. Labels, heights and tap lookups all use the arrayListPerDay index,
     * with colours cycling through green, red and yellow.
     */
    private void setDayGraph() {
        int[] colors = new int[]{Color.rgb(0, 255, 0), Color.rgb(255, 0, 0), Color.rgb(255, 192, 0)};

        List<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        for (int i = 0; i < arrayListPerDay.size(); i++) {
            xVals.add(arrayListPerDay.get(i).getInstitutename());
            yVals.add(new BarEntry(Float.parseFloat(arrayListPerDay.get(i).getCount()), i));

        }

        String title = "Todays Events  Count";

        BarDataSet set1 = new BarDataSet(yVals, title);
        set1.setColors(colors);

        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

        dataSets.add(set1);


        BarData data = new BarData(xVals, dataSets);
        reportperday.setData(data);

        reportperday.invalidate();
        reportperday.refreshDrawableState();
        reportperday.getXAxis().setLabelsToSkip(0);
        reportperday.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        reportperday.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                startActivity(new Intent(ActivityEventSchoolReport.this, ActivityEventList.class)
                        .putExtra("report", true)
                        .putExtra("udise_code", arrayListPerDay.get(e.getXIndex()).getUdise()));
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    @Override
    public void onClick(View view) {

        // Each date field opens its own picker. txt_event_stop opens the month-only picker, whose
        // result arrives in this activity's onDateSet.
        switch (view.getId()) {
            case R.id.txt_event_stop:
                db = createDialogWithoutDateField();
                db.show();
                break;
            case R.id.txt_fromdate:
                getFromDate();
                break;
            case R.id.txt_todate:
                getToDate();
                break;

        }

    }

    /**
     * Opens a picker set to today. The chosen date is shown as dd-MM-yyyy and stored in from_date
     * as yyyy-MM-dd. Picking it does not reload the chart, so the new start takes effect on the
     * next to-date pick or spinner change.
     */
    public void getFromDate() {
        final Calendar c = Calendar.getInstance();
        int Year = c.get(Calendar.YEAR);
        int Month = c.get(Calendar.MONTH);
        int Day_of_month = c.get(Calendar.DATE);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int Day) {
                String cday = "" + Day;
                String cmonth = "" + (month + 1);
                // DatePicker months are 0-based, so months 0 to 8 (January to September) become
                // "01" to "09" after adding one, and the rest stay two digits.
                if (month <= 8) {
                    cmonth = "0" + (month + 1);
                } else {
                    cmonth = "" + (month + 1);
                }

                if (Day <= 9) {
                    cday = "0" + Day;
                } else {
                    cday = "" + Day;
                }

                txt_fromdate.setText(cday + "-" + cmonth + "-" + year);
                from_date = year + "-" + cmonth + "-" + cday;

            }
        }, Year, Month, Day_of_month);

        c.add(Calendar.DATE, 0);
        mDatePicker.show();
    }

    /**
     * Same formatting as getFromDate, for to_date. Picking a to date also reloads the date-wise
     * chart with the current from_date and filters.
     */
    public void getToDate() {
        final Calendar c = Calendar.getInstance();
        int Year = c.get(Calendar.YEAR);
        int Month = c.get(Calendar.MONTH);
        int Day_of_month = c.get(Calendar.DATE);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int Day) {
                String cday = "" + Day;
                String cmonth = "" + (month + 1);
                if (month <= 8) {
                    cmonth = "0" + (month + 1);
                } else {
                    cmonth = "" + (month + 1);
                }

                if (Day <= 9) {
                    cday = "0" + Day;
                } else {
                    cday = "" + Day;
                }

                txt_todate.setText(cday + "-" + cmonth + "-" + year);
                to_date = year + "-" + cmonth + "-" + cday;
                setReportDateWise();
            }
        }, Year, Month, Day_of_month);

        c.add(Calendar.DATE, 0);
        mDatePicker.show();
    }

    /**
     * Picks the most specific filter id. A sub-subject past its placeholder wins, then a subject
     * past its placeholder, else "0". With a subject at spinner position 2 and no sub-subject, the
     * result is id.get(2). Requiring a position above 0 keeps the placeholder, and a spinner with
     * no selection, from ever reading the lists.
     */
    private String getSubjectId() {
        String subId = "";
        // The size check guards against a selection index left over from a sub-subject list longer
        // than the current Sub_Subject_Id.
        if (spinner_sub_Subject.getSelectedItemPosition() > 0 && spinner_sub_Subject.getCount() > 0 && Sub_Subject_Id.size() > spinner_sub_Subject.getSelectedItemPosition()) {
            subId = Sub_Subject_Id.get(spinner_sub_Subject.getSelectedItemPosition());
        } else {
            if (spinner_Subject.getSelectedItemPosition() > 0 && spinner_Subject.getCount() > 0) {
                subId = id.get(spinner_Subject.getSelectedItemPosition()) + "";
            } else {
                subId = "0";
            }

        }
        return subId;
    }

    /**
     * Requests counts for from_date to to_date, filtered by classValue and the subject or
     * sub-subject id. Dates picked, any spinner change, and startup all call it. A failed call
     * leaves the chart showing its last data.
     */
    private void setReportDateWise() {
        String classid = classValue;
        String courseid = getSubjectId();

        datewise_grph.invalidate();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<DownloadEventcount> downloadInterface = apiInterface.downloadDateCount(usermobile, from_date, to_date, classid, courseid);
        downloadInterface.enqueue(new Callback<DownloadEventcount>() {
            @Override
            public void onResponse(Call<DownloadEventcount> call, Response<DownloadEventcount> response) {
                // The response is read the same way as in perWeek. The first element's markers
                // decide whether the chart is replaced or cleared, so a response with no data
                // empties the chart.
                ArrayList<EventCount> arrayList = response.body() != null ? response.body().getDoString3() : null;
                // On no data or error, the chart is cleared, so no tap resolves against the
                // previous contents of arrayListDate.
                if (arrayList != null && !arrayList.isEmpty() && arrayList.get(0).getNoData() == null && arrayList.get(0).getError() == null) {
                    arrayListDate = arrayList;
                    setDateSchoolchart();
                } else {
                    datewise_grph.clear();
                }

            }

            @Override
            public void onFailure(Call<DownloadEventcount> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the date-wise bar chart from arrayListDate. The bar index is the list index, which
     * the tap listener uses to find the school's udise code.
     */
    private void setDateSchoolchart() {
        int[] colors = new int[]{Color.rgb(0, 255, 0), Color.rgb(255, 0, 0), Color.rgb(255, 192, 0)};

        List<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

        for (int i = 0; i < arrayListDate.size(); i++) {
            xVals.add(arrayListDate.get(i).getInstitutename());
            yVals.add(new BarEntry(Float.parseFloat(arrayListDate.get(i).getCount()), i));
        }

        String title = "Datewise Events  Count";

        BarDataSet set1 = new BarDataSet(yVals, title);
        set1.setColors(colors);

        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

        dataSets.add(set1);


        BarData data = new BarData(xVals, dataSets);
        datewise_grph.setData(data);

        datewise_grph.invalidate();
        datewise_grph.refreshDrawableState();
        datewise_grph.getXAxis().setLabelsToSkip(0);
        datewise_grph.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        datewise_grph.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                startActivity(new Intent(ActivityEventSchoolReport.this, ActivityEventList.class)
                        .putExtra("report", true)
                        .putExtra("udise_code", arrayListDate.get(e.getXIndex()).getUdise()));
            }

            @Override
            public void onNothingSelected() {

            }
        });


    }


    // Month/year picker: hides the day spinner of the platform date picker via reflection
    private DatePickerDialog createDialogWithoutDateField() {
        final Calendar c = Calendar.getInstance();
        int Year = c.get(Calendar.YEAR);
        int Month = c.get(Calendar.MONTH);
        int Day_of_month = c.get(Calendar.DATE);

        DatePickerDialog dpd = new DatePickerDialog(this, this, Year, Month, Day_of_month);
        try {
            // Looks for a field named mDatePicker in the dialog class, then for mDaySpinner in the
            // picker's class, and hides that spinner. If neither name exists, the loops simply
            // find nothing and the full picker with a day field is shown.
            Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);
                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
                    Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
                    for (Field datePickerField : datePickerFields) {
                        // Logs every field name of the picker class while searching.
                        Log.i("test", datePickerField.getName());
                        if ("mDaySpinner".equals(datePickerField.getName())) {
                            datePickerField.setAccessible(true);
                            Object dayPicker = datePickerField.get(datePicker);
                            ((View) dayPicker).setVisibility(View.GONE);
                        }
                    }
                }
            }

        } catch (Exception ex) {
        }
        return dpd;
    }

    /**
     * Receives the month-picker result. For example, month index 2 and day 5 become "03" and "05".
     * The month and year replace mount and mountYear, and the label goes into mount2 and the text
     * field. perMount then reloads the month charts, and through the chain the week and day charts
     * as well.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int Day) {
        String cday = "" + Day;
        String cmonth = "" + (month + 1);
        if (month <= 8) {
            cmonth = "0" + (month + 1);
        } else {
            cmonth = "" + (month + 1);
        }

        if (Day <= 9) {
            cday = "0" + Day;
        } else {
            cday = "" + Day;
        }
        mount = cmonth;
        mountYear = String.valueOf(year);
        // A full dd-MM-yyyy string is built because DateUtils.MMMyyyy takes that form. The day
        // only fills the slot.
        String mm_yyy = cday + "-" + cmonth + "-" + year;

        mount2 = DateUtils.MMMyyyy(mm_yyy);

        txt_event_stop.setText(DateUtils.MMMyyyy(mm_yyy));

        perMount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in iniComponets.
        dbAdapter.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches setDisplayHomeAsUpEnabled: the Up arrow acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resolves the class id and stream, then fills the subject spinner from the local database. If
     * that class, stream, group and medium have no stored subjects, it first downloads them, and
     * onDownloadSubjectSuccessfully fills the spinner afterwards.
     */
    private void getSubjects() {
        classValue = class_ids.get(spinner_class.getSelectedItemPosition());
        dbAdapter.open();
        String medium = dbAdapter.getMedium();
        int streamID = dbAdapter.getStreamIdReg();
        // Only classes "15" and "16" have their registered stream id passed through
        // weltaVioMethod.getStreamId before the local check.
        if (classValue.equals("15") || classValue.equals("16")) {
            streamID = weltaVioMethod.getStreamId(Integer.parseInt(classValue),
                    streamID);
        }

        if (dbAdapter.hasSubject(Integer.parseInt(classValue), streamID, groupid, medium) == false) {
            DownloadSubjects downloadSubjects = new DownloadSubjects(this, this);
            downloadSubjects.Download(Integer.parseInt(classValue), streamID, groupid, medium);
        } else {

            setSubjectSpinner();
        }
    }

    /**
     * Rebuilds the five parallel subject lists, each with a placeholder at index 0, so list index
     * and spinner position match. It opens its own DBAdapter on the application context and closes
     * it when done, leaving the dbAdapter field open.
     */
    private void setSubjectSpinner() {
        classValue = class_ids.get(spinner_class.getSelectedItemPosition());
        int streamIdp = dbAdapter.getStreamIdReg();
        String medium = dbAdapter.getMedium();
        // Here every class is passed through getStreamId before the lookup, not only classes "15"
        // and "16".
        int streamID = weltaVioMethod.getStreamId(Integer.parseInt(classValue),
                streamIdp);
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();

        id = new ArrayList<Integer>();
        name = new ArrayList<String>();
        hasSubject = new ArrayList<Integer>();
        or_medium = new ArrayList<String>();
        subjectServerId = new ArrayList<Integer>();
        id.add(0);
        subjectServerId.add(0);
        or_medium.add("");

        name.add("Select Subject");
        hasSubject.add(0);
        for (Subject subject : dbAdapter.getSubjectsOnlyVisible(Integer.parseInt(classValue), streamID, groupid, medium)) {
            id.add(Integer.valueOf(subject.getSubjectId()));
            name.add(subject.getSubjectName());
            subjectServerId.add(Integer.valueOf(subject.getServer_id()));
            hasSubject.add(Integer.valueOf(subject.getHasSubSubject()));
            String subMedium = subject.getMedium();
            or_medium.add(subMedium);
        }
        dbAdapter.close();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, name);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_Subject.setAdapter(adapter);
    }

    /**
     * Looks up sub-subjects by the selected subject's server id. When some exist, it shows the row
     * with a "Select Sub Subject" placeholder at index 0, and Sub_Subject_Id index i matches
     * spinner position i. When none are stored, it downloads them, and OnDownloadSuccessfully runs
     * this method again to fill the spinner.
     */
    public void setSubSubjectSpinner() {
        ArrayList<DownloadSubSubjectDAtaResult> subSubjectDAtaResults = dbAdapter.getSubSubjects(subjectServerId.get(spinner_Subject.getSelectedItemPosition()).intValue());
        Sub_Subject_Name = new ArrayList<String>();
        Sub_Subject_Id = new ArrayList<String>();
        if (subSubjectDAtaResults.size() > 0) {
            sub_sub_layout.setVisibility(View.VISIBLE);
            Sub_Subject_Id.add("0");
            Sub_Subject_Name.add("Select Sub Subject");
            for (DownloadSubSubjectDAtaResult subSubjectResult : subSubjectDAtaResults) {
                Sub_Subject_Id.add(subSubjectResult.getSubSubjectId());
                Sub_Subject_Name.add(subSubjectResult.getSub_subject_name());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.spinner_item, Sub_Subject_Name);
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            spinner_sub_Subject.setAdapter(adapter);
        } else {
            DownloadSubSubjects downloadSubSubjects = new DownloadSubSubjects(mContext, this);
            downloadSubSubjects.download(String.valueOf(subjectServerId.get(spinner_Subject.getSelectedItemPosition())));
        }
    }

    @Override
    public void OnDownloadSuccessfully() {
        // After a successful sub-subject download, the lookup runs again against the freshly
        // stored rows.
        setSubSubjectSpinner();
    }

    @Override
    public void OnDownloadFailed() {

    }

    @Override
    public void OnDownloadNodata() {

    }

    @Override
    public void onDownloadSubjectSuccessfully() {
        // After a successful subject download, the subject spinner is built from the local
        // database.
        setSubjectSpinner();
    }

    @Override
    public void onDownloadSubjectFNoData() {

    }

    @Override
    public void onDownloadSubjectFailed() {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spinner_class:
                // Resetting to "0" first means the placeholder position reloads the chart for no
                // class. getSubjects then replaces it with the real id for other positions.
                classValue = "0";


                if (i != 0) {
                    // A subject download here may still be running when the reload below is sent.
                    getSubjects();

                }

                setReportDateWise();
                break;

            case R.id.spinner_Subject:
                // Resetting the sub-subject spinner to its placeholder makes getSubjectId fall
                // back to the newly chosen subject.
                spinner_sub_Subject.setSelection(0);
                if (i != 0) {
                    // hasSubject holds 1 for subjects that have sub-subjects, indexed like the
                    // spinner, so position i reads that subject's flag.
                    if (hasSubject.get(i)==1) {
                        setSubSubjectSpinner();
                    } else {
                        setReportDateWise();
                        sub_sub_layout.setVisibility(View.GONE);
                    }

                } else {
                    setReportDateWise();
                    sub_sub_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.spinner_sub_Subject:
                // Any sub-subject change, including back to the placeholder, reloads the date-wise
                // chart with the new id or the subject fallback.
                setReportDateWise();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
