/*
 * Holds one file entry as a mutable set of String values: name, status, code, table name, test
 * type, students and attached file, each set and read through plain accessors that store and
 * return values unchanged with no checks.
 */
package ezee.app.model;

public class CustomList {
    /**
     * These fields are package-private, so classes in ezee.app.model can read and write them
     * directly without the setters; each stays null until something assigns it.
     */
    String fileName;
    String fileStatus;
    String fileCode;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public String getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(String fileStatus) {
        this.fileStatus = fileStatus;
    }


    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    String fileTableName;

    public String getFileTableName() {
        return fileTableName;
    }

    public void setFileTableName(String fileTableName) {
        this.fileTableName = fileTableName;
    }

    String testtype, students;

    public String getTesttype() {
        return testtype;
    }

    public void setTesttype(String testtype) {
        this.testtype = testtype;
    }

    public String getStudents() {
        return students;
    }

    public void setStudents(String students) {
        this.students = students;
    }

    String attachfile;

    public String getAttachfile() {
        return attachfile;
    }

    public void setAttachfile(String attachfile) {
        this.attachfile = attachfile;
    }
}
