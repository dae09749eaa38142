package ezee.abhinav.General;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji and other symbols (surrogate pairs, other-symbol characters) as they are typed.
 */
public class EmojiFilter {

    public static InputFilter[] getFilter() {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder();
                boolean changed = false;
                for (int index = start; index < end; index++) {
                    char c = source.charAt(index);
                    int type = Character.getType(c);
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        changed = true;
                    } else {
                        builder.append(c);
                    }
                }
                return changed ? builder.toString() : null;
            }
        };
        return new InputFilter[]{emojiFilter};
    }
}
