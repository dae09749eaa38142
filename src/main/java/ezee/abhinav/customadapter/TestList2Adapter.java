/*
 * Lists tests as rows. Each item of the List<Object> is cast to CustomList and shown with its code
 * and name, a free or locked icon, the duration, a countdown to the exam start and a download
 * status icon. One DBAdapter is opened in the constructor and reused by every bind for the
 * adapter's lifetime. The constructor also rebuilds the static TestListWithAdAdapter.download_flag
 * list with one entry per row. getTimeRemaining stores its CountDownTimer in the TextView's tag,
 * so rebinding a recycled row cancels the old timer before starting a new one.
 */
package ezee.abhinav.customadapter;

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

import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;
import ezee.app.model.CustomList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TestList2Adapter extends RecyclerView.Adapter<TestList2Adapter.MyViewHolder> {

    List<Object> customArrayObject = new ArrayList<>();
    Context context;
    OnItemClickListener listener;
    DBAdapter dbAdapter;


    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView testName;
        public ImageView testLocakedOrFree;
        public TextView txtTime;
        public TextView txtNoOfQuestion;
        public TextView txtMarks;
        public ImageView txtDownload;
        public TextView testAvailability;
        public LinearLayout container,layout_other;

        public MyViewHolder(View view) {
            super(view);
            testName = view.findViewById(R.id.testName);
            testLocakedOrFree = view.findViewById(R.id.testLocakedOrFree);
            txtTime = view.findViewById(R.id.txtTime);
            txtNoOfQuestion = view.findViewById(R.id.txtNoOfQuestion);
            txtMarks = view.findViewById(R.id.txtMarks);
            txtDownload = view.findViewById(R.id.txtDownload);
            testAvailability = view.findViewById(R.id.testAvailability);
            container = view.findViewById(R.id.container);
            layout_other = view.findViewById(R.id.layout_other);
        }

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

    /**
     * Assigns its fields, opens the shared DBAdapter, then computes one download flag per list
     * entry, in list order.
     */
    public TestList2Adapter(List<Object> list, Context context, OnItemClickListener listener) {
        this.customArrayObject = list;
        this.context = context;
        this.listener = listener;
        this.context=context;
        this.listener=listener;
        dbAdapter=new DBAdapter(context);
        dbAdapter.open();

        // Replaces the shared list, so index i always refers to row i of this adapter's data.
        TestListWithAdAdapter.download_flag=new ArrayList<>();

        for (int i=0;i<customArrayObject.size();i++){
            try {
                // A cast failure or lookup error falls into the catch and records 0 for that row,
                // keeping the flag list the same length as the data.
                CustomList obj=(CustomList) customArrayObject.get(i);
                // 1 means the encrypted file code was not found in MCQQuestionResult, the same
                // condition that makes the bind show the checked icon; 0 means it was found.
                if (!dbAdapter.isMCQPresent("MCQQuestionResult", EncryptDecrypt.Encrypt(obj.getFileCode(),"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", ""))) {
                    TestListWithAdAdapter.download_flag .add(i,1);
                }else {
                    TestListWithAdAdapter.download_flag.add(i, 0);
                }
            }catch (Exception e){
                TestListWithAdAdapter.download_flag.add(i, 0);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testlist_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TestList2Adapter.MyViewHolder holder, final int position) {

        // Every item must be a CustomList; anything else throws ClassCastException here.
        CustomList listcust = (CustomList) customArrayObject.get(position);

        DBAdapter adapter;
        adapter = dbAdapter;

        if (position%2==0){
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));

        ArrayList<String> testinformation = new ArrayList<String>();

        // Exam info is fetched by file name; index 0 is read below as the duration in minutes.
        testinformation = adapter.getExamInfo(listcust.getFileName());

        holder.testName.setText(listcust.getFileName());

        if (listcust.getTesttype().equals("0")) {
            holder.testLocakedOrFree.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.unlock));
        } else {
            holder.testLocakedOrFree.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.padlock));
        }

        // The extra layout is hidden for every row.
        holder.layout_other.setVisibility(View.GONE);

        // Overwrites the plain name set above: code 7 and name Physics give "(7) Physics".
        holder.testName.setText("(" + listcust.getFileCode() + ") " + listcust.getFileName());
        // Guards against exam info with no entries, which would leave the previous row's time in
        // place.
        try {
            holder.txtTime.setText(testinformation.get(0) + " min");
        }catch (Exception e){
            e.printStackTrace();
        }

        getTimeRemaining(adapter.getExamDateYYYY_MM_DD(listcust.getFileCode()), holder.testAvailability);

        try{
            if (adapter.isTheoryPaper(listcust.getFileCode())) {

                if(adapter.isQuestionHeadingTestidAvailable(listcust.getFileCode()) &&
                        adapter.isQuestionTestidAvailable(listcust.getFileCode()) &&
                        adapter.isDefaultInstruction(listcust.getFileCode())) {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checked));
                } else {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.download_test));
                }

            } else {
                // Same encrypted lookup as the constructor: absent shows the checked icon, present
                // the download icon. Theory papers instead need all three content lookups to show
                // checked.
                if (!adapter.isMCQPresent("MCQQuestionResult", EncryptDecrypt.Encrypt(listcust.getFileCode(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", ""))) {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checked));
                } else {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.download_test));
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        holder.bind(position,listener);

    }



    @Override
    public int getItemCount() {
        return customArrayObject.size();
    }

    /**
     * Shows a live countdown in the given view while strDate lies in the future and hides the view
     * otherwise. strDate must match "yyyy-MM-dd hh:mm:ss a", a 12-hour clock with an AM/PM marker.
     * A null or unparsable value is only logged, after any old timer has already been cancelled.
     */
    public static void getTimeRemaining(String strDate, final TextView textViewTimer) {
        // Without this cancel, a recycled view would be updated by two timers at once.
        Object previous = textViewTimer.getTag();
        if (previous instanceof CountDownTimer)
            ((CountDownTimer) previous).cancel();
        textViewTimer.setTag(null);
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            // Formatting and reparsing the current time truncates it to whole seconds in the same
            // pattern, so both dates are compared at the same resolution.
            Date localdate = formatter.parse(formatter.format(Calendar.getInstance().getTime()));
            Date serverDate = null;

            serverDate = formatter.parse(strDate.trim());


            if (localdate.compareTo(serverDate) < 0) {
                textViewTimer.setVisibility(View.VISIBLE);
                // Its length is the gap in milliseconds. The 1 ms interval asks for ticks as often
                // as the timer delivers them.
                long millis = serverDate.getTime() - localdate.getTime();

                // The 1 ms interval asks for ticks as often as the timer can deliver them. Each
                // call cancels the timer kept in the view's tag and starts a new one.
                textViewTimer.setTag(new CountDownTimer(millis, 1) {

                    long seconds = 0;
                    long minutes = 0;
                    long hours = 0;

                    public void onTick(long millisUntilFinished) {
                        // The remaining time is split into hours, minutes and seconds without zero
                        // padding: 3,725,000 ms is over one hour, so hours is 1, the remainder
                        // 125,000 gives 2 minutes, and the last 5,000 gives 5 seconds, shown as
                        // "Start in 1:2:5".
                        if (millisUntilFinished <= ((1000 * 60) * 60)) {
                            hours = 0;

                            if (millisUntilFinished <= (1000))
                                seconds = millisUntilFinished / (1000);
                            else {
                                minutes = millisUntilFinished / (1000 * 60);
                                long moduloSeconds = millisUntilFinished % (1000 * 60);
                                if (moduloSeconds > 0)
                                    seconds = moduloSeconds / (1000);
                            }
                        } else {
                            hours = millisUntilFinished / ((1000 * 60) * 60);
                            long moduloSeconds = millisUntilFinished % ((1000 * 60) * 60);
                            if (moduloSeconds > 0) {
                                minutes = moduloSeconds / (1000 * 60);
                                moduloSeconds = moduloSeconds % (1000 * 60);
                                if (moduloSeconds > 0)
                                    seconds = moduloSeconds / (1000);
                            }
                        }
                        textViewTimer.setText("Start in " + hours + ":" + minutes + ":" + seconds);
                    }

                    public void onFinish() {
                        // When the countdown reaches zero the view is hidden, just as for a date
                        // already past.
                        textViewTimer.setVisibility(View.INVISIBLE);
                    }
                }.start());
            } else
                textViewTimer.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reformats a 24-hour "yyyy-MM-dd HH:mm:ss" timestamp as "dd MMM yyyy hh:mm a", so a time part
     * of 14:30:00 comes out as 02:30 PM. If parsing fails, the ParseException is logged and null
     * is returned.
     */
    public static String parseDateToHHmm(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
