/*
 * Feeds a RecyclerView with one row per TestDefinationBean. Each row shows the test id and name,
 * duration, questions added against the total, the subject name from the local database, the
 * publish state and a lock icon. onCreateViewHolder inflates testlist_item and MyViewHolder caches
 * its children. onBindViewHolder fills them from the entry at the position, then wires taps
 * through bind to the OnItemClickListener. A static helper counts down to the exam start, keeping
 * the running CountDownTimer as a tag on the TextView so a recycled row cancels the old one first.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class UserDefinedTest extends RecyclerView.Adapter<UserDefinedTest.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's own list object, so changes the caller makes
     * to that list show up here after a notify call.
     */
    ArrayList<TestDefinationBean> customArrayObject=new ArrayList<>();
    Context context;
    Activity activity;
    /**
     * Receives the row position on tap and on long-press; see MyViewHolder.bind.
     */
    OnItemClickListener listener;

    public UserDefinedTest(ArrayList<TestDefinationBean> customArrayObject, Context context, Activity activity, OnItemClickListener listener){
        this.customArrayObject=customArrayObject;
        this.context=context;
        this.activity=activity;
        this.listener=listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testlist_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Each bind opens its own DBAdapter for the subject-name lookups further down, and closes it after them.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DBAdapter db=new DBAdapter(context);
        db.open();
        // Set on every bind because rows are recycled and a reused view could carry another row's
        // state.
        holder.layout_questions.setVisibility(View.VISIBLE);
        // Alternating stripes: position 0 white, 1 light gray, 2 white. Both branches set a color,
        // so a recycled row never keeps its old stripe.
        if (position%2==0){
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else{
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }
        // Only the exact string "0" shows the unlock icon; any other value shows the padlock.
        if (customArrayObject.get(position).getTypeofTest().equals("0")){
            holder.testLocakedOrFree.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.unlock));
        }else{
            holder.testLocakedOrFree.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.padlock));
        }

        // For test id 12 this shows "(12) " followed by the exam name.
        holder.testName.setText("("+customArrayObject.get(position).getTestId()+") "
                +customArrayObject.get(position).getExam_name());
        holder.txtTime.setText(customArrayObject.get(position).getExamDuration()+" min");

        String start_date=customArrayObject.get(position).getExamDate();
        // A null TestCount counts as zero questions added; text that is not a number throws
        // NumberFormatException.
        int test_count = 0;
        if (customArrayObject.get(position).getTestCount()!=null){
            test_count = Integer.parseInt(customArrayObject.get(position).getTestCount());
        }
        // Remaining is TotNoQues minus the count, e.g. a total of 50 with 20 added gives 30; a
        // count above the total gives a negative number, shown as is.
        int remaining = Integer.parseInt(customArrayObject.get(position).getTotNoQues())- test_count ;
        holder.textAddedQuetions.setText(test_count+"   no.of question need to added : "+remaining);


        // The row's own TextView is passed so the static helper can cancel any countdown a
        // recycled row started for an earlier test.
        getTimeRemaining(start_date, holder.testAvailability);
        try {
            // The download icon is hidden for every row of this list.
            holder.txtDownload.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String subjectName = null;
        // Looks up the name by subject and class first; an empty result falls back to the
        // sub-subject lookup keyed by subject id alone.
        subjectName = db.getSubjectName(customArrayObject.get(position).getSubjectId(), customArrayObject.get(position).getClassId());
        if (subjectName.equals("")) {
            subjectName = db.getSubSubjectName(customArrayObject.get(position).getSubjectId());
        }
        holder.textSubjectName.setText(subjectName);
        // Closed here because the publish and click setup below need no database access.
        db.close();

        // A missing or empty PublishStatus counts as 0, which shows the not-published label; any
        // nonzero number, e.g. "1" or "2", shows the published label.
        int publish_status = 0;
        if (customArrayObject.get(position).getPublishStatus()!=null
                && !customArrayObject.get(position).getPublishStatus().equals("")) {
            publish_status = Integer.parseInt(customArrayObject.get(position).getPublishStatus());
        }
        if (publish_status==0) {
            holder.textPublishStatus.setText(R.string.not_publish);
        }else{
            holder.textPublishStatus.setText(R.string.publish);
        }
        // Wired again on every bind so the captured position matches the data this holder now
        // shows.
        holder.bind(position, listener);
    }

    @Override
    public int getItemCount() {
        return customArrayObject.size();
    }


    //for showing time remaining in test list
    public static void getTimeRemaining(String start_date, final TextView textViewTimer){
        // True only when now is before the start time; it decides whether a countdown is started.
        boolean availabel = false;
        java.util.Date currentDate = null, startDate = null;
        // These are one-element arrays so the anonymous timer can write to them across ticks,
        // because a captured local must be effectively final.
        final long[] second = {0};
        final long[] minut = {0};
        final long[] hour = {0};

        // The running timer lives as a tag on the TextView under the testAvailability id.
        // Cancelling it first stops a countdown started for an earlier row from writing into this
        // recycled view.
        Object previousTimer = textViewTimer.getTag(R.id.testAvailability);
        if (previousTimer instanceof CountDownTimer) {
            ((CountDownTimer) previousTimer).cancel();
            textViewTimer.setTag(R.id.testAvailability, null);
        }

        try {
            // start_date must match this pattern, with a 12-hour hour and an AM/PM marker. Any
            // other shape throws ParseException, which is caught below, and the view's visibility
            // is left unchanged.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            // Formatting now and parsing it back truncates it to whole seconds, the same precision
            // as the parsed start date.
            String date = dateFormat.format(Calendar.getInstance().getTime());
            currentDate = simpleDateFormat.parse(date);
            startDate = dateFormat.parse(start_date.trim());
            // If the start is still in the future, the view is shown and a countdown starts;
            // otherwise the view is hidden and no timer starts.
            if (currentDate.compareTo(startDate) < 0) {
                textViewTimer.setVisibility(View.VISIBLE);
                availabel = true;
            } else {
                textViewTimer.setVisibility(View.INVISIBLE);
            }

            // Milliseconds until the start, e.g. a start 90 minutes ahead gives 5,400,000.
            long milis =startDate.getTime() - currentDate.getTime();
            if (availabel) {
                CountDownTimer timer = new CountDownTimer(milis, 1) {
                    public void onTick(long millisUntilFinished) {
                        long diffInMilis = millisUntilFinished;

                        // With up to one hour left, hours are forced to 0 and only minutes and
                        // seconds are derived; e.g. 125,000 ms gives minutes 2 and seconds 5,
                        // shown as "Start in 0:2:5".
                        if (diffInMilis <= 60 * 60000) {
                            hour[0] = 0;
                            if (diffInMilis <= 1000) {
                                second[0] = diffInMilis / (1000);
                            } else {
                                minut[0] = diffInMilis / (1000 * 60);
                                diffInMilis = (diffInMilis % (1000 * 60));
                                if (diffInMilis > 0) {
                                    second[0] = (diffInMilis / 1000);
                                }
                            }
                        } else {
                            // With more than an hour left, e.g. 3,725,000 ms gives hour 1, leaving
                            // 125,000 for minutes 2 and seconds 5, shown as "Start in 1:2:5" with
                            // no zero padding.
                            hour[0] = diffInMilis / (1000 * 60 * 60);
                            diffInMilis = (diffInMilis % (1000 * 60 * 60));

                            if (diffInMilis > 0) {
                                minut[0] = (diffInMilis / (1000 * 60));
                                diffInMilis = ((diffInMilis % (1000 * 60)));
                                if (diffInMilis > 0) {
                                    second[0] = (diffInMilis / 1000);
                                }
                            }
                        }
                        textViewTimer.setText("Start in "+(hour[0] + ":" + minut[0] + ":" + second[0]));
                    }

                    public void onFinish() {
                        // When the countdown reaches the start time, the label hides itself.
                        textViewTimer.setVisibility(View.INVISIBLE);
                    }

                };
                // Stored before starting, so the next call on this view can find and cancel it.
                textViewTimer.setTag(R.id.testAvailability, timer);
                timer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reformats a 24-hour "yyyy-MM-dd HH:mm:ss" string to "dd MMM yyyy hh:mm a", e.g. 14:05
     * becomes 02:05 PM. It returns null when the input does not parse.
     */
    public static String parseDateToHHmm(String date) {
        SimpleDateFormat _24_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        String strHrsToShow = null;
        try {
            strHrsToShow = sdf.format(_24_FORMAT.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strHrsToShow;
    }

    /**
     * Looks up each child of testlist_item once per inflation, so later binds reuse the references
     * instead of searching the view tree again.
     */
    public class  MyViewHolder extends RecyclerView.ViewHolder {
        TextView testName,testAvailability,txtTime,txtNoOfQuestion,txtMarks
                ,textAddedQuetions,textSubjectName,textPublishStatus;
        ImageView testLocakedOrFree,txtDownload;
        LinearLayout container,layout_questions;

        public MyViewHolder(View view) {
            super(view);
            testName        = view.findViewById(R.id.testName);
            testLocakedOrFree   = view.findViewById(R.id.testLocakedOrFree);
            txtTime = view.findViewById(R.id.txtTime);
            txtNoOfQuestion = view.findViewById(R.id.txtNoOfQuestion);
            txtMarks = view.findViewById(R.id.txtMarks);
            txtDownload = view.findViewById(R.id.txtDownload);
            testAvailability         = view.findViewById(R.id.testAvailability);
            textAddedQuetions  = view.findViewById(R.id.textAddedQuetions);

            textSubjectName = view.findViewById(R.id.textSubjectName);
            textPublishStatus = view.findViewById(R.id.textPublishStatus);
            container = view.findViewById(R.id.container);
            layout_questions = view.findViewById(R.id.layout_questions);

        }

        /**
         * Each call replaces the listeners on itemView, so only the latest bound position is
         * reported. Long-press returns true to consume the event, so a click does not also fire
         * after it.
         */
        public void bind(final int position, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(position);
                    return true;
                }
            });
        }
    }
}
