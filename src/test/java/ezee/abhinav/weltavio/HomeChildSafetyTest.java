package ezee.abhinav.weltavio;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ezee.abhinav.General.SharePreferenceEzee;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.HomeScreenTest.daysAgo;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.signIn;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** From a new user's sign-in: the home's child safety takes the user's own start date and deductions from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeChildSafetyTest {

    private static final String ME = "9876500041";
    private static final String OTHER = "9876500042";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A row as a user's device uploaded it: its number and the date of its first use or deduction. */
    private void uploaded(String method, String mobile, String dateKey, int daysAgo) {
        JsonObject row = new JsonObject();
        row.addProperty("CreatedBy", mobile);
        row.addProperty(dateKey, daysAgo(daysAgo, "MM/dd/yyyy 10:00:00"));
        server.rows(method).add(row);
    }

    @Test
    public void childSafetyTakesTheAskingUsersOwnDateAndDeductionsFromTheServer() throws Exception {
        // Another user, without referrals, started yesterday and has a deduction of today
        uploaded("UploadUsageStatisticsDate", OTHER, "Date", 1);
        uploaded("UploadDiscountDeduction", OTHER, "CreatedDate", 0);
        // This user started 10 days ago (on another device) and 150 users signed up with this user's referral
        uploaded("UploadUsageStatisticsDate", ME, "Date", 10);
        for (int i = 1; i <= 150; i++) {
            JsonObject referral = new JsonObject();
            referral.addProperty("ID", "" + i);
            referral.addProperty("Parent_MobileNo", ME);
            referral.addProperty("RefralMobNo", ME);
            server.rows("MarketingData").add(referral);
        }
        FragmentHome home = signIn(server, ME);

        // home -> Share -> Referral: the referrals are downloaded
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_share);
        ActivityGetDiscount discount = Robolectric.buildActivity(ActivityGetDiscount.class, shadowOf(home).getNextStartedActivity()).setup().get();
        discount.findViewById(R.id.txtv_refferal).performClick();
        RefferanceActivity referrals = Robolectric.buildActivity(RefferanceActivity.class, shadowOf(discount).getNextStartedActivity()).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(referrals).clickMenuItem(R.id.done);
        waitFor(() -> new DBAdapter(referrals).getNoOfRefferalCount(ME) == 150);

        home.findViewById(R.id.card_student_security).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && home.getString(R.string.pay_now)
                .equals(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
        assertEquals(daysAgo(10, "yyyy-MM-dd"), new SharePreferenceEzee(home).getDateSc());
        assertNull(shadowOf(home).getNextStartedActivity());

        ShadowDialog.getLatestDialog().dismiss();
        uploaded("UploadDiscountDeduction", ME, "CreatedDate", 2);
        home.findViewById(R.id.card_student_security).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(ActivityChildSafety.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFreeAccessCountsFromTheFirstUseOnAnyPhone() throws Exception {
        FragmentHome home = signIn(server, ME);
        home.findViewById(R.id.card_student_security).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null && !server.rows("UploadUsageStatisticsDate").isEmpty());
        assertEquals(ActivityChildSafety.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        JsonObject started = server.rows("UploadUsageStatisticsDate").get(0);
        assertEquals(ME, started.get("CreatedBy").getAsString());
        assertEquals(daysAgo(0, "yyyy-MM-dd"), started.get("Date").getAsString());

        // Three days later the same number signs in on a new phone
        started.addProperty("Date", daysAgo(3, "yyyy-MM-dd"));
        MobileLoginAndOtpTest.newPhone();
        FragmentHome second = signIn(server, ME);
        second.findViewById(R.id.card_student_security).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtCess) != null);
        assertEquals("4 Days Remaining For access ", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtCess)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // After 7 days another new phone is asked to pay
        started.addProperty("Date", daysAgo(8, "yyyy-MM-dd"));
        MobileLoginAndOtpTest.newPhone();
        FragmentHome third = signIn(server, ME);
        third.findViewById(R.id.card_student_security).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(third.getString(R.string.pay_now), ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(third).getNextStartedActivity());
        assertEquals(1, server.rows("UploadUsageStatisticsDate").size());
    }
}
