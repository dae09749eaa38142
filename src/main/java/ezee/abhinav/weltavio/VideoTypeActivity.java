/*
 * Offers two cards that both open ActivityShowVideoNew, forwarding the incoming "videotype" extra
 * (0 when it is absent) and a fixed "videotypejee" of 2. The two cards differ only in the "from"
 * extra, which is "livevideo" for one and "oldvideo" for the other.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class VideoTypeActivity extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    CardView layoutliveStremming ,layoutOldStremming ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_type);
        // mContext is just this activity, used as the context for the intents.
        mContext = this;
        setTitle("Video");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        layoutliveStremming = findViewById(R.id.layoutliveStremming);
        layoutOldStremming = findViewById(R.id.cardview_layoutOldStremming);

        layoutOldStremming.setOnClickListener(this);
        layoutliveStremming.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Switching on R.id values needs them to be compile-time constants, as they are in an
        // application module.
        switch (v.getId()){
            case R.id.layoutliveStremming:
                Intent intent12 = new Intent(mContext, ActivityShowVideoNew.class);
                intent12.putExtra("videotype", getIntent().getIntExtra("videotype", 0));
                intent12.putExtra("videotypejee", 2);
                intent12.putExtra("from", "livevideo");
                startActivity(intent12);
                break;

            case R.id.cardview_layoutOldStremming:
                Intent intent2 = new Intent(mContext, ActivityShowVideoNew.class);
                intent2.putExtra("videotype", getIntent().getIntExtra("videotype", 0));
                intent2.putExtra("videotypejee", 2);
                intent2.putExtra("from", "oldvideo");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled the same way as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
