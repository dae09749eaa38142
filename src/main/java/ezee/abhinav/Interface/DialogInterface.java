/*
 * Callback that lets a component ask its owner to dismiss a dialog.
 */
package ezee.abhinav.Interface;

public interface DialogInterface {
    public void dismissDialog();
}
