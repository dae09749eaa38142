/*
 * Shows discount and deduction records from the local database in a vertical list. The database is
 * opened in onCreate, queried once by setAdapter() and closed in onDestroy, so the list is not
 * refreshed while the screen stays open.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DiscountDeductionResult_;
import ezee.abhinav.customadapter.AdapterDiscount;

import java.util.ArrayList;

public class ActivityDiscountDeduction extends AppCompatActivity {
    RecyclerView rec_discount;
    Context context;
    private ArrayList<DiscountDeductionResult_> discountResult;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_deduction);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Discount Details");
        rec_discount = findViewById(R.id.rec_discount);
        rec_discount.setLayoutManager(new LinearLayoutManager(this));
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        setAdapter();

    }

    /**
     * Fetches the rows with getDiscountDeductionResults() and binds them through AdapterDiscount;
     * dbAdapter must already be open.
     */
    private void setAdapter() {
        discountResult = dbAdapter.getDiscountDeductionResults();
        AdapterDiscount discountadapter = new AdapterDiscount(discountResult, context);
        rec_discount.setAdapter(discountadapter);
    }

    @Override
    protected void onDestroy() {
        // Closing here pairs with the open() call in onCreate.
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow behaves like the back button.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
