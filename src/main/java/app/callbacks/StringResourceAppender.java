/*
 * Appends the string resource i and then the character c to the caller's builder.
 */
package app.callbacks;

public final class StringResourceAppender {
    public static void appendString(HostActivity activity, int i, StringBuilder sb, char c) {
        sb.append(activity.getString(i));
        sb.append(c);
    }
}
