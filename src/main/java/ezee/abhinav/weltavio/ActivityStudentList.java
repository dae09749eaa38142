/*
 * Shows a layout holding a student RecyclerView. initCompunents only looks the view up and sets no
 * adapter, so the list stays empty.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityStudentList extends AppCompatActivity {

    RecyclerView recyclerView_students;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);

        initCompunents();

    }

    private void initCompunents() {
        recyclerView_students=findViewById(R.id.recyclerView_students);
    }
}
