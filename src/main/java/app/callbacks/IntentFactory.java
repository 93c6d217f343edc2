/*
 * Builds an empty Intent whose only set field is the given action string.
 */
package app.callbacks;

import android.content.Intent;

public final class IntentFactory {
    public static Intent createAction(String str) {
        Intent intent = new Intent();
        intent.setAction(str);
        return intent;
    }
}
