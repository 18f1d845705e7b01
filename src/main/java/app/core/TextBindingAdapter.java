/*
 * Binding helper that compares new and current text by their String.valueOf forms before calling
 * setText.
 */
package app.core;

import android.widget.TextView;

public final class TextBindingAdapter {
    /** Sets the text only when it changed, so the cursor and layout are not disturbed needlessly. */
    public static void setText(TextView view, CharSequence text) {
        if (!String.valueOf(text).equals(String.valueOf(view.getText()))) view.setText(text);
    }
}
