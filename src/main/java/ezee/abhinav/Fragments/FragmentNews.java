/*
 * Shows a news list read from the local DBAdapter store under the "(2)" key, and fetches more rows
 * from the server through Retrofit. onViewCreated opens the database and builds the adapter from
 * stored rows. It then either starts a download, when nothing is stored, or attaches a load-more
 * listener. Each load-more adds a placeholder row, waits four seconds and calls downloadMCQs,
 * which asks for rows newer than the highest stored server id, inserts them and refreshes the
 * list. The spinner shared through ActivityNewsAndTestimonial switches between the full list and
 * district, code or state filters.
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
import ezee.abhinav.General.YouTubeHelper;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.customadapter.NewsAndTestimonialAdapter;
import ezee.abhinav.weltavio.ActivityNewsAndTestimonial;
import ezee.abhinav.weltavio.PlayVideoActivity;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNews extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Backing list handed to each new adapter. getData reassigns it to the list the database
     * returns, so after getData the adapter must be rebuilt, unless the list is refilled in place
     * as the later-page download path does.
     */
    private ArrayList<DownloadNewsDetailsResult> results = new ArrayList<>();
    private NewsAndTestimonialAdapter mAdapter;
    /**
     * Set once the server answers with no-data code "107". From then on downloadMCQs sends no
     * request for the life of this fragment instance.
     */
    private boolean noMoreRecord = false;
    /**
     * Read from the fragment arguments under the keys "state", "uds" and "district". They are
     * saved with each downloaded row and used by the spinner filters.
     */
    private String state, district, udscode;
    private DBAdapter db;
    /**
     * Created in onViewCreated on the main thread, so the delayed load-more step runs on the main
     * looper.
     */
    private Handler handler;
    String type;
    public FragmentNews() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.item_news_and_testimonial, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the connection opened in onViewCreated, so the database is open only while the
        // view exists.
        db.close();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        // Putting the shared spinner back to position 0 starts each newly built view on the
        // unfiltered list.
        ActivityNewsAndTestimonial.sortbySpinner.setSelection(0);
        db = new DBAdapter(getContext());
        db.open();
        // getArguments() must not be null here: the fragment has to be created with a Bundle
        // holding these three keys.
        state = getArguments().getString("state");
        udscode = getArguments().getString("uds");
        district = getArguments().getString("district");
        recyclerView = view.findViewById(R.id.recyclerviewNewsAndTestimonial);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is built before the branch below, so mAdapter is non-null when setAdapter or
        // a download callback uses it.
        setDataAdapter();

        // With no stored rows, the first download runs behind a blocking dialog. Otherwise only
        // the load-more listener is attached, and new rows arrive when the user scrolls to the
        // end.
        if (!db.isDownloadedNewsAndTestimonialAvailable("(2)")) {
            downloadMCQs();
        } else {
            setAdapter();
        }
        ActivityNewsAndTestimonial.sortbySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 rebuilds the adapter from the database, which also drops any active
                // filter. Positions 1 to 3 filter the current adapter by registered district, the
                // uds code or the state; any other position does nothing.
                if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 0) {
                    setDataAdapter();
                    if (db.isDownloadedNewsAndTestimonialAvailable("(2)")) {
                        // A rebuilt adapter has no load-more listener, so setAdapter is repeated
                        // whenever stored rows exist.
                        setAdapter();
                    }
                }else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 1) {
                    mAdapter.getFilter().filter(db.getRegDistrict());
                }else if (ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 2) {
                    mAdapter.getUDISFilter().filter(udscode);
                }else if(ActivityNewsAndTestimonial.sortbySpinner.getSelectedItemPosition() == 3){
                    mAdapter.getStateFilter().filter(state);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads rows each time the fragment resumes, which picks up rows inserted while it was
        // paused.
        setDataAdapter();
        if (db.isDownloadedNewsAndTestimonialAvailable("(2)")) {
            setAdapter();
        }
    }

    private void setDataAdapter() {
        getData();
        // Makes a fresh adapter on every call; callers that need load-more must call setAdapter
        // afterwards.
        mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView, onItemClickListener, getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    private void setOnlyAdapter(){
        mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView, onItemClickListener, getActivity());
    }

    private ArrayList<DownloadNewsDetailsResult> getData() {
        results = db.getNewsResult("(2)", "");
        return results;
    }

    OnItemClickListener onItemClickListener=new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Only rows whose type is "3" or "5" react to a tap; all other types are ignored. The
            // tap position is used directly as an index into results.
            if (results.get(position).getType().equals("3")||results.get(position).getType().equals("5")) {
                Intent intent;
                intent = new Intent(getContext(), PlayVideoActivity.class);
                String vid = "";
                try {
                    // If extracting the id throws, vid stays empty and the player activity still
                    // starts, with an empty "video" extra.
                    vid = new YouTubeHelper().extractVideoIdFromUrl(results.get(position).getVideoUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("video", vid);
                getContext().startActivity(intent);
            }
        }

        @Override
        public void onItemViewClicked(int position) {

        }

        @Override
        public void onLongClick(int position) {

        }
    };

    /**
     * Asks for rows newer than the highest stored server id and merges them into the list. A
     * missing max id becomes "0", which marks a first fetch: only then is the blocking dialog
     * shown, and every response path dismisses it under the same "0" test. Exceptions thrown while
     * building the request are printed and swallowed.
     */
    private void downloadMCQs() {
        try {
            if (!noMoreRecord) {
                String maxserverID = "";
                // Example: with no stored rows the query returns null, so "0" is sent and the
                // dialog appears. With stored rows the returned id is sent and no dialog is shown.
                if(db.getMaxServerIdNewAndTestimonial("(2)")==null){
                    maxserverID = "0";
                }else {
                    maxserverID = db.getMaxServerIdNewAndTestimonial("(2)");
                }
                // A final copy, so the callback can still read the id after this method has
                // returned.
                final String MaxServerId = maxserverID;
                APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                if (maxserverID.equals("0")) {
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please Wait..");
                    progressDialog.show();
                }

                // Sends type "2", three empty filters and the max server id. enqueue returns at
                // once, and on Android Retrofit delivers the callback on the main thread, so views
                // and the adapter can be touched there.
                Call<NewsAndTestimonial> call = apiInterface.downloadNewsDetailsResultCall("2", "", "", "", maxserverID);
                call.enqueue(new Callback<NewsAndTestimonial>() {
                    @Override
                    public void onResponse(Call<NewsAndTestimonial> call, Response<NewsAndTestimonial> response) {

                        // The fragment may be detached before the response arrives. Returning here
                        // skips the insert, the toasts and the adapter work, all of which need a
                        // context.
                        if (getContext() == null) {
                            return;
                        }
                        //GET the data of response
                        List<DownloadNewsDetailsResult> Result = response.body() == null ? null : response.body().getDownloadNewsDetailsResult();
                        // A null body or an empty list changes nothing: the first-fetch dialog
                        // closes and noMoreRecord stays false.
                        if (Result == null || Result.isEmpty()) {
                            if (MaxServerId.equals("0")) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                        //if no error insert record to local database
                        if (Result.get(0).getError() == null && Result.get(0).getNoData()==null) {
                            // Rows are stored with this fragment's state, code and district so the
                            // spinner filters can match them later.
                            db.insertNewsAndTestimonials(Result, state, udscode, district);
                            //if fetch data is second time or more
                            if (!MaxServerId.equals("0")) {
                                // The stored rows replace the contents of the list the current
                                // adapter holds, so results keeps pointing to that list.
                                ArrayList<DownloadNewsDetailsResult> stored = db.getNewsResult("(2)", "");
                                results.clear();
                                results.addAll(stored);
                                mAdapter.setLoaded();
                                mAdapter.notifyDataSetChanged();
                            } else {//first time fetch data
                                progressDialog.dismiss();
                                // First fetch: reload results, build and attach a new adapter,
                                // then let setAdapter set visibility and the load-more listener on
                                // it.
                                getData();
                                mAdapter = new NewsAndTestimonialAdapter(results, getContext(), recyclerView, onItemClickListener, getActivity());
                                recyclerView.setAdapter(mAdapter);
                                setAdapter();
                            }

                        }else 
                            if(Result.get(0).getError()!=null){
                            if (MaxServerId.equals("0")) {
                                progressDialog.dismiss();
                            }
                            if (Result.get(0).getError().equals("105")) {
                                Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                            }
                        }else if(Result.get(0).getNoData()!=null){
                            if (MaxServerId.equals("0")) {
                                progressDialog.dismiss();
                            }
                            // Code "107" stops all further downloads through noMoreRecord; any
                            // other no-data value changes nothing.
                            if(Result.get(0).getNoData().equals("107")){
                                noMoreRecord=true;
                                Toast.makeText(getContext(), "No more record to download", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsAndTestimonial> call, Throwable t) {
                        // A failure closes the dialog and ends the loading state. noMoreRecord is
                        // unchanged, so the next load-more retries.
                        if (MaxServerId.equals("0")) {
                            progressDialog.dismiss();
                        }
                        mAdapter.setLoaded();
                    }
                });

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the RecyclerView only when results has rows, and attaches load-more to the current
     * mAdapter. It must run after every adapter rebuild, because the listener belongs to one
     * adapter instance.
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
                //add a null placeholder item at the bottom while loading
                results.add(null);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posting defers the insert notification until after the RecyclerView pass
                        // that called onLoadMore.
                        mAdapter.notifyItemInserted(results.size() - 1);
                    }
                });
                //   remove progress item
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The placeholder is taken to be the last item, and results.size() after
                        // removal gives its old index. Example: 10 rows plus the placeholder leave
                        // size 10, so item 10 is notified as removed. setLoaded is left to the
                        // download callback.
                        results.remove(results.size() - 1);
                         mAdapter.notifyItemRemoved(results.size());
                         downloadMCQs();

                    }
                }, 4000);
            }
        });
    }
}
