package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.DiscountDeductionResult_;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** Plan choice and premium, discounts and referral sharing, receipts, facilities and profile questions. */
@RunWith(RobolectricTestRunner.class)
public class PlanAndReferralScreensTest {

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
        user.setLastName("Rao");
        user.setExamGroup("135");
        user.setExamId("8810");
        user.setType("1");
        db.insertRegistration(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent intent(Class<?> screen) {
        return new Intent(context, screen);
    }

    private static RecyclerView list(Activity screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUpgradeOfAnExamsPlanGoesToThePaymentOfTheExam() throws Exception {
        Intent upgrade = intent(ActivityPaymentNew.class).putExtra("param1", "8810").putExtra("param2", "135")
                .putExtra("param5", "Class 5").putExtra("param7", "upgrade_plan");
        ActivityPaymentNew paymentNew = open(ActivityPaymentNew.class, upgrade);
        assertEquals("Upgrade Plan", paymentNew.getTitle().toString());
        // The exam's rates arrive, and the first plan is chosen.
        waitFor(() -> ((Spinner) paymentNew.findViewById(R.id.spinner_catagory)).getSelectedItem() != null);
        paymentNew.findViewById(R.id.btn_pay).performClick();
        Intent upgradeGateway = shadowOf(paymentNew).getNextStartedActivity();
        assertEquals("8810", upgradeGateway.getStringExtra("ExamId"));
        assertEquals("Class 5", upgradeGateway.getStringExtra("ProductName"));
    }

    @Test
    public void goPremiumWithNoActiveCourseClosesTheClassChoice() throws Exception {
        ActivityGoPremium goPremium = open(ActivityGoPremium.class, intent(ActivityGoPremium.class));
        goPremium.findViewById(R.id.buy_one_month).performClick();
        Intent toClass = shadowOf(goPremium).getNextStartedActivity();
        assertEquals(ActivitySelectActiveClass.class.getName(), toClass.getComponent().getClassName());

        // No course is active: the class choice closes.
        ActivitySelectActiveClass none = open(ActivitySelectActiveClass.class, toClass);
        assertEquals("Please add test", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void discountsAreListedAndSharingAsksTeacherOrStudent() throws Exception {
        DiscountDeductionResult_ discount = new DiscountDeductionResult_();
        discount.setServerId("3");
        discount.setPaymentId("P1");
        discount.setDiscountAmount("40");
        discount.setCreatedDate("2026-12-01");
        ArrayList<DiscountDeductionResult_> discounts = new ArrayList<>();
        discounts.add(discount);
        db.insertDiscountDeductionResults2(discounts);

        ActivityGetDiscount getDiscount = open(ActivityGetDiscount.class, intent(ActivityGetDiscount.class));
        getDiscount.findViewById(R.id.txtv_recharge_now).performClick();
        Intent toDeductions = shadowOf(getDiscount).getNextStartedActivity();
        ActivityDiscountDeduction deductions = open(ActivityDiscountDeduction.class, toDeductions);
        assertEquals(1, list(deductions, R.id.rec_discount).getAdapter().getItemCount());

        getDiscount.findViewById(R.id.fab_sms).performClick();
        press(DialogInterface.BUTTON_NEUTRAL);
        Intent toContacts = shadowOf(getDiscount).getNextStartedActivity();
        assertEquals(2, toContacts.getIntExtra(ActivityContactList.SHARE_OPTION, 0));
        assertEquals(2, toContacts.getIntExtra(ActivityContactList.SHARE_OPTION_WITH_WHOME, 0));
        ActivityContactList contacts = open(ActivityContactList.class, toContacts);
        assertEquals(0, list(contacts, R.id.recycler_view_wp_contact_list).getAdapter().getItemCount());

        // The referrals and the people shared with, side by side.
        ActivityReffaralShared shared = open(ActivityReffaralShared.class, intent(ActivityReffaralShared.class).putExtra("userno", "9000000002"));
        assertEquals(2, ((TabLayout) shared.findViewById(R.id.tabs)).getTabCount());
        shared.findViewById(R.id.fab_whatsApp).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        Intent toWhatsApp = shadowOf(shared).getNextStartedActivity();
        assertEquals(1, toWhatsApp.getIntExtra(ActivityContactList.SHARE_OPTION, 0));
        assertEquals(1, toWhatsApp.getIntExtra(ActivityContactList.SHARE_OPTION_WITH_WHOME, 0));
    }

    @Test
    public void referralNeedsAnotherValidNumberAndTheReferralListComesFromTheServer() throws Exception {
        open(RefferanceActivity.class, intent(RefferanceActivity.class));
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.btn_yes).performClick();
        assertEquals("Enter Valid Mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edittxt_refferalno)).setText("9000000001");
        add.findViewById(R.id.btn_yes).performClick();
        assertEquals("Don't add your own number", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());

        JsonObject referral = new JsonObject();
        referral.addProperty("ID", "31");
        referral.addProperty("ParentName", "Ravi");
        referral.addProperty("Parent_MobileNo", "9000000002");
        referral.addProperty("ChildName", "Meena");
        referral.addProperty("Child_MobileNo", "9000000005");
        referral.addProperty("Role", "Student");
        referral.addProperty("RefralMobNo", "9000000002");
        server.rows("MarketingData").add(referral);
        Intent withUser = intent(RefferanceActivity.class).putExtra("userno", "9000000002").putExtra("name", "Ravi");
        RefferanceActivity list = open(RefferanceActivity.class, withUser);
        // The list is filled when the download's answer reaches the screen, a moment after the rows are stored.
        RecyclerView referrals = list.findViewById(R.id.recycler_view_wp_contact_list);
        waitFor(() -> referrals.getAdapter() != null && referrals.getAdapter().getItemCount() == 1);
        assertEquals(1, db.getAllRefferal("9000000002").size());
    }

    @Test
    public void receiptNeedsItsDetailsBeforeUpload() {
        ActivityReceiptDetails receipt = open(ActivityReceiptDetails.class, intent(ActivityReceiptDetails.class));
        receipt.findViewById(R.id.receiptDetailsSubmit).performClick();
        assertEquals("Please Fill All Details", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter Receipt Id", ((EditText) receipt.findViewById(R.id.receiptID)).getError().toString());
        // A cheque asks for its number.
        ((android.widget.Spinner) receipt.findViewById(R.id.depositeType)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.linearChequeLayout).getVisibility());
        open(ActivityReceiptDetailsList.class, intent(ActivityReceiptDetailsList.class));
    }

    @Test
    public void facilitiesAreSeededOnceAndShownPerPlan() {
        ActivityFacilities all = open(ActivityFacilities.class, intent(ActivityFacilities.class));
        int facilities = context.getResources().getStringArray(R.array.facilities).length;
        assertEquals(facilities, list(all, R.id.recyclerview).getAdapter().getItemCount());

        ActivityFacilityDetails premium = open(ActivityFacilityDetails.class, intent(ActivityFacilityDetails.class).putExtra("user_version", 1));
        assertEquals("Facilities for Premium user", premium.getTitle().toString());
        assertEquals(2, list(premium, R.id.recycler_view_facilities).getAdapter().getItemCount());
        assertEquals(facilities, db.getWeltaVioFacilitiesBeans().size());
    }

    @Test
    public void theCoachAddsAHeadingToTheProfileAndAnswersIt() throws Exception {
        org.robolectric.android.controller.ActivityController<ActivityTeacherProfile> editor =
                Robolectric.buildActivity(ActivityTeacherProfile.class, intent(ActivityTeacherProfile.class)).setup();
        editor.get().findViewById(R.id.btn_save).performClick();
        assertEquals("Please answer at least one question", ShadowToast.getTextOfLatestToast());
        editor.get().findViewById(R.id.btn_add_question).performClick();
        Intent toAdd = shadowOf(editor.get()).getNextStartedActivityForResult().intent;

        ActivityAddProfileQuetions questions = open(ActivityAddProfileQuetions.class, toAdd);
        assertEquals(3, db.getProfile_questions().size());
        ((EditText) questions.findViewById(R.id.edit_add_question)).setText("Experience");
        questions.findViewById(R.id.txtv_recharge_now).performClick();
        assertEquals(4, db.getProfile_questions().size());
        assertEquals("", ((EditText) questions.findViewById(R.id.edit_add_question)).getText().toString());
        waitFor(() -> shadowOf(questions).getResultCode() == Activity.RESULT_OK);

        // Back on the profile, the new heading is there to answer.
        shadowOf(editor.get()).receiveResult(toAdd, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityTeacherProfile profile = editor.get();
        android.widget.LinearLayout answers = profile.findViewById(R.id.layout_answers);
        assertEquals(8, answers.getChildCount());
        assertEquals("Experience", ((TextView) answers.getChildAt(6)).getText().toString());
        ((EditText) answers.getChildAt(7)).setText("Ten years");
        profile.findViewById(R.id.btn_save).performClick();
        assertEquals(1, db.getUnProfile_Answer().size());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCoachSearchOpensForTheRegisteredClass() {
        // The home's course search opens the coaches of the registered class.
        ActivityTeachersProfile coaches = open(ActivityTeachersProfile.class, intent(ActivityTeachersProfile.class));
        assertEquals(db.getExamNameReg(), ((TextView) coaches.findViewById(R.id.txt_className)).getText().toString());
    }
}
