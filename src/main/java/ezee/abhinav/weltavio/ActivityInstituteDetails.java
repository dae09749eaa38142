/*
 * Shows one school's details read from a local report database and lets the school's creator open
 * an edit screen. The intent's "type" picks the lookup: null becomes "1", which reads the record
 * tied to the registered user's mobile, while any other value reads by UDISE code. SearchInstitute
 * is asked to download data when no record is found or when the screen opens with a code but no
 * type. Its completed or failed callback then adjusts type, udise_code and can_edit.
 * setSchoolDetails runs from initComponents and again on every onResume, so repeated calls must
 * not duplicate content. The edit item's visibility follows can_edit through setMenus.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;
import com.ts.testset.testsetapp.state.district.DBCityAdaptor;

import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.abhinav.Services.SearchInstitute;
import ezee.app.model.RegisterUser;

public class ActivityInstituteDetails extends AppCompatActivity implements
        SearchInstitute.OnSearchInstitute {
    private RegisterUser regDetails;
    private DBAdapter db;
    private DBCityAdaptor dbcity;
    private String udise_code;
    private ProgressDialog pd;
    /**
     * This value is overwritten from the intent in initComponents before any read. "1" means look
     * up by the user's mobile; other values mean look up by UDISE code.
     */
    private String type = "2";
    /**
     * When false, the edit menu item is hidden. It is cleared when the record belongs to another
     * mobile and set again only when a download fails.
     */
    private boolean can_edit = true;
    private ParentRoleReportlDatabaseControl pDb;
    SearchInstitute searchInstitute;
    LinearLayout parentview;
    private MenuItem edit_menu;
    private Menu menu;
    TextView txtv_ofc_short_name, txtv_ofc_name, txtv_ofc_mobile, txtv_ofc_landline,
            txtv_ofc_address, txtv_ofc_state, txtv_ofc_dist, txtv_ofc_tal,
            txtv_school_udise, txtv_supervisor2, txtv_supervisor1, txtv_hm_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_details);
        initComponents();
        // This runs after initComponents, whose setSchoolDetails call has already replaced a null
        // type with "1". A screen opened without a type therefore gets the generic title.
        addActionBar();
    }

    public void addActionBar() {
        try {

            String title;
            if (type.equals("own_institute")) {
                title = getString(R.string.your_institute_details);
            } else if (type.equals("searched_institute")) {
                title = getString(R.string.searched_institutedetails);
            } else {
                title = getString(R.string.institutedetails);
            }
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
    }

    private void initComponents() {
        db = new DBAdapter(this);
        dbcity = new DBCityAdaptor(this);
        pDb = new ParentRoleReportlDatabaseControl(this);
        regDetails = db.getRegistration();
        udise_code = getIntent().getStringExtra("udise_code");
        type = getIntent().getStringExtra("type");
        searchInstitute = new SearchInstitute(this, this);

        txtv_ofc_name = findViewById(R.id.txtv_ofc_name);
        txtv_ofc_mobile = findViewById(R.id.txtv_ofc_mobile);
        txtv_ofc_landline = findViewById(R.id.txtv_ofc_landline);
        txtv_ofc_address = findViewById(R.id.txtv_ofc_address);
        txtv_ofc_state = findViewById(R.id.txtv_ofc_state);
        txtv_ofc_dist = findViewById(R.id.txtv_ofc_dist);
        txtv_ofc_tal = findViewById(R.id.txtv_ofc_tal);
        txtv_school_udise = findViewById(R.id.txtv_school_udise);
        txtv_supervisor2 = findViewById(R.id.txtv_supervisor2);
        txtv_supervisor1 = findViewById(R.id.txtv_supervisor1);
        txtv_ofc_short_name = findViewById(R.id.txtv_ofc_short_name);
        txtv_hm_name = findViewById(R.id.txtv_hm_name);
        parentview = findViewById(R.id.parentview);

        type = getIntent().getStringExtra("type");
        // With a code in the intent but no type, the user's own institute is fetched by mobile
        // number. The progress dialog stays open until one of the download callbacks dismisses it.
        if (getIntent().getStringExtra("udise_code") != null) {
            udise_code = getIntent().getStringExtra("udise_code");

            if (type == null) {
                pd = new ProgressDialog(this);
                pd.setMessage("Checking User is valid...");
                pd.show();
                searchInstitute.downloadUdiseFor(regDetails.getUserMobileNo(), "1",
                        "", "0");
            }

        } else {
            // Without a code in the intent, the locally registered code is used.
            udise_code = db.getRegistredUDICES();
        }
        setSchoolDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads the screen after returning from the edit or help screens. On first start it
        // is a second call right after initComponents.
        setSchoolDetails();
    }

    private void setSchoolDetails() {
        if (type == null) {
            type = "1";
        }
        InstituteDetailsBean insD = null;
        // Type "1" looks up by the user's mobile; every other type looks up by UDISE code.
        if (type.equals("1")) {
            insD = pDb.getInstituteDetails(regDetails.getUserMobileNo(), "1");
        } else {
            insD = pDb.getInstituteDetails(udise_code, "2");
        }

        if (insD != null) {
            try {
                String mobile, hm_name, schooolNme;
                mobile = insD.getCreatedByMob();
                hm_name = insD.getHm_name();
                schooolNme = insD.getInstName();

                if (mobile != null) {
                    txtv_ofc_mobile.setText(mobile);
                }
                txtv_school_udise.setText(udise_code);
                if (hm_name != null) {
                    txtv_hm_name.setText(hm_name);
                }
                txtv_ofc_name.setText(schooolNme);
                txtv_supervisor1.setText(insD.getSupervide_1());
                txtv_supervisor2.setText(insD.getSuperwise_2());
                txtv_ofc_address.setText(insD.getSchool_addrss());
                txtv_ofc_short_name.setText(insD.getShortSchoolName());
                String state, dist, tal;

                state = insD.getSchool_state();
                dist = insD.getSchool_district();
                tal = insD.getSchool_taluka();

                String statname, destname, talname;
                // A code of "0" clears the field. Any other code is turned into a name through the
                // city database, which is opened and closed around each single lookup.
                if (state != null) {
                    if (state.equals("0")) {
                        txtv_ofc_state.setText("");
                    } else {
                        dbcity.open();
                        statname = dbcity.getStatName(state);
                        dbcity.close();
                        txtv_ofc_state.setText(statname);
                    }
                }
                if (dist != null) {
                    if (dist.equals("0")) {
                        txtv_ofc_dist.setText("");
                    } else {
                        dbcity.open();
                        destname = dbcity.getDisttName(dist);
                        dbcity.close();
                        txtv_ofc_dist.setText(destname);
                    }
                }
                if (tal != null) {
                    if (tal.equals("0")) {
                        txtv_ofc_tal.setText("");
                    } else {
                        dbcity.open();
                        talname = dbcity.gettalukaname(tal);
                        dbcity.close();
                        txtv_ofc_tal.setText(talname);
                    }
                }
                View tView;
                TextView txt_teacher;
                TextView txtv_teacherName;
                // Clearing first keeps repeated calls from stacking duplicate teacher rows.
                parentview.removeAllViews();
                // There are ten teacher slots, and an empty string marks an unused slot with no
                // row. With only slots 1 and 3 filled, "Teacher 1" and "Teacher 3" are shown.
                for (int teac = 1; teac <= 10; teac++) {
                    if (!insD.getTeacher(teac).equals("")) {
                        tView = LayoutInflater.from(this).inflate(
                                R.layout.layout_teacher_view, null);
                        txt_teacher = tView.findViewById(R.id.txt_teacher);
                        txtv_teacherName = (TextView) tView
                                .findViewById(R.id.txtv_teacher);
                        txt_teacher.setText("Teacher " + teac);
                        txtv_teacherName.setText(insD.getTeacher(teac));
                        parentview.addView(tView);
                    }
                }
            } catch (Exception e1) {
                // An error while filling views skips the rest of this block, but the edit check
                // below still runs.
                e1.printStackTrace();
            }

            // Editing stays allowed only when the record's creator mobile matches the registered
            // user's. Otherwise the edit item is hidden.
            if (!regDetails.getUserMobileNo()
                    .equals(insD.getCreatedByMob())) {
                can_edit = false;
                setMenus();
            }

        } else {
            // With no local record and an own_institute type, the data is downloaded by UDISE code
            // and the completed callback redraws. Otherwise only the registered mobile and the
            // code are shown.
            if (type.equals("own_institute")) {
                searchInstitute.downloadUdiseFor("", "2", udise_code, "0");
            } else {
                txtv_ofc_mobile.setText(db.getRegistredMobile());
                txtv_school_udise.setText(udise_code);
            }
        }

    }

    @Override
    public void downloadSearchInstituteCompleted(String type) {
        if (pd != null)
            pd.dismiss();

        if (this.type.equals("own_institute")) {
            // The downloaded record is now local, so the screen is redrawn from it.
            setSchoolDetails();

        } else {
            // In this branch the user already has a school tied to their mobile. The code switches
            // to mobile lookup, takes that school's code, disables editing and warns, then redraws
            // once Okay is pressed.
            this.type = "1";

            udise_code = pDb.getInstituteUDISE(
                    regDetails.getUserMobileNo(), "1");
            can_edit = false;
            setMenus();

            String errorMessage = "You are already " + "HM/IH Of school " + type;
            AlertDialog.Builder builder_warning_context = new AlertDialog.Builder(this);
            builder_warning_context.setTitle("Cannot add School details");
            SpannableString ss1 = new SpannableString(errorMessage);
            ss1.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0,
                    errorMessage.length(), 0);
            builder_warning_context.setMessage(ss1);
            builder_warning_context.setPositiveButton("Okay",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setSchoolDetails();
                        }
                    });
            builder_warning_context.create().show();

        }

    }

    @Override
    public void downloadSearchInstituteFailed() {
        if (pd != null)
            pd.dismiss();
        // On failure the code switches to UDISE lookup with editing allowed and restores the code
        // from the intent. The view is not redrawn here; the next setSchoolDetails call, such as
        // from onResume, uses these values.
        type = "2";
        can_edit = true;
        try {
            setMenus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        udise_code = getIntent().getStringExtra("udise_code");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuItem menuItem;
        getMenuInflater().inflate(R.menu.menu_institute_details, menu);
        // The menu is kept so that later setMenus calls, such as those from the download
        // callbacks, can toggle the edit item.
        this.menu = menu;
        // Help item with id 5, handled in onOptionsItemSelected.
        menuItem = menu.add(0, 5, 0, getString(R.string.str_help));
        menuItem.setIcon(R.drawable.ic_help_white).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        // This applies any can_edit change made earlier, since setMenus does nothing while menu is
        // null.
        setMenus();
        return super.onCreateOptionsMenu(menu);
    }

    private void setMenus() {
        if (menu != null) {
            edit_menu = menu.findItem(R.id.action_edit);

            if (can_edit) {
                edit_menu.setVisible(true);
            } else {
                edit_menu.setVisible(false);
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_edit:
                // An 11-character code opens the editor with request code 8, and onResume reloads
                // the details on return. Any other length offers a way to the home screen's
                // institute search and then closes this screen.
                if (udise_code.length() == 11) {
                    Intent intent = new Intent(this,
                            ActivityEditInstituteDetails.class);
                    intent.putExtra("udise_code", udise_code);
                    startActivityForResult(intent, 8);
                } else {
                    AlertDialog.Builder builder_warning_context = new AlertDialog.Builder(this);
                    builder_warning_context.setTitle("Add UdiseCode");
                    builder_warning_context
                            .setMessage("Add UdiseCode in Home Page To search your school");
                    builder_warning_context.setPositiveButton("Okay",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent intent = new Intent(
                                            ActivityInstituteDetails.this,
                                            FragmentHome.class);
                                    intent.putExtra("search_institute", true);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                    builder_warning_context.create().show();
                }
                break;

            case 5:
                Intent intent1 = new Intent(this, ActivityContentHelp.class);
                intent1.putExtra("content_id", "0");
                intent1.putExtra("keyword", "institute_details");
                startActivity(intent1);

                break;

        }
        // Every handled case also falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

}
