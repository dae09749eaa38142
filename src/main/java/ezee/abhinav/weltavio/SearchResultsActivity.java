/*
 * Runs a text search over theory questions held in the local database and lists the matches. A
 * search intent goes through handleIntent to setAdapter, which queries DBAdapter and places a
 * fresh TheoryQuestionAdapter in the RecyclerView. The intent can be the one that launched the
 * activity or a later one passed to onNewIntent. The database is opened in onCreate before the
 * first search and closed in onDestroy, so every query in between uses the same open DBAdapter.
 */
package ezee.abhinav.weltavio;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.TheoryQuestionAdapter;

import java.util.ArrayList;

public class SearchResultsActivity extends AppCompatActivity {
    private String classid;
    private String subject_id;
    private String chapter_id;
    private Context mContext;
    private RecyclerView recyclerViewChapterWise;
    private ArrayList<TheoryQuestionResult> theoryQuestionResults;
    private TheoryQuestionAdapter theoryQuestionAdapter;
    /**
     * Shared by every search; it must be open before handleIntent first runs.
     */
    private DBAdapter db;
    private OnItemClickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        recyclerViewChapterWise = findViewById(R.id.recyclerViewChapterWise);
        theoryQuestionResults = new ArrayList<>();
        db = new DBAdapter(this);
        db.open();
        mContext = this;
        // Clicks are accepted but ignored; the adapter still needs a non-null listener instance.
        listener= new OnItemClickListener() {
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
        handleIntent(getIntent());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerViewChapterWise.setLayoutManager(mLayoutManager);
        recyclerViewChapterWise.setItemAnimator(new DefaultItemAnimator());
        theoryQuestionAdapter = new TheoryQuestionAdapter(theoryQuestionResults, mContext,
                SearchResultsActivity.this, listener);
        recyclerViewChapterWise.setAdapter(theoryQuestionAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Binds the SearchView to this activity's searchable configuration, so a submitted query
        // comes back as an ACTION_SEARCH intent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Re-runs the search for a query delivered to the running instance, replacing the shown
        // list.
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (db != null) {
            db.close();
        }
    }

    private void handleIntent(Intent intent) {
        // Intents with any other action leave the current list untouched.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            setAdapter(query);
        }
    }
    private void setAdapter(String query) {
        // An empty query gives an empty list without touching the database, while "cell" lists
        // whatever db.getSearchTheoryQuestionResults("cell") returns.
        if(query.equals("")){
            theoryQuestionResults=new ArrayList<>();
        }else{
            theoryQuestionResults =db.getSearchTheoryQuestionResults(query);
        }
        theoryQuestionAdapter = new TheoryQuestionAdapter(theoryQuestionResults, mContext,
                SearchResultsActivity.this, listener);
        recyclerViewChapterWise.setAdapter(theoryQuestionAdapter);
    }
}
