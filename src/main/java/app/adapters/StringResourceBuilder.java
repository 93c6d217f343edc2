package app.adapters;

import android.content.Context;

/**
 * The builder is changed in place. The returned text includes whatever the builder held before the
 * call.
 */
public final class StringResourceBuilder {
    /** Appends the string resource, a char and a string to the builder and returns its whole text. */
    public static String appendResource(Context context, int typeId, StringBuilder stringBuilder, char firstDelimiter, String secondDelimiter) {
        stringBuilder.append(context.getResources().getString(typeId));
        stringBuilder.append(firstDelimiter);
        stringBuilder.append(secondDelimiter);

        return stringBuilder.toString();
    }
}
