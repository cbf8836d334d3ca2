/*
 * Process-wide singleton that owns the navigation state and the loaded menu. Construction starts
 * an async menu update when none is stored, and a permanent observer caches the latest non-empty
 * menu structure in mMenuData; until then isLoading is true and most lookups return null, return
 * an empty list or do nothing. Navigation calls turn a path or entry id into a NavigationState
 * holding the path and its MenuEntry, and post it through NavigationStateModel. For ordinary
 * entries and non-entry paths the post is skipped when the path is unchanged. Two pseudo ids stand
 * for search entries that are built on the fly rather than read from the menu.
 */
package info.solnelix.churchsinging.navigation;

import android.util.Log;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.utils.ContextSimplifierApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NavigationCoordinator {
    public static final String PREFERENCES_PATH = "/prefs";
    public static final String ENTRIES_PATH = "/entries";
    public static final String ABOUT_PATH = "/about";
    public static final String ID_RES_PREFIX = "id:";
    public static final String SEARCH_RES_PREFIX = "search:";
    /**
     * Ids used only for built search entries; their paths come out as /entries/999998 and
     * /entries/999999.
     */
    public static final int SEARCH_PSEUDO_ID = 999998;
    public static final int VIEW_PSEUDO_ID = 999999;

    /**
     * -1 means nothing has been selected yet; NavigableActivity checks for a negative value to
     * decide whether to perform its initial navigation.
     */
    private int mLastSelectedId = -1;

    /**
     * Created when the class is first loaded, so the constructor's menu check and observer
     * registration run on the first access.
     */
    private static final NavigationCoordinator ourInstance = new NavigationCoordinator();

    public static NavigationCoordinator getInstance() {
        return ourInstance;
    }
    private MenuStructure mMenuData = null;
    private NavigationStateModel mNavStateModel = new NavigationStateModel();
    private NavigationCoordinator() {
        if (!MenuUpdater.isMenuInDb()) {
            MenuUpdater.updateMenuAsync();
        }

        // observeForever has no lifecycle owner, so this observer lives as long as the singleton;
        // LiveData requires it to be registered on the main thread, which puts the first
        // getInstance call there as well.
        mNavStateModel.getMenuStruct().observeForever((menuStructure) -> {
            if (menuStructure.getEntries() != null && menuStructure.getEntries().size() > 0) {
                mMenuData = menuStructure;
            }
        });
    }

    public NavigationStateModel getNavigationStateModel() {
        return mNavStateModel;
    }

    public boolean isLoading() {
        return mMenuData == null;
    }

    /**
     * Exact match, unlike the prefix test in isInsidePath: with state /entries/5,
     * isAtPath("/entries") is false while isInsidePath("/entries") is true. The value read here
     * does not yet include a state that was posted but not dispatched.
     */
    boolean isAtPath(String path) {
        NavigationState state = mNavStateModel.getNavState().getValue();
        if (state == null || state.path == null || path == null) {
            return false;
        }
        return state.path.equals(path);
    }

    public boolean isInsidePath(String path) {
        NavigationState state = mNavStateModel.getNavState().getValue();
        Log.d("gerring", "gerring state " + state + " path " + path);
        Log.d("gerring", "gerring state  path " + (state == null ? null : state.path));
        if (state == null || state.path == null || path == null) {
            return false;
        }

        return state.path.startsWith(path);
    }

    public String fullPathForEntry(MenuEntry me) {
        if (me == null) {
            return null;
        }
        // Pseudo entries get their path from their id alone, so this works even before the menu
        // has loaded; SEARCH_PSEUDO_ID gives /entries/999998.
        if (me.itemId == VIEW_PSEUDO_ID || me.itemId == SEARCH_PSEUDO_ID) {
            return String.format(Locale.ROOT, "%s/%d", ENTRIES_PATH, me.itemId);
        }
        if (mMenuData == null) {
            return null;
        }
        return mMenuData.fullPathForEntry(me);
    }

    public List<MenuEntry> menuEntriesForParentId(int parentId) {
        if (mMenuData == null) {
            Log.w("NavigationCoordinator", "Menu data is not yet loaded, unable to go anywhere ");
            return new ArrayList<>();
        }
        return mMenuData.getChildrenOf(parentId);
    }

    public boolean isMenuEntrySelected(int itemId) {
        NavigationState state = mNavStateModel.getNavState().getValue();
        // Also true for the pseudo entries, since their state resource is a MenuEntry too.
        return state != null && state.resource instanceof MenuEntry && ((MenuEntry) state.resource).itemId == itemId;
    }

    public boolean isMenuEntryGroup(int itemId) {
        if (mMenuData != null) {
            return mMenuData.isEntryGroup(itemId);
        }
        return false;
    }

    /**
     * Navigates to the given path; paths under /entries are resolved to a menu entry id.
     */
    void goToPath(String path) {
        if (path.startsWith(ENTRIES_PATH)) {
            Log.d("goToPath", "entries OK, proceeding to " + path);

            // For "/entries/12" the last slash is at index 8, so offset is 9 and the id text is
            // "12"; for "/entries" offset is 1, which fails the check below and leads to entry 0.
            int offset = path.lastIndexOf('/') + 1;
            int idFromEntriesPath = 0;
            // Also rejects a trailing slash such as "/entries/", where offset equals the length.
            if (offset > 1 && offset < path.length()) {
                String idString = path.substring(offset);
                Log.d("goToPath", "string id is " + idString);
                try {
                    // A non-numeric tail leaves the id at 0, so navigation still happens, to entry
                    // 0.
                    idFromEntriesPath = Integer.parseInt(idString);
                }  catch (NumberFormatException nfe) {
                    Log.w("goToPath", nfe.getMessage());
                }
                Log.d("goToPath", "int id is " + idFromEntriesPath);
                goToMenuEntryId(idFromEntriesPath, null);
            } else {
                Log.d("goToPath", "no slash found, going to 0");
                goToMenuEntryId(0, null);
            }
        } else {
            // other paths carry no resource
            NavigationState state = mNavStateModel.getNavState().getValue();
            // Posts only when the path differs from the current state, so repeating a path
            // triggers no observer callback.
            if (state == null || !path.equals(state.path)) {
                state = new NavigationState(path, null);
                mNavStateModel.updateNavState(state);
            }
        }

    }

    public void goToMenuEntryId(int selectedId, String searchQuery) {
        Log.d("NavigationCoordinator", "going to " + selectedId);
        // Calls made before the menu is loaded are dropped, not queued; NavigableActivity's
        // initial call waits for a non-empty menu before it is made.
        if (mMenuData == null) {
            Log.w("NavigationCoordinator", "Menu data is not yet loaded, unable to go anywhere ");
            return;
        }
        NavigationState state = mNavStateModel.getNavState().getValue();
        // Search states are posted each time, even for a repeated query, and they leave
        // mLastSelectedId unchanged.
        if (selectedId == SEARCH_PSEUDO_ID) {
            MenuEntry me = pseudoEntryForSearch(searchQuery);
            state = new NavigationState(fullPathForEntry(me), me);
            mNavStateModel.updateNavState(state);
        } else if (selectedId == VIEW_PSEUDO_ID) {
            MenuEntry me = pseudoEntryForSearchExact(searchQuery);
            state = new NavigationState(fullPathForEntry(me), me);
            mNavStateModel.updateNavState(state);
        } else {
            MenuEntry me = mMenuData.getEntry(selectedId);
            // An unknown id falls back to entry 0 with the bare /entries path rather than a full
            // entry path, and the id is reset to 0 only when that state is actually posted.
            if (me == null) {
                Log.w("NavigationCoordinator", "Nonexistent entryId given, going to the root of menu instead: "+selectedId);
                me = mMenuData.getEntry(0);
                if (state == null || !ENTRIES_PATH.equals(state.path)) {
                    mLastSelectedId = 0; // going to prayers root
                    state = new NavigationState(ENTRIES_PATH, me);
                    mNavStateModel.updateNavState(state);
                }
            } else {
                Log.d("NavigationCoordinator", "going to id" + selectedId);
                String path = mMenuData.fullPathForEntry(me);
                if (path == null) {
                    Log.w("NavigationCoordinator", "is in loading state, shouldn't have gone to any entry yet");
                    return;
                }
                // The selected id is recorded only when a new state is posted; selecting the
                // current path again changes nothing.
                if (state == null || !path.equals(state.path)) {
                    Log.d("NavigationCoordinator", "needs to go");
                    mLastSelectedId = me.itemId;
                    state = new NavigationState(path, me);
                    mNavStateModel.updateNavState(state);
                }
            }
        }

    }

    public String getLastSelectedName() {
        return getNameForEntryId(mLastSelectedId);
    }

    public String getNameForEntryId(int entryId) {
        // Id 0 yields null here, so the root entry has no name.
        if (entryId != 0 && mMenuData != null) {
            MenuEntry me = mMenuData.getEntry(entryId);
            if (me != null) {
                return me.name;
            }
        }
        return null;
    }

    public int getLastSelectedId() {
        return mLastSelectedId;
    }

    /**
     * Example: last selected id 7 with parent 3 gives 3, or 7 itself when considerGroup is true
     * and entry 7 is a group; with nothing selected (-1) or the root selected (0), the result is
     * 0.
     */
    public int getLastParentId(boolean considerGroup) {
        int result = 0;
        if (mLastSelectedId > 0 && mMenuData != null) {
            MenuEntry last = mMenuData.getEntry(mLastSelectedId);
            if (last != null) {
                if (considerGroup && mMenuData.isEntryGroup(last)) {
                    // the previously selected entry was a group, use it as the parent
                    result = mLastSelectedId;
                } else {
                    result = last.parentId;
                }
            } // else lastselectedId points to a non-existent entry, return 0
        } // else nothing has been selected yet, return 0

        return result;
    }

    private MenuEntry pseudoEntryForSearch(String query) {
        MenuEntry me = new MenuEntry();

        // A null query becomes "-", so the resource is "search:-"; the query "psalm" gives
        // "search:psalm".
        String searchArgument = query != null ?  query : "-";

        me.itemId = SEARCH_PSEUDO_ID;
        // The pseudo entry is parented at the last selected group, or else at that entry's parent.
        me.parentId = getLastParentId(true);
        me.name = ContextSimplifierApp.CurrentApp().getString(R.string.search_entry);
        me.type = "searchPrayer";
        me.resource = String.format("%s%s", SEARCH_RES_PREFIX, searchArgument);
        return me;
    }
    private MenuEntry pseudoEntryForSearchExact(String query) {
        MenuEntry me = new MenuEntry();

        me.itemId = VIEW_PSEUDO_ID;
        me.parentId = getLastParentId(true);
        me.name = ContextSimplifierApp.CurrentApp().getString(R.string.search_entry);
        me.type = "exactPrayer";
        // Unlike the search variant there is no default for null, so a null query gives "id:null".
        me.resource = String.format(Locale.ROOT, "%s%s", ID_RES_PREFIX, query);
        return me;
    }

}
