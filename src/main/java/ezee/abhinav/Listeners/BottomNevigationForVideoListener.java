/*
 * Handles taps on a three-tab bottom navigation bar. Tab 0 asks for an 11-character UDISE code
 * and, when valid, starts an institute lookup through SearchInstitutePresenter. Tab 1 opens the
 * editable profile for the registered mobile, and tab 2 shows the certificate download. The
 * presenter calls back into this object to show and hide a progress dialog and to report
 * completion. On completion the UDISE code held in the udisecode field is saved with the school
 * name, and the stored institute name is toasted.
 */
package ezee.abhinav.Listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.Interface.ProgressBar;
import ezee.abhinav.Services.SearchInstitute;
import ezee.abhinav.weltavio.ActivityProfileView;
import ezee.abhinav.weltavio.BottomNevigationForHMListener;
import ezee.abhinav.weltavio.NewsMainFragment;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.presenter.SearchInstitutePresenter;

public class BottomNevigationForVideoListener implements AHBottomNavigation.OnTabSelectedListener, ProgressBar, SearchInstitute.OnSearchInstitute {

    Context mcontext;
    DBAdapter dbAdapter;
    private SearchInstitutePresenter presenter;
    private ProgressDialog progressDialog;
    private String udisecode;

    /**
     * The database is opened before the presenter is built and stays open for this listener's
     * lifetime. This object is passed to the presenter twice because it implements both
     * ProgressBar and OnSearchInstitute.
     */
    public BottomNevigationForVideoListener(Context context, Activity activity) {

        this.mcontext = context;
        dbAdapter= new DBAdapter(mcontext);
        dbAdapter.open();
        presenter = new SearchInstitutePresenter(this,mcontext,activity,this);
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
     switch (position){

         case 0:

             AskForUdiseUpdate();

             break;
         case 1:

             Intent intent = new Intent(mcontext, ActivityProfileView.class);
             intent.putExtra("can_edit_profile",true);
             intent.putExtra("primary_mobile",dbAdapter.getRegistredMobile());
             mcontext.startActivity(intent);
             break;
         case 2:
             BottomNevigationForHMListener.showCertificateDownload(mcontext);

             break;

     }
        // Returning true lets the bar mark the tapped tab as selected. The other listeners return
        // false.
        return true;
    }

    private void AskForUdiseUpdate() {
        udisecode= dbAdapter.getRegistredUDICES();
        View inflatedView = LayoutInflater.from(mcontext).inflate(R.layout.item_enter_udise, null);
        final EditText userInputDialogEditText = inflatedView.findViewById(R.id.edit_txt_udise_code);
        // A stored code is prefilled only when it is exactly 11 characters long; a stored value of
        // any other length leaves the field empty.
        if (udisecode.length() == 11) {
            userInputDialogEditText.setText(udisecode);
        }

        new AlertDialog.Builder(mcontext).setTitle(R.string.str_enter_udise_code).setView(inflatedView).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The field is overwritten before the length check. Only an 11-character entry
                // triggers the download; for example, a 10-character entry just shows the
                // invalid-code toast.
                udisecode = userInputDialogEditText.getText().toString();
                if (udisecode.length() == 11) {
                    dialog.dismiss();
                    downloadSchoolDetails();
                } else {
                    Toast.makeText(mcontext, R.string.str_enter_valid_school_udise_code, Toast.LENGTH_SHORT).show();

                }
            }
        }).show();
    }

    private void downloadSchoolDetails() {

        // The code is sent in two argument positions. The same "2" is used again in
        // setInstituteName's lookup.
        presenter.DownloadSearchInstituteDetails(udisecode,"2",udisecode);
    }

    @Override
    public void showProgressBar() {

        // Each call builds a new dialog, and hideProgressBar dismisses the one created last. It is
        // not cancelable, so the user cannot close it while the download runs.
        progressDialog = new ProgressDialog(mcontext);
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
    public void downloadSearchInstituteCompleted(String schoolName) {
        // The steps run in order: close the dialog, persist the entered code and school name for
        // the registered user, then read the name back to confirm it.
        hideProgressBar();
        NewsMainFragment.updateUdiseToRegistration(udisecode, schoolName,mcontext,dbAdapter.getRegistredUserNo());
        setInstituteName();
    }



    @Override
    public void downloadSearchInstituteFailed() {

    }

    private void setInstituteName() {
        ParentRoleReportlDatabaseControl rdbControl=new ParentRoleReportlDatabaseControl(mcontext);
        // The lookup uses the UDISE code currently registered in the database, not the udisecode
        // field, so the toast reflects whatever is stored after the update.
        String instituteName=rdbControl.getInstituteName(dbAdapter.getRegistredUDICES(),"2");
        // When no name is found the lookup yields an empty string, and no toast is shown.
        if(!instituteName.equals("")){
            Toast.makeText(mcontext, instituteName+" Updated", Toast.LENGTH_SHORT).show();
        }


    }


}
