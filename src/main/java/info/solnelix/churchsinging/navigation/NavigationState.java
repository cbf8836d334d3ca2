/*
 * Immutable snapshot of navigation: a path, the resource shown there (a MenuEntry for entry paths,
 * null otherwise), and a loading flag that defaults to false.
 */
package info.solnelix.churchsinging.navigation;

public class NavigationState {
    public final String path;
    public final Object resource;
    public final boolean loading;
    public NavigationState(String path, Object resource) {
        this.path = path;
        this.resource = resource;
        this.loading = false;
    }
    public NavigationState(String path, Object resource, boolean loading) {
        this.path = path;
        this.resource = resource;
        this.loading = loading;
    }
}
