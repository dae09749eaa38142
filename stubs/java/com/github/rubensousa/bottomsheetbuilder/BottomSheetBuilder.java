// Stand-in for the BottomSheetBuilder library (com.github.rubensousa.bottomsheetbuilder), written for
// this project from its callers: a Material BottomSheetDialog listing a menu's items.
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Builds a bottom sheet that lists the items of a menu resource, one row each. */
public class BottomSheetBuilder {

    private final Context context;
    private final int theme;
    private int mode;
    private int menuRes;
    private BottomSheetItemClickListener listener;

    public BottomSheetBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /** Kept for the callers; items are always listed in rows. */
    public BottomSheetBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public BottomSheetBuilder setMenu(int menuRes) {
        this.menuRes = menuRes;
        return this;
    }

    public BottomSheetBuilder setItemClickListener(BottomSheetItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** A tap on a row closes the sheet and reports the row's menu item. */
    public BottomSheetDialog createDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, theme);
        PopupMenu popup = new PopupMenu(context, new View(context));
        popup.inflate(menuRes);
        Menu menu = popup.getMenu();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onBottomSheetItemClick(item);
                    }
                }
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        return dialog;
    }
}
