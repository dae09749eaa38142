// Stand-in for the BottomSheetBuilder library (com.github.rubensousa.bottomsheetbuilder), written for
// this project from its callers.
package com.github.rubensousa.bottomsheetbuilder.adapter;

import android.view.MenuItem;

/** Told which menu item of a bottom sheet was tapped. */
public interface BottomSheetItemClickListener {

    void onBottomSheetItemClick(MenuItem item);
}
