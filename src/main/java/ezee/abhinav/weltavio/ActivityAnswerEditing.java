/*
 * Only inflates the answer editing layout. It reads no intent extras and attaches no listeners or
 * data.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityAnswerEditing extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_editing);
    }
}
