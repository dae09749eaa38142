/*
 * Supplies pages to a ViewPager. Each page shows either a plain page bitmap (view mode) or a
 * CanvasView set up for red-stroke drawing (edit mode). A page's bitmap comes from
 * IShowPage.showPage until a CanvasView is stored for that position in the static canvasViews
 * list; after that, the stored view's bitmap is reused. Adding marks opens a dialog. addMarks
 * (when serverid is null) appends an entry to the static stringBuilder, and addMarks2 saves a
 * TheoryMarksBean through DBAdapter. Both stamp the mark onto the page, record it in the static
 * marks list and call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, that
 * call rebuilds every page. Each constructor resets the static fields, so they hold the state of
 * the most recently built adapter.
 */
package ezee.abhinav.pdfviewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.android.graphics.CanvasView;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.InputTypeBitmap;
import ezee.abhinav.AllBeans.TheoryMarksBean;
import ezee.abhinav.AllBeans.TheoryPaperAnswer;
import ezee.abhinav.AllBeans.TheoryQuestions;
import ezee.abhinav.General.GenerateCertificate;
import ezee.abhinav.customadapter.AdapterTheoryQuestion;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PDFAdapter extends PagerAdapter {
    // -- Variables
    public static StringBuilder stringBuilder;
    /**
     * Holds one slot per page, indexed by page position and started at 0 by the constructor.
     * Adding a mark overwrites the slot, so a second mark on the same page replaces the first
     * value.
     */
    public static ArrayList<Integer> marks;

    /**
     * Supplies the page bitmaps and receives the paging toggles. Every page rebuild calls it
     * again.
     */
    private IShowPage listener;
    private Context context;
    private int page_count;
    String questionid;
    String serverid;
    /**
     * addMarks strips the exam id from this value before its lookups, while addMarks2 passes it to
     * DBAdapter unchanged.
     */
    String filecode;

    /**
     * Holds the sub-question labels "( A ) ", "( B ) ", … for the currently selected main
     * question. It is rebuilt on every spinner selection and indexed by que.
     */
    ArrayList<String> SubQuestionList = new ArrayList<>();
    ArrayList<String> SubQuestionList2 = new ArrayList<>();
    ArrayList<String> sub_sub_question = new ArrayList<>();
    /**
     * Stays parallel to SubQuestionList and q_Array: index i of each refers to the same
     * sub-question. showPop lists these entries.
     */
    ArrayList<TheoryQuestions> theoryQuestions = new ArrayList<>();

    /**
     * Index of the chosen sub-question within SubQuestionList, q_Array and theoryQuestions. A new
     * main-question selection resets it to 0, and a tap in showPop sets it.
     */
    int que = 0;

    /**
     * A TextView field that shows the chosen sub-question's text. addMarks assigns it from its
     * dialog and showPop writes to it, so showPop needs addMarks to run first.
     */
    TextView spinner_subque;
    /**
     * Sub-question ids of the current main question, split from one comma-separated string.
     */
    List<String> q_Array;
    /**
     * This flag switches between edit and view mode when the View and Edit buttons are pressed,
     * and every page rebuild reads it.
     */
    boolean isEditable;
    /**
     * Set once from the constructor's isEditable and never changed afterwards. It decides whether
     * the mode buttons appear at all.
     */
    boolean isViewOnly;
    Activity activity;
    LinearLayout layout;
    /**
     * Image slot in the addMarks dialog where showPop puts image-type questions.
     */
    ImageView img_que;

    /**
     * Stores one CanvasView per page, indexed by page position. ArrayList.add(position, …) only
     * accepts a position no larger than the list size, so entries must be filled from 0 upward.
     */
    public static ArrayList<CanvasView> canvasViews;

    // -- Constructor
    public PDFAdapter(Context context, IShowPage listener, int page_count, boolean isEditable, String questionid, String filecode, Activity activity, String serverid) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.serverid = serverid;
        this.page_count = page_count;
        this.questionid = questionid;
        this.isEditable = isEditable;
        // Because isViewOnly copies the initial isEditable, an adapter built non-editable hides
        // the mode buttons on every page.
        this.isViewOnly = isEditable;
        this.filecode = filecode;
        // These static fields are reset here, so each new adapter starts with no marks text and no
        // stored canvases.
        stringBuilder = new StringBuilder();
        canvasViews = new ArrayList<>();
        marks = new ArrayList<>();
        // Puts one zero per page, so that marks.set(position, …) later works for every position
        // from 0 to page_count-1.
        for (int i = 0; i < page_count; i++) {
            marks.add(i, 0);
        }
    }

    @Override
    public int getCount() {
        return page_count;
    }

    // Every time a new page moves into view, a new view is created.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflate the layout
        final View itemView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.each_page, container, false);
        // Find the ImageView
        final PDFZoomImageView pageImage = itemView.findViewById(R.id.image);
        // Find the TextView
        final TextView pageNumber = itemView.findViewById(R.id.pagenumber);
        TextView img_view = itemView.findViewById(R.id.img_view);
        TextView img_edit = itemView.findViewById(R.id.img_edit);
        TextView img_add_marks = itemView.findViewById(R.id.img_add_marks);
        TextView addButton = itemView.findViewById(R.id.img_add);
        final RelativeLayout linearlayout = itemView.findViewById(R.id.linearlayout2);
        // The add button is hidden on every page.
        addButton.setVisibility(View.GONE);
        Bitmap bitmap;

        // With no stored canvas for this position, the page is fetched from the listener;
        // otherwise the stored canvas's bitmap is reused so drawings and stamped marks survive
        // rebuilds. For example, with canvases stored for pages 0 and 1, position 1 reuses a
        // stored canvas while position 2 calls showPage(2).
        if (canvasViews.size() <= position) {
            bitmap = listener.showPage(position);
        } else {
            bitmap = canvasViews.get(position).getBitmap();
        }
        pageImage.setImageBitmap(bitmap);

        // Shows a 1-based counter: position 0 of 5 pages reads "1/5".
        pageNumber.setText((position + 1) + "/" + page_count);

        // The view is added to the container and also returned, which isViewFromObject relies on
        // when it compares the view to the object.
        container.addView(itemView);
        // In view mode the drawing container is hidden, the image is shown, only Edit is enabled
        // and paging is turned off. In edit mode the canvas container is shown instead, View and
        // Add Marks are enabled and paging is on.
        if (!isEditable) {
            linearlayout.setVisibility(View.GONE);
            pageImage.setVisibility(View.VISIBLE);
            img_edit.setBackgroundResource(R.drawable.btn_background);
            img_view.setBackgroundResource(R.drawable.background_gray);
            img_add_marks.setBackgroundResource(R.drawable.background_gray);
            img_edit.setEnabled(true);
            img_add_marks.setEnabled(false);
            img_view.setEnabled(false);
            listener.disablepAgging();
        } else {
            img_edit.setEnabled(false);
            img_add_marks.setEnabled(true);
            img_view.setEnabled(true);
            linearlayout.setVisibility(View.VISIBLE);
            img_edit.setBackgroundResource(R.drawable.background_gray);
            img_view.setBackgroundResource(R.drawable.btn_background);
            img_add_marks.setBackgroundResource(R.drawable.btn_background);
            pageImage.setVisibility(View.GONE);
            listener.enaablepAgging();
        }

        // When the adapter was built non-editable, all three mode buttons are hidden and paging is
        // switched back on. This overrides the disablepAgging call made just above.
        if (!isViewOnly) {
            listener.enaablepAgging();
            img_edit.setVisibility(View.GONE);
            img_view.setVisibility(View.GONE);
            img_add_marks.setVisibility(View.GONE);
        }

        // The canvas has no size until it is laid out, so the bitmap setup is posted to run after
        // layout instead of running immediately.
        if (isEditable) {
            final CanvasView canvasView = new CanvasView(context);
            canvasView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            canvasView.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap;
                    // On first use the page bitmap is scaled to the canvas size.
                    // createScaledBitmap throws when a target dimension is not positive, for
                    // instance when the canvas still measures zero; in that case the page is
                    // copied at its own size instead.
                    if (canvasViews.size() <= position) {
                        try {
                            bitmap = Bitmap.createScaledBitmap(listener.showPage(position), canvasView.getWidth(), canvasView.getHeight(), false);
                        } catch (Exception e) {
                            Bitmap bitmap2 = listener.showPage(position);
                            bitmap = Bitmap.createScaledBitmap(listener.showPage(position), bitmap2.getWidth(), bitmap2.getHeight(), false);
                        }
                    } else {
                        bitmap = canvasViews.get(position).getBitmap();
                    }
                    canvasView.drawBitmap(bitmap);
                    // The canvas is set up for freehand drawing with red strokes 20 units wide.
                    canvasView.setPaintStyle(Paint.Style.STROKE);
                    canvasView.setMode(CanvasView.Mode.DRAW);
                    canvasView.setPaintStrokeColor(Color.RED);
                    canvasView.setPaintStrokeWidth(20f);
                    // Replaces the stored canvas for this page, or inserts it at the page index.
                    // This is what makes later rebuilds pick up the drawing.
                    if (canvasViews.size() > position) {
                        canvasViews.set(position, canvasView);
                    } else {
                        canvasViews.add(position, canvasView);
                    }
                }
            });
            // The canvas is attached now, but the runnable posted above fills it later.
            linearlayout.addView(canvasView);
        }
        img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to view mode. notifyDataSetChanged then destroys and re-creates every
                // page, because getItemPosition returns POSITION_NONE.
                isEditable = false;
                notifyDataSetChanged();
            }
        });
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditable = true;

                // These visibility changes apply only to this page's views, and the rebuild that
                // follows replaces those views.
                img_add_marks.setVisibility(View.VISIBLE);
                img_edit.setVisibility(View.GONE);

                notifyDataSetChanged();
            }
        });
        img_add_marks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null serverid chooses the local marks dialog; otherwise the database-backed
                // dialog is used. The button states below are set right away, before the dialog is
                // answered.
                if (serverid == null) {
                    addMarks(position, linearlayout);
                } else {
                    addMarks2(position, linearlayout);
                }
                img_edit.setEnabled(true);
                img_add_marks.setEnabled(false);
                img_view.setEnabled(true);
                img_edit.setBackgroundResource(R.drawable.btn_background);
                img_view.setBackgroundResource(R.drawable.btn_background);
                img_add_marks.setBackgroundResource(R.drawable.background_gray);

            }
        });
        return itemView;
    }

    /**
     * Shows a dialog for picking a main question and a sub-question and entering marks. On Add, it
     * stamps the mark onto the page in a new CanvasView, appends an entry to stringBuilder and
     * records the value in marks.
     */
    private void addMarks(final int position, final RelativeLayout linearlayout) {
        final DBAdapter dbAdapter = new DBAdapter(context);
        // This local copy shadows the field, so every lookup below uses the code with the exam id
        // removed.
        final String filecode = this.filecode.replace(dbAdapter.getExamIdReg(), "");
        final ArrayList QuestionList = dbAdapter.getAllQuestion(filecode);
        final ArrayList list = new ArrayList();
        View eachPage = LayoutInflater.from(context).inflate(R.layout.item_add_marks, null);
        final Spinner spinner_mainq = eachPage.findViewById(R.id.spinner_mainq);
        spinner_subque = eachPage.findViewById(R.id.txt_que);
        img_que = eachPage.findViewById(R.id.img_que);
        layout = eachPage.findViewById(R.id.layout);
        final EditText edit_marks = eachPage.findViewById(R.id.edit_marks);
        final ArrayList list2 = new ArrayList();
        // Spinner entries read "questionId heading". Their order follows QuestionList, so the
        // spinner's selected position indexes QuestionList directly, which the Add handler relies
        // on.
        for (int i = 0; i < QuestionList.size(); i++) {
            String head = dbAdapter.getQuestionHeading((String) QuestionList.get(i), filecode);
            list.add(head);
            list2.add((String) QuestionList.get(i) + " " + head);
        }
        spinner_mainq.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line,
                android.R.id.text1, list2));

        // Inside this listener, position is the spinner index, not the page position. Each
        // selection rebuilds the sub-question state. For example, an id string "12,15,18" yields
        // labels ( A ), ( B ), ( C ), with theoryQuestions in the same order, and que reset to the
        // first.
        spinner_mainq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SubQuestionList = new ArrayList<>();
                SubQuestionList2 = new ArrayList<>();
                PDFAdapter.this.theoryQuestions = new ArrayList<>();
                q_Array = new ArrayList<>();
                que = 0;
                String quesid = dbAdapter.getQuestionId((String) QuestionList.get(position), filecode);
                q_Array = Arrays.asList(quesid.split(","));
                char q = 'A';
                for (int x = 0; x < q_Array.size(); x++) {
                    String id2 = q_Array.get(x);
                    String sub = "( " + q + " ) ";
                    SubQuestionList.add(sub);
                    SubQuestionList2.add(sub + dbAdapter.getQuestion(id2, filecode));

                    TheoryQuestions theoryQuestions = dbAdapter.getQuestionWithType(id2, filecode);
                    PDFAdapter.this.theoryQuestions.add(theoryQuestions);

                    q++;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping the question area opens showPop with the sub-questions of the current main
        // question.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        // When there are no questions, the pickers are hidden and only the marks field remains.
        // The Add handler then stores the bare mark.
        if (QuestionList.size() <= 0) {
            layout.setVisibility(View.GONE);
            spinner_mainq.setVisibility(View.GONE);
        }

        new AlertDialog.Builder(context)
                .setView(eachPage)
                .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // An empty marks field only shows a toast. The dialog still closes and
                        // nothing is recorded.
                        if (edit_marks.getText().toString().length() <= 0) {
                            Toast.makeText(context, "Enter Marks", Toast.LENGTH_SHORT).show();
                        } else {
                            // A fresh canvas is created for each added mark and attached to the
                            // page container. Its bitmap work waits for layout, like the canvas in
                            // instantiateItem.
                            final CanvasView canvasView = new CanvasView(context);
                            canvasView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            canvasView.post(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap;
                                    // A stored canvas bitmap is preferred, so each new mark is
                                    // painted on top of earlier drawings and marks.
                                    if (canvasViews.size() <= position) {
                                        bitmap = Bitmap.createScaledBitmap(listener.showPage(position), canvasView.getWidth(), canvasView.getHeight(), false);
                                    } else {
                                        bitmap = canvasViews.get(position).getBitmap();
                                    }

                                    String rrr;
                                    if (QuestionList.size() <= 0) {
                                        rrr = edit_marks.getText().toString();
                                    } else {
                                        // Builds an entry of the form question*label-id#marks. For
                                        // example, question "3", label "( B ) ", id "15" and marks
                                        // "4" give "3*( B ) -15#4".
                                        rrr = (String) QuestionList.get(spinner_mainq.getSelectedItemPosition()) + "*" + SubQuestionList.get(que) + "-" + q_Array.get(que) + "#" + edit_marks.getText().toString();
                                    }
                                    // A comma goes only between entries: "5" followed by "3*( B )
                                    // -15#4" gives "5,3*( B ) -15#4".
                                    if (stringBuilder.toString().length() > 0) {
                                        stringBuilder.append(",");
                                        stringBuilder.append(rrr);
                                    } else {
                                        stringBuilder.append(rrr);
                                    }
                                    // One argument is the canvas width minus 150, so the result
                                    // depends on the laid-out size, which is why this code runs
                                    // inside post. The painted result replaces the canvas content.
                                    InputTypeBitmap inputTypeBitmap = new InputTypeBitmap(edit_marks.getText().toString(), "1", "", (canvasView.getWidth() - 150), 120, 0, 0, 0, 70, 0, 0);
                                    ArrayList<InputTypeBitmap> arrayList = new ArrayList<>();
                                    arrayList.add(inputTypeBitmap);
                                    Bitmap newBitmap = new GenerateCertificate(context).paintImage(arrayList, bitmap, canvasView.getHeight(), canvasView.getWidth());
                                    canvasView.drawBitmap(newBitmap);

                                    if (canvasViews.size() > position) {
                                        canvasViews.set(position, canvasView);
                                    } else {
                                        canvasViews.add(position, canvasView);
                                    }
                                    // Integer.valueOf needs a whole number here and throws
                                    // NumberFormatException for other text. The stored value
                                    // replaces any earlier mark for this page.
                                    marks.set(position, Integer.valueOf(edit_marks.getText().toString()));
                                    // Rebuilding the pages makes instantiateItem show the stored
                                    // canvas bitmap with the new mark.
                                    notifyDataSetChanged();
                                }
                            });
                            linearlayout.addView(canvasView);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    /**
     * Shows a dialog with question, sub-question and sub-sub-question pickers. On Ok it saves a
     * TheoryMarksBean through DBAdapter and stamps the mark lower on the page for each mark
     * already saved there.
     */
    private void addMarks2(final int position, final RelativeLayout linearlayout) {
        final DBAdapter dbAdapter = new DBAdapter(context);

        // The answer record found by serverid supplies the student and teacher numbers used when
        // saving.
        final TheoryPaperAnswer theoryPaperAnswer = dbAdapter.getTheoryAnser(serverid);
        View eachPage = LayoutInflater.from(context).inflate(R.layout.item_add_marks2, null);

        final Spinner spinner_mainq = eachPage.findViewById(R.id.spinner_mainq);
        // This local Spinner shadows the TextView field of the same name for the rest of the
        // method.
        final Spinner spinner_subque = eachPage.findViewById(R.id.spinner_subque);
        final Spinner spinner_sub_sub_que = eachPage.findViewById(R.id.spinner_sub_sub_que);
        final RadioGroup rdi_sub_que = eachPage.findViewById(R.id.rdi_sub_que);
        final RadioGroup rdi_sub_sub_que = eachPage.findViewById(R.id.rdi_sub_sub_que);
        final RadioButton rdi_sub_sub_que_no = eachPage.findViewById(R.id.rdi_sub_sub_que_no);
        final RadioButton rdi_sub_sub_que_yes = eachPage.findViewById(R.id.rdi_sub_sub_que_yes);
        // Choosing Yes for sub-question shows its spinner and checks sub-sub Yes; choosing No
        // hides it and checks sub-sub No. Checking a button inside rdi_sub_sub_que fires that
        // group's listener, which shows or hides the sub-sub spinner to match.
        rdi_sub_que.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdi_sub_que_yes) {
                    spinner_subque.setVisibility(View.VISIBLE);
                    rdi_sub_sub_que_no.setChecked(false);
                    rdi_sub_sub_que_yes.setChecked(true);
                } else {
                    spinner_subque.setVisibility(View.GONE);
                    rdi_sub_sub_que_no.setChecked(true);
                    rdi_sub_sub_que_yes.setChecked(false);
                }
            }
        });

        rdi_sub_sub_que.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdi_sub_sub_que_yes) {
                    spinner_sub_sub_que.setVisibility(View.VISIBLE);
                } else {
                    spinner_sub_sub_que.setVisibility(View.GONE);
                }
            }
        });

        final EditText edit_marks = eachPage.findViewById(R.id.edit_marks);

        new AlertDialog.Builder(context)
                .setView(eachPage)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (edit_marks.getText().toString().length() <= 0) {
                            Toast.makeText(context, "Enter Marks", Toast.LENGTH_SHORT).show();
                        } else {
                            final CanvasView canvasView = new CanvasView(context);
                            canvasView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            canvasView.post(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap;
                                    if (canvasViews.size() <= position) {
                                        bitmap = Bitmap.createScaledBitmap(listener.showPage(position), canvasView.getWidth(), canvasView.getHeight(), false);
                                    } else {
                                        bitmap = canvasViews.get(position).getBitmap();
                                    }
                                    String student_number = theoryPaperAnswer.getStudent_number();
                                    String teacherNumber = theoryPaperAnswer.getTeacherNumber();
                                    // The ids are the spinners' selected indexes turned into
                                    // strings, not the item values.
                                    String questionid = spinner_mainq.getSelectedItemPosition() + "";
                                    String subquestionid = spinner_subque.getSelectedItemPosition() + "";
                                    String subsubquestionid = spinner_sub_sub_que.getSelectedItemPosition() + "";

                                    // Existing marks for this file, student and page are read
                                    // before the insert, so the count below does not include the
                                    // new mark.
                                    ArrayList<TheoryMarksBean> theoryMarksBeans = dbAdapter.getTheoryMarks(filecode, student_number, position + "");
                                    TheoryMarksBean theoryMarksBean = new TheoryMarksBean();
                                    theoryMarksBean.setServerid(dbAdapter.getServerIdForQuestion(questionid, subquestionid, subsubquestionid, student_number, filecode));
                                    theoryMarksBean.setPagenumber(position + "");
                                    theoryMarksBean.setTeacher_number(teacherNumber);
                                    theoryMarksBean.setStudent_number(student_number);
                                    theoryMarksBean.setSub_sub_questionid(subsubquestionid);
                                    theoryMarksBean.setSub_questionid(subquestionid);
                                    theoryMarksBean.setQuestion_id(questionid);
                                    theoryMarksBean.setFilecode(filecode);
                                    theoryMarksBean.setPagenumber(position + "");
                                    theoryMarksBean.setMarks(edit_marks.getText().toString());
                                    ArrayList<TheoryMarksBean> theoryMarksBeanArrayList = new ArrayList<>();
                                    theoryMarksBeanArrayList.add(theoryMarksBean);
                                    dbAdapter.insertTheoryMarks(theoryMarksBeanArrayList, "0");
                                    // The value is 60 per earlier mark on the page plus 90: no
                                    // earlier marks give 90, two give 210.
                                    int y = (theoryMarksBeans.size() * 60) + 90;
                                    InputTypeBitmap exampleCenterModelBean = new InputTypeBitmap(edit_marks.getText().toString(), "1", "", (canvasView.getWidth() - 110), y, 0, 0, 0, 60, 0, 0);
                                    ArrayList<InputTypeBitmap> arrayList = new ArrayList<>();
                                    arrayList.add(exampleCenterModelBean);
                                    Bitmap newBitmap = new GenerateCertificate(context).paintImage(arrayList, bitmap, canvasView.getHeight(), canvasView.getWidth());
                                    canvasView.drawBitmap(newBitmap);
                                    stringBuilder.append("");

                                    if (canvasViews.size() > position) {
                                        canvasViews.set(position, canvasView);
                                    } else {
                                        canvasViews.add(position, canvasView);
                                    }
                                    // Parsed and stored the same way as in addMarks, replacing any
                                    // earlier value for this page.
                                    marks.set(position, Integer.valueOf(edit_marks.getText().toString()));
                                    notifyDataSetChanged();
                                }
                            });
                            linearlayout.addView(canvasView);
                        }
                    }
                }).show();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of each_page is a RelativeLayout, since instantiateItem
        // returns that root.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own root view, so an identity check is enough.
        return view == object;
    }

    /**
     * Lists theoryQuestions for the current main question. It writes into img_que and
     * spinner_subque, which only addMarks assigns, so it must follow an addMarks dialog.
     */
    public void showPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, null);
        ListView listView = view.findViewById(R.id.lisview);
        listView.setAdapter(new AdapterTheoryQuestion(theoryQuestions, context));
        final AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle("Select Question").setView(view).show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                alert.dismiss();
                // Setting que makes the Add handler use this sub-question's label and id.
                que = position;
                String type = theoryQuestions.get(position).getType();
                // A missing type is treated as "0", which falls into the text branch below.
                if (type == null) {
                    type = "0";
                }

                // Type "2" shows an image decoded by AddCourse.StringToBitMap, taken from img or
                // from the question text when img is blank. Each ' is replaced with / before
                // decoding.
                if (type.equals("2")) {
                    String strss = theoryQuestions.get(position).getImg();
                    if (strss.equals(" ") || strss.equals("")) {
                        strss = theoryQuestions.get(position).getQue();
                        String str = strss.replace("'", "/");
                        Bitmap bitmap = AddCourse.StringToBitMap(str);

                        img_que.setImageBitmap(bitmap);
                    } else {
                        strss = strss.replace("'", "/");
                        Bitmap bitmap = AddCourse.StringToBitMap(strss);
                        img_que.setImageBitmap(bitmap);
                    }
                    img_que.setVisibility(View.VISIBLE);
                    spinner_subque.setVisibility(View.GONE);
                } else {
                    // Other types show the question text in the TextView and hide the image.
                    img_que.setVisibility(View.GONE);
                    spinner_subque.setVisibility(View.VISIBLE);
                    spinner_subque.setText(theoryQuestions.get(position).getQue());
                }
            }
        });
    }

    /**
     * This makes sure the view is refreshed instead of just using a cached version
     **/
    @Override
    public int getItemPosition(final Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all
        // live pages, which is how mode switches and stamped marks become visible.
        return POSITION_NONE;
    }
}
