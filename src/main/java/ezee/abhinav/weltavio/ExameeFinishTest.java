package ezee.abhinav.weltavio;

import android.os.Bundle;

/**
 * End of a paper of an examinee (TYPE "7"): the answers are scored, stored and sent like those of
 * ResultActivity, but the score is not shown.
 */
public class ExameeFinishTest extends ResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showScore = false;
        super.onCreate(savedInstanceState);
    }
}
