package info.solnelix.churchsinging.navigation;

/**
 * locally saved menu structure entries: extracted from parsed JSON menu data file.
 * Has every necessary field to obtain the whole line from db by itemId.
 * It's better to have itemId >0 than 0, cause many times you must know if itemId is set.
 */
public class MenuEntry {
    public static final String ENTRY_TYPE_GROUP = "group";
    public static final String ENTRY_TYPE_ROOT = "group";

    public int itemId;
    public int parentId;
    public int ordering;
    public String type;
    public String resource;
    public String name;
    /**
     * Entries are equal only when both itemId and parentId match, so the same item placed under
     * two parents counts as two entries.
     */
    @Override
    public boolean equals(Object o) {
        if (! (o instanceof MenuEntry))return false;
        MenuEntry me = (MenuEntry) o;
        return me.itemId==itemId && me.parentId==parentId;
    }

    @Override
    public int hashCode() {
        return 31 * itemId + parentId;
    }
}
