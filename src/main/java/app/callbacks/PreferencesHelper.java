/*
 * Appends str to the caller's builder, then opens shared preferences named by its full text, e.g.
 * "app" plus "_x" gives "app_x".
 */
package app.callbacks;

import android.content.SharedPreferences;

public final class PreferencesHelper {
    public static SharedPreferences getPreferences(StringBuilder sb, String str, HostActivity hostActivity, int i) {
        sb.append(str);
        return hostActivity.getSharedPreferences(sb.toString(), i);
    }
}
