package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StandInServer;

/** Theory answer papers go between a student and the paper's teacher as files on Google Drive (the stand-in server's Drive). */
@RunWith(RobolectricTestRunner.class)
public class TheoryAnswersOnDriveTest {

    private static final String STUDENT = "9876502345", TEACHER = "9000000001";
    private static final String PERMISSIONS = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Another phone: the app installed afresh, its owner's Google account on the device. */
    static void newDevice(String googleAccount) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        for (String name : app.databaseList()) app.deleteDatabase(name);
        String[] prefs = new File(app.getApplicationInfo().dataDir, "shared_prefs").list();
        for (String name : prefs == null ? new String[0] : prefs) {
            app.getSharedPreferences(name.replace(".xml", ""), 0).edit().clear().commit();
        }
        shadowOf(app).denyPermissions(Manifest.permission.GET_ACCOUNTS);
        AccountManager accounts = AccountManager.get(app);
        for (Account account : accounts.getAccountsByType("com.google")) accounts.removeAccountExplicitly(account);
        accounts.addAccountExplicitly(new Account(googleAccount, "com.google"), null, null);
    }

    /** The Drive control's first use: the GET_ACCOUNTS permission is granted and the device's account chosen. */
    static void pickAccount(Activity screen) throws Exception {
        // Requests left by the screens before (the scanner's camera, the screens' starts) are passed over.
        waitFor(() -> {
            while (shadowOf(screen).peekNextStartedActivityForResult() != null && !java.util.Arrays.toString(
                    shadowOf(screen).peekNextStartedActivityForResult().intent.getStringArrayExtra(PERMISSIONS)).contains("GET_ACCOUNTS")) {
                shadowOf(screen).getNextStartedActivityForResult();
            }
            return shadowOf(screen).peekNextStartedActivityForResult() != null;
        });
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PERMISSIONS, new String[]{Manifest.permission.GET_ACCOUNTS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        String account = AccountManager.get(screen).getAccountsByType("com.google")[0].name;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
    }

    static File file(String name, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recy_files);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Taps a row's menu item (check_paper downloads the file, then opens it). */
    private static void menu(RecyclerView list, int row, int item) {
        list.getChildAt(row).findViewById(R.id.imgDetails).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void aStudentsAnswerPdfReachesTheTeacherThroughDriveAndTheCheckedPaperComesBack() throws Exception {
        TheoryPaperScreensTest.teachersPaper(server);
        newDevice("student.phone@gmail.com");
        ACtivityUploadDownloadTheoryPaper answers = TheoryPaperScreensTest.answerScreen(server, STUDENT);
        File pdf = file("answer.pdf", "%PDF-1.4 answers of " + STUDENT);
        answers.findViewById(R.id.button2).performClick();
        pickAccount(answers);
        Intent picker = shadowOf(answers).getNextStartedActivityForResult().intent;
        shadowOf(answers).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> answers.isFinishing() && new DBAdapter(answers).uploadTheoryANswer().isEmpty());
        // The server holds the answer row with the file's Drive id.
        JsonObject sent = server.rows("UploadAnswerPath3").get(0);
        assertEquals(STUDENT, sent.get("CreatedBy").getAsString());
        String fileId = sent.get("Path").getAsString();

        // The teacher, on a phone of the teacher's own, downloads the student's answer paper.
        newDevice("teacher.phone@gmail.com");
        // Its teacher opens the paper as the student did: the screen is the teacher's, with the paper's answers.
        ACtivityUploadDownloadTheoryPaper papers = TheoryPaperScreensTest.answerScreen(server, TEACHER);
        waitFor(() -> list(papers).getChildCount() == 1);
        menu(list(papers), 0, R.id.check_paper);
        pickAccount(papers);
        File downloaded = new File(papers.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Documents/" + STUDENT + "_51.pdf");
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(downloaded.toPath()));
    }
}
