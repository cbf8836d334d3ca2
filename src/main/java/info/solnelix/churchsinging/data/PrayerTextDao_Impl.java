/*
 * Implements PrayerTextDao on top of a RoomDatabase. Writes go through two statement adapters
 * built once in the constructor, and each write runs inside a transaction. Blocking reads acquire
 * a RoomSQLiteQuery, map the cursor rows into PrayerText objects and release the statement in
 * finally. LiveData reads hand a Callable to the invalidation tracker, which reruns it whenever
 * table prayertext changes, so their statement lives as long as that Callable.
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

public final class PrayerTextDao_Impl implements PrayerTextDao {
  /**
   * The database every statement runs on, and also the source of transactions and of the
   * invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insertAll; it compiles the INSERT OR REPLACE statement and binds each item to it.
   */
  private final EntityInsertionAdapter<PrayerText> __insertionAdapterOfPrayerText;

  /**
   * Reused by update; it binds each item to the UPDATE OR ABORT statement.
   */
  private final EntityDeletionOrUpdateAdapter<PrayerText> __updateAdapterOfPrayerText;

  public PrayerTextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrayerText = new EntityInsertionAdapter<PrayerText>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert with an existing textId deletes the old row and writes the
        // new one instead of failing.
        return "INSERT OR REPLACE INTO `PrayerText` (`textId`,`slavonicTextUcs`,`slavonicTextCivil`,`slavonicTextSearchable`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrayerText value) {
        // Bind positions follow the column list in createQuery: 1 is textId, 2 UCS, 3 civil, 4
        // searchable. Null strings are bound as SQL NULL, because bindString rejects null.
        stmt.bindLong(1, value.textId);
        if (value.slavonicTextUcs == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.slavonicTextUcs);
        }
        if (value.slavonicTextCivil == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.slavonicTextCivil);
        }
        if (value.slavonicTextSearchable == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.slavonicTextSearchable);
        }
      }
    };
    this.__updateAdapterOfPrayerText = new EntityDeletionOrUpdateAdapter<PrayerText>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement with an error.
        return "UPDATE OR ABORT `PrayerText` SET `textId` = ?,`slavonicTextUcs` = ?,`slavonicTextCivil` = ?,`slavonicTextSearchable` = ? WHERE `textId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrayerText value) {
        stmt.bindLong(1, value.textId);
        if (value.slavonicTextUcs == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.slavonicTextUcs);
        }
        if (value.slavonicTextCivil == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.slavonicTextCivil);
        }
        if (value.slavonicTextSearchable == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.slavonicTextSearchable);
        }
        // Position 5 is the WHERE key and holds the same textId as position 1. The row is
        // therefore matched and rewritten by its own key, and an item whose textId is not in the
        // table changes nothing.
        stmt.bindLong(5, value.textId);
      }
    };
  }

  @Override
  public void insertAll(PrayerText... items) {
    // Throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction. If any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the whole batch.
      __insertionAdapterOfPrayerText.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PrayerText item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the statement for the single item; the row count it returns is ignored.
      __updateAdapterOfPrayerText.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCountSync() {
    final String _sql = "SELECT count(textid) FROM prayertext";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count() without GROUP BY always yields one row, so the 0 fallback covers only an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement comes from a shared pool. It is returned in finally, after the cursor is
      // closed, even when reading throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PrayerText>> getItemList() {
    final String _sql = "SELECT * FROM prayertext order by textid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is observed, the tracker reruns call each time prayertext is invalidated.
    // false means no transaction wraps each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayertext"}, false, new Callable<List<PrayerText>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<PrayerText> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column therefore throws
          // before any row is read, and the column order of SELECT * does not matter.
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfSlavonicTextUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextUcs");
          final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
          final int _cursorIndexOfSlavonicTextSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextSearchable");
          // getCount sizes the list up front, and rows arrive in textid order, as the SQL sorts
          // them.
          final List<PrayerText> _result = new ArrayList<PrayerText>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrayerText _item;
            _item = new PrayerText();
            _item.textId = _cursor.getInt(_cursorIndexOfTextId);
            _item.slavonicTextUcs = _cursor.getString(_cursorIndexOfSlavonicTextUcs);
            _item.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
            _item.slavonicTextSearchable = _cursor.getString(_cursorIndexOfSlavonicTextSearchable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<PrayerText> getItemListSync() {
    // Same mapping as getItemList, but it runs once on the calling thread and releases the
    // statement in finally.
    final String _sql = "SELECT * FROM prayertext order by textid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfSlavonicTextUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextUcs");
      final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
      final int _cursorIndexOfSlavonicTextSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextSearchable");
      final List<PrayerText> _result = new ArrayList<PrayerText>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrayerText _item;
        _item = new PrayerText();
        _item.textId = _cursor.getInt(_cursorIndexOfTextId);
        _item.slavonicTextUcs = _cursor.getString(_cursorIndexOfSlavonicTextUcs);
        _item.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
        _item.slavonicTextSearchable = _cursor.getString(_cursorIndexOfSlavonicTextSearchable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<PrayerText> getItem(int itemId) {
    final String _sql = "SELECT * FROM prayertext where textid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound to the single placeholder before the statement goes to the LiveData, so
    // every rerun reuses that id.
    _statement.bindLong(_argIndex, itemId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayertext"}, false, new Callable<PrayerText>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public PrayerText call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfSlavonicTextUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextUcs");
          final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
          final int _cursorIndexOfSlavonicTextSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextSearchable");
          final PrayerText _result;
          // Only the first row is read, since textId is the key; when nothing matches, the
          // LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new PrayerText();
            _result.textId = _cursor.getInt(_cursorIndexOfTextId);
            _result.slavonicTextUcs = _cursor.getString(_cursorIndexOfSlavonicTextUcs);
            _result.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
            _result.slavonicTextSearchable = _cursor.getString(_cursorIndexOfSlavonicTextSearchable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public PrayerText getItemSync(int itemId) {
    final String _sql = "SELECT * FROM prayertext where textid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfSlavonicTextUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextUcs");
      final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
      final int _cursorIndexOfSlavonicTextSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextSearchable");
      final PrayerText _result;
      // A missing row gives a null result rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new PrayerText();
        _result.textId = _cursor.getInt(_cursorIndexOfTextId);
        _result.slavonicTextUcs = _cursor.getString(_cursorIndexOfSlavonicTextUcs);
        _result.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
        _result.slavonicTextSearchable = _cursor.getString(_cursorIndexOfSlavonicTextSearchable);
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
