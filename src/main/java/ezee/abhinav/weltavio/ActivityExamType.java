/*
 * Lists the exams of one exam group and sends the chosen exam on to the payment screen. onCreate
 * reads the group id from the launching intent and picks a parallel pair of string arrays for that
 * id: display names in customExamKey and exam ids in customExamValue. It shows the names in a
 * list, and a tap looks up the same index in both arrays. Depending on the exam and group, a tap
 * either opens a student form (gender, division, medium, branch) or goes through jumpTonext.
 * jumpTonext skips straight to callNext for roles "1" and "2" and otherwise first asks for a
 * section. The dialogs write the fields section, gender, mParam3, stream_id, examId and examname,
 * which callNext and openTestList read when building the next intent.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.ExamGroupAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


public class ActivityExamType extends AppCompatActivity {

    /**
     * Extra keys shared with other screens; in intents built here ARG_PARAM1 carries the exam id
     * and ARG_GROUP_ID the group id.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_GROUP_ID = "param2";
    public static final String SECTION = "section";
    public static final String GENEDER = "gender";

    /**
     * Keys for the medium, group name and exam name passed on to the next screen.
     */
    private static final String ARG_MEDIUM = "param3";
    private static final String ARG_GROUP_NAME = "param4";
    private static final String ARG_EXAM_NAME = "param5";

    private String mParam1;
    private String mParam2;
    /**
     * Medium sent onward; stays "English" unless the medium dialog or the student form sets
     * another.
     */
    private String mParam3 = "English";
    private String mParam4;
    private String mParamGoto;
    private String class_category_id;
    private Context mContext;
    private String examId;
    private String examname;
    private DBAdapter dbAdapter;
    /**
     * Every message value, whether 1, 2 or anything else, ends in callNext, so posting any message
     * moves on to the payment screen.
     */
    Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
            // process incoming messages here
            super.handleMessage(msg);
            if (msg.what == 1) {
                callNext();
            } else if (msg.what == 2) {
                callNext();
            } else {
                callNext();
            }

        }
    };

    /**
     * Index i of customExamValue holds the exam id and index i of customExamKey the exam name
     * shown in the list, so both must have the same length and order.
     */
    String[] customExamValue;
    String[] customExamKey;


    /**
     * Defaults that callNext sends when no dialog has set a section or gender.
     */
    private String section = "A";
    private String gender = "M";

    /**
     * examType is the row chosen in SelectExamType; stream_id stays 0 until a stream or branch is
     * picked, so 0 means none.
     */
    int examType = 0;
    int stream_id = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_examtype);


        mContext = this;

        // Kept open until onDestroy, because jumpTonext and showStudent query the user role on
        // every tap.
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // mParam2 holds the group id and must be an integer string, since it is passed to
        // Integer.parseInt below.
        mParam1 = intent.getStringExtra(ARG_PARAM1);
        mParam2 = intent.getStringExtra(ARG_GROUP_ID);
        mParam4 = intent.getStringExtra(ARG_GROUP_NAME);
        mParamGoto = intent.getStringExtra("gotoAction");
        class_category_id = intent.getStringExtra("class_category");
        ((TextView) findViewById(R.id.txttitle)).setText("Select Exam Type ");

        RecyclerView recExamDetails = findViewById(R.id.recExamDetails);
        String[] examGroupKey;
        examGroupKey = mContext.getResources().getStringArray(R.array.exam_group_value);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        recExamDetails.setLayoutManager(layoutManager);
        recExamDetails.setHasFixedSize(true);
        recExamDetails.setItemAnimator(new DefaultItemAnimator());

        String[] examValue = null;

        // The group id picks the array pair; for example 101 shares the scholarship arrays with 96
        // and 102, and 500 picks the branch arrays.
        int value = Integer.parseInt(mParam2);

        if (value == 135) {
            examValue = mContext.getResources().getStringArray(R.array.zero_to_tenth_exam_key);
            customExamValue = mContext.getResources().getStringArray(R.array.zero_to_tenth_exam_value);
            customExamKey = mContext.getResources().getStringArray(R.array.zero_to_tenth_exam_key);
        } else if (value == 142) {
            examValue = mContext.getResources().getStringArray(R.array.Medical_Entrance_exam_key);
            customExamValue = mContext.getResources().getStringArray(R.array.Medical_Entrance_exam_value);
            customExamKey = mContext.getResources().getStringArray(R.array.Medical_Entrance_exam_key);
        } else if (value == 141) {
            examValue = mContext.getResources().getStringArray(R.array.Engineering_Entrance_exam_key);
            customExamValue = mContext.getResources().getStringArray(R.array.Engineering_Entrance_exam_value);
            customExamKey = mContext.getResources().getStringArray(R.array.Engineering_Entrance_exam_key);

        } else if (value == 96 || value == 101 || value == 102) {
            examValue = mContext.getResources().getStringArray(R.array.Schorships_exam_key);
            customExamValue = mContext.getResources().getStringArray(R.array.Schorships_exam_value);
            customExamKey = mContext.getResources().getStringArray(R.array.Schorships_exam_key);
        } else if (value == 1430) {
            examValue = mContext.getResources().getStringArray(R.array.Compitative_exams_key);
            customExamValue = mContext.getResources().getStringArray(R.array.Compitative_exams_value);
            customExamKey = mContext.getResources().getStringArray(R.array.Compitative_exams_key);
        } else if (value == 110) {
            examValue = mContext.getResources().getStringArray(R.array.Computer_Courses_key);
            customExamValue = mContext.getResources().getStringArray(R.array.Computer_Courses_value);
            customExamKey = mContext.getResources().getStringArray(R.array.Computer_Courses_key);
        } else if (value == 500) {
            examValue = mContext.getResources().getStringArray(R.array.be_branches_keys);
            customExamValue = mContext.getResources().getStringArray(R.array.be_branches_values);
            customExamKey = mContext.getResources().getStringArray(R.array.be_branches_keys);
        }

        // Only the names are shown; the tapped position indexes both parallel arrays.
        List<String> list = Arrays.asList(examValue);
        ExamGroupAdapter exmGroupAdapater = new ExamGroupAdapter(list, new OnItemClickListener() {
            @Override
            public void onItemViewClicked(int item) {
            }

            @Override
            public void onItemClick(int item) {
                // Exam values "8811" and "8812" open the form with its branch row (stream_branch
                // 2), and group 135 opens it with its medium row (1). Every other exam goes
                // straight to jumpTonext.
                if (customExamValue[item].equals("8811") || customExamValue[item].equals("8812")) {
                    showStudent(2, item);
                } else {
                    if (value == 135) {
                        showStudent(1, item);
                    } else {
                        jumpTonext(item);
                    }
                }
            }

            @Override
            public void onLongClick(int item) {
            }
        }, mContext);

        recExamDetails.setAdapter(exmGroupAdapater);

    }

    /**
     * medium is a one-element array so the inner listener can write to it; until a row is tapped
     * it holds "Marathi", which DONE then stores in mParam3.
     */
    private void selectMedium(int item) {
        final String[] medium = {"Marathi"};
        final String[] mediumArray = getResources().getStringArray(R.array.medium);
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle("Select Medium!")
                .setSingleChoiceItems(mediumArray, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        medium[0] = mediumArray[which];
                    }
                })
                .addButton("DONE", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (medium[0] != null) {
                                    mParam3 = medium[0];
                                    jumpTonext(item);
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(mContext, "Select Medium", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

        builder.show();
    }

    /**
     * examType is a field, so it keeps its last value between dialogs. On DONE, 0 uses the active
     * course teacher's mobile from a freshly opened DBAdapter, 1 uses a fixed number, and any
     * other value only dismisses the dialog.
     */
    public void SelectExamType(int item) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle("Select Exam Type!")
                .setSingleChoiceItems(getResources().getStringArray(R.array.exam_type), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        examType = which;

                    }
                })
                .addButton("DONE", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (examType == 0) {
                                    DBAdapter dbAdapter = new DBAdapter(mContext);
                                    dbAdapter.open();
                                    String user_mobile = dbAdapter.getActiveCourseTeacherMobile();
                                    openTestList(user_mobile, item);
                                } else if (examType == 1) {
                                    openTestList("5555555555", item);

                                }
                                dialog.dismiss();
                            }
                        });

        builder.show();
    }

    /**
     * Sends the exam at item to the test list with fixed extras, relative_performance "0" and
     * JUMPTORESULT_EXTRA 2; finish removes this screen, so Back does not return here.
     */
    private void openTestList(String user_mobile, int item) {
        Intent intent = new Intent(ActivityExamType.this, ActivityDownloadTestList.class);
        intent.putExtra(ARG_GROUP_ID, mParam2);
        intent.putExtra(ARG_PARAM1, customExamValue[item]);
        intent.putExtra(ARG_GROUP_NAME, mParam4);
        intent.putExtra(ARG_MEDIUM, mParam3);
        intent.putExtra(ARG_EXAM_NAME, customExamKey[item]);
        intent.putExtra("gotoAction", mParamGoto);
        intent.putExtra("ih_mobile_no", user_mobile);
        intent.putExtra("stream", stream_id);
        intent.putExtra("relative_performance", "0");
        intent.putExtra("JUMPTORESULT_EXTRA", 2);
        startActivity(intent);
        finish();
    }

    /**
     * The exam id and name are stored in fields because callNext takes no arguments and may run
     * later from a dialog callback.
     */
    private void jumpTonext(int item) {
        examId = customExamValue[item];
        examname = customExamKey[item];

        // Roles "1" and "2" skip the section choice; any other role must pick a section first.
        if (dbAdapter.getUserRole().equals("1") || dbAdapter.getUserRole().equals("2")) {
            callNext();

        } else {
            selectDevision(item);
        }
    }

    /**
     * Builds the payment intent only from fields, so examId and examname must be set before this
     * runs; finish closes this screen.
     */
    private void callNext() {
        Intent intent = new Intent(ActivityExamType.this, ActivityPaymentNew.class);
        intent.putExtra(ARG_GROUP_ID, mParam2);
        intent.putExtra(ARG_PARAM1, examId);
        intent.putExtra(ARG_GROUP_NAME, mParam4);
        intent.putExtra(ARG_MEDIUM, mParam3);
        intent.putExtra(ARG_EXAM_NAME, examname);
        intent.putExtra("class_category", class_category_id);
        intent.putExtra("stream", stream_id);
        intent.putExtra(SECTION, section);
        intent.putExtra("gotoAction", mParamGoto);
        intent.putExtra(ActivityExamType.GENEDER, gender);

        startActivity(intent);
        finish();
    }

    /**
     * There is no DONE button and nothing is preselected (-1), so tapping a row both stores the
     * section and moves on at once.
     */
    private void selectDevision(int item) {
        final String[] mediumArray = getResources().getStringArray(R.array.section_);

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle("Select Section!")
                .setSingleChoiceItems(mediumArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        section = mediumArray[which];
                        callNext();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * stream_id is the row plus one, so 0 still means no choice; for example the third row gives
     * 3. DONE with 0 shows a toast, but the dialog still closes.
     */
    private void selectStream(int item) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setTitle("Select Stream !")
                .setSingleChoiceItems(getResources().getStringArray(R.array.stream_names), -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stream_id = which + 1;
                    }
                })
                .addButton("DONE", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (stream_id == 0) {
                                    Toast.makeText(mContext, "Select Stream", Toast.LENGTH_SHORT).show();
                                } else {
                                    jumpTonext(item);

                                }
                                dialog.dismiss();

                            }
                        });

        builder.show();
    }

    /**
     * stream_branch 1 hides the stream row and keeps medium; any other value hides medium and
     * keeps the stream row.
     */
    public void showStudent(int stream_branch, int item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        SharedPreferences ezee_pref = getSharedPreferences("userNo", Context.MODE_PRIVATE);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.layout_student, null);
        builder.setTitle("Add Course");
        builder.setView(dialogView);

        Spinner spinner_branch = dialogView.findViewById(R.id.spinner_branch);
        Spinner spinner_division = dialogView.findViewById(R.id.spinner_division);
        Spinner spinner_medium = dialogView.findViewById(R.id.spinner_medium);
        RadioButton rdo_male = dialogView.findViewById(R.id.rdo_male);
        RadioButton rdo_female = dialogView.findViewById(R.id.rdo_female);
        LinearLayout layout_divison = dialogView.findViewById(R.id.layout_div);
        LinearLayout layout_gender = dialogView.findViewById(R.id.layout_gender);
        LinearLayout layout_stream = dialogView.findViewById(R.id.layout_stream);
        LinearLayout layout_medium = dialogView.findViewById(R.id.layout_medium);
        TextView txtv_ok = dialogView.findViewById(R.id.txtv_ok);

        // An empty string means no gender has been saved in the "userNo" preferences yet.
        gender = ezee_pref.getString("gender", "");

        // With no saved gender the row is shown with male preselected; with a saved one the row is
        // hidden and the radio buttons are set from it, so OK reads the saved value back.
        if (gender.equals("")) {
            layout_gender.setVisibility(View.VISIBLE);
            if (gender.equals("F")) {
                rdo_female.setChecked(true);
            } else {
                rdo_male.setChecked(true);
            }
        } else {
            layout_gender.setVisibility(View.GONE);

            if (gender.equals("M")) {
                rdo_male.setChecked(true);
            } else {
                rdo_female.setChecked(true);
            }
        }

        // The dialog is shown before rows are hidden; the visibility changes still apply to the
        // view on screen.
        final AlertDialog dialog = builder.show();

        if (stream_branch == 1) {
            layout_stream.setVisibility(View.GONE);
        } else {
            layout_medium.setVisibility(View.GONE);
        }


        if (dbAdapter.getUserRole().equals("1") || dbAdapter.getUserRole().equals("2")) {
            layout_divison.setVisibility(View.GONE);
        }


        txtv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                boolean isValid = true;
                // The dialog closes before validation, so after a failed check only the toast
                // remains and the user must tap the exam again.
                dialog.dismiss();
                // Position 0 of each spinner counts as no choice; only later positions override
                // the current section, medium or stream.
                if (spinner_division.getSelectedItemPosition() != 0) {
                    section = spinner_division.getSelectedItem().toString();
                }

                if (spinner_medium.getSelectedItemPosition() != 0) {
                    mParam3 = spinner_medium.getSelectedItem().toString();
                }

                if (spinner_branch.getSelectedItemPosition() != 0) {
                    // Here stream_id is the spinner position itself; for example position 2 gives
                    // 2.
                    stream_id = spinner_branch.getSelectedItemPosition();
                }

                examId = customExamValue[item];
                examname = customExamKey[item];

                if (rdo_female.isChecked()) {
                    gender = "F";
                } else {
                    gender = "M";
                }

                // Gender is saved before validation, so it persists even when the form is
                // rejected.
                SharedPreferences.Editor edit = ezee_pref.edit();
                edit.putString("gender", gender);
                edit.apply();


                // In the medium form only roles "4" and "3" must pick a division; the branch form
                // always requires a branch.
                if (stream_branch == 1) {
                    if (dbAdapter.getUserRole().equals("4") || dbAdapter.getUserRole().equals("3")) {
                        if (spinner_division.getSelectedItemPosition() == 0) {
                            Toast.makeText(ActivityExamType.this, "Select Division", Toast.LENGTH_SHORT).show();
                            isValid = false;
                        }
                    }
                } else if (stream_branch == 2) {
                    if (spinner_branch.getSelectedItemPosition() == 0) {
                        Toast.makeText(ActivityExamType.this, "Select Branch", Toast.LENGTH_SHORT).show();
                        isValid = false;
                    }
                }

                if (isValid) {
                    callNext();
                }
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }

    /**
     * Uses the same group-to-array mapping as onCreate, but returns only the exam-id array;
     * group_id must parse as an integer.
     */
    public static List<String> getExamTypeList(String group_id, Context context) {
        List<String> examValue = new ArrayList<>();
        String[] customExamValue = null;
        int value = Integer.parseInt(group_id);
        if (value == 135) {
            customExamValue = context.getResources().getStringArray(R.array.zero_to_tenth_exam_value);
        } else if (value == 142) {
            customExamValue = context.getResources().getStringArray(R.array.Medical_Entrance_exam_value);
        } else if (value == 141) {
            customExamValue = context.getResources().getStringArray(R.array.Engineering_Entrance_exam_value);
        } else if (value == 96 || value == 101 || value == 102) {
            customExamValue = context.getResources().getStringArray(R.array.Schorships_exam_value);
        } else if (value == 1430) {
            customExamValue = context.getResources().getStringArray(R.array.Compitative_exams_value);
        } else if (value == 110) {
            customExamValue = context.getResources().getStringArray(R.array.Computer_Courses_value);
        } else if (value == 500) {
            customExamValue = context.getResources().getStringArray(R.array.be_branches_values);
        }
        return Arrays.asList(customExamValue);

    }

    /**
     * Returns the exam id after exam_id in its group. With ids [a, b, c], "b" gives "c"; "c" makes
     * get(3) throw, and the catch returns "c" itself. An id not in the list gives index -1, so the
     * result is "a".
     */
    public static String getNextIndex(String group_id, String exam_id, Context context) {
        List<String> customExamValue = getExamTypeList(group_id, context);

        int i1 = customExamValue.indexOf(exam_id);

        try {
            return customExamValue.get(i1 + 1);
        } catch (Exception e) {
            e.printStackTrace();
            return customExamValue.get(i1);
        }
    }

}
