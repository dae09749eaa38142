package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

/**
 * Starts the definition of a custom test for the registered exam group (DefineCourseActivity).
 */
public class CreateTest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DBAdapter adapter = new DBAdapter(this);
        adapter.open();
        Intent intent = new Intent(this, DefineCourseActivity.class);
        intent.putExtra("grp_id", adapter.getGroupIdReg());
        adapter.close();
        startActivity(intent);
        finish();
    }

    /** The class of an exam ("15" and "16" are the streams of 11th and 12th). */
    public static String getClassNames(Context context, String examId, String groupId) {
        return AddCourse.getClassValue(context, examId);
    }
}
