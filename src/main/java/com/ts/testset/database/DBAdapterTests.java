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

import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.app.model.InstructionModel;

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
    }

    /** The first column of the first row, or null when the query finds none. */
    private String firstString(String sql, String... args) {
        Cursor c = getDb().rawQuery(sql, args);
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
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

    private boolean exists(String sql, String... args) {
        return DatabaseUtils.longForQuery(getDb(), "select count(*) from (" + sql + ")", args) > 0;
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

    /** Stores each definition, replacing the row of the same test id; deleteStatus goes to its delete flag. */
    public void insertUploadedTests(ArrayList<TestDefinationBean> tests, String deleteStatus) {
        SQLiteDatabase db = getDb();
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
            cv.put(TEST_DEFINATION_COLUMN.SERVERID, bean.getServerId());
            cv.put(TEST_DEFINATION_COLUMN.DELETE, deleteStatus);
            if (bean.getTestId() == null || db.update("TEST_DEFINATION_COLUMN", cv,
                    TEST_DEFINATION_COLUMN.TEST_ID + "=?", new String[]{bean.getTestId()}) == 0) {
                db.insert("TEST_DEFINATION_COLUMN", null, cv);
            }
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
                                        String questionGroup, String sequenceId, String loginNumber, String date,
                                        String standard, String batch, String students, String userMobile,
                                        String ihMobile, String role, String questionPaperType, String medium) {
        ContentValues cv = customList(testTableName, examId, classId, fileName, fileCode, fileStatus, userType,
                typeOfTest, questionGroup, sequenceId, loginNumber, date, standard, batch, students, userMobile,
                ihMobile, role, questionPaperType);
        cv.put(CustomTestDetails.MEDIUM, medium);
        getDb().insert("CustomTestDetails", null, cv);
    }

    public void insertCustomWithVideoIdListDetails(String testTableName, String examId, String classId,
                                                   String fileName, String fileCode, int fileStatus, String userType,
                                                   String typeOfTest, String questionGroup, String sequenceId,
                                                   String loginNumber, String date, String standard, String batch,
                                                   String students, String userMobile, String ihMobile, String role,
                                                   String questionPaperType, String videoId, String courseId) {
        ContentValues cv = customList(testTableName, examId, classId, fileName, fileCode, fileStatus, userType,
                typeOfTest, questionGroup, sequenceId, loginNumber, date, standard, batch, students, userMobile,
                ihMobile, role, questionPaperType);
        cv.put(CustomTestDetails.VIDEO_ID, videoId);
        cv.put(CustomTestDetails.COURSE_ID, courseId);
        getDb().insert("CustomTestDetails", null, cv);
    }

    private ContentValues customList(String testTableName, String examId, String classId, String fileName,
                                     String fileCode, int fileStatus, String userType, String typeOfTest,
                                     String questionGroup, String sequenceId, String loginNumber, String date,
                                     String standard, String batch, String students, String userMobile,
                                     String ihMobile, String role, String questionPaperType) {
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
        cv.put(CustomTestDetails.SEQUENCEID, sequenceId);
        cv.put(CustomTestDetails.LOGINNUMBER, loginNumber);
        cv.put(CustomTestDetails.DATE, date);
        cv.put(CustomTestDetails.CLASS, standard);
        cv.put(CustomTestDetails.BATCH, batch);
        cv.put(CustomTestDetails.STUDENTS, students);
        cv.put(CustomTestDetails.USERMOBILE, userMobile);
        cv.put(CustomTestDetails.IHMOBILE, ihMobile);
        cv.put(CustomTestDetails.ROLE, role);
        cv.put(CustomTestDetails.QUESTION_PAPER_TYPE, questionPaperType);
        return cv;
    }

    /** Clears the stored list of an exam, class and teacher before a new download fills it. */
    public void deleteSelectedTest2(String examId, String classId, String loginNumber, String questionGroup) {
        getDb().delete("CustomTestDetails", CustomTestDetails.EXAM_ID + "=? and " + CustomTestDetails.CLASS_ID
                + "=? and " + CustomTestDetails.LOGINNUMBER + "=?", new String[]{examId, classId, loginNumber});
    }

    /** Clears the stored list of a group (its id stands in the question paper type) and class. */
    public void deleteSelectedTest2(String groupId, String classId) {
        getDb().delete("CustomTestDetails", CustomTestDetails.QUESTION_PAPER_TYPE + "=? and "
                + CustomTestDetails.CLASS_ID + "=?", new String[]{groupId, classId});
    }

    public Cursor getCustomListDetails(String examId, String classId, String questionPaperType, String loginNumber,
                                       String examType) {
        return getDb().query("CustomTestDetails", null, CustomTestDetails.EXAM_ID + "=? and "
                        + CustomTestDetails.CLASS_ID + "=? and " + CustomTestDetails.QUESTION_PAPER_TYPE + "=? and "
                        + CustomTestDetails.LOGINNUMBER + "=?",
                new String[]{examId, classId, questionPaperType, loginNumber}, null, null, CustomTestDetails.ID);
    }

    public Cursor getCustomListDetailsForGroup(String groupId, String classId) {
        return getDb().query("CustomTestDetails", null, CustomTestDetails.QUESTION_PAPER_TYPE + "=? and "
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
        return getDb().update("CustomTestDetails", cv, CustomTestDetails.FILE_CODE + "=? and "
                + CustomTestDetails.QUESTION_PAPER_TYPE + "=?", new String[]{fileCode, questionPaperType});
    }

    /**
     * What the list downloads send: the user's number, the active teacher's number, the active class,
     * the active exam and the user's type.
     */
    public String[] getDataToDownloadTestList() {
        String[] data = new String[5];
        Cursor c = getDb().query("Registration", new String[]{Registration.USER_MOBILE_NO, Registration.APP_USER_TYPE},
                null, null, null, null, null);
        if (c.moveToFirst()) {
            data[0] = c.getString(0);
            data[4] = c.getString(1);
        }
        c.close();
        c = getActiveTest();
        if (c.getCount() > 0) {
            data[1] = c.getString(c.getColumnIndex(Teacher.MOBILE_NO));
            data[2] = c.getString(c.getColumnIndex(Test.CLASS_ID));
            data[3] = c.getString(c.getColumnIndex(Test.EXAM_ID));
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
}
