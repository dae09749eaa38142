/*
 * Screen where the user types a message template, chooses WhatsApp, text or both, and stores it
 * through DBAdapter. onCreate sets up the action bar, binds the views, preselects a radio button
 * from the "template_for" intent extra and then shows how many templates are stored. Pressing the
 * add button checks that the message is not blank and builds one MsgTemplate from the text, the
 * chosen channel code and the registered user's mobile number. It saves that template and, on
 * success, clears the input and refreshes the count. onClick reads db and regDtls, which initUI
 * fills, so initUI must run first.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.MsgTemplate;
import ezee.app.model.RegisterUser;

import java.util.ArrayList;

public class AddMessageTemplate extends AppCompatActivity implements View.OnClickListener {
    ScrollView scrollv_details;
    CardView cardv_listHeader, cardv_details;
    RecyclerView recv_templateList;
    RadioGroup rdogrp_messagingOptions;
    Button btn_addTemplate;
    ArrayList<MsgTemplate> al_templates;
    EditText edit_message;
    ImageView imgv_indicator_1;
    TextView txtv_templateCnt;
    RadioButton rdobtn_text, rdobtn_whatsapp, rdobtn_both;
    /**
     * Channel code taken from the "template_for" extra: "1" preselects WhatsApp, "2" preselects
     * text, and any other value preselects both.
     */
    String template_for_value = "";
    DBAdapter db;
    RegisterUser regDtls;
    boolean is_open_form = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_message_template);
        addActionBar();
        initUI();
        setTemplateList();
    }

    public void addActionBar() {
        try {
            // Any exception here, such as a missing action bar, is swallowed, so the screen still
            // opens, only without the title and up arrow.
            getSupportActionBar().setTitle(getResources().getString(R.string.add_template));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void initUI() {
        template_for_value = getIntent().getStringExtra("template_for");
        db = new DBAdapter(this);
        // Cached registration record; onClick reads its mobile number for each saved template.
        regDtls = db.getRegistration();
        al_templates = new ArrayList();
        scrollv_details = findViewById(R.id.scrollv_details);
        cardv_details = findViewById(R.id.cardv_details);
        cardv_details.setOnClickListener(this);
        cardv_listHeader = findViewById(R.id.cardv_listHeader);
        cardv_listHeader.setOnClickListener(this);
        txtv_templateCnt = findViewById(R.id.txtv_templateCnt);
        imgv_indicator_1 = findViewById(R.id.imgv_indicator_1);
        rdogrp_messagingOptions = findViewById(R.id.rdogrp_messagingOptions);
        edit_message = findViewById(R.id.edit_message);
        rdobtn_whatsapp = findViewById(R.id.rdobtn_whatsapp);
        rdobtn_text = findViewById(R.id.rdobtn_text);
        rdobtn_both = findViewById(R.id.rdobtn_both);
        btn_addTemplate = findViewById(R.id.btn_addTemplate);
        btn_addTemplate.setOnClickListener(this);
        recv_templateList = findViewById(R.id.recv_templateList);
        // For example, an extra of "2" checks the text button, and "" or "3" falls through to the
        // both button.
        if (template_for_value.equals("1"))
            rdobtn_whatsapp.setChecked(true);
        else if (template_for_value.equals("2"))
            rdobtn_text.setChecked(true);
        else
            rdobtn_both.setChecked(true);
    }

    /**
     * Reloads every stored template and shows only their number as text.
     */
    public void  setTemplateList() {
        al_templates = db.getAllTemplates();
        txtv_templateCnt.setText("" + al_templates.size());
    }

    public boolean validate() {
        boolean value_returned = true;
        // Trimming makes a message of only spaces count as empty, so it is flagged with an error
        // and nothing is saved.
        if (edit_message.getText().toString().trim().equals("")) {
            value_returned = false;
            edit_message.setError(getResources().getString(R.string.can_not_empty));
        }
        return value_returned;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_addTemplate) {
            if (validate()) {
                ArrayList<MsgTemplate> al = new ArrayList();
                al.clear();
                String _msg = edit_message.getText().toString().trim();
                String _mobNumber = regDtls.getUserMobileNo();
                // "0" remains when the both button or no button is checked; the other codes match
                // the ones initUI reads from the extra.
                String _template_for = "0";
                int  selectedId = rdogrp_messagingOptions.getCheckedRadioButtonId();
                if (selectedId == R.id.rdobtn_text)
                    _template_for = "2";
                else if (selectedId == R.id.rdobtn_whatsapp)
                    _template_for = "1";
                // Apart from the message and channel code, the arguments are a value read from the
                // database, an empty string, a fixed literal and the user's mobile number.
                MsgTemplate tempDetails = new MsgTemplate(db.getRegistredUDICES(),
                        _msg,
                        _template_for,
                        "",
                        "4.20",
                        _mobNumber );
                tempDetails.setServer_id("");
                tempDetails.setCreated_date("");
                // This second setter overwrites the empty server id, so the template is saved with
                // "0".
                tempDetails.setServer_id("0");
                al.add(tempDetails);
                // The database call takes a list and returns a count; only a result above zero
                // counts as success, otherwise the typed text stays for another try.
                if (db.saveTemplateDetails(al) > 0) {
                    Toast.makeText(this, "Insert Success", Toast.LENGTH_SHORT).show();
                    edit_message.setText("");
                    setTemplateList();
                }
            }
        }
    }
}
