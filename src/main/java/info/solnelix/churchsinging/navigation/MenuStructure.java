package info.solnelix.churchsinging.navigation;

import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * local copy of menu struct and methods to access it
 * Currently it's backed up by SparseArray in RAM: instead we can just search in DB
 * but that requires many async tasks to run (use LiveData!). Probably we should read a portion of the structure...
 * TODO remove SparseArray and read menu data from DB by live data
 */
public class MenuStructure {
    /**
     * SparseArray keeps its keys sorted, so index 0 holds the lowest itemId; that is the root with
     * id 0 whenever the root was added.
     */
    private SparseArray<MenuEntry> mEntries = new SparseArray<>();
    private String mBasePath;
    // all needed app JSON config in string form: initial so far
    private String mJsonSource;
    private int mVersion = 1;

    MenuStructure(int ver, String json, String basePath) {
        mVersion = ver;
        mBasePath = basePath;
        mJsonSource = json;
    }

    String getJsonSource() {
        return mJsonSource;
    }
    void compactify() {
        // After this call, getJsonSource returns null.
        mJsonSource = null; // no need in json source anymore
    }

    public int getVersion() {
        return mVersion;
    }

    SparseArray<MenuEntry> getEntries() {
        return mEntries;
    }

    public void addEntry(MenuEntry entry) {
        // Negative ids are dropped silently, while id 0 is accepted for the root. If an id is
        // already present, append replaces its value, so the later entry wins.
        if (entry==null || entry.itemId<0)return; // no menu entry id no can do
        mEntries.append(entry.itemId, entry);
    }

    public boolean isEntryGroup(int anId) {
        return isEntryGroup(mEntries.get(anId));
    }
    public boolean isEntryGroup(MenuEntry me) {
        if (me!=null && me.type!=null)return MenuEntry.ENTRY_TYPE_GROUP.equals(me.type);
        return false;
    }

    /**
     * not even used in the program yet, might be of use along the way
     * @return amount of entries read
     */
    public int size() {
        return (mEntries !=null)?mEntries.size():0;
    }

    /**
     * @return list of entries whose parent is the given id, the fake root excluded
     */
    @SuppressWarnings({"WeakerAccess"})
    public
    List<MenuEntry> getChildrenOf(int parentId) {
        ArrayList<MenuEntry> matchedChildren = new ArrayList<MenuEntry>();
        int entrCount = mEntries.size();
        // Index 0 is skipped as the root. This relies on id 0 being present, because it is the
        // lowest key.
        for (int i = 1; i<entrCount; i++){// skip fake root menu
            MenuEntry current = mEntries.valueAt(i);
            if (current.parentId ==parentId) matchedChildren.add(current);
        }
        return matchedChildren;
    }

    public MenuEntry getEntry(int appMenuId) {
        return mEntries.get(appMenuId);
    }
    /**
     * finds item by its exact address/path. can work OK even when the name of the item is changed.
     * @param pathOfFile can be a path to some file to open, or to some group containing files,
     *                   or some system activity like browser or settings.
     */
    public MenuEntry getEntry(String pathOfFile) {
        if (pathOfFile==null) {
            Log.w("MenuStructure", "Null path is given!");
            return null;
        }
        // The last path segment is parsed as the itemId, e.g. "/entries/3/17" gives 17. A bare
        // "/x" has its slash at 0 and maps to the root. A non-numeric last segment throws
        // NumberFormatException.
        int itemIdStart = pathOfFile.lastIndexOf("/");
        if (itemIdStart==0) return mEntries.get(0);// let it be the root found in (quite complex) paths
        int lookingFor = Integer.valueOf(pathOfFile.substring(itemIdStart+1));
        return mEntries.get(lookingFor);
    }
    public String fullPathForEntry(MenuEntry entry){
        if (entry!=null) {
            return fullPathForEntryId(entry.itemId);
        }
        else {
            Log.w("MenuStructure", "Null entry is given!");
            return  null;
        }
    }

    /**
     *
     * @param entryId  any of mEntries ids
     * @return proper full menu path, or null if user called it from crap id
     */
    public String fullPathForEntryId(int entryId){
        // Paths are built from the root downwards. With base "/entries", entry 17 under parent 3,
        // itself under 0, gives "/entries/3/17".
        MenuEntry topOne = mEntries.get(0);
        if (topOne==null) {
            Log.w("MenuStructure", "Menu structure has no root element!");
            return  null;
        }
        MenuEntry current = mEntries.get(entryId);
        if (current==null){
            Log.w("MenuStructure", "Wrong menu element at id "+entryId);
            return  null;
        }
        else {
            if (current.itemId==0) {
                return mBasePath;
            }
            // Each parent chain must end at id 0 for a path to be produced.
            String parentPart = fullPathForEntryId(current.parentId);
            if (parentPart!=null) {
                // Locale.ROOT keeps the digits ASCII whatever the device locale.
                return String.format(Locale.ROOT, "%s/%d", parentPart, current.itemId);
            }
            else {
                Log.w("MenuStructure", "Element at id " + entryId + " has wrong parent element!");
                return  null;
            }
        }
    }
}
