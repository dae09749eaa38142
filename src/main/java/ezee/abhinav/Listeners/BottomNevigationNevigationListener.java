/*
 * Routes four bottom-navigation tabs. Tab 0 opens the category screen with type 3, tab 1 shows the
 * personal result, and tab 3 opens the discount screen. Tab 2 offers the add-course popup while no
 * exam is active, otherwise it opens the group screen for the user's type. The user type is
 * re-read from the database on every tap, so role changes apply without recreating the listener.
 */
package ezee.abhinav.Listeners;

import android.content.Context;
import android.content.Intent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.CommonMethods;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.weltavio.ActivityCategiry;
import ezee.abhinav.weltavio.ActivityGetDiscount;
import ezee.abhinav.weltavio.FragmentHome;

public class BottomNevigationNevigationListener implements AHBottomNavigation.OnTabSelectedListener {

    Context context;
    DBAdapter dbAdapter;

    int userType;
    public BottomNevigationNevigationListener(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        userType= weltaVioMethod.getUserType(dbAdapter);
        switch (position){

            case 0:
                Intent intent= new Intent(context,ActivityCategiry.class);
                intent.putExtra("type",3);
                context.startActivity(intent);

                break;
            case 1:

               FragmentHome.callPersonalResult(context);
                break;
            case 2:

                // An active exam ID of 0 means no course is active yet, so the user is offered a
                // course instead of the group screen.
                if(dbAdapter.getActiveTestExamID() == 0) {
                    CommonMethods.showAddCoursePopup(context);
                }else {
                    FragmentHome.callGroup(context,userType);
                }
                break;
            case 3:
                Intent intent1= new Intent(context,ActivityGetDiscount.class);
                context.startActivity(intent1);

                break;
        }
        // Returning false leaves the bar's selection unchanged after each tap.
        return false;
    }

}
