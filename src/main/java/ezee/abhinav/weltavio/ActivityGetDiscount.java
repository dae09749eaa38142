/*
 * Shows the user's referral discount and turns the share buttons into a choice of recipient.
 * onCreate opens a DBAdapter that stays open for the activity's whole life. It fills the discount
 * text from the stored referral count for the registered mobile, then starts a background download
 * whose completion callback writes the same text again. onDestroy closes the adapter and sets it
 * to null, so a callback that arrives late returns early. The static helpers build share messages
 * from the registration data, and each one opens and closes its own adapter so it can be called
 * from any context.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionButton;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.YouTubeHelper;
import ezee.abhinav.Webservices.DownloadDiscountDeduction;

public class ActivityGetDiscount extends AppCompatActivity implements View.OnClickListener {
    Context context;
    ImageView imgShare, imgSMS;
    LinearLayout layoutShare;
    FloatingActionButton fab_whatsApp,fab_sms;
    TextView textViewDiscount;
    TextView txtv_recharge_now;
    /**
     * Opened in onCreate and closed and nulled in onDestroy; the download callback reads it as
     * null to tell that the activity is gone.
     */
    private DBAdapter db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_discount);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imgShare = findViewById(R.id.imgShare);
        layoutShare = findViewById(R.id.layoutShare);
        fab_whatsApp = findViewById(R.id.fab_whatsApp);
        fab_sms = findViewById(R.id.fab_sms);
        imgSMS=findViewById(R.id.imgSMS);
        textViewDiscount = findViewById(R.id.textViewDiscount);
        txtv_recharge_now = findViewById(R.id.txtv_recharge_now);

        context = this;
        db = new DBAdapter(context);
        // Must be open before the next line, which reads the referral count through it.
        db.open();

        textViewDiscount.setText(Html.fromHtml("<b>Your Discount on Course Plan is " + "\u20b9" + db.getNoOfRefferalCount(db.getRegistredMobile()) + "</b>"));

        imgShare.setOnClickListener(this);
        imgSMS.setOnClickListener(this);
        layoutShare.setOnClickListener(this);
        fab_sms.setOnClickListener(this);
        fab_whatsApp.setOnClickListener(this);
        txtv_recharge_now.setOnClickListener(this);
        // Runs after the text and listeners are set, so a fast completion only overwrites a screen
        // that is already filled.
        downloadDiscount();
    }


    private void downloadDiscount() {
        DownloadDiscountDeduction downloadDiscountDeduction = new DownloadDiscountDeduction(context, new DownloadDiscountDeduction.OnDiscountDeductionDataDownload() {
            @Override
            public void downloadDiscountDeductionCompleted() {
                // After onDestroy, db is null, so the update is skipped instead of querying a
                // closed adapter.
                if (db == null) {
                    return;
                }
                textViewDiscount.setText(Html.fromHtml("<b>Your Discount on Course Plan is " + "\u20b9" + db.getNoOfRefferalCount(db.getRegistredMobile()) + "</b>"));
            }

            // Failure and no-data leave the locally read discount on screen unchanged.
            @Override
            public void downloadDiscountDeductionFailed() {

            }

            @Override
            public void downloadDiscountDeductionNoData() {

            }
        });
        // The result arrives only through the listener passed above.
        downloadDiscountDeduction.execute();
    }

    @Override
    protected void onDestroy() {
        // The null check keeps a second close from happening, and nulling the field is what the
        // download callback tests.
        if (db != null) {
            db.close();
            db = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // share_from code 1 means WhatsApp and 2 means SMS; it is passed on as the SHARE_OPTION
        // extra, and the options menu uses 3 for the shared-people list.
        if (view.getId() == R.id.fab_whatsApp) {
            ShowShareOption(1);
        }else if(view.getId()==R.id.fab_sms){
            ShowShareOption(2);
        }else if(view.getId()==R.id.txtv_recharge_now){
            startActivity(new Intent(context, ActivityDiscountDeduction.class));
        }
    }
    /**
     * Returns the "medium" column of the active test, or "" when the cursor is null or has no
     * rows. It opens and closes its own adapter, so it works from static callers.
     */
    public static String getMedium(Context context){
        DBAdapter db = new DBAdapter(context);
        db.open();
        Cursor c = db.getActiveTest();
        String medium = "";
        if (c != null) {
            if (c.getCount() > 0) {
                medium = c.getString(c.getColumnIndex("medium"));
            }
            c.close();
        }
        db.close();
        return medium;
    }


    /**
     * Builds the WhatsApp text, appends the app link, and lets the user pick the sending app
     * through the system chooser.
     */
    private void shareAppLink() {
        String message = getMessageForWhatsApp(context);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "weltaVio");
        intent.putExtra(Intent.EXTRA_TEXT, message + " https://share.example/app");
        context.startActivity(Intent.createChooser(intent, "choose one"));
    }

    /**
     * Picks the Marathi template when getMedium returns "Marathi" and the English one otherwise.
     * It replaces "#*****#" with the first name, "#****#" with the last name and "#**********#"
     * with the registered user number, then appends a space and the link part.
     */
    public  static String getMessageForWhatsApp(Context context){
        DBAdapter db_local=new DBAdapter(context);
        db_local.open();
        String marathi,English;
        String youtube_url;
        marathi=context.getString(R.string.app_share_string_3);
        English=context.getString(R.string.app_share_string_2);
        youtube_url=db_local.getRegistredUrl();
        // An empty registered URL falls back to the general app link. Otherwise the URL is
        // followed by a new line and "Use Code:" plus the channel id that YouTubeHelper extracts
        // from it; for a URL u with id c, this gives "u \n Use Code: c".
        if(youtube_url.equals("")){
            youtube_url="https://share.example/app";
        }else {
            YouTubeHelper youTubeHelper = new YouTubeHelper();
            youtube_url = youtube_url + " \n Use Code: " + youTubeHelper.getVideoChannelIdFrom(youtube_url);
        }
        String message = getMedium(context).equals("Marathi") ? marathi.replace("#*****#", db_local.getFirstNameReg()).
                replace("#****#", db_local.getLastNameReg()).replace("#**********#", db_local.getRegistredUserNo()) +" "+youtube_url :
                English.replace("#*****#", db_local.getFirstNameReg()).
                        replace("#****#", db_local.getLastNameReg()).replace("#**********#", db_local.getRegistredUserNo()) +" "+youtube_url;
        // Closed only here because the message expression above still reads names and the user
        // number through db_local.
        db_local.close();
        return message;
    }

    /**
     * Fills the SMS template with the same three placeholders as the WhatsApp message. With no
     * registered URL it returns the filled template; with one, it returns only the URL and its
     * "Use Code:" line.
     */
    public static String getMessageForSMS(Context context) {
        DBAdapter db = new DBAdapter(context);
        db.open();
        String sms;
        sms = context.getString(R.string.app_share_sms).replace("#*****#", db.getFirstNameReg()).replace(
                        "#****#", db.getLastNameReg()).
                replace("#**********#", db.getRegistredUserNo());
        String youtube_url;

        youtube_url = db.getRegistredUrl();
        // All database reads are done by this point, so both return paths run on a closed adapter.
        db.close();
        if (youtube_url.equals("")) {
            return sms;
        } else {
            YouTubeHelper youTubeHelper = new YouTubeHelper();
            youtube_url = youtube_url + " \n Use Code: " + youTubeHelper.getVideoChannelIdFrom(youtube_url);
            return youtube_url;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes back, add-referral opens the referral screen, and shared-people opens the
        // contact list with share option 3. Every case still falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_add_reffaral:
                startActivity(new Intent(this, ActivityReffaralShared.class));
                break;
            case R.id.action_shared_people:
                 Intent intent1=new Intent(this,ActivityContactList.class);
                 intent1.putExtra(ActivityContactList.SHARE_OPTION,3);
                 startActivity(intent1);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_shared, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The public (View) signature matches what an android:onClick layout attribute requires.
     */
    public void callRefferal(View v) {
        startActivity(new Intent(this, RefferanceActivity.class));
    }

    /**
     * share_from is final so the anonymous listeners can capture it. The positive button sends
     * recipient group 1 (teacher) and the neutral button sends 2 (student), each with the same
     * share_from.
     */
    public void ShowShareOption(final int share_from) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.str_select_share_option)
                .setMessage(R.string.str_option_share)
                .setPositiveButton(R.string.str_share_to_teacher, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(ActivityGetDiscount.this, ActivityContactList.class);
                        intent.putExtra(ActivityContactList.SHARE_OPTION, share_from);
                        intent.putExtra(ActivityContactList.SHARE_OPTION_WITH_WHOME, 1);
                        startActivity(intent);
                    }
                })
                .setNeutralButton(R.string.str_share_to_student, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(ActivityGetDiscount.this, ActivityContactList.class);
                        intent.putExtra(ActivityContactList.SHARE_OPTION, share_from);
                        intent.putExtra(ActivityContactList.SHARE_OPTION_WITH_WHOME, 2);
                        startActivity(intent);
                    }
                }).show();
    }

}
