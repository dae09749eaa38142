/*
 * Lists government websites in a RecyclerView, each row built from a name, a URL and a logo. The
 * names and URLs come from two string-array resources, and the logos from a drawable table.
 * Tapping a row opens WebViewActivity with that row's URL and name.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.GeovUrlBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterGovList;

import java.util.ArrayList;

public class ActivityGovrmentWebSites extends AppCompatActivity implements OnItemClickListener {
    RecyclerView recycler;
    ArrayList<GeovUrlBean> arrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_govrment_web_sites);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.gov_url);
        recycler=findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        arrayList=new ArrayList<>();
        setList();
    }

    private void setList() {
        String[] name=getResources().getStringArray(R.array.gov_name);
        // Indexed by the same i as the names and URLs, so the order here must match the gov_name
        // array. The loop runs over name.length, which requires this table and the gov_url array
        // to have at least that many entries.
        int[] imgsrc={R.drawable.gev_logo_1,R.drawable.gev_logo_1,R.drawable.gev_logo_1,R.drawable.gev_logo_2,
                R.drawable.gov_logo_mdm,R.drawable.gov_logo_3,R.drawable.gov_logo_4,R.drawable.gov_logo_3,R.drawable.gov_logo_3,
                R.drawable.gov_logo_5,R.drawable.gov_logo_6,R.drawable.gov_logo_7,R.drawable.gov_logo_ispire,R.drawable.ic_dikshya_1,R.drawable.gov_logo_gr};
        String[] url=getResources().getStringArray(R.array.gov_url);
        for(int i=0;i<name.length;i++){
            GeovUrlBean govUrlBean=new GeovUrlBean();
            govUrlBean.setName(name[i]);
            govUrlBean.setUrl(url[i]);
            govUrlBean.setImg(imgsrc[i]);
            arrayList.add(govUrlBean);
        }
        // The activity is passed as the click listener, so row taps come back to onItemClick with
        // a position into arrayList.
        AdapterGovList adapterGovList=new AdapterGovList(arrayList,this,this);
        recycler.setAdapter(adapterGovList);

    }

    @Override
    public void onItemViewClicked(int position) {
    }
    @Override
    public void onLongClick(int positio) {

    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The web screen receives the row's address under "url" and its display name under
        // "title".
        intent.putExtra("url",arrayList.get(position).getUrl());
        intent.putExtra("title",arrayList.get(position).getName());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
