package ezee.abhinav.General;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import ezee.abhinav.weltavio.AddCourse;

/**
 * Popups shared by the home screens.
 */
public class CommonMethods {

    /** Shown when no course is active: the user is offered to add one. */
    public static void showAddCoursePopup(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Course Added")
                .setMessage("Add a course to use this feature.")
                .setPositiveButton("Add Course", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, AddCourse.class);
                        if (!(context instanceof Activity))
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Lets the user open a new white board, the saved white boards or the screen recorder. */
    public static void SelectWhiteBoardType1(final Context context, final Activity activity) {
        final String[] types = {"New White Board", "Saved White Boards", "Screen Recording"};
        final Class<?>[] screens = {ezee.abhinav.weltavio.DrawActivity.class,
                ezee.abhinav.weltavio.ActivityViewAllImages.class, ezee.abhinav.weltavio.ScreenRecorderActivity.class};
        new AlertDialog.Builder(activity)
                .setTitle("White Board")
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, screens[which]);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
