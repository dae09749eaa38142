package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ezee.abhinav.AllBeans.help;
import ezee.abhinav.customadapter.AdapterHelpDetails;
import ezee.abhinav.model.HelpViewModel;

/**
 * The app's help: collapsible topics from HelpViewModel, the last one a contact row.
 */
public class ActivityWeltaVioHelp extends AppCompatActivity {

    RecyclerView recv_help;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welta_vio_help);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_help);
        recv_help = findViewById(R.id.recv_help);
        recv_help.setLayoutManager(new LinearLayoutManager(this));
        HelpViewModel model = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(HelpViewModel.class);
        model.getUsers().observe(this, new Observer<List<help>>() {
            @Override
            public void onChanged(List<help> helps) {
                recv_help.setAdapter(new AdapterHelpDetails(ActivityWeltaVioHelp.this, helps));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
