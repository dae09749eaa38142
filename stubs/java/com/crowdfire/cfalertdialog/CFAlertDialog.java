// Stand-in for the CFAlertDialog library (com.crowdfire.cfalertdialog), written for this project
// from its callers: a Builder over the platform's AlertDialog.
package com.crowdfire.cfalertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** An alert dialog with a title, a message or a list of items, and up to three buttons. */
public class CFAlertDialog extends AlertDialog {

    public enum CFAlertStyle { ALERT }

    public enum CFAlertActionStyle { NEGATIVE, POSITIVE }

    public enum CFAlertActionAlignment { END }

    private CFAlertDialog(Context context, Builder builder) {
        super(context);
        setTitle(builder.title);
        if (builder.message != null) {
            setMessage(builder.message);
        }
        if (builder.iconId != 0) {
            setIcon(builder.iconId);
        }
        setCancelable(builder.cancelable);
        if (builder.items != null) {
            setView(itemList(context, builder));
        }
        boolean[] taken = new boolean[3];
        for (Action action : builder.actions) {
            int slot = action.style == CFAlertActionStyle.NEGATIVE ? 1 : 0;
            while (taken[slot] && slot < 2) {
                slot++;
            }
            if (taken[slot]) {
                continue;
            }
            taken[slot] = true;
            int which = slot == 0 ? BUTTON_POSITIVE : slot == 1 ? BUTTON_NEGATIVE : BUTTON_NEUTRAL;
            setButton(which, action.text, action.listener);
        }
    }

    private ListView itemList(Context context, final Builder builder) {
        ListView list = new ListView(context);
        int row;
        if (builder.checkedItems != null) {
            row = android.R.layout.simple_list_item_multiple_choice;
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        } else if (builder.itemListener != null && builder.singleChoice) {
            row = android.R.layout.simple_list_item_single_choice;
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else {
            row = android.R.layout.simple_list_item_1;
        }
        list.setAdapter(new ArrayAdapter<CharSequence>(context, row, builder.items));
        if (builder.checkedItems != null) {
            for (int i = 0; i < builder.checkedItems.length && i < builder.items.length; i++) {
                list.setItemChecked(i, builder.checkedItems[i]);
            }
        } else if (builder.checkedItem >= 0) {
            list.setItemChecked(builder.checkedItem, true);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                if (builder.checkedItems != null) {
                    boolean checked = ((ListView) parent).isItemChecked(position);
                    if (position < builder.checkedItems.length) {
                        builder.checkedItems[position] = checked;
                    }
                    if (builder.multiListener != null) {
                        builder.multiListener.onClick(CFAlertDialog.this, position, checked);
                    }
                } else if (builder.itemListener != null) {
                    builder.itemListener.onClick(CFAlertDialog.this, position);
                    if (!builder.singleChoice) {
                        dismiss();
                    }
                }
            }
        });
        return list;
    }

    private static class Action {
        final String text;
        final CFAlertActionStyle style;
        final DialogInterface.OnClickListener listener;

        Action(String text, CFAlertActionStyle style, DialogInterface.OnClickListener listener) {
            this.text = text;
            this.style = style;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private int iconId;
        private boolean cancelable = true;
        private CharSequence[] items;
        private int checkedItem = -1;
        private boolean singleChoice;
        private boolean[] checkedItems;
        private DialogInterface.OnClickListener itemListener;
        private DialogInterface.OnMultiChoiceClickListener multiListener;
        private final List<Action> actions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogStyle(CFAlertStyle style) {
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            this.singleChoice = false;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.checkedItem = checkedItem;
            this.itemListener = listener;
            this.singleChoice = true;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                                           DialogInterface.OnMultiChoiceClickListener listener) {
            this.items = items;
            this.checkedItems = checkedItems;
            this.multiListener = listener;
            return this;
        }

        /** Text and background colours of -1 keep the platform's look. */
        public Builder addButton(String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                                 CFAlertActionAlignment alignment, DialogInterface.OnClickListener listener) {
            actions.add(new Action(text, style, listener));
            return this;
        }

        public CFAlertDialog create() {
            return new CFAlertDialog(context, this);
        }

        public CFAlertDialog show() {
            CFAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
