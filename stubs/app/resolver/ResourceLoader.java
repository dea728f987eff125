// Stand-in for the loader type that ResolverFactory creates; nothing calls a member of it.
package app.resolver;

public interface ResourceLoader {
}
