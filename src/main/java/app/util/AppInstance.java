/*
 * Keeps the running Application in a static field set in onCreate, so static helpers can reach the
 * application context. Calling getContext before onCreate throws NullPointerException.
 */
package app.util;

import android.app.Application;
import android.content.Context;

public class AppInstance extends Application {
    private static AppInstance instance;

    public AppInstance() {
    }

    public static Context getContext() {
        return getInstance().getApplicationContext();
    }

    public static AppInstance getInstance() {
        return AppInstance.instance;
    }

    @Override
    public void onCreate() {
        AppInstance.instance = this;
        super.onCreate();
    }
}
