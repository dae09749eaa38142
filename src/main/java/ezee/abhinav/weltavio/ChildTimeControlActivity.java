package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ChildControlBean;

/**
 * Daily time limit of the app given by "app_pkg_name" for the child given by "local_id": hours
 * and minutes, kept in the ChildControl table.
 */
public class ChildTimeControlActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edt_hour, edt_min;
    Button btn_submit;
    String local_id;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_time_control);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        local_id = getIntent().getStringExtra("local_id");
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        edt_hour = findViewById(R.id.edt_hour);
        edt_min = findViewById(R.id.edt_min);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String hour = edt_hour.getText().toString().trim();
        String min = edt_min.getText().toString().trim();
        if (hour.isEmpty() || min.isEmpty()) {
            Toast.makeText(this, getString(R.string.can_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        ChildControlBean bean = new ChildControlBean();
        bean.setChild_mobNo(local_id);
        bean.setApp_pkg_name(getIntent().getStringExtra("app_pkg_name"));
        bean.setTime_in_hour(hour);
        bean.setTime_in_min(Integer.parseInt(min));
        bean.setIs_updated("0");
        if (dbAdapter.insertChildControl(bean) > 0) {
            Toast.makeText(this, getString(R.string.str_saved), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }
}
