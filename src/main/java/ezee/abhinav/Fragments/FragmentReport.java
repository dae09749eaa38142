/*
 * Shows a report menu of seven cards, where tapping a card opens the matching report activity.
 * onCreateView inflates the layout and then calls initIds, which finds the cards and detail text
 * views and registers the fragment as the click listener for every card. onClick then maps the
 * tapped view's id to one activity and starts it with the context saved in initIds.
 */
package ezee.abhinav.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import ezee.abhinav.weltavio.ActivitYearlyAndMounthlyReport;
import ezee.abhinav.weltavio.ActivityExamSchedule;
import ezee.abhinav.weltavio.ActivityFeesReport;
import ezee.abhinav.weltavio.ActivityStudentDailyInstruction;
import ezee.abhinav.weltavio.ActivitySubjectNotes;
import ezee.abhinav.weltavio.ActivityTestMArksActivity;
import ezee.abhinav.weltavio.AttendenceReport;
import ezee.abhinav.weltavio.R;

public class FragmentReport extends Fragment implements View.OnClickListener {
    /**
     * Set in initIds from getContext and used by onClick to build each Intent.
     */
    Context context;
    /**
     * Root view from onCreateView; initIds looks up every child from it, so it must be assigned
     * first.
     */
    View v;
    CardView card_view_Attendance, card_view_Test, card_view_Fees, card_view_Instruction, card_view_Examschedule, card_view_Subjectnotes, card_view_Yearlyevent;
    /**
     * Detail text views are looked up and held in fields; this class does not set their text.
     */
    TextView txtv_Attendance_details, txtv_test_details, txtv_Fees_details, txtv_Instruction_details, txtv_Yearlyevent_details, txtv_Subjectnotes_details, txtv_Examschedule_details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_display_report, container, false);
        initIds();
        return v;
    }

    /**
     * Has to run after inflation, because every lookup goes through v; a missing id would leave a
     * null card and fail at its setOnClickListener call.
     */
    private void initIds() {
        context = getContext();
        card_view_Attendance = v.findViewById(R.id.card_view_Attendance);
        card_view_Test = v.findViewById(R.id.card_view_Test);
        card_view_Fees = v.findViewById(R.id.card_view_Fees);
        card_view_Instruction = v.findViewById(R.id.card_view_Instruction);
        card_view_Examschedule = v.findViewById(R.id.card_view_Examschedule);
        card_view_Subjectnotes = v.findViewById(R.id.card_view_Subjectnotes);
        card_view_Yearlyevent = v.findViewById(R.id.card_view_Yearlyevent);


        txtv_Attendance_details = v.findViewById(R.id.txtv_Attendance_details);
        txtv_test_details = v.findViewById(R.id.txtv_test_details);
        txtv_Fees_details = v.findViewById(R.id.txtv_Fees_details);
        txtv_Instruction_details = v.findViewById(R.id.txtv_Instruction_details);
        txtv_Yearlyevent_details = v.findViewById(R.id.txtv_Yearlyevent_details);
        txtv_Subjectnotes_details = v.findViewById(R.id.txtv_Subjectnotes_details);
        txtv_Examschedule_details = v.findViewById(R.id.txtv_Examschedule_details);

        // One listener serves all seven cards, so onClick must tell them apart by view id.
        card_view_Attendance.setOnClickListener(this);
        card_view_Test.setOnClickListener(this);
        card_view_Fees.setOnClickListener(this);
        card_view_Instruction.setOnClickListener(this);
        card_view_Examschedule.setOnClickListener(this);
        card_view_Subjectnotes.setOnClickListener(this);
        card_view_Yearlyevent.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case opens one report screen; a view id with no matching case is ignored, and
        // nothing is passed to the started activity.
        switch (view.getId()) {
            case R.id.card_view_Attendance:
                startActivity(new Intent(context, AttendenceReport.class));
                break;
            case R.id.card_view_Test:
                startActivity(new Intent(context, ActivityTestMArksActivity.class));
                break;
            case R.id.card_view_Fees:
                startActivity(new Intent(context, ActivityFeesReport.class));
                break;
            case R.id.card_view_Yearlyevent:
                startActivity(new Intent(context, ActivitYearlyAndMounthlyReport.class));
                break;
            case R.id.card_view_Subjectnotes:
                startActivity(new Intent(context, ActivitySubjectNotes.class));
                break;
            case R.id.card_view_Instruction:
                startActivity(new Intent(context, ActivityStudentDailyInstruction.class));
                break;
            case R.id.card_view_Examschedule:
                startActivity(new Intent(context, ActivityExamSchedule.class));
                break;
        }
    }
}
