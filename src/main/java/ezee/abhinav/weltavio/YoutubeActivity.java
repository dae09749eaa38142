/*
 * Shows a screen with two buttons and opens either the video list or the audio list screen,
 * depending on which one is tapped; the activity itself is the click listener for both.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class YoutubeActivity extends AppCompatActivity implements View.OnClickListener {
    Button videoListButton,audioListButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        videoListButton = findViewById(R.id.VideoList_button);
        audioListButton = findViewById(R.id.AudioList_button);
        videoListButton.setOnClickListener(this);
        audioListButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Picks the screen from the tapped view's id; any other id matches no case and nothing
        // happens.
        switch (id){
            case R.id.VideoList_button:
                startActivity(new Intent(this,VideoActivity.class));
                break;
            case R.id.AudioList_button:
                startActivity(new Intent(this,AudioActivity.class));
                break;
        }
    }
}
