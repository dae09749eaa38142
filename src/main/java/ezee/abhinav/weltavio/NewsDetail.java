/*
 * Displays a news heading and description taken from the "News Heading" and "Description" intent
 * extras that NewsActivity sends, and Up returns to the caller.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class NewsDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView heading = findViewById(R.id.NewsHeading);
        TextView Description = findViewById(R.id.NewsDescription);
        Intent intent = getIntent();
        String Strheading = intent.getStringExtra("News Heading");
        // A missing extra gives null, and the TextView then shows empty text.
        String Strdescription = intent.getStringExtra("Description");
        heading.setText(Strheading);
        Description.setText(Strdescription);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // There is no break, so after onBackPressed the super call still runs.
            case android.R.id.home: onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
