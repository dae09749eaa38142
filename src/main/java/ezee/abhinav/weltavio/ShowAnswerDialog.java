/*
 * Shows the review of one answered question in a dialog: the question, an optional passage, a hint
 * when the access rules allow it, options A to E each with a disabled radio button, the correct
 * option as text, and a tick or cross image beside the user's chosen option. The constructor
 * stores its inputs, opens the database adapter and reads the registered user type. showAnswer
 * then builds and shows the dialog, initialiseComponent finds the views and wires the listeners,
 * and generateQuestion fills those views from the Item. That order must hold, because
 * generateQuestion writes into views that initialiseComponent looks up. The complaint icon opens a
 * report dialog only when mobile or Wi-Fi is connected, and OK clears the containers before it
 * dismisses the dialog.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ts.testset.database.DBAdapter;

import ezee.app.model.Item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowAnswerDialog implements DialogInterface.OnClickListener {
	public static final int BAD_FILE = 1;
	public static final int GOOD_FILE = 2;
	Dialog dialog;
	LinearLayout question,quesWithImage,options, optionA, optionB, optionC, optionD,optionE,correctOption,showParaLinearLay,
            qestionOptionLayout,linearHint,buttonLayout;
	String usertype;
	TextView timeTextView,showParaTextView,correctAnswerText;
	TextView[] tv;
	ImageView correctAnswer,wrongAnswer;
	ImageView imgComplaint;
	int activeTestId;
	Button OK,back, next, showanswer,showParaButton;
	int questionCount = 1;
	int totalquestion;
	Item item;
	List<Item> listitem;
	Map<Integer, String> userOption = new HashMap<Integer, String>();
	Map<Integer, String> correctOptions = new HashMap<Integer, String>();
	String selectedOption = null;
	TextView questionNo;
	TextView prepareQuestion;
	String correctOptionString = null;
	RadioButton[] rb;
	int qNo;
	String answer;
	String test,filecode;
	/**
	 * Code compared with Item.getTypeOfQuestion(). When they match, the show-paragraph button is
	 * made visible and a blue "Question" heading is placed above the question.
	 */
	static String PASSAGE_TYPE = "82";

	boolean sdcardOk;
	FileDetails fileDetails;

	private String source;
	private String schoolCodeValue, mobNoValue;
	DBAdapter adapter;


	/**
	 * The adapter is opened here and stays open for the dialog's lifetime. generateQuestion uses
	 * it to read the test type and file login, and it compares usertype with "2" and "3".
	 */
	public ShowAnswerDialog(Context context, Activity activity, Item item,
			int qNo, String answer, String test, String filecode,
			String mobNoValue, String source, String schoolCodeValue) {
		this.mContext = context;
		this.mActivity = activity;
		this.item = item;
		this.qNo = qNo;
		this.answer = answer;
		this.test = test;
		this.filecode = filecode;
		this.schoolCodeValue = schoolCodeValue;
		this.source = source;
		this.mobNoValue = mobNoValue;
		adapter = new DBAdapter(context);
		adapter.open();
		usertype = adapter.getRegistredUserType();

	}

	private Context mContext;
	private Activity mActivity;

	/**
	 * The dialog is shown before its views are looked up. Any exception during setup or rendering
	 * is printed and caught, so the dialog stays on screen with as much content as was built.
	 */
	public void showAnswer() {
		try {
			dialog = new Dialog(mActivity);
			dialog.setContentView(R.layout.activity_show_answer);

			dialog.show();
			initialiseComponent();
			generateQuestion(qNo);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initialiseComponent() {

		OK = dialog.findViewById(R.id.Ok);
		question = dialog.findViewById(R.id.linearparent);
		quesWithImage = dialog.findViewById(R.id.linearQuestionWithImage);
		options = dialog.findViewById(R.id.linearOptions);
		optionA = dialog.findViewById(R.id.linearOptionA);
		optionB = dialog.findViewById(R.id.linearOptionB);
		optionC = dialog.findViewById(R.id.linearOptionC);
		optionD = dialog.findViewById(R.id.linearOptionD);
		optionE = dialog.findViewById(R.id.linearOptionE);
		imgComplaint = dialog.findViewById(R.id.imgComplaint);
		correctOption = dialog.findViewById(R.id.linearCorrectOption);
		qestionOptionLayout = dialog.findViewById(R.id.questionOptionLayout);
		showParaLinearLay = dialog.findViewById(R.id.showParagraphlinearLay);
		linearHint = dialog.findViewById(R.id.linearHint);
		buttonLayout = dialog.findViewById(R.id.buttonLayout);
		questionNo = dialog.findViewById(R.id.QuestionNoText);
		showParaTextView = dialog.findViewById(R.id.showParagraphTextView);
		correctAnswerText = dialog.findViewById(R.id.correctAnswer);
		showParaButton = dialog.findViewById(R.id.showParagraphButton);

		// The tick and cross images are created once per dialog and are moved between option rows
		// by checkAnswer. An Android view can have only one parent, so RemoveAllAnswerView
		// detaches them before they are re-added.
		correctAnswer = new ImageView(mContext);
		correctAnswer.setBackgroundResource(R.drawable.correct);
		wrongAnswer = new ImageView(mContext);
		wrongAnswer.setBackgroundResource(R.drawable.wrong);

		imgComplaint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkConnectivity()) {
					new QuetionReportDialog(mContext, mActivity, filecode,
							schoolCodeValue, "", qNo, source, mobNoValue)
							.quetionReportSetting();
				} else {
					Toast.makeText(mContext, "No Network", Toast.LENGTH_SHORT).show();
				}
			}
		});

		OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove();
				dialog.dismiss();
			}
		});
	}

	/**
	 * Returns true when either the mobile or the Wi-Fi NetworkInfo reports connected. A null
	 * NetworkInfo, for a network type the device lacks, counts as not connected.
	 */
	public boolean checkConnectivity() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNet = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNet = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if ((mobNet != null && mobNet.isConnected()) || (wifiNet != null && wifiNet.isConnected())) {
			return true;
		}
		return false;
	}

	private void getCorrectOption() {
		Item item;
		for (int counter = 0; counter <listitem.size(); counter++) {
			item = listitem.get(counter);
			correctOptions.put(counter, item.getCorrectOption());
		}
	}

	/**
	 * Every container is cleared first because the views owned by the Item are added into them
	 * again. Qno is used only for the number label and is passed on to doCheckOption.
	 */
	private void generateQuestion(int Qno) {
		questionNo.setText(Qno + "");
		question.removeAllViews();
		quesWithImage.removeAllViews();
		optionA.removeAllViews();
		optionB.removeAllViews();
		optionC.removeAllViews();
		optionD.removeAllViews();
		optionE.removeAllViews();
		correctOption.removeAllViews();
		showParaLinearLay.removeAllViews();
		linearHint.removeAllViews();
		Item quest = item;

		if (quest.getTypeOfQuestion().equals(PASSAGE_TYPE)) {
			showParaButton.setVisibility(View.VISIBLE);

			TextView questionTextView = new TextView(mContext);
			questionTextView.setTextColor(Color.parseColor("#4476cc"));
			questionTextView.setText("Question");
			questionTextView.setTextSize(22);
			question.addView(questionTextView);
		}else {
			showParaButton.setVisibility(View.GONE);
		}

		// The passage view is added for every question type. Only the button's visibility depends
		// on PASSAGE_TYPE.
		showParaLinearLay.addView(quest.getPassage());

		question.addView(quest.getQuestion());
		// The remove and the add are wrapped separately, so a failure in either one is printed and
		// skipped and the rest of the question still renders.
		try {
			quesWithImage.removeView(quest.getQuestionWithImage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			quesWithImage.addView(quest.getQuestionWithImage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		correctOptionString = quest.getCorrectOption();
		correctAnswerText.setText(correctOptionString);
		// Hint rules: when test is set, the hint appears only for "GKDQ" or "DQ" tests and only
		// for user type "2" or "3". When test is null, the file login must equal the fixed number
		// or the registered mobile, and then typeoftest 0 or user type "3" adds the hint. Example:
		// test null, login equals the fixed number, typeoftest 0, usertype "1" shows one hint.
		long typeoftest = adapter.getTypeOfTest(filecode);
		if (test != null) {
			if ((test.equals("GKDQ") || test.equals("DQ")))
				if (usertype.equals("2") || usertype.equals("3")) {
					linearHint.addView(quest.getHint());
				}
		} else {
			String FileLogin=adapter.getFileLogin(filecode);
			String mobileNo=adapter.getRegistredMobile();
			if(FileLogin.equals("9999999999"))
			{
				try {
					if (typeoftest == 0) {
						linearHint.addView(quest.getHint());
					}
					if (usertype.equals("3")) {
						linearHint.addView(quest.getHint());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				try {
					if(mobileNo.equals(FileLogin))
					{
					if (typeoftest == 0) {
						linearHint.addView(quest.getHint());
					}
					if (usertype.equals("3")) {
						linearHint.addView(quest.getHint());
					}
					}
					} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}


		// Both arrays have five slots, one per option, indexed by the option's position j rather
		// than its letter, so an item can have at most five options. Each matched row receives the
		// key label, a disabled radio button and then the option view, and its id is set to j.
		rb = new RadioButton[5];
		tv = new TextView[5];
		totalquestion = quest.getOptionList().size();
		for (int j = 0; j < totalquestion; j++) {
			tv[j] = new TextView(mContext);
			tv[j].setText(quest.getOptionListKey().get(j).getText().toString());
			tv[j].setTypeface(Typeface.SERIF);
			tv[j].setTextColor(Color.BLACK);
			tv[j].setId(j);
			if (quest.getOptionListKey().get(j).getText().toString()
					.equalsIgnoreCase("A")) {
				optionA.addView(tv[j]);
				rb[j] = new RadioButton(mContext);
				rb[j].setEnabled(false);
				rb[j].setId(j);
				optionA.addView(rb[j]);
				optionA.addView(quest.getOptionList().get(j));
				optionA.setId(j);
			}
			if (quest.getOptionListKey().get(j).getText().toString()
					.equalsIgnoreCase("B")) {
				optionB.addView(tv[j]);
				rb[j] = new RadioButton(mContext);
				rb[j].setEnabled(false);
				rb[j].setId(j);
				optionB.addView(rb[j]);
				optionB.addView(quest.getOptionList().get(j));
				optionB.setId(j);
			}
			if (quest.getOptionListKey().get(j).getText().toString()
					.equalsIgnoreCase("C")) {
				optionC.addView(tv[j]);
				rb[j] = new RadioButton(mContext);
				rb[j].setEnabled(false);
				rb[j].setId(j);
				optionC.addView(rb[j]);
				optionC.addView(quest.getOptionList().get(j));
				optionC.setId(j);
			}
			if (quest.getOptionListKey().get(j).getText().toString()
					.equalsIgnoreCase("D")) {
				optionD.addView(tv[j]);
				rb[j] = new RadioButton(mContext);
				rb[j].setEnabled(false);
				rb[j].setId(j);
				optionD.addView(rb[j]);
				optionD.addView(quest.getOptionList().get(j));
				optionD.setId(j);
			}
			if (quest.getOptionListKey().get(j).getText().toString()
					.equalsIgnoreCase("E")) {
				// For option E, the radio button also gets the activity as its click listener;
				// this cast needs mActivity to implement View.OnClickListener. A plain TextView
				// with blank text hides the E row, and any other view type is added as it is.
				optionE.addView(tv[j]);
				rb[j] = new RadioButton(mContext);
				rb[j].setOnClickListener((View.OnClickListener) mActivity);
				rb[j].setEnabled(false);
				rb[j].setId(j);
				optionE.addView(rb[j]);
				View checkId = quest.getOptionList().get(j);
				if (checkId != null) {
					if (checkId.getClass().getName()
							.equalsIgnoreCase("android.widget.TextView")) {
						TextView textid = (TextView) checkId;
						if (!textid.getText().toString().trim()
								.equalsIgnoreCase("")) {
							optionE.addView(textid);
							optionE.setBaselineAligned(false);
							optionE.setId(j);
						} else {
							optionE.setVisibility(View.GONE);
						}
					} else {
						optionE.addView(checkId);
						optionE.setBaselineAligned(false);
						optionE.setId(j);
					}
				}

				optionE.setId(j);
			}
		}


		// This call runs after the rows are built because doCheckOption indexes the rb array
		// filled above.
		doCheckOption(Qno);

		correctAnswerText.setText(correctOptionString);

	}

	/**
	 * Maps the letter to rb index 0 to 3, so it relies on options A to D sitting at positions 0 to
	 * 3. An answer of E, any other letter or null marks nothing. Example: "c" checks rb[2] and
	 * then calls checkAnswer("c").
	 */
	private void doCheckOption(int Qno) {
		if (answer != null) {
			if (answer.equalsIgnoreCase("A")) {
				rb[0].setChecked(true);
				checkAnswer(answer);
			} else if (answer.equalsIgnoreCase("B")) {
				rb[1].setChecked(true);
				checkAnswer(answer);
			} else if (answer.equalsIgnoreCase("C")) {
				rb[2].setChecked(true);
				checkAnswer(answer);
			} else if (answer.equalsIgnoreCase("D")) {
				rb[3].setChecked(true);
				checkAnswer(answer);
			}
		}
		Log.i("Last Option", "df" + answer);

	}


	/**
	 * Compares the answer with correctOptionString, ignoring case, and puts the tick or the cross
	 * into that row after clearing both from every row. Example: answer "B" with correct option
	 * "D" puts the cross in row B.
	 */
	private void checkAnswer(String answer2) {
		if (answer2.equalsIgnoreCase("A")) {
			RemoveAllAnswerView();
			if (answer2.equalsIgnoreCase(correctOptionString)) {
				optionA.addView(correctAnswer);
			} else {
				optionA.addView(wrongAnswer);
			}
		} else if (answer2.equalsIgnoreCase("B")) {
			RemoveAllAnswerView();
			if (answer2.equalsIgnoreCase(correctOptionString)) {
				optionB.addView(correctAnswer);
			} else {
				optionB.addView(wrongAnswer);
			}
		} else if (answer2.equalsIgnoreCase("C")) {
			RemoveAllAnswerView();
			if (answer2.equalsIgnoreCase(correctOptionString)) {
				optionC.addView(correctAnswer);
			} else {
				optionC.addView(wrongAnswer);
			}
		} else if (answer2.equalsIgnoreCase("D")) {
			RemoveAllAnswerView();
			if (answer2.equalsIgnoreCase(correctOptionString)) {
				optionD.addView(correctAnswer);
			} else {
				optionD.addView(wrongAnswer);
			}
		}
	}

	/**
	 * Only rows A to D are cleared, matching where checkAnswer places the images. removeView on a
	 * view that is not a child leaves the layout unchanged.
	 */
	private void RemoveAllAnswerView() {
		optionA.removeView(correctAnswer);
		optionB.removeView(correctAnswer);
		optionC.removeView(correctAnswer);
		optionD.removeView(correctAnswer);

		optionA.removeView(wrongAnswer);
		optionB.removeView(wrongAnswer);
		optionC.removeView(wrongAnswer);
		optionD.removeView(wrongAnswer);
	}

	/**
	 * Detaches the views owned by the Item from the dialog's containers so they can be added to
	 * another parent later. quesWithImage is not cleared here.
	 */
	private void remove() {
		question.removeAllViews();
		optionA.removeAllViews();
		optionB.removeAllViews();
		optionC.removeAllViews();
		optionD.removeAllViews();
		optionE.removeAllViews();
		correctOption.removeAllViews();
		showParaLinearLay.removeAllViews();
		linearHint.removeAllViews();
	}

	/**
	 * Has no effect; the shown code never passes this listener to a dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
