package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.Interface.OnItemClickListener;

import java.util.ArrayList;

/**
 * Batches of one course ("course_id", the course rate's server id). A batch opens its purchase
 * (ActivityPurchaseBatch).
 */
public class ActivityBatches extends AppCompatActivity implements OnItemClickListener {

    Context context;
    DBAdapter dbAdapter;
    RecyclerView recycler_batches;
    ArrayList<BatchBean> batches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batches);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Batches");
        context = this;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        recycler_batches = findViewById(R.id.recycler_batches);
        batches = dbAdapter.getBatchRAte(getIntent().getStringExtra("course_id"));
        dbAdapter.close();
        if (batches.size() == 0) {
            Toast.makeText(context, "No batches", Toast.LENGTH_SHORT).show();
        }
        recycler_batches.setLayoutManager(new LinearLayoutManager(context));
        recycler_batches.setAdapter(new AdapterBatches(batches, context, this));
    }

    @Override
    public void onItemClick(int position) {
        startActivity(new Intent(context, ActivityPurchaseBatch.class).putExtra("batch_id", batches.get(position).getServer_id()));
    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
