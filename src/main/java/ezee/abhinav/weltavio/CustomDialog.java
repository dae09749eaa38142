package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.ts.testset.database.BaseColumn;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.CommonMethods;

/**
 * Test settings of the active course: opens CustomTestSetting for its exam, class and teacher
 * number, with the question paper type given here. Without an active course the user is offered
 * to add one.
 */
public class CustomDialog {

    private Activity activity;
    private Context context;
    private String questionPaperType;

    public CustomDialog(Activity activity, Context context, String questionPaperType) {
        this.activity = activity;
        this.context = context;
        this.questionPaperType = questionPaperType;
    }

    public void testSetting(int flag) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        Cursor cursor = dbAdapter.getActiveTest();
        if (!cursor.moveToFirst()) {
            cursor.close();
            dbAdapter.close();
            CommonMethods.showAddCoursePopup(activity);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, CustomTestSetting.class);
        intent.putExtra("activeExam", cursor.getString(cursor.getColumnIndex(BaseColumn.Test.EXAM_ID)));
        intent.putExtra("classId", cursor.getString(cursor.getColumnIndex(BaseColumn.Test.CLASS_ID)));
        intent.putExtra("loginNumber", cursor.getString(cursor.getColumnIndex(BaseColumn.Teacher.MOBILE_NO)));
        intent.putExtra("questionPaperType", questionPaperType);
        cursor.close();
        dbAdapter.close();
        activity.startActivity(intent);
    }
}
