/*
 * Lists news-and-testimonial records of the type set "(6,7)" from the local database in a
 * RecyclerView. When none are stored, it downloads them from the server, then fetches further
 * pages when the adapter asks for more. The field results is the shared list: getData replaces it
 * from the database, each adapter wraps it, and the download callback refills it. The activity's
 * sort spinner switches between the full paged list and views filtered by registered district,
 * udscode or state. onViewCreated must run first to open db and find recyclerView, which onResume
 * and the callbacks then use.
 */
package ezee.abhinav.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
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

public class TeachersRemarkFragment extends Fragment {


    private RecyclerView recyclerView;
    private DBAdapter db;
    private ArrayList<DownloadNewsDetailsResult> results = new ArrayList<>();
    /**
     * Set once the server answers with no-data code "107"; after that downloadMCQs sends no
     * further requests.
     */
    private boolean noMoreRecord = false;
    private NewsAndTestimonialAdapter mAdapter;
    private Handler handler;
    private String state;
    private String udscode;
    private String district;
    String type;


    /**
     * Only items of type "6" react to a tap: the "v" value of their video URL is passed to
     * PlayVideoActivity. A malformed URL is printed and an empty string is passed instead.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (results.get(position).getType().equals("6")) {
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                String url = "";
                try {
                    url = extractYoutubeId(results.get(position).getVideoUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                intent.putExtra("video", url);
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_news_and_testimonial, container, false);
    }

    /**
     * Each return to the foreground reloads from the database and rebuilds the paged adapter,
     * replacing any filtered adapter the spinner had set.
     */
    @Override
    public void onResume() {
        super.onResume();
        setDataAdapter();
        setAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        db.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        // Resets the spinner to the unfiltered entry before its listener is attached below.
        ActivityNewsAndTestimonial.sortbySpinner.setSelection(0);
        db = new DBAdapter(getContext());
        db.open();
        // Arguments must be present here with keys "state", "uds" and "district"; the values are
        // also stored with downloaded records.
        state = getArguments().getString("state");
        udscode = getArguments().getString("uds");
        district = getArguments().getString("district");
        recyclerView = view.findViewById(R.id.recyclerviewNewsAndTestimonial);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built before any download, so the download callbacks always find an
        // mAdapter to update.
        setDataAdapter();
        // The server is contacted here only when nothing of these types is stored; otherwise the
        // stored rows are shown and more arrive through load-more.
        if (!db.isDownloadedNewsAndTestimonialAvailable(" (6,7) ")) {
            downloadMCQs();
        } else {
            setAdapter();
        }
        /** Filter the list by the option chosen in the sort spinner */
        ActivityNewsAndTestimonial.sortbySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the whole list again, with paging and playback. A filter runs on
                // a fresh adapter over results, set on the list without paging.
                if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 0) {
                    setDataAdapter();
                    setAdapter();
                } else {
                    setonlyAdapter();
                    recyclerView.setAdapter(mAdapter);
                }
                // Position 1 filters by the registered district read from db, 2 by udscode and 3
                // by state; position 0 applies no filter.
                if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 1) {
                    mAdapter.getFilter().filter(db.getRegDistrict());
                } else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 2) {
                    mAdapter.getUDISFilter().filter(udscode);
                } else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 3) {
                    mAdapter.getStateFilter().filter(state);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reloads results from the database, then builds an adapter whose taps go to
     * onItemClickListener and shows it; setAdapter must follow for paging.
     */
    private void setDataAdapter() {
        getData();
        mAdapter = new NewsAndTestimonialAdapter(this.results, getContext(), recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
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

    /**
     * Builds an adapter over the current results with taps ignored and no load-more listener, and
     * does not attach it; the caller does.
     */
    private void setonlyAdapter() {
        mAdapter = new NewsAndTestimonialAdapter(this.results, getContext(), recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onItemViewClicked(int position) {
            }
        }, getActivity());
    }

    /**
     * Replaces the field with a new list from the database, so adapters built earlier keep
     * pointing at the old list.
     */
    private ArrayList<DownloadNewsDetailsResult> getData() {
        results = db.getNewsResult("(6,7)", "");
        return results;
    }

    /**
     * Requests records after the highest server id already stored, sending "0" when nothing is
     * stored. A blocking progress dialog appears only for that first full download.
     */
    private void downloadMCQs() {
        try {
            if (!noMoreRecord) {
                String maxId = "";
                // A null maximum means no stored records, which becomes "0".
                if (db.getMaxServerIdNewAndTestimonial(" (6,7) ") == null) {
                    maxId = "0";
                } else {
                    maxId = db.getMaxServerIdNewAndTestimonial(" (6,7) ");
                }
                APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                if (maxId.equals("0")) {
                    progressDialog.setCancelable(false);
                    progressDialog.setTitle("Please Wait..");
                    progressDialog.show();
                }
                final String finalMaxId = maxId;
                Call<NewsAndTestimonial> call = apiInterface.downloadNewsDetailsResultCall("6",
                        "", "", "", maxId);
                call.enqueue(new Callback<NewsAndTestimonial>() {
                    @Override
                    public void onResponse(Call<NewsAndTestimonial> call, Response<NewsAndTestimonial> response) {
                        // The response may arrive after the fragment has been detached; getContext
                        // is then null and nothing is updated.
                        if (getContext() == null) {
                            return;
                        }
                        // An unsuccessful, missing or empty response only closes the dialog,
                        // leaving noMoreRecord unchanged.
                        if (!response.isSuccessful() || response.body() == null
                                || response.body().getDownloadNewsDetailsResult() == null
                                || response.body().getDownloadNewsDetailsResult().isEmpty()) {
                            if (finalMaxId.equals("0")) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        List<DownloadNewsDetailsResult> downloadNewsDetailsResult = response.body().getDownloadNewsDetailsResult();
                        // The first element carries the error or no-data marker; when neither is
                        // set, the whole list is treated as records to store.
                        if (downloadNewsDetailsResult.get(0).getError() == null
                                && downloadNewsDetailsResult.get(0).getNoData() == null) {
                            db.insertNewsAndTestimonials(downloadNewsDetailsResult, state, udscode, district);
                            // For a later page the existing list is refilled in place, so the
                            // current adapter shows the rows, and setLoaded allows the next page
                            // request. The first download instead builds a new adapter and
                            // attaches load-more via setAdapter.
                            if (!finalMaxId.equals("0")) {
                                results.clear();
                                results.addAll(db.getNewsResult("(6,7)", ""));
                                mAdapter.setLoaded();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                progressDialog.dismiss();
                                results = getData();
                                mAdapter = new NewsAndTestimonialAdapter(results, getContext(),
                                        recyclerView, onItemClickListener, getActivity());
                                recyclerView.setAdapter(mAdapter);
                                setAdapter();
                            }
                        } else if (downloadNewsDetailsResult.get(0).getError() != null) {
                            if (finalMaxId.equals("0")) {
                                progressDialog.dismiss();
                            }
                            // Only error code "105" shows a toast; other error codes pass
                            // silently.
                            if (downloadNewsDetailsResult.get(0).getError().equals("105")) {
                                Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                            }
                        } else if (downloadNewsDetailsResult.get(0).getNoData() != null) {
                            if (finalMaxId.equals("0")) {
                                progressDialog.dismiss();
                            }
                            // Only "107" marks the end of data; any other no-data value returns
                            // without changing state.
                            if (!downloadNewsDetailsResult.get(0).getNoData().equals("107")) {
                                return;
                            }
                            noMoreRecord = true;
                            Toast.makeText(getContext(), "No more record to download", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsAndTestimonial> call, Throwable t) {
                        if (finalMaxId.equals("0")) {
                            progressDialog.dismiss();
                        }
                        // Clears the adapter's loading state so a later scroll can try again.
                        mAdapter.setLoaded();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the list when results is empty, then attaches load-more to whichever mAdapter is
     * current, so it must run after each adapter replacement that should page.
     */
    private void setAdapter() {
        if (results.isEmpty()) {
            recyclerView.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);

        }
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A null entry is appended and announced so the adapter gets one extra row while
                // the request is pending.
                results.add(null);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemInserted(results.size() - 1);
                    }
                });


                // After 3500 ms the null is removed and the next page is requested.
                // notifyItemRemoved uses the size after removal, which equals the removed row's
                // former index.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        results.remove(results.size() - 1);
                        mAdapter.notifyItemRemoved(results.size());
                        downloadMCQs();

                    }
                }, 3500);
            }
        });

    }

    /**
     * Returns the value of the last "v" query parameter, or null when there is none or no query
     * string. For a query "v=abc&t=5" the split gives "v=abc" and "t=5", so the result is "abc".
     */
    public static String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        String id = null;
        // URLs without a query string carry no "v" parameter
        if (query == null) {
            return id;
        }
        String[] param = query.split("&");
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                id = param1[1];
            }
        }
        return id;
    }
}
