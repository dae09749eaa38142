/*
 * Lists the entries of the medium string array as a three-column grid and, on a tap, opens
 * PayOnlineActivity with the chosen entry as Exam_Std. It reads userType, userPlan, Exam_Group and
 * Exam_Lang from its launching intent and forwards them unchanged, so the next screen receives
 * every earlier choice. The activity is handed to the adapter as its click listener. getids must
 * run first so that setRecylerAdapter has the RecyclerView.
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

public class SelectStdActivity extends AppCompatActivity implements  OnItemClickListener{

    private String[] get_lang;
    private int[] get_lang_img;
    private OnItemClickListener listener;
    RecyclerView recylr_lang;
    AdapterSelectActiveGrp adapterSelectActiveGrp;
    ArrayList<PaidUserFeatureBeans> al_featureList;
    PaidUserFeatureBeans beans;
    String userType, userPlan;
    String Exam_Group;
    String Lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_std);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        userType = intent.getStringExtra("userType");
        userPlan = intent.getStringExtra("userPlan");
        Exam_Group = intent.getStringExtra("Exam_Group");
        // Stored in Lang but sent on under the same Exam_Lang key.
        Lang=intent.getStringExtra("Exam_Lang");
        getids();
        setRecylerAdapter();
    }

    private void setRecylerAdapter() {

        al_featureList = new ArrayList<>();
        // Titles come from R.array.medium, the same resource SelectLanguageActivity reads.
        get_lang = getResources().getStringArray(R.array.medium);
        for (int i = 0; i < get_lang.length; i++) {
            beans = new PaidUserFeatureBeans();
            beans.setTitle(get_lang[i]);
            al_featureList.add(beans);
        }
        adapterSelectActiveGrp = new AdapterSelectActiveGrp(al_featureList, SelectStdActivity.this,this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
        // Orientation 1 is VERTICAL, giving three columns that grow downward.
        recylr_lang.setLayoutManager(staggeredGridLayoutManager);
        recylr_lang.setItemAnimator(new DefaultItemAnimator());
        recylr_lang.setAdapter(adapterSelectActiveGrp);
    }

    private void getids() {
        recylr_lang = findViewById(R.id.recycler_std);
    }


    @Override
    public void onItemClick(int position) {

        // position indexes al_featureList, which mirrors the order of get_lang.
        PaidUserFeatureBeans beans = al_featureList.get(position);
        Intent intent;
        intent = new Intent(this, PayOnlineActivity.class);

        intent.putExtra("userType",userType);
        intent.putExtra("userPlan",userPlan);

        intent.putExtra("Exam_Group",Exam_Group);
        intent.putExtra("Exam_Lang",Lang);
        intent.putExtra("Exam_Std",beans.getTitle());

        startActivity(intent);
    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow in the action bar acts as Back.
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemViewClicked(int position) {

    }
}
