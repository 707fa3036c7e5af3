/*
 * Holds one fixed integer resource identifier, exposed as the constant resId.
 */
package app.resources;

public final class ResourceIds {
    public final static int resId = 2131165392;
}
