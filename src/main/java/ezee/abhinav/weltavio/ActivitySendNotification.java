/*
 * Sends the typed message as a push notification through SendFcmNotification to the number passed
 * in the mobile_no extra. A tap on the send card validates the message first; success shows a
 * toast and closes the screen, failure shows a toast and keeps it open for another try.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import ezee.abhinav.Webservices.SendFcmNotification;

/**
 * Screen with a message field and an image URL field. The send card sends the message as a
 * notification to the "mobile_no" extra.
 */
public class ActivitySendNotification extends AppCompatActivity implements View.OnClickListener {


    EditText txtv_imgurl, txtv_msg;
    CardView cardv_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notification);
        setCustomeActionBar();
        initComponents();
    }

    private void setCustomeActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.send_notification);
    }

    private void initComponents() {
        txtv_msg = findViewById(R.id.txtv_msg);
        txtv_imgurl = findViewById(R.id.txtv_imgurl);
        cardv_send = findViewById(R.id.cardv_send);
        // The activity itself handles the card's clicks through onClick.
        cardv_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Whitespace is trimmed first, so a message of only spaces counts as empty and shows the
        // error instead of sending.
        String message = txtv_msg.getText().toString().trim();
        if (message.isEmpty()) {
            txtv_msg.setError(getString(R.string.can_not_empty));
            return;
        }
        // The message and the mobile_no extra go to sendNotification, and the anonymous listener
        // receives the outcome.
        new SendFcmNotification(new SendFcmNotification.OnFcmNotificationSendSuccessfully() {
            @Override
            public void onSendSuccessFully() {
                Toast.makeText(ActivitySendNotification.this, "Send Successfully", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onSendFailed() {
                Toast.makeText(ActivitySendNotification.this, "Sending failed", Toast.LENGTH_SHORT).show();
            }
        }, this, "1").sendNotification(message, getIntent().getStringExtra("mobile_no"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves as back.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
