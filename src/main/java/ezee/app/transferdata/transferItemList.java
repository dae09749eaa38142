/*
 * Contract for handing a list of Item objects to a receiver.
 */
package ezee.app.transferdata;

import ezee.app.model.Item;

import java.util.List;

public interface transferItemList {
    void setListData(List<Item> arrayList);
}
