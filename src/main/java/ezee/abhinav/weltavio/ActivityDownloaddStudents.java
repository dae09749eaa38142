package ezee.abhinav.weltavio;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named by ActivitySelectStudents only as the tag of its log line; it shows nothing.
 */
public class ActivityDownloaddStudents extends AppCompatActivity {
}
