/*
 * Lists the entries of the medium string array as a three-column grid and, on a tap, opens
 * PayOnlineActivity. The extras userType, userPlan and Exam_Group come from the launching intent
 * and are passed on unchanged, with the tapped title added as Exam_Lang. The activity serves as
 * the adapter's click listener. getids must run before setRecylerAdapter, because the latter uses
 * the RecyclerView that getids looks up.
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

public class SelectLanguageActivity extends AppCompatActivity implements  OnItemClickListener{

    private String[] get_lang;
    private int[] get_lang_img;

    RecyclerView recylr_lang;
    AdapterSelectActiveGrp adapterSelectActiveGrp;
    ArrayList<PaidUserFeatureBeans> al_featureList;
    PaidUserFeatureBeans beans;
    /**
     * Copied from the launching intent once in onCreate; each is null if that extra was missing.
     */
    String userType, userPlan, Exam_Group;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        userType = intent.getStringExtra("userType");
        userPlan = intent.getStringExtra("userPlan");
        Exam_Group = intent.getStringExtra("Exam_Group");
        getids();
        setRecylerAdapter();

    }

    private void setRecylerAdapter() {

        al_featureList = new ArrayList<>();
        get_lang = getResources().getStringArray(R.array.medium);
        // Entries keep resource order, so a clicked position is also the index into get_lang.
        for (int i = 0; i < get_lang.length; i++) {
            beans = new PaidUserFeatureBeans();
            beans.setTitle(get_lang[i]);
            al_featureList.add(beans);
        }
        adapterSelectActiveGrp = new AdapterSelectActiveGrp(al_featureList, SelectLanguageActivity.this,this);
        // Orientation 1 is VERTICAL: three columns, with new rows added downward.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
        recylr_lang.setLayoutManager(staggeredGridLayoutManager);
        recylr_lang.setItemAnimator(new DefaultItemAnimator());
        recylr_lang.setAdapter(adapterSelectActiveGrp);
    }

    private void getids() {
        recylr_lang = findViewById(R.id.recycler_lang);
    }


    @Override
    public void onItemClick(int position) {
        // The position reported by AdapterSelectActiveGrp indexes al_featureList directly.
        PaidUserFeatureBeans beans = al_featureList.get(position);
        Intent intent;
        intent = new Intent(this, PayOnlineActivity.class);

        intent.putExtra("userType",userType);
        intent.putExtra("userPlan",userPlan);
        intent.putExtra("Exam_Group",Exam_Group);
        intent.putExtra("Exam_Lang",beans.getTitle());
        startActivity(intent);

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow in the action bar acts as Back.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
