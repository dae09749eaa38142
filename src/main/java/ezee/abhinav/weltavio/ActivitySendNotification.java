package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

/**
 * Screen with a message field and an image URL field. Taps on the send card are routed to this
 * activity's onClick.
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
        // Assumes the theme supplies a support action bar. Home-up is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.send_notification);
    }

    private void initComponents() {
        txtv_msg = (EditText) findViewById(R.id.txtv_msg);
        txtv_imgurl = (EditText) findViewById(R.id.txtv_imgurl);
        cardv_send = (CardView) findViewById(R.id.cardv_send);
        cardv_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
