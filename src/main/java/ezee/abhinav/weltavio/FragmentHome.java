package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.DiscountDeductionResult_;
import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Listeners.BottomBarTabs;
import ezee.abhinav.Listeners.BottomNevigationNevigationListener;
import ezee.abhinav.Services.RingTonePlayService;
import ezee.abhinav.Services.UploadDateValidity;

/**
 * The home (an Activity despite its name): the up and back target of the screens, tab 0 of the bottom
 * bar. It hosts the home's cards (NewsMainFragment) above the bottom bar, and holds the child-safety
 * checks: a 7-day free access from the student-security date, then a paid access of purchase type "5".
 */
public class FragmentHome extends AppCompatActivity implements NewsMainFragment.OnFragmentInteractionListener {

    /** Days of free child-safety access, counted from the student-security date. */
    static final int FREE_DAYS = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);
        setTitle("Home");
        // Opened from the reminder notification: the alarm tone stops, as on the yearly plan.
        if ("STOP_ALARM".equals(getIntent().getStringExtra("action"))) {
            stopService(new Intent(this, RingTonePlayService.class));
        }
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putBoolean("search_institute", getIntent().getBooleanExtra("search_institute", false));
            args.putBoolean("cal_event", getIntent().getBooleanExtra("cal_event", false));
            NewsMainFragment fragment = new NewsMainFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_home, fragment).commit();
        }
        BottomBarTabs.handOn((BottomNavigationView) findViewById(R.id.bottom_navigation), new BottomNevigationNevigationListener(this));
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /** The intent of a notification that opens the home with its message. */
    public static Intent makeNotificationIntent(Context context, String message) {
        return new Intent(context, FragmentHome.class).putExtra("message", message);
    }

    /** Days since the student-security date (yyyy-M-d, saved by DownloadDateValidity or saveDay); 0 without one. */
    public static int getRemainingDays(Context context) {
        String dateSc = new SharePreferenceEzee(context).getDateSc();
        if (dateSc.equals("")) {
            return 0;
        }
        return (int) DateUtils.parseDayDiff(dateSc, DateUtils.getSysCurrentDateYYYYmmdd());
    }

    /** Whether the free access still runs: a student-security date is known and fewer than 7 days have passed. */
    public static boolean freeTrial(Context context) {
        return !new SharePreferenceEzee(context).getDateSc().equals("") && getRemainingDays(context) < FREE_DAYS;
    }

    /**
     * On the first use (neither the server nor this device knows a student-security date) today is saved
     * and uploaded as that date, which starts the free access, and true is returned; once a date is known, false.
     */
    public static boolean saveDay(Context context) {
        SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(context);
        if (!sharePreferenceEzee.getDateSc().equals("")) {
            return false;
        }
        sharePreferenceEzee.saveDateSc(DateUtils.getSysCurrentDateYYYYmmdd());
        // The server keeps the date: another install of this number downloads it (DownloadDateValidity).
        new UploadDateValidity(context, new UploadDateValidity.OnUploadSuccess() {
            @Override
            public void onUploadSuccessfully() {
            }

            @Override
            public void onUploadFailed() {
            }
        }).execute();
        return true;
    }

    /** Whether a successful child-safety payment (type "5") still runs: its period is 1 or 2 years from the transaction. */
    public static boolean paymentValidation(Context context) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        String today = DateUtils.getSysCurrentDateYYYYmmdd();
        for (RechargeWallet wallet : dbAdapter.getRechargeWallet()) {
            if ("5".equals(wallet.getPurchaseType()) && "SUCCESS".equalsIgnoreCase(wallet.getPaidmentstatus())
                    && ("1".equals(wallet.getPeriod()) || "2".equals(wallet.getPeriod()))) {
                String endDate = DateUtils.addYears(wallet.getTransaction_date(), Integer.parseInt(wallet.getPeriod()));
                if (DateUtils.parseDayDiff(today, endDate.split(" ")[0]) >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Asks for the child-safety payment: pay (recharge of purchase type 5) or earn a discount by referrals. */
    public static void askForPayment(final Context context, int status) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.free_access)
                .setMessage(R.string.msg_free_access_over)
                .setPositiveButton(R.string.pay_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, ActivityRechargeWallet.class).putExtra("purchage_type", 5));
                    }
                })
                .setNegativeButton(R.string.get_discount, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, ActivityGetDiscount.class));
                    }
                }).show();
    }

    /**
     * A user with enough referrals gets child safety while a discount deduction of the last 30 days runs
     * (the days AdapterDiscount shows); otherwise the payment is asked for.
     */
    public static void checkDiscountDiduction(Context context, int status) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        ArrayList<DiscountDeductionResult_> deductions = dbAdapter.getDiscountDeductionResults();
        String today = DateUtils.getSysCurrentDateYYYYmmdd();
        for (DiscountDeductionResult_ deduction : deductions) {
            // "M/d/yyyy ..." as AdapterDiscount reads it; any other form is taken as yyyy-MM-dd
            String[] date = deduction.getCreatedDate().split(" ")[0].split("/");
            String from = date.length == 3 ? date[2] + "-" + date[0] + "-" + date[1] : deduction.getCreatedDate();
            if (DateUtils.parseDayDiff(from, today) <= 30) {
                context.startActivity(new Intent(context, ActivityChildSafety.class));
                return;
            }
        }
        askForPayment(context, status);
    }

    /** The groups: a free user (type 0) is offered the paid plans, others open their groups. */
    public static void callGroup(Context context, int userType) {
        if (userType == 0) {
            weltaVioMethod.paidTestDialog("Group ", context);
        } else {
            context.startActivity(new Intent(context, ActivityCreateGroup.class));
        }
    }

    /** The registered user's results of the active exam, as the profile's "Show Test Result" opens them. */
    public static void callPersonalResult(Context context) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        Intent intent = new Intent(context, ActivityPersonalResult.class);
        intent.putExtra("ActiveExamGroup", dbAdapter.getGroupIdReg());
        intent.putExtra("ActiveExam", NewsMainFragment.activeExam);
        intent.putExtra("userMobileNo", dbAdapter.getRegistredMobile());
        dbAdapter.close();
        context.startActivity(intent);
    }
}
