/*
 * Shows students' exam results in a RecyclerView, one card per Result, with null entries in the
 * list drawn as a loading spinner row. Each bind reads the paper name, and the class id when it is
 * empty, from the local database, then fills in who solved the test, the time taken, a relative
 * test time, the class, the result and the percentage. When the static DOWNLOADED flag is set,
 * each card shows a checkbox whose state is kept in positionArray. Checking it, or calling
 * selectAll, passes the result to ScoreDetailAdapter.SplitRecord on a background thread, while
 * unselectAll clears the flags and deletes the split records. A scroll listener asks for more data
 * near the end of the list and then waits until the owner calls setLoaded, and the filter narrows
 * the shown list by subject.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.weltavio.ActivityExamReport;
import ezee.abhinav.weltavio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Untyped adapter so item and progress rows can use two holder classes; getItemViewType and
 * onCreateViewHolder choose between them, and onBindViewHolder casts to whichever holder arrives.
 */
public class PersonalResultadapter extends RecyclerView.Adapter {

    /**
     * Shared by every instance and read only at bind time, so changing it shows or hides the
     * checkboxes only after the next rebind, such as one caused by notifyDataSetChanged.
     */
    public static boolean DOWNLOADED = false;
    /**
     * List currently displayed; getItemCount, getItemViewType and binding all read it, and
     * publishResults replaces it with a filtered list.
     */
    ArrayList<Result> results = new ArrayList<>();
    Context mContext;
    OnItemClickListener listener;
    /**
     * Label shown as the test name when the database lookup returns null.
     */
    String name;
    Activity activity;
    /**
     * Checked state per row, index-aligned with results. Recycled rows restore their checkbox from
     * it. It is filled here and grown at bind time for rows appended later.
     */
    ArrayList<Boolean> positionArray;
    /**
     * Starts as the same list object as results; filtering reads it and never replaces it, so a
     * wider constraint can bring rows back.
     */
    ArrayList<Result> allResults;


    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment load-more fires until setLoaded is called, so onLoadMore is not called
     * again while the next page is being fetched.
     */
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Keeps the list by reference, seeds one unchecked flag per row, and adds the scroll listener
     * only if the RecyclerView already has a LinearLayoutManager or subclass, so the layout
     * manager must be set before this runs or load-more never fires.
     */
    public PersonalResultadapter(ArrayList<Result> results, Context mContext, RecyclerView recyclerView,Activity activity, OnItemClickListener listener, String name) {
        this.results = results;
        this.allResults = results;
        this.mContext = mContext;
        this.activity = activity;
        this.listener = listener;
        this.name = name;
        positionArray = new ArrayList<>(results.size());
        for (int j = 0; j < results.size(); j++) {
            positionArray.add(false);
        }

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);


                            // With 20 items, load-more fires once the last visible position
                            // reaches 15, since 20 <= 15 + 5; at position 14 it does not.
                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            if (!isLoading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold) ) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so after one trigger
                                // nothing fires again until setLoaded.
                                isLoading = true;
                            }

                        }
                    });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Non-null rows get the result card layout and null rows get the spinner layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.personalresulitem, parent, false);
            viewHolder = new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);

            viewHolder = new PersonalResultadapter.ProgressViewHolder(v);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof PersonalResultadapter.MyViewHolder) {

            // A new adapter is opened on every bind and closed once the class id is looked up.
            DBAdapter dbAdapter = new DBAdapter(mContext);
            dbAdapter.open();
            final Result r =  results.get(position);
            String label="";
            // If the paper-name lookup throws, the result's subject is shown instead; if the
            // lookup returns null, name is used below.
            try{
                label =  dbAdapter.getPaperName(r.getFILE_CODE());
            }catch(Exception e){
                label = r.getSUBJECT();
                e.printStackTrace();
            }
            if(label==null)
                label = name;
            //Test name
            ((PersonalResultadapter.MyViewHolder) holder).textTestName.setText(label);
            // Html.fromHtml turns the B tags into bold spans around the student name and the test
            // label.
            String textTemp = "<B>" + r.getFIRSTNAME() + " " + r.getLASTNAME() + "</B> Have Solved Test <B>" + label + "</B>";
            ((PersonalResultadapter.MyViewHolder) holder).txtNameAndTestName.setText(Html.fromHtml(textTemp));
            //Solved Question
            ((PersonalResultadapter.MyViewHolder) holder).txtSolvedQuetion.setText(r.getCORRECT_ANSWERS());

            //Time Taken
            String start = r.getSTARTTIME();
            String end = r.getENDTIME();
            SimpleDateFormat format = new SimpleDateFormat(
                    "hh:mm:ss a");
            // Stays empty if either time fails to parse.
            String timeInIntoronTashks = "";
            try {
                Date d1 = format.parse(start);
                Date d2 = format.parse(end);
                // Both times are 12-hour clock times with no date. Under one minute the gap is
                // shown in seconds, otherwise in whole minutes; for example 09:00:00 AM to
                // 09:02:30 AM is 150000 ms, which is shown as 2 min.
                long diff = d2.getTime() - d1.getTime();
                if (diff < 60000) {
                    long temp = diff / 1000;
                    timeInIntoronTashks = temp + " sec";
                } else {
                    long temp = diff / 1000 / 60;
                    timeInIntoronTashks = temp + " min ";
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            ((PersonalResultadapter.MyViewHolder) holder).txtTimeTaken.setText(timeInIntoronTashks);

            //Test time and class
            String answersTime = r.getTEST_DATE() + " " + (r.getSTARTTIME().equals("null") || r.getSTARTTIME().equals("") ? "00:00:00 AM" : r.getSTARTTIME());
            // A start time of "null" or empty is replaced by midnight, so the relative time is
            // measured from the start of the test date; getTestTime returns an empty string when
            // the combined text does not parse.
            String answersTimeExtracted = getTestTime(answersTime);
            // Only an empty, non-null class id is fetched again by exam group and exam id. The
            // Result is updated in place, so later binds skip the lookup, and the database is
            // closed right after, so no query may follow it.
            if(r.getCLASSID()!=null && r.getCLASSID().equals(""))
                r.setCLASSID(dbAdapter.getClassIdExamID(r.getEXAMGROUP(),r.getEXAMID()));
            dbAdapter.close();
            try {
                // A non-numeric exam group or a failed class lookup throws, and the catch shows
                // the test time alone.
                String CLASS = getClassValue(r.getCLASSID(),Integer.parseInt(r.getEXAMGROUP()),r.getEXAMID());
                ((PersonalResultadapter.MyViewHolder) holder).txtHoursClass.setText((answersTimeExtracted + " * " + CLASS));
            }catch (Exception e){
                ((PersonalResultadapter.MyViewHolder) holder).txtHoursClass.setText((answersTimeExtracted ));
                e.printStackTrace();
            }

            //Result
            ((PersonalResultadapter.MyViewHolder) holder).txtResult.setText(r.getRESULT());
            try {
                //Percentage of correct answers
                int totalQuiz = Integer.parseInt(r.getCORRECT_ANSWERS()) + Integer.parseInt(r.getINCORRECT_ANSWERS()) + Integer.parseInt(r.getNOT_ANSWERED_QUESTIONS());
                int percentage = Integer.parseInt(r.getCORRECT_ANSWERS()) * 100 / totalQuiz;
                ((PersonalResultadapter.MyViewHolder) holder).txtPercentage.setText((percentage + ""));
            }catch (Exception e){
                ((PersonalResultadapter.MyViewHolder) holder).txtPercentage.setText(("" ));
                e.printStackTrace();
            }

            ((PersonalResultadapter.MyViewHolder) holder).bind(position, listener);
            if (DOWNLOADED) {
                ((PersonalResultadapter.MyViewHolder) holder).SplitRecord.setVisibility(View.VISIBLE);
                // Detach the recycled holder's listener so it is not fired for its previous position
                ((PersonalResultadapter.MyViewHolder) holder).SplitRecord.setOnCheckedChangeListener(null);
                // Rows appended after construction have no flag yet, so the list is padded with
                // false up to this position before the read.
                while (positionArray.size() <= position)
                    positionArray.add(false);
                ((PersonalResultadapter.MyViewHolder) holder).SplitRecord.setChecked(positionArray.get(position));

                ((PersonalResultadapter.MyViewHolder) holder).SplitRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                        // Each toggle starts a new thread because SplitRecord works on the
                        // database; UI changes are posted back through the activity.
                        Thread thread = new Thread(new Runnable(){
                            public void run(){
                                // Unchecking only clears the flag; records already split for this
                                // row stay in the database.
                                if (isChecked) {
                                    positionArray.set(position, true);

                                    activity.runOnUiThread(new Runnable(){
                                        public void run() {
                                            // Reveals the shared graph view when any row is
                                            // checked, but only if that view exists and is
                                            // currently gone.
                                            if(ActivityExamReport.viewGraph != null && ActivityExamReport.viewGraph.getVisibility() == View.GONE)
                                                ActivityExamReport.viewGraph.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    DBAdapter db = new DBAdapter(mContext);
                                    db.open();
                                    ScoreDetailAdapter.SplitRecord(r,db);
                                    db.close();
                                } else
                                    positionArray.set(position, false);
                            }
                        });
                        thread.start();

                    }
                });
            } else {
                ((PersonalResultadapter.MyViewHolder) holder).SplitRecord.setVisibility(View.GONE);
            }
        } else
            ((PersonalResultadapter.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
    }

    /**
     * Turns a yyyy-MM-dd hh:mm:ss a timestamp into a relative phrase. Past times end in ago and
     * future times have no suffix. It uses the largest unit that fits: seconds, minutes, hours,
     * days with hours, weeks with days, or months counted as four weeks.
     */
    public static String getTestTime(String testDate) {
        String time="";
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd hh:mm:ss a");
            // Now is formatted and parsed again with the same pattern, which drops milliseconds so
            // both dates compare at second precision.
            Date d1 = format.parse(format.format(Calendar.getInstance().getTime()));
            Date d2 = format.parse(testDate.trim());
            // Equal times take the else branch and yield 0 sec.
            if (d1.compareTo(d2) > 0) {
                long diff = d1.getTime() - d2.getTime();
                // 60000*60*24*7 is 604800000 ms, one week, which still fits in int arithmetic.
                if(diff<(60000*60*24*7)) {//less than a week ago
                    if (diff < (60000 * 60 * 24)) {
                        if (diff < (60000 * 60)) {
                            if (diff < 60000){
                                long temp = (diff / 1000);
                                time = temp + " sec ago ";
                            }else {
                                long temp = diff / 60000;
                                time = temp + " mins ago";
                            }
                        } else {
                            long temp = diff / (60000 * 60);
                            time = temp + " hrs ago";
                        }
                    } else {
                        // For a gap of 1 day 5 hours, days is 1 and the remainder gives temp2 = 5,
                        // so the text is 1 day  5 hrs ago.
                        long days = (diff / (60000 * 60 * 24));
                        long temp = (diff % (60000 * 60 * 24));
                        long temp2 = temp / (60000 * 60);
                        time = days + " day  " + (temp2 > 0 ? (temp2 + " hrs ago") : " ago");
                    }
                }else{
                    // Example: 65 days ago gives weeks = 9 and weeksDays = 2; 9 / 4 gives 2 months
                    // with 1 week left, producing 2 months 1 weeks  2 days ago.
                    long weeks = (diff /(60000 * 60 * 24 * 7));
                    long weeksDays = (diff %(60000 * 60 * 24 * 7)) / (60000 * 60 * 24);
                    if ((weeks / 4) > 0) {
                        long months = (weeks / 4);
                        weeks = weeks % 4;
                        time = months + " months " + (weeks > 0 ?weeks+" weeks ":"") + " " + (weeksDays > 0 ? (weeksDays + " days ago") : " ago");
                    } else {
                        // Between one and four weeks; for example 9 days ago reads 1 week  2 days
                        // ago.
                        time = weeks+" week  " + (weeksDays > 0 ?weeksDays+" days ago" : " ago");
                    }
                }
            } else {
                // Mirrors the past branch for a test date still ahead of now, with the same units
                // and no ago suffix.
                long diff = d2.getTime() - d1.getTime();
                if(diff<(60000*60*24*7)) {//less than a week ahead
                    if (diff < (60000 * 60 * 24)) {
                        if (diff < (60000 * 60)) {
                            if (diff < 60000){
                                long temp = (diff / 1000);
                                time = temp + " sec  ";
                            }else {
                                long temp = diff / 60000;
                                time = temp + " mins ";
                            }
                        } else {
                            long temp = diff / (60000 * 60);
                            time = temp + " hrs ";
                        }
                    } else {
                        long days = (diff / (60000 * 60 * 24));
                        long temp = (diff % (60000 * 60 * 24));
                        long temp2 = temp / (60000 * 60);
                        time = days + " day  " + (temp2 > 0 ? (temp2 + " hrs ") : " ");
                    }
                }else{
                    long weeks = (diff /(60000 * 60 * 24 * 7));
                    long weeksDays = (diff %(60000 * 60 * 24 * 7)) / (60000 * 60 * 24);
                    if ((weeks / 4) > 0) {
                        long months = (weeks / 4);
                        weeks = weeks % 4;
                        time = months + " months " + (weeks > 0 ?weeks+" weeks ":"") + " " + (weeksDays > 0 ? (weeksDays + " days ") : " ");
                    } else {
                        time = weeks+" week  " + (weeksDays > 0 ?weeksDays+" days " : " ");
                    }
                }
            }

        } catch (ParseException ex) {
            // On a parse failure the initial empty string is returned.
            ex.printStackTrace();
        }
        return time;
    }

    /**
     * Call after new rows are added so the scroll listener may request the next page again.
     */
    public void setLoaded() {
        isLoading = false;
    }


    @Override
    public int getItemViewType(int position) {
        // Adding null to the list shows a spinner row at that position.
        return results.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled once per holder in the constructor so binding does no view lookups.
         */
        TextView textTestName, txtNameAndTestName,txtHoursClass,txtSolvedQuetion,txtTimeTaken,txtPercentage,txtResult;
        CheckBox SplitRecord;

        public MyViewHolder(View view) {
            super(view);

            textTestName=view.findViewById(R.id.textTestName);
            txtNameAndTestName=view.findViewById(R.id.txtNameAndTestName);
            txtHoursClass=view.findViewById(R.id.txtHoursClass);
            txtSolvedQuetion=view.findViewById(R.id.txtSolvedQuetion);
            txtTimeTaken=view.findViewById(R.id.txtTimeTaken);
            txtPercentage=view.findViewById(R.id.txtPercentage);
            txtResult=view.findViewById(R.id.txtResult);
            SplitRecord = view.findViewById(R.id.SplitRecord);
        }

        /**
         * The position is captured at bind time and handed to the listener on click; a row that
         * moves keeps the old value until it is bound again.
         */
        public void bind(final int position, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Picks a pair of parallel string arrays by exam group, finds examId in the value array and
     * returns the key at the same index. For an unmatched group both lists stay empty, and an
     * examId that is not found gives index -1, so get throws; onBindViewHolder catches this and
     * leaves out the class.
     */
    private String getClassValue(String classId, int examGroup, String examId){
        List<String> classValues = new ArrayList<String>();
        List<String> classKeys = new ArrayList<String>();
        if (examGroup == 135 || examGroup == 136 || examGroup == 137) {
            classValues = Arrays.asList(mContext.getResources()
                    .getStringArray(R.array.zero_to_tenth_exam_value));
            classKeys = Arrays.asList(mContext.getResources()
                    .getStringArray(R.array.zero_to_tenth_exam_key));
        } else if (examGroup == 96) {
            classValues = Arrays.asList(mContext.getResources()
                    .getStringArray(R.array.Schorships_exam_value));
            classKeys = Arrays.asList(mContext.getResources()
                    .getStringArray(R.array.Schorships_exam_key));
        } else if (examGroup == 141) {
            classValues = Arrays.asList(mContext.getResources()
                    .getStringArray(R.array.Engineering_Entrance_exam_value));
            classKeys = Arrays.asList(mContext.getResources()
                    .getStringArray(R.array.Engineering_Entrance_exam_key));
        } else if (examGroup == 142) {
            classValues = Arrays.asList(mContext.getResources()
                    .getStringArray(R.array.Medical_Entrance_exam_value));
            classKeys = Arrays.asList(mContext.getResources()
                    .getStringArray(R.array.Medical_Entrance_exam_key));
        }if(examGroup!=141&& examGroup!=142){
            if (examGroup == 143) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.MahaTet_Exam_exam_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.MahaTet_Exam_exam_key));
            } else if (examGroup == 144) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Computer_Courses_Exam_exam_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Computer_Courses_Exam_exam_key));
            } else if (examGroup == 1430) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Compitative_exams_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Compitative_exams_key));
            } else if (examGroup == 177) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Skill_Test_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Skill_Test_key));
            } else if (examGroup == 178) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Teacher_Training_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Teacher_Training_key));
            } else if (examGroup == 183) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Social_Welfare_courses_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Social_Welfare_courses_key));
            } else if (examGroup == 110) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Computer_Courses_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Computer_Courses_key));
            } else if (examGroup == 231) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.BE_CSE_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.BE_CSE_key));
            } else if (examGroup == 232) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.BE_MECHANICAL_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.BE_MECHANICAL_key));
            } else if (examGroup == 233) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.BE_ETC_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.BE_ETC_key));
            } else if (examGroup == 455) {
                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.PreFouGKJEENEET_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.PreFouGKJEENEET_key));
            } else if (examGroup == 257) {

                classValues = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Group_Of_Exam1_value));
                classKeys = Arrays.asList(mContext.getResources()
                        .getStringArray(R.array.Group_Of_Exam1_key));
            }
        }
        // Relies on the value and key arrays being index-aligned: the value at position i maps to
        // the key at position i.
        return classKeys.get(classValues.indexOf(examId));
    }

    /**
     * Marks every row and splits each non-null result on a background thread behind a
     * non-cancelable progress dialog, then refreshes so the checkboxes show as checked. The
     * database is opened here on the caller's thread and closed by the worker when the loop ends.
     */
    public void selectAll() {
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        final ProgressDialog progress = new ProgressDialog(mContext);
        Thread thread = new Thread() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.setTitle("Please Wait ");
                        progress.setMessage("Please Wait while preparing Exam Result Report of Students");
                        progress.setCancelable(false);
                        progress.show();
                    }
                });
                // The loop runs over the rows present in both positionArray and results and
                // indexes them with the same position.
                for (int i = 0; i < positionArray.size() && i < results.size(); i++) {
                    positionArray.set(i, true);
                    // Null spinner rows are still flagged but not split.
                    if (results.get(i) != null)
                        ScoreDetailAdapter.SplitRecord(results.get(i), dbAdapter);
                }
                dbAdapter.close();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        // Runs after the loop, so rebinding reads the flags set above.
                        notifyDataSetChanged();
                    }
                });

            }
        };
        thread.start();
    }

    /**
     * Runs synchronously on the caller's thread: it clears every flag, deletes all split records
     * through the database, then rebinds so the checkboxes appear unchecked.
     */
    public void unselectAll() {
        DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        for (int i = 0; i < positionArray.size(); i++)
            positionArray.set(i, false);
        dbAdapter.deleteSplittedRecords();
        dbAdapter.close();
        notifyDataSetChanged();
    }

    /**
     * Calling filter on the returned Filter runs performFiltering off the main thread and then
     * publishResults on it.
     */
    public Filter getFilter() {
        return mFilter;
    }

    private ItemFilter mFilter = new ItemFilter();


    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matches are case-insensitive substrings of SUBJECT. An empty constraint keeps every
            // non-null row that has a subject, and null rows such as the spinner are dropped.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Filters the full list kept from construction. publishResults then replaces the
            // shown list, so the full list stays available for later constraints.
            final List<Result> list = allResults;
            int count = list.size();
            final ArrayList<Result> nlist = new ArrayList<>(count);
            Result filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString != null && filterableString.getSUBJECT() != null && filterableString.getSUBJECT().toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            PersonalResultadapter.this.results = (ArrayList<Result>) results.values;
            // Positions no longer match the old list, so every row is rebound.
            notifyDataSetChanged();
        }
    }
}
