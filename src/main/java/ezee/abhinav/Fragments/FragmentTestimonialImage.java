/*
 * Shows stored testimonial rows selected by the type list (1,4) in a RecyclerView and pulls newer
 * rows from the server page by page. onViewCreated opens the DBAdapter and builds an adapter over
 * the rows read by getData. It then either starts a first download, when nothing is stored, or
 * installs the load-more listener through setAdapter. downloadMCQs sends the highest stored server
 * id, saves the reply and reloads results from the database; the load-more listener calls it again
 * after a 2000 ms pause. The db field is opened in onViewCreated and closed in onDestroyView, so
 * every database call must fall between the two.
 */
package ezee.abhinav.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTestimonialImage extends Fragment {
    private NewsAndTestimonialAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * getData reassigns this field, so every path that builds an adapter reads it afterwards to
     * keep the adapter and the field on the same list; the load-more listener appends to and
     * removes from whatever list is held here.
     */
    private ArrayList<DownloadNewsDetailsResult> results = new ArrayList<>();
    /**
     * downloadMCQs sends a request only while this is false.
     */
    private boolean noMoreRecord = false;
    /**
     * Created in onViewCreated on the main thread, so the delayed load-more step runs on that
     * thread's looper.
     */
    private Handler handler;
    private DBAdapter db;
    String type;

    /**
     * The framework re-creates fragments through this public no-argument constructor; values it
     * needs arrive through getArguments, which downloadMCQs reads for "state", "uds" and
     * "district".
     */
    public FragmentTestimonialImage() {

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
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the open in onViewCreated: each view creation opens a new DBAdapter and each
        // view destruction closes it.
        db.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        // The database must be open before setDataAdapter runs, because getData reads through db.
        db = new DBAdapter(getContext());
        db.open();

        recyclerView = view.findViewById(R.id.recyclerviewNewsAndTestimonial);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The adapter is attached before the availability check, so stored rows (or an empty list)
        // show while any first download runs.
        setDataAdapter();

        // With no stored rows the first download runs, and its callback installs the load-more
        // listener; otherwise the listener is installed now. If that first download returns no
        // rows, no listener is installed.
        if (!db.isDownloadedNewsAndTestimonialAvailable(" (1,4) ")) {
            downloadMCQs();

        } else {
            setAdapter();
        }
    }

    /**
     * Reloads results from the database and attaches a new adapter wired to onItemClickListener,
     * whose handlers are all empty, so taps on items do nothing in this fragment.
     */
    private void setDataAdapter() {
        results = getData();
        mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView,
                onItemClickListener, getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

        }

        @Override
        public void onLongClick(int position) {

        }

        @Override
        public void onItemViewClicked(int position) {

        }
    };

    /**
     * The sort column comes from the sortbySpinner shared with ActivityNewsAndTestimonial:
     * position 0 sorts by district, 1 by UDISEcode, 2 by StateId. For any other position the field
     * is returned unchanged.
     */
    private ArrayList<DownloadNewsDetailsResult> getData() {
        if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 0) {
            this.results = db.getNewsResult("(4,1)", "district");
        } else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 1) {
            this.results = db.getNewsResult("(4,1)", "UDISEcode");
        } else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 2) {
            this.results = db.getNewsResult("(4,1)", "StateId");
        }

        return results;
    }

    /**
     * Pages by server id: the highest stored id is sent so the server can answer with rows beyond
     * it. The id "0" marks the first download, which is the only case that shows the blocking
     * dialog, and every later branch dismisses the dialog only in that case.
     */
    private void downloadMCQs() {
        try {
            if (!noMoreRecord) {
                // A one-element final array lets the value chosen in the if/else be read inside
                // the anonymous callback, which can capture only effectively final locals.
                final String[] maxServerId = new String[1];
                // Null from the database means nothing is stored yet, and it is sent as "0".
                if (db.getMaxServerIdNewAndTestimonial(" (1,4) ") == null) {
                    maxServerId[0] = "0";
                } else {
                    maxServerId[0] = db.getMaxServerIdNewAndTestimonial(" (1,4) ");
                }
                APIInterface apiService = APIClient.getClient().create(APIInterface.class);
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                if (maxServerId[0].equals("0")) {
                    progressDialog.setCancelable(false);
                    progressDialog.setTitle("Please Wait..");
                    progressDialog.show();
                }
                Call<NewsAndTestimonial> downloadNewsDetailsCall = apiService.downloadNewsDetailsResultCall("",
                        "", "", "", maxServerId[0]);
                downloadNewsDetailsCall.enqueue(new Callback<NewsAndTestimonial>() {
                    @Override
                    public void onResponse(Call<NewsAndTestimonial> call, Response<NewsAndTestimonial> response) {
                        // The reply can arrive after the fragment is detached; returning here
                        // keeps the callback away from views, toasts and arguments once there is
                        // no context.
                        if (getContext() == null) {
                            return;
                        }
                        // A missing body, a missing list or an empty list counts as nothing to do,
                        // apart from closing the first-load dialog.
                        if (response.body() == null || response.body().getDownloadNewsDetailsResult() == null
                                || response.body().getDownloadNewsDetailsResult().isEmpty()) {
                            if (maxServerId[0].equals("0")) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        List<DownloadNewsDetailsResult> downloadNewsDetailsResult = response.body().getDownloadNewsDetailsResult();
                        // Only the first element is inspected. When it carries neither an error
                        // nor a no-data marker, the whole list is saved as data rows.
                        if (downloadNewsDetailsResult.get(0).getError() == null && downloadNewsDetailsResult.get(0).getNoData() == null) {

                            // The downloaded rows are stored first, so the reload below lists them.
                            db.insertNewsAndTestimonials(downloadNewsDetailsResult, getArguments().getString("state"),
                                    getArguments().getString("uds"), getArguments().getString("district"));
                            // For a later page, getData points results at a freshly read list. Its
                            // rows are then copied into the old list object and results is pointed
                            // back at it, so an adapter built on that old list sees every stored
                            // row when notifyDataSetChanged runs.
                            if (!maxServerId[0].equals("0")) {
                                ArrayList<DownloadNewsDetailsResult> shown = results;
                                ArrayList<DownloadNewsDetailsResult> stored = getData();
                                if (stored != shown) {
                                    shown.clear();
                                    shown.addAll(stored);
                                }
                                results = shown;
                                mAdapter.setLoaded();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // On the first download a new adapter is built over the reloaded
                                // rows. setAdapter runs after it so that visibility and the
                                // load-more listener apply to this new adapter rather than to the
                                // one it replaces.
                                progressDialog.dismiss();
                                results = getData();
                                mAdapter = new NewsAndTestimonialAdapter(results, getContext(),
                                        recyclerView, onItemClickListener, getActivity());
                                recyclerView.setAdapter(mAdapter);

                                setAdapter();
                            }
                        } else if (downloadNewsDetailsResult.get(0).getError() != null) {
                            if (maxServerId[0].equals("0")) {
                                progressDialog.dismiss();
                            }
                            // Only the error value "105" produces a toast; any other error value
                            // ends the callback silently.
                            if (downloadNewsDetailsResult.get(0).getError().equals("105")) {
                                Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                            }
                        }

                        else if (downloadNewsDetailsResult.get(0).getNoData() != null) {
                            if (maxServerId[0].equals("0")) {
                                progressDialog.dismiss();
                            }
                            // A no-data value other than "107" is ignored. noMoreRecord stays
                            // false in every branch, so later load-more calls still send requests.
                            if (downloadNewsDetailsResult.get(0).getNoData().equals("107")) {
                                //No data
                                Toast.makeText(getContext(), "No more record to download", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsAndTestimonial> call, Throwable t) {
                        if (maxServerId[0].equals("0")) {
                            progressDialog.dismiss();
                        }
                        // setLoaded runs even when the fragment is detached; only the toast is
                        // guarded, because it needs a context.
                        mAdapter.setLoaded();
                        if (getContext() != null)
                            Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception ex) {
            // Only exceptions thrown while preparing and enqueuing the call reach this catch;
            // enqueue runs the callbacks later, outside this try.
            ex.printStackTrace();
        }
    }

    /**
     * Hides the list when results is empty and installs the load-more listener on the current
     * mAdapter, so it must run after any step that replaces mAdapter.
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
                // A null entry is appended as a temporary placeholder row. The insert notice is
                // posted so that it runs after the current RecyclerView pass rather than inside
                // it.
                results.add(null);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemInserted(results.size() - 1);
                    }
                });
                // After 2000 ms the placeholder is removed. The old size - 1 equals the new size,
                // so notifyItemRemoved names the same position: for 10 rows plus the null at index
                // 10, removal leaves a size of 10, and index 10 is reported.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        results.remove(results.size() - 1);
                        mAdapter.notifyItemRemoved(results.size());
                        downloadMCQs();
                        //Generating more data


                    }
                }, 2000);
            }
        });


    }

    /**
     * Returns the value of the v query parameter, or null when the URL has no query or no v with a
     * value. A query of v=abc&t=5 splits into v=abc and t=5, and abc is returned; if v appears
     * more than once, the last one wins. A string that java.net.URL cannot parse throws
     * MalformedURLException.
     */
    public String extractYoutubeId(String url) throws MalformedURLException {
        String id = null;
        URL vurl = new URL(url);
        String query = vurl.getQuery();
        if (query == null) {
            return null;
        }
        String[] param = query.split("&");
        for (String row : param) {
            String[] param1 = row.split("=");
            // The length test skips a bare v or a v= pair, because split drops the trailing empty
            // part and leaves a single element.
            if (param1[0].equals("v") && param1.length > 1) {
                id = param1[1];
            }
        }
        return id;
    }
}
