/*
 * Passes debug messages to the Android log only while the static enabled flag is true.
 */
package app.util;

import android.util.Log;

public class Logger {
    public static boolean enabled;

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

}
