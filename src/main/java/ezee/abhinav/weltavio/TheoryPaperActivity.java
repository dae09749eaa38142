package ezee.abhinav.weltavio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.customadapter.AapterTheoryHeading;

import java.util.ArrayList;

/**
 * The theory paper player (from TheoryMainActivity): the headings of the paper "filecode" with their
 * questions, as the paper list downloaded them; in test mode ("SOURCE" test) the answers are written
 * and uploaded from the upload screen. Its static dialogs show a question's picture.
 */
public class TheoryPaperActivity extends AppCompatActivity {

    String filecode, examClass, source, TestTeacherloginNumber;
    DBAdapter dbAdapter;
    RecyclerView recyclerView;
    TextView txt_no_questions;
    Button btn_write_answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_paper);
        filecode = getIntent().getStringExtra("filecode");
        examClass = getIntent().getStringExtra("examClass");
        source = getIntent().getStringExtra("SOURCE");
        TestTeacherloginNumber = getIntent().getStringExtra("TestTeacherloginNumber");
        setTitle(examClass);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        // The paper lists open it without its teacher: the teacher is the one who gave the paper (its LoginId).
        if (TestTeacherloginNumber == null && dbAdapter.getCustomTest(filecode) != null) {
            TestTeacherloginNumber = dbAdapter.getCustomTest(filecode).getUsermobile();
        }
        recyclerView = findViewById(R.id.recycler_theory_paper);
        txt_no_questions = findViewById(R.id.txt_no_questions);
        btn_write_answer = findViewById(R.id.btn_write_answer);

        // The paper's headings, each with its questions, as the list's download stored them (headings, then tblT5167).
        ArrayList<String> headings = ActivityTheoryQuestion.headings(dbAdapter, filecode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AapterTheoryHeading(headings, this, null, filecode, ActivityTheoryQuestion.NO_QUESTION_ADDED));
        txt_no_questions.setVisibility(headings.isEmpty() ? View.VISIBLE : View.GONE);

        btn_write_answer.setVisibility(TheoryMainActivity.TEST.equals(source) ? View.VISIBLE : View.GONE);
        btn_write_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TheoryPaperActivity.this, ACtivityUploadDownloadTheoryPaper.class);
                i.putExtra("filecode", filecode);
                i.putExtra("filename", examClass);
                i.putExtra("fileTeacher", TestTeacherloginNumber);
                i.putExtra("techarnumber", TestTeacherloginNumber);
                i.putExtra("studentEdit", true);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    /** Shows the picture given as Base64 text in a dialog that closes on a tap. */
    public static void showImageDialog(String base64, Context context) {
        if (base64 == null || base64.isEmpty())
            return;
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        showImageDialog(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), context);
    }

    /** Shows the picture in a dialog that closes on a tap. */
    public static void showImageDialog(Bitmap bitmap, Context context) {
        final Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
    }

    /** Shows the picture at the address in a dialog that closes on a tap. */
    public static void showImageDialogUrl(String url, Context context) {
        final Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        Picasso.get().load(url).into(imageView);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
    }
}
