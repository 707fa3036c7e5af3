/*
 * Static event-logging entry points that take an event name plus string or bundle parameters; the
 * bodies as shown do no work, so every call returns at once with no effect.
 */
package com.zenlelor.android.orthodox_calendar_ui.util;

import android.os.Bundle;

public class Analytics {
  public static void logEvent(String eventName, String param1, String param2) {

  }

  public static void logEventWithBundle(String eventName, Bundle bundle) {

  }

  public static void logEventWithDetails(String eventName, String param1,
                                         String param2, String details) {

  }
}
