package ezee.abhinav.General;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.Permission;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Files exchanged through the user's Google Drive: upload, share for reading by link, download.
 */
public class UploadFileOnDrive {

    private static final String TAG = UploadFileOnDrive.class.getSimpleName();

    private Activity activity;

    public UploadFileOnDrive(Activity activity) {
        this.activity = activity;
    }

    /** Uploads the file at filename under the title; parentId names the folder, null for the root. */
    public File insertFile(Drive service, String title, String description, String parentId,
                           String mimeType, String filename) throws IOException {
        File body = new File();
        body.setName(title);
        body.setDescription(description);
        body.setMimeType(mimeType);
        if (parentId != null && parentId.length() > 0) {
            body.setParents(Collections.singletonList(parentId));
        }
        FileContent mediaContent = new FileContent(mimeType, new java.io.File(filename));
        return service.files().create(body, mediaContent).setFields("id, name").execute();
    }

    /** Lets anyone with the link read the uploaded file, so the other party can download it. */
    public void updateFile(Drive service, String fileId) {
        try {
            Permission permission = new Permission().setType("anyone").setRole("reader");
            service.permissions().create(fileId, permission).execute();
        } catch (IOException e) {
            Log.e(TAG, "file not shared: " + fileId, e);
        }
    }

    /**
     * Downloads the file into the app's documents, in the folder of its kind (1 document, 2 and 3
     * picture, 4 audio), under name or else its Drive name. Returns its path, null when it fails.
     */
    public String downloadFile(Drive service, String fileId, int type, String name) throws UserRecoverableAuthIOException {
        try {
            if (name == null || name.equals("")) {
                name = new java.io.File(service.files().get(fileId).setFields("name").execute().getName()).getName();
            }
            java.io.File folder = new java.io.File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), getFolder(type));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            java.io.File file = new java.io.File(folder, name);
            try (OutputStream out = new FileOutputStream(file)) {
                service.files().get(fileId).executeMediaAndDownloadTo(out);
            }
            return file.getAbsolutePath();
        } catch (UserRecoverableAuthIOException e) {
            throw e;
        } catch (IOException e) {
            Log.e(TAG, "file not downloaded: " + fileId, e);
            return null;
        }
    }

    private static String getFolder(int type) {
        switch (type) {
            case 2:
            case 3:
                return "Images";
            case 4:
                return "Audio";
            default:
                return "Documents";
        }
    }
}
