/*
 * Shows the tests stored in the local database for the video id passed in the "v_id" argument,
 * under a "Video Test" heading. onViewCreated first checks whether any rows are stored. If there
 * are none, it checks connectivity and shows "No Network" when offline. It then maps each cursor
 * row to a CustomList and hands the list to TestListAdapter, with item clicks and long clicks
 * forwarded to openTest and deleteTest. Each database helper opens and closes its own DBAdapter,
 * so no connection stays open between calls.
 */
package ezee.abhinav.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.TestListAdapter;
import ezee.abhinav.weltavio.R;
import ezee.app.model.CustomList;

import java.util.ArrayList;

public class FragmentVideoTest extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerView;

    private TestListAdapter mAdapter;

    /**
     * Set in onCreateView, which the framework runs before onViewCreated. That ordering gives the
     * connectivity checker and the database helpers a context while the fragment is attached.
     */
    Context mContext;

    /**
     * One list object is reused across refreshes. getFileList clears and refills it, so an earlier
     * adapter's list changes along with it.
     */
    private ArrayList<CustomList> customArrayObject = new ArrayList<>();

    private OnItemClickListener listener;

    private CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    private String v_id;
    private String creattedby;

    public FragmentVideoTest() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getContext();
        return inflater.inflate(R.layout.activity_all_test_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(mContext);
        // The fragment must be given arguments. "v_id" selects which rows
        // getCustomListDetailsForVideo returns in both the count check and the list.
        v_id = getArguments().getString("v_id");
        creattedby = getArguments().getString("creattedby");
        recyclerView = view.findViewById(R.id.recycler_view_test_list);
        TextView headingText = view.findViewById(R.id.textViewTestName);
        headingText.setText("Video Test");

        // The count check runs before the adapter is built. The list shown below reflects whatever
        // is stored at that moment.
        if (!checkCountTest()) {

            downloadAllTestList();
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openTest(position);
            }

            @Override
            public void onLongClick(int position) {
                deleteTest(position);
            }

            @Override
            public void onItemViewClicked(int position) {

            }
        };
        refreshAdapter();
    }

    @Override
    public void onClick(View v) {

    }

    private void deleteTest(int position) {

    }

    private void downloadTestList() {

    }

    private void openTest(int position) {

    }

    private void refreshAdapter() {
        // getFileList queries the database on every call, so each refresh shows the current stored
        // rows.
        mAdapter = new TestListAdapter(getFileList(), mContext, getActivity(), listener);
        recyclerView.setAdapter(mAdapter);
    }

    private ArrayList<CustomList> getFileList() {
        DBAdapter db = new DBAdapter(mContext);
        db.open();
        customArrayObject.clear();
        // A null cursor leaves the list empty. Columns are looked up by name for each row, and the
        // cursor is closed before the database.
        Cursor cursor = db.getCustomListDetailsForVideo(v_id);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CustomList customList = new CustomList();
                customList.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                customList.setFileStatus(cursor.getString(cursor.getColumnIndex("file_status")));
                customList.setFileTableName(cursor.getString(cursor.getColumnIndex("test_table_name")));
                customList.setFileCode(cursor.getString(cursor.getColumnIndex("file_code")));
                customList.setTesttype(cursor.getString(cursor.getColumnIndex("type_of_test")));
                customArrayObject.add(customList);
            }
            cursor.close();
        }
        db.close();
        return customArrayObject;
    }

    private void downloadAllTestList() {

        if (checkWifi_mobileConnectClass.checkConnectivity()) {

            downloadTestList();

        } else {
            Toast.makeText(mContext, "No Network", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean checkCountTest() {
        DBAdapter db = new DBAdapter(mContext);
        db.open();
        Cursor cursor = db.getCustomListDetailsForVideo(v_id);
        // The count is read before the cursor is closed, and a null cursor counts as no rows.
        boolean hasRows = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return hasRows;
    }
}
