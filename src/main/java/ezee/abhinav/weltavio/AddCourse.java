package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Screen to add a course, and the static helpers the other screens share: images sent as Base64
 * text, the system date and time, and the mapping between exam ids, exam names and class ids.
 * The mapping reads the parallel arrays (exam value, exam name, class id) of each exam group.
 */
public class AddCourse extends AppCompatActivity {

    // Exam groups whose exams map to classes
    private static final String GROUP_SCHOOL = "135";
    private static final String GROUP_SCHOOL_2 = "136";
    private static final String GROUP_SCHOOL_3 = "137";
    private static final String GROUP_SCHOLARSHIP = "96";
    private static final String GROUP_TEACHER = "1437";
    private static final String TEACHER_EXAM_ID = "8813";
    private static final String TEACHER_CLASS_ID = "17";
    private static final String TEACHER_EXAM_NAME = "Teacher Course";

    /**
     * Adding a course starts from the choice of its exam group (ActivityExamGroup), which is told
     * whether a course is active already ("IsAnyExamActive" "True"/"False").
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ActivityExamGroup.class);
        intent.putExtra("IsAnyExamActive", getIntent().getStringExtra("IsAnyExamActive"));
        startActivity(intent);
        finish();
    }

    /** The bitmap of a Base64 text, null when the text is not an image. */
    public static Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /** Today as dd-MM-yyyy. */
    public static String getSysDate() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    /** Now as hh:mm a. */
    public static String getSysTime() {
        return new SimpleDateFormat("hh:mm a").format(new Date());
    }

    private static List<String> getArray(Context context, int id) {
        return Arrays.asList(context.getResources().getStringArray(id));
    }

    private static String lookUp(List<String> from, List<String> to, String value) {
        int index = from.indexOf(value);
        return index >= 0 && index < to.size() ? to.get(index) : null;
    }

    private static boolean isSchoolGroup(String groupId) {
        return GROUP_SCHOOL.equals(groupId) || GROUP_SCHOOL_2.equals(groupId) || GROUP_SCHOOL_3.equals(groupId);
    }

    /**
     * The class id of an exam. An exam that no group maps (a competitive exam) is its own class.
     */
    public static String getClassValue(Context context, String examId) {
        String classId = lookUp(getArray(context, R.array.zero_to_tenth_exam_value_with_o), getArray(context, R.array.zero_class_id), examId);
        if (classId == null)
            classId = lookUp(getArray(context, R.array.Schorships_exam_value), getArray(context, R.array.Schorships_class_value), examId);
        if (classId == null && TEACHER_EXAM_ID.equals(examId))
            classId = TEACHER_CLASS_ID;
        return classId == null ? examId : classId;
    }

    /** The exam id of a class: the inverse of getClassValue. */
    public static String getExamValue(Context context, String classId) {
        String examId = lookUp(getArray(context, R.array.zero_class_id), getArray(context, R.array.zero_to_tenth_exam_value_with_o), classId);
        if (examId == null)
            examId = lookUp(getArray(context, R.array.Schorships_class_value), getArray(context, R.array.Schorships_exam_value), classId);
        if (examId == null && TEACHER_CLASS_ID.equals(classId))
            examId = TEACHER_EXAM_ID;
        return examId == null ? classId : examId;
    }

    /** The exam id of a class within an exam group. */
    public static String getExamId(Context context, String classId, String groupId) {
        String examId = null;
        if (isSchoolGroup(groupId)) {
            examId = lookUp(getArray(context, R.array.zero_class_id), getArray(context, R.array.zero_to_tenth_exam_value_with_o), classId);
        } else if (GROUP_SCHOLARSHIP.equals(groupId)) {
            examId = lookUp(getArray(context, R.array.Schorships_class_value), getArray(context, R.array.Schorships_exam_value), classId);
        } else if (GROUP_TEACHER.equals(groupId) && TEACHER_CLASS_ID.equals(classId)) {
            examId = TEACHER_EXAM_ID;
        }
        return examId == null ? classId : examId;
    }

    /** The name of an exam of an exam group, "" when the group does not list it. */
    public static String getExamName(Context context, String examId, String groupId) {
        String examName = null;
        if (isSchoolGroup(groupId)) {
            examName = lookUp(getArray(context, R.array.zero_to_tenth_exam_value_with_o), getArray(context, R.array.zero_to_tenth_exam_key_with_o), examId);
        } else if (GROUP_SCHOLARSHIP.equals(groupId)) {
            examName = lookUp(getArray(context, R.array.Schorships_exam_value), getArray(context, R.array.Schorships_exam_key), examId);
        } else if (GROUP_TEACHER.equals(groupId) && TEACHER_EXAM_ID.equals(examId)) {
            examName = TEACHER_EXAM_NAME;
        }
        return examName == null ? "" : examName;
    }
}
