/*
 * Builds the in-memory menu tree and keeps the stored copy current. updateMenuSync reads the menu
 * saved in the database and falls back to the bundled asset JSON when that menu is missing or
 * older than the asset's version. It turns to the web JSON when asked to, or when nothing else
 * loaded, and takes it only if its version is newer. getMenuFromSource parses JSON into a
 * MenuStructure whose synthetic root has id 0, using the recursive processJsonEntries for nested
 * children. A changed menu is written back by saveMenuToDb, and the result is then handed to the
 * navigation state model, even when it is null.
 */
package info.solnelix.churchsinging.navigation;

import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;

import info.solnelix.churchsinging.data.LocalDataRepository;
import info.solnelix.churchsinging.utils.ContextSimplifierApp;
import info.solnelix.churchsinging.utils.Execution;
import info.solnelix.churchsinging.utils.IOUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * here we compare local menu data with remote one, and update+parse the first if needed.
 * ALSO we parse menu from its DB version when needed.
 */
public class MenuUpdater {
    /**
     * Asset name of the bundled menu; its version is checked first, and its contents are parsed
     * only when the stored menu is missing or older.
     */
    private final static String DEFAULT_MENU_FILE = "menu_data.json";
    /**
     * Remote menu JSON, fetched over HTTPS only when a web update is asked for or no local menu
     * could be loaded.
     */
    private final static String MENU_DATA_WEB = "https://church-menu.example/singing-app/export_data.php?menu=1";

    // menu is kept in Room DB
    private final static boolean isInDb = true;
    public static boolean isMenuInDb(){
        return isInDb;
    }
    /**
     * Depth-first walk: each JSON object becomes an entry whose parentId is the id of the object
     * holding it, and its children are processed before its next sibling. For example, [{id 5,
     * children [{id 7}]}] at parent 0 gives entry 5 with parent 0, then entry 7 with parent 5.
     */
    private static void processJsonEntries(MenuStructure menuStructure, JSONArray children, int parentId) throws JSONException {
        for (int i = 0; i < children.length(); i++) {
            JSONObject entryJson = children.getJSONObject(i);
            MenuEntry entry = new MenuEntry();
            entry.itemId = entryJson.getInt("id");
            // Ids must be above zero because 0 belongs to the synthetic root; the exception makes
            // getMenuFromSource reject the whole file.
            if (entry.itemId<=0){
                throw new JSONException("entries JSON structure is wrong!");
            }
            entry.parentId = parentId;
            entry.ordering = entryJson.optInt("id", 0);
            // name and type are required, so a missing key throws and rejects the whole menu;
            // resource is optional and stays null when absent.
            entry.name = entryJson.getString("name");
            entry.type = entryJson.getString("type");
            entry.resource = entryJson.optString("resource",null);
            if (menuStructure.getEntry(entry.itemId)!=null){
                // might be error or correct multiple use of item in the menu tree
                Log.w("MenuUpdater", "duplicate menu entry with id "+entry.itemId);
            }
            // On a duplicate id, the later entry replaces the earlier one in the SparseArray, so
            // only the last occurrence keeps its parentId.
            menuStructure.addEntry(entry);
            JSONArray jsonChildren = entryJson.optJSONArray("children");
            if (jsonChildren!=null) {
                processJsonEntries(menuStructure, jsonChildren, entry.itemId);
            }
        }
    }

    public static void updateMenuSync(boolean doUpdateWeb) {
        // take the menu we have, then update it from network (if update is needed)
        Log.d("MenuUpdater", "menu update started");
        boolean mustUpdateLocal = false;
        MenuStructure localMenu;

        Log.d("MenuUpdater", "menu update in Room DB mode");
        // A result of -1 marks an unreadable asset; any stored menu with a positive version then
        // counts as up to date.
        final int defaultMenuVer = IOUtils.readJustVersionFromJson(DEFAULT_MENU_FILE, IOUtils.SOURCE_TYPE_ASSET);
        if (defaultMenuVer==-1){
            Log.e("MenuUpdater","No initial menu data found!!!");
        } else Log.d("MenuUpdater", "initial menu ver from assets is "+defaultMenuVer);
        localMenu = getMenuFromDb();
        // For example, stored version 3 and asset version 4 make the asset replace the stored
        // menu, and mustUpdateLocal later gets it saved.
        if (localMenu==null || localMenu.getVersion() < defaultMenuVer){
            Log.d("MenuUpdater", "local menu is outdated or doesn't exist yet, must create it");
            localMenu = getMenuFromSource(DEFAULT_MENU_FILE, IOUtils.SOURCE_TYPE_ASSET);
            mustUpdateLocal = true;
        }

        if (localMenu==null){// if the file is somehow corrupt, CAN rescue it by loading from web
            Log.e("MenuUpdater","No menu data found! trying web as a last resort!");
            // Forcing the web fetch here lets a run with a broken asset and no stored menu still
            // get a menu when the network works.
            doUpdateWeb = true;
        }
        if (doUpdateWeb) {// TODO update when start app SAFELY! DON'T break offline app usability
            MenuStructure webVersionData = getMenuFromSource(MENU_DATA_WEB, IOUtils.SOURCE_TYPE_HTTPS);
            if (webVersionData!=null) {// internet available
                // Only a strictly higher web version replaces the local menu; an equal version
                // keeps the local one, and a failed fetch leaves it untouched.
                if (localMenu==null || localMenu.getVersion() < webVersionData.getVersion()) {
                    // replace local menu by remote one
                    Log.d("MenuUpdater", "must update, local ver is "
                            + (localMenu==null?null:localMenu.getVersion())
                            + " web ver is " + webVersionData.getVersion()
                    );
                    localMenu = webVersionData;
                    mustUpdateLocal = true;
                }else {
                    Log.d("MenuUpdater", "no need to update, local ver is "
                            + localMenu.getVersion()
                            + " web ver is " + webVersionData.getVersion()
                            + " mustUpdateLocal is "+mustUpdateLocal
                    );
                }
            }
        }
        if (localMenu==null){
            Log.e("MenuUpdater","It's of no avail! There will be no menu!");
        }else if(mustUpdateLocal) {
            Log.d("MenuUpdater", "saving menu data to DB");
            // Saved only when the menu came from the asset or the web; a menu read back from the
            // database is not written again.
            saveMenuToDb(localMenu);
            // no need in json source anymore
            localMenu.compactify();
        }
        // Reached on every path, so the state model also receives null when no source gave a menu.
        NavigationCoordinator.getInstance().getNavigationStateModel().updateMenuStruct(localMenu);
    }

    static void updateMenuAsync(){
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Passes false, so the web is tried only when neither the database nor the asset
                // produced a menu.
                MenuUpdater.updateMenuSync(false);
                return null;
            }
        }.executeOnExecutor(Execution.getExecutors().diskExecutor());
    }

    /**
     * initialize menu from json data obtained from the given source
     * @return if not null then the menu data was obtained
     */
    private static MenuStructure getMenuFromSource(String jsonSource, int sourceType) {
        // TODO most of this processing can be safely processed by a background worker
        MenuStructure menu = null;
        String errMsg = null;
        // The parameter is replaced by the loaded text here, so from now on jsonSource holds JSON
        // content, not a path or address.
        jsonSource = IOUtils.LoadFromSource(jsonSource, sourceType, false, null, String.class);
        if (jsonSource != null) {
            Log.d("MenuUpdater", "got JSON data");
            try {
                JSONObject jo = new JSONObject(jsonSource);
                // A file with no dataVersion counts as version 1.
                int dataVers = jo.optInt("dataVersion", 1);
                Log.d("MenuUpdater", "found JSON structure, version: " + dataVers);
                menu = new MenuStructure(dataVers, jsonSource, NavigationCoordinator.ENTRIES_PATH);
                JSONArray entriesJson = jo.getJSONArray("entries");
                if (entriesJson != null) {
                    Log.d("MenuUpdater", "adding menu entries ");
                    // root is to be included in both mEntries and children
                    MenuEntry top = new MenuEntry();
                    // Key 0 sorts first in the SparseArray, so the root sits at index 0, the index
                    // that saveMenuToDb and getChildrenOf skip.
                    top.itemId = 0;
                    top.parentId = 0;
                    top.ordering = 0;
                    top.name = "";
                    top.type = MenuEntry.ENTRY_TYPE_ROOT;
                    menu.addEntry(top);
                    processJsonEntries(menu, entriesJson, 0);
                    Log.d("MenuUpdater", "read entues: " + menu.size());
                }
                else {
                    errMsg = "JSON init file contains no entries!";
                    Log.w("MenuUpdater", errMsg);
                }
            } catch (JSONException e) {
                errMsg = "wrong JSON init file format! "+e.getMessage();
                Log.w("MenuUpdater", errMsg);
            }
        }
        else {
            errMsg = "Initial JSON file corrupt, unable to init!";
            Log.w("MenuUpdater", errMsg);
        }
        // Any error, including a bad entry deep in the tree, discards the partly built menu and
        // returns null.
        return (errMsg==null)?menu:null;
    }

    private static void saveMenuToDb(MenuStructure menuStructure) {
        if (menuStructure==null) {
            Log.w("MenuUpdater", "cannot save empty structure");
            return;
        }
        Log.d("MenuUpdater", "saving struct with ver "+menuStructure.getVersion());
        LocalDataRepository repository =
                new LocalDataRepository(ContextSimplifierApp.CurrentApp());
        SparseArray<MenuEntry> entries = menuStructure.getEntries();
        // skip the fake root at index 0, so start loop from 1
        int menuLen = entries.size();
        // A structure holding only the root has nothing to store, and its version is not recorded
        // either.
        if (menuLen<=1){
            Log.w("MenuUpdater", "cannot save empty structure");
            return;
        }
        // Copies every entry after the root. For example, keys 0, 5 and 7 give size 3 and an array
        // holding entries 5 and 7.
        MenuEntry[] me = new MenuEntry[menuLen-1];
        for (int i=1; i<menuLen; i++) {
            me[i-1] = entries.valueAt(i);
        }
        repository.saveMenuData(me);
        // The version is written after the entries; getMenuFromDb treats a version of 0 or less as
        // no stored menu.
        repository.updateMenuVersion(menuStructure.getVersion());
    }

    private static MenuStructure getMenuFromDb() {
        LocalDataRepository repository =
                new LocalDataRepository(ContextSimplifierApp.CurrentApp());
        int ver = repository.getMenuVersionSync();
        if (ver <= 0){
            return null;
        }
        Log.d("MenuUpdater", "reading menu from DB with ver "+ver);
        List<MenuEntry> meData = repository.getMenuDataSync();
        // A positive version with no stored entries still counts as no menu.
        if (meData.size()>0) {
            MenuStructure menu = new MenuStructure(ver,
                    null, NavigationCoordinator.ENTRIES_PATH);
            // The root is never stored, so it is rebuilt here with id 0 before the stored entries
            // are added.
            MenuEntry root = new MenuEntry();
            root.itemId = 0;
            root.parentId = 0;
            root.ordering = 0;
            root.name = "/entries";
            root.type = MenuEntry.ENTRY_TYPE_ROOT;
            menu.addEntry(root);
            for (MenuEntry menuEntry:meData) {
                menu.addEntry(menuEntry);
            }
            return menu;
        }
        return null;
    }
}
