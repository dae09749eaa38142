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
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import ezee.abhinav.Services.DownloadTheoryAnswer;
import ezee.abhinav.pdfviewer.PDFAdapter;
import ezee.abhinav.pdfviewer.PDFViewActivity;
import stubserver.StandInServer;

/** Theory answer papers go between a student and the paper's teacher as files on Google Drive (the stand-in server's Drive); a picked paper is viewed first. */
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
        MobileLoginAndOtpTest.newPhone();
        Application app = RuntimeEnvironment.getApplication();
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
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.recy_files);
    }

    /** A finger on a row's options opens its menu, whose item is then tapped (check_paper downloads the file, then opens it). */
    private static void menu(RecyclerView list, int row, int item) {
        MobileLoginAndOtpTest.tap(list.getChildAt(row).findViewById(R.id.imgDetails));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** Taps the upload control, chooses the device's account and picks the file in the picker; the screen asks to view or upload it. */
    private static void pick(ACtivityUploadDownloadTheoryPaper screen, int control, File file) throws Exception {
        screen.findViewById(control).performClick();
        pickAccount(screen);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Picks the file as above and uploads it. */
    private static void upload(ACtivityUploadDownloadTheoryPaper screen, int control, File file) throws Exception {
        pick(screen, control, file);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** The student's answers: a PDF of two A4 pages. */
    private static File answerPdf() throws Exception {
        return file("answer.pdf", "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842] >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n");
    }

    /** A user, on a phone of that user's own, opens the paper's answer screen, which lists one paper. */
    private ACtivityUploadDownloadTheoryPaper onOwnPhone(String googleAccount, String mobile) throws Exception {
        newDevice(googleAccount);
        ACtivityUploadDownloadTheoryPaper screen = TheoryPaperScreensTest.answerScreen(server, mobile);
        waitFor(() -> list(screen).getChildCount() == 1);
        return screen;
    }

    /** The bytes of a paper the screen downloaded. */
    private static byte[] saved(Activity screen, String name) throws Exception {
        return Files.readAllBytes(new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Documents/" + name).toPath());
    }

    /** Downloads the first row's paper from Drive through its menu, choosing the device's account. */
    private static void download(ACtivityUploadDownloadTheoryPaper screen) throws Exception {
        ShadowToast.reset();
        menu(list(screen), 0, R.id.check_paper);
        pickAccount(screen);
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A page of the viewer, turned to: the pager holds the pages next to the current one too. */
    private static View page(PDFViewActivity viewer, int number) throws Exception {
        ViewPager pager = viewer.findViewById(R.id.pdfviewfpager);
        pager.setCurrentItem(number - 1);
        waitFor(() -> pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView label = pager.getChildAt(i).findViewById(R.id.pagenumber);
            if (label.getText().toString().startsWith(number + "/")) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + number);
    }

    /** On a page of the viewer the teacher taps Add Marks and gives a question its marks in the dialog. */
    private static void giveMarks(PDFViewActivity viewer, int page, int question, String marks) throws Exception {
        page(viewer, page).findViewById(R.id.img_add_marks).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_mainq)).setSelection(question);
        ((EditText) dialog.findViewById(R.id.edit_marks)).setText(marks);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> PDFAdapter.marks.get(page - 1) == Integer.parseInt(marks));
    }

    @Test
    public void aStudentsAnswerPdfIsMarkedQuestionByQuestionInTheTeachersViewerAndTheStudentReadsTheMarks() throws Exception {
        TheoryPaperScreensTest.teachersPaper(server);
        newDevice("student.phone@gmail.com");
        ACtivityUploadDownloadTheoryPaper answers = TheoryPaperScreensTest.answerScreen(server, STUDENT);
        assertEquals(View.VISIBLE, answers.findViewById(R.id.button2).getVisibility());
        File pdf = answerPdf();
        upload(answers, R.id.button2, pdf);
        waitFor(() -> answers.isFinishing() && new DBAdapter(answers).uploadTheoryANswer().isEmpty());
        // The server holds the answer row with the file's Drive id.
        JsonObject sent = server.rows("UploadAnswerPath3").get(0);
        assertEquals(STUDENT, sent.get("CreatedBy").getAsString());
        String answerId = sent.get("Path").getAsString();

        // The teacher, on a phone of the teacher's own, opens the paper as the student did: the screen is the
        // teacher's, with the paper's answers. The student's answer comes down from Drive as it went up.
        ACtivityUploadDownloadTheoryPaper papers = onOwnPhone("teacher.phone@gmail.com", TEACHER);
        download(papers);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), saved(papers, STUDENT + "_51.pdf"));

        // The teacher checks it in the viewer: question 1 gets 4 marks on the first page, question 2 gets 5 on the
        // second; the changes are saved and uploaded.
        menu(list(papers), 0, R.id.check_paper);
        waitFor(() -> shadowOf(papers).peekNextStartedActivityForResult() != null);
        Intent open = shadowOf(papers).getNextStartedActivityForResult().intent;
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class, open).setup().get();
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.pdfviewfpager)).getAdapter().getCount());
        giveMarks(viewer, 1, 1, "4");
        // The page's controls, the page-number field and the marks dialog's field read words, not their ids.
        View first = page(viewer, 1);
        assertEquals("View, Edit, Add marks, Page number, Marks", ((TextView) first.findViewById(R.id.img_view)).getText() + ", "
                + ((TextView) first.findViewById(R.id.img_edit)).getText() + ", " + ((TextView) first.findViewById(R.id.img_add_marks)).getText()
                + ", " + ((EditText) viewer.findViewById(R.id.edit_search)).getHint() + ", "
                + ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_marks)).getHint());
        giveMarks(viewer, 2, 2, "5");
        shadowOf(viewer).clickMenuItem(1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(viewer::isFinishing);
        File checked = new File(shadowOf(viewer).getResultIntent().getStringExtra("file_path"));
        shadowOf(papers).receiveResult(open, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        // The server holds the checked paper, with its total, and the marks of each question.
        waitFor(() -> !answerId.equals(server.rows("UploadAnswerPath3").get(0).get("Path").getAsString()));
        waitFor(() -> server.rows("UploadTheorymarks").size() == 2);
        assertEquals("9", server.rows("UploadAnswerPath3").get(0).get("Marks").getAsString());
        for (int q = 1; q <= 2; q++) {
            JsonObject marks = server.rows("UploadTheorymarks").get(q - 1);
            assertEquals(STUDENT, marks.get("StudentNumber").getAsString());
            assertEquals(q + "", marks.get("QuestionId").getAsString());
            assertEquals((q + 3) + "", marks.get("Marks").getAsString());
        }

        // The student, on a new phone, sees the paper checked, taps it and gets the checked paper and the marks of
        // each question, which the answer details list.
        ACtivityUploadDownloadTheoryPaper mine = onOwnPhone("student.phone@gmail.com", STUDENT);
        assertEquals("Paper Checked Date", ((TextView) list(mine).getChildAt(0).findViewById(R.id.textViewTeacher)).getText().toString().split(":")[0]);
        download(mine);
        assertArrayEquals(Files.readAllBytes(checked.toPath()), saved(mine, STUDENT + "_51.pdf"));
        menu(list(mine), 0, R.id.answerdetails);
        ActivityAnswerDetails details = Robolectric.buildActivity(ActivityAnswerDetails.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        LinearLayout rows = details.findViewById(R.id.linearout);
        assertEquals(2, rows.getChildCount());
        assertEquals("Question : 1, Marks: 4", ((TextView) rows.getChildAt(0).findViewById(R.id.textViewUploadDate)).getText().toString());
        assertEquals("Question : 2, Marks: 5", ((TextView) rows.getChildAt(1).findViewById(R.id.textViewUploadDate)).getText().toString());
    }

    @Test
    public void theTeachersDownloadOfTwoStudentsAnswersStoresBothAndCompletesOnce() throws Exception {
        for (String student : new String[]{STUDENT, "9876502346"}) {
            server.rows("UploadAnswerPath3").add(TheoryPaperScreensTest.row("ServerId", student.substring(8), "CreatedBy", student,
                    "StduentName", student, "TeacherNumber", TEACHER, "FileCode", "51", "FileType", "0", "Path", "drive-" + student,
                    "DateTime", "01/01/2026", "TeacherEditDate", "", "Marks", "", "QuestionWiseMarks", ""));
        }
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger completed = new AtomicInteger();
        new DownloadTheoryAnswer(screen, new DownloadTheoryAnswer.OnDownloadTheoryAnswer() {
            public void downloadComplete() { completed.incrementAndGet(); }
            public void downloadNoData() { }
            public void downloadFailed() { }
        }).downloadTheoryAnswer(TEACHER, "51", 0);
        waitFor(() -> completed.get() > 0);
        assertEquals(2, new DBAdapter(screen).getTheoryAnser("51", TEACHER).size());
        assertEquals(1, completed.get());
    }

    @Test
    public void aStudentViewsTheAnswerPdfBeforeUploadingAndTheViewerGoesToATypedPage() throws Exception {
        TheoryPaperScreensTest.teachersPaper(server);
        newDevice("student.phone@gmail.com");
        ACtivityUploadDownloadTheoryPaper answers = TheoryPaperScreensTest.answerScreen(server, STUDENT);
        pick(answers, R.id.button2, answerPdf());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(answers.getMainLooper()).idle();
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class, shadowOf(answers).getNextStartedActivityForResult().intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pdfviewfpager);
        assertEquals(0, pager.getCurrentItem());
        // The page field takes digits only: a letter typed into it is left out.
        EditText field = viewer.findViewById(R.id.edit_search);
        field.requestFocus();
        for (int key : new int[]{android.view.KeyEvent.KEYCODE_A, android.view.KeyEvent.KEYCODE_2}) {
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
        }
        assertEquals("2", field.getText().toString());
        MobileLoginAndOtpTest.tap(viewer.findViewById(R.id.imgsearch));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theTeacherUploadsTheQuestionPaperOnTheAnswerScreenAndAStudentDownloadsIt() throws Exception {
        TheoryPaperScreensTest.teachersPaper(server);
        newDevice("teacher.phone@gmail.com");
        ACtivityUploadDownloadTheoryPaper papers = TheoryPaperScreensTest.answerScreen(server, TEACHER);
        assertEquals(View.VISIBLE, papers.findViewById(R.id.button3).getVisibility());
        File question = file("question.pdf", "%PDF-1.4 question paper of 51");
        upload(papers, R.id.buttonQuestion, question);
        waitFor(() -> !server.rows("UploadAnswerPath3").isEmpty());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", server.rows("UploadAnswerPath3").get(0).get("FileType").getAsString());

        // A student who has not answered yet sees the question paper and downloads it.
        ACtivityUploadDownloadTheoryPaper answers = onOwnPhone("student.phone@gmail.com", STUDENT);
        download(answers);
        assertArrayEquals(Files.readAllBytes(question.toPath()), saved(answers, TEACHER + "_51.pdf"));
    }
}
