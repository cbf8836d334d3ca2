/*
 * Reads and writes prayer records in a Room-managed SQLite database, covering the prayer table,
 * its prayertext join partner and the sequence tables. Writes go through two statement adapters
 * built once in the constructor: insert-or-replace for batches and an update matched on itemId.
 * Each write runs in its own transaction. Most reads come in pairs. The LiveData form hands a
 * Callable to the invalidation tracker, which reruns the query whenever a listed table changes
 * while it is observed; the Sync form runs once on the calling thread and returns. Reads that
 * build objects find cursor columns by name, so each SELECT list and alias must keep the names the
 * mapping code asks for, and searchPrayers returns an open Cursor instead of objects.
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

/**
 * Holds one RoomDatabase and two write adapters, all set in the constructor and reused by every
 * call; no other state is kept between calls.
 */
@SuppressWarnings("unchecked")
public final class PrayerDao_Impl implements PrayerDao {
  /**
   * Database every method runs against. It also supplies the invalidation tracker behind the
   * LiveData queries and the transaction calls used by the two writes.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE statement for whole Prayer rows; insertAll passes every item
   * through it.
   */
  private final EntityInsertionAdapter<Prayer> __insertionAdapterOfPrayer;

  /**
   * Reusable UPDATE statement matched on itemId; update passes a single item through it.
   */
  private final EntityDeletionOrUpdateAdapter<Prayer> __updateAdapterOfPrayer;

  /**
   * Builds both adapters against the given database. Their SQL text is fixed, so the only per-call
   * work is binding a Prayer's fields to the placeholders.
   */
  public PrayerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this INSERT fixes the bind indices in bind below: placeholder n receives
    // the nth listed column. Adding, removing or reordering a column means renumbering every later
    // bind call here and in the update adapter.
    this.__insertionAdapterOfPrayer = new EntityInsertionAdapter<Prayer>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that conflicts on a unique or primary
        // key constraint and then inserts the new row. Re-inserting an item with the same key
        // therefore overwrites the old row instead of failing.
        return "INSERT OR REPLACE INTO `Prayer` (`itemId`,`textId`,`name`,`nameSlavonicUcs`,`nameSearchable`,`voice`,`voiceType`,`podoben`,`audioDescription`,`audioDescription2`,`audioDescription3`,`audioDescription4`,`audioFile`,`audioFile2`,`audioFile3`,`audioFile4`,`audioDuration`,`audioDuration2`,`audioDuration3`,`audioDuration4`,`notesFile`,`altId`,`remarks`,`remarksSearchable`,`includeInLessons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Prayer value) {
        // Primitive int fields are bound as longs and have no null case. Each String field below
        // gets bindNull when it is null, so the column then holds SQL NULL.
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.textId);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.nameSlavonicUcs == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nameSlavonicUcs);
        }
        // nameSearchable is stored exactly as the Prayer holds it; nothing here derives it from
        // name. The LIKE searches further down see only what the caller put in this field.
        if (value.nameSearchable == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nameSearchable);
        }
        // voice is an int, so this column always receives a number; a Prayer cannot write NULL
        // here.
        stmt.bindLong(6, value.voice);
        if (value.voiceType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.voiceType);
        }
        if (value.podoben == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.podoben);
        }
        if (value.audioDescription == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.audioDescription);
        }
        if (value.audioDescription2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.audioDescription2);
        }
        if (value.audioDescription3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.audioDescription3);
        }
        if (value.audioDescription4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.audioDescription4);
        }
        if (value.audioFile == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.audioFile);
        }
        if (value.audioFile2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.audioFile2);
        }
        if (value.audioFile3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.audioFile3);
        }
        if (value.audioFile4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.audioFile4);
        }
        // The four durations are ints bound directly, so each reaches the table as its int value
        // and never as NULL.
        stmt.bindLong(17, value.audioDuration);
        stmt.bindLong(18, value.audioDuration2);
        stmt.bindLong(19, value.audioDuration3);
        stmt.bindLong(20, value.audioDuration4);
        if (value.notesFile == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.notesFile);
        }
        // altId may be NULL in the table. prayerForAltId and both suggestion searches read this
        // column.
        if (value.altId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.altId);
        }
        if (value.remarks == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.remarks);
        }
        // Like nameSearchable, remarksSearchable is written as given and is not computed from
        // remarks here. searchPrayers and searchPrayersSync match against it.
        if (value.remarksSearchable == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.remarksSearchable);
        }
        final int _tmp;
        // SQLite has no boolean type, so includeInLessons is stored as 1 for true and 0 for false.
        // Every read path below turns any nonzero value back into true.
        _tmp = value.includeInLessons ? 1 : 0;
        stmt.bindLong(25, _tmp);
      }
    };
    // Indices 1 to 25 repeat the insert adapter's binding. Index 26 feeds the WHERE clause, so the
    // same Prayer supplies both the new values and the key they are matched on.
    this.__updateAdapterOfPrayer = new EntityDeletionOrUpdateAdapter<Prayer>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation aborts the statement and raises an error. Because
        // update runs inside a transaction that is then never marked successful, nothing from the
        // call is kept. A Prayer whose itemId matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `Prayer` SET `itemId` = ?,`textId` = ?,`name` = ?,`nameSlavonicUcs` = ?,`nameSearchable` = ?,`voice` = ?,`voiceType` = ?,`podoben` = ?,`audioDescription` = ?,`audioDescription2` = ?,`audioDescription3` = ?,`audioDescription4` = ?,`audioFile` = ?,`audioFile2` = ?,`audioFile3` = ?,`audioFile4` = ?,`audioDuration` = ?,`audioDuration2` = ?,`audioDuration3` = ?,`audioDuration4` = ?,`notesFile` = ?,`altId` = ?,`remarks` = ?,`remarksSearchable` = ?,`includeInLessons` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Prayer value) {
        // itemId is set to the same value it is matched on, so the key never changes through this
        // statement.
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.textId);
        // Null handling matches the insert adapter field for field, so an update can set a text
        // column back to NULL.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.nameSlavonicUcs == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nameSlavonicUcs);
        }
        if (value.nameSearchable == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nameSearchable);
        }
        stmt.bindLong(6, value.voice);
        if (value.voiceType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.voiceType);
        }
        if (value.podoben == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.podoben);
        }
        if (value.audioDescription == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.audioDescription);
        }
        if (value.audioDescription2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.audioDescription2);
        }
        if (value.audioDescription3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.audioDescription3);
        }
        if (value.audioDescription4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.audioDescription4);
        }
        if (value.audioFile == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.audioFile);
        }
        if (value.audioFile2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.audioFile2);
        }
        if (value.audioFile3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.audioFile3);
        }
        if (value.audioFile4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.audioFile4);
        }
        stmt.bindLong(17, value.audioDuration);
        stmt.bindLong(18, value.audioDuration2);
        stmt.bindLong(19, value.audioDuration3);
        stmt.bindLong(20, value.audioDuration4);
        if (value.notesFile == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.notesFile);
        }
        if (value.altId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.altId);
        }
        if (value.remarks == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.remarks);
        }
        if (value.remarksSearchable == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.remarksSearchable);
        }
        final int _tmp;
        _tmp = value.includeInLessons ? 1 : 0;
        // The flag is stored as 1 or 0, the same as on insert.
        stmt.bindLong(25, _tmp);
        // Index 26 is the itemId in WHERE itemId = ?. For example, a Prayer with itemId 42
        // rewrites every listed column of the row whose itemId is 42.
        stmt.bindLong(26, value.itemId);
      }
    };
  }

  /**
   * Writes all given items in one transaction: either every item is stored, or none is if any
   * insert throws. An empty array commits an empty transaction and changes nothing.
   */
  @Override
  public void insertAll(final Prayer... items) {
    // Room guard against running this blocking write from inside a suspending transaction; it
    // throws before any SQL runs.
    __db.assertNotSuspendingTransaction();
    // If the caller already has a transaction open, this one nests inside it, and the outer
    // transaction decides whether the batch is finally kept.
    __db.beginTransaction();
    try {
      // Binds and executes the insert statement once per item, in array order. A later item with
      // the same key as an earlier one replaces it.
      __insertionAdapterOfPrayer.insert(items);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls back the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed whether the inserts succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Applies one item's values to the row with the same itemId, inside its own transaction.
   */
  @Override
  public void update(final Prayer item) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes a failing UPDATE leave the table as it was before the call.
    __db.beginTransaction();
    try {
      // Binds the item and executes the UPDATE once. The affected-row count it returns is not
      // passed to the caller, so a missing row cannot be detected here.
      __updateAdapterOfPrayer.handle(item);
      // Reached only if the UPDATE did not throw; without it, endTransaction would roll the change
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData that recounts rows whenever the prayer table changes while the LiveData is
   * active.
   */
  @Override
  public LiveData<Integer> getCount() {
    // count(itemid) counts only rows whose itemid is not NULL, unlike count(*).
    final String _sql = "SELECT count(itemid) FROM prayer";
    // Taken from Room's shared statement pool with zero arguments. It stays held for the life of
    // the LiveData because the Callable reruns it on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names listed here decide which writes trigger a rerun; a write to a table not in
    // this array does not refresh the value. false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs on Room's query executor each time the LiveData refreshes, not on the thread that
        // called getCount.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty cursor yields null, and a NULL in column 0 also yields null rather than 0.
          // Observers therefore receive an Integer that may be null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path, including when reading throws, so each refresh gives back its
          // cursor.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this Callable is garbage-collected, since every
      // refresh reuses the statement until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts on the calling thread and returns at once. Unlike getCount, an empty cursor gives 0
   * rather than null.
   */
  @Override
  public int getCountSync() {
    final String _sql = "SELECT count(itemid) FROM prayer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocking: the query runs and its cursor is read on the calling thread before this method
    // returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, on success or failure, because this statement is used
      // only once.
      _statement.release();
    }
  }

  /**
   * LiveData of every prayer row as a Prayer, ordered by itemid. The whole list is rebuilt on each
   * change to the prayer table.
   */
  @Override
  public LiveData<List<Prayer>> getItemList() {
    // SELECT * returns the table's column names, which the lookups below match by name. The
    // table's column order therefore does not matter, but a renamed or dropped column makes
    // getColumnIndexOrThrow throw.
    final String _sql = "SELECT * FROM prayer order by itemid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer"}, false, new Callable<List<Prayer>>() {
      @Override
      public List<Prayer> call() throws Exception {
        // Each refresh runs the same held statement again; there are no arguments to rebind.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per run and reused for every row.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
          final int _cursorIndexOfNameSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSearchable");
          final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
          final int _cursorIndexOfVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceType");
          final int _cursorIndexOfPodoben = CursorUtil.getColumnIndexOrThrow(_cursor, "podoben");
          final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
          final int _cursorIndexOfAudioDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription2");
          final int _cursorIndexOfAudioDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription3");
          final int _cursorIndexOfAudioDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription4");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfAudioFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile2");
          final int _cursorIndexOfAudioFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile3");
          final int _cursorIndexOfAudioFile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile4");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfAudioDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration2");
          final int _cursorIndexOfAudioDuration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration3");
          final int _cursorIndexOfAudioDuration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration4");
          final int _cursorIndexOfNotesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFile");
          final int _cursorIndexOfAltId = CursorUtil.getColumnIndexOrThrow(_cursor, "altId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemarksSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksSearchable");
          final int _cursorIndexOfIncludeInLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInLessons");
          // Presized to the row count. An empty table gives an empty list, never null.
          final List<Prayer> _result = new ArrayList<Prayer>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while (_cursor.moveToNext()) {
            final Prayer _item;
            _item = new Prayer();
            // Each row becomes a new Prayer. String columns holding NULL come back as null fields.
            _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.textId = _cursor.getInt(_cursorIndexOfTextId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
            _item.nameSearchable = _cursor.getString(_cursorIndexOfNameSearchable);
            _item.voice = _cursor.getInt(_cursorIndexOfVoice);
            _item.voiceType = _cursor.getString(_cursorIndexOfVoiceType);
            _item.podoben = _cursor.getString(_cursorIndexOfPodoben);
            _item.audioDescription = _cursor.getString(_cursorIndexOfAudioDescription);
            _item.audioDescription2 = _cursor.getString(_cursorIndexOfAudioDescription2);
            _item.audioDescription3 = _cursor.getString(_cursorIndexOfAudioDescription3);
            _item.audioDescription4 = _cursor.getString(_cursorIndexOfAudioDescription4);
            _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
            _item.audioFile2 = _cursor.getString(_cursorIndexOfAudioFile2);
            _item.audioFile3 = _cursor.getString(_cursorIndexOfAudioFile3);
            _item.audioFile4 = _cursor.getString(_cursorIndexOfAudioFile4);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.audioDuration2 = _cursor.getInt(_cursorIndexOfAudioDuration2);
            _item.audioDuration3 = _cursor.getInt(_cursorIndexOfAudioDuration3);
            _item.audioDuration4 = _cursor.getInt(_cursorIndexOfAudioDuration4);
            _item.notesFile = _cursor.getString(_cursorIndexOfNotesFile);
            _item.altId = _cursor.getString(_cursorIndexOfAltId);
            _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            _item.remarksSearchable = _cursor.getString(_cursorIndexOfRemarksSearchable);
            final int _tmp;
            // Any nonzero stored value maps to true; for example, 1 becomes true and 0 becomes
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIncludeInLessons);
            _item.includeInLessons = _tmp != 0;
            _result.add(_item);
          }
          // A new list is returned on each run, so a list already passed to observers is never
          // changed afterwards.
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

  /**
   * Same query and mapping as getItemList, run once on the calling thread. The returned list does
   * not follow later changes.
   */
  @Override
  public List<Prayer> getItemListSync() {
    final String _sql = "SELECT * FROM prayer order by itemid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read fully before returning, so no cursor escapes this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
      final int _cursorIndexOfNameSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSearchable");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceType");
      final int _cursorIndexOfPodoben = CursorUtil.getColumnIndexOrThrow(_cursor, "podoben");
      final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
      final int _cursorIndexOfAudioDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription2");
      final int _cursorIndexOfAudioDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription3");
      final int _cursorIndexOfAudioDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription4");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfAudioFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile2");
      final int _cursorIndexOfAudioFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile3");
      final int _cursorIndexOfAudioFile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile4");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfAudioDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration2");
      final int _cursorIndexOfAudioDuration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration3");
      final int _cursorIndexOfAudioDuration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration4");
      final int _cursorIndexOfNotesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFile");
      final int _cursorIndexOfAltId = CursorUtil.getColumnIndexOrThrow(_cursor, "altId");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfRemarksSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksSearchable");
      final int _cursorIndexOfIncludeInLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInLessons");
      final List<Prayer> _result = new ArrayList<Prayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Prayer _item;
        _item = new Prayer();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.textId = _cursor.getInt(_cursorIndexOfTextId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
        _item.nameSearchable = _cursor.getString(_cursorIndexOfNameSearchable);
        _item.voice = _cursor.getInt(_cursorIndexOfVoice);
        _item.voiceType = _cursor.getString(_cursorIndexOfVoiceType);
        _item.podoben = _cursor.getString(_cursorIndexOfPodoben);
        _item.audioDescription = _cursor.getString(_cursorIndexOfAudioDescription);
        _item.audioDescription2 = _cursor.getString(_cursorIndexOfAudioDescription2);
        _item.audioDescription3 = _cursor.getString(_cursorIndexOfAudioDescription3);
        _item.audioDescription4 = _cursor.getString(_cursorIndexOfAudioDescription4);
        _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _item.audioFile2 = _cursor.getString(_cursorIndexOfAudioFile2);
        _item.audioFile3 = _cursor.getString(_cursorIndexOfAudioFile3);
        _item.audioFile4 = _cursor.getString(_cursorIndexOfAudioFile4);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.audioDuration2 = _cursor.getInt(_cursorIndexOfAudioDuration2);
        _item.audioDuration3 = _cursor.getInt(_cursorIndexOfAudioDuration3);
        _item.audioDuration4 = _cursor.getInt(_cursorIndexOfAudioDuration4);
        _item.notesFile = _cursor.getString(_cursorIndexOfNotesFile);
        _item.altId = _cursor.getString(_cursorIndexOfAltId);
        _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.remarksSearchable = _cursor.getString(_cursorIndexOfRemarksSearchable);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIncludeInLessons);
        _item.includeInLessons = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this statement serves only this one call.
      _statement.release();
    }
  }

  /**
   * Lesson prayers for one voice, voice type and podoben, joined with their text and shaped as
   * PrayerFull rows. The list refreshes whenever prayer or prayertext changes.
   */
  @Override
  public LiveData<List<PrayerFull>> prayersForVoice(final int voice, final String voiceType,
      final String podoben) {
    // Only prayers with includeInLessons = 1 and a matching prayertext row, joined on textId, are
    // returned; a prayer with no text row is dropped. itemId doubles as ordering and modifier is
    // always NULL, so the rows carry the same columns as the sequence query.
    final String _sql = "SELECT itemId, name, nameSlavonicUcs,  notesFile, remarks, includeInLessons, slavonicTextCivil, slavonicTextUcs, audioDescription, audioFile, audioDuration, audioDescription2, audioFile2, audioDuration2,audioDescription3, audioFile3, audioDuration3, audioDescription4, audioFile4, audioDuration4, itemId as ordering, null as modifier FROM prayer join prayertext using (textId) where voice=? and voiceType=? and podoben=? and includeInLessons=1 order by itemid";
    // Three placeholders, filled in the order they appear in the WHERE clause: voice, voiceType,
    // podoben.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, voice);
    _argIndex = 2;
    // A null voiceType binds SQL NULL, and voiceType = NULL is never true. The result is then
    // empty rather than matching rows whose type is NULL, and the same holds for a null podoben.
    if (voiceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voiceType);
    }
    _argIndex = 3;
    if (podoben == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, podoben);
    }
    // Both joined tables are observed, so editing a prayer's text also refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer","prayertext"}, false, new Callable<List<PrayerFull>>() {
      @Override
      public List<PrayerFull> call() throws Exception {
        // Reruns with the arguments bound when prayersForVoice was called. Other arguments need a
        // new call and a new LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These names must match the SELECT list and its aliases. ordering and modifier exist
          // only as aliases, so renaming an alias breaks the lookup.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
          final int _cursorIndexOfNotesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFile");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfIncludeInLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInLessons");
          final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
          final int _cursorIndexOfSlavonicTextUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextUcs");
          final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfAudioDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription2");
          final int _cursorIndexOfAudioFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile2");
          final int _cursorIndexOfAudioDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration2");
          final int _cursorIndexOfAudioDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription3");
          final int _cursorIndexOfAudioFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile3");
          final int _cursorIndexOfAudioDuration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration3");
          final int _cursorIndexOfAudioDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription4");
          final int _cursorIndexOfAudioFile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile4");
          final int _cursorIndexOfAudioDuration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration4");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
          // Empty rather than null when no lesson prayer matches the three filters.
          final List<PrayerFull> _result = new ArrayList<PrayerFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PrayerFull _item;
            _item = new PrayerFull();
            _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
            _item.notesFile = _cursor.getString(_cursorIndexOfNotesFile);
            _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIncludeInLessons);
            // Always true for this query, because the WHERE clause keeps only rows with
            // includeInLessons = 1.
            _item.includeInLessons = _tmp != 0;
            _item.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
            _item.slavonicTextUcs = _cursor.getString(_cursorIndexOfSlavonicTextUcs);
            _item.audioDescription = _cursor.getString(_cursorIndexOfAudioDescription);
            _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.audioDescription2 = _cursor.getString(_cursorIndexOfAudioDescription2);
            _item.audioFile2 = _cursor.getString(_cursorIndexOfAudioFile2);
            _item.audioDuration2 = _cursor.getInt(_cursorIndexOfAudioDuration2);
            _item.audioDescription3 = _cursor.getString(_cursorIndexOfAudioDescription3);
            _item.audioFile3 = _cursor.getString(_cursorIndexOfAudioFile3);
            _item.audioDuration3 = _cursor.getInt(_cursorIndexOfAudioDuration3);
            _item.audioDescription4 = _cursor.getString(_cursorIndexOfAudioDescription4);
            _item.audioFile4 = _cursor.getString(_cursorIndexOfAudioFile4);
            _item.audioDuration4 = _cursor.getInt(_cursorIndexOfAudioDuration4);
            // Equal to itemId for every row of this query, because of the itemId as ordering
            // alias.
            _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
            // The query selects NULL here, so modifier is always null in these results.
            _item.modifier = _cursor.getString(_cursorIndexOfModifier);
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

  /**
   * Like prayersForVoice but filtered only on voiceType, so every voice and podoben of that type
   * is included. Results are still limited to lesson prayers and ordered by itemid.
   */
  @Override
  public LiveData<List<PrayerFull>> prayersForType(final String voiceType) {
    // One placeholder for voiceType. A null argument matches no rows, since = NULL is never true.
    final String _sql = "SELECT itemId, name, nameSlavonicUcs, notesFile, remarks, includeInLessons, slavonicTextCivil, slavonicTextUcs, audioDescription, audioFile, audioDuration, audioDescription2, audioFile2, audioDuration2,audioDescription3, audioFile3, audioDuration3, audioDescription4, audioFile4, audioDuration4, itemId as ordering, null as modifier FROM prayer join prayertext using (textId) where voiceType=? and includeInLessons=1 order by itemid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (voiceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voiceType);
    }
    // Observes prayer and prayertext because both feed the join.
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer","prayertext"}, false, new Callable<List<PrayerFull>>() {
      @Override
      public List<PrayerFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
          final int _cursorIndexOfNotesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFile");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfIncludeInLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInLessons");
          final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
          final int _cursorIndexOfSlavonicTextUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextUcs");
          final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfAudioDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription2");
          final int _cursorIndexOfAudioFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile2");
          final int _cursorIndexOfAudioDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration2");
          final int _cursorIndexOfAudioDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription3");
          final int _cursorIndexOfAudioFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile3");
          final int _cursorIndexOfAudioDuration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration3");
          final int _cursorIndexOfAudioDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription4");
          final int _cursorIndexOfAudioFile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile4");
          final int _cursorIndexOfAudioDuration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration4");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
          final List<PrayerFull> _result = new ArrayList<PrayerFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PrayerFull _item;
            _item = new PrayerFull();
            _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
            _item.notesFile = _cursor.getString(_cursorIndexOfNotesFile);
            _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIncludeInLessons);
            // Always true here, because the WHERE clause keeps only includeInLessons = 1.
            _item.includeInLessons = _tmp != 0;
            _item.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
            _item.slavonicTextUcs = _cursor.getString(_cursorIndexOfSlavonicTextUcs);
            _item.audioDescription = _cursor.getString(_cursorIndexOfAudioDescription);
            _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.audioDescription2 = _cursor.getString(_cursorIndexOfAudioDescription2);
            _item.audioFile2 = _cursor.getString(_cursorIndexOfAudioFile2);
            _item.audioDuration2 = _cursor.getInt(_cursorIndexOfAudioDuration2);
            _item.audioDescription3 = _cursor.getString(_cursorIndexOfAudioDescription3);
            _item.audioFile3 = _cursor.getString(_cursorIndexOfAudioFile3);
            _item.audioDuration3 = _cursor.getInt(_cursorIndexOfAudioDuration3);
            _item.audioDescription4 = _cursor.getString(_cursorIndexOfAudioDescription4);
            _item.audioFile4 = _cursor.getString(_cursorIndexOfAudioFile4);
            _item.audioDuration4 = _cursor.getInt(_cursorIndexOfAudioDuration4);
            // Same value as itemId, because the query aliases itemId as ordering.
            _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
            _item.modifier = _cursor.getString(_cursorIndexOfModifier);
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

  /**
   * Items of one sequence in the order their sequencecontents entries give, optionally led by a
   * row that carries only the sequence's remarks.
   */
  @Override
  public LiveData<List<PrayerFull>> prayersForSequence(final int sequenceId) {
    // The sequence's own remarks come first as a pseudo-row with a negative itemId and ordering -1
    final String _sql = "SELECT (0-?) as itemId, null as name, null as nameSlavonicUcs,  null as notesFile, remarks, 1 as includeInLessons, null as slavonicTextCivil, null as slavonicTextUcs,null as audioDescription, null as audioFile, 0 as audioDuration, null as audioDescription2, null as audioFile2, 0 as audioDuration2,null as audioDescription3, null as audioFile3, 0 as audioDuration3, null as audioDescription4, null as audioFile4, 0 as audioDuration4, -1 as ordering, null as modifier from sequence where itemId=? and remarks IS NOT NULL  UNION ALL SELECT prayer.itemId, name, nameSlavonicUcs, notesFile, remarks, includeInLessons, slavonicTextCivil, slavonicTextUcs, audioDescription, audioFile, audioDuration, audioDescription2, audioFile2, audioDuration2,audioDescription3, audioFile3, audioDuration3, audioDescription4, audioFile4, audioDuration4, ordering, modifier FROM prayer join prayertext using (textId) join sequencecontents on (sequencecontents.prayerId = prayer.itemId) where sequencecontents.seqId=? order by 21";
    // order by 21 sorts on the 21st result column, which is ordering in both halves of the UNION
    // ALL, so adding a column before it in either SELECT changes the sort key. The remarks row
    // exists only when the sequence row's remarks are not NULL. UNION ALL keeps a prayer listed
    // twice in the sequence as two rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same sequenceId fills all three placeholders: the negated id of the remarks row, the
    // sequence lookup and the contents filter. For sequence 7, the remarks row gets itemId 0-7 =
    // -7.
    _statement.bindLong(_argIndex, sequenceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sequenceId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sequenceId);
    // Four tables are observed because the query reads the sequence, its contents, the prayers and
    // their text. A change to any of them reruns the whole UNION.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sequence","prayer","prayertext","sequencecontents"}, false, new Callable<List<PrayerFull>>() {
      @Override
      public List<PrayerFull> call() throws Exception {
        // Each run returns both halves together, so the remarks row and the items always come from
        // the same snapshot.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
          final int _cursorIndexOfNotesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFile");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfIncludeInLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInLessons");
          final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
          final int _cursorIndexOfSlavonicTextUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextUcs");
          final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfAudioDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription2");
          final int _cursorIndexOfAudioFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile2");
          final int _cursorIndexOfAudioDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration2");
          final int _cursorIndexOfAudioDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription3");
          final int _cursorIndexOfAudioFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile3");
          final int _cursorIndexOfAudioDuration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration3");
          final int _cursorIndexOfAudioDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription4");
          final int _cursorIndexOfAudioFile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile4");
          final int _cursorIndexOfAudioDuration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration4");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
          final List<PrayerFull> _result = new ArrayList<PrayerFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PrayerFull _item;
            _item = new PrayerFull();
            // Negative for the remarks row, for example -7 for sequence 7; for content rows, it is
            // the prayer's own itemId.
            _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
            _item.notesFile = _cursor.getString(_cursorIndexOfNotesFile);
            // Holds the sequence's remarks in the leading row and the prayer's remarks in content
            // rows.
            _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIncludeInLessons);
            // Not filtered here. Content rows keep their stored flag, while the remarks row
            // selects 1 and so reads true.
            _item.includeInLessons = _tmp != 0;
            // Null for the remarks row, because the first SELECT yields NULL for every text and
            // audio column and 0 for every duration.
            _item.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
            _item.slavonicTextUcs = _cursor.getString(_cursorIndexOfSlavonicTextUcs);
            _item.audioDescription = _cursor.getString(_cursorIndexOfAudioDescription);
            _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.audioDescription2 = _cursor.getString(_cursorIndexOfAudioDescription2);
            _item.audioFile2 = _cursor.getString(_cursorIndexOfAudioFile2);
            _item.audioDuration2 = _cursor.getInt(_cursorIndexOfAudioDuration2);
            _item.audioDescription3 = _cursor.getString(_cursorIndexOfAudioDescription3);
            _item.audioFile3 = _cursor.getString(_cursorIndexOfAudioFile3);
            _item.audioDuration3 = _cursor.getInt(_cursorIndexOfAudioDuration3);
            _item.audioDescription4 = _cursor.getString(_cursorIndexOfAudioDescription4);
            _item.audioFile4 = _cursor.getString(_cursorIndexOfAudioFile4);
            _item.audioDuration4 = _cursor.getInt(_cursorIndexOfAudioDuration4);
            // -1 for the remarks row, otherwise the ordering value from the content half of the
            // query, which decides the list order.
            _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
            // Null for the remarks row; for content rows, it is the modifier column read in the
            // content half.
            _item.modifier = _cursor.getString(_cursorIndexOfModifier);
            _result.add(_item);
          }
          // Empty when the sequence has no contents and its remarks are NULL or the sequence row
          // does not exist.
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

  /**
   * Every prayer whose altId equals the argument, with its text, as PrayerFull. Unlike the lesson
   * queries, this one ignores includeInLessons.
   */
  @Override
  public LiveData<List<PrayerFull>> prayerForAltId(final String altId) {
    // There is no ORDER BY, so when several prayers share an altId, the query does not fix their
    // order.
    final String _sql = "SELECT prayer.itemId, name, nameSlavonicUcs,  notesFile, remarks, includeInLessons, slavonicTextCivil, slavonicTextUcs, audioDescription, audioFile, audioDuration, audioDescription2, audioFile2, audioDuration2,audioDescription3, audioFile3, audioDuration3, audioDescription4, audioFile4, audioDuration4, prayer.itemId as ordering, null as modifier FROM prayer join prayertext using (textId)  where prayer.altId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null altId binds NULL, and altId = NULL matches nothing, so the list is empty.
    if (altId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, altId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer","prayertext"}, false, new Callable<List<PrayerFull>>() {
      @Override
      public List<PrayerFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
          final int _cursorIndexOfNotesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFile");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfIncludeInLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInLessons");
          final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
          final int _cursorIndexOfSlavonicTextUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextUcs");
          final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfAudioDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription2");
          final int _cursorIndexOfAudioFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile2");
          final int _cursorIndexOfAudioDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration2");
          final int _cursorIndexOfAudioDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription3");
          final int _cursorIndexOfAudioFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile3");
          final int _cursorIndexOfAudioDuration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration3");
          final int _cursorIndexOfAudioDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription4");
          final int _cursorIndexOfAudioFile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile4");
          final int _cursorIndexOfAudioDuration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration4");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
          // An empty list signals that no prayer with a text row has this altId.
          final List<PrayerFull> _result = new ArrayList<PrayerFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PrayerFull _item;
            _item = new PrayerFull();
            _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
            _item.notesFile = _cursor.getString(_cursorIndexOfNotesFile);
            _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIncludeInLessons);
            // Reflects the stored flag, since this query does not filter on it.
            _item.includeInLessons = _tmp != 0;
            _item.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
            _item.slavonicTextUcs = _cursor.getString(_cursorIndexOfSlavonicTextUcs);
            _item.audioDescription = _cursor.getString(_cursorIndexOfAudioDescription);
            _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.audioDescription2 = _cursor.getString(_cursorIndexOfAudioDescription2);
            _item.audioFile2 = _cursor.getString(_cursorIndexOfAudioFile2);
            _item.audioDuration2 = _cursor.getInt(_cursorIndexOfAudioDuration2);
            _item.audioDescription3 = _cursor.getString(_cursorIndexOfAudioDescription3);
            _item.audioFile3 = _cursor.getString(_cursorIndexOfAudioFile3);
            _item.audioDuration3 = _cursor.getInt(_cursorIndexOfAudioDuration3);
            _item.audioDescription4 = _cursor.getString(_cursorIndexOfAudioDescription4);
            _item.audioFile4 = _cursor.getString(_cursorIndexOfAudioFile4);
            _item.audioDuration4 = _cursor.getInt(_cursorIndexOfAudioDuration4);
            // Same as itemId, because the query aliases prayer.itemId as ordering.
            _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
            _item.modifier = _cursor.getString(_cursorIndexOfModifier);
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

  /**
   * LIKE search over the searchable text and name columns that returns matching prayers as
   * PrayerFull. The result refreshes on changes to prayer or prayertext.
   */
  @Override
  public LiveData<List<PrayerFull>> prayerSearch(final String searchText) {
    // The argument is used as the LIKE pattern exactly as given, so wildcards are the caller's
    // job. For example, "%abc%" matches values containing abc, while plain "abc" matches only
    // values equal to it apart from ASCII case. Remarks are not searched here, and there is no
    // ORDER BY.
    final String _sql = "SELECT prayer.itemId, name, nameSlavonicUcs, notesFile, remarks, includeInLessons, slavonicTextCivil, slavonicTextUcs, audioDescription, audioFile, audioDuration, audioDescription2, audioFile2, audioDuration2,audioDescription3, audioFile3, audioDuration3, audioDescription4, audioFile4, audioDuration4, prayer.itemId as ordering, null as modifier  from prayer join prayertext using (textId) where (slavonicTextSearchable like ?) or (nameSearchable like ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same text fills both placeholders. A null argument makes both LIKE tests NULL, so no
    // rows match.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer","prayertext"}, false, new Callable<List<PrayerFull>>() {
      @Override
      public List<PrayerFull> call() throws Exception {
        // Rerun on each change to either table, so every emitted list reflects the current data
        // for the original pattern.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
          final int _cursorIndexOfNotesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFile");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfIncludeInLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInLessons");
          final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
          final int _cursorIndexOfSlavonicTextUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextUcs");
          final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfAudioDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription2");
          final int _cursorIndexOfAudioFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile2");
          final int _cursorIndexOfAudioDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration2");
          final int _cursorIndexOfAudioDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription3");
          final int _cursorIndexOfAudioFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile3");
          final int _cursorIndexOfAudioDuration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration3");
          final int _cursorIndexOfAudioDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription4");
          final int _cursorIndexOfAudioFile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile4");
          final int _cursorIndexOfAudioDuration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration4");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
          final List<PrayerFull> _result = new ArrayList<PrayerFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PrayerFull _item;
            _item = new PrayerFull();
            _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
            _item.notesFile = _cursor.getString(_cursorIndexOfNotesFile);
            _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIncludeInLessons);
            // The stored flag as is: search results include prayers that are outside the lessons.
            _item.includeInLessons = _tmp != 0;
            _item.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
            _item.slavonicTextUcs = _cursor.getString(_cursorIndexOfSlavonicTextUcs);
            _item.audioDescription = _cursor.getString(_cursorIndexOfAudioDescription);
            _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.audioDescription2 = _cursor.getString(_cursorIndexOfAudioDescription2);
            _item.audioFile2 = _cursor.getString(_cursorIndexOfAudioFile2);
            _item.audioDuration2 = _cursor.getInt(_cursorIndexOfAudioDuration2);
            _item.audioDescription3 = _cursor.getString(_cursorIndexOfAudioDescription3);
            _item.audioFile3 = _cursor.getString(_cursorIndexOfAudioFile3);
            _item.audioDuration3 = _cursor.getInt(_cursorIndexOfAudioDuration3);
            _item.audioDescription4 = _cursor.getString(_cursorIndexOfAudioDescription4);
            _item.audioFile4 = _cursor.getString(_cursorIndexOfAudioFile4);
            _item.audioDuration4 = _cursor.getInt(_cursorIndexOfAudioDuration4);
            _item.ordering = _cursor.getInt(_cursorIndexOfOrdering);
            _item.modifier = _cursor.getString(_cursorIndexOfModifier);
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

  /**
   * Returns an open Cursor shaped for search suggestions. The caller owns it and must close it.
   */
  @Override
  public Cursor searchPrayers(final String query) {
    // The aliases give the column names Android's search suggestion framework reads: _id,
    // suggest_text_1 and suggest_text_2 for display, suggest_intent_extra_data carrying the altId,
    // and suggest_intent_action set to the fixed action string in the query. Unlike prayerSearch,
    // this also matches remarksSearchable.
    final String _sql = "SELECT prayer.itemId as _id, name as suggest_text_1, slavonicTextCivil as suggest_text_2, altId as suggest_intent_extra_data, 'info.solnelix.churchsinging.intent.VIEWPRAYER' as suggest_intent_action  from prayer join prayertext using (textId) where (slavonicTextSearchable like ?) or (nameSearchable like ?) or (prayer.remarksSearchable like ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The query text fills all three LIKE placeholders, for text, name and remarks, in that order;
    // a null argument matches nothing.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Runs through the database and returns the cursor without reading it. No rows are mapped
    // here, and nothing refreshes later.
    return __db.query(_statement);
  }

  /**
   * Same three-column search as searchPrayers, run once on the calling thread. Results are sorted
   * by name, capped at limit rows and mapped to PrayerSearchSuggestion objects.
   */
  @Override
  public List<PrayerSearchSuggestion> searchPrayersSync(final String query, final int limit) {
    // Here the columns keep their plain names (itemId, name, slavonicTextCivil, altId), because
    // the lookups below find them by those names and not by the suggestion aliases.
    final String _sql = "SELECT prayer.itemId , name, slavonicTextCivil , altId from prayer join prayertext using (textId) where (slavonicTextSearchable like ?) or (nameSearchable like ?) or (prayer.remarksSearchable like ?) order by name limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    // limit fills the LIMIT placeholder; for example, 10 returns at most the first 10 rows by
    // name. SQLite treats a negative limit as no limit, and 0 returns no rows.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails if the SELECT list stops providing any of these four names.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlavonicTextCivil = CursorUtil.getColumnIndexOrThrow(_cursor, "slavonicTextCivil");
      final int _cursorIndexOfAltId = CursorUtil.getColumnIndexOrThrow(_cursor, "altId");
      // Presized to the row count, which is at most limit when limit is not negative.
      final List<PrayerSearchSuggestion> _result = new ArrayList<PrayerSearchSuggestion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrayerSearchSuggestion _item;
        _item = new PrayerSearchSuggestion();
        _item.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.slavonicTextCivil = _cursor.getString(_cursorIndexOfSlavonicTextCivil);
        _item.altId = _cursor.getString(_cursorIndexOfAltId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after this single use, once the cursor is closed.
      _statement.release();
    }
  }

  /**
   * LiveData of the one prayer with this itemid. It emits null while no such row exists and a new
   * object after each change to the prayer table.
   */
  @Override
  public LiveData<Prayer> getItem(final int itemId) {
    final String _sql = "SELECT * FROM prayer where itemid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // itemId binds as a number, so there is no null case for the argument.
    _statement.bindLong(_argIndex, itemId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"prayer"}, false, new Callable<Prayer>() {
      @Override
      public Prayer call() throws Exception {
        // Each refresh reruns the lookup, so a row inserted later with this itemid appears without
        // a new call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
          final int _cursorIndexOfNameSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSearchable");
          final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
          final int _cursorIndexOfVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceType");
          final int _cursorIndexOfPodoben = CursorUtil.getColumnIndexOrThrow(_cursor, "podoben");
          final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
          final int _cursorIndexOfAudioDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription2");
          final int _cursorIndexOfAudioDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription3");
          final int _cursorIndexOfAudioDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription4");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfAudioFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile2");
          final int _cursorIndexOfAudioFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile3");
          final int _cursorIndexOfAudioFile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile4");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfAudioDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration2");
          final int _cursorIndexOfAudioDuration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration3");
          final int _cursorIndexOfAudioDuration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration4");
          final int _cursorIndexOfNotesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFile");
          final int _cursorIndexOfAltId = CursorUtil.getColumnIndexOrThrow(_cursor, "altId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfRemarksSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksSearchable");
          final int _cursorIndexOfIncludeInLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInLessons");
          final Prayer _result;
          // Only the first row is read. If none matches, the result is null rather than an empty
          // Prayer.
          if(_cursor.moveToFirst()) {
            _result = new Prayer();
            _result.itemId = _cursor.getInt(_cursorIndexOfItemId);
            _result.textId = _cursor.getInt(_cursorIndexOfTextId);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
            _result.nameSearchable = _cursor.getString(_cursorIndexOfNameSearchable);
            _result.voice = _cursor.getInt(_cursorIndexOfVoice);
            _result.voiceType = _cursor.getString(_cursorIndexOfVoiceType);
            _result.podoben = _cursor.getString(_cursorIndexOfPodoben);
            _result.audioDescription = _cursor.getString(_cursorIndexOfAudioDescription);
            _result.audioDescription2 = _cursor.getString(_cursorIndexOfAudioDescription2);
            _result.audioDescription3 = _cursor.getString(_cursorIndexOfAudioDescription3);
            _result.audioDescription4 = _cursor.getString(_cursorIndexOfAudioDescription4);
            _result.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
            _result.audioFile2 = _cursor.getString(_cursorIndexOfAudioFile2);
            _result.audioFile3 = _cursor.getString(_cursorIndexOfAudioFile3);
            _result.audioFile4 = _cursor.getString(_cursorIndexOfAudioFile4);
            _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _result.audioDuration2 = _cursor.getInt(_cursorIndexOfAudioDuration2);
            _result.audioDuration3 = _cursor.getInt(_cursorIndexOfAudioDuration3);
            _result.audioDuration4 = _cursor.getInt(_cursorIndexOfAudioDuration4);
            _result.notesFile = _cursor.getString(_cursorIndexOfNotesFile);
            _result.altId = _cursor.getString(_cursorIndexOfAltId);
            _result.remarks = _cursor.getString(_cursorIndexOfRemarks);
            _result.remarksSearchable = _cursor.getString(_cursorIndexOfRemarksSearchable);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIncludeInLessons);
            // Any nonzero stored value gives true, the same as in the list queries.
            _result.includeInLessons = _tmp != 0;
          } else {
            // This null becomes the LiveData's value, so observers must handle a missing prayer.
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

  /**
   * Same lookup as getItem, run once on the calling thread. It returns null when no row has this
   * itemid.
   */
  @Override
  public Prayer getItemSync(final int itemId) {
    final String _sql = "SELECT * FROM prayer where itemid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    // Room guard checked before the blocking read starts.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfTextId = CursorUtil.getColumnIndexOrThrow(_cursor, "textId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSlavonicUcs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSlavonicUcs");
      final int _cursorIndexOfNameSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSearchable");
      final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
      final int _cursorIndexOfVoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceType");
      final int _cursorIndexOfPodoben = CursorUtil.getColumnIndexOrThrow(_cursor, "podoben");
      final int _cursorIndexOfAudioDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription");
      final int _cursorIndexOfAudioDescription2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription2");
      final int _cursorIndexOfAudioDescription3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription3");
      final int _cursorIndexOfAudioDescription4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDescription4");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfAudioFile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile2");
      final int _cursorIndexOfAudioFile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile3");
      final int _cursorIndexOfAudioFile4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile4");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfAudioDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration2");
      final int _cursorIndexOfAudioDuration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration3");
      final int _cursorIndexOfAudioDuration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration4");
      final int _cursorIndexOfNotesFile = CursorUtil.getColumnIndexOrThrow(_cursor, "notesFile");
      final int _cursorIndexOfAltId = CursorUtil.getColumnIndexOrThrow(_cursor, "altId");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfRemarksSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "remarksSearchable");
      final int _cursorIndexOfIncludeInLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "includeInLessons");
      final Prayer _result;
      // If several rows matched, only the first would be mapped.
      if(_cursor.moveToFirst()) {
        _result = new Prayer();
        _result.itemId = _cursor.getInt(_cursorIndexOfItemId);
        _result.textId = _cursor.getInt(_cursorIndexOfTextId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.nameSlavonicUcs = _cursor.getString(_cursorIndexOfNameSlavonicUcs);
        _result.nameSearchable = _cursor.getString(_cursorIndexOfNameSearchable);
        _result.voice = _cursor.getInt(_cursorIndexOfVoice);
        _result.voiceType = _cursor.getString(_cursorIndexOfVoiceType);
        _result.podoben = _cursor.getString(_cursorIndexOfPodoben);
        _result.audioDescription = _cursor.getString(_cursorIndexOfAudioDescription);
        _result.audioDescription2 = _cursor.getString(_cursorIndexOfAudioDescription2);
        _result.audioDescription3 = _cursor.getString(_cursorIndexOfAudioDescription3);
        _result.audioDescription4 = _cursor.getString(_cursorIndexOfAudioDescription4);
        _result.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _result.audioFile2 = _cursor.getString(_cursorIndexOfAudioFile2);
        _result.audioFile3 = _cursor.getString(_cursorIndexOfAudioFile3);
        _result.audioFile4 = _cursor.getString(_cursorIndexOfAudioFile4);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.audioDuration2 = _cursor.getInt(_cursorIndexOfAudioDuration2);
        _result.audioDuration3 = _cursor.getInt(_cursorIndexOfAudioDuration3);
        _result.audioDuration4 = _cursor.getInt(_cursorIndexOfAudioDuration4);
        _result.notesFile = _cursor.getString(_cursorIndexOfNotesFile);
        _result.altId = _cursor.getString(_cursorIndexOfAltId);
        _result.remarks = _cursor.getString(_cursorIndexOfRemarks);
        _result.remarksSearchable = _cursor.getString(_cursorIndexOfRemarksSearchable);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIncludeInLessons);
        _result.includeInLessons = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, whether mapping succeeded or threw.
      _statement.release();
    }
  }
}
