/*
 * Implements the menu-entry DAO on a Room database, turning MenuEntry objects into rows of the
 * MenuEntry table and back. The constructor builds three reusable statement holders:
 * insert-or-replace, update by itemId and delete-all. Each write method runs one of them inside
 * its own transaction, so a failed call leaves the table as it was. The list reads return all rows
 * ordered by ordering, and the item reads return the first row for one itemId or null. The
 * LiveData reads run their query again whenever Room reports a change to the menuentry table,
 * while the Sync reads run once on the calling thread.
 */
package info.solnelix.churchsinging.navigation;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuEntryDao_Impl implements MenuEntryDao {
  private final RoomDatabase __db;

  // Holds the compiled insert statement; its bind must fill the placeholders in the same column
  // order as its query.
  private final EntityInsertionAdapter<MenuEntry> __insertionAdapterOfMenuEntry;

  private final EntityDeletionOrUpdateAdapter<MenuEntry> __updateAdapterOfMenuEntry;

  // Shared DELETE statement; clearAll takes it and must give it back afterwards so later calls can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public MenuEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuEntry = new EntityInsertionAdapter<MenuEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entry whose key already exists overwrites the stored row instead of
        // failing, so saving a menu again does not throw on repeated ids.
        return "INSERT OR REPLACE INTO `MenuEntry` (`itemId`,`parentId`,`ordering`,`type`,`resource`,`name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuEntry value) {
        // Placeholders are 1-based and follow the column list: 1 itemId, 2 parentId, 3 ordering, 4
        // type, 5 resource, 6 name.
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.parentId);
        stmt.bindLong(3, value.ordering);
        // Nullable strings are written as SQL NULL through bindNull, the same way for type,
        // resource and name.
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.resource == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.resource);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
      }
    };
    this.__updateAdapterOfMenuEntry = new EntityDeletionOrUpdateAdapter<MenuEntry>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement and undoes its change on a constraint conflict; when no row
        // has the given itemId, nothing is changed.
        return "UPDATE OR ABORT `MenuEntry` SET `itemId` = ?,`parentId` = ?,`ordering` = ?,`type` = ?,`resource` = ?,`name` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuEntry value) {
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.parentId);
        stmt.bindLong(3, value.ordering);
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.resource == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.resource);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        // The seventh placeholder feeds the WHERE clause, so the row is found by the entry's own
        // itemId, while placeholders 1 to 6 match the SET list.
        stmt.bindLong(7, value.itemId);
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every menu row; the lower-case table name still matches MenuEntry because SQLite
        // identifiers are case-insensitive.
        final String _query = "DELETE FROM menuentry";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(MenuEntry... menuEntries) {
    // Throws if called inside a Room suspending transaction, where this blocking transaction must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given entries go in one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the earlier ones. For example, three entries where
      // the second fails leave no new rows.
      __insertionAdapterOfMenuEntry.insert(menuEntries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MenuEntry menuEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE for this one entry, committed only if it returns without
      // throwing.
      __updateAdapterOfMenuEntry.handle(menuEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the finally block after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MenuEntry>> getItemList() {
    // Rows come back sorted by ordering, ascending; an empty table yields an empty list, not null.
    final String _sql = "SELECT * FROM menuentry order by ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time Room's invalidation tracker reports a write to menuentry;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"menuentry"}, false, new Callable<List<MenuEntry>>() {
      @Override
      public List<MenuEntry> call() throws Exception {
        // The same _statement is reused on every run, so it is released only in finalize below;
        // the cursor, though, is closed after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sized to the row count, so the list is not resized while it fills.
          final List<MenuEntry> _result = new ArrayList<MenuEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MenuEntry _item;
            _item = new MenuEntry();
            _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
            _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.resource = _cursor.getString(_cursorIndexOfResource);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MenuEntry> getItemListSync() {
    final String _sql = "SELECT * FROM menuentry order by ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs once on the caller's thread and sends no later updates, unlike getItemList.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<MenuEntry> _result = new ArrayList<MenuEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuEntry _item;
        _item = new MenuEntry();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.resource = _cursor.getString(_cursorIndexOfResource);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is given back only after the cursor is closed, on both the normal and
      // the exception path.
      _statement.release();
    }
  }

  @Override
  public LiveData<MenuEntry> getItem(int itemId) {
    // The itemId is bound once here, so the returned LiveData always watches that same id; another
    // id needs another call.
    final String _sql = "SELECT * FROM menuentry where itemid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"menuentry"}, false, new Callable<MenuEntry>() {
      @Override
      public MenuEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final MenuEntry _result;
          // Only the first matching row is read; when no row has this itemId, the LiveData gets
          // null.
          if(_cursor.moveToFirst()) {
            _result = new MenuEntry();
            _result.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _result.parentId = _cursor.getInt(_cursorIndexOfParentId);
            _result.ordering = _cursor.getInt(_cursorIndexOfOrdering);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.resource = _cursor.getString(_cursorIndexOfResource);
            _result.name = _cursor.getString(_cursorIndexOfName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public MenuEntry getItemSync(int itemId) {
    final String _sql = "SELECT * FROM menuentry where itemid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final MenuEntry _result;
      // Returns null when the id is not stored, so callers must check before using the entry.
      if(_cursor.moveToFirst()) {
        _result = new MenuEntry();
        _result.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _result.parentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.ordering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.resource = _cursor.getString(_cursorIndexOfResource);
        _result.name = _cursor.getString(_cursorIndexOfName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
