package ezee.abhinav.weltavio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.app.background.DownloadRefferal;

import ezee.abhinav.Fragments.FragmentReffaral;

/**
 * Referral screen: hosts FragmentReffaral, which reads "userno", "name" and "ref_code" from this
 * screen's intent.
 */
public class RefferanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refferance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_refferal);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_refferal, new FragmentReffaral()).commit();
        }
    }

    /**
     * Downloads the referrals made under mobileNo into the local table; the handler gets
     * DownloadRefferal.DOWNLOAD_COMPLETE (1) when the download ends.
     */
    public static void downloadDiscountRefferal(Context context, Handler handler, String mobileNo) {
        new DownloadRefferal(context, null, mobileNo, handler).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
