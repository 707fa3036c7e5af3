/*
 * Finds a drawable's resource id by name in the context's own package; getIdentifier returns 0
 * when nothing matches.
 */
package app.util;

import android.content.Context;

public class ResourceLookup {
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
