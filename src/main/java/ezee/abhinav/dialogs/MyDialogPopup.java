/*
 * Shows a one-button alert with the given title and message, substituting an italic fallback text
 * when the message is blank.
 */
package ezee.abhinav.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AlertDialog;

public class MyDialogPopup {
    private Activity activity;
    private String title;
    private String message;

    public MyDialogPopup(Activity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    public void showPopUp()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);

        CharSequence shownMessage = message;
        // A message made only of whitespace counts as empty, and message must not be null because
        // trim is called on it.
        if (message.trim().equals(""))
        {
            // The fallback replaces the stored message field as well as the text shown.
            message = "No hint available for this field.";
            // The italic span is applied here, and the styled text is what setMessage
            // shows.
            Spannable spanString = new SpannableString(message);
            spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, message.length(), 0);
            shownMessage = spanString;

        }
        builder.setMessage(shownMessage);

        // The Okay handler is empty; AlertDialog buttons dismiss the dialog on their own.
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }
}
