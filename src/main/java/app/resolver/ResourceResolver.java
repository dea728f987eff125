/*
 * Contract for turning a name, within a context, into an int identifier.
 */
package app.resolver;

import android.content.Context;

public interface ResourceResolver {
    int resolveId(Context context, String name);
    int resolveIdWithFlag(Context context, String name, boolean isLast);
}
