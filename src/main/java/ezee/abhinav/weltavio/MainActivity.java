package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

/**
 * Start screen of an MCQ test paper: Test or Practice, then the paper in QuestionActivity with the
 * extras it was started with and "SOURCE" ("test" or "practice"). The MCQ twin of TheoryMainActivity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener
{

    public static final String PRACTICE = "practice";
    public static final String TEST = "test";
    /** The "practice" extra of a paper that has no practice mode. */
    private static final String PRACTICE_OFF = "0";
    DBAdapter dbAdapter;
    String filecode,practice,examClass,userType;
    Button test,practic;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter=new DBAdapter(getApplicationContext());
        filecode=getIntent().getStringExtra("filecode");
        practice=getIntent().getStringExtra("practice");
        examClass=getIntent().getStringExtra("examClass");

        test=findViewById(R.id.testButton);
        practic=findViewById(R.id.practiceButton);
        test.setOnClickListener(this);
        practic.setOnClickListener(this);
        userType=dbAdapter.getRegistredUserType();

        if(PRACTICE_OFF.equals(practice)) {
            practic.setVisibility(View.GONE);
        }
        setTitle(examClass);
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()) {
            case R.id.practiceButton:
                if (userType.equals("1") || (userType.equals("0")
                        && (!dbAdapter.getFileLogin(filecode).equals("9999999999") || dbAdapter.getQPType(filecode).equals("4")))) {
                    Toast.makeText(MainActivity.this, "Go for Pro+ Version To Use Practice", Toast.LENGTH_LONG).show();
                } else {
                    startPaper(PRACTICE);
                }
                break;

            case R.id.testButton:
                startPaper(TEST);
                break;
        }
    }

    /** Opens the paper with every extra this screen was given, plus "SOURCE". */
    private void startPaper(String source)
    {
        Intent newIntent = new Intent(MainActivity.this, QuestionActivity.class);
        newIntent.putExtras(getIntent());
        newIntent.putExtra("SOURCE", source);
        startActivity(newIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
