/*
 * Declares lookups that turn menu paths and ids into activity classes, titles and paths.
 */
package info.solnelix.churchsinging.navigation;

public interface ActivityMapper {
    Class activityClassForPath(String path);
    Class activityClassForAppMenuID(int menuId);
    String titleForPath(String path);
    String pathForAppMenuID(int menuId);
}
