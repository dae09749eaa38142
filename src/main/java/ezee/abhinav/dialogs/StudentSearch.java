/*
 * Shows a bottom-anchored overlay window that lists attendance records for one event, downloaded
 * from the server. The constructor inflates the overlay, adds it through the WindowManager at
 * once, and then starts an asynchronous Retrofit download. The response callback fills
 * videoViewTimes and hands it to setRecyclerView, which binds the list or shows a toast. The
 * search button's click removes the overlay. The object is built directly with a Context and an
 * event id, and all overlay work happens in that constructor.
 */
package ezee.abhinav.dialogs;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.DownloadEventAttaindeceResult;
import ezee.abhinav.AllBeans.DownloadEventAttaindeceResult_;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.customadapter.AdapterEventAttendanceReport;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only click listener registered is fab_search, so onClick always means "close the overlay".
 */
public class StudentSearch extends Service implements View.OnClickListener{
    private WindowManager mWindowManager;
    private View mFloatingView;
    String event_id;
    ImageView fab_search;
    EditText textView13;
    /**
     * Final, and assigned once in the constructor from the inflated overlay, after the view has
     * been added to the window.
     */
    private final RecyclerView recyclerview;
    private Context mContext;
    /**
     * Backing list for the adapter; each downloadView call replaces it with a new empty list
     * before filling it.
     */
    private ArrayList<DownloadEventAttaindeceResult_> videoViewTimes;

    /**
     * The overlay becomes visible during construction, before any data arrives; rows appear later
     * when the download callback runs.
     */
    public StudentSearch(Context mContext, String event_id) {
        this.event_id = event_id;
        this.mContext = mContext;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mFloatingView = LayoutInflater.from(mContext).inflate(R.layout.layout_floating_student, null);

        final int LAYOUT_FLAG;
        // TYPE_APPLICATION_OVERLAY is used from API 26 (O) on; earlier releases fall back to
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        int widht=metrics.widthPixels;
        int height = metrics.heightPixels;
        // Width wraps its content and height is a fixed 800 pixels. FLAG_NOT_FOCUSABLE keeps key
        // focus with the window underneath, and TRANSLUCENT lets the overlay have transparent
        // areas.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                800,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        //Specify the view position
        params.gravity = Gravity.BOTTOM;
        // With BOTTOM gravity, zero offsets pin the overlay flush to the bottom edge.
        params.x = 0;
        params.y = 0;

        mWindowManager.addView(mFloatingView, params);
        recyclerview=mFloatingView.findViewById(R.id.recyclerview);
        textView13=mFloatingView.findViewById(R.id.textView13);
        fab_search=mFloatingView.findViewById(R.id.fab_search);
        fab_search.setOnClickListener(this);
        videoViewTimes=new ArrayList<>();

        // The call only enqueues the request; the list is bound later on the callback, so the
        // overlay starts out empty.
        downloadView();

    }

    /**
     * Fetches the event's attendance rows for event_id and interprets the first row as a status
     * marker.
     */
    private void downloadView() {
        try {
            videoViewTimes=new ArrayList<>();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<DownloadEventAttaindeceResult> call = apiInterface.downloadEventAttendance(event_id);
            call.enqueue(new Callback<DownloadEventAttaindeceResult>() {
                @Override
                public void onResponse(Call<DownloadEventAttaindeceResult> call, Response<DownloadEventAttaindeceResult> response) {
                    // A missing body, a null list or an empty list all end here with a generic
                    // error toast, so get(0) below is only reached on a non-empty list.
                    if (response.body() == null || response.body().getDownloadEventAttaindeceResult() == null
                            || response.body().getDownloadEventAttaindeceResult().isEmpty()) {
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<DownloadEventAttaindeceResult_> downloadEventAttaindeceResult = response.body().getDownloadEventAttaindeceResult();
                    // The first row doubles as a status row: when it carries neither an error code
                    // nor a no-data code, every row is treated as data and bound.
                    if (downloadEventAttaindeceResult.get(0).getError() == null && downloadEventAttaindeceResult.get(0).getNoData() == null) {
                        videoViewTimes.addAll(downloadEventAttaindeceResult);
                        setRecyclerView();
                    } else if (downloadEventAttaindeceResult.get(0).getError() != null) {
                        // Only error code "105" produces a toast; any other error code returns
                        // without feedback.
                        if (downloadEventAttaindeceResult.get(0).getError().equals("105"))
                            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    } else if (downloadEventAttaindeceResult.get(0).getNoData() != null) {
                        // For no-data code "107", videoViewTimes is still the empty list from the
                        // start of downloadView, so setRecyclerView shows "No Attendance" and then
                        // "No Events available" also appears.
                        if (downloadEventAttaindeceResult.get(0).getNoData().equals("107")) {
                            setRecyclerView();
                            Toast.makeText(mContext, "No Events available", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // On failure an error message is shown and the overlay stays empty.
                @Override
                public void onFailure(Call<DownloadEventAttaindeceResult> call, Throwable t) {
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e){
            // This only catches failures while building or enqueueing the call; exceptions inside
            // the callbacks run later and are not caught here.
            e.printStackTrace();
        }
    }
    /**
     * Binds a new vertical LinearLayoutManager and adapter on every call when there are rows; with
     * zero rows it leaves the list untouched and only shows a toast.
     */
    private void setRecyclerView() {
        if(videoViewTimes.size()>0) {
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerview.setAdapter(new AdapterEventAttendanceReport(videoViewTimes, mContext));
        }else {
            Toast.makeText(mContext, "No Attendance", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returning null means clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Removes the overlay from the window manager; it is not re-added afterwards.
     */
    @Override
    public void onClick(View v) {
        mWindowManager.removeView(mFloatingView);
    }
}
