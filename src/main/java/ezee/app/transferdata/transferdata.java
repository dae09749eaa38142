/*
 * Lets a receiver take a list of Item objects and an ExamInfo; extends Serializable.
 */
package ezee.app.transferdata;

import ezee.app.model.ExamInfo;
import ezee.app.model.Item;

import java.io.Serializable;
import java.util.List;

public interface transferdata extends Serializable {
    void setData(List<Item> arrayList);
    void setExamInfo(ExamInfo examInfo);
}
