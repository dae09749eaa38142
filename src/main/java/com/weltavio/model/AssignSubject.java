/*
 * Carries a class id, a subject id and an exam-type id as strings. Setters store any value,
 * including null, and getters return it unchanged.
 */
package com.weltavio.model;

public class AssignSubject
{
    String ClassID;
    String SubjectID;
    String TypeofExamID;

    public String getTypeofExamID() {
        return TypeofExamID;
    }

    public void setTypeofExamID(String typeofExamID) {
        TypeofExamID = typeofExamID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }
}
