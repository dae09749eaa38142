/*
 * Keeps a context and a ResolutionsSelected callback, an interface with no methods, and each
 * showPopUp call builds and shows a new Dialog with the resolutions layout, titled from a string
 * resource.
 */
package ezee.abhinav.dialogs;

import android.app.Dialog;
import android.content.Context;

import ezee.abhinav.weltavio.R;

public class DialogResolution {
    Context mContext;
    ResolutionsSelected resolutionsSelected;

    public DialogResolution(Context mContext, ResolutionsSelected callback) {
        this.mContext = mContext;
        this.resolutionsSelected = callback;
    }

    public void showPopUp() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.layout_resoltions);
        dialog.setTitle(mContext.getString(R.string.prifile_image));
        dialog.show();
    }

    public interface ResolutionsSelected {
    }
}
