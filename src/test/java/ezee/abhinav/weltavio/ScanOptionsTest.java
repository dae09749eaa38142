package ezee.abhinav.weltavio;

import android.content.Intent;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import ezee.abhinav.AllBeans.VideoScan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a scanned QR code offers: its class and chapter, the class's videos and the code's web page. */
@RunWith(RobolectricTestRunner.class)
public class ScanOptionsTest {

    @Test
    public void aScannedCodeShowsItsChapterAndOpensTheClassVideosAndItsWebPage() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        McqPlayerTest.register(db, "1");
        VideoScan scan = new VideoScan();
        scan.setClassID("10");
        scan.setClassName("Std 10");
        scan.setSubject("Maths");
        scan.setChapter("Fractions");
        scan.setMedium("English");
        db.insertVideoScans(Collections.singletonList(scan), "QR42");

        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityOptionsAfterScan.class).putExtra("bar_code", "QR42");
        ActivityOptionsAfterScan options = Robolectric.buildActivity(ActivityOptionsAfterScan.class, in).setup().get();
        assertEquals("Scanned Code For Std 10", ((TextView) options.findViewById(R.id.txt_code_details)).getText().toString());
        assertEquals(" Subject :  Maths, \n Chapter :  Fractions",
                ((TextView) options.findViewById(R.id.txt_code_details_2)).getText().toString());

        options.findViewById(R.id.video).performClick();
        Intent videos = shadowOf(options).getNextStartedActivity();
        assertEquals(ActivityShowVideoNew.class.getName(), videos.getComponent().getClassName());
        assertEquals(3, videos.getIntExtra(ActivitySelectVideoType.VIDEO_TYPE, 0));

        options.findViewById(R.id.dikshya).performClick();
        Intent web = shadowOf(options).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://diksha.gov.in/dial/QR42", web.getStringExtra("url"));
    }
}
