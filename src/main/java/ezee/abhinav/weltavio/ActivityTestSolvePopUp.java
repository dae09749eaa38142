/*
 * Hosts a BackgroupSolveTest dialog as the activity's only visible content and ties the activity's
 * lifetime to it. Closing the dialog with the back key or by cancelling also finishes the
 * activity.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import ezee.abhinav.dialogs.BackgroupSolveTest;

public class ActivityTestSolvePopUp extends Activity {
    public static final String EXTRA_SOME_PARAM = "extra_some_params";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window span the screen width while its height wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        BackgroupSolveTest dialog = new BackgroupSolveTest(this);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                 arg0.dismiss();
                 finish();
                }
                // Returning true for every key means the dialog consumes all key events, not only
                // back. For the back key it also dismisses the dialog and finishes the activity.
                return true;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Finishes the activity whenever the dialog is cancelled, so the activity does not
                // stay open behind a closed dialog.
                finish();
            }
        });
        dialog.show();
    }
}
