/*
 * Loads one exam from external storage in the background and delivers it to the UI through
 * transferdata and a Handler message. doInBackground finds the encrypted file with
 * getCompletFileName, decrypts it to a sibling ".dec" file, parses that with DOM and deletes it,
 * then reads the exam header and turns each question row into TextView or ImageView objects.
 * imageStringForQuestion turns Base64 fields into scaled bitmaps for those views. onPostExecute
 * runs after doInBackground returns and uses its String result to choose between GOOD_FILE and
 * BAD_FILE.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevio.drt.EncriptionTestNew;

import ezee.app.model.ExamInfo;
import ezee.app.model.Item;
import ezee.app.transferdata.transferdata;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Background loader for one exam. It finds the encrypted file by its exam name, decrypts it, and
 * parses the XML into ExamInfo and a list of Item views. Then, on the UI thread, it hands both to
 * transferdata and posts GOOD_FILE or BAD_FILE to the handler. items, answerlist and questionCount
 * accumulate on the instance, and an AsyncTask can be executed only once, so each load needs a new
 * instance.
 */
class LoadXml extends AsyncTask<String, Void, String> {

	/**
	 * Receives the GOOD_FILE or BAD_FILE message from onPostExecute; the constructor supplies it.
	 */
	Handler mHandler;

	private Context mContext;
	private Activity mActivity;
	/**
	 * Holds the row currently being built; the loop replaces it with a new Item for every row, so
	 * each finished Item in items is a separate object.
	 */
	Item item = null;
	XMLParser parser;
	NodeList itemList;
	Node nodeName = null;
	CharacterData cd = null;
	/**
	 * Counts every row the loop reads, including rows whose TypeofQues is neither "80" nor "82"
	 * and are not kept. Question numbers therefore start at 1 and can skip: with rows typed 80,
	 * 50, 82 the kept items are numbered 1 and 3.
	 */
	int questionCount = 0;
	static final String KEY_TYPEOFQUES = "TypeofQues";
	/**
	 * Row tag used when type is exactly "Default"; any other type selects KEY_ITEM_2 instead.
	 */
	static final String KEY_ITEM = "tblQuestionAccess";
	static final String KEY_ITEM_2 = "Table1";
	static final String KEY_TYPE_DB = "TypeofDB";

	static final String KEY_QUESTION_TYPE = "QType";

	static final String KEY_SELL_LANGUAGE = "Sellanguage";
	static final String SELL_LANGUAGE_ENGLISH = "English";
	static final String SELL_LANGUAGE_MARATHI = "Marathi";

	static final String DB_TYPE_EXCEL = "Excel";
	static final String DB_TYPE_ACCESS = "Access";

	static final String KEY_QUESTIO_WITH_IMAGE = "QuesWithImage";
	static final String KEY_PASSAGE_TYPE = "passageType";
	static final String KEY_PASSAGE = "Passage";

	static final String KEY_OPTION_AType = "AType";
	static final String KEY_OPTION_Answer1 = "Answer1";

	static final String KEY_OPTION_BType = "BType";
	static final String KEY_OPTION_Answer2 = "Answer2";

	static final String KEY_OPTION_CType = "CType";
	static final String KEY_OPTION_Answer3 = "Answer3";

	static final String KEY_OPTION_DType = "DType";
	static final String KEY_OPTION_Answer4 = "Answer4";

	static final String KEY_OPTION_EType = "EType";
	static final String KEY_OPTION_OptionE = "OptionE";

	static final String KEY_HINT_TYPE = "hType";
	static final String KEY_HINT = "Qhint";
	static final String KEY_QUESTION = "Question";

	static final String KEY_CORRECT_OPTION = "Correct_answer";

	static final String KEY_HEADER = "header";
	static final String KEY_DATA = "data";
	static final String KEY_OPTIONS = "options";
	static final String KEY_OPTION = "option";

	/**
	 * Option letters by field position: Answer1 through Answer4 take A through D and OptionE takes
	 * E.
	 */
	String opt[] = { "A", "B", "C", "D", "E", "F" };

	/**
	 * One correct-answer entry per kept row, appended in the same order as items, so index i here
	 * matches items.get(i).
	 */
	ArrayList<String> answerlist = new ArrayList<String>();
	/**
	 * Set in doInBackground before the row loop and applied to every view that switches typeface.
	 */
	Typeface font;

	transferdata datatransfer;
	/**
	 * Filled only by the row loop and handed to datatransfer in onPostExecute when the result is
	 * not ERROR.
	 */
	List<Item> items = new ArrayList<Item>();
	ExamInfo examInfo = new ExamInfo();

	/**
	 * Tag names read from the first "Table" element of the exam file to fill examInfo.
	 */
	static final String EXAM_NAME = "Exam_name";
	static final String EXAM_DURATION = "Exam_Duration";
	static final String MARK_TO_CORRECT = "MarkCorrA";
	static final String MARK_TO_PASS = "MarkPass";
	static final String NEGATIVE_MARK = "NegativeMark";
	static final String MARK_FOR_NEGATIVE = "MarkforNegative";
	static final String TYPE_OF_TEST = "TypeofTest";

	/**
	 * Compared with "Default" to pick the row tag; a null value makes that comparison throw, and
	 * the load reports ERROR.
	 */
	String type;

	/**
	 * Keeps the context used to build every view, plus the handler and transferdata target that
	 * onPostExecute reports to.
	 */
	public LoadXml(Context mContext, Handler mHandler,
			transferdata datatransfer, String type, String SOURSE) {
		this.mContext = mContext;
		this.mHandler = mHandler;
		this.datatransfer = datatransfer;
		this.type = type;
		this.SOURSE = SOURSE;
	}

	/**
	 * Returned by doInBackground on every failure path; onPostExecute compares the result against
	 * this string to choose BAD_FILE.
	 */
	public static final String ERROR = "0";
	public static final int BAD_FILE = 1;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			// Runs on the UI thread before loading starts. The dialog is only built, not shown, so
			// the exam is not covered by it. A failure is only logged, and loading still starts.
			prepareDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	String SOURSE;

	public static final int GOOD_FILE = 2;

	/**
	 * params[0] is the exam name without extension. The work runs in three stages: locate and
	 * decrypt the file, parse it into a DOM, then build the header and items. Each stage turns its
	 * failures into ERROR, and the success path returns "".
	 */
	@Override
	protected String doInBackground(String... params) {

		FileInputStream inputstream = null;
		File file = null;
		File decFile = null;
		try {
			Log.e("PARAM",params[0]);
			String completFileName = getCompletFileName(params[0]);
			Log.i("COMPLET FILE NAME ",completFileName);
				// When getCompletFileName finds no match it returns "", so this path names the
				// exam directory itself. That directory exists, so the existence check below does
				// not reject it.
				file = new File(Environment.getExternalStorageDirectory()
						+ "/eZeeData/eZeeExam/" + completFileName);
						
			
			// The RuntimeException thrown here is caught by the outer catch of this block, which
			// returns ERROR.
			if (!file.exists()) {
				Log.i("LENGTH", "File not found");
				throw new RuntimeException("File not found");
			}
				try {
					decFile = new File(Environment.getExternalStorageDirectory()
							+ "/eZeeData/eZeeExam/" + completFileName + ".dec");
					EncriptionTestNew.decryptForDecFile("",
							Environment.getExternalStorageDirectory()
									+ "/eZeeData/eZeeExam/" + completFileName);
					// Parsing reads the sibling file named with ".dec" appended, so the decrypt
					// call above has to leave that file in place. For example, "exam7.xml.enc" is read
					// as "exam7.xml.enc.dec". If any exception is caught here, the decrypted file is
					// removed and the task reports ERROR.
					file = new File(
							Environment.getExternalStorageDirectory()
									+ "/eZeeData/eZeeExam/"
									+ completFileName + ".dec");
					Log.i("LENGTH", "bb" + file.length());
					inputstream = new FileInputStream(file);
				} catch (GeneralSecurityException e) {
					e.printStackTrace();
					decFile.delete();
					return ERROR;
				} catch (IOException e) {
					e.printStackTrace();
					decFile.delete();
					return ERROR;

				} catch (Exception e) {
					e.printStackTrace();
					decFile.delete();
					return ERROR;
				}

		} catch (Exception e) {
			// Reached for failures outside the decrypt step, such as the missing-file exception
			// above or getCompletFileName throwing when the directory listing is null.
			return ERROR;
		}
		try {
			Document doc = null;
			DocumentBuilder builder = null;
			// If setting the feature fails, the failure is only logged and parsing proceeds
			// without it. If builder creation fails, builder stays null, parse throws, and the
			// outermost catch returns ERROR.
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				// reject DTDs so the exam file cannot pull in external entities
				dbf.setFeature(
						"http://apache.org/xml/features/disallow-doctype-decl",
						true);
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
			try {
				builder = dbf.newDocumentBuilder();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}

			try {
				doc = builder.parse(inputstream);
				doc.getDocumentElement().normalize();
			} catch (SAXException e) {
				e.printStackTrace();
				return ERROR;
			} catch (IOException e) {
				e.printStackTrace();
				return ERROR;
			} finally {
				// The finally closes the stream and deletes the ".dec" file whether parsing
				// succeeds, fails or throws. The decrypted text therefore stays on storage only
				// for the length of the parse.
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				decFile.delete();
			}

			try {
				Log.i("GET CHILD NODE",doc.getChildNodes().toString());
			// Only the first "Table" element supplies exam settings. Any exception in this block
			// is only logged, so a file without that element still loads its questions with
			// examInfo left as constructed.
			NodeList nodeList = doc.getElementsByTagName("Table");
			XMLParser parser = new XMLParser();
			Element elemeNT = (Element) nodeList.item(0);
			examInfo.setExamName(parser.getValue(elemeNT, EXAM_NAME));
			examInfo.setExamDuration(parser.getValue(elemeNT, EXAM_DURATION));
			examInfo.setMarksToCorrect(parser.getValue(elemeNT, MARK_TO_CORRECT));
			examInfo.setMarkToPass(parser.getValue(elemeNT, MARK_TO_PASS));
			examInfo.setNegativeMarks(parser.getValue(elemeNT, NEGATIVE_MARK));
			examInfo.setMarksForNegative(parser
					.getValue(elemeNT, MARK_FOR_NEGATIVE));
			examInfo.setTypeofTest(parser.getValue(elemeNT, TYPE_OF_TEST));
			Log.i("STR Exam_name",parser.getValue(elemeNT, EXAM_NAME));
			Log.i("STR Exam_Duration",parser.getValue(elemeNT, EXAM_DURATION));
			Log.i("STR MarkCorrA",parser.getValue(elemeNT, MARK_TO_CORRECT));
			Log.i("STR MarkPass",parser.getValue(elemeNT, MARK_TO_PASS));
			Log.i("STR NegativeMark",parser.getValue(elemeNT, NEGATIVE_MARK));
			Log.i("STR MarkforNegative",parser.getValue(elemeNT, MARK_FOR_NEGATIVE));
			Log.i("NOAD LENGTH",nodeList.getLength()+"");
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Looks up the row elements by tag; an empty NodeList just means the loop adds
				// nothing and the result is still GOOD_FILE.
				if (type.equals("Default")) {
					itemList = doc.getElementsByTagName(KEY_ITEM);
				} else {
					itemList = doc.getElementsByTagName(KEY_ITEM_2);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				return ERROR;
			}
			parser = new XMLParser();

			// Loaded once and shared by every view that switches to it. If the asset is missing
			// this throws, and the task reports ERROR.
			font = Typeface.createFromAsset(mContext.getAssets(),
					"Shivaji01.ttf");
			Log.i("NOAD LENGTH","-"+itemList.getLength());
			// Each row gets fresh option and key lists, so no views leak from one question into
			// the next.
			for (int j = 0; j < itemList.getLength(); j++) {
				List<View> optionValues = null;
				List<TextView> optionKeys = null;
				optionValues = new ArrayList<View>();
				optionKeys = new ArrayList<TextView>();

				questionCount++;
				item = new Item();

				// Every field of this row is read through parser.getValue. The checks against "2"
				// pick an image decoded from Base64, and the other values pick a styled TextView.
				Element last = (Element) itemList.item(j);
				Log.i("NODE NAME "+j, last.getNodeName());
				// Only TypeofQues "82" rows get a real passage, read from the Passage field as an
				// image when passageType is "2" and as text otherwise.
				if (parser.getValue(last, KEY_TYPEOFQUES).equals("82")) {

					TextView txtQuesNo1 = new TextView(mContext);
					txtQuesNo1.setText(questionCount + "");

					if (parser.getValue(last, KEY_PASSAGE_TYPE).equals("2")) {
						ImageView imgPassage = new ImageView(mContext);
						imgPassage.setPadding(10, 0, 0, 0);
						Bitmap image = imageStringForQuestion(parser.getValue(
								last, KEY_PASSAGE));
						imgPassage.setImageBitmap(image);
						item.setPassage(imgPassage);
					} else {
						TextView txtPassage = new TextView(mContext);
						txtPassage.setPadding(10, 0, 0, 0);
						txtPassage.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						txtPassage.setTextColor(Color.BLACK);
						txtPassage.setTextSize(15);
						// U+FFFD is the Unicode replacement character; each one is shown as an
						// underscore.
						txtPassage.setText(parser.getValue(last, KEY_PASSAGE)
								.replace("\ufffd", "_"));
						// The typeface switches, and the size goes from 15 to 20, in either of two
						// cases: TypeofDB is Excel and Sellanguage is Marathi, or QType is "1".
						// The same pair of tests is repeated for the question, options and hint.
						if (parser.getValue(last, KEY_TYPE_DB).equals(
								DB_TYPE_EXCEL)) {
							if (parser.getValue(last, KEY_SELL_LANGUAGE)
									.equals(SELL_LANGUAGE_MARATHI)) {
								txtPassage.setTypeface(font);
								txtPassage.setTextSize(20);
							}
						}

						if (parser.getValue(last, KEY_QUESTION_TYPE).equals(
								"1")) {
							txtPassage.setTypeface(font);
							txtPassage.setTextSize(20);
						}

						List<View> components = new ArrayList<View>();
						components.add(txtPassage);
						item.setPassage(txtPassage);
					}

				} else {

					// Rows without a passage still get an empty TextView, so every kept item has a
					// non-null passage view.
					TextView txtPassage = new TextView(mContext);
					txtPassage.setText("");
					item.setPassage(txtPassage);
				}
				// for item without passage..code should be working correctly
				// for this block too
				if ((parser.getValue(last, KEY_TYPEOFQUES).equals("80"))
						|| (parser.getValue(last, KEY_TYPEOFQUES)
								.equals("82"))) {

					// Only types "80" and "82" become items; for any other row the views above are
					// built and then dropped with the Item.
					item.setTypeOfQuestion(parser.getValue(last, KEY_TYPEOFQUES));
					item.setQuestionNo(String.valueOf(questionCount));
					TextView txtQuesNo = new TextView(mContext);
					txtQuesNo.setText(questionCount + "");
					// A QType of "2" makes the question an image; every other value makes it text,
					// and "1" also switches the typeface.
					if (parser.getValue(last, KEY_QUESTION_TYPE).equals("2")) {
						ImageView imgQuestionImage = new ImageView(mContext);
						imgQuestionImage.setPadding(10, 0, 0, 0);
						Bitmap image = imageStringForQuestion(parser.getValue(
								last, KEY_QUESTION));
						imgQuestionImage.setImageBitmap(image);

						List<View> components = new ArrayList<View>();
						components.add(imgQuestionImage);
						item.setQuestion(imgQuestionImage);
					} else {
						TextView txtQuestion = new TextView(mContext);
						txtQuestion.setPadding(10, 0, 0, 0);
						txtQuestion.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						txtQuestion.setTextColor(Color.BLACK);
						txtQuestion.setTextSize(15);
						Log.i("QUEST", parser.getValue(last, KEY_QUESTION));
						txtQuestion.setText(parser.getValue(last, KEY_QUESTION)
								.replace("\ufffd", "_"));
						if (parser.getValue(last, KEY_TYPE_DB).equals(
								DB_TYPE_EXCEL)) {
							if (parser.getValue(last, KEY_SELL_LANGUAGE)
									.equals(SELL_LANGUAGE_MARATHI)) {
								txtQuestion.setTypeface(font);
								txtQuestion.setTextSize(20);

							}
						}
						if (parser.getValue(last, KEY_QUESTION_TYPE).equals(
								"1")) {
							txtQuestion.setTypeface(font);
							txtQuestion.setTextSize(20);
						}

						List<View> components = new ArrayList<View>();
						components.add(txtQuestion);
						item.setQuestion(txtQuestion);
					}

					// Stored both on the item and in answerlist, so scoring can use either.
					item.setCorrectOption(parser.getValue(last,
							KEY_CORRECT_OPTION));
					answerlist.add(parser.getValue(last, KEY_CORRECT_OPTION));
					// Never incremented, so each letter is fixed by which field it comes from. If
					// Answer1 is absent, Answer2 is still labelled "B" and the list starts at B.
					int OptionCount = 0;
					// An option is added only when its field value is non-null. optionValues and
					// optionKeys are appended together, so position k in one list pairs with
					// position k in the other.
					if (parser.getValue(last, KEY_OPTION_Answer1) != null) {

						if (parser.getValue(last, KEY_OPTION_AType).equals("2"))

						{
							ImageView imgOptionA = new ImageView(mContext);
							imgOptionA.setPadding(10, 0, 0, 0);
							Bitmap image1 = imageStringForQuestion(parser
									.getValue(last, KEY_OPTION_Answer1));
							imgOptionA.setImageBitmap(image1);

							optionValues.add(imgOptionA);
							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount]);
							optionKeys.add(optionkey1);
						} else {
							TextView TextImgA = new TextView(mContext);

							TextImgA
									.setLayoutParams(new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
							TextImgA.setPadding(10, 0, 0, 0);
							TextImgA.setTextSize(15);
							TextImgA.setTextColor(Color.BLACK);
							TextImgA.setText(parser.getValue(last,
									KEY_OPTION_Answer1));
							optionValues.add(TextImgA);

							if (parser.getValue(last, KEY_TYPE_DB).equals(
									DB_TYPE_EXCEL)) {
								if (parser.getValue(last, KEY_SELL_LANGUAGE)
										.equals(SELL_LANGUAGE_MARATHI)) {
									TextImgA.setTypeface(font);
									TextImgA.setTextSize(20);
									Log.i(
											"A",
											parser.getValue(last,
													KEY_OPTION_AType));
								}
							}

							if (parser.getValue(last, KEY_OPTION_AType).equals(
									"1")) {
								TextImgA.setTypeface(font);
								TextImgA.setTextSize(20);
								Log.i("A", parser.getValue(last,
										KEY_OPTION_AType));
							}

							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount]);
							optionKeys.add(optionkey1);
						}
					}
					if (parser.getValue(last, KEY_OPTION_Answer2) != null) {

						if (parser.getValue(last, KEY_OPTION_BType).equals("2"))

						{
							ImageView imgOptionA = new ImageView(mContext);
							imgOptionA.setPadding(10, 0, 0, 0);
							Bitmap image2 = imageStringForQuestion(parser
									.getValue(last, KEY_OPTION_Answer2));
							imgOptionA.setImageBitmap(image2);

							optionValues.add(imgOptionA);
							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount + 1]);
							optionKeys.add(optionkey1);
						} else {
							TextView TextImgA = new TextView(mContext);
							TextImgA
									.setLayoutParams(new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
							TextImgA.setPadding(10, 0, 0, 0);
							TextImgA.setTextSize(15);
							TextImgA.setTextColor(Color.BLACK);
							TextImgA.setText(parser.getValue(last,
									KEY_OPTION_Answer2));

							if (parser.getValue(last, KEY_TYPE_DB).equals(
									DB_TYPE_EXCEL)) {
								if (parser.getValue(last, KEY_SELL_LANGUAGE)
										.equals(SELL_LANGUAGE_MARATHI)) {
									TextImgA.setTypeface(font);
									TextImgA.setTextSize(20);
									Log.i(
											"A",
											parser.getValue(last,
													KEY_OPTION_AType));
								}
							}
							if (parser.getValue(last, KEY_OPTION_BType).equals(
									"1")) {
								TextImgA.setTypeface(font);
								TextImgA.setTextSize(20);
							}

							optionValues.add(TextImgA);
							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount + 1]);
							optionKeys.add(optionkey1);
						}

					}
					if (parser.getValue(last, KEY_OPTION_Answer3) != null) {

						if (parser.getValue(last, KEY_OPTION_CType).equals("2"))

						{
							ImageView imgOptionA = new ImageView(mContext);
							imgOptionA.setPadding(10, 0, 0, 0);
							Bitmap image3 = imageStringForQuestion(parser
									.getValue(last, KEY_OPTION_Answer3));
							imgOptionA.setImageBitmap(image3);
							optionValues.add(imgOptionA);
							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount + 2]);
							optionKeys.add(optionkey1);
						} else {
							TextView TextImgA = new TextView(mContext);
							TextImgA
									.setLayoutParams(new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
							TextImgA.setPadding(10, 0, 0, 0);
							TextImgA.setTextSize(15);
							TextImgA.setTextColor(Color.BLACK);
							TextImgA.setText(parser.getValue(last,
									KEY_OPTION_Answer3));
							if (parser.getValue(last, KEY_TYPE_DB).equals(
									DB_TYPE_EXCEL)) {
								if (parser.getValue(last, KEY_SELL_LANGUAGE)
										.equals(SELL_LANGUAGE_MARATHI)) {
									TextImgA.setTypeface(font);
									TextImgA.setTextSize(20);
									Log.i(
											"A",
											parser.getValue(last,
													KEY_OPTION_AType));
								}
							}

							if (parser.getValue(last, KEY_TYPE_DB).equals(
									DB_TYPE_EXCEL)) {
								if (parser.getValue(last, KEY_SELL_LANGUAGE)
										.equals(SELL_LANGUAGE_MARATHI)) {
									TextImgA.setTypeface(font);
									TextImgA.setTextSize(20);
									Log.i(
											"A",
											parser.getValue(last,
													KEY_OPTION_AType));
								}
							}

							if (parser.getValue(last, KEY_OPTION_CType).equals(
									"1")) {
								TextImgA.setTypeface(font);
								TextImgA.setTextSize(20);
							}

							optionValues.add(TextImgA);
							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount + 2]);
							optionKeys.add(optionkey1);
						}

					}
					if (parser.getValue(last, KEY_OPTION_Answer4) != null) {

						if (parser.getValue(last, KEY_OPTION_DType).equals("2"))

						{
							ImageView imgOptionA = new ImageView(mContext);
							imgOptionA.setPadding(10, 0, 0, 0);
							Bitmap image4 = imageStringForQuestion(parser
									.getValue(last, KEY_OPTION_Answer4));

							imgOptionA.setImageBitmap(image4);

							optionValues.add(imgOptionA);
							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount + 3]);
							optionKeys.add(optionkey1);
						} else {
							TextView TextImgA = new TextView(mContext);
							TextImgA
									.setLayoutParams(new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
							TextImgA.setPadding(10, 0, 0, 0);
							TextImgA.setTextSize(15);
							TextImgA.setTextColor(Color.BLACK);
							TextImgA.setText(parser.getValue(last,
									KEY_OPTION_Answer4));
							if (parser.getValue(last, KEY_TYPE_DB).equals(
									DB_TYPE_EXCEL)) {
								if (parser.getValue(last, KEY_SELL_LANGUAGE)
										.equals(SELL_LANGUAGE_MARATHI)) {
									TextImgA.setTypeface(font);
									TextImgA.setTextSize(20);
									Log.i(
											"A",
											parser.getValue(last,
													KEY_OPTION_AType));
								}
							}

							if (parser.getValue(last, KEY_OPTION_DType).equals(
									"1")) {
								TextImgA.setTypeface(font);
								TextImgA.setTextSize(20);
							}

							optionValues.add(TextImgA);
							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount + 3]);
							optionKeys.add(optionkey1);
						}
					}
					if (parser.getValue(last, KEY_OPTION_OptionE) != null) {

						if (parser.getValue(last, KEY_OPTION_EType).equals("2"))

						{
							ImageView imgOptionA = new ImageView(mContext);
							imgOptionA.setPadding(10, 0, 0, 0);
							Bitmap image5 = imageStringForQuestion(parser
									.getValue(last, KEY_OPTION_OptionE));

							imgOptionA.setImageBitmap(image5);
							optionValues.add(imgOptionA);
							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount + 4]);
							optionKeys.add(optionkey1);
						} else {

							TextView TextImgA = new TextView(mContext);
							TextImgA
									.setLayoutParams(new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
							TextImgA.setPadding(10, 0, 0, 0);
							TextImgA.setTextSize(15);
							TextImgA.setTextColor(Color.BLACK);
							TextImgA.setText(parser.getValue(last,
									KEY_OPTION_OptionE));
							if (parser.getValue(last, KEY_TYPE_DB).equals(
									DB_TYPE_EXCEL)) {
								if (parser.getValue(last, KEY_SELL_LANGUAGE)
										.equals(SELL_LANGUAGE_MARATHI)) {
									TextImgA.setTypeface(font);
									TextImgA.setTextSize(20);
									Log.i(
											"A",
											parser.getValue(last,
													KEY_OPTION_AType));
								}
							}

							if (parser.getValue(last, KEY_OPTION_EType).equals(
									"1")) {
								TextImgA.setTypeface(font);
								TextImgA.setTextSize(20);

							}

							optionValues.add(TextImgA);
							TextView optionkey1 = new TextView(mContext);
							optionkey1.setText(opt[OptionCount + 4]);
							optionKeys.add(optionkey1);
						}
					}
					// Hint handling has three outcomes. A non-null value becomes an image when
					// hType is "2", otherwise text. When the value is null, a fixed message is
					// shown.
					if (parser.getValue(last, KEY_HINT) != null) {

						if (parser.getValue(last, KEY_HINT_TYPE).equals("2"))

						{
							ImageView imgHint = new ImageView(mContext);
							imgHint.setPadding(10, 0, 0, 0);
							Bitmap image = imageStringForQuestion(parser
									.getValue(last, KEY_HINT));
							imgHint.setImageBitmap(image);
							item.setHint(imgHint);
						} else {
							TextView txtHint = new TextView(mContext);
							txtHint.setLayoutParams(new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.WRAP_CONTENT));
							txtHint.setPadding(10, 0, 0, 0);
							txtHint.setTextSize(15);
							txtHint.setTextColor(Color.BLACK);
							String strHint = parser.getValue(last, KEY_HINT)
									.trim();
							// A hint of only whitespace shows "?" instead of an empty line.
							if (strHint.equals("")) {
								txtHint.setText("?");
								item.setHint(txtHint);
							} else {
								txtHint.setText(parser.getValue(last, KEY_HINT));
								if (parser.getValue(last, KEY_TYPE_DB).equals(
										DB_TYPE_EXCEL)) {
									if (parser.getValue(last, KEY_SELL_LANGUAGE)
											.equals(SELL_LANGUAGE_MARATHI)) {
										txtHint.setTypeface(font);
										txtHint.setTextSize(20);
										Log.i("A", parser.getValue(last,
												KEY_OPTION_AType));
									}
								}

								// hType "1" only enlarges the hint text; unlike the other fields,
								// this branch does not change the typeface.
								if (parser.getValue(last, KEY_HINT_TYPE)
										.equals("1")) {
									txtHint.setTextSize(20);
								}

								item.setHint(txtHint);

							}
						}
					} else {
						// Used when the Qhint field is null, so every kept item has a hint view.
						TextView txtHint = new TextView(mContext);
						txtHint.setPadding(10, 0, 0, 0);
						txtHint.setTextSize(15);
						txtHint.setTextColor(Color.BLACK);
						txtHint.setText("Hint Not Available For this Question");
						item.setHint(txtHint);
					}

					// An extra image is attached whenever the QuesWithImage field is present; its
					// text is always decoded as Base64, whatever the question type.
					if (parser.getValue(last, KEY_QUESTIO_WITH_IMAGE) != null) {
						ImageView quesImg = new ImageView(mContext);
						quesImg.setPadding(10, 0, 0, 0);
						Bitmap image5 = imageStringForQuestion(parser.getValue(
								last, KEY_QUESTIO_WITH_IMAGE));
						quesImg.setImageBitmap(image5);
						item.setQuestionWithImage(quesImg);
					}

					// The option lists are attached only here, after all five option fields have
					// been checked.
					item.setOptionList(optionValues);
					item.setOptionListKey(optionKeys);
					items.add(item);
				}

			}

		} catch (Exception e) {
			return ERROR;
		}
		// The empty string is the success marker; onPostExecute treats any value other than ERROR
		// as success.
		return "";
	}

	/**
	 * Searches only the exam directory for a name ending in ".enc". The name must then equal the
	 * exam name plus ".xml.enc" exactly; for example, "exam7" matches "exam7.xml.enc".
	 */
	private String getCompletFileName(String string) {
		File dir = new File(Environment.getExternalStorageDirectory()
		+ "/eZeeData/eZeeExam");
		// Returns on the first match in listing order. Because the match is exact, at most one
		// name can qualify anyway.
		for (File file : dir.listFiles()) {
			if (file.getName().endsWith((".enc"))) {
				Log.i("XML FILE",file.getName());
				// Only the exam's own file, its name plus ".xml.enc", matches, so "7" never
				// finds "71.xml.enc". Returns "" when nothing matches. If the directory is
				// missing, listFiles returns null and the loop throws.
				if (file.getName().equals(string + ".xml.enc")) {
					return file.getName();
				}
			}
		}
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Only the ERROR string ("0") leads to BAD_FILE. Every other result is sent as GOOD_FILE
		// with the items that were built, possibly none.
		if (!result.equals(ERROR)) {
			// The data is stored before the message is sent, so a handler that reacts to GOOD_FILE
			// can already read the items and exam info from datatransfer.
			datatransfer.setData(items);
			datatransfer.setExamInfo(examInfo);
			for (Item item : items) {
				// Every kept item has its question view set in both branches of the row loop, so
				// getQuestion is non-null here.
				Log.i("VALUE IN ITEM", item.getQuestion().toString());
			}
			mHandler.obtainMessage(GOOD_FILE).sendToTarget();
		} else if (result.equals(ERROR)) {
			Log.i("*^^^^^^^^^^^^^^^*", "1");
			mHandler.obtainMessage(BAD_FILE).sendToTarget();
		}
	}

	/**
	 * Decodes a Base64 string into a bitmap and enlarges it. Each axis is scaled by a factor
	 * chosen by SDK level. Any exception yields null; that includes invalid Base64, and a null
	 * from decodeByteArray, which then fails at getWidth. setImageBitmap(null) then leaves that
	 * view empty instead of failing the whole load.
	 */
	public Bitmap imageStringForQuestion(String temp) {

		Bitmap bitmap = null;
		try {

			byte[] encodeByte = Base64.decode(temp, Base64.DEFAULT);
			Log.i("BLOB Test Details", "" + encodeByte);
			bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
					encodeByte.length);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Log.d("Width", "" + width);
			Log.d("height", "" + height);
			int newJpgWidth;
			int newJpgHeight;
			// scale factor depends on the sdk version
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// On API levels up to JELLY_BEAN_MR1 a 100x40 image becomes 150x80; on later
				// levels it becomes 250x120. The int cast truncates, so a width of 101 becomes 151
				// at the lower factor.
				newJpgWidth = (int) (width * 1.5);
				newJpgHeight = height * 2;
			} else {
				newJpgWidth = (int) (width * 2.5);
				newJpgHeight = height * 3;
			}
			Log.d("newWidth", "" + newJpgWidth);
			Log.d("newHeight", "" + newJpgHeight);

			// calculate the scale
			float scaleWidth = ((float) newJpgWidth) / width;
			// Dividing the target size by the source size recovers the factor the matrix needs.
			// For 100 to 250 that is 2.5, and for 101 to 151 it is about 1.495 because of the
			// truncation.
			float scaleHeight = ((float) newJpgHeight) / height;

			// createa matrix for the manipulation
			Matrix matrix = new Matrix();
			// resize the bit map
			matrix.postScale(scaleWidth, scaleHeight);

			// recreate the new Bitmap
			Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
					height, matrix, true);

			// createBitmap applies the matrix to the full source area, using filtering because the
			// last argument is true, and the scaled bitmap is returned.
			bitmap = resizedBitmap;
		} catch (Exception e) {

			e.printStackTrace();
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * Same Base64 decoding as imageStringForQuestion but without resizing, and with the same null
	 * result on any failure.
	 */
	public Bitmap imageString(String temp) {

		Bitmap bitmap = null;
		try {

			byte[] encodeByte = Base64.decode(temp, Base64.DEFAULT);
			Log.i("BLOB Test Details", "" + encodeByte);
			bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
					encodeByte.length);

		} catch (Exception e) {

			e.printStackTrace();
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * Scales both axes by 1.5 regardless of SDK level. Otherwise it follows
	 * imageStringForQuestion, including returning null when decoding fails.
	 */
	public Bitmap imageStringForOptions(String temp) {

		Bitmap bitmap = null;
		try {

			byte[] encodeByte = Base64.decode(temp, Base64.DEFAULT);
			Log.i("BLOB Test Details", "" + encodeByte);
			bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
					encodeByte.length);

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// For example, a 60x30 image becomes 90x45; an odd size truncates, so 61 becomes 91.
			int newWidth = (int) (width * 1.5);
			int newHeight = (int) (height * 1.5);
			Log.i("OLD WIDTH", "aa" + width);
			Log.i("NEw WIDTH", "aa" + newWidth);

			// calculate the scale
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;

			// createa matrix for the manipulation
			Matrix matrix = new Matrix();
			// resize the bit map
			matrix.postScale(scaleWidth, scaleHeight);

			// recreate the new Bitmap
			Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
					height, matrix, true);

			bitmap = resizedBitmap;
		} catch (Exception e) {

			e.printStackTrace();
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * Builds a confirmation dialog from mContext and returns without storing the result. Nothing
	 * here shows it, so any call has no visible effect.
	 */
	public void prepareDialog() {

		new AlertDialog.Builder(mContext)
				.setTitle("Delete entry")
				.setMessage("Are you sure you want to delete this entry?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							// Both button listeners have empty bodies, so a click only closes the
							// dialog through the platform's default button handling.
							public void onClick(DialogInterface dialog,
									int which) {
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// do nothing
							}
						})
				.setIcon(android.R.drawable.ic_dialog_alert).create();

	}
}
