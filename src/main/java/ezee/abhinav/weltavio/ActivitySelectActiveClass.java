/*
 * Shows each row of the database's selected-test cursor as a card in a two-column grid, and opens
 * a detail screen for the card tapped. onCreate reads the user type and plan from the launching
 * intent, binds the views, then builds the list. setRecylerAdapter reads the cursor, resolves each
 * exam's display name through getExamName, and stores one bean per row in al_featureList. The grid
 * adapter is built from that same list, so the position it reports to onItemClick indexes straight
 * into it. The floating button opens the group selection screen, passing the same user type and
 * plan.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.clans.fab.FloatingActionButton;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.PaidUserFeatureBeans;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterSelectActiveGrp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivitySelectActiveClass extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {

    RecyclerView recycler_select_active_class;
    AdapterSelectActiveGrp adapterSelectActiveGrp;
    DBAdapter adapter;
    private String[] get_exam_titles;
    private int[] get_exam_images;
    PaidUserFeatureBeans beans;
    /**
     * One bean per cursor row, in cursor order. onItemClick relies on this order matching the
     * adapter's positions.
     */
    ArrayList<PaidUserFeatureBeans> al_featureList;
    String userType, userPlan;
    /**
     * examGroup, examId, mobileNo and examName are scratch values, overwritten for each cursor row
     * while the list is built.
     */
    int examGroup, examId;
    long mobileNo;
    String examName;
    FloatingActionButton fab_select_exam_grp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getids must run before the click listener is set and before setRecylerAdapter, because
        // both use the view and DBAdapter fields it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_active_class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent data = getIntent();
        // Either extra may be null if the caller did not supply it. The values are copied as they
        // are into every bean and forwarded by the floating button.
        userType = data.getStringExtra("userType");
        userPlan = data.getStringExtra("userPlan");
        Log.i("EXTRAS", userType + " " + userPlan);
        getids();
        fab_select_exam_grp.setOnClickListener(this);
        setRecylerAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow enabled in onCreate is treated like the back key.
        if(id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getids() {
        recycler_select_active_class    = findViewById(R.id.recylr_select_active_class);
        fab_select_exam_grp             = findViewById(R.id.fab_select_exam_grp);
        // Built with the application context. It is opened and closed inside setRecylerAdapter
        // only.
        adapter = new DBAdapter(getApplicationContext());
    }

    private void setRecylerAdapter() {

        al_featureList = new ArrayList<>();
        get_exam_titles = getResources().getStringArray(R.array.exam_group_key);
        // The database is opened before the queries below, and closed only after the cursor has
        // been fully read and closed.
        adapter.open();
        Cursor cursor = adapter.getSelectedTestList();
        // An active exam id of 0 shows a toast and calls finish(). finish() only schedules the
        // close, so the rest of this method still runs and fills the grid.
        if (adapter.getActiveTestExamID() == 0){
            Toast.makeText(this, "Please add test", Toast.LENGTH_LONG).show();
            this.finish();
        }
        // A zero mobile number only shows the toast and does not close the screen.
        if (adapter.getActiveMobileNo() == 0){
            Toast.makeText(this, "Please add test", Toast.LENGTH_LONG).show();
        }

        // A new cursor sits before its first row, so moveToNext visits each row exactly once. An
        // empty cursor leaves the list and the grid empty.
        while(cursor.moveToNext()) {
            examGroup = cursor.getInt(cursor.getColumnIndex("exam_group_id"));
            examId = cursor.getInt(cursor.getColumnIndex("exam_id"));
            mobileNo = cursor.getLong(cursor.getColumnIndex("mobile_no"));
            // The name is null when the group id matches no case or the exam id is not found. The
            // bean then gets a null title.
            examName = getExamName(examGroup, examId);
            beans = new PaidUserFeatureBeans();
            beans.setTitle(examName);
            beans.setUserPlan(userPlan);
            beans.setUserType(userType);
            beans.setExamGroup(String.valueOf(examGroup));
            beans.setExamId(String.valueOf(examId));
            beans.setMobile(String.valueOf(mobileNo));
            al_featureList.add(beans);
            Log.i("\nPaymentForCourse =>\n", "mobile " + mobileNo + "\nexamid " + examId + "\nexamgroupid " + examGroup + "\nexamname " + examName + "\nuserplan " + userPlan + "\nusertype " + userType);
        }
        cursor.close();
        adapter.close();

        // The list is handed over before any click can arrive, so positions reported back match
        // indices in al_featureList.
        adapterSelectActiveGrp = new AdapterSelectActiveGrp(al_featureList, this, this);
        // Two columns, scrolling vertically. Card heights may differ per column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_select_active_class.setLayoutManager(staggeredGridLayoutManager);
        recycler_select_active_class.setItemAnimator(new DefaultItemAnimator());
        recycler_select_active_class.setAdapter(adapterSelectActiveGrp);
    }

    @Override
    public void onClick(View v) {
        // Only the floating button is registered with this listener.
        if (v.getId() == R.id.fab_select_exam_grp) {
            startActivity(new Intent(this, SelectGroupExamActivity.class).putExtra("userType", userType).putExtra("userPlan", userPlan));
        }
    }

    /**
     * Picks a pair of parallel string arrays by group id: the value array holds exam ids as
     * strings, and the key array holds names at the same indices. For example, with values
     * ["5","7"] and keys ["A","B"], exam id 7 is found at index 1 and returns "B". An id that is
     * not found gives indexOf -1, so get(-1) throws; the exception is caught and null is returned.
     * A group id with no case also returns null.
     */
    public String getExamName(int examGroupId, int examId) {
        String examName  = null;
        List<String> list1List, valuesList;

        try {
            switch (examGroupId) {
                case 96:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 110:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.Computer_Courses_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.Computer_Courses_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 135:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 183:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.Social_Welfare_courses_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.Social_Welfare_courses_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 257:
                    // Group 257 can be overridden by exam ids stored in the database. When none
                    // are stored, the static arrays are used as in the other cases.
                    ArrayList<String> arrayDynamicList = adapter.getDynamicExam();
                    if (arrayDynamicList.size() == 0){
                        valuesList = Arrays.asList(getResources().getStringArray(R.array.Group_Of_Exam1_value));
                        list1List = Arrays.asList(getResources().getStringArray(R.array.Group_Of_Exam1_key));
                        examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    } else {
                        ArrayList<Integer> indexList = new ArrayList<>();
                        List<String> listb = Arrays.asList(getResources().getStringArray(R.array.Group_Of_Exam1_value));
                        List<String> listc = Arrays.asList(getResources().getStringArray(R.array.Group_Of_Exam1_key));
                        ArrayList<String> listnew = new ArrayList<>();//this will have the filtered items
                        ArrayList<String> names = adapter.getDynamicExamNameList();
                        list1List = new ArrayList<>();
                        // Each stored id that also appears in the static value array is kept,
                        // paired with the stored name at the same position n. Ids missing from the
                        // static array are dropped. The names list must be at least as long as the
                        // id list, or get(n) throws and null is returned.
                        for (int n = 0; n < arrayDynamicList.size(); n++) {
                            String str = arrayDynamicList.get(n);
                            if(listb.contains(str)){
                                indexList.add(listb.indexOf(str));
                                list1List.add(names.get(n));
                            }
                        }
                        // Looking each index back up in listb yields the matched ids in the same
                        // order as the names. This keeps valuesList and list1List aligned index
                        // for index.
                        for (Integer a : indexList) {
                            listnew.add(listb.get(a));
                        }
                        valuesList = listnew;
                        // Each filtered id keeps its own name. With ["5","7"], exam id 7 is at
                        // index 1 and gets the name stored with 7.
                        examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    }
                    break;
                case 141:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.Engineering_Entrance_exam_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.Engineering_Entrance_exam_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 142:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.Medical_Entrance_exam_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.Medical_Entrance_exam_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 143:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.MahaTet_Exam_exam_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.MahaTet_Exam_exam_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 177:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.Skill_Test_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.Skill_Test_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 178:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.Teacher_Training_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.Teacher_Training_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 231:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.BE_CSE_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.BE_CSE_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 232:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.BE_MECHANICAL_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.BE_MECHANICAL_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 233:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.BE_ETC_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.BE_ETC_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 455:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.PreFouGKJEENEET_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.PreFouGKJEENEET_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
                case 1430:
                    valuesList = Arrays.asList(getResources().getStringArray(R.array.Compitative_exams_value));
                    list1List = Arrays.asList(getResources().getStringArray(R.array.Compitative_exams_key));
                    examName  = list1List.get(valuesList.indexOf(String.valueOf(examId)));
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return examName;
    }
    @Override
    public void onItemClick(int position) {

        // position comes from the adapter built on this same list, so it is a valid index while
        // the list is unchanged.
        PaidUserFeatureBeans paidUserFeatureBeans = al_featureList.get(position);
        Intent intent = new Intent(this, ActivityPremium.class);
        // The exam's display name travels under the group-name key. The ids and the mobile number
        // are passed as strings, as stored in the bean.
        intent.putExtra("Exam_Group_Name", paidUserFeatureBeans.getTitle());
        intent.putExtra("Exam_Group_ID", paidUserFeatureBeans.getExamGroup());
        intent.putExtra("Exam_ID", paidUserFeatureBeans.getExamId());
        intent.putExtra("Mobile_NO", paidUserFeatureBeans.getMobile());
        startActivity(intent);
    }

    /**
     * Clicks on an inner view of a card have no effect on this screen.
     */
    @Override
    public void onItemViewClicked(int position) {

    }

    /**
     * Long presses on a card are ignored.
     */
    @Override
    public void onLongClick(int position) {

    }
}
