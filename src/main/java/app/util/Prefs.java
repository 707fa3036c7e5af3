/*
 * Reads and writes values in one private SharedPreferences file named "preferences", reached
 * through AppInstance, so every call needs Application.onCreate to have run. Each put opens a
 * fresh editor and commits synchronously. The getters return the given default when the key is
 * absent.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public static SharedPreferences getPreferences() {
        return AppInstance.getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).commit();
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value).commit();
    }
}
