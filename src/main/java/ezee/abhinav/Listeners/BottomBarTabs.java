package ezee.abhinav.Listeners;

import android.view.MenuItem;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The bottom bars' listeners answer AHBottomNavigation's tab positions, whose own view needs the support
 * library: a BottomNavigationView whose menu items stand in tab order (orderInCategory) hands each tap on
 * as its position.
 */
public class BottomBarTabs {

    public static void handOn(BottomNavigationView bar, final AHBottomNavigation.OnTabSelectedListener tabs) {
        bar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return tabs.onTabSelected(item.getOrder(), false);
            }
        });
    }
}
