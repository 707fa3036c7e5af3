/*
 * Holds a single fixed integer resource identifier as the constant resId.
 */
package app.util;

public final class ThemeIds {
    public final static int resId = 2130968576;
}
