/*
 * Shows a bitmap in a dialog, lets the user turn the preview by touching it, and passes the final
 * image to a SetImageListener when the button is pressed. showPopUp builds the dialog and
 * registers this object as the image's touch listener. onTouch changes only the view's display
 * matrix and sets the rotated flag. The button handler reads that flag to decide whether to
 * produce a rotated bitmap. showPopUp must run first, because it assigns profileImage, which
 * onTouch uses.
 */
package ezee.abhinav.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import ezee.abhinav.Listeners.SetImageListener;
import ezee.abhinav.weltavio.R;

public class ImageProfileDialog implements View.OnTouchListener {

    SetImageListener listener;
    Bitmap bitmap;

    Context mContext;
    private ImageView profileImage;
    Bitmap finalBitMap;
    /**
     * Once set, the flag is never cleared. Because each touch builds a fresh matrix, any number of
     * touches still yields one 90 degree turn.
     */
    private boolean rotated;
    public ImageProfileDialog(SetImageListener listener, Bitmap bitmap, Context mContext) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.mContext = mContext;
    }

    public void showPopUp() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.layout_image_profile);
        dialog.setTitle(mContext.getString(R.string.prifile_image));

        profileImage = dialog.findViewById(R.id.profileImage);

        profileImage.setImageBitmap(bitmap);
        profileImage.setOnTouchListener(this);

        Button cancel = dialog.findViewById(R.id.btn_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // The touch rotation only changes the view's image matrix, so a rotated copy of
                // the drawable's bitmap is made for the listener when the image was touched.
                BitmapDrawable drawable = (BitmapDrawable) profileImage.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                if (rotated) {
                    Matrix matrix = new Matrix();
                    matrix.preRotate(90);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                listener.setImage(bitmap);
            }
        });
        dialog.show();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Matrix matrix = new Matrix();
        // setImageMatrix only takes effect when the scale type is MATRIX.
        profileImage.setScaleType(ImageView.ScaleType.MATRIX);
        float degrees = 90;
        // The turn is always 90 degrees about the drawable's centre and does not add to earlier
        // turns. For a 200x100 drawable the pivot is (100, 50).
        matrix.postRotate(degrees, profileImage.getDrawable().getBounds().width()/2, profileImage.getDrawable().getBounds().height()/2);
        profileImage.setImageMatrix(matrix);
        rotated = true;
        // Returning false leaves the touch unconsumed.
        return false;
    }
    /**
     * Returns a rotated copy and recycles the source, so the caller must not use source after this
     * call.
     */
    public Bitmap rotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.preRotate(angle);
        Bitmap b = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),  matrix, true);
        source.recycle();
        return  b;
    }
}
