/*
 * Routes three bottom-navigation tabs on the test list. Tab 0 opens test settings unless the
 * user's role is "5", which gets a not-available toast. Tab 1 opens the exam group screen with
 * flags for an active exam and action "2", and tab 2 opens feedback. Activities are started from
 * the stored Activity rather than the Context.
 */
package ezee.abhinav.Listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.weltavio.ActivityExamGroup;
import ezee.abhinav.weltavio.CustomDialog;
import ezee.abhinav.weltavio.FeedbackActivity;

public class BottomNevigationNevigationTestListListener implements AHBottomNavigation.OnTabSelectedListener {

    Context context;
    DBAdapter dbAdapter;
    Activity activity;
    int userType;
    public BottomNevigationNevigationTestListListener(Context context, Activity activity) {
        this.context = context;
        this.activity=activity;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        userType = weltaVioMethod.getUserType(dbAdapter);
        switch (position){

            // The role check runs on every tap, so a role-"5" user is blocked even after the
            // listener was created for another role.
            case 0:
                DBAdapter db= dbAdapter;
                if(db.getUserRole().equals("5")){
                    Toast.makeText(context,"This menu is not available for you",Toast.LENGTH_SHORT).show();
                }else {

                    // The empty string and the index 0 are passed unchanged to CustomDialog.
                    new CustomDialog(activity,context,"").testSetting(0);
                }


                break;
            case 1:
                Intent intent1= new Intent(context,ActivityExamGroup.class);
                intent1.putExtra("IsAnyExamActive","True");
                intent1.putExtra("gotoAction","2");
                activity.startActivity(intent1);

                break;
            case 2:

                Intent intent= new Intent(context,FeedbackActivity.class);
                activity.startActivity(intent);
                break;
        }
        // Returning false keeps the bar from marking the tapped tab as selected.
        return false;
    }

}
