/*
 * Declares menu-entry storage operations: bulk insert, update and clear, plus reads of all entries
 * or of one entry by id, each as LiveData or synchronously.
 */
package info.solnelix.churchsinging.navigation;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface MenuEntryDao {

    void insertAll(MenuEntry... menuEntries);
    void update(MenuEntry menuEntry);
    void clearAll();

    LiveData<List<MenuEntry>> getItemList();

    List<MenuEntry> getItemListSync();

    LiveData<MenuEntry> getItem(int itemId);

    MenuEntry getItemSync(int itemId);
}
