package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Fragments.FragmentNews;
import ezee.abhinav.Fragments.FragmentTestimonialImage;
import ezee.abhinav.Fragments.FragmentTestimonialVedio;
import ezee.abhinav.Fragments.FragmentVedio;
import ezee.abhinav.Fragments.ImageFragment;
import ezee.abhinav.Fragments.TeachersRemarkFragment;
import ezee.abhinav.customadapter.DialogTabbedAdapter;

/**
 * News and testimonials in tabs. The tab fragments read the shared sort spinner (all, district,
 * UDISE, state) and the registered mobile number from this class's statics, and take the
 * registered state, UDISE code and district as arguments.
 */
public class ActivityNewsAndTestimonial extends AppCompatActivity {

    public static Spinner sortbySpinner;
    public static String mobno;

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_and_testimonial);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_news_and_testimonial);
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        mobno = dbAdapter.getRegistredMobile();
        sortbySpinner = findViewById(R.id.sortbySpinner);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        Bundle bundle = new Bundle();
        bundle.putString("state", dbAdapter.getRegState());
        bundle.putString("uds", dbAdapter.getRegistredUDICES());
        bundle.putString("district", dbAdapter.getRegDistrict());
        DialogTabbedAdapter adapter = new DialogTabbedAdapter(getSupportFragmentManager());
        adapter.addFragment(getString(R.string.str_news), withArguments(new FragmentNews(), bundle));
        adapter.addFragment(getString(R.string.str_images), withArguments(new ImageFragment(), bundle));
        adapter.addFragment(getString(R.string.str_videos), withArguments(new FragmentVedio(), bundle));
        adapter.addFragment(getString(R.string.str_testimonial_images), withArguments(new FragmentTestimonialImage(), bundle));
        adapter.addFragment(getString(R.string.str_testimonial_videos), withArguments(new FragmentTestimonialVedio(), bundle));
        adapter.addFragment(getString(R.string.str_teachers_remark), withArguments(new TeachersRemarkFragment(), bundle));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private static Fragment withArguments(Fragment fragment, Bundle bundle) {
        fragment.setArguments(new Bundle(bundle));
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sortbySpinner != null && sortbySpinner.getContext() == this)
            sortbySpinner = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
