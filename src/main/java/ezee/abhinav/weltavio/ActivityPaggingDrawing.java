package ezee.abhinav.weltavio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Drawing pages: saveBitmap keeps page i of a whiteboard as whiteboard/<id>/<i>.png (MCQActivity reads them back). */
public class ActivityPaggingDrawing extends AppCompatActivity {

    public static void saveBitmap(Bitmap bitmap, int i, String id, Activity activity) {
        File directory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "whiteboard/" + id);
        directory.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(directory, i + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
