/*
 * Shows the exam groups from a string resource as a three-column grid. When one is tapped, it
 * opens the language picker with the caller's userType and userPlan plus the chosen group title.
 * The activity is its own click listener: the adapter reports a position, which indexes
 * al_featureList, built in the same order as the resource array. getids must run before
 * setRecylerAdapter, since the latter uses the RecyclerView it finds.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ezee.abhinav.AllBeans.PaidUserFeatureBeans;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterSelectActiveGrp;

import java.util.ArrayList;

public class SelectGroupExamActivity extends AppCompatActivity implements OnItemClickListener {

    private int[] get_exam_images;
    private String[] get_exam_titles;
    PaidUserFeatureBeans beans;
    ArrayList<PaidUserFeatureBeans> al_featureList;
    AdapterSelectActiveGrp adapterSelectActiveGrp;
    RecyclerView recylr_select_exm_grp;
    /**
     * Read from the launching intent and forwarded unchanged to SelectLanguageActivity; either is
     * null when its extra was absent.
     */
    String userType, userPlan;
    private OnItemClickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group_exam);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        userType = intent.getStringExtra("userType");
        userPlan = intent.getStringExtra("userPlan");

        getids();
        setRecylerAdapter();
    }

    private void setRecylerAdapter() {
        al_featureList = new ArrayList<>();
        get_exam_titles = getResources().getStringArray(R.array.exam_group_key);
        // One bean per array entry, holding only its title, so list position i matches
        // get_exam_titles[i].
        for (int i = 0; i < get_exam_titles.length; i++) {
            beans = new PaidUserFeatureBeans();
            beans.setTitle(get_exam_titles[i]);
            al_featureList.add(beans);
        }
        adapterSelectActiveGrp = new AdapterSelectActiveGrp(al_featureList, SelectGroupExamActivity.this,SelectGroupExamActivity.this);
        // Three spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so items
        // fill rows of three from top to bottom.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
        recylr_select_exm_grp.setLayoutManager(staggeredGridLayoutManager);
        recylr_select_exm_grp.setItemAnimator(new DefaultItemAnimator());
        recylr_select_exm_grp.setAdapter(adapterSelectActiveGrp);
    }

    private void getids() {
        recylr_select_exm_grp = findViewById(R.id.recylr_select_exm_grp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar Up arrow behaves like the Back button.
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position) {
        // The tapped group's title travels on as the Exam_Group extra.
        PaidUserFeatureBeans beans = al_featureList.get(position);
        Intent intent;
        intent = new Intent(this, SelectLanguageActivity.class);

        intent.putExtra("userType",userType);
        intent.putExtra("userPlan",userPlan);
        intent.putExtra("Exam_Group", beans.getTitle());
        startActivity(intent);
    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {

    }
}
