package ezee.abhinav.weltavio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.graphics.CanvasView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * White board. Opened from the recorder (new task, no extras): a saved board goes under
 * whiteboard/ in the app's documents, where ActivityViewAllImages lists them. Opened for a
 * result ("type" 8, ActivityDiscussion): the board is written to app-private storage and its
 * file name is returned as "data".
 */
public class DrawActivity extends AppCompatActivity implements View.OnClickListener {

    CanvasView canvas;
    Button btn_save, btn_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        canvas = findViewById(R.id.canvas);
        btn_save = findViewById(R.id.btn_save);
        btn_clear = findViewById(R.id.btn_clear);
        canvas.setMode(CanvasView.Mode.DRAW);
        canvas.setBaseColor(Color.WHITE);
        canvas.setPaintStrokeColor(Color.BLACK);
        btn_save.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_clear) {
            canvas.clear();
        }
        if (view.getId() == R.id.btn_save) {
            save(canvas.getBitmap());
        }
    }

    private void save(Bitmap bitmap) {
        String name = "board_" + System.currentTimeMillis() + ".png";
        try {
            if (getIntent().getIntExtra("type", 0) == 8) {
                FileOutputStream out = openFileOutput(name, MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                Intent data = new Intent();
                data.putExtra("data", name);
                setResult(RESULT_OK, data);
            } else {
                File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "whiteboard");
                dir.mkdirs();
                FileOutputStream out = new FileOutputStream(new File(dir, name));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                Toast.makeText(this, "White board saved", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "error " + e, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
