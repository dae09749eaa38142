/*
 * Acts as a menu screen for the four education levels. It reads the user's mobile number from the
 * launching intent and, when one of four buttons is tapped, starts the matching details screen
 * with that same number under the "userMobile" key. The number is read once in onCreate and kept
 * in a field, so every tap forwards the same value, including null when the launcher supplied
 * none.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class EducationDetails extends AppCompatActivity implements View.OnClickListener{
    Button SchoolButton,DiplomaButton,GraduateButton,PostGraduate;
    String Mobile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_details);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Mobile=getIntent().getStringExtra("userMobile");
        SchoolButton=findViewById(R.id.schoolDetailsButton);
        DiplomaButton=findViewById(R.id.deploma12DetailsButton);
        GraduateButton=findViewById(R.id.graduateDetailsButton);
        PostGraduate=findViewById(R.id.postGraduateDetailsButton);
        // One listener, this activity, serves all four buttons; onClick tells them apart by
        // comparing the clicked view against the stored references.
        SchoolButton.setOnClickListener(this);
        DiplomaButton.setOnClickListener(this);
        GraduateButton.setOnClickListener(this);
        PostGraduate.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.education_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate is treated as a back press; super is still called
        // afterwards for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Reference comparison works because findViewById returned these same view objects; a view
        // that matches none of the four does nothing.
        if(view ==SchoolButton){
            Intent intent =new Intent(EducationDetails.this,SchoolDetails.class);
            intent.putExtra("userMobile",Mobile);
            startActivity(intent);
        }
        else if(view==DiplomaButton){
            Intent intent =new Intent(EducationDetails.this,HigherSecondaryDetails.class);
            intent.putExtra("userMobile", Mobile);
            startActivity(intent);
        }
        else if(view==GraduateButton){
            Intent intent=new Intent(EducationDetails.this,GraduateDetails.class);
            intent.putExtra("userMobile", Mobile);
            startActivity(intent);
        }
        else if(view==PostGraduate){
            Intent intent=new Intent(EducationDetails.this,PostGraduteDetails.class);
            intent.putExtra("userMobile", Mobile);
            startActivity(intent);
        }
    }
}
