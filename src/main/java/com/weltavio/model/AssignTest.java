/*
 * Holds one test assignment as eighteen text fields: test and exam names and types, class, subject
 * and chapter each as id and name, the login and user type, question counts, and date and
 * duration. Each field has a getter and setter that read or replace it without checks, so a field
 * stays null until it is set.
 */
package com.weltavio.model;

public class AssignTest
{
    /**
     * All fields are package-private Strings, so classes in com.weltavio.model can bypass the
     * setters. Values that read as dates, durations or counts carry no type or format, and any
     * arithmetic on them needs parsing first.
     */
    String  ID,TestExam_name, Exam_date,Exam_Duration,TypeOFExam,Class_id,Subject_id,
            LoginId,SubjectName,TypeofTest,UserType,TotNoQues,ChapWiseQues,ExamName,
            ClassName,ChapterName,ChapterID,QuesSetRepeat;

    public String getID() {
        return ID;
    }

    /**
     * The parameter is named iD, so the assignment needs no this prefix, because ID and iD differ
     * in case.
     */
    public void setID(String iD) {
        ID = iD;
    }

    public String getTestExam_name() {
        return TestExam_name;
    }

    public void setTestExam_name(String testExam_name) {
        TestExam_name = testExam_name;
    }

    public String getExam_date() {
        return Exam_date;
    }

    public void setExam_date(String exam_date) {
        Exam_date = exam_date;
    }

    public String getExam_Duration() {
        return Exam_Duration;
    }

    public void setExam_Duration(String exam_Duration) {
        Exam_Duration = exam_Duration;
    }

    public String getTypeOFExam() {
        return TypeOFExam;
    }

    public void setTypeOFExam(String typeOFExam) {
        TypeOFExam = typeOFExam;
    }

    public String getClass_id() {
        return Class_id;
    }

    public void setClass_id(String class_id) {
        Class_id = class_id;
    }

    public String getSubject_id() {
        return Subject_id;
    }

    public void setSubject_id(String subject_id) {
        Subject_id = subject_id;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getTypeofTest() {
        return TypeofTest;
    }

    public void setTypeofTest(String typeofTest) {
        TypeofTest = typeofTest;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    /**
     * TotNoQues and ChapWiseQues are text too, so a count such as 20 is stored as the string "20".
     */
    public String getTotNoQues() {
        return TotNoQues;
    }

    public void setTotNoQues(String totNoQues) {
        TotNoQues = totNoQues;
    }

    public String getChapWiseQues() {
        return ChapWiseQues;
    }

    public void setChapWiseQues(String chapWiseQues) {
        ChapWiseQues = chapWiseQues;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getChapterID() {
        return ChapterID;
    }

    public void setChapterID(String chapterID) {
        ChapterID = chapterID;
    }

    /**
     * Last accessor pair. Like every other field here, QuesSetRepeat is a plain string with no
     * default.
     */
    public String getQuesSetRepeat() {
        return QuesSetRepeat;
    }

    public void setQuesSetRepeat(String quesSetRepeat) {
        QuesSetRepeat = quesSetRepeat;
    }
}
