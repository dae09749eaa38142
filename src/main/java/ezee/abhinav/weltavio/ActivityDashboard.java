/*
 * Builds a four-column grid of dashboard entries, each pairing a drawable from imgsOFMenu with the
 * string at the same index of the dashbordmenu array. setMenus must fill the list before
 * setAdapter hands it to AdapterDashboard.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.DashboardMenu;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterDashboard;

import java.util.ArrayList;

public class ActivityDashboard extends AppCompatActivity {

    RecyclerView homeMenu;
    /**
     * The number of icons sets how many entries setMenus builds.
     */
    int[] imgsOFMenu = {R.drawable.home_multipleselect, R.drawable.home_theory, R.drawable.home_video, R.drawable.dashboard_group};

    ArrayList<DashboardMenu> dashboardMenus = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard2);
        setMenus();
        homeMenu = findViewById(R.id.homeMenu);
        // Four columns, one for each of the four icons.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getApplicationContext(), 4);
        homeMenu.setLayoutManager(manager);
        homeMenu.setItemAnimator(new DefaultItemAnimator());
        setAdapter();
    }

    private void setAdapter() {
        AdapterDashboard adapterDashboard = new AdapterDashboard(new OnItemClickListener() {
            @Override
            public void onItemClick(int item) {

            }

            @Override
            public void onLongClick(int item) {

            }

            @Override
            public void onItemViewClicked(int position) {

            }
        }, dashboardMenus);
        homeMenu.setAdapter(adapterDashboard);
    }

    private void setMenus() {
        String[] menu = getResources().getStringArray(R.array.dashbordmenu);
        // The loop runs over the icon array, so the string array needs at least as many entries or
        // menu[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < imgsOFMenu.length; i++) {
            DashboardMenu dashboardMenu = new DashboardMenu();
            dashboardMenu.setIcon(imgsOFMenu[i]);
            dashboardMenu.setNsme(menu[i]);
            dashboardMenus.add(dashboardMenu);
        }
    }
}
