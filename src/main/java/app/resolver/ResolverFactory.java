/*
 * Contract for building a ResourceLoader from a context, a name and a ResourceResolver.
 */
package app.resolver;

import android.content.Context;

public interface ResolverFactory {
    ResourceLoader createLoader(Context context, String name, ResourceResolver resolver);
}
