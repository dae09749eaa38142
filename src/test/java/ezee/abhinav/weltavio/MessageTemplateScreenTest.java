package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ezee.abhinav.General.Utils;
import ezee.app.model.RegisterUser;

/** A text message with no template yet asks for one; the template added then becomes the message. */
@RunWith(RobolectricTestRunner.class)
public class MessageTemplateScreenTest {

    @Test
    public void aTemplateIsAddedThenSentAsTheTextMessage() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo("9800000001");
        db.insertRegistration(user);
        AppCompatActivity contact = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        Utils.sendTextMessageWith(contact, "9800000002");
        Intent add = shadowOf(contact).getNextStartedActivity();
        assertEquals(AddMessageTemplate.class.getName(), add.getComponent().getClassName());
        assertEquals("2", add.getStringExtra("template_for"));

        AddMessageTemplate screen = Robolectric.buildActivity(AddMessageTemplate.class, add).setup().get();
        EditText message = screen.findViewById(R.id.edit_message);
        MobileLoginAndOtpTest.tap(screen.findViewById(R.id.btn_addTemplate));
        assertNotNull(message.getError());
        message.setText("Please come to the meeting at 10");
        MobileLoginAndOtpTest.tap(screen.findViewById(R.id.btn_addTemplate));
        assertEquals("1", ((TextView) screen.findViewById(R.id.txtv_templateCnt)).getText().toString());

        Utils.sendTextMessageWith(contact, "9800000002");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(contact).getNextStartedActivity();
        assertEquals("smsto:9800000002", sms.getDataString());
        assertEquals("Please come to the meeting at 10", sms.getStringExtra("sms_body"));
    }
}
