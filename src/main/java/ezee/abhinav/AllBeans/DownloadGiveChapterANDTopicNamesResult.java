/*
 * Holds the parsed form of a JSON reply whose top-level object carries a list of
 * DownloadGiveChapterANDTopicNamesResult_ items under one of two keys. Gson fills the private
 * fields by reflection, and callers read them through the getters. Because both keys map to the
 * same element type, a caller has to check which list is non-null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadGiveChapterANDTopicNamesResult {

    /**
     * Filled only when the reply has this exact key; if the key is absent the field stays at its
     * initial null rather than an empty list.
     */
    @SerializedName("DownloadGiveChapterANDTopicNamesResult")
    @Expose
    private List<DownloadGiveChapterANDTopicNamesResult_> downloadGiveChapterANDTopicNamesResult = null;

    /**
     * Gson fills this from the medium-wise key, which gives a second list of the same element
     * type; it is independent of the list above and may be null while that one is set.
     */
    @SerializedName("DownloadGiveChapterANDTopicNamesMediumWiseResult")
    @Expose
    private List<DownloadGiveChapterANDTopicNamesResult_> downloadGiveChapterANDTopic = null;

    public List<DownloadGiveChapterANDTopicNamesResult_> getDownloadGiveChapterANDTopicNamesResult() {
        return downloadGiveChapterANDTopicNamesResult;
    }

    public void setDownloadGiveChapterANDTopicNamesResult(List<DownloadGiveChapterANDTopicNamesResult_> downloadGiveChapterANDTopicNamesResult) {
        this.downloadGiveChapterANDTopicNamesResult = downloadGiveChapterANDTopicNamesResult;
    }

    public List<DownloadGiveChapterANDTopicNamesResult_> getDownloadGiveChapterANDTopic() {
        return downloadGiveChapterANDTopic;
    }

    public void setDownloadGiveChapterANDTopic(List<DownloadGiveChapterANDTopicNamesResult_> downloadGiveChapterANDTopic) {
        this.downloadGiveChapterANDTopic = downloadGiveChapterANDTopic;
    }
}
