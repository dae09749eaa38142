/*
 * Binds each exam entry in a list to a row that shows its code and name, duration, lock icon,
 * download status and a live countdown to its start. onBindViewHolder opens a database for each
 * bind. It looks up the duration by file name, and the start time and paper contents by file code.
 * It then passes the start time to getTimeRemaining, which runs a CountDownTimer stored in the
 * row's TextView tag. Taps and long taps go to the listener with the row position. The other
 * static helpers compare a stored time with the current clock or reformat a timestamp.
 */
package ezee.abhinav.customadapter;

import android.annotation.SuppressLint;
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

import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;
import ezee.app.model.CustomList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.MyViewHolder> {

    /**
     * Held by reference from the constructor, so the caller's later changes to this list show up
     * after a notify call.
     */
    ArrayList<CustomList> customArrayObject = new ArrayList<>();
    Context context;
    OnItemClickListener listener;
    Activity activity;

    public TestListAdapter(ArrayList<CustomList> customArrayObject, Context context, Activity activity, OnItemClickListener listener) {
        this.customArrayObject = customArrayObject;
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testlist_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A new connection is opened for every bind and closed near the end of this method, after
        // every lookup for the row.
        DBAdapter db = new DBAdapter(context);
        db.open();
        // Even positions are white and odd ones light gray; both branches set a colour because a
        // recycled holder keeps whatever colour it had last.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }


        ArrayList<String> arr = new ArrayList<>();
        // Keyed by file name, and only the first element is used, as the duration in minutes; an
        // empty result makes arr.get(0) below throw.
        arr = db.getExamInfo(customArrayObject.get(position).getFileName());

        holder.testName.setText(customArrayObject.get(position).getFileName());
        // (1:-Locked,0:-Unlocked)
        if (customArrayObject.get(position).getTesttype().equals("0")) {
            // Only a testtype of exactly "0" gets the unlock icon; every other value gets the
            // padlock.
            holder.testLocakedOrFree.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.unlock));
        } else {
            holder.testLocakedOrFree.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.padlock));
        }
        holder.layout_other.setVisibility(View.GONE);
        // A file code T12 with name Algebra shows "(T12) Algebra".
        holder.testName.setText("(" + customArrayObject.get(position).getFileCode() + ") " + customArrayObject.get(position).getFileName());
        holder.txtTime.setText(arr.get(0) + " min");

        // The start time is looked up by file code; the helper cancels any timer already attached
        // to this recycled row before starting a new one.
        getTimeRemaining(db.getExamDateYYYY_MM_DD(customArrayObject.get(position).getFileCode()), holder.testAvailability);

        try {

            // A theory paper is marked ready only when heading, question and default-instruction
            // records all exist for its code; any other paper is checked in the MCQ table instead.
            if (db.isTheoryPaper(customArrayObject.get(position).getFileCode())) {

                if (db.isQuestionHeadingTestidAvailable(customArrayObject.get(position).getFileCode()) &&
                        db.isQuestionTestidAvailable(customArrayObject.get(position).getFileCode()) &&
                        db.isDefaultInstruction(customArrayObject.get(position).getFileCode()))
                {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.checked));
                } else {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.download_test));
                }
            } else {
                // The MCQ table is searched with the encrypted file code, so the code is encrypted
                // with the fixed key and its newlines stripped first; the checked icon appears
                // when isMCQPresent returns false.
                String test_code = EncryptDecrypt.Encrypt(customArrayObject.get(position).getFileCode(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
                if (!db.isMCQPresent("MCQQuestionResult", test_code)) {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.checked));
                } else {
                    holder.txtDownload.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.download_test));
                }
            }

        } catch (Exception e) {
            // Database or encryption failures are only logged, and the download icon keeps
            // whatever the recycled row showed before.
            e.printStackTrace();
        }

        db.close();
        // The listener receives the position captured at this bind.
        holder.bind(position, listener);
    }

    @Override
    public int getItemCount() {
        return customArrayObject.size();
    }

    /**
     * View lookups happen once per inflated row; question count, marks, subject and the questions
     * layout are found but never set here, so they keep their layout values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView testName, txtTime, txtNoOfQuestion, txtMarks, testAvailability;
        ImageView testLocakedOrFree, txtDownload;
        LinearLayout container, layout_questions,layout_other;
        TextView textSubjectName;
        public MyViewHolder(View v) {
            super(v);

            testName = v.findViewById(R.id.testName);
            testLocakedOrFree = v.findViewById(R.id.testLocakedOrFree);
            txtTime = v.findViewById(R.id.txtTime);
            txtNoOfQuestion = v.findViewById(R.id.txtNoOfQuestion);
            txtMarks = v.findViewById(R.id.txtMarks);
            txtDownload = v.findViewById(R.id.txtDownload);
            testAvailability = v.findViewById(R.id.testAvailability);
            container = v.findViewById(R.id.container);
            layout_questions = v.findViewById(R.id.layout_questions);
            layout_other = v.findViewById(R.id.layout_other);
            textSubjectName = v.findViewById(R.id.textSubjectName);
        }

        /**
         * Both listeners are replaced on every bind, so a recycled row reports its newest
         * position; onLongClick returns true to consume the event.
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

    /**
     * Shows "Start in h:m:s" on the view until endDate, then hides it; endDate must match
     * "yyyy-MM-dd hh:mm:ss a" (12-hour clock with an AM/PM marker), and a parse failure is logged
     * without changing the view's visibility.
     */
    public static void getTimeRemaining(String endDate, TextView textViewTimer) {
        try {
            // The tag holds the timer started earlier for this view, and cancelling it keeps a
            // recycled row from running two countdowns into one text.
            if (textViewTimer.getTag() instanceof CountDownTimer) {
                ((CountDownTimer) textViewTimer.getTag()).cancel();
            }
            // One-element arrays let the anonymous timer change these values, because captured
            // locals must be effectively final.
            final long[] second = {0};
            final long[] minutes = {0};
            final long[] hours = {0};

            // Formatting now and parsing it back with the same pattern drops the milliseconds, so
            // both dates are compared to the whole second.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            String formattedDate = sdf.format(Calendar.getInstance().getTime());
            Date currenttime = sdf.parse(formattedDate);
            Date dateCompare = sdf.parse(endDate.trim());

            if (currenttime.compareTo(dateCompare) < 0) {
                textViewTimer.setVisibility(View.VISIBLE);
                long milliseconds = dateCompare.getTime() - currenttime.getTime();
                // Runs for exactly the gap up to the start time, with a requested tick interval of
                // 1 ms.
                textViewTimer.setTag(new CountDownTimer(milliseconds, 1) {

                    public void onTick(long millisUntilFinished) {
                        // For 5,430,000 ms the else branch gives hours 1, a remainder of
                        // 1,830,000, minutes 30 and seconds 30, so the text reads "Start in
                        // 1:30:30".
                        if (millisUntilFinished <= 3600000) {
                            hours[0] = 0;
                            if (millisUntilFinished <= 1000) {
                                second[0] = millisUntilFinished / (1000);
                            } else {
                                minutes[0] = (millisUntilFinished / 60000);
                                long secondsremaining = millisUntilFinished % 60000;
                                if (secondsremaining > 0) {
                                    second[0] = secondsremaining / (1000);
                                }
                            }
                        } else {
                            hours[0] = millisUntilFinished / 3600000;
                            long remainingMinute = millisUntilFinished % 3600000;
                            if (remainingMinute > 0) {
                                minutes[0] = remainingMinute / 60000;
                                long secondsremaining = remainingMinute % 60000;
                                if (secondsremaining > 0) {
                                    second[0] = secondsremaining / (1000);
                                }
                            }
                        }

                        // The fields are not zero-padded: 125,000 ms shows "Start in 0:2:5".
                        textViewTimer.setText("Start in " + hours[0] + ":" + minutes[0] + ":" + second[0]);
                    }

                    public void onFinish() {
                        // Hidden once the countdown reaches zero.
                        textViewTimer.setVisibility(View.INVISIBLE);
                    }
                }.start());
            } else {
                // The start time has already come or passed, so no countdown is shown.
                textViewTimer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true once the current time has reached or passed endDate, in the same 12-hour
     * pattern as above, and also returns true when parsing fails.
     */
    public static boolean getTimeRemaining(String endDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            String formattedDate = sdf.format(Calendar.getInstance().getTime());
            Date currenttime = sdf.parse(formattedDate);
            Date dateCompare = sdf.parse(endDate.trim());
            return currenttime.compareTo(dateCompare) >= 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Compares only the time of day: "HH:mm:ss" parses both values onto the same base day. True
     * means the clock is still before endDate, so 09:15:00 against "10:00:00" gives true; a parse
     * failure also gives true.
     */
    public static boolean getTimesRemaining(String endDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String formattedDate = sdf.format(Calendar.getInstance().getTime());
            Date currenttime = sdf.parse(formattedDate);
            Date dateCompare = sdf.parse(endDate.trim());
            return currenttime.compareTo(dateCompare) < 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The opposite test: true when the clock is at or after endDate. For valid input exactly one
     * of this and getTimesRemaining returns true, but both return true on a parse failure.
     */
    public static boolean getTimesRemainingStart(String endDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String formattedDate = sdf.format(Calendar.getInstance().getTime());
            Date currenttime = sdf.parse(formattedDate);
            Date dateCompare = sdf.parse(endDate.trim());
            return currenttime.compareTo(dateCompare) >= 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Converts a 24-hour "yyyy-MM-dd HH:mm:ss" timestamp into "dd MMM yyyy hh:mm a", so a time of
     * 14:05:00 becomes "02:05 PM" in the result; input that does not parse returns null.
     */
    public static String parseDateToHHmm(String mTimeStamp) {

        SimpleDateFormat mTimeStampFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        SimpleDateFormat mTimeFormatter = new SimpleDateFormat(
                "dd MMM yyyy hh:mm a");
        String mTime = null;

        try {

            mTime = mTimeFormatter.format(mTimeStampFormat.parse(mTimeStamp));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mTime;
    }

}
