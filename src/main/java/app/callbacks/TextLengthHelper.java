/*
 * Checks that host and text are non-null, naming them by name and message in the exception, then
 * returns the text's length in UTF-16 units.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class TextLengthHelper {
    public static int lengthOf(androidx.fragment.app.FragmentActivity host, String name, String text, String message) {
        Intrinsics.checkNotNullParameter(host, name);
        Intrinsics.checkNotNullParameter(text, message);
        return text.length();
    }
}
