/*
 * Lists stored rows of the type list (3,5) in a RecyclerView, fetches newer ones from the server,
 * and opens a tapped video in PlayVideoActivity. onViewCreated opens the DBAdapter and reads the
 * state, uds and district arguments. It then builds the adapter, downloads when nothing is stored,
 * and hooks the sortbySpinner shared with ActivityNewsAndTestimonial to filter the list. onResume
 * rebuilds the adapter from the database each time the fragment resumes. downloadMCQs pages by the
 * highest stored server id and stops for good once the server answers with the no-data value
 * "107".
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

public class FragmentTestimonialVedio extends Fragment {
    private NewsAndTestimonialAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * getData replaces this list, and later page downloads refill it in place. The adapters built
     * by setDataAdapter, setonlyAdapter and the first-download branch each take the list held here
     * at that moment.
     */
    private ArrayList<DownloadNewsDetailsResult> results = new ArrayList<>();
    /**
     * Set only by a "107" reply; downloadMCQs sends a request only while it is false.
     */
    private boolean noMoreRecord = false;
    String type;
    private Handler handler;
    private DBAdapter db;
    /**
     * Read once from the arguments in onViewCreated. They are sent with each insert and used by
     * the UDISE and state filters, so the fragment needs an arguments bundle holding these keys.
     */
    private String state, udscode, district;

    /**
     * The framework re-creates fragments through this public no-argument constructor; the
     * fragment's inputs come from its arguments bundle.
     */
    public FragmentTestimonialVedio() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_news_and_testimonial, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume follows onViewCreated, so on first display the adapter is built twice. On each
        // later resume the list and load-more listener are rebuilt from what the database holds
        // then, and the new adapter is unfiltered even if the spinner shows a filter position.
        setDataAdapter();
        setAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the DBAdapter opened in onViewCreated; each view creation opens a new one.
        db.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        // The shared spinner is reset to position 0 before this fragment installs its own listener
        // below.
        ActivityNewsAndTestimonial.sortbySpinner.setSelection(0);
        db = new DBAdapter(getContext());
        db.open();
        // getArguments must not be null here, and the bundle is expected to carry "state", "uds"
        // and "district".
        state = getArguments().getString("state");
        udscode = getArguments().getString("uds");
        district = getArguments().getString("district");

        /* Types 3 and 5 are videos */
        recyclerView = view.findViewById(R.id.recyclerviewNewsAndTestimonial);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Built before the download check so that stored rows show at once.
        setDataAdapter();

        // On the first-download path, the callback builds the clickable adapter and installs
        // load-more; otherwise setAdapter installs load-more now.
        if (!db.isDownloadedNewsAndTestimonialAvailable(" (3,5) ")) {
            downloadMCQs();
        } else {
            setAdapter();
        }

        // setOnItemSelectedListener replaces any listener already on the shared spinner, so this
        // handler is the one that runs until another replaces it.
        ActivityNewsAndTestimonial.sortbySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A fresh adapter over the current rows is built here and the filter runs on it.
                // The adapter is attached to recyclerView; position 0 restores the full list.
                if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 0) {
                    setDataAdapter();
                    setAdapter();
                } else {
                    setonlyAdapter();
                    recyclerView.setAdapter(mAdapter);
                }

                // Position 1 filters by the district from db.getRegDistrict, 2 by the uds argument
                // and 3 by the state argument. Load-more is reinstalled only when position 0 goes
                // through setAdapter; the filtered adapter gets none.
                if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 1) {
                    mAdapter.getFilter().filter(db.getRegDistrict());
                } else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 2) {
                    mAdapter.getUDISFilter().filter(udscode);
                } else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 3) {
                    mAdapter.getStateFilter().filter(state);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Reloads results and attaches an adapter whose item click forwards to the onItemClickListener
     * field, which opens the video. That field is initialized when the fragment object is
     * constructed, so it is non-null before any click can arrive.
     */
    private void setDataAdapter() {
        results = getData();
        mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView, new OnItemClickListener() {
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
     * Builds an adapter over the current results without reloading and without attaching it; the
     * spinner listener attaches it and runs a filter on it.
     */
    private void setonlyAdapter() {


        mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView, new OnItemClickListener() {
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
     * Reads every stored row of the type list (3,5) with an empty sort argument, and stores the
     * list in results as well as returning it.
     */
    private ArrayList<DownloadNewsDetailsResult> getData() {
        results = db.getNewsResult("(3,5)", "");

        return results;
    }

    /**
     * Sends "3" as the first request argument with the highest stored server id for the type list
     * (3,5). The id "0" marks the first download and is the only case that shows the progress
     * dialog.
     */
    private void downloadMCQs() {
        try {
            if (!noMoreRecord) {
                // A one-element final array lets the anonymous callback read the id chosen in the
                // if/else.
                final String[] maxServerId = new String[1];
                if (db.getMaxServerIdNewAndTestimonial(" (3,5) ") == null) {
                    maxServerId[0] = "0";
                } else {
                    maxServerId[0] = db.getMaxServerIdNewAndTestimonial(" (3,5) ");
                }
                APIInterface apiService = APIClient.getClient().create(APIInterface.class);
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                if (maxServerId[0].equals("0")) {
                    progressDialog.setCancelable(false);
                    progressDialog.setTitle("Please Wait..");
                    progressDialog.show();
                }
                Call<NewsAndTestimonial> downloadNewsDetailsCall = apiService.downloadNewsDetailsResultCall("3",
                        "", "", "", maxServerId[0]);
                downloadNewsDetailsCall.enqueue(new Callback<NewsAndTestimonial>() {
                    @Override
                    public void onResponse(Call<NewsAndTestimonial> call, Response<NewsAndTestimonial> response) {
                        // Returns early once the fragment is detached, before any database, view
                        // or toast call.
                        if (getContext() == null) {
                            return;
                        }
                        // A missing or empty reply only closes the first-load dialog.
                        if (response.body() == null || response.body().getDownloadNewsDetailsResult() == null
                                || response.body().getDownloadNewsDetailsResult().isEmpty()) {
                            if (maxServerId[0].equals("0")) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        List<DownloadNewsDetailsResult> downloadNewsDetailsResult = response.body().getDownloadNewsDetailsResult();
                        // Only the first element decides whether the reply is data, an error or a
                        // no-data marker.
                        if (downloadNewsDetailsResult.get(0).getError() == null && downloadNewsDetailsResult.get(0).getNoData() == null) {
                            db.insertNewsAndTestimonials(downloadNewsDetailsResult, state,udscode,district);
                            // Later pages refill results in place from a fresh query, so an
                            // adapter built on that list object sees every stored row when
                            // notifyDataSetChanged runs.
                            if (!maxServerId[0].equals("0")) {
                                ArrayList<DownloadNewsDetailsResult> allRows = db.getNewsResult("(3,5)", "");
                                results.clear();
                                results.addAll(allRows);
                                mAdapter.setLoaded();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                progressDialog.dismiss();
                                results = getData();
                                // This adapter gets the onItemClickListener field that opens
                                // videos. The adapter built in setonlyAdapter ignores clicks.
                                mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView, onItemClickListener, getActivity());
                                recyclerView.setAdapter(mAdapter);
                                setAdapter();
                            }
                        } else if (downloadNewsDetailsResult.get(0).getError() != null) {
                            if (maxServerId[0].equals("0")) {
                                progressDialog.dismiss();
                            }
                            // Only the error value "105" produces a toast; other error values end
                            // silently.
                            if (downloadNewsDetailsResult.get(0).getError().equals("105")) {
                                Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                            }
                        }

                        else if (downloadNewsDetailsResult.get(0).getNoData() != null) {
                            if (maxServerId[0].equals("0")) {
                                progressDialog.dismiss();
                            }
                            if (downloadNewsDetailsResult.get(0).getNoData().equals("107")) {
                                //No data
                                // Once the server reports no data, downloadMCQs does nothing for
                                // the rest of this fragment instance, including load-more
                                // requests.
                                noMoreRecord = true;
                                Toast.makeText(getContext(), "No more record to download", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsAndTestimonial> call, Throwable t) {
                        // A failure shows no toast. The dialog closes only on the first download,
                        // and setLoaded is still called on the current adapter.
                        if (maxServerId[0].equals("0")) {
                            progressDialog.dismiss();
                        }
                        mAdapter.setLoaded();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the list when results is empty and installs the load-more listener on the current
     * mAdapter, so it must follow any step that replaces mAdapter.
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
                // A null placeholder row is appended, and its insert notice is posted to run after
                // the current RecyclerView pass.
                results.add(null);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemInserted(results.size() - 1);
                    }
                });
                // After 3500 ms the placeholder is removed: for 8 rows plus the null at index 8,
                // removal leaves a size of 8, so index 8 is reported as removed before the next
                // page is requested.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        results.remove(results.size() - 1);
                        mAdapter.notifyItemRemoved(results.size());
                        downloadMCQs();
                        //Generating more data
                    }
                }, 3500);
            }
        });

    }

    /**
     * Returns the value of the last v query parameter that has a value, so a query of v=abc&t=5
     * yields abc. It returns null when there is no query or no such v, and throws
     * MalformedURLException when java.net.URL cannot parse the string.
     */
    public static String extractYoutubeId(String url) throws MalformedURLException {
        String id = null;
        URL vurl = new URL(url);
        String query = vurl.getQuery();
        if (query == null) {
            return null;
        }
        String[] param = query.split("&");
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v") && param1.length > 1) {
                id = param1[1];
            }
        }
        return id;
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Opens PlayVideoActivity only for rows of type "3" or "5", passing the id from
            // extractYoutubeId as the "video" extra. An unparsable URL prints the stack trace and
            // sends an empty string, and a URL without a v parameter sends null.
            if (results.get(position).getType().equals("3") || results.get(position).getType().equals("5")) {
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                String vediourl = "";
                try {
                    vediourl = extractYoutubeId(results.get(position).getVideoUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                intent.putExtra("video", vediourl);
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
}
