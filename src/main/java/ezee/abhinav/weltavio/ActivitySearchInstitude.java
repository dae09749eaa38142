/*
 * Looks up an institute by the code typed into the text field and adds it.
 * SearchInstitutePresenter does the network and storage work and calls back into this activity,
 * which implements all of its listener interfaces for progress, search result and add outcome.
 * Search stores the trimmed code and asks the presenter for details.
 * downloadSearchInstituteCompleted keeps the returned name and reveals the Add button. Add then
 * passes that code, the name and the presenter's institute head to addInstitute. Because code and
 * instituteName are shared between the two clicks, Add relies on an earlier successful search.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ezee.abhinav.Interface.ProgressBar;
import ezee.abhinav.Services.DownloadInstituteDetails;
import ezee.abhinav.Services.SearchInstitute;
import ezee.abhinav.presenter.SearchInstitutePresenter;

/**
 * The institute search opened by the report list's + and by BackgroundAttaindence: Search looks the
 * typed UDISE code up on the server, the found institute's name shows, and Add stores it in the
 * report list (AddClassNew) and returns there.
 */
public class ActivitySearchInstitude extends AppCompatActivity implements View.OnClickListener, ProgressBar,
        DownloadInstituteDetails.OnUdiseDetailsDownload, SearchInstitutePresenter.SearchInstituteView, SearchInstitute.OnSearchInstitute {

    EditText edt_institute_code;
    Button btn_search, btn_add_institute;
    TextView txt_found_institute;
    SearchInstitutePresenter presenter;
    /**
     * Created in showProgressBar, so hideProgressBar assumes a show came first; otherwise this
     * field is still null.
     */
    ProgressDialog progressDialog;
    String code, instituteName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_institude);
        edt_institute_code = findViewById(R.id.edt_institute_code);
        btn_search = findViewById(R.id.btn_search);
        txt_found_institute = findViewById(R.id.txt_found_institute);
        btn_add_institute = findViewById(R.id.btn_add_institute);
        btn_search.setOnClickListener(this);
        btn_add_institute.setOnClickListener(this);
        presenter = new SearchInstitutePresenter(this, this, this, this, this, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            // The code is captured when Search is pressed, so editing the field afterwards does
            // not change what Add stores.
            code = edt_institute_code.getText().toString().trim();
            presenter.DownloadInstituteDetails(code, "2", code);
        } else if (v.getId() == R.id.btn_add_institute) {
            // Uses the code and name from the last search. The Add button only becomes visible
            // after a search that returns a name.
            presenter.addInstitute(code, instituteName, presenter.getInstituteHead(code, "2"));
        }
    }

    @Override
    public void showProgressBar() {
        // A new dialog is created on each show, and the field always points at the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading institute details...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public void downloadSearchInstituteCompleted(String instName) {
        instituteName = instName;
        txt_found_institute.setText(instName);
        txt_found_institute.setVisibility(View.VISIBLE);
        btn_add_institute.setVisibility(View.VISIBLE);
    }

    @Override
    public void downloadSearchInstituteFailed() {
        // A failed search hides both the name and the Add button, so a stale result cannot be
        // added.
        txt_found_institute.setVisibility(View.GONE);
        btn_add_institute.setVisibility(View.GONE);
    }

    @Override
    public void downloadUdiseDetailsCompleted() {
    }

    @Override
    public void downloadUdiseDetailsFailed() {
    }

    // AddInstituteWS has already toasted the success or failure; the list shows the new institute on return.
    @Override
    public void OnDownloadSuccess() {
        finish();
    }

    @Override
    public void OnDownloadFailed() {
    }

    @Override
    public void OnDownloadNodata() {
        // Shown when the presenter reports no institute for the typed code; the screen stays open
        // for another search.
        Toast.makeText(this, "Institute not found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnDownloadServerError() {
        // A server error only shows a toast and leaves the screen as it was.
        Toast.makeText(this, "Server Error", Toast.LENGTH_SHORT).show();
    }
}
