/*
 * Shows the sub-subjects of the subjectid int extra in a two-column grid, reading them from the
 * local database. When none are stored it starts DownloadSubSubjects, and a successful download
 * rebuilds the grid. Tapping a tile opens either the subject graph screen or chapter selection for
 * a result, depending on the jumpTo extra. A RESULT_OK from chapter selection is passed straight
 * back to this activity's caller with the same data list.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadSubSubjectDAtaResult;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadSubSubjects;
import ezee.abhinav.customadapter.ExamSubjectAdapter;

import java.util.ArrayList;

public class ActivitySelectSubSubject extends AppCompatActivity implements DownloadSubSubjects.OnSubSubjectDownload {
    private Context mContext;
    private DBAdapter adapter;
    private RecyclerView recyclerView;
    private TextView txtHeading;
    private ArrayList<DownloadSubSubjectDAtaResult> subSubjectDAtaResultArrayList;
    /**
     * Parallel lists built in updateRecyclerView; a tile's position indexes both.
     */
    private ArrayList<String> Sub_Subject_Name,Sub_Subject_Id;
    private int subjectid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_examtype);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;
        adapter = new DBAdapter(getApplicationContext());
        adapter.open();
        ((TextView)findViewById(R.id.txttitle)).setText("Select Sub Subject ");
        recyclerView = findViewById(R.id.recExamDetails);
        txtHeading = findViewById(R.id.txtHeading);
        String selected_exam_name = adapter.getExamNameReg();
        txtHeading.setText(selected_exam_name);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A missing extra gives 0, which is still used for the local query and the download.
        subjectid = getIntent().getIntExtra("subjectid",0);
        updateRecyclerView();
    }

    /**
     * Rebuilds both lists from scratch on each call, so running again after a download does not
     * duplicate entries.
     */
    private void updateRecyclerView() {
        subSubjectDAtaResultArrayList = adapter.getSubSubjects(subjectid);
        Sub_Subject_Name = new ArrayList<>();
        Sub_Subject_Id = new ArrayList<>();
        if (subSubjectDAtaResultArrayList.size()>0){
            for (DownloadSubSubjectDAtaResult c :
                    subSubjectDAtaResultArrayList) {
                Sub_Subject_Id.add(c.getSubSubjectId());
                Sub_Subject_Name.add(c.getSub_subject_name());

            }
            setRecyclerView();
        }else{
            DownloadSubSubjects downloadSubSubjects = new DownloadSubSubjects(mContext,this);
            downloadSubSubjects.download(String.valueOf(subjectid));
        }
    }

    private void setRecyclerView() {
        ExamSubjectAdapter examSubjectAdapter = new ExamSubjectAdapter(Sub_Subject_Name, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String Id = Sub_Subject_Id.get(position);
                // The jumpTo extra picks the destination: "subject_graph" opens the graph for the
                // tapped sub-subject, and any other value goes to chapter selection.
                if (getIntent().getStringExtra("jumpTo").equals("subject_graph")){
                    Intent intent = new Intent(mContext,ActivitySuuubjectGraph.class);
                    intent.putExtra("subject_id",Id);
                    intent.putExtra("subject_name",Sub_Subject_Name.get(position));
                    startActivity(intent);
                }else{
                    Intent intent1 = new Intent(mContext,ActivitySelectChapter.class);
                    intent1.putExtra("subjectid",Id);
                    intent1.putExtra("subjectname",Sub_Subject_Name.get(position));
                    // testId, jumpTo, medium and FROM_LOCAL are forwarded unchanged, so the
                    // chapter screen sees what this screen was launched with; FROM_LOCAL defaults
                    // to 2 when absent.
                    intent1.putExtra("testId",getIntent().getStringExtra("testId"));
                    intent1.putExtra("jumpTo",getIntent().getStringExtra("jumpTo"));
                    intent1.putExtra("medium",getIntent().getStringExtra("medium"));
                    intent1.putExtra(ActivityCreateQuestions.FROM_LOCAL,getIntent().getIntExtra(ActivityCreateQuestions.FROM_LOCAL,2));
                    // Started for a result, so the chapter screen's selection returns through
                    // onActivityResult.
                    startActivityForResult(intent1,0);
                }
            }


            @Override
            public void onItemViewClicked(int position) {

            }

            @Override
            public void onLongClick(int i) {

            }
        }, mContext);
        recyclerView.setAdapter(examSubjectAdapter);
    }

    @Override
    public void OnDownloadSuccessfully() {
        // A successful download re-reads the database and redraws the grid.
        updateRecyclerView();
    }

    @Override
    public void OnDownloadFailed() {

    }

    @Override
    public void OnDownloadNodata() {
        Toast.makeText(mContext, "No Sub Subject Available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                onBackPressed();
                break;
            // A manual download refetches the same subject id; the grid then updates through
            // OnDownloadSuccessfully.
            case R.id.action_download:
                DownloadSubSubjects downloadSubSubjects = new DownloadSubSubjects(mContext,this);
                downloadSubSubjects.download(String.valueOf(subjectid));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only RESULT_OK is forwarded: the data string list is copied into a new intent and returned
     * with -1, the value of RESULT_OK, before this screen closes. Other codes leave this screen
     * open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("data");
            Intent intent = new Intent();
            intent.putExtra("data", result);
            setResult(-1, intent);
            finish();
        }

    }
}
