/*
 * Shows two buttons, and each one opens ActivityDownloadTestList with relative_performance set to
 * "1" and the exam id from the local database as param1. They differ only in ih_mobile_no:
 * btn_default sends the stored active test mobile number, and btn_model sends a fixed literal. The
 * DBAdapter is opened in onCreate, read inside the click handlers and closed in onDestroy.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

public class ActivityRelativePerfomance extends AppCompatActivity {

    Button btn_default, btn_model;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_perfomance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        // The adapter is opened before the handlers are set, because both of them query it when
        // clicked.
        initComponents();
    }

    @Override
    protected void onDestroy() {
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    private void initComponents() {
        btn_default = findViewById(R.id.btn_default);
        btn_model = findViewById(R.id.btn_model);
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number is read at click time, so it reflects the database at that moment,
                // not when the screen was opened.
                String mobileNo = dbAdapter.getActiveTestExamMobileNumber();
                Intent intent = new Intent(ActivityRelativePerfomance.this, ActivityDownloadTestList.class);
                intent.putExtra("relative_performance", "1");
                intent.putExtra("param1", dbAdapter.getExamIdReg());
                intent.putExtra("ih_mobile_no", mobileNo);

                startActivity(intent);

            }
        });

        btn_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityRelativePerfomance.this, ActivityDownloadTestList.class);
                intent.putExtra("relative_performance", "1");
                intent.putExtra("param1", dbAdapter.getExamIdReg());
                // Sends a fixed literal in place of the database value. The other extras match
                // btn_default.
                intent.putExtra("ih_mobile_no", "9393939393");
                startActivity(intent);
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handles back and then still returns the superclass result, not true.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
