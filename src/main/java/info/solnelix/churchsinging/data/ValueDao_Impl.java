/*
 * Reads and writes rows of the Value table through Room, where each row is a name with a text
 * value and an integer value. Writes go through two prepared-statement adapters that the
 * constructor builds once, and each write runs inside a transaction. Reads come in pairs: a
 * LiveData form that re-runs its query whenever the Value table changes, and a blocking form that
 * runs once. The blocking readers and the writers throw if called inside a suspending transaction.
 * The rows named 'data_version' and 'menu_version' have their own readers, and getItem reads any
 * other row by name.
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

import java.util.concurrent.Callable;

public final class ValueDao_Impl implements ValueDao {
  private final RoomDatabase db;

  /**
   * Binds each Value into the INSERT OR REPLACE statement, so a row that clashes on a unique or
   * primary key is deleted and replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<Value> __insertionAdapterOfValue;

  private final EntityDeletionOrUpdateAdapter<Value> __updateAdapterOfValue;

  public ValueDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfValue = new EntityInsertionAdapter<Value>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Value` (`name`,`strValue`,`intValue`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Value value) {
        // Bind positions follow the placeholder order of the query: 1 is name, 2 is strValue and 3
        // is intValue. A null string is bound explicitly as NULL rather than passed to bindString.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.strValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.strValue);
        }
        stmt.bindLong(3, value.intValue);
      }
    };
    // Rewrites the row whose name equals the Value's name; OR ABORT means a constraint violation
    // undoes this statement's change and throws.
    this.__updateAdapterOfValue = new EntityDeletionOrUpdateAdapter<Value>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Value` SET `name` = ?,`strValue` = ?,`intValue` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Value value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.strValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.strValue);
        }
        stmt.bindLong(3, value.intValue);
        // Placeholder 4 is the WHERE key and reuses name. A Value whose name matches no row
        // changes nothing, and a null name never matches, because name = NULL is not true in SQL.
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
      }
    };
  }

  @Override
  public void insertAll(final Value... vals) {
    // All values go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row inserted so far.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfValue.insert(vals);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final Value val) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Runs the single update under the same commit-or-roll-back pattern as insertAll.
      this.__updateAdapterOfValue.handle(val);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getCount() {
    // count(name) skips rows whose name is NULL; for example, three rows with one NULL name give
    // 2.
    final String _sql = "SELECT count(name) FROM Value";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the Callable on Room's query executor each time the Value table is
    // invalidated and pushes the fresh result to observers. The false argument means the query is
    // not wrapped in a transaction.
    return this.db.getInvalidationTracker().createLiveData(new String[]{"Value"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of call shares this one statement, so it goes back to Room's pool only when
      // the Callable is garbage-collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCountSync() {
    final String _sql = "SELECT count(name) FROM Value";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns exactly one row, so the 0 fallback only covers an
      // empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single run, so it is released in finally right after the cursor
      // closes.
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getDataVersion() {
    // Emits the integer of the 'data_version' row, or null when that row is missing or its
    // intValue is NULL. It re-emits after any write to the Value table, not only writes to this
    // row.
    final String _sql = "SELECT intValue FROM Value where name='data_version'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.getInvalidationTracker().createLiveData(new String[]{"Value"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
  public Value getDataVersionSync() {
    // Returns the whole 'data_version' row as a new Value, or null when it is absent. If several
    // rows matched, only the first is read.
    final String _sql = "SELECT * FROM Value where name='data_version'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "strValue");
      final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intValue");
      final Value _result;
      if(_cursor.moveToFirst()) {
        _result = new Value();
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.strValue = _cursor.getString(_cursorIndexOfStrValue);
        _result.intValue = _cursor.getInt(_cursorIndexOfIntValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getMenuVersion() {
    // Works like getDataVersion, but reads the 'menu_version' row.
    final String _sql = "SELECT intValue FROM Value where name='menu_version'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.db.getInvalidationTracker().createLiveData(new String[]{"Value"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
  public Value getMenuVersionSync() {
    // Works like getDataVersionSync, but reads the 'menu_version' row.
    final String _sql = "SELECT * FROM Value where name='menu_version'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "strValue");
      final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intValue");
      final Value _result;
      if(_cursor.moveToFirst()) {
        _result = new Value();
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.strValue = _cursor.getString(_cursorIndexOfStrValue);
        _result.intValue = _cursor.getInt(_cursorIndexOfIntValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Value> getItem(final String key) {
    final String _sql = "SELECT * FROM Value where name=?";
    // The key is bound once, before the LiveData exists, so every re-run after a table change
    // queries the same key. A null key is bound as NULL, matches no row, and makes the LiveData
    // emit null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return this.db.getInvalidationTracker().createLiveData(new String[]{"Value"}, false, new Callable<Value>() {
      @Override
      public Value call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "strValue");
          final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intValue");
          final Value _result;
          if(_cursor.moveToFirst()) {
            _result = new Value();
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.strValue = _cursor.getString(_cursorIndexOfStrValue);
            _result.intValue = _cursor.getInt(_cursorIndexOfIntValue);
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
  public Value getItemSync(final String key) {
    final String _sql = "SELECT * FROM Value where name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Blocking twin of getItem: it reads the first row with the given name once and returns null
    // when none matches.
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStrValue = CursorUtil.getColumnIndexOrThrow(_cursor, "strValue");
      final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "intValue");
      final Value _result;
      if(_cursor.moveToFirst()) {
        _result = new Value();
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.strValue = _cursor.getString(_cursorIndexOfStrValue);
        _result.intValue = _cursor.getInt(_cursorIndexOfIntValue);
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
