package ezee.app.transferdata;

/**
 * Callback that receives the list of Item shown by the detailed result; joined to transferItemList.
 */
public interface listitem extends transferItemList {
}
