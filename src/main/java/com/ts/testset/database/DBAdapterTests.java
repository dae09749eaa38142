package com.ts.testset.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ezee.abhinav.AllBeans.BaseMessage;
import ezee.abhinav.AllBeans.DownloadMCQQuesTestDetailsResult;
import ezee.abhinav.AllBeans.DownloadtheoryQuestionResult_;
import ezee.abhinav.AllBeans.DownloadtheoryQuestiontestResult;
import ezee.abhinav.AllBeans.MCQQuestion;
import ezee.abhinav.AllBeans.McqBean;
import ezee.abhinav.AllBeans.QuetionBean;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.AllBeans.Test_Question;
import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.AllBeans.TheoryQuestions;
import ezee.abhinav.AllBeans.options_beans;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.app.model.InstructionModel;
import ezee.app.model.QuestionTable;
import ezee.app.model.TBLT5167Model;
import ezee.app.model.TheoryQuesTestDetailsModule;

/**
 * DBAdapter's members for test definitions, custom test lists and instructions (G2); question banks (G3).
 * The active test is the row of Test whose status is ACTIVE; the test lists downloaded for a class
 * stand in CustomTestDetails, their marks and dates in Exam_Details.
 */
public abstract class DBAdapterTests extends DBAdapterRegistration {

    /** Status of the active row of Test; every other row holds INACTIVE. */
    static final String ACTIVE = "0";
    static final String INACTIVE = "1";

    private static final String CREATE_TEST = "create table if not exists Test ("
            + Test.ID + " integer primary key autoincrement, " + Test.CLASS_ID + " text, " + Test.SUBJECT_ID + " text, "
            + Test.CHAPTER_ID + " text, " + Test.STREAM + " text, " + Test.EXAM_GROUP_ID + " text, "
            + Test.EXAM_ID + " text, " + Teacher.MOBILE_NO + " text, " + Teacher.STATUS + " text, "
            + TestUseType.USETYPE + " text, " + TestUseType.MEDIUM + " text, " + TestUseType.INSTITUTE_NAME + " text)";

    private static final String CREATE_TEST_DEFINATION_COLUMN = "create table if not exists TEST_DEFINATION_COLUMN ("
            + TEST_DEFINATION_COLUMN.TEST_ID + " text, " + TEST_DEFINATION_COLUMN.TESTCREATEDATE + " text, " + TEST_DEFINATION_COLUMN.TOTNOQUES + " text, "
            + TEST_DEFINATION_COLUMN.SUBJECTNAME + " text, " + TEST_DEFINATION_COLUMN.EXAMID + " text, " + TEST_DEFINATION_COLUMN.CHAPTERNAME + " text, "
            + TEST_DEFINATION_COLUMN.INDEXNO + " text, " + TEST_DEFINATION_COLUMN.TYPEOFTEST + " text, " + TEST_DEFINATION_COLUMN.LOGIN_ID + " text, "
            + TEST_DEFINATION_COLUMN.VEDIO_ID + " text, " + TEST_DEFINATION_COLUMN.RETAKE + " text, " + TEST_DEFINATION_COLUMN.MARKFORNEGATIVE + " text, "
            + TEST_DEFINATION_COLUMN.EXAMNAME + " text, " + TEST_DEFINATION_COLUMN.DLEVEL1 + " text, " + TEST_DEFINATION_COLUMN.TYPEOFMATERIAL + " text, "
            + TEST_DEFINATION_COLUMN.OWNNUMBER + " text, " + TEST_DEFINATION_COLUMN.USERTYPE + " text, " + TEST_DEFINATION_COLUMN.EXAM_NAME + " text, "
            + TEST_DEFINATION_COLUMN.DLEVEL2 + " text, " + TEST_DEFINATION_COLUMN.MARKCORRA + " text, " + TEST_DEFINATION_COLUMN.MARKPASS + " text, "
            + TEST_DEFINATION_COLUMN.TYPEOFEXAM + " text, " + TEST_DEFINATION_COLUMN.PARENTID + " text, " + TEST_DEFINATION_COLUMN.ATTACHPDF + " text, "
            + TEST_DEFINATION_COLUMN.NEGATIVEMARK + " text, " + TEST_DEFINATION_COLUMN.REVERSENAVIG + " text, " + TEST_DEFINATION_COLUMN.CHAPTERID + " text, "
            + TEST_DEFINATION_COLUMN.DLEVEL3 + " text, " + TEST_DEFINATION_COLUMN.MEDIUMID + " text, " + TEST_DEFINATION_COLUMN.SUBJECT_ID + " text, "
            + TEST_DEFINATION_COLUMN.CLASSNAME + " text, " + TEST_DEFINATION_COLUMN.BREAKALLOW + " text, " + TEST_DEFINATION_COLUMN.EDITPDF + " text, "
            + TEST_DEFINATION_COLUMN.UPLOADDED + " text, " + TEST_DEFINATION_COLUMN.CHAPWISEQUES + " text, " + TEST_DEFINATION_COLUMN.EXAM_DATE + " text, "
            + TEST_DEFINATION_COLUMN.EXAM_DURATION + " text, " + TEST_DEFINATION_COLUMN.COURSE_ID + " text, " + TEST_DEFINATION_COLUMN.BATCH + " text, "
            + TEST_DEFINATION_COLUMN.PUBLISH_STATUS + " text, " + TEST_DEFINATION_COLUMN.GROUPOFQUESTION + " text, " + TEST_DEFINATION_COLUMN.CLASS_ID + " text, "
            + TEST_DEFINATION_COLUMN.STUDENTS + " text, " + TEST_DEFINATION_COLUMN.ID + " integer primary key autoincrement, " + TEST_DEFINATION_COLUMN.QUE_COUNT + " text, "
            + TEST_DEFINATION_COLUMN.DELETE + " text, " + TEST_DEFINATION_COLUMN.ACTIVATE + " text, " + TEST_DEFINATION_COLUMN.GROUPOFEXAMID + " text, "
            + TEST_DEFINATION_COLUMN.SERVERID + " text)";

    private static final String CREATE_ASSIGNTEST = "create table if not exists AssignTest ("
            + AssignTest.ID + " integer primary key autoincrement, " + AssignTest.LoginId + " text, " + AssignTest.TypeOFExam + " text, "
            + AssignTest.ExamName + " text, " + AssignTest.TypeofTest + " text, " + AssignTest.TestExam_name + " text, "
            + AssignTest.UserType + " text, " + AssignTest.Class_id + " text, " + AssignTest.ClassName + " text, "
            + AssignTest.Subject_id + " text, " + AssignTest.SubjectName + " text, " + AssignTest.ChapWiseQues + " text, "
            + AssignTest.ChapterID + " text, " + AssignTest.ChapterName + " text, " + AssignTest.TotNoQues + " text, "
            + AssignTest.Exam_Duration + " text, " + AssignTest.Exam_date + " text)";

    private static final String CREATE_CUSTOMTESTDETAILS = "create table if not exists CustomTestDetails ("
            + CustomTestDetails.ID + " integer primary key autoincrement, " + CustomTestDetails.FILE_NAME + " text, " + CustomTestDetails.DATE + " text, "
            + CustomTestDetails.TYPE_OF_TEST + " text, " + CustomTestDetails.FILE_CODE + " text, " + CustomTestDetails.FILE_STATUS + " text, "
            + CustomTestDetails.CLASS + " text, " + CustomTestDetails.CLASS_ID + " text, " + CustomTestDetails.MEDIUM + " text, "
            + CustomTestDetails.COURSE_ID + " text, " + CustomTestDetails.SUBJECT + " text, " + CustomTestDetails.BATCH + " text, "
            + CustomTestDetails.USERMOBILE + " text, " + CustomTestDetails.QUESTION_PAPER_TYPE + " text, " + CustomTestDetails.STATUS + " text, "
            + CustomTestDetails.SEQUENCEID + " text, " + CustomTestDetails.STUDENTS + " text, " + CustomTestDetails.EXAM_ID + " text, "
            + CustomTestDetails.USER_TYPE + " text, " + CustomTestDetails.TEST_TABLE_NAME + " text, " + CustomTestDetails.ROLE + " text, "
            + CustomTestDetails.VIDEO_ID + " text, " + CustomTestDetails.IHMOBILE + " text, " + CustomTestDetails.GROUPID + " text, "
            + CustomTestDetails.QUESTIONGROUP + " text, " + CustomTestDetails.LOGINNUMBER + " text, " + CustomTestDetails.ATTACHFILE + " text)";

    private static final String CREATE_EXAM_DETAILS = "create table if not exists Exam_Details ("
            + Exam_Details.ID + " integer primary key autoincrement, " + Exam_Details.ExamId + " text, " + Exam_Details.ClassId + " text, "
            + Exam_Details.TypeOfTest + " text, " + Exam_Details.MarkToCorrect + " text, " + Exam_Details.NegativeMark + " text, "
            + Exam_Details.MarkToPass + " text, " + Exam_Details.MarkForNegative + " text, " + Exam_Details.ExamDate + " text, "
            + Exam_Details.Exam_Duration + " text, " + Exam_Details.FileCode + " text)";

    private static final String CREATE_INSTRUCTION = "create table if not exists Instruction ("
            + Instruction.ID + " integer primary key autoincrement, " + Instruction.INSTRUCTIONLANGUAGE + " text, " + Instruction.INSTRUCTONIDSET + " text, "
            + Instruction.TESTID + " text, " + Instruction.TESTNAME + " text, " + Instruction.LOGINID + " text, "
            + Instruction.DEFAULTFLAG + " text, " + Instruction.INSTRUCTION + " text, " + Instruction.UPLOADSTATUS + " text, "
            + Instruction.SERVERID + " text, " + Instruction.DEFAULT1 + " text)";

    private static final String CREATE_NEWUSERSOLVEDMODELTEST = "create table if not exists NewUserSolvedModelTest ("
            + NewUserSolvedModelTest.ID + " integer primary key autoincrement, " + NewUserSolvedModelTest.FILECODE + " text, " + NewUserSolvedModelTest.MOBILE + " text, "
            + NewUserSolvedModelTest.AVAILABLE + " text, " + NewUserSolvedModelTest.DEATILSCORE + " text)";

    private static final String CREATE_YEARPLAN = "create table if not exists YearPlan ("
            + YearPlan.ID + " integer primary key autoincrement, " + YearPlan.SERVERID + " text, " + YearPlan.YEAR + " text, "
            + YearPlan.MEDIUM + " text, " + YearPlan.SUBJECT + " text, " + YearPlan.CLASS + " text, "
            + YearPlan.CHAPTER + " text, " + YearPlan.TOPIC + " text, " + YearPlan.DATE + " text)";

    private static final String CREATE_REFFERALTABLE = "create table if not exists RefferalTable ("
            + RefferalTable.ID + " integer primary key autoincrement, " + RefferalTable.PROJECTNAME + " text, " + RefferalTable.STATUS + " text, "
            + RefferalTable.CHIELDMOBILENO + " text, " + RefferalTable.CHIELDNAME + " text, " + RefferalTable.PARENTMOBILENO + " text, "
            + RefferalTable.PARENTNAME + " text, " + RefferalTable.CURRENTDATE + " text, " + RefferalTable.DISCOUNT + " text, "
            + RefferalTable.ROLE + " text, " + RefferalTable.CHILDTYPE + " text, " + RefferalTable.CHILDSTATE + " text, "
            + RefferalTable.CHILDDISTRICT + " text, " + RefferalTable.CHILDDTALUKA + " text, " + RefferalTable.CHILDROLE + " text, "
            + RefferalTable.CHILDUDSCICODE + " text, " + RefferalTable.SERVERID + " text)";

    private static final String CREATE_GROUP_CHAT_COLS = "create table if not exists Group_Chat_Cols ("
            + Group_Chat_Cols.ID + " integer primary key autoincrement, " + Group_Chat_Cols.IMAGEURL + " text, " + Group_Chat_Cols.MODERATEDTEXT + " text, "
            + Group_Chat_Cols.UPLOADDATATYPE + " text, " + Group_Chat_Cols.LABEL_TYPE + " text, " + Group_Chat_Cols.STATUS + " text, "
            + Group_Chat_Cols.USERMOBILENO + " text, " + Group_Chat_Cols.USERNAME + " text, " + Group_Chat_Cols.CREATED_DATE + " text, "
            + Group_Chat_Cols.FILEPATH + " text, " + Group_Chat_Cols.GRPID + " text, " + Group_Chat_Cols.FORWORD + " text, "
            + Group_Chat_Cols.SERVER_ID + " text, " + Group_Chat_Cols.DOCUMENTNAME + " text, " + Group_Chat_Cols.STARRED_MESSGE + " text)";

    private static final String CREATE_DOWNLOADSCORE = "create table if not exists DownloadScore ("
            + DownloadScore.ID + " integer primary key autoincrement, " + DownloadScore.EXAMID + " text, " + DownloadScore.PAPERID + " text, "
            + DownloadScore.FIRSTNAME + " text, " + DownloadScore.LASTNAME + " text, " + DownloadScore.USERMOBILE + " text, "
            + DownloadScore.FILE_CODE + " text, " + DownloadScore.RESULT + " text, " + DownloadScore.STUDENTSERVERID + " text, "
            + DownloadScore.CORRECT_ANSWERS + " text, " + DownloadScore.INCORRECT_ANSWERS + " text, " + DownloadScore.NOT_ANSWERED_QUESTIONS + " text, "
            + DownloadScore.CORRECT_ANSWER_DETAILS + " text, " + DownloadScore.INCORRECT_ANSWERS_DETAILS + " text, " + DownloadScore.NOT_ANSWERED_QUESTIONS_DETAILS + " text, "
            + DownloadScore.CLASSID + " text, " + DownloadScore.EXAMGROUP + " text, " + DownloadScore.IMEI + " text, "
            + DownloadScore.TIME + " text, " + DownloadScore.ENDTIME + " text, " + DownloadScore.STARTTIME + " text, "
            + DownloadScore.USER_NO + " text, " + DownloadScore.SCOOLCODE + " text, " + DownloadScore.TEST_ID + " text, "
            + DownloadScore.SERVER_STATUS + " text, " + DownloadScore.SERVER_ID + " text, " + DownloadScore.TEST_DATE + " text, "
            + DownloadScore.SUBJECT + " text, " + DownloadScore.SUBJECT_NAME + " text, " + DownloadScore.SUBJECT_ID + " text)";

    private static final String CREATE_ADDQUESTION = "create table if not exists AddQuestion ("
            + AddQuestion.ID + " integer primary key autoincrement, " + AddQuestion.QUESTION_ID + " text, " + AddQuestion.TESTNAME + " text, "
            + AddQuestion.TYPEOFEXAM + " text, " + AddQuestion.STANDARD + " text, " + AddQuestion.CLASSID + " text, "
            + AddQuestion.BATCH + " text, " + AddQuestion.SUBJECTNAME + " text, " + AddQuestion.SUBJECT_ID + " text, "
            + AddQuestion.CHAPTERNUMBER + " text, " + AddQuestion.CHAPTER_ID + " text, " + AddQuestion.TESTDURATION + " text, "
            + AddQuestion.TOTALNUMBEROFQUESTIONS + " text, " + AddQuestion.QUESTION + " text, " + AddQuestion.QTYPE + " text, "
            + AddQuestion.QIMG + " text, " + AddQuestion.AOPTION + " text, " + AddQuestion.ATYPE + " text, "
            + AddQuestion.BOPTION + " text, " + AddQuestion.BTYPE + " text, " + AddQuestion.COPTION + " text, "
            + AddQuestion.CTYPE + " text, " + AddQuestion.DOPTION + " text, " + AddQuestion.DTYPE + " text, "
            + AddQuestion.EOPTION + " text, " + AddQuestion.ETYPE + " text, " + AddQuestion.CORRECTOPTION + " text, "
            + AddQuestion.HINT + " text, " + AddQuestion.CREATOR + " text, " + AddQuestion.QUESTIONUPLOADED + " text)";

    private static final String CREATE_TEST_AND_QUESTION = "create table if not exists TEST_AND_QUESTION ("
            + TEST_AND_QUESTION.TEST_ID + " text, " + TEST_AND_QUESTION.QUESTION_ID + " text, " + TEST_AND_QUESTION.ID + " integer primary key autoincrement, "
            + TEST_AND_QUESTION.UPLOADED + " text)";

    private static final String CREATE_ASK_QUESTION = "create table if not exists Ask_Question ("
            + Ask_Question.ID + " integer primary key autoincrement, " + Ask_Question.SERVER_ID + " text, " + Ask_Question.USERMOBILENO + " text, "
            + Ask_Question.TOMOBILENO + " text, " + Ask_Question.QUESTIONID + " text, " + Ask_Question.VIDEO_ID + " text, "
            + Ask_Question.NAME + " text, " + Ask_Question.DATE + " text, " + Ask_Question.MSG + " text, "
            + Ask_Question.STATUS + " text, " + Ask_Question.TIME + " text)";

    private static final String CREATE_DOWNLOADTHEORYQUESTIONRESULT = "create table if not exists DownloadtheoryQuestionResult ("
            + DownloadtheoryQuestionResult.ID + " integer primary key autoincrement, " + DownloadtheoryQuestionResult.Id + " text, " + DownloadtheoryQuestionResult.srno + " text, "
            + DownloadtheoryQuestionResult.UniqueId + " text, " + DownloadtheoryQuestionResult.Question_id + " text, " + DownloadtheoryQuestionResult.Question + " text, "
            + DownloadtheoryQuestionResult.QuestionLevel + " text, " + DownloadtheoryQuestionResult.questionType + " text, " + DownloadtheoryQuestionResult.QType + " text, "
            + DownloadtheoryQuestionResult.Q1Type + " text, " + DownloadtheoryQuestionResult.hType + " text, " + DownloadtheoryQuestionResult.Hint + " text, "
            + DownloadtheoryQuestionResult.OptionA + " text, " + DownloadtheoryQuestionResult.OptionB + " text, " + DownloadtheoryQuestionResult.OptionC + " text, "
            + DownloadtheoryQuestionResult.OptionD + " text, " + DownloadtheoryQuestionResult.OptionE + " text, " + DownloadtheoryQuestionResult.OptionP + " text, "
            + DownloadtheoryQuestionResult.OptionQ + " text, " + DownloadtheoryQuestionResult.OptionR + " text, " + DownloadtheoryQuestionResult.OptionS + " text, "
            + DownloadtheoryQuestionResult.OptionT + " text, " + DownloadtheoryQuestionResult.AType + " text, " + DownloadtheoryQuestionResult.BType + " text, "
            + DownloadtheoryQuestionResult.CType + " text, " + DownloadtheoryQuestionResult.DType + " text, " + DownloadtheoryQuestionResult.EType + " text, "
            + DownloadtheoryQuestionResult.ImgQue + " text, " + DownloadtheoryQuestionResult.ImgA + " text, " + DownloadtheoryQuestionResult.ImgB + " text, "
            + DownloadtheoryQuestionResult.ImgC + " text, " + DownloadtheoryQuestionResult.ImgD + " text, " + DownloadtheoryQuestionResult.ImgE + " text, "
            + DownloadtheoryQuestionResult.ImgH + " text, " + DownloadtheoryQuestionResult.MarksQue + " text, " + DownloadtheoryQuestionResult.MarkstxtA + " text, "
            + DownloadtheoryQuestionResult.MarkstxtB + " text, " + DownloadtheoryQuestionResult.MarkstxtC + " text, " + DownloadtheoryQuestionResult.MarkstxtD + " text, "
            + DownloadtheoryQuestionResult.MarkstxtE + " text, " + DownloadtheoryQuestionResult.MarksImgA + " text, " + DownloadtheoryQuestionResult.MarksImgB + " text, "
            + DownloadtheoryQuestionResult.MarksImgC + " text, " + DownloadtheoryQuestionResult.MarksImgD + " text, " + DownloadtheoryQuestionResult.MarksImgE + " text, "
            + DownloadtheoryQuestionResult.Correct_answer + " text, " + DownloadtheoryQuestionResult.Class_id + " text, " + DownloadtheoryQuestionResult.Subject_id + " text, "
            + DownloadtheoryQuestionResult.Chapter_id + " text, " + DownloadtheoryQuestionResult.Topic_id + " text, " + DownloadtheoryQuestionResult.LoginId + " text, "
            + DownloadtheoryQuestionResult.MediumID + " text, " + DownloadtheoryQuestionResult.MobileNo + " text, " + DownloadtheoryQuestionResult.PublicationName + " text, "
            + DownloadtheoryQuestionResult.SettingId + " text, " + DownloadtheoryQuestionResult.Tags + " text, " + DownloadtheoryQuestionResult.TestId + " text, "
            + DownloadtheoryQuestionResult.TypeofDB + " text, " + DownloadtheoryQuestionResult.TypeofMaterial + " text, " + DownloadtheoryQuestionResult.TypeofQues + " text, "
            + DownloadtheoryQuestionResult.createdby + " text, " + DownloadtheoryQuestionResult.createddate + " text)";

    private static final String CREATE_DOWNLOADMCQQUESTIONRESULT = "create table if not exists DownloadMCQQuestionResult ("
            + DownloadMCQQuestionResult.ID + " integer primary key autoincrement, " + DownloadMCQQuestionResult.SNO + " text, " + DownloadMCQQuestionResult.UniqueId + " text, "
            + DownloadMCQQuestionResult.Question_id + " text, " + DownloadMCQQuestionResult.Question + " text, " + DownloadMCQQuestionResult.QuesWithImage + " text, "
            + DownloadMCQQuestionResult.QuestionLevel + " text, " + DownloadMCQQuestionResult.QuesVerify + " text, " + DownloadMCQQuestionResult.Qhint + " text, "
            + DownloadMCQQuestionResult.QType + " text, " + DownloadMCQQuestionResult.QType1 + " text, " + DownloadMCQQuestionResult.Q1Type + " text, "
            + DownloadMCQQuestionResult.hType + " text, " + DownloadMCQQuestionResult.Passage + " text, " + DownloadMCQQuestionResult.passageType + " text, "
            + DownloadMCQQuestionResult.Answer1 + " text, " + DownloadMCQQuestionResult.Answer2 + " text, " + DownloadMCQQuestionResult.Answer3 + " text, "
            + DownloadMCQQuestionResult.Answer4 + " text, " + DownloadMCQQuestionResult.AType + " text, " + DownloadMCQQuestionResult.BType + " text, "
            + DownloadMCQQuestionResult.CType + " text, " + DownloadMCQQuestionResult.DType + " text, " + DownloadMCQQuestionResult.OptionE + " text, "
            + DownloadMCQQuestionResult.OptionP + " text, " + DownloadMCQQuestionResult.OptionQ + " text, " + DownloadMCQQuestionResult.OptionR + " text, "
            + DownloadMCQQuestionResult.OptionS + " text, " + DownloadMCQQuestionResult.OptionT + " text, " + DownloadMCQQuestionResult.PType + " text, "
            + DownloadMCQQuestionResult.RType + " text, " + DownloadMCQQuestionResult.SType + " text, " + DownloadMCQQuestionResult.TType + " text, "
            + DownloadMCQQuestionResult.Correct_answer + " text, " + DownloadMCQQuestionResult.Image + " text, " + DownloadMCQQuestionResult.Ischecked + " text, "
            + DownloadMCQQuestionResult.Class_id + " text, " + DownloadMCQQuestionResult.Subject_id + " text, " + DownloadMCQQuestionResult.Chapter_id + " text, "
            + DownloadMCQQuestionResult.Topic_id + " text, " + DownloadMCQQuestionResult.userClass_id + " text, " + DownloadMCQQuestionResult.userSubject_id + " text, "
            + DownloadMCQQuestionResult.userChapter_id + " text, " + DownloadMCQQuestionResult.userTopic_id + " text, " + DownloadMCQQuestionResult.userCompitativeExam + " text, "
            + DownloadMCQQuestionResult.Class_AdmLogin + " text, " + DownloadMCQQuestionResult.Class_AdmSuggest + " text, " + DownloadMCQQuestionResult.Class_AdmVerify + " text, "
            + DownloadMCQQuestionResult.DOUpload + " text, " + DownloadMCQQuestionResult.Exam_Duration + " text, " + DownloadMCQQuestionResult.Exam_name + " text, "
            + DownloadMCQQuestionResult.LoginId + " text, " + DownloadMCQQuestionResult.MarkCorrA + " text, " + DownloadMCQQuestionResult.MarkPass + " text, "
            + DownloadMCQQuestionResult.MarkforNegative + " text, " + DownloadMCQQuestionResult.NegativeMark + " text, " + DownloadMCQQuestionResult.MediumID + " text, "
            + DownloadMCQQuestionResult.MobileNo + " text, " + DownloadMCQQuestionResult.NoData + " text, " + DownloadMCQQuestionResult.PublicationName + " text, "
            + DownloadMCQQuestionResult.Sellanguage + " text, " + DownloadMCQQuestionResult.SettingId + " text, " + DownloadMCQQuestionResult.Suggestion + " text, "
            + DownloadMCQQuestionResult.TestCreaterID + " text, " + DownloadMCQQuestionResult.TestID + " text, " + DownloadMCQQuestionResult.Test_ID + " text, "
            + DownloadMCQQuestionResult.TypeOFExam + " text, " + DownloadMCQQuestionResult.TypeofDB + " text, " + DownloadMCQQuestionResult.TypeofMaterial + " text, "
            + DownloadMCQQuestionResult.TypeofQues + " text, " + DownloadMCQQuestionResult.TypeofTest + " text, " + DownloadMCQQuestionResult.UploadFileName + " text, "
            + DownloadMCQQuestionResult.UploaderMoNo + " text, " + DownloadMCQQuestionResult.changeDate + " text, " + DownloadMCQQuestionResult.checkerLoginId + " text, "
            + DownloadMCQQuestionResult.createdate + " text, " + DownloadMCQQuestionResult.examQwener + " text, " + DownloadMCQQuestionResult.flag + " text)";

    private static final String CREATE_MCQ_QUSTION = "create table if not exists Mcq_qustion ("
            + Mcq_qustion.ID + " integer primary key autoincrement, " + Mcq_qustion.CLASS_ID + " text, " + Mcq_qustion.SUBJECT_ID + " text, "
            + Mcq_qustion.CHAPTER_ID + " text, " + Mcq_qustion.QTYPE + " text, " + Mcq_qustion.QWITHIMAGE + " text, "
            + Mcq_qustion.QUESTION + " text, " + Mcq_qustion.QUESTION_ID + " text)";

    private static final String CREATE_THEORYQUESTESTDETAILS = "create table if not exists TheoryQuesTestDetails ("
            + TheoryQuesTestDetails.ID + " integer primary key autoincrement, " + TheoryQuesTestDetails.SERVERID + " text, " + TheoryQuesTestDetails.TYPE + " text, "
            + TheoryQuesTestDetails.TESTID + " text, " + TheoryQuesTestDetails.TESTNAME + " text, " + TheoryQuesTestDetails.LOGINID + " text, "
            + TheoryQuesTestDetails.HEADINGTEXT + " text, " + TheoryQuesTestDetails.QUESTIONID + " text, " + TheoryQuesTestDetails.MAINQUESTION + " text, "
            + TheoryQuesTestDetails.SUBQUESTION + " text, " + TheoryQuesTestDetails.QUESLANGUAGE + " text, " + TheoryQuesTestDetails.NOOFQUESTION + " text, "
            + TheoryQuesTestDetails.MARKALLQUESTION + " text, " + TheoryQuesTestDetails.ORMAINQUESTION + " text, " + TheoryQuesTestDetails.STATUS + " text)";

    private static final String CREATE_TBLT5167 = "create table if not exists tblT5167 ("
            + tblT5167.ID + " integer primary key autoincrement, " + tblT5167.SNO + " text, " + tblT5167.TYPEOFDB + " text, "
            + tblT5167.TYPEOFQUESTION + " text, " + tblT5167.TESTID + " text, " + tblT5167.QUESTIONID + " text, "
            + tblT5167.QUESTIONLEVEL + " text, " + tblT5167.SELLANGUAGE + " text, " + tblT5167.QUESTION + " text, "
            + tblT5167.HTYPE + " text, " + tblT5167.QHINT + " text, " + tblT5167.Q1TYPE + " text, "
            + tblT5167.QTYPE + " text, " + tblT5167.QUESWITHIMAGE + " text, " + tblT5167.CORRECTANSWER + " text, "
            + tblT5167.STATUS + " text)";

    private static final String CREATE_RESULT_SPLIT_RECORD = "create table if not exists Result_Split_Record ("
            + Result_Split_Record.ID + " integer primary key autoincrement, " + Result_Split_Record.RECORD_SERVERID + " text, " + Result_Split_Record.MOBILENO + " text, "
            + Result_Split_Record.PAPER_NO + " text, " + Result_Split_Record.QUETION_NO + " text, " + Result_Split_Record.CORRECT_ANSWERS + " text, "
            + Result_Split_Record.WRONG_ANSWERS + " text, " + Result_Split_Record.NOT_ANSWERED + " text, " + Result_Split_Record.CHECKED + " text, "
            + Result_Split_Record.TIME + " text)";

    private static final String CREATE_THEORYMARKS = "create table if not exists TheoryMarks ("
            + TheoryMarks.ID + " integer primary key autoincrement, " + TheoryMarks.SERVERID + " text, " + TheoryMarks.FILECODE + " text, "
            + TheoryMarks.STUDENT_NUMBER + " text, " + TheoryMarks.TEACHER_NUMBER + " text, " + TheoryMarks.PAGENUMBER + " text, "
            + TheoryMarks.QUESTION_ID + " text, " + TheoryMarks.SUB_QUESTIONID + " text, " + TheoryMarks.SUB_SUB_QUESTION_ID + " text, "
            + TheoryMarks.MARKS + " text, " + TheoryMarks.IS_UPDATE + " text)";

    private static final String CREATE_THEORY_ANSWER_PAPER = "create table if not exists Theory_Answer_Paper ("
            + Theory_Answer_Paper.ID + " integer primary key autoincrement, " + Theory_Answer_Paper.SERVER_ID + " text, " + Theory_Answer_Paper.FILE_CODE + " text, "
            + Theory_Answer_Paper.FILE_PATH + " text, " + Theory_Answer_Paper.LOCAL_PATH + " text, " + Theory_Answer_Paper.FILE_UPLOADED + " text, "
            + Theory_Answer_Paper.TYPE_OF_FILE + " text, " + Theory_Answer_Paper.STUDENT_NAME + " text, " + Theory_Answer_Paper.STUDENT_NUMBER + " text, "
            + Theory_Answer_Paper.TEACHER_NUMBER + " text, " + Theory_Answer_Paper.MARKS + " text, " + Theory_Answer_Paper.QUESTIONWISEMARKS + " text, "
            + Theory_Answer_Paper.CREATED_DATE + " text, " + Theory_Answer_Paper.TEACHER_EDIT_DATE + " text, " + Theory_Answer_Paper.IS_UPDATED + " text)";

    public DBAdapterTests(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
        db.execSQL(CREATE_TEST);
        db.execSQL(CREATE_TEST_DEFINATION_COLUMN);
        db.execSQL(CREATE_ASSIGNTEST);
        db.execSQL(CREATE_CUSTOMTESTDETAILS);
        db.execSQL(CREATE_EXAM_DETAILS);
        db.execSQL(CREATE_INSTRUCTION);
        db.execSQL(CREATE_NEWUSERSOLVEDMODELTEST);
        db.execSQL(CREATE_YEARPLAN);
        db.execSQL(CREATE_REFFERALTABLE);
        db.execSQL(CREATE_GROUP_CHAT_COLS);
        db.execSQL(CREATE_DOWNLOADSCORE);
        db.execSQL(CREATE_ADDQUESTION);
        db.execSQL(CREATE_TEST_AND_QUESTION);
        db.execSQL(CREATE_ASK_QUESTION);
        db.execSQL(CREATE_DOWNLOADTHEORYQUESTIONRESULT);
        db.execSQL(CREATE_DOWNLOADMCQQUESTIONRESULT);
        db.execSQL(CREATE_MCQ_QUSTION);
        db.execSQL(CREATE_THEORYQUESTESTDETAILS);
        db.execSQL(CREATE_TBLT5167);
        db.execSQL(CREATE_RESULT_SPLIT_RECORD);
        db.execSQL(CREATE_THEORYMARKS);
        db.execSQL(CREATE_THEORY_ANSWER_PAPER);
    }

    /** Every value of the first column. */
    private ArrayList<String> strings(String sql, String... args) {
        ArrayList<String> list = new ArrayList<>();
        Cursor c = getDb().rawQuery(sql, args);
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }

    // ---- the active test ----

    /** The active test, moved to its row (an empty cursor when none is active). */
    public Cursor getActiveTest() {
        Cursor c = getDb().query("Test", null, Teacher.STATUS + "=?", new String[]{ACTIVE}, null, null, null);
        c.moveToFirst();
        return c;
    }

    public Cursor getActiveTestDetails(int testId) {
        return getDb().query("Test", null, Test.ID + "=?", new String[]{String.valueOf(testId)}, null, null, null);
    }

    public long getActiveTestExamID() {
        String examId = firstString("select " + Test.EXAM_ID + " from Test where " + Teacher.STATUS + "=?", ACTIVE);
        return examId == null ? 0 : Long.parseLong(examId);
    }

    public String getActiveTestExamMobileNumber() {
        String mobile = firstString("select " + Teacher.MOBILE_NO + " from Test where " + Teacher.STATUS + "=?", ACTIVE);
        return mobile == null ? "" : mobile;
    }

    public long getActiveTestId() {
        String testId = firstString("select " + Test.ID + " from Test where " + Teacher.STATUS + "=?", ACTIVE);
        return testId == null ? 0 : Long.parseLong(testId);
    }

    /** Every test added on this device, one row a course and teacher. */
    public Cursor getSelectedTestList() {
        return getDb().query("Test", null, null, null, null, null, Test.ID);
    }

    public Cursor getSelectedTestListforvedio() {
        return getDb().query("Test", null, null, null, null, null, Test.ID);
    }

    /** The institute name of the test of this exam group and exam added from the institute head's number. */
    public String getSelectedTestList(String examGroupId, String examId, String ihMobileNo) {
        return firstString("select " + TestUseType.INSTITUTE_NAME + " from Test where " + Test.EXAM_GROUP_ID
                + "=? and " + Test.EXAM_ID + "=? and " + Teacher.MOBILE_NO + "=?", examGroupId, examId, ihMobileNo);
    }

    /** Makes every test inactive; updateTestStatusFromCourseList then activates one. */
    public void updateTestStatus() {
        ContentValues cv = new ContentValues();
        cv.put(Teacher.STATUS, INACTIVE);
        getDb().update("Test", cv, null, null);
    }

    public void updateTestStatusFromCourseList(int examId, long mobileNo, int status) {
        ContentValues cv = new ContentValues();
        cv.put(Teacher.STATUS, String.valueOf(status));
        getDb().update("Test", cv, Test.EXAM_ID + "=? and " + Teacher.MOBILE_NO + "=?",
                new String[]{String.valueOf(examId), String.valueOf(mobileNo)});
    }

    /** Adds the course of this exam for the number, inactive, unless it is there; true when a row was added. */
    public boolean addTest(String examGroup, String examId, String classId, int stream, String medium, String mobileNo) {
        if (exists("select 1 from Test where " + Test.EXAM_ID + "=? and " + Teacher.MOBILE_NO + "=?", examId, mobileNo))
            return false;
        ContentValues cv = new ContentValues();
        cv.put(Test.EXAM_GROUP_ID, examGroup);
        cv.put(Test.EXAM_ID, examId);
        cv.put(Test.CLASS_ID, classId);
        cv.put(Test.STREAM, String.valueOf(stream));
        cv.put(TestUseType.MEDIUM, medium);
        cv.put(TestUseType.USETYPE, "Custom");
        cv.put(Teacher.MOBILE_NO, mobileNo);
        cv.put(Teacher.STATUS, INACTIVE);
        return getDb().insert("Test", null, cv) != -1;
    }

    public boolean isTestActive(String examId, String mobileNo, String activeStatus) {
        return exists("select 1 from Test where " + Test.EXAM_ID + "=? and " + Teacher.MOBILE_NO + "=? and "
                + Teacher.STATUS + "=?", examId, mobileNo, activeStatus);
    }

    /** Deletes the test of this exam and teacher unless it holds activeStatus; true when a row went. */
    public boolean deleteSelectedTest(String examId, String mobileNo, String activeStatus) {
        return getDb().delete("Test", Test.EXAM_ID + "=? and " + Teacher.MOBILE_NO + "=? and " + Teacher.STATUS + "<>?",
                new String[]{examId, mobileNo, activeStatus}) > 0;
    }

    public boolean testAvailable(int examId) {
        return exists("select 1 from Test where " + Test.EXAM_ID + "=?", String.valueOf(examId));
    }

    // ---- test definitions ----

    /** Stores each definition, replacing the row of the same test id (a server id it got stays); deleteStatus goes to its delete flag. */
    public void insertUploadedTests(ArrayList<TestDefinationBean> tests, String deleteStatus) {
        for (TestDefinationBean bean : tests) {
            ContentValues cv = new ContentValues();
            cv.put(TEST_DEFINATION_COLUMN.TEST_ID, bean.getTestId());
            cv.put(TEST_DEFINATION_COLUMN.TESTCREATEDATE, bean.getTestCreateDate());
            cv.put(TEST_DEFINATION_COLUMN.TOTNOQUES, bean.getTotNoQues());
            cv.put(TEST_DEFINATION_COLUMN.SUBJECTNAME, bean.getSubjectName());
            cv.put(TEST_DEFINATION_COLUMN.EXAMID, bean.getExamid());
            cv.put(TEST_DEFINATION_COLUMN.CHAPTERNAME, bean.getChapterName());
            cv.put(TEST_DEFINATION_COLUMN.INDEXNO, bean.getIndexNo());
            cv.put(TEST_DEFINATION_COLUMN.TYPEOFTEST, bean.getTypeofTest());
            cv.put(TEST_DEFINATION_COLUMN.LOGIN_ID, bean.getLoginId());
            cv.put(TEST_DEFINATION_COLUMN.VEDIO_ID, bean.getVedioId());
            cv.put(TEST_DEFINATION_COLUMN.RETAKE, bean.getRetake());
            cv.put(TEST_DEFINATION_COLUMN.MARKFORNEGATIVE, bean.getMarkforNegative());
            cv.put(TEST_DEFINATION_COLUMN.EXAMNAME, bean.getExamName());
            cv.put(TEST_DEFINATION_COLUMN.DLEVEL1, bean.getDlevel1());
            cv.put(TEST_DEFINATION_COLUMN.TYPEOFMATERIAL, bean.getTypeofMaterial());
            cv.put(TEST_DEFINATION_COLUMN.OWNNUMBER, bean.getOwnNumber());
            cv.put(TEST_DEFINATION_COLUMN.USERTYPE, bean.getUserType());
            cv.put(TEST_DEFINATION_COLUMN.EXAM_NAME, bean.getExam_name());
            cv.put(TEST_DEFINATION_COLUMN.DLEVEL2, bean.getDlevel2());
            cv.put(TEST_DEFINATION_COLUMN.MARKCORRA, bean.getMarkCorrA());
            cv.put(TEST_DEFINATION_COLUMN.MARKPASS, bean.getMarkPass());
            cv.put(TEST_DEFINATION_COLUMN.TYPEOFEXAM, bean.getTypeofExam());
            cv.put(TEST_DEFINATION_COLUMN.PARENTID, bean.getParentID());
            cv.put(TEST_DEFINATION_COLUMN.ATTACHPDF, bean.getAttachpdf());
            cv.put(TEST_DEFINATION_COLUMN.NEGATIVEMARK, bean.getNegativeMark());
            cv.put(TEST_DEFINATION_COLUMN.REVERSENAVIG, bean.getReverseNavig());
            cv.put(TEST_DEFINATION_COLUMN.CHAPTERID, bean.getChapterID());
            cv.put(TEST_DEFINATION_COLUMN.DLEVEL3, bean.getDlevel3());
            cv.put(TEST_DEFINATION_COLUMN.MEDIUMID, bean.getMediumID());
            cv.put(TEST_DEFINATION_COLUMN.SUBJECT_ID, bean.getSubjectId());
            cv.put(TEST_DEFINATION_COLUMN.CLASSNAME, bean.getClassName());
            cv.put(TEST_DEFINATION_COLUMN.BREAKALLOW, bean.getBreakAllow());
            cv.put(TEST_DEFINATION_COLUMN.EDITPDF, bean.getEditPDF());
            cv.put(TEST_DEFINATION_COLUMN.UPLOADDED, bean.getUplodded());
            cv.put(TEST_DEFINATION_COLUMN.CHAPWISEQUES, bean.getChapWiseQues());
            cv.put(TEST_DEFINATION_COLUMN.EXAM_DATE, bean.getExamDate());
            cv.put(TEST_DEFINATION_COLUMN.EXAM_DURATION, bean.getExamDuration());
            cv.put(TEST_DEFINATION_COLUMN.COURSE_ID, bean.getCourseID());
            cv.put(TEST_DEFINATION_COLUMN.BATCH, bean.getBatch());
            cv.put(TEST_DEFINATION_COLUMN.PUBLISH_STATUS, bean.getPublishStatus());
            cv.put(TEST_DEFINATION_COLUMN.GROUPOFQUESTION, bean.getGroupOfQuestion());
            cv.put(TEST_DEFINATION_COLUMN.CLASS_ID, bean.getClassId());
            cv.put(TEST_DEFINATION_COLUMN.STUDENTS, bean.getStudents());
            cv.put(TEST_DEFINATION_COLUMN.GROUPOFEXAMID, bean.getGroupofExamId());
            if (bean.getServerId() != null) {
                cv.put(TEST_DEFINATION_COLUMN.SERVERID, bean.getServerId());
            }
            cv.put(TEST_DEFINATION_COLUMN.DELETE, deleteStatus);
            upsert("TEST_DEFINATION_COLUMN", cv, TEST_DEFINATION_COLUMN.TEST_ID, bean.getTestId());
        }
    }

    /** The server's id for the definition stored under localId; the row counts as uploaded. */
    public void insertUploadedTest(String serverId, String localId) {
        ContentValues cv = new ContentValues();
        cv.put(TEST_DEFINATION_COLUMN.SERVERID, serverId);
        cv.put(TEST_DEFINATION_COLUMN.UPLOADDED, "1");
        getDb().update("TEST_DEFINATION_COLUMN", cv, TEST_DEFINATION_COLUMN.ID + "=?", new String[]{localId});
    }

    /** The definitions made on this device and not uploaded yet (flag "0"), their local id in ID. */
    public ArrayList<TestDefinationBean> getUnSyncTestDefination() {
        return testDefinations(TEST_DEFINATION_COLUMN.UPLOADDED + "=?", "0");
    }

    public ArrayList<TestDefinationBean> getTheoryTestDefination(String examId, int attachPdf) {
        return testDefinations(TEST_DEFINATION_COLUMN.EXAMID + "=? and " + TEST_DEFINATION_COLUMN.ATTACHPDF + "=?",
                examId, String.valueOf(attachPdf));
    }

    private ArrayList<TestDefinationBean> testDefinations(String selection, String... args) {
        ArrayList<TestDefinationBean> list = new ArrayList<>();
        Cursor c = getDb().query("TEST_DEFINATION_COLUMN", null, selection, args, null, null, TEST_DEFINATION_COLUMN.ID);
        while (c.moveToNext()) {
            TestDefinationBean bean = new TestDefinationBean();
            bean.setID(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.ID)));
            bean.setTestId(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.TEST_ID)));
            bean.setTestCreateDate(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.TESTCREATEDATE)));
            bean.setTotNoQues(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.TOTNOQUES)));
            bean.setSubjectName(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.SUBJECTNAME)));
            bean.setExamid(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.EXAMID)));
            bean.setChapterName(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.CHAPTERNAME)));
            bean.setIndexNo(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.INDEXNO)));
            bean.setTypeofTest(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.TYPEOFTEST)));
            bean.setLoginId(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.LOGIN_ID)));
            bean.setVedioId(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.VEDIO_ID)));
            bean.setRetake(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.RETAKE)));
            bean.setMarkforNegative(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.MARKFORNEGATIVE)));
            bean.setExamName(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.EXAMNAME)));
            bean.setDlevel1(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.DLEVEL1)));
            bean.setTypeofMaterial(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.TYPEOFMATERIAL)));
            bean.setOwnNumber(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.OWNNUMBER)));
            bean.setUserType(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.USERTYPE)));
            bean.setExam_name(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.EXAM_NAME)));
            bean.setDlevel2(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.DLEVEL2)));
            bean.setMarkCorrA(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.MARKCORRA)));
            bean.setMarkPass(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.MARKPASS)));
            bean.setTypeofExam(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.TYPEOFEXAM)));
            bean.setParentID(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.PARENTID)));
            bean.setAttachpdf(c.getInt(c.getColumnIndex(TEST_DEFINATION_COLUMN.ATTACHPDF)));
            bean.setNegativeMark(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.NEGATIVEMARK)));
            bean.setReverseNavig(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.REVERSENAVIG)));
            bean.setChapterID(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.CHAPTERID)));
            bean.setDlevel3(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.DLEVEL3)));
            bean.setMediumID(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.MEDIUMID)));
            bean.setSubjectId(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.SUBJECT_ID)));
            bean.setClassName(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.CLASSNAME)));
            bean.setBreakAllow(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.BREAKALLOW)));
            bean.setEditPDF(c.getInt(c.getColumnIndex(TEST_DEFINATION_COLUMN.EDITPDF)));
            bean.setUplodded(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.UPLOADDED)));
            bean.setChapWiseQues(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.CHAPWISEQUES)));
            bean.setExamDate(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.EXAM_DATE)));
            bean.setExamDuration(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.EXAM_DURATION)));
            bean.setCourseID(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.COURSE_ID)));
            bean.setBatch(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.BATCH)));
            bean.setPublishStatus(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.PUBLISH_STATUS)));
            bean.setGroupOfQuestion(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.GROUPOFQUESTION)));
            bean.setClassId(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.CLASS_ID)));
            bean.setStudents(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.STUDENTS)));
            bean.setGroupofExamId(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.GROUPOFEXAMID)));
            bean.setServerId(c.getString(c.getColumnIndex(TEST_DEFINATION_COLUMN.SERVERID)));
            list.add(bean);
        }
        c.close();
        return list;
    }

    public void insertAssignTest(com.weltavio.model.AssignTest at) {
        ContentValues cv = new ContentValues();
        cv.put(AssignTest.LoginId, at.getLoginId());
        cv.put(AssignTest.TypeOFExam, at.getTypeOFExam());
        cv.put(AssignTest.ExamName, at.getExamName());
        cv.put(AssignTest.TypeofTest, at.getTypeofTest());
        cv.put(AssignTest.TestExam_name, at.getTestExam_name());
        cv.put(AssignTest.UserType, at.getUserType());
        cv.put(AssignTest.Class_id, at.getClass_id());
        cv.put(AssignTest.ClassName, at.getClassName());
        cv.put(AssignTest.Subject_id, at.getSubject_id());
        cv.put(AssignTest.SubjectName, at.getSubjectName());
        cv.put(AssignTest.ChapWiseQues, at.getChapWiseQues());
        cv.put(AssignTest.ChapterID, at.getChapterID());
        cv.put(AssignTest.ChapterName, at.getChapterName());
        cv.put(AssignTest.TotNoQues, at.getTotNoQues());
        cv.put(AssignTest.Exam_Duration, at.getExam_Duration());
        cv.put(AssignTest.Exam_date, at.getExam_date());
        getDb().insert("AssignTest", null, cv);
    }

    // ---- custom test lists ----

    public void insertCustomListDetails(String testTableName, String examId, String classId, String fileName,
                                        String fileCode, int fileStatus, String userType, String typeOfTest,
                                        String questionGroup, String questionPaperType, String loginNumber, String date,
                                        String standard, String batch, String students, String userMobile,
                                        String ihMobile, String role, String groupId, String medium) {
        ContentValues cv = customList(testTableName, examId, classId, fileName, fileCode, fileStatus, userType,
                typeOfTest, questionGroup, questionPaperType, loginNumber, date, standard, batch, students, userMobile,
                ihMobile, role, groupId);
        cv.put(CustomTestDetails.MEDIUM, medium);
        getDb().insert("CustomTestDetails", null, cv);
    }

    public void insertCustomWithVideoIdListDetails(String testTableName, String examId, String classId,
                                                   String fileName, String fileCode, int fileStatus, String userType,
                                                   String typeOfTest, String questionGroup, String questionPaperType,
                                                   String loginNumber, String date, String standard, String batch,
                                                   String students, String userMobile, String ihMobile, String role,
                                                   String groupId, String videoId, String courseId) {
        ContentValues cv = customList(testTableName, examId, classId, fileName, fileCode, fileStatus, userType,
                typeOfTest, questionGroup, questionPaperType, loginNumber, date, standard, batch, students, userMobile,
                ihMobile, role, groupId);
        cv.put(CustomTestDetails.VIDEO_ID, videoId);
        cv.put(CustomTestDetails.COURSE_ID, courseId);
        getDb().insert("CustomTestDetails", null, cv);
    }

    private ContentValues customList(String testTableName, String examId, String classId, String fileName,
                                     String fileCode, int fileStatus, String userType, String typeOfTest,
                                     String questionGroup, String questionPaperType, String loginNumber, String date,
                                     String standard, String batch, String students, String userMobile,
                                     String ihMobile, String role, String groupId) {
        ContentValues cv = new ContentValues();
        cv.put(CustomTestDetails.TEST_TABLE_NAME, testTableName);
        cv.put(CustomTestDetails.EXAM_ID, examId);
        cv.put(CustomTestDetails.CLASS_ID, classId);
        cv.put(CustomTestDetails.FILE_NAME, fileName);
        cv.put(CustomTestDetails.FILE_CODE, fileCode);
        cv.put(CustomTestDetails.FILE_STATUS, fileStatus);
        cv.put(CustomTestDetails.USER_TYPE, userType);
        cv.put(CustomTestDetails.TYPE_OF_TEST, typeOfTest);
        cv.put(CustomTestDetails.QUESTIONGROUP, questionGroup);
        cv.put(CustomTestDetails.QUESTION_PAPER_TYPE, questionPaperType);
        cv.put(CustomTestDetails.LOGINNUMBER, loginNumber);
        cv.put(CustomTestDetails.DATE, date);
        cv.put(CustomTestDetails.CLASS, standard);
        cv.put(CustomTestDetails.BATCH, batch);
        cv.put(CustomTestDetails.STUDENTS, students);
        cv.put(CustomTestDetails.USERMOBILE, userMobile);
        cv.put(CustomTestDetails.IHMOBILE, ihMobile);
        cv.put(CustomTestDetails.ROLE, role);
        cv.put(CustomTestDetails.GROUPID, groupId);
        return cv;
    }

    /** Clears the stored list of an exam, class and teacher before a new download fills it. */
    public void deleteSelectedTest2(String examId, String classId, String loginNumber, String questionGroup) {
        getDb().delete("CustomTestDetails", CustomTestDetails.EXAM_ID + "=? and " + CustomTestDetails.CLASS_ID
                + "=? and " + CustomTestDetails.LOGINNUMBER + "=?", new String[]{examId, classId, loginNumber});
    }

    /** Clears the stored list of a group and class. */
    public void deleteSelectedTest2(String groupId, String classId) {
        getDb().delete("CustomTestDetails", CustomTestDetails.GROUPID + "=? and "
                + CustomTestDetails.CLASS_ID + "=?", new String[]{groupId, classId});
    }

    /**
     * Downloads store the paper type as the 10th argument (1 daily, 2 GK daily, 4 model and test lists) and
     * the group as the 19th ("0", the regular paper, outside a group's list). A list asks by its paper type;
     * a list of regular papers asks by "0" and so also finds the tests stored as "4" by their group "0".
     */
    private static final String PAPER_TYPE = "(" + CustomTestDetails.QUESTION_PAPER_TYPE + "=? or "
            + CustomTestDetails.GROUPID + "=?)";

    public Cursor getCustomListDetails(String examId, String classId, String questionPaperType, String loginNumber,
                                       String examType) {
        return getDb().query("CustomTestDetails", null, CustomTestDetails.EXAM_ID + "=? and "
                        + CustomTestDetails.CLASS_ID + "=? and " + PAPER_TYPE + " and "
                        + CustomTestDetails.LOGINNUMBER + "=?",
                new String[]{examId, classId, questionPaperType, questionPaperType, loginNumber}, null, null,
                CustomTestDetails.ID);
    }

    public Cursor getCustomListDetailsForGroup(String groupId, String classId) {
        return getDb().query("CustomTestDetails", null, CustomTestDetails.GROUPID + "=? and "
                + CustomTestDetails.CLASS_ID + "=?", new String[]{groupId, classId}, null, null, CustomTestDetails.ID);
    }

    public Cursor getCustomListDetailsForVideo(String videoId) {
        return getDb().query("CustomTestDetails", null, CustomTestDetails.VIDEO_ID + "=?", new String[]{videoId},
                null, null, CustomTestDetails.ID);
    }

    public Cursor getCustomListDetailsForCourse(String courseId, String date) {
        return getDb().query("CustomTestDetails", null, CustomTestDetails.COURSE_ID + "=?", new String[]{courseId},
                null, null, CustomTestDetails.ID);
    }

    public boolean isTestAvailable(String examId, String classId, String loginNumber) {
        return exists("select 1 from CustomTestDetails where " + CustomTestDetails.EXAM_ID + "=? and "
                + CustomTestDetails.CLASS_ID + "=? and " + CustomTestDetails.LOGINNUMBER + "=?", examId, classId, loginNumber);
    }

    public ezee.app.model.CustomTestDetails getCustomTest(String fileCode) {
        Cursor c = getDb().query("CustomTestDetails", null, CustomTestDetails.FILE_CODE + "=?", new String[]{fileCode},
                null, null, null);
        ezee.app.model.CustomTestDetails details = null;
        if (c.moveToFirst()) {
            details = new ezee.app.model.CustomTestDetails();
            details.setTestid(c.getString(c.getColumnIndex(CustomTestDetails.EXAM_ID)));
            details.setTesttablename(c.getString(c.getColumnIndex(CustomTestDetails.TEST_TABLE_NAME)));
            details.setFilename(c.getString(c.getColumnIndex(CustomTestDetails.FILE_NAME)));
            details.setFilecode(c.getString(c.getColumnIndex(CustomTestDetails.FILE_CODE)));
            details.setFilestatus(c.getString(c.getColumnIndex(CustomTestDetails.FILE_STATUS)));
            details.setUsertype(c.getString(c.getColumnIndex(CustomTestDetails.USER_TYPE)));
            details.setTypeoftest(c.getString(c.getColumnIndex(CustomTestDetails.TYPE_OF_TEST)));
            details.setSequenceid(c.getString(c.getColumnIndex(CustomTestDetails.SEQUENCEID)));
            details.setQuestionpapertype(c.getString(c.getColumnIndex(CustomTestDetails.QUESTION_PAPER_TYPE)));
            details.setLoginnumber(c.getString(c.getColumnIndex(CustomTestDetails.LOGINNUMBER)));
            details.setDate(c.getString(c.getColumnIndex(CustomTestDetails.DATE)));
            details.setBatch(c.getString(c.getColumnIndex(CustomTestDetails.BATCH)));
            details.setStudents(c.getString(c.getColumnIndex(CustomTestDetails.STUDENTS)));
            details.setRole(c.getString(c.getColumnIndex(CustomTestDetails.ROLE)));
            details.setUsermobile(c.getString(c.getColumnIndex(CustomTestDetails.USERMOBILE)));
            details.setIhmobile(c.getString(c.getColumnIndex(CustomTestDetails.IHMOBILE)));
            details.setStatus(c.getString(c.getColumnIndex(CustomTestDetails.STATUS)));
            details.setQuestiongroup(c.getString(c.getColumnIndex(CustomTestDetails.QUESTIONGROUP)));
            details.setStandard(c.getString(c.getColumnIndex(CustomTestDetails.CLASS)));
        }
        c.close();
        return details;
    }

    /** How many tests stand in the lists of this teacher's number. */
    public int getCustomTestCount(String loginNumber) {
        return (int) DatabaseUtils.longForQuery(getDb(), "select count(*) from CustomTestDetails where "
                + CustomTestDetails.LOGINNUMBER + "=?", new String[]{loginNumber});
    }

    /** The file codes of the stored lists, newest first, at most testCount of them. */
    public ArrayList<String> getFileCodeList(String testCount) {
        ArrayList<String> list = new ArrayList<>();
        Cursor c = getDb().query("CustomTestDetails", new String[]{CustomTestDetails.FILE_CODE}, null, null, null,
                null, CustomTestDetails.ID + " desc", String.valueOf(Integer.parseInt(testCount)));
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }

    public String getFileLogin(String fileCode) {
        String login = firstString("select " + CustomTestDetails.LOGINNUMBER + " from CustomTestDetails where "
                + CustomTestDetails.FILE_CODE + "=?", fileCode);
        return login == null ? "" : login;
    }

    public String getLoginNumber(String fileCode) {
        return firstString("select " + CustomTestDetails.LOGINNUMBER + " from CustomTestDetails where "
                + CustomTestDetails.FILE_CODE + "=?", fileCode);
    }

    public int getFileStatus(int fileCode) {
        String status = firstString("select " + CustomTestDetails.FILE_STATUS + " from CustomTestDetails where "
                + CustomTestDetails.FILE_CODE + "=?", String.valueOf(fileCode));
        return status == null ? 0 : Integer.parseInt(status);
    }

    public String getPaperName(String fileCode) {
        return firstString("select " + CustomTestDetails.FILE_NAME + " from CustomTestDetails where "
                + CustomTestDetails.FILE_CODE + "=?", fileCode);
    }

    public String getQPType(String fileCode) {
        String type = firstString("select " + CustomTestDetails.QUESTION_PAPER_TYPE + " from CustomTestDetails where "
                + CustomTestDetails.FILE_CODE + "=?", fileCode);
        return type == null ? "" : type;
    }

    /** The type of test (free "0" or paid) of the paper; testId names the licence's test. */
    public String getTestType(String testId, String fileCode) {
        String type = firstString("select " + CustomTestDetails.TYPE_OF_TEST + " from CustomTestDetails where "
                + CustomTestDetails.FILE_CODE + "=?", fileCode);
        return type == null ? "" : type;
    }

    public long getTypeOfTest(String fileCode) {
        String type = firstString("select " + CustomTestDetails.TYPE_OF_TEST + " from CustomTestDetails where "
                + CustomTestDetails.FILE_CODE + "=?", fileCode);
        try {
            return type == null ? 0 : Long.parseLong(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The paper's file was found on the device. */
    public int updateFileStatus(String fileCode, String questionPaperType) {
        return fileStatus(fileCode, questionPaperType, 1);
    }

    public void updateFileStatusToNotAvailable(String fileCode, String questionPaperType) {
        fileStatus(fileCode, questionPaperType, 0);
    }

    private int fileStatus(String fileCode, String questionPaperType, int status) {
        ContentValues cv = new ContentValues();
        cv.put(CustomTestDetails.FILE_STATUS, status);
        return getDb().update("CustomTestDetails", cv, CustomTestDetails.FILE_CODE + "=? and " + PAPER_TYPE,
                new String[]{fileCode, questionPaperType, questionPaperType});
    }

    /**
     * What the list downloads send: the user's number, the active teacher's number, the active class,
     * the registration's exam (the active course's, "" before one) and the user's type; then the
     * registration's exam group (the theory list's licence checks).
     */
    public String[] getDataToDownloadTestList() {
        String[] data = new String[6];
        Cursor c = getDb().query("Registration", new String[]{Registration.USER_MOBILE_NO, Registration.APP_USER_TYPE},
                null, null, null, null, null);
        if (c.moveToFirst()) {
            data[0] = c.getString(0);
            data[4] = c.getString(1);
        }
        c.close();
        data[3] = getExamIdReg();
        data[5] = getGroupIdReg();
        c = getActiveTest();
        if (c.getCount() > 0) {
            data[1] = c.getString(c.getColumnIndex(Teacher.MOBILE_NO));
            data[2] = c.getString(c.getColumnIndex(Test.CLASS_ID));
        }
        c.close();
        return data;
    }

    // ---- marks and dates of the listed tests ----

    /** Stores the marks and date of a listed test, replacing those of the same file code. */
    public void insertExamDetails(String examId, String classId, String fileCode, String examDuration,
                                  String markToCorrect, String markToPass, String negativeMark,
                                  String markForNegative, String typeOfTest, String examDate) {
        ContentValues cv = new ContentValues();
        cv.put(Exam_Details.ExamId, examId);
        cv.put(Exam_Details.ClassId, classId);
        cv.put(Exam_Details.FileCode, fileCode);
        cv.put(Exam_Details.Exam_Duration, examDuration);
        cv.put(Exam_Details.MarkToCorrect, markToCorrect);
        cv.put(Exam_Details.MarkToPass, markToPass);
        cv.put(Exam_Details.NegativeMark, negativeMark);
        cv.put(Exam_Details.MarkForNegative, markForNegative);
        cv.put(Exam_Details.TypeOfTest, typeOfTest);
        cv.put(Exam_Details.ExamDate, examDate);
        SQLiteDatabase db = getDb();
        if (db.update("Exam_Details", cv, Exam_Details.FileCode + "=?", new String[]{fileCode}) == 0) {
            db.insert("Exam_Details", null, cv);
        }
    }

    /** Duration, marks for a correct answer, pass marks, negative marking and marks a wrong answer costs. */
    public ArrayList<String> getExamInfo(String fileName) {
        ArrayList<String> info = new ArrayList<>();
        Cursor c = getDb().rawQuery("select " + Exam_Details.Exam_Duration + ", " + Exam_Details.MarkToCorrect + ", "
                + Exam_Details.MarkToPass + ", " + Exam_Details.NegativeMark + ", " + Exam_Details.MarkForNegative
                + " from Exam_Details where " + Exam_Details.FileCode + "=? or " + Exam_Details.FileCode + " in (select "
                + CustomTestDetails.FILE_CODE + " from CustomTestDetails where " + CustomTestDetails.FILE_NAME + "=?)",
                new String[]{fileName, fileName});
        if (c.moveToFirst()) {
            for (int i = 0; i < 5; i++) {
                info.add(c.getString(i));
            }
        }
        c.close();
        return info;
    }

    /** The exam date as the server sent it ("M/dd/yyyy hh:mm:ss a"). */
    public String checkTestDate(String fileCode) {
        String date = firstString("select " + Exam_Details.ExamDate + " from Exam_Details where "
                + Exam_Details.FileCode + "=?", fileCode);
        return date == null ? "" : date;
    }

    /** True while the paper's exam date is after currentDate ("M/d/yyyy"): it cannot be solved yet. */
    public boolean checkTestValidation(String fileCode, String currentDate) {
        SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy");
        try {
            Date examDate = format.parse(checkTestDate(fileCode));
            return examDate.after(format.parse(currentDate));
        } catch (Exception e) {
            return false;
        }
    }

    /** The exam date as "yyyy-MM-dd hh:mm:ss a", or "" when the paper has none. */
    public String getExamDateYYYY_MM_DD(String fileCode) {
        try {
            Date date = new SimpleDateFormat("M/dd/yyyy hh:mm:ss a").parse(checkTestDate(fileCode));
            return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(date);
        } catch (Exception e) {
            return "";
        }
    }

    // ---- instructions ----

    public long insertInstructionTable(InstructionModel model) {
        ContentValues cv = new ContentValues();
        cv.put(Instruction.SERVERID, model.getSERVERID());
        cv.put(Instruction.INSTRUCTION, model.getINSTRUCTION());
        cv.put(Instruction.TESTID, model.getTESTID());
        cv.put(Instruction.LOGINID, model.getLOGINID());
        cv.put(Instruction.DEFAULT1, model.getDEFAULT1());
        cv.put(Instruction.DEFAULTFLAG, model.getDEFAULTFLAG());
        cv.put(Instruction.TESTNAME, model.getTESTNAME());
        cv.put(Instruction.INSTRUCTIONLANGUAGE, model.getINSTRUCTIONLANGUAGE());
        cv.put(Instruction.INSTRUCTONIDSET, model.getINSTRUCTONIDSET());
        cv.put(Instruction.UPLOADSTATUS, model.getStatus());
        return getDb().insert("Instruction", null, cv);
    }

    public boolean isInstructionTestidAvailable(String testId) {
        return exists("select 1 from Instruction where " + Instruction.TESTID + "=?", testId);
    }

    /** The paper has instructions: its own or the default ones (default flag "1"). */
    public boolean isDefaultInstruction(String testId) {
        return exists("select 1 from Instruction where " + Instruction.TESTID + "=? or " + Instruction.DEFAULTFLAG
                + "=?", testId, "1");
    }

    /** The server's id for the instruction stored under localId; it counts as uploaded. */
    public void updateInstructionBy(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Instruction.SERVERID, serverId);
        cv.put(Instruction.UPLOADSTATUS, "1");
        getDb().update("Instruction", cv, Instruction.ID + "=?", new String[]{localId});
    }

    // ---- records the test screens look up ----

    /** Marks a model test as opened by a free user. */
    public void insertFileAvailble(String mobile, String fileCode, String available, String detailScore) {
        ContentValues cv = new ContentValues();
        cv.put(NewUserSolvedModelTest.MOBILE, mobile);
        cv.put(NewUserSolvedModelTest.FILECODE, fileCode);
        cv.put(NewUserSolvedModelTest.AVAILABLE, available);
        cv.put(NewUserSolvedModelTest.DEATILSCORE, detailScore);
        getDb().insert("NewUserSolvedModelTest", null, cv);
    }

    /** A yearly plan has been downloaded. */
    public boolean getCheckRecordAvailable() {
        return exists("select 1 from YearPlan");
    }

    /** A referral waits for its status to be sent (status "0"). */
    public boolean isStatusRecordAvailable() {
        return exists("select 1 from RefferalTable where " + RefferalTable.STATUS + "=?", "0");
    }

    /** The highest server id of the group's stored messages, "0" when none. */
    public String getMaxId(String groupId) {
        String max = firstString("select max(cast(" + Group_Chat_Cols.SERVER_ID + " as integer)) from Group_Chat_Cols where "
                + Group_Chat_Cols.GRPID + "=?", groupId);
        return max == null ? "0" : max;
    }

    public void updateFilePath(String serverId, String path) {
        ContentValues cv = new ContentValues();
        cv.put(Group_Chat_Cols.FILEPATH, path);
        getDb().update("Group_Chat_Cols", cv, Group_Chat_Cols.SERVER_ID + "=?", new String[]{serverId});
    }

    /** The tests whose scores were downloaded. */
    public ArrayList<String> getTestIds() {
        return strings("select distinct " + DownloadScore.TEST_ID + " from DownloadScore");
    }

    public int getTotalCount(String testId, String mobileNo) {
        return (int) DatabaseUtils.longForQuery(getDb(), "select count(*) from DownloadScore where "
                + DownloadScore.TEST_ID + "=? and " + DownloadScore.USERMOBILE + "=?", new String[]{testId, mobileNo});
    }

    /** The papers whose split results are stored. */
    public ArrayList<String> getTestList() {
        return strings("select distinct " + Result_Split_Record.PAPER_NO + " from Result_Split_Record");
    }

    // ---- G3: MCQ question banks ----

    /** Stores the downloaded questions of a test, replacing those already stored under the same test and question id. */
    public void insertMCQ(List<DownloadMCQQuesTestDetailsResult> results) {
        SQLiteDatabase db = getDb();
        for (DownloadMCQQuesTestDetailsResult r : results) {
            ContentValues cv = new ContentValues();
            cv.put(DownloadMCQQuestionResult.SNO, r.getSNO());
            cv.put(DownloadMCQQuestionResult.UniqueId, r.getUniqueId());
            cv.put(DownloadMCQQuestionResult.Question_id, r.getQuestionId());
            cv.put(DownloadMCQQuestionResult.Question, r.getQuestion());
            cv.put(DownloadMCQQuestionResult.QuesWithImage, r.getQuesWithImage());
            cv.put(DownloadMCQQuestionResult.QuestionLevel, r.getQuestionLevel());
            cv.put(DownloadMCQQuestionResult.QuesVerify, r.getQuesVerify());
            cv.put(DownloadMCQQuestionResult.Qhint, r.getQhint());
            cv.put(DownloadMCQQuestionResult.QType, r.getQType());
            cv.put(DownloadMCQQuestionResult.QType1, r.getQType1());
            cv.put(DownloadMCQQuestionResult.Q1Type, r.getQ1Type());
            cv.put(DownloadMCQQuestionResult.hType, r.getHType());
            cv.put(DownloadMCQQuestionResult.Passage, r.getPassage());
            cv.put(DownloadMCQQuestionResult.passageType, r.getPassageType());
            cv.put(DownloadMCQQuestionResult.Answer1, r.getAnswer1());
            cv.put(DownloadMCQQuestionResult.Answer2, r.getAnswer2());
            cv.put(DownloadMCQQuestionResult.Answer3, r.getAnswer3());
            cv.put(DownloadMCQQuestionResult.Answer4, r.getAnswer4());
            cv.put(DownloadMCQQuestionResult.AType, r.getaType());
            cv.put(DownloadMCQQuestionResult.BType, r.getBType());
            cv.put(DownloadMCQQuestionResult.CType, r.getCType());
            cv.put(DownloadMCQQuestionResult.DType, r.getDType());
            cv.put(DownloadMCQQuestionResult.OptionE, r.getOptionE());
            cv.put(DownloadMCQQuestionResult.OptionP, r.getOptionP());
            cv.put(DownloadMCQQuestionResult.OptionQ, r.getOptionQ());
            cv.put(DownloadMCQQuestionResult.OptionR, r.getOptionR());
            cv.put(DownloadMCQQuestionResult.OptionS, r.getOptionS());
            cv.put(DownloadMCQQuestionResult.OptionT, r.getOptionT());
            cv.put(DownloadMCQQuestionResult.PType, r.getPType());
            cv.put(DownloadMCQQuestionResult.RType, r.getRType());
            cv.put(DownloadMCQQuestionResult.SType, r.getSType());
            cv.put(DownloadMCQQuestionResult.TType, r.getTType());
            cv.put(DownloadMCQQuestionResult.Correct_answer, r.getCorrectAnswer());
            cv.put(DownloadMCQQuestionResult.Image, r.getImage());
            cv.put(DownloadMCQQuestionResult.Ischecked, r.getIschecked());
            cv.put(DownloadMCQQuestionResult.Class_id, r.getClassId());
            cv.put(DownloadMCQQuestionResult.Subject_id, r.getSubjectId());
            cv.put(DownloadMCQQuestionResult.Chapter_id, r.getChapterId());
            cv.put(DownloadMCQQuestionResult.Topic_id, r.getTopicId());
            cv.put(DownloadMCQQuestionResult.userClass_id, r.getUserClassId());
            cv.put(DownloadMCQQuestionResult.userSubject_id, r.getUserSubjectId());
            cv.put(DownloadMCQQuestionResult.userChapter_id, r.getUserChapterId());
            cv.put(DownloadMCQQuestionResult.userTopic_id, r.getUserTopicId());
            cv.put(DownloadMCQQuestionResult.userCompitativeExam, r.getUserCompitativeExam());
            cv.put(DownloadMCQQuestionResult.Class_AdmLogin, r.getClassAdmLogin());
            cv.put(DownloadMCQQuestionResult.Class_AdmSuggest, r.getClassAdmSuggest());
            cv.put(DownloadMCQQuestionResult.Class_AdmVerify, r.getClassAdmVerify());
            cv.put(DownloadMCQQuestionResult.DOUpload, r.getDOUpload());
            cv.put(DownloadMCQQuestionResult.Exam_Duration, r.getExamDuration());
            cv.put(DownloadMCQQuestionResult.Exam_name, r.getExamName());
            cv.put(DownloadMCQQuestionResult.LoginId, r.getLoginId());
            cv.put(DownloadMCQQuestionResult.MarkCorrA, r.getMarkCorrA());
            cv.put(DownloadMCQQuestionResult.MarkPass, r.getMarkPass());
            cv.put(DownloadMCQQuestionResult.MarkforNegative, r.getMarkforNegative());
            cv.put(DownloadMCQQuestionResult.NegativeMark, r.getNegativeMark());
            cv.put(DownloadMCQQuestionResult.MediumID, r.getMediumID());
            cv.put(DownloadMCQQuestionResult.MobileNo, r.getMobileNo());
            cv.put(DownloadMCQQuestionResult.NoData, r.getNoData());
            cv.put(DownloadMCQQuestionResult.PublicationName, r.getPublicationName());
            cv.put(DownloadMCQQuestionResult.Sellanguage, r.getSellanguage());
            cv.put(DownloadMCQQuestionResult.SettingId, r.getSettingId());
            cv.put(DownloadMCQQuestionResult.Suggestion, r.getSuggestion());
            cv.put(DownloadMCQQuestionResult.TestCreaterID, r.getTestCreaterID());
            cv.put(DownloadMCQQuestionResult.TestID, r.getTestID());
            cv.put(DownloadMCQQuestionResult.TypeOFExam, r.getTypeOFExam());
            cv.put(DownloadMCQQuestionResult.TypeofDB, r.getTypeofDB());
            cv.put(DownloadMCQQuestionResult.TypeofMaterial, r.getTypeofMaterial());
            cv.put(DownloadMCQQuestionResult.TypeofQues, r.getTypeofQues());
            cv.put(DownloadMCQQuestionResult.TypeofTest, r.getTypeofTest());
            cv.put(DownloadMCQQuestionResult.UploadFileName, r.getUploadFileName());
            cv.put(DownloadMCQQuestionResult.UploaderMoNo, r.getUploaderMoNo());
            cv.put(DownloadMCQQuestionResult.changeDate, r.getChangeDate());
            cv.put(DownloadMCQQuestionResult.checkerLoginId, r.getCheckerLoginId());
            cv.put(DownloadMCQQuestionResult.createdate, r.getCreatedate());
            cv.put(DownloadMCQQuestionResult.examQwener, r.getExamQwener());
            cv.put(DownloadMCQQuestionResult.flag, r.getFlag());
            if (db.update("DownloadMCQQuestionResult", cv, DownloadMCQQuestionResult.TestID + "=? and "
                    + DownloadMCQQuestionResult.Question_id + "=?", new String[]{r.getTestID(), r.getQuestionId()}) == 0) {
                db.insert("DownloadMCQQuestionResult", null, cv);
            }
        }
    }

    /** The stored questions of a test in their serial order. */
    public ArrayList<MCQQuestion> getDownloadMCQQuesTestDetailsResults(String testId) {
        ArrayList<MCQQuestion> list = new ArrayList<>();
        Cursor c = getDb().query("DownloadMCQQuestionResult", null, DownloadMCQQuestionResult.TestID + "=?",
                new String[]{testId}, null, null, "cast(" + DownloadMCQQuestionResult.SNO + " as integer)");
        while (c.moveToNext()) {
            MCQQuestion q = new MCQQuestion();
            q.setSNO(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.SNO)));
            q.setUniqueId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.UniqueId)));
            q.setQuestionId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Question_id)));
            q.setQuestion(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Question)));
            q.setQuesWithImage(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.QuesWithImage)));
            q.setQuestionLevel(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.QuestionLevel)));
            q.setQuesVerify(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.QuesVerify)));
            q.setQhint(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Qhint)));
            q.setQType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.QType)));
            q.setQType1(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.QType1)));
            q.setQ1Type(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Q1Type)));
            q.setHType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.hType)));
            q.setPassage(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Passage)));
            q.setPassageType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.passageType)));
            q.setAnswer1(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Answer1)));
            q.setAnswer2(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Answer2)));
            q.setAnswer3(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Answer3)));
            q.setAnswer4(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Answer4)));
            q.setaType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.AType)));
            q.setBType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.BType)));
            q.setCType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.CType)));
            q.setDType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.DType)));
            q.setOptionE(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.OptionE)));
            q.setOptionP(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.OptionP)));
            q.setOptionQ(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.OptionQ)));
            q.setOptionR(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.OptionR)));
            q.setOptionS(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.OptionS)));
            q.setOptionT(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.OptionT)));
            q.setPType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.PType)));
            q.setRType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.RType)));
            q.setSType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.SType)));
            q.setTType(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.TType)));
            q.setCorrectAnswer(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Correct_answer)));
            q.setImage(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Image)));
            q.setIschecked(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Ischecked)));
            q.setClassId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Class_id)));
            q.setSubjectId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Subject_id)));
            q.setChapterId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Chapter_id)));
            q.setTopicId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Topic_id)));
            q.setUserClassId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.userClass_id)));
            q.setUserSubjectId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.userSubject_id)));
            q.setUserChapterId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.userChapter_id)));
            q.setUserTopicId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.userTopic_id)));
            q.setUserCompitativeExam(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.userCompitativeExam)));
            q.setClassAdmLogin(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Class_AdmLogin)));
            q.setClassAdmSuggest(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Class_AdmSuggest)));
            q.setClassAdmVerify(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Class_AdmVerify)));
            q.setDOUpload(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.DOUpload)));
            q.setExamDuration(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Exam_Duration)));
            q.setExamName(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Exam_name)));
            q.setLoginId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.LoginId)));
            q.setMarkCorrA(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.MarkCorrA)));
            q.setMarkPass(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.MarkPass)));
            q.setMarkforNegative(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.MarkforNegative)));
            q.setNegativeMark(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.NegativeMark)));
            q.setMediumID(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.MediumID)));
            q.setMobileNo(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.MobileNo)));
            q.setNoData(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.NoData)));
            q.setPublicationName(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.PublicationName)));
            q.setSellanguage(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Sellanguage)));
            q.setSettingId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.SettingId)));
            q.setSuggestion(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Suggestion)));
            q.setTestCreaterID(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.TestCreaterID)));
            q.setTestID(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.TestID)));
            q.setTypeOFExam(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.TypeOFExam)));
            q.setTypeofDB(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.TypeofDB)));
            q.setTypeofMaterial(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.TypeofMaterial)));
            q.setTypeofQues(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.TypeofQues)));
            q.setTypeofTest(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.TypeofTest)));
            q.setUploadFileName(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.UploadFileName)));
            q.setUploaderMoNo(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.UploaderMoNo)));
            q.setChangeDate(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.changeDate)));
            q.setCheckerLoginId(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.checkerLoginId)));
            q.setCreatedate(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.createdate)));
            q.setExamQwener(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.examQwener)));
            q.setFlag(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.flag)));
            list.add(q);
        }
        c.close();
        return list;
    }

    /**
     * The question, its image, hint and answer; null when the test holds no such question. The server
     * sends the question and its type encoded (AdapterAnswerDetails decodes them); the players read
     * this bean's plain.
     */
    public QuetionBean getMCQ(String testId, String questionId) {
        Cursor c = getDb().query("DownloadMCQQuestionResult", null, DownloadMCQQuestionResult.TestID + "=? and "
                + DownloadMCQQuestionResult.Question_id + "=?", new String[]{testId, questionId}, null, null, null);
        QuetionBean bean = null;
        if (c.moveToFirst()) {
            bean = new QuetionBean();
            bean.setsQn(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.SNO)));
            bean.setQuestionid(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Question_id)));
            bean.setQuestion(decoded(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Question))));
            bean.setqType(decoded(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.QType))));
            bean.setQueImage(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.QuesWithImage)));
            bean.setHint(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Qhint)));
            bean.setHtype(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.hType)));
            bean.setCorrectOption(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Correct_answer)));
        }
        c.close();
        return bean;
    }

    /**
     * True when the test's questions still have to be downloaded: no question of that (encrypted)
     * test code is stored. Every caller shows its download icon on true. The questions stand in
     * DownloadMCQQuestionResult whatever table name the caller gives.
     */
    public boolean isMCQPresent(String tableName, String testCode) {
        return !isTestQuestionAvailable(testCode);
    }

    /** A test's field as the server encodes it (EncryptDecrypt), read plain. */
    private static String decoded(String value) {
        return EncryptDecrypt.Decrypt(value, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    /** Questions of this (encrypted) test code are stored. */
    public boolean isTestQuestionAvailable(String testCode) {
        return exists("select 1 from DownloadMCQQuestionResult where " + DownloadMCQQuestionResult.TestID + "=?", testCode);
    }

    /** Stores the user's questions in the class bank, replacing those of the same question id. */
    public void insertMcqOnly(ArrayList<McqBean> questions) {
        SQLiteDatabase db = getDb();
        for (McqBean bean : questions) {
            ContentValues cv = new ContentValues();
            cv.put(Mcq_qustion.QUESTION_ID, bean.getSno());
            cv.put(Mcq_qustion.CLASS_ID, bean.getClass_id());
            cv.put(Mcq_qustion.SUBJECT_ID, bean.getSubject_id());
            cv.put(Mcq_qustion.CHAPTER_ID, bean.getChap_id());
            cv.put(Mcq_qustion.QTYPE, bean.getQType());
            cv.put(Mcq_qustion.QWITHIMAGE, bean.getQuestionWithImage());
            cv.put(Mcq_qustion.QUESTION, bean.getQusetion());
            if (db.update("Mcq_qustion", cv, Mcq_qustion.QUESTION_ID + "=?", new String[]{bean.getSno()}) == 0) {
                db.insert("Mcq_qustion", null, cv);
            }
        }
    }

    /** The questions of a class's chapter in the bank, in the order they were stored. */
    public ArrayList<McqBean> getMcqOfChapter(String classId, String chapterId) {
        ArrayList<McqBean> list = new ArrayList<>();
        Cursor c = getDb().query("Mcq_qustion", null, Mcq_qustion.CLASS_ID + "=? and " + Mcq_qustion.CHAPTER_ID + "=?",
                new String[]{classId, chapterId}, null, null, Mcq_qustion.ID);
        while (c.moveToNext()) {
            McqBean bean = new McqBean();
            bean.setSno(c.getString(c.getColumnIndexOrThrow(Mcq_qustion.QUESTION_ID)));
            bean.setClass_id(classId);
            bean.setChap_id(chapterId);
            bean.setSubject_id(c.getString(c.getColumnIndexOrThrow(Mcq_qustion.SUBJECT_ID)));
            bean.setQType(c.getString(c.getColumnIndexOrThrow(Mcq_qustion.QTYPE)));
            bean.setQuestionWithImage(c.getString(c.getColumnIndexOrThrow(Mcq_qustion.QWITHIMAGE)));
            bean.setQusetion(c.getString(c.getColumnIndexOrThrow(Mcq_qustion.QUESTION)));
            list.add(bean);
        }
        c.close();
        return list;
    }

    // ---- G3: the user's questions and the tests made of them ----

    /** The type of a user question: 0 text, else image. */
    public int getQType(String questionId) {
        String type = firstString("select " + AddQuestion.QTYPE + " from AddQuestion where " + AddQuestion.QUESTION_ID
                + "=?", questionId);
        try {
            return type == null ? 0 : Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The server's id for the question stored under localId; it counts as uploaded. */
    public void updateQuestionTable(String serverId, String localId) {
        ContentValues cv = new ContentValues();
        cv.put(AddQuestion.QUESTION_ID, serverId);
        cv.put(AddQuestion.QUESTIONUPLOADED, "1");
        getDb().update("AddQuestion", cv, AddQuestion.ID + "=?", new String[]{localId});
    }

    /** Adds a question made on this device to a test; it waits for upload (flag "0"). */
    public long insertQuetionInTest(String testId, String questionId) {
        return testQuestion(testId, questionId, "0");
    }

    /** Adds a downloaded question to its test. */
    public void insertQuetionInTest2(String testId, String questionId) {
        testQuestion(testId, questionId, "1");
    }

    private long testQuestion(String testId, String questionId, String uploaded) {
        ContentValues cv = new ContentValues();
        cv.put(TEST_AND_QUESTION.TEST_ID, testId);
        cv.put(TEST_AND_QUESTION.QUESTION_ID, questionId);
        cv.put(TEST_AND_QUESTION.UPLOADED, uploaded);
        return getDb().insert("TEST_AND_QUESTION", null, cv);
    }

    /** How many questions the test holds. */
    public int getQuestionsCountForTest(String testId) {
        return (int) DatabaseUtils.longForQuery(getDb(), "select count(*) from TEST_AND_QUESTION where "
                + TEST_AND_QUESTION.TEST_ID + "=?", new String[]{testId});
    }

    public int getTotalQuetionsforTest(String testId) {
        return getQuestionsCountForTest(testId);
    }

    /** How many questions the test's definition asks for. */
    public int getNoQuestionsCountForTest(String testId) {
        String count = firstString("select " + TEST_DEFINATION_COLUMN.TOTNOQUES + " from TEST_DEFINATION_COLUMN where "
                + TEST_DEFINATION_COLUMN.TEST_ID + "=?", testId);
        try {
            return count == null ? 0 : Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The count of questions the server holds for the test. */
    public void updateQuestionCount(String testId, int count) {
        ContentValues cv = new ContentValues();
        cv.put(TEST_DEFINATION_COLUMN.QUE_COUNT, count);
        getDb().update("TEST_DEFINATION_COLUMN", cv, TEST_DEFINATION_COLUMN.TEST_ID + "=?", new String[]{testId});
    }

    /** The test-question link stored under localId was uploaded. */
    public void updateQuestionTestTable(String localId) {
        ContentValues cv = new ContentValues();
        cv.put(TEST_AND_QUESTION.UPLOADED, "1");
        getDb().update("TEST_AND_QUESTION", cv, TEST_AND_QUESTION.ID + "=?", new String[]{localId});
    }

    // ---- G3: theory papers ----

    /** Stores a heading of a theory paper, replacing the one of the same server id. */
    public void insertTheoryQuesTestDetails(TheoryQuesTestDetailsModule module) {
        ContentValues cv = new ContentValues();
        cv.put(TheoryQuesTestDetails.SERVERID, module.getSERVERID());
        cv.put(TheoryQuesTestDetails.TYPE, module.getType());
        cv.put(TheoryQuesTestDetails.TESTID, module.getTESTID());
        cv.put(TheoryQuesTestDetails.TESTNAME, module.getTESTNAME());
        cv.put(TheoryQuesTestDetails.LOGINID, module.getLOGINID());
        cv.put(TheoryQuesTestDetails.HEADINGTEXT, module.getHEADINGTEXT());
        cv.put(TheoryQuesTestDetails.QUESTIONID, module.getQUESTIONID());
        cv.put(TheoryQuesTestDetails.MAINQUESTION, module.getMAINQUESTION());
        cv.put(TheoryQuesTestDetails.SUBQUESTION, module.getSUBQUESTION());
        cv.put(TheoryQuesTestDetails.QUESLANGUAGE, module.getQUESLANGUAGE());
        cv.put(TheoryQuesTestDetails.NOOFQUESTION, module.getNOOFQUESTION());
        cv.put(TheoryQuesTestDetails.MARKALLQUESTION, module.getMARKALLQUESTION());
        cv.put(TheoryQuesTestDetails.ORMAINQUESTION, module.getORMAINQUESTION());
        cv.put(TheoryQuesTestDetails.STATUS, module.getSTATUS());
        upsert("TheoryQuesTestDetails", cv, TheoryQuesTestDetails.SERVERID, module.getSERVERID());
    }

    /**
     * A theory paper: the test list gives its group of questions (DownloadTestListNew stores it as
     * the row's role) as "1", as a teacher's theory test is uploaded; its headings come after this.
     */
    public boolean isTheoryPaper(String testId) {
        return exists("select 1 from CustomTestDetails where " + CustomTestDetails.FILE_CODE + "=? and "
                + CustomTestDetails.ROLE + "=?", testId, "1");
    }

    public boolean isQuestionHeadingTestidAvailable(String testId) {
        return exists("select 1 from TheoryQuesTestDetails where " + TheoryQuesTestDetails.TESTID + "=?", testId);
    }

    /** The main question numbers of the paper. */
    public ArrayList getAllQuestion(String testId) {
        return strings("select " + TheoryQuesTestDetails.MAINQUESTION + " from TheoryQuesTestDetails where "
                + TheoryQuesTestDetails.TESTID + "=? order by " + TheoryQuesTestDetails.ID, testId);
    }

    public String getQuestionHeading(String mainQuestion, String testId) {
        return theoryHeading(TheoryQuesTestDetails.HEADINGTEXT, mainQuestion, testId);
    }

    /** The ids of the main question's sub-questions, comma separated. */
    public String getQuestionId(String mainQuestion, String testId) {
        return theoryHeading(TheoryQuesTestDetails.QUESTIONID, mainQuestion, testId);
    }

    /** The types of the main question's sub-questions, comma separated like their ids. */
    public String getQuestionType2(String mainQuestion, String testId) {
        return theoryHeading(TheoryQuesTestDetails.TYPE, mainQuestion, testId);
    }

    private String theoryHeading(String column, String mainQuestion, String testId) {
        return firstString("select " + column + " from TheoryQuesTestDetails where " + TheoryQuesTestDetails.MAINQUESTION
                + "=? and " + TheoryQuesTestDetails.TESTID + "=?", mainQuestion, testId);
    }

    /** The main question under this heading text. */
    public String getMainQuestion(String heading, String testId) {
        return firstString("select " + TheoryQuesTestDetails.MAINQUESTION + " from TheoryQuesTestDetails where "
                + TheoryQuesTestDetails.HEADINGTEXT + "=? and " + TheoryQuesTestDetails.TESTID + "=?", heading, testId);
    }

    public void insertTblT5167(TBLT5167Model model) {
        ContentValues cv = new ContentValues();
        cv.put(tblT5167.SNO, model.getSNO());
        cv.put(tblT5167.TYPEOFDB, model.getTYPEOFDB());
        cv.put(tblT5167.TYPEOFQUESTION, model.getTYPEOFQUESTION());
        cv.put(tblT5167.TESTID, model.getTESTID());
        cv.put(tblT5167.QUESTIONID, model.getQUESTIONID());
        cv.put(tblT5167.QUESTIONLEVEL, model.getQUESTIONLEVEL());
        cv.put(tblT5167.SELLANGUAGE, model.getSELLANGUAGE());
        cv.put(tblT5167.QUESTION, model.getQUESTION());
        cv.put(tblT5167.HTYPE, model.getHTYPE());
        cv.put(tblT5167.QHINT, model.getQHINT());
        cv.put(tblT5167.Q1TYPE, model.getQ1TYPE());
        cv.put(tblT5167.QTYPE, model.getQTYPE());
        cv.put(tblT5167.QUESWITHIMAGE, model.getQUESWITHIMAGE());
        cv.put(tblT5167.CORRECTANSWER, model.getCORRECTANSWER());
        cv.put(tblT5167.STATUS, model.getStatus());
        theoryQuestion(cv);
    }

    /** Stores the downloaded questions of theory papers. */
    public void insertQuetionTable(List<DownloadtheoryQuestiontestResult> questions) {
        for (DownloadtheoryQuestiontestResult q : questions) {
            ContentValues cv = new ContentValues();
            cv.put(tblT5167.SNO, q.getSrno());
            cv.put(tblT5167.TYPEOFDB, q.getTypeofDB());
            cv.put(tblT5167.TYPEOFQUESTION, q.getTypeofQues());
            cv.put(tblT5167.TESTID, q.getTestId());
            cv.put(tblT5167.QUESTIONID, q.getQuestionId());
            cv.put(tblT5167.QUESTIONLEVEL, q.getQuestionLevel());
            cv.put(tblT5167.SELLANGUAGE, q.getMediumID());
            cv.put(tblT5167.QUESTION, q.getQuestion());
            cv.put(tblT5167.HTYPE, q.getHType());
            cv.put(tblT5167.QHINT, q.getHint());
            cv.put(tblT5167.Q1TYPE, q.getQ1Type());
            cv.put(tblT5167.QTYPE, q.getQType());
            cv.put(tblT5167.QUESWITHIMAGE, q.getImgQue());
            cv.put(tblT5167.CORRECTANSWER, q.getCorrectAnswer());
            theoryQuestion(cv);
        }
    }

    /** Inserts a theory question or replaces the one of the same paper and question id. */
    private void theoryQuestion(ContentValues cv) {
        SQLiteDatabase db = getDb();
        String testId = cv.getAsString(tblT5167.TESTID), questionId = cv.getAsString(tblT5167.QUESTIONID);
        if (testId == null || questionId == null || db.update("tblT5167", cv, tblT5167.TESTID + "=? and "
                + tblT5167.QUESTIONID + "=?", new String[]{testId, questionId}) == 0) {
            db.insert("tblT5167", null, cv);
        }
    }

    public boolean isQuestionTestidAvailable(String testId) {
        return exists("select 1 from tblT5167 where " + tblT5167.TESTID + "=?", testId);
    }

    public String getQuestion(String questionId, String testId) {
        return firstString("select " + tblT5167.QUESTION + " from tblT5167 where " + tblT5167.QUESTIONID + "=? and "
                + tblT5167.TESTID + "=?", questionId, testId);
    }

    /** The theory question of the paper, or null. */
    public TBLT5167Model getThoryQuestion(String questionId, String testId) {
        Cursor c = getDb().query("tblT5167", null, tblT5167.QUESTIONID + "=? and " + tblT5167.TESTID + "=?",
                new String[]{questionId, testId}, null, null, null);
        TBLT5167Model model = null;
        if (c.moveToFirst()) {
            model = new TBLT5167Model();
            model.setID(c.getString(c.getColumnIndex(tblT5167.ID)));
            model.setSNO(c.getString(c.getColumnIndex(tblT5167.SNO)));
            model.setTYPEOFDB(c.getString(c.getColumnIndex(tblT5167.TYPEOFDB)));
            model.setTYPEOFQUESTION(c.getString(c.getColumnIndex(tblT5167.TYPEOFQUESTION)));
            model.setTESTID(c.getString(c.getColumnIndex(tblT5167.TESTID)));
            model.setQUESTIONID(c.getString(c.getColumnIndex(tblT5167.QUESTIONID)));
            model.setQUESTIONLEVEL(c.getString(c.getColumnIndex(tblT5167.QUESTIONLEVEL)));
            model.setQUESTION(c.getString(c.getColumnIndex(tblT5167.QUESTION)));
            model.setHTYPE(c.getString(c.getColumnIndex(tblT5167.HTYPE)));
            model.setQHINT(c.getString(c.getColumnIndex(tblT5167.QHINT)));
            model.setQ1TYPE(c.getString(c.getColumnIndex(tblT5167.Q1TYPE)));
            model.setQTYPE(c.getString(c.getColumnIndex(tblT5167.QTYPE)));
            model.setQUESWITHIMAGE(c.getString(c.getColumnIndex(tblT5167.QUESWITHIMAGE)));
            model.setCORRECTANSWER(c.getString(c.getColumnIndex(tblT5167.CORRECTANSWER)));
            model.setStatus(c.getString(c.getColumnIndex(tblT5167.STATUS)));
        }
        c.close();
        return model;
    }

    /** The server id of the student's answer paper for the file, "0" while it has none. */
    public String getServerId(String fileCode, String studentNumber) {
        String id = firstString("select " + Theory_Answer_Paper.SERVER_ID + " from Theory_Answer_Paper where "
                + Theory_Answer_Paper.FILE_CODE + "=? and " + Theory_Answer_Paper.STUDENT_NUMBER + "=?", fileCode, studentNumber);
        return id == null ? "0" : id;
    }

    public String getServerId(String fileCode, String number, String typeOfFile) {
        String id = firstString("select " + Theory_Answer_Paper.SERVER_ID + " from Theory_Answer_Paper where "
                + Theory_Answer_Paper.FILE_CODE + "=? and " + Theory_Answer_Paper.STUDENT_NUMBER + "=? and "
                + Theory_Answer_Paper.TYPE_OF_FILE + "=?", fileCode, number, typeOfFile);
        return id == null ? "0" : id;
    }

    /** The server id of the marks given for this (sub-)question of the student's paper, "0" while none. */
    public String getServerIdForQuestion(String questionId, String subQuestionId, String subSubQuestionId,
                                         String studentNumber, String fileCode) {
        String id = firstString("select " + TheoryMarks.SERVERID + " from TheoryMarks where " + TheoryMarks.QUESTION_ID
                + "=? and " + TheoryMarks.SUB_QUESTIONID + "=? and " + TheoryMarks.SUB_SUB_QUESTION_ID + "=? and "
                + TheoryMarks.STUDENT_NUMBER + "=? and " + TheoryMarks.FILECODE + "=?",
                questionId, subQuestionId, subSubQuestionId, studentNumber, fileCode);
        return id == null ? "0" : id;
    }

    // ---- G3: split results of a paper ----

    /** The question numbers of the paper's split results. */
    public ArrayList<String> getQuestionListList(String paperNo) {
        return strings("select distinct " + Result_Split_Record.QUETION_NO + " from Result_Split_Record where "
                + Result_Split_Record.PAPER_NO + "=?", paperNo);
    }

    public int getCountQuetion(String paperNo) {
        return getQuestionListList(paperNo).size();
    }

    /** Chapter-wise questions of this chapter, class and subject are stored. */
    public boolean isTestVailable(String chapterId, String classId, String subjectId) {
        return exists("select 1 from DownloadtheoryQuestionResult where " + DownloadtheoryQuestionResult.Chapter_id
                + "=? and " + DownloadtheoryQuestionResult.Class_id + "=? and " + DownloadtheoryQuestionResult.Subject_id
                + "=?", chapterId, classId, subjectId);
    }

    // ---- G3: chapter-wise theory questions and the answers of theory tests ----

    /** Stores chapter-wise theory questions, replacing those of the same server id. */
    public void insertTheoryQuestions(List<TheoryQuestionResult> results) {
        for (TheoryQuestionResult r : results) {
            ContentValues cv = new ContentValues();
            cv.put(DownloadtheoryQuestionResult.Id, r.getId());
            cv.put(DownloadtheoryQuestionResult.srno, r.getSrno());
            cv.put(DownloadtheoryQuestionResult.Question_id, r.getQuestionId());
            cv.put(DownloadtheoryQuestionResult.Question, r.getQuestion());
            cv.put(DownloadtheoryQuestionResult.QType, r.getQType());
            cv.put(DownloadtheoryQuestionResult.hType, r.getHType());
            cv.put(DownloadtheoryQuestionResult.OptionA, r.getOptionA());
            cv.put(DownloadtheoryQuestionResult.OptionB, r.getOptionB());
            cv.put(DownloadtheoryQuestionResult.OptionC, r.getOptionC());
            cv.put(DownloadtheoryQuestionResult.OptionD, r.getOptionD());
            cv.put(DownloadtheoryQuestionResult.AType, r.getAType());
            cv.put(DownloadtheoryQuestionResult.BType, r.getBType());
            cv.put(DownloadtheoryQuestionResult.CType, r.getCType());
            cv.put(DownloadtheoryQuestionResult.DType, r.getDType());
            cv.put(DownloadtheoryQuestionResult.EType, r.getEType());
            cv.put(DownloadtheoryQuestionResult.ImgQue, r.getImgQue());
            cv.put(DownloadtheoryQuestionResult.ImgA, r.getImgA());
            cv.put(DownloadtheoryQuestionResult.ImgB, r.getImgB());
            cv.put(DownloadtheoryQuestionResult.ImgC, r.getImgC());
            cv.put(DownloadtheoryQuestionResult.ImgD, r.getImgD());
            cv.put(DownloadtheoryQuestionResult.ImgE, r.getImgE());
            cv.put(DownloadtheoryQuestionResult.ImgH, r.getImgH());
            cv.put(DownloadtheoryQuestionResult.MarksQue, r.getMarksQue());
            cv.put(DownloadtheoryQuestionResult.MarkstxtA, r.getMarkstxtA());
            cv.put(DownloadtheoryQuestionResult.MarkstxtB, r.getMarkstxtB());
            cv.put(DownloadtheoryQuestionResult.MarkstxtC, r.getMarkstxtC());
            cv.put(DownloadtheoryQuestionResult.MarkstxtD, r.getMarkstxtD());
            cv.put(DownloadtheoryQuestionResult.MarksImgA, r.getMarksImgA());
            cv.put(DownloadtheoryQuestionResult.MarksImgB, r.getMarksImgB());
            cv.put(DownloadtheoryQuestionResult.MarksImgC, r.getMarksImgC());
            cv.put(DownloadtheoryQuestionResult.MarksImgD, r.getMarksImgD());
            cv.put(DownloadtheoryQuestionResult.Class_id, r.getClassId());
            cv.put(DownloadtheoryQuestionResult.Subject_id, r.getSubjectId());
            cv.put(DownloadtheoryQuestionResult.Chapter_id, r.getChapterId());
            cv.put(DownloadtheoryQuestionResult.TestId, r.getTestId());
            upsert("DownloadtheoryQuestionResult", cv, DownloadtheoryQuestionResult.Id, r.getId());
        }
    }

    /** The images of a question sent after it: they replace the stored ones of the same server id. */
    public void updateImagesTheoryQuestions(List<TheoryQuestionResult> results) {
        insertTheoryQuestions(results);
    }

    public ArrayList<TheoryQuestionResult> getTheoryQuestionResults(String chapterId, String subjectId, String classId) {
        return theoryQuestions(DownloadtheoryQuestionResult.Chapter_id + "=? and " + DownloadtheoryQuestionResult.Subject_id
                + "=? and " + DownloadtheoryQuestionResult.Class_id + "=?", chapterId, subjectId, classId);
    }

    /** The stored theory questions whose text holds the query. */
    public ArrayList<TheoryQuestionResult> getSearchTheoryQuestionResults(String query) {
        return theoryQuestions(DownloadtheoryQuestionResult.Question + " like ?", "%" + query + "%");
    }

    /** The question of this server id with its images; null when it is not stored. */
    public TheoryQuestionResult getImagesTheoryQuestionResults(String id) {
        ArrayList<TheoryQuestionResult> list = theoryQuestions(DownloadtheoryQuestionResult.Id + "=?", id);
        return list.isEmpty() ? null : list.get(0);
    }

    private ArrayList<TheoryQuestionResult> theoryQuestions(String selection, String... args) {
        ArrayList<TheoryQuestionResult> list = new ArrayList<>();
        Cursor c = getDb().query("DownloadtheoryQuestionResult", null, selection, args, null, null,
                DownloadtheoryQuestionResult.ID);
        while (c.moveToNext()) {
            TheoryQuestionResult r = new TheoryQuestionResult();
            r.setId(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.Id)));
            r.setSrno(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.srno)));
            r.setQuestionId(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.Question_id)));
            r.setQuestion(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.Question)));
            r.setQType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.QType)));
            r.setHType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.hType)));
            r.setOptionA(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.OptionA)));
            r.setOptionB(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.OptionB)));
            r.setOptionC(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.OptionC)));
            r.setOptionD(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.OptionD)));
            r.setAType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.AType)));
            r.setBType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.BType)));
            r.setCType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.CType)));
            r.setDType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.DType)));
            r.setEType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.EType)));
            r.setImgQue(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgQue)));
            r.setImgA(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgA)));
            r.setImgB(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgB)));
            r.setImgC(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgC)));
            r.setImgD(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgD)));
            r.setImgE(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgE)));
            r.setImgH(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgH)));
            r.setMarksQue(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksQue)));
            r.setMarkstxtA(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarkstxtA)));
            r.setMarkstxtB(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarkstxtB)));
            r.setMarkstxtC(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarkstxtC)));
            r.setMarkstxtD(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarkstxtD)));
            r.setMarksImgA(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksImgA)));
            r.setMarksImgB(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksImgB)));
            r.setMarksImgC(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksImgC)));
            r.setMarksImgD(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksImgD)));
            r.setClassId(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.Class_id)));
            r.setSubjectId(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.Subject_id)));
            r.setChapterId(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.Chapter_id)));
            r.setTestId(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.TestId)));
            list.add(r);
        }
        c.close();
        return list;
    }

    /** Stores the questions and answers of a theory test. */
    public void insertDownloadtheoryQuestion(ArrayList<DownloadtheoryQuestionResult_> results) {
        for (DownloadtheoryQuestionResult_ r : results) {
            ContentValues cv = new ContentValues();
            cv.put(DownloadtheoryQuestionResult.Question, r.getQuestion());
            cv.put(DownloadtheoryQuestionResult.QType, r.getQType());
            cv.put(DownloadtheoryQuestionResult.OptionA, r.getOptionA());
            cv.put(DownloadtheoryQuestionResult.OptionB, r.getOptionB());
            cv.put(DownloadtheoryQuestionResult.OptionC, r.getOptionC());
            cv.put(DownloadtheoryQuestionResult.OptionD, r.getOptionD());
            cv.put(DownloadtheoryQuestionResult.AType, r.getAType());
            cv.put(DownloadtheoryQuestionResult.BType, r.getBType());
            cv.put(DownloadtheoryQuestionResult.CType, r.getCType());
            cv.put(DownloadtheoryQuestionResult.DType, r.getDType());
            cv.put(DownloadtheoryQuestionResult.ImgQue, r.getImgQue());
            cv.put(DownloadtheoryQuestionResult.ImgA, r.getImgA());
            cv.put(DownloadtheoryQuestionResult.ImgB, r.getImgB());
            cv.put(DownloadtheoryQuestionResult.ImgC, r.getImgC());
            cv.put(DownloadtheoryQuestionResult.ImgD, r.getImgD());
            cv.put(DownloadtheoryQuestionResult.MarksQue, r.getMarksQue());
            cv.put(DownloadtheoryQuestionResult.MarkstxtA, r.getMarkstxtA());
            cv.put(DownloadtheoryQuestionResult.MarkstxtB, r.getMarkstxtB());
            cv.put(DownloadtheoryQuestionResult.MarkstxtC, r.getMarkstxtC());
            cv.put(DownloadtheoryQuestionResult.MarkstxtD, r.getMarkstxtD());
            cv.put(DownloadtheoryQuestionResult.MarksImgA, r.getMarksImgA());
            cv.put(DownloadtheoryQuestionResult.MarksImgB, r.getMarksImgB());
            cv.put(DownloadtheoryQuestionResult.MarksImgC, r.getMarksImgC());
            cv.put(DownloadtheoryQuestionResult.MarksImgD, r.getMarksImgD());
            cv.put(DownloadtheoryQuestionResult.TestId, r.getTestId());
            getDb().insert("DownloadtheoryQuestionResult", null, cv);
        }
    }

    /** The questions and answers of the (encrypted) test id. */
    public ArrayList<DownloadtheoryQuestionResult_> getDownloadtheoryQuestionResults(String testId) {
        ArrayList<DownloadtheoryQuestionResult_> list = new ArrayList<>();
        Cursor c = getDb().query("DownloadtheoryQuestionResult", null, DownloadtheoryQuestionResult.TestId + "=?",
                new String[]{testId}, null, null, DownloadtheoryQuestionResult.ID);
        while (c.moveToNext()) {
            DownloadtheoryQuestionResult_ r = new DownloadtheoryQuestionResult_();
            r.setQuestion(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.Question)));
            r.setQType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.QType)));
            r.setOptionA(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.OptionA)));
            r.setOptionB(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.OptionB)));
            r.setOptionC(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.OptionC)));
            r.setOptionD(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.OptionD)));
            r.setAType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.AType)));
            r.setBType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.BType)));
            r.setCType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.CType)));
            r.setDType(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.DType)));
            r.setImgQue(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgQue)));
            r.setImgA(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgA)));
            r.setImgB(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgB)));
            r.setImgC(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgC)));
            r.setImgD(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.ImgD)));
            r.setMarksQue(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksQue)));
            r.setMarkstxtA(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarkstxtA)));
            r.setMarkstxtB(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarkstxtB)));
            r.setMarkstxtC(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarkstxtC)));
            r.setMarkstxtD(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarkstxtD)));
            r.setMarksImgA(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksImgA)));
            r.setMarksImgB(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksImgB)));
            r.setMarksImgC(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksImgC)));
            r.setMarksImgD(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.MarksImgD)));
            r.setTestId(c.getString(c.getColumnIndex(DownloadtheoryQuestionResult.TestId)));
            list.add(r);
        }
        c.close();
        return list;
    }

    /**
     * The theory test's questions are stored under this value of its test id. They stand in
     * DownloadtheoryQuestionResult whatever table and column names the caller gives.
     */
    public boolean istheoryQuestionPresent(String tableName, String column, String testId) {
        return exists("select 1 from DownloadtheoryQuestionResult where " + DownloadtheoryQuestionResult.TestId + "=?", testId);
    }

    /** A sub-question of a theory paper: its text, type and image. */
    public TheoryQuestions getQuestionWithType(String questionId, String testId) {
        Cursor c = getDb().query("tblT5167", new String[]{tblT5167.QUESTION, tblT5167.QTYPE, tblT5167.QUESWITHIMAGE},
                tblT5167.QUESTIONID + "=? and " + tblT5167.TESTID + "=?", new String[]{questionId, testId}, null, null, null);
        TheoryQuestions question = new TheoryQuestions();
        if (c.moveToFirst()) {
            question.setQue(c.getString(0));
            question.setType(c.getString(1));
            question.setImg(c.getString(2));
        }
        c.close();
        return question;
    }

    /**
     * The options of a stored MCQ, lettered A to E, each with the question's correct answer; empty options are left out.
     * The question id and answer come encoded, as the server sends them; the option rows read them plain.
     */
    public ArrayList<options_beans> getMCQOptions(String testId, String questionId) {
        ArrayList<options_beans> options = new ArrayList<>();
        Cursor c = getDb().query("DownloadMCQQuestionResult", null, DownloadMCQQuestionResult.TestID + "=? and "
                + DownloadMCQQuestionResult.Question_id + "=?", new String[]{testId, questionId}, null, null, null);
        if (c.moveToFirst()) {
            String[][] columns = {{"A", DownloadMCQQuestionResult.Answer1, DownloadMCQQuestionResult.AType},
                    {"B", DownloadMCQQuestionResult.Answer2, DownloadMCQQuestionResult.BType},
                    {"C", DownloadMCQQuestionResult.Answer3, DownloadMCQQuestionResult.CType},
                    {"D", DownloadMCQQuestionResult.Answer4, DownloadMCQQuestionResult.DType},
                    {"E", DownloadMCQQuestionResult.OptionE, null}};
            for (String[] column : columns) {
                String option = c.getString(c.getColumnIndex(column[1]));
                if (option == null || option.equals("")) {
                    continue;
                }
                options_beans bean = new options_beans();
                bean.setO(column[0]);
                bean.setOption(option);
                bean.setType(column[2] == null ? "0" : c.getString(c.getColumnIndex(column[2])));
                bean.setQuestionId(decoded(questionId));
                bean.setCorrectOrnot(decoded(c.getString(c.getColumnIndex(DownloadMCQQuestionResult.Correct_answer))));
                options.add(bean);
            }
        }
        c.close();
        return options;
    }

    // ---- G3: questions asked to teachers ----

    /** A question the user asks; it waits for upload (status "0"). */
    public void insertQuestion(BaseMessage message) {
        getDb().insert("Ask_Question", null, askQuestion(message, "0"));
    }

    /** Stores the questions and answers downloaded, replacing those of the same server id. */
    public void insertQuestions(ArrayList<BaseMessage> messages) {
        for (BaseMessage message : messages) {
            ContentValues cv = askQuestion(message, "1");
            upsert("Ask_Question", cv, Ask_Question.SERVER_ID, message.getServer_Id());
        }
    }

    private ContentValues askQuestion(BaseMessage message, String status) {
        ContentValues cv = new ContentValues();
        cv.put(Ask_Question.SERVER_ID, message.getServer_Id());
        cv.put(Ask_Question.USERMOBILENO, message.getUsrmobileno());
        cv.put(Ask_Question.TOMOBILENO, message.getToMobileNo());
        cv.put(Ask_Question.QUESTIONID, message.getQuestionid());
        cv.put(Ask_Question.VIDEO_ID, message.getVideo_Id());
        cv.put(Ask_Question.NAME, message.getName());
        cv.put(Ask_Question.DATE, message.getDate());
        cv.put(Ask_Question.MSG, message.getMsg());
        cv.put(Ask_Question.TIME, message.getTime());
        cv.put(Ask_Question.STATUS, status);
        return cv;
    }

    // ---- G3: the user's question bank ----

    /** A question made on this device; it waits for upload (flag "0"). */
    public void insertQuestionTable(QuestionTable question) {
        getDb().insert("AddQuestion", null, userQuestion(question, "0"));
    }

    /** Stores downloaded questions, replacing those of the same question id. */
    public void insertQuestionTable(List<QuestionTable> questions) {
        for (QuestionTable question : questions) {
            ContentValues cv = userQuestion(question, "1");
            upsert("AddQuestion", cv, AddQuestion.QUESTION_ID, question.getQuestion_id());
        }
    }

    /** Saves an edited question under its local id; it waits for upload again. */
    public void updateQuestionTable(QuestionTable question) {
        ContentValues cv = userQuestion(question, "0");
        cv.remove(AddQuestion.QUESTION_ID);
        getDb().update("AddQuestion", cv, AddQuestion.ID + "=?", new String[]{question.getId()});
    }

    private ContentValues userQuestion(QuestionTable q, String uploaded) {
        ContentValues cv = new ContentValues();
        cv.put(AddQuestion.QUESTION_ID, q.getQuestion_id());
        cv.put(AddQuestion.TESTNAME, q.getTestname());
        cv.put(AddQuestion.TYPEOFEXAM, q.getTypeOfExam());
        cv.put(AddQuestion.STANDARD, q.getStandard());
        cv.put(AddQuestion.CLASSID, q.getClassId());
        cv.put(AddQuestion.BATCH, q.getBatch());
        cv.put(AddQuestion.SUBJECTNAME, q.getSubjectname());
        cv.put(AddQuestion.SUBJECT_ID, q.getSubjectId());
        cv.put(AddQuestion.CHAPTERNUMBER, q.getChapternumber());
        cv.put(AddQuestion.CHAPTER_ID, q.getChapterId());
        cv.put(AddQuestion.TESTDURATION, q.getTestduration());
        cv.put(AddQuestion.QUESTION, q.getQuestion());
        cv.put(AddQuestion.QTYPE, q.getQType());
        cv.put(AddQuestion.QIMG, q.getQImg());
        cv.put(AddQuestion.AOPTION, q.getAoption());
        cv.put(AddQuestion.ATYPE, q.getType1());
        cv.put(AddQuestion.BOPTION, q.getBoption());
        cv.put(AddQuestion.BTYPE, q.getType2());
        cv.put(AddQuestion.COPTION, q.getCoption());
        cv.put(AddQuestion.CTYPE, q.getType3());
        cv.put(AddQuestion.DOPTION, q.getDoption());
        cv.put(AddQuestion.DTYPE, q.getType4());
        cv.put(AddQuestion.EOPTION, q.getEoption());
        cv.put(AddQuestion.ETYPE, q.getType5());
        cv.put(AddQuestion.CORRECTOPTION, q.getCorrectoption());
        cv.put(AddQuestion.HINT, q.getHint());
        cv.put(AddQuestion.CREATOR, q.getCreator());
        cv.put(AddQuestion.QUESTIONUPLOADED, uploaded);
        return cv;
    }

    /** The question of this (server) question id, or null. */
    public QuestionTable getSyncQuestion(String questionId) {
        ArrayList<QuestionTable> list = userQuestions(AddQuestion.QUESTION_ID + "=?", questionId);
        return list.isEmpty() ? null : list.get(0);
    }

    public ArrayList<QuestionTable> getUnSyncAllQuestion() {
        return userQuestions(AddQuestion.QUESTIONUPLOADED + "=?", "0");
    }

    public ArrayList<QuestionTable> getClassAllQuestion(String classId) {
        return userQuestions(AddQuestion.CLASSID + "=?", classId);
    }

    public ArrayList<QuestionTable> getAllChapterUserQuestion(String classId, String chapterId, String subjectId) {
        return userQuestions(AddQuestion.CLASSID + "=? and " + AddQuestion.CHAPTERNUMBER + "=? and " + AddQuestion.SUBJECT_ID
                + "=?", classId, chapterId, subjectId);
    }

    /** The class and subject questions not yet in the test. */
    public ArrayList<QuestionTable> getTestUserQuestion(String classId, String testId, String subjectId) {
        return userQuestions(AddQuestion.CLASSID + "=? and " + AddQuestion.SUBJECT_ID + "=? and " + AddQuestion.QUESTION_ID
                + " not in (select " + TEST_AND_QUESTION.QUESTION_ID + " from TEST_AND_QUESTION where "
                + TEST_AND_QUESTION.TEST_ID + "=?)", classId, subjectId, testId);
    }

    private ArrayList<QuestionTable> userQuestions(String selection, String... args) {
        ArrayList<QuestionTable> list = new ArrayList<>();
        Cursor c = getDb().query("AddQuestion", null, selection, args, null, null, AddQuestion.ID);
        while (c.moveToNext()) {
            QuestionTable q = new QuestionTable();
            q.setId(c.getString(c.getColumnIndex(AddQuestion.ID)));
            q.setQuestion_id(c.getString(c.getColumnIndex(AddQuestion.QUESTION_ID)));
            q.setTestname(c.getString(c.getColumnIndex(AddQuestion.TESTNAME)));
            q.setTypeOfExam(c.getString(c.getColumnIndex(AddQuestion.TYPEOFEXAM)));
            q.setStandard(c.getString(c.getColumnIndex(AddQuestion.STANDARD)));
            q.setClassId(c.getString(c.getColumnIndex(AddQuestion.CLASSID)));
            q.setBatch(c.getString(c.getColumnIndex(AddQuestion.BATCH)));
            q.setSubjectname(c.getString(c.getColumnIndex(AddQuestion.SUBJECTNAME)));
            q.setSubjectId(c.getString(c.getColumnIndex(AddQuestion.SUBJECT_ID)));
            q.setChapternumber(c.getString(c.getColumnIndex(AddQuestion.CHAPTERNUMBER)));
            q.setChapterId(c.getString(c.getColumnIndex(AddQuestion.CHAPTER_ID)));
            q.setTestduration(c.getString(c.getColumnIndex(AddQuestion.TESTDURATION)));
            q.setQuestion(c.getString(c.getColumnIndex(AddQuestion.QUESTION)));
            q.setQType(c.getString(c.getColumnIndex(AddQuestion.QTYPE)));
            q.setQImg(c.getString(c.getColumnIndex(AddQuestion.QIMG)));
            q.setAoption(c.getString(c.getColumnIndex(AddQuestion.AOPTION)));
            q.setType1(c.getString(c.getColumnIndex(AddQuestion.ATYPE)));
            q.setBoption(c.getString(c.getColumnIndex(AddQuestion.BOPTION)));
            q.setType2(c.getString(c.getColumnIndex(AddQuestion.BTYPE)));
            q.setCoption(c.getString(c.getColumnIndex(AddQuestion.COPTION)));
            q.setType3(c.getString(c.getColumnIndex(AddQuestion.CTYPE)));
            q.setDoption(c.getString(c.getColumnIndex(AddQuestion.DOPTION)));
            q.setType4(c.getString(c.getColumnIndex(AddQuestion.DTYPE)));
            q.setEoption(c.getString(c.getColumnIndex(AddQuestion.EOPTION)));
            q.setType5(c.getString(c.getColumnIndex(AddQuestion.ETYPE)));
            q.setCorrectoption(c.getString(c.getColumnIndex(AddQuestion.CORRECTOPTION)));
            q.setHint(c.getString(c.getColumnIndex(AddQuestion.HINT)));
            q.setCreator(c.getString(c.getColumnIndex(AddQuestion.CREATOR)));
            list.add(q);
        }
        c.close();
        return list;
    }

    /** The test-question links made on this device and not uploaded yet. */
    public ArrayList<Test_Question> getUnSynckedTestAndQuetions() {
        ArrayList<Test_Question> list = new ArrayList<>();
        Cursor c = getDb().query("TEST_AND_QUESTION", null, TEST_AND_QUESTION.UPLOADED + "=?", new String[]{"0"},
                null, null, TEST_AND_QUESTION.ID);
        while (c.moveToNext()) {
            Test_Question tq = new Test_Question();
            tq.setId(c.getString(c.getColumnIndex(TEST_AND_QUESTION.ID)));
            tq.setTest_id(c.getString(c.getColumnIndex(TEST_AND_QUESTION.TEST_ID)));
            tq.setQuetions(c.getString(c.getColumnIndex(TEST_AND_QUESTION.QUESTION_ID)));
            list.add(tq);
        }
        c.close();
        return list;
    }
}
