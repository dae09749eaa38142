/*
 * Pairs a chapter id with a chapter number, both as strings, through plain getters and setters
 * that store whatever they are given.
 */
package com.weltavio.model;

public class Chapter
{
    String ChapterId,chapterNo;

    public String getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }
}
