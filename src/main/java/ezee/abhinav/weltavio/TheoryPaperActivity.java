package ezee.abhinav.weltavio;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * The theory paper screen; only its picture dialog, which DescriptionAdapter opens, is written
 * here. The screen itself is the theory papers part's.
 */
public class TheoryPaperActivity extends AppCompatActivity {

    /** Shows the picture at the address in a dialog that closes on a tap. */
    public static void showImageDialogUrl(String url, Context context) {
        final Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        Picasso.get().load(url).into(imageView);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
    }
}
