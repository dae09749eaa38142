package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ezee.abhinav.Fragments.FragmentNewGroupContactSelect;

/**
 * New-group wizard: FragmentNewGroupContactSelect picks the members, then replaces itself in
 * R.id.framelayout with FragmentNewGroupCreate. The extras go to the first fragment as arguments.
 */
public class ActivityNewGroup extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_group);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            Fragment fragment = new FragmentNewGroupContactSelect();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
