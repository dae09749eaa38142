/*
 * Lists stored entries of types 4 and 1 and pages in more from the server, while the activity's
 * static sort spinner filters the rows shown. onViewCreated resets the spinner, opens the
 * DBAdapter, reads the "state", "uds" and "district" arguments and builds the adapter. It then
 * either fetches the first page or wires paging on stored rows, and finally attaches the spinner
 * listener. Each download asks for rows past the highest stored server id, stores them tagged with
 * the three argument values, and refreshes the list; load-more repeats this until the no-data code
 * stops further requests. onResume rebuilds the adapter from the database each time the fragment
 * returns to the foreground.
 */
package ezee.abhinav.Fragments;

import android.app.ProgressDialog;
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
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageFragment extends Fragment {

    /**
     * The list the adapter holds. getData reassigns this field, so the later-page branch of
     * downloadMCQs refills it in place instead of calling getData.
     */
    private ArrayList<DownloadNewsDetailsResult> results = new ArrayList<>();
    private RecyclerView recyclerView;
    private NewsAndTestimonialAdapter mAdapter;
    private DBAdapter db;
    private Handler handler;
    private String state, udscode, district;

    String type;

    /**
     * Becomes true on no-data code "107". From then on, every call to downloadMCQs from this
     * instance returns without a request.
     */
    private boolean noMoreRecord =false;

    public ImageFragment() {}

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
        // onResume also runs after onViewCreated, which has already opened db, so the list is
        // rebuilt from the same connection. Paging is attached only when stored rows exist.
        setDataAdapter();
        if (db.isDownloadedNewsAndTestimonialAvailable("(4,1)")) {
            setAdapter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the connection opened in onViewCreated. onResume and the spinner listener both
        // query db while the view exists.
        db.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handler = new Handler();

        // Position 0 is reset before the listener below is attached. Position 0 shows the rows
        // unfiltered.
        ActivityNewsAndTestimonial.sortbySpinner.setSelection(0);

        db = new DBAdapter(getContext());
        db.open();

        state = getArguments().getString("state");
        udscode = getArguments().getString("uds");
        district = getArguments().getString("district");

        recyclerView = view.findViewById(R.id.recyclerviewNewsAndTestimonial);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        setDataAdapter();


        if (!db.isDownloadedNewsAndTestimonialAvailable("(4,1)")) {
            downloadMCQs();
        } else {
            setAdapter();
        }

        ActivityNewsAndTestimonial.sortbySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 rebuilds the full list from the database. Positions 1 to 3 filter the
                // adapter's current rows through its three filters, using db.getRegDistrict(), the
                // "uds" argument and the "state" argument respectively.
                if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 0) {
                    setDataAdapter();
                    if (db.isDownloadedNewsAndTestimonialAvailable("(4,1)")) {
                        setAdapter();
                    }
                } else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 1) {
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

    private void setDataAdapter() {

        // getData replaces results before the adapter wraps it.
        getData();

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

        recyclerView.setAdapter(mAdapter);
    }

    private void setOnlyAdapter() {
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

    private ArrayList<DownloadNewsDetailsResult> getData() {
        // The second argument is always empty, so the spinner position never changes this query.
        // Narrowing happens only through the adapter filters in the spinner listener.
        results = db.getNewsResult("(4,1)", "");
        return results;
    }

    private void downloadMCQs() {

        try {
            if (!noMoreRecord) {
                String serialNumber;
                // A missing max id means first page. Serial "0" then shows a non-cancelable dialog
                // and, on success, builds a new adapter.
                if (db.getMaxServerIdNewAndTestimonial("(4,1)") == null) {
                    serialNumber = "0";
                } else {
                    serialNumber = db.getMaxServerIdNewAndTestimonial("(4,1)");
                }
                APIInterface apii = APIClient.getClient().create(APIInterface.class);
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                if (serialNumber.equals("0")) {
                    progressDialog.setCancelable(false);
                    progressDialog.setTitle("Please Wait..");
                    progressDialog.show();
                }

                final String finalSerialNumber = serialNumber;
                // Only serialNumber changes between calls; the other four arguments are fixed.
                apii.downloadNewsDetailsResultCall("1", "", "", "", serialNumber).enqueue(new Callback<NewsAndTestimonial>() {
                    @Override
                    public void onResponse(Call<NewsAndTestimonial> call, Response<NewsAndTestimonial> response) {

                        // The callback can arrive after the fragment has been detached. Returning
                        // early avoids building toasts or adapters without a context.
                        if (getContext() == null) {
                            return;
                        }
                        // A missing or empty body ends the call with no message. The dialog is
                        // closed only when it was shown for a first-page request.
                        if (response.body() == null || response.body().getDownloadNewsDetailsResult() == null
                                || response.body().getDownloadNewsDetailsResult().isEmpty()) {
                            if (finalSerialNumber.equals("0")) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        List<DownloadNewsDetailsResult> downloadNewsDetailsResult = response.body().getDownloadNewsDetailsResult();
                        // Status comes from the first element only. Both fields null means the
                        // list holds real rows.
                        if (downloadNewsDetailsResult.get(0).getError() == null && downloadNewsDetailsResult.get(0).getNoData() == null) {
                            db.insertNewsAndTestimonials(downloadNewsDetailsResult, state, udscode, district);

                            if (!finalSerialNumber.equals("0")) {
                                // The stored rows replace the contents of the list the current
                                // adapter holds, so results keeps pointing to that list.
                                ArrayList<DownloadNewsDetailsResult> stored = db.getNewsResult("(4,1)", "");
                                results.clear();
                                results.addAll(stored);

                                // setLoaded is reached here after each stored later page and also
                                // in onFailure, so every finished paging request passes through
                                // it.
                                mAdapter.setLoaded();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                progressDialog.dismiss();
                                // The first page gets a new adapter whose click callbacks do
                                // nothing. setAdapter must follow, because the load-more listener
                                // was set on the adapter being replaced.
                                results = getData();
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
                                recyclerView.setAdapter(mAdapter);
                                setAdapter();

                            }
                        } else {
                            // The dialog exists on screen only for first-page requests, so it is
                            // dismissed only in that case.
                            if (finalSerialNumber.equals("0")) {
                                progressDialog.dismiss();
                            }
                            if (downloadNewsDetailsResult.get(0).getError() != null) {
                                // Only error "105" and no-data "107" produce a toast. Other codes
                                // end the call silently with the list unchanged.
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
                        // A failed request leaves the list unchanged but still calls setLoaded, so
                        // it ends like a stored later page.
                        mAdapter.setLoaded();
                    }
                });
            }
        }catch(Exception e){
            // Any exception thrown while preparing or enqueuing the request is printed, and no
            // request is made.
            e.printStackTrace();
        }
    }

    private void setAdapter() {

        // An empty list hides the RecyclerView entirely.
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
                        try {
                            // An exception from the notify is printed and does not undo the
                            // appended null.
                            mAdapter.notifyItemInserted(results.size() - 1);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                // After 3.5 seconds the last entry is removed and the next page requested. For
                // example, with 10 rows the null sits at index 10 and size is 11; removal brings
                // size back to 10, and notifyItemRemoved(10) names the null's old position.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            results.remove(results.size() - 1);
                            mAdapter.notifyItemRemoved(results.size());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        //Generating more data
                        downloadMCQs();

                    }
                }, 3500);
            }
        });
    }
}
