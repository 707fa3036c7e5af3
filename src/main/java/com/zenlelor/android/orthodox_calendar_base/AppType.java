/*
 * Names the single application type, RU; the enum holds no data.
 */
package com.zenlelor.android.orthodox_calendar_base;

public enum AppType {
    RU
}
