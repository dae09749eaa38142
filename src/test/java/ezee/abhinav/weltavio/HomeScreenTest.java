package ezee.abhinav.weltavio;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home: its cards and bottom bar open their screens; child safety keeps its free access and payment checks. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(context);
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo("9000000001");
        user.setFirstName("Asha");
        user.setExamGroup("135");
        user.setExamId("8810");
        user.setType("1");
        db.insertRegistration(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentHome home() {
        return Robolectric.buildActivity(FragmentHome.class).setup().get();
    }

    private String next(FragmentHome home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String daysAgo(int days) {
        return daysAgo(days, "yyyy-MM-dd");
    }

    static String daysAgo(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    @Test
    public void theCardsAndTheBottomBarOpenTheirScreens() {
        // After the OTP the landing screen opens the home
        HomeActivity landing = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent toHome = shadowOf(landing).getNextStartedActivity();
        assertEquals(FragmentHome.class.getName(), toHome.getComponent().getClassName());
        FragmentHome home = Robolectric.buildActivity(FragmentHome.class, toHome).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_home) instanceof NewsMainFragment);
        while (next(home) != null) ;

        home.findViewById(R.id.Image_News).performClick();
        assertEquals(NewsActivity.class.getName(), next(home));
        home.findViewById(R.id.card_rechrge).performClick();
        assertEquals(ActivityRechargeWallet.class.getName(), next(home));
        home.findViewById(R.id.cardview_purchasedCourses).performClick();
        assertEquals(ActivityPurchasedCourses.class.getName(), next(home));

        BottomNavigationView bar = home.findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(R.id.tab_courses);
        Intent categories = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityCategiry.class.getName(), categories.getComponent().getClassName());
        assertEquals(3, categories.getIntExtra("type", 0));
        bar.setSelectedItemId(R.id.tab_result);
        assertEquals(ActivityPersonalResult.class.getName(), next(home));
        bar.setSelectedItemId(R.id.tab_share);
        assertEquals(ActivityGetDiscount.class.getName(), next(home));
    }

    @Test
    public void childSafetyStartsTheFreeAccessOnFirstUse() throws Exception {
        FragmentHome home = home();
        while (next(home) != null) ;
        home.findViewById(R.id.card_student_security).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(ActivityChildSafety.class.getName(), next(home));
        assertEquals(daysAgo(0), new SharePreferenceEzee(context).getDateSc());
    }

    @Test
    public void childSafetyCountsTheFreeDaysThenAsksForPayment() throws Exception {
        SharePreferenceEzee preferences = new SharePreferenceEzee(context);
        preferences.saveDateSc(daysAgo(3));
        FragmentHome home = home();
        while (next(home) != null) ;
        home.findViewById(R.id.card_student_security).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView days = ShadowDialog.getLatestDialog().findViewById(R.id.txtCess);
        assertEquals("4 Days Remaining For access ", days.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        preferences.saveDateSc(daysAgo(10));
        home.findViewById(R.id.card_student_security).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(home));

        RechargeWallet paid = new RechargeWallet();
        paid.setPurchaseType("5");
        paid.setPaidmentstatus("success");
        paid.setPeriod("1");
        paid.setTransaction_date(daysAgo(30) + " 10:00:00");
        ArrayList<RechargeWallet> wallets = new ArrayList<>();
        wallets.add(paid);
        db.saveTransactionHistory(wallets);
        home.findViewById(R.id.card_student_security).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(ActivityChildSafety.class.getName(), next(home));
    }

    @Test
    public void theProfileIsEditedOnlyWithASchoolCodeElseTheHomeAsksForIt() {
        Intent view = new Intent(context, ActivityProfileView.class).putExtra("can_edit_profile", true)
                .putExtra("primary_mobile", "9000000001");
        ActivityProfileView profile = Robolectric.buildActivity(ActivityProfileView.class, view).setup().get();
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(profile).getNextStartedActivity();
        assertEquals(FragmentHome.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("search_institute", false));

        FragmentHome searching = Robolectric.buildActivity(FragmentHome.class, home).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(searching.getSupportFragmentManager().findFragmentById(R.id.frame_home) instanceof NewsMainFragment);

        view.putExtra("udise_code", "27250100101");
        profile = Robolectric.buildActivity(ActivityProfileView.class, view).setup().get();
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        assertEquals(ProfileEditActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTestListVideoAndFacilitiesBottomBarsOpenTheirScreens() {
        TestListActivity tests = Robolectric.buildActivity(TestListActivity.class).setup().get();
        ((BottomNavigationView) tests.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_exam_group);
        Intent groups = shadowOf(tests).getNextStartedActivity();
        assertEquals(ActivityExamGroup.class.getName(), groups.getComponent().getClassName());
        assertEquals("2", groups.getStringExtra("gotoAction"));

        ActivityShowVideoNew videos = Robolectric.buildActivity(ActivityShowVideoNew.class).setup().get();
        while (shadowOf(videos).getNextStartedActivity() != null) ;
        ((BottomNavigationView) videos.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_profile);
        Intent profile = shadowOf(videos).getNextStartedActivity();
        assertEquals(ActivityProfileView.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("can_edit_profile", false));

        ActivityHmTeacherFacilities facilities = Robolectric.buildActivity(ActivityHmTeacherFacilities.class).setup().get();
        BottomNavigationView bar = facilities.findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(R.id.course);
        assertNull(shadowOf(facilities).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        bar.setSelectedItemId(R.id.home);
        assertEquals(FragmentHome.class.getName(), shadowOf(facilities).getNextStartedActivity().getComponent().getClassName());
    }
}
