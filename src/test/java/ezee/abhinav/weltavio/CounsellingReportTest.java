package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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

import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.dialogTitled;
import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent asks for counselling of a child: name, date, time and class are needed before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class CounsellingReportTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        RegisterUser parent = new RegisterUser();
        parent.setUserMobileNo("9800000012");
        parent.setFirstName("Anil");
        parent.setLastName("Joshi");
        parent.setRegisteras("1");
        new DBAdapter(RuntimeEnvironment.getApplication()).insertRegistration(parent);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCompleteRequestIsUploaded() throws Exception {
        ActivityCouncellingReport screen = Robolectric.buildActivity(ActivityCouncellingReport.class).setup().get();
        ((EditText) screen.findViewById(R.id.editTextName)).setText("Riya");
        screen.findViewById(R.id.editTextDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        screen.findViewById(R.id.editTextTime).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        RecyclerView classes = screen.findViewById(R.id.mygridClass);
        assertEquals(screen.getResources().getStringArray(R.array.zero_to_tenth_exam_key).length, rows(classes));
        classes.measure(0, 0);
        classes.layout(0, 0, 480, 800);
        classes.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.buttonSubmit).performClick();

        dialogTitled("Request uploaded");
        assertEquals("Riya", server.rows("CouncellingReport").get(0).get("StudentName").getAsString());
        assertEquals("9800000012", server.rows("CouncellingReport").get(0).get("Mobile").getAsString());
    }

    @Test
    public void aRequestWithoutAClassIsNotSent() {
        ActivityCouncellingReport screen = Robolectric.buildActivity(ActivityCouncellingReport.class).setup().get();
        ((EditText) screen.findViewById(R.id.editTextName)).setText("Riya");
        screen.findViewById(R.id.editTextDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        screen.findViewById(R.id.editTextTime).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        screen.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Please insert valid fields", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("CouncellingReport").isEmpty());
    }
}
