/*
 * Shows a fixed list of three entries and opens PlayVideoActivity for the one tapped, passing that
 * entry's video code as the "video" extra. The rows are HelperVideoClass items shown through
 * ShowVideoList, and a switch maps each row position to one of the three video-code fields, so the
 * order in which onCreate adds rows must match the case numbers.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalretra.adapter.ShowVideoList;
import com.jalretra.model.HelperVideoClass;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Youtube Video Code
     */
    ListView videosListView;
    /**
     * Video codes picked by row position 0, 1 and 2 in onItemClick.
     */
    String firstVideo = "avmksYKnve0";
    String secondVideo = "fhWaJi1Hsfo";
    String thirdVideo = "8hdS9yxjJ1I";
    String firstAudio = "";
    ShowVideoList videoAndAudioListShowVideoAndAudioList;
    List<HelperVideoClass> videosList;
    HelperVideoClass helperClass;
    ArrayAdapter<HelperVideoClass> videosListArrayAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        videosListView = findViewById(R.id.showVideosList_ListView);
        videosListView.setOnItemClickListener(this);
        videosList = new ArrayList<>();

        // helperClass is reassigned a new instance before each add, so every row holds its own
        // object rather than three references to one.
        helperClass = new HelperVideoClass();
        helperClass.setVideoName("First Video");
        helperClass.setPlayOnline("Play Online");
        videosList.add(helperClass);

        helperClass = new HelperVideoClass();
        helperClass.setVideoName("Second Video");
        helperClass.setPlayOnline("Play Online");
        videosList.add(helperClass);

        helperClass = new HelperVideoClass();
        helperClass.setVideoName("Third Video");
        helperClass.setPlayOnline("Play Online");
        videosList.add(helperClass);

        // The adapter draws each row with R.layout.spinner.
        videoAndAudioListShowVideoAndAudioList = new ShowVideoList(VideoActivity.this,R.layout.spinner,videosList);
        videosListView.setAdapter(videoAndAudioListShowVideoAndAudioList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Any position other than 0, 1 or 2 does nothing; each case builds its own intent for
        // PlayVideoActivity.
        switch (position){
            case 0:
                Intent intent_play = new Intent(this, PlayVideoActivity.class);
                intent_play.putExtra("video", firstVideo);
                startActivity(intent_play);
                break;

            case 1:
                Intent intent_play2 = new Intent(this, PlayVideoActivity.class);
                intent_play2.putExtra("video", secondVideo);
                startActivity(intent_play2);
                break;

            case 2:
                Intent intent_play3 = new Intent(this, PlayVideoActivity.class);
                intent_play3.putExtra("video", thirdVideo);
                startActivity(intent_play3);
                break;

        }
    }
}
