package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;

import ezee.abhinav.Constant.OtherConstants;
import ezee.abhinav.dialogs.BackgroudDialogPopUp;
import ezee.abhinav.dialogs.BackgroundAttaindence;
import ezee.abhinav.dialogs.BackgroupSolveTest;

/**
 * Hosts the reminder popup that the "extra_some_params" extra names (OtherConstants reminders),
 * like ActivityTestSolvePopUp; the activity finishes when the popup is cancelled.
 */
public class ActivityBackGroundPopups extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int type = getIntent().getIntExtra("extra_some_params", OtherConstants.DAYSPECIAL_REMINDER);
        Dialog dialog;
        if (type == OtherConstants.ATTAINDENCE_REMINDER) {
            dialog = new BackgroundAttaindence(this);
        } else if (type == OtherConstants.SOLVETEST_REMINDER) {
            dialog = new BackgroupSolveTest(this);
        } else {
            dialog = new BackgroudDialogPopUp(this);
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }
}
