package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;
import com.xml.copy.CopyDatabaseAsyncTask;

import ezee.abhinav.General.weltaVioMethod;

/**
 * The landing screen after login, a payment (extras "amount" and "status") or a notification: it shows
 * the payment's result and opens the home, FragmentHome. Its static addExamGroups seeds the exam groups.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("success".equals(getIntent().getStringExtra("status"))) {
            Toast.makeText(this, "Payment of Rs. " + getIntent().getStringExtra("amount") + " successful", Toast.LENGTH_LONG).show();
        }
        // The tests' folder (eZeeData/eZeeExam), which the paper downloads write into.
        new CopyDatabaseAsyncTask(this, getApplicationContext(), weltaVioMethod.getDeviceUniqueId(this)).execute();
        startActivity(new Intent(this, FragmentHome.class));
        finish();
    }

    /**
     * Stores each exam of each exam group (R.array.exam_group_key/value and the groups' exam arrays) in the
     * exam group table with its class (AddCourse.getClassValue); run on every launch, it adds no row twice.
     */
    public static void addExamGroups(Context context) {
        Resources res = context.getResources();
        String[] groupNames = res.getStringArray(R.array.exam_group_key);
        String[] groupIds = res.getStringArray(R.array.exam_group_value);
        DBAdapter adapter = new DBAdapter(context);
        for (int g = 0; g < groupIds.length; g++) {
            String[] examNames = res.getStringArray(examArray(groupIds[g], true));
            String[] examIds = res.getStringArray(examArray(groupIds[g], false));
            for (int e = 0; e < examIds.length; e++) {
                adapter.insertExamGroup(groupIds[g], examIds[e], groupNames[g], String.valueOf(e + 1),
                        examNames[e], "", AddCourse.getClassValue(context, examIds[e]));
            }
        }
    }

    /** The exams of a group, as ActivityExamType maps them: names (key) or ids (value). */
    private static int examArray(String groupId, boolean names) {
        switch (groupId) {
            case "135":
                return names ? R.array.zero_to_tenth_exam_key : R.array.zero_to_tenth_exam_value;
            case "142":
                return names ? R.array.Medical_Entrance_exam_key : R.array.Medical_Entrance_exam_value;
            case "141":
                return names ? R.array.Engineering_Entrance_exam_key : R.array.Engineering_Entrance_exam_value;
            case "1430":
                return names ? R.array.Compitative_exams_key : R.array.Compitative_exams_value;
            case "110":
                return names ? R.array.Computer_Courses_key : R.array.Computer_Courses_value;
            case "500":
                return names ? R.array.be_branches_keys : R.array.be_branches_values;
            default:
                return names ? R.array.Schorships_exam_key : R.array.Schorships_exam_value;
        }
    }
}
