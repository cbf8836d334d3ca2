/*
 * Implements SequenceDao against a RoomDatabase. Writes go through two adapters built once in the
 * constructor and run inside a transaction that is ended in a finally block. Sync reads acquire a
 * pooled query, read a cursor on the calling thread, and release both before returning. LiveData
 * reads keep their bound query in a Callable that the invalidation tracker reruns whenever the
 * sequence table changes. Rows become Sequence objects by looking up column indexes by name, so
 * the table's column order does not matter.
 */
package info.solnelix.churchsinging.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SequenceDao_Impl implements SequenceDao {
  /**
   * Every adapter and query in this class runs its statements on this database.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for each item in a batch passed to insertAll.
   */
  private final EntityInsertionAdapter<Sequence> __insertionAdapterOfSequence;

  private final EntityDeletionOrUpdateAdapter<Sequence> __updateAdapterOfSequence;

  public SequenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSequence = new EntityInsertionAdapter<Sequence>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that conflicts on a unique or primary key before inserting.
        // Re-inserting an existing itemId therefore overwrites that row instead of failing the
        // batch.
        return "INSERT OR REPLACE INTO `Sequence` (`itemId`,`feastId`,`altId`,`nameCivil`,`nameSlavonicUcs`,`nameSearchable`,`remarks`,`remarksSearchable`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sequence value) {
        // Positions 1 to 8 follow the column list above. The two ids are bound as longs, and each
        // text field is bound as SQL NULL when the object holds null.
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.feastId);
        if (value.altId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.altId);
        }
        if (value.nameCivil == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nameCivil);
        }
        if (value.nameSlavonicUcs == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nameSlavonicUcs);
        }
        if (value.nameSearchable == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.nameSearchable);
        }
        if (value.remarks == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.remarks);
        }
        if (value.remarksSearchable == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.remarksSearchable);
        }
      }
    };
    this.__updateAdapterOfSequence = new EntityDeletionOrUpdateAdapter<Sequence>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint conflict and undoes its changes. The WHERE
        // clause picks the row by itemId.
        return "UPDATE OR ABORT `Sequence` SET `itemId` = ?,`feastId` = ?,`altId` = ?,`nameCivil` = ?,`nameSlavonicUcs` = ?,`nameSearchable` = ?,`remarks` = ?,`remarksSearchable` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sequence value) {
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.feastId);
        if (value.altId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.altId);
        }
        if (value.nameCivil == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nameCivil);
        }
        if (value.nameSlavonicUcs == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nameSlavonicUcs);
        }
        if (value.nameSearchable == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.nameSearchable);
        }
        if (value.remarks == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.remarks);
        }
        if (value.remarksSearchable == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.remarksSearchable);
        }
        // The ninth placeholder is the WHERE key and reuses itemId, so an update never changes a
        // row's itemId. A Sequence with no matching row changes nothing.
        stmt.bindLong(9, value.itemId);
      }
    };
  }

  @Override
  public void insertAll(final Sequence... items) {
    // Throws if the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSequence.insert(items);
      // Reached only if every item was inserted without throwing. endTransaction then commits, and
      // if any insert threw, the whole batch is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Sequence sequence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count that handle returns is not passed on, so updating an absent itemId
      // completes silently.
      __updateAdapterOfSequence.handle(sequence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCountSync() {
    // count(itemid) counts rows whose itemid is not null.
    final String _sql = "SELECT count(itemid) FROM sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count query returns one row even for an empty table, giving 0. The else branch also
      // yields 0 if the cursor comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even if
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Sequence>> getItemList() {
    final String _sql = "SELECT * FROM sequence order by itemid";
    // Acquired once and captured by the Callable below, so every rerun of the LiveData query
    // reuses this statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData runs the Callable off the main thread when the LiveData becomes active and
    // again each time the sequence table is invalidated. false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sequence"}, false, new Callable<List<Sequence>>() {
      @Override
      public List<Sequence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name on every run. getColumnIndexOrThrow throws if a column is
          // absent from the result, so a schema without one of these columns fails here rather
          // than yielding partial objects.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfFeastId = CursorUtil.getColumnIndexOrThrow(_cursor, "feastId");
          final int _cursorIndexOfAltId = CursorUtil.getColumnIndexOrThrow(_cursor, "altId");
          final int _cursorIndexOfNameCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCivil");
          final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
          final int _cursorIndexOfNameSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSearchable");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemarksSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksSearchable");
          // getCount sizes the list to the row count, so filling it never grows the array.
          final List<Sequence> _result = new ArrayList<Sequence>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once. An empty
          // table yields an empty list, not null.
          while(_cursor.moveToNext()) {
            final Sequence _item;
            _item = new Sequence();
            _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.feastId = _cursor.getInt(_cursorIndexOfFeastId);
            // getString returns null for SQL NULL, mirroring how the adapters bind null text
            // fields.
            _item.altId = _cursor.getString(_cursorIndexOfAltId);
            _item.nameCivil = _cursor.getString(_cursorIndexOfNameCivil);
            _item.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
            _item.nameSearchable = _cursor.getString(_cursorIndexOfNameSearchable);
            _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            _item.remarksSearchable = _cursor.getString(_cursorIndexOfRemarksSearchable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every rerun, so it goes back to the pool only when this
        // Callable is garbage collected, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public List<Sequence> getItemListSync() {
    final String _sql = "SELECT * FROM sequence order by itemid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getItemList, this blocks the calling thread and runs once. The statement is released
    // in finally as soon as the list is built.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfFeastId = CursorUtil.getColumnIndexOrThrow(_cursor, "feastId");
      final int _cursorIndexOfAltId = CursorUtil.getColumnIndexOrThrow(_cursor, "altId");
      final int _cursorIndexOfNameCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCivil");
      final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
      final int _cursorIndexOfNameSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSearchable");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfRemarksSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksSearchable");
      final List<Sequence> _result = new ArrayList<Sequence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sequence _item;
        _item = new Sequence();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.feastId = _cursor.getInt(_cursorIndexOfFeastId);
        _item.altId = _cursor.getString(_cursorIndexOfAltId);
        _item.nameCivil = _cursor.getString(_cursorIndexOfNameCivil);
        _item.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
        _item.nameSearchable = _cursor.getString(_cursorIndexOfNameSearchable);
        _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.remarksSearchable = _cursor.getString(_cursorIndexOfRemarksSearchable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Sequence> getItem(final int itemId) {
    final String _sql = "SELECT * FROM sequence where itemid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // itemId is bound once here, so the returned LiveData always watches that one id.
    _statement.bindLong(_argIndex, itemId);
    // Invalidation works per table, so any write to sequence reruns this query, even one that
    // touches a different itemId.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sequence"}, false, new Callable<Sequence>() {
      @Override
      public Sequence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfFeastId = CursorUtil.getColumnIndexOrThrow(_cursor, "feastId");
          final int _cursorIndexOfAltId = CursorUtil.getColumnIndexOrThrow(_cursor, "altId");
          final int _cursorIndexOfNameCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCivil");
          final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
          final int _cursorIndexOfNameSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSearchable");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemarksSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksSearchable");
          final Sequence _result;
          // Only the first row is read. With no matching row, the LiveData emits null and
          // observers must handle that.
          if(_cursor.moveToFirst()) {
            _result = new Sequence();
            _result.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _result.feastId = _cursor.getInt(_cursorIndexOfFeastId);
            _result.altId = _cursor.getString(_cursorIndexOfAltId);
            _result.nameCivil = _cursor.getString(_cursorIndexOfNameCivil);
            _result.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
            _result.nameSearchable = _cursor.getString(_cursorIndexOfNameSearchable);
            _result.remarks = _cursor.getString(_cursorIndexOfRemarks);
            _result.remarksSearchable = _cursor.getString(_cursorIndexOfRemarksSearchable);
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
  public Sequence getItemSync(final int itemId) {
    final String _sql = "SELECT * FROM sequence where itemid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfFeastId = CursorUtil.getColumnIndexOrThrow(_cursor, "feastId");
      final int _cursorIndexOfAltId = CursorUtil.getColumnIndexOrThrow(_cursor, "altId");
      final int _cursorIndexOfNameCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCivil");
      final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
      final int _cursorIndexOfNameSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSearchable");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfRemarksSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksSearchable");
      final Sequence _result;
      if(_cursor.moveToFirst()) {
        _result = new Sequence();
        _result.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _result.feastId = _cursor.getInt(_cursorIndexOfFeastId);
        _result.altId = _cursor.getString(_cursorIndexOfAltId);
        _result.nameCivil = _cursor.getString(_cursorIndexOfNameCivil);
        _result.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
        _result.nameSearchable = _cursor.getString(_cursorIndexOfNameSearchable);
        _result.remarks = _cursor.getString(_cursorIndexOfRemarks);
        _result.remarksSearchable = _cursor.getString(_cursorIndexOfRemarksSearchable);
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
