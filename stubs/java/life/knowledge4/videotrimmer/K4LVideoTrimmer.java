// Stand-in for the K4LVideoTrimmer library (life.knowledge4.videotrimmer), written for this project
// from its callers. No video is decoded: Save copies the source video into the destination folder.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/** A Save and a Cancel button for the video set with setVideoURI. */
public class K4LVideoTrimmer extends LinearLayout {

    private Uri videoUri;
    private String destinationPath;
    private int maxDuration;
    private OnTrimVideoListener listener;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancelAction();
            }
        });
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        addView(cancel);
        addView(save);
    }

    public void setVideoURI(Uri videoUri) {
        this.videoUri = videoUri;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    /** The longest video kept, in milliseconds. */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public void destroy() {
        listener = null;
    }

    /** Copies the video into the destination folder and reports the copy. */
    private void save() {
        if (videoUri == null || destinationPath == null || listener == null) {
            return;
        }
        File folder = new File(destinationPath);
        folder.mkdirs();
        File out = new File(folder, "trimmed_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = open(videoUri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        listener.getResult(Uri.fromFile(out));
    }

    private InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return getContext().getContentResolver().openInputStream(uri);
    }
}
