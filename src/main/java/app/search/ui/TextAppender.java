/*
 * Appends the string to the builder, then sets the builder's whole accumulated text on the view.
 */
package app.search.ui;

import com.torritra.theme.views.CustomThemeTextView;

public final class TextAppender {
    public static void appendAndSetText(StringBuilder stringBuilder, String string, CustomThemeTextView customThemeTextView) {
        stringBuilder.append(string);
        customThemeTextView.setText(stringBuilder.toString());
    }
}
