/*
 * Shows concept notes for the class that matches the registered group and exam, in a list with
 * paged loading. onCreate opens the database, works out the class id, and builds the list. When
 * the adapter asks for more, a null placeholder row is shown for two seconds, then removed before
 * the next load. The database stays open until onDestroy closes it.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Concept_Notes;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.customadapter.ConceptNotesAdapter;
import ezee.abhinav.customadapter.PersonalResultadapter;

import java.util.ArrayList;

public class ActivityConceptsNotes extends AppCompatActivity
{
    private DBAdapter dbAdapter;
    private String classid;
    RecyclerView recyclerView;
    private ConceptNotesAdapter mAdapter;
    private ArrayList<Concept_Notes> results;
    /**
     * Handler for this screen's thread that runs the delayed removal of the loading row.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concepts_notes);
        dbAdapter = new DBAdapter(ActivityConceptsNotes.this);
        dbAdapter.open();
        handler = new Handler();

        recyclerView = findViewById(R.id.notesConcepts);
        // The class id comes from the group id and exam id saved at registration.
        classid = dbAdapter.getClassIdExamID(dbAdapter.getGroupIdReg(), dbAdapter.getExamIdReg());
        setAdapter();
    }

    private void setAdapter()
    {
        // Resets the static DOWNLOADED flag shared with PersonalResultadapter before the list is
        // built.
        PersonalResultadapter.DOWNLOADED = false;
        recyclerView = findViewById(R.id.result_list);
        // The first batch is requested with the arguments 0 and 20.
        results = dbAdapter.getListOfNotes(classid, 0 , 20);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new ConceptNotesAdapter(results,getApplicationContext(),recyclerView,this,new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onItemViewClicked(int position) {

            }
        });

        if(!dbAdapter.isNotesAvailable(classid))
        {
            loadRecord();
        }

        recyclerView.setAdapter(mAdapter);

        // An empty result hides the list entirely.
        if (results.isEmpty())
        {
            recyclerView.setVisibility(View.GONE);
        }

        else
        {
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Show a loading placeholder row for two seconds, then remove it and load more records
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore()
            {
                // The null entry is the loading row. Posting the notify call delays it until the
                // RecyclerView is free, because it cannot be changed while it is scrolling.
                results.add(null);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemInserted(results.size() - 1);
                    }
                });

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        // Removes the placeholder at the end. After removal the size equals its
                        // old index: with 20 notes it sat at 20, and size is 20 again.
                        results.remove(results.size() - 1);
                        mAdapter.notifyItemRemoved(results.size());
                        loadRecord();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Closes the connection opened in onCreate before the activity is torn down.
        dbAdapter.close();
        super.onDestroy();
    }

    private void loadRecord()
    {

    }
}
