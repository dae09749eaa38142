/*
 * Lists stored entries of types "3" and "5" and opens a tapped entry in PlayVideoActivity, passing
 * the YouTube id taken from its URL. onViewCreated opens the DBAdapter, reads the "state", "uds"
 * and "district" arguments, and builds the adapter from rows chosen by the activity's static sort
 * spinner. It then either downloads the first page or wires paging on the stored rows. Each
 * download asks for rows past the highest stored server id, inserts them and refreshes the list.
 * The adapter's load-more callback repeats this until the server answers with the no-data code,
 * and the database stays open from onViewCreated until onDestroyView.
 */
package ezee.abhinav.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadNewsDetailsResult;
import ezee.abhinav.AllBeans.NewsAndTestimonial;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.customadapter.NewsAndTestimonialAdapter;
import ezee.abhinav.weltavio.ActivityNewsAndTestimonial;
import ezee.abhinav.weltavio.PlayVideoActivity;
import ezee.abhinav.weltavio.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVedio extends Fragment {

    /**
     * Holds the list the adapter displays. getData reassigns this field, so code that must keep
     * the adapter's list fills the existing object instead, as the later-page branch of
     * downloadMCQs does.
     */
    private ArrayList<DownloadNewsDetailsResult> results = new ArrayList<>();
    private RecyclerView recyclerView;
    private NewsAndTestimonialAdapter mAdapter;
    private DBAdapter db;
    private Handler handler;
    private String state, udscode, district;
    String type;
    /**
     * Set when the server answers with no-data code "107". After that, downloadMCQs sends no
     * further requests for the life of this fragment instance.
     */
    private boolean noMoreRecord = false;

    public FragmentVedio() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_news_and_testimonial, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the db.open() in onViewCreated, which creates a new DBAdapter for each view.
        db.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handler = new Handler();

        // The fragment must be created with arguments carrying these three keys. Their values are
        // stored with every downloaded row by insertNewsAndTestimonials.
        state = getArguments().getString("state");
        udscode = getArguments().getString("uds");
        district = getArguments().getString("district");

        db = new DBAdapter(getContext());
        db.open();

        recyclerView = view.findViewById(R.id.recyclerviewNewsAndTestimonial);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        setDataAdapter();

        // With no stored type "3" rows, the first page is fetched and paging is wired once it
        // arrives. Otherwise paging is wired at once on the adapter just built.
        if (!db.isDownloadedNewsAndTestimonialAvailable("3")) {

            downloadMCQs();

        } else {
            setAdapter();
        }
    }

    private void setDataAdapter() {

        // getData replaces results, so it must run before the adapter is built around that list.
        getData();

        mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Forwards to the onItemClickListener field, which holds the real tap handling.
                // That field is initialized when the fragment object is constructed, long before
                // any row can be tapped.
                onItemClickListener.onItemClick(position);
            }

            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onItemViewClicked(int position) {

            }
        }, getActivity());

        recyclerView.setAdapter(mAdapter);
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(int position) {

            // Only types "3" and "5" open the player; taps on other rows do nothing.
            if (results.get(position).getType().equals("3") || results.get(position).getType().equals("5")) {
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                String videoId = null;
                try {
                    videoId = extractYoutubeId(results.get(position).getVideoUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A URL that java.net.URL cannot parse sends an empty id. A parsed URL without
                    // a usable "v" parameter sends null, because extractYoutubeId returns null
                    // then.
                    videoId = "";
                }
                intent.putExtra("video", videoId);
                getContext().startActivity(intent);
            }
        }

        @Override
        public void onLongClick(int position) {

        }

        @Override
        public void onItemViewClicked(int position) {

        }
    };

    private ArrayList<DownloadNewsDetailsResult> getData() {

        // Positions 0, 1 and 2 pass "district", "UDISEcode" or "StateId" as the second argument of
        // getNewsResult. Any other position leaves results untouched and returns the current list
        // object.
        if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 0) {
            results = db.getNewsResult("(3,5)", "district");
        } else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 1) {
            results = db.getNewsResult("(3,5)", "UDISEcode");
        } else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 2) {
            results = db.getNewsResult("(3,5)", "StateId");
        }
        return results;
    }

    private void downloadMCQs() {

        try {
            if (!noMoreRecord) {
                String serialNumber;
                // A missing max id means nothing of type "3" is stored yet. Serial "0" then marks
                // a first-page request, which shows a non-cancelable progress dialog and, on
                // success, builds a new adapter instead of updating the old one.
                if (db.getMaxServerIdNewAndTestimonial("3") == null) {
                    serialNumber = "0";
                } else {
                    serialNumber = db.getMaxServerIdNewAndTestimonial("3");
                }
                APIInterface apii = APIClient.getClient().create(APIInterface.class);
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                if (serialNumber.equals("0")) {
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please Wait..");
                    progressDialog.show();
                }

                final String finalSerialNumber = serialNumber;
                // Only serialNumber changes between calls; it is either the highest stored server
                // id or "0".
                apii.downloadNewsDetailsResultCall("", "", "", "", serialNumber).enqueue(new Callback<NewsAndTestimonial>() {
                    @Override
                    public void onResponse(Call<NewsAndTestimonial> call, Response<NewsAndTestimonial> response) {

                        // The callback can arrive after the fragment has been detached. Returning
                        // early avoids building toasts or adapters without a context.
                        if (getContext() == null) {
                            return;
                        }
                        // A missing or empty body ends the call with no message. The dialog is
                        // closed only when a first-page request showed it.
                        if (response.body() == null || response.body().getDownloadNewsDetailsResult() == null
                                || response.body().getDownloadNewsDetailsResult().isEmpty()) {
                            if (finalSerialNumber.equals("0")) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        List<DownloadNewsDetailsResult> downloadNewsDetailsResult = response.body().getDownloadNewsDetailsResult();
                        // The server reports status through the first element only. Rows are real
                        // data only when both its error and noData fields are null.
                        if (downloadNewsDetailsResult.get(0).getError() == null && downloadNewsDetailsResult.get(0).getNoData() == null) {
                            db.insertNewsAndTestimonials(downloadNewsDetailsResult, state, udscode, district);

                            if (!finalSerialNumber.equals("0")) {
                                // The stored rows replace the contents of the list the current
                                // adapter holds, so results keeps pointing to that list.
                                ArrayList<DownloadNewsDetailsResult> shown = results;
                                // When the spinner position is none of 0 to 2, getData returns
                                // shown itself, and clearing it before addAll would empty the
                                // list. The identity check skips the copy in that case.
                                ArrayList<DownloadNewsDetailsResult> stored = getData();
                                if (stored != shown) {
                                    shown.clear();
                                    shown.addAll(stored);
                                }
                                results = shown;

                                // setLoaded is reached here after every stored later page and also
                                // in onFailure, so each finished paging request passes through it.
                                mAdapter.setLoaded();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                progressDialog.dismiss();
                                results = getData();
                                // The first page gets a new adapter wrapping the fresh list.
                                // setAdapter must follow, because the load-more listener belonged
                                // to the adapter that was just replaced.
                                mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView, onItemClickListener, getActivity());
                                recyclerView.setAdapter(mAdapter);
                                setAdapter();

                            }
                        } else {
                            if (finalSerialNumber.equals("0")) {
                                progressDialog.dismiss();
                            }
                            if (downloadNewsDetailsResult.get(0).getError() != null) {
                                // Only error "105" and no-data "107" produce a toast. Other codes
                                // end the call silently and leave the list unchanged.
                                if (downloadNewsDetailsResult.get(0).getError().equals("105")) {
                                    Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                                }
                            } else if (downloadNewsDetailsResult.get(0).getNoData() != null) {
                                if (downloadNewsDetailsResult.get(0).getNoData().equals("107")) {
                                    noMoreRecord = true;
                                    Toast.makeText(getContext(), "No more record to download", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsAndTestimonial> call, Throwable t) {
                        if (finalSerialNumber.equals("0")) {
                            progressDialog.dismiss();
                        }
                        // A failed request leaves the list unchanged but still calls setLoaded,
                        // just as a stored later page does.
                        mAdapter.setLoaded();
                    }
                });
            }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

    private void setAdapter() {

        // An empty list hides the RecyclerView entirely instead of showing an empty area.
        if (results.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Sets the listener only on the current mAdapter, so this must run again whenever mAdapter
        // is rebuilt.
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The null entry is appended at once. Its insertion is announced through post, so
                // the notify runs after the callback that triggered onLoadMore has returned.
                results.add(null);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemInserted(results.size() - 1);
                    }
                });

                // After 3.5 seconds the last entry is removed and the next page requested. For
                // example, with 10 rows the null sits at index 10 and size is 11; removal brings
                // size back to 10, and notifyItemRemoved(10) names the null's old position.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        results.remove(results.size() - 1);
                        mAdapter.notifyItemRemoved(results.size());

                        //Generating more data
                        downloadMCQs();

                    }
                }, 3500);
            }
        });
    }

    public String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        if (query == null) {
            return null;
        }
        String[] param = query.split("&");
        String id = null;
        for (String row : param) {
            String[] param1 = row.split("=");
            // The length check skips a "v" with no value. When "v" appears more than once, the
            // last occurrence wins.
            if (param1[0].equals("v") && param1.length > 1) {
                id = param1[1];
            }
        }
        return id;
    }
}
