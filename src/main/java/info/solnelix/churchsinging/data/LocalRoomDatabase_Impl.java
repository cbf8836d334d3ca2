/*
 * Builds and opens the SQLite database behind LocalRoomDatabase through Room. The open helper
 * created here makes the seven tables in a new file and drops them for a destructive migration. On
 * open it checks each table's columns against the expected shape, then hands the live connection
 * to RoomDatabase and its invalidation tracker. The tracker watches the same seven tables, so DAO
 * LiveData queries re-run after writes. clearAllTables empties every table in one transaction and
 * then compacts the file. Each DAO accessor builds its implementation on first call, passing this
 * database, and returns that same instance afterwards.
 */
package info.solnelix.churchsinging.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import info.solnelix.churchsinging.navigation.MenuEntryDao;
import info.solnelix.churchsinging.navigation.MenuEntryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room finds this subclass by the _Impl suffix on LocalRoomDatabase and instantiates it when the
 * database is built; everything schema-specific lives here.
 */
public final class LocalRoomDatabase_Impl extends LocalRoomDatabase {
  /**
   * Cached DAO instances, null until first requested; volatile so a thread taking the unlocked
   * fast path in an accessor sees an instance fully built by another thread.
   */
  private volatile PrayerDao _prayerDao;

  private volatile PrayerTextDao _prayerTextDao;

  private volatile ValueDao _valueDao;

  private volatile SequenceDao _sequenceDao;

  private volatile FeastDao _feastDao;

  private volatile SequenceContentsDao _sequenceContentsDao;

  private volatile MenuEntryDao _menuEntryDao;

  /**
   * Called once by RoomDatabase during initialisation; wraps the schema delegate below in a
   * RoomOpenHelper callback and asks the builder's factory for the helper that owns the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the schema version; when a file's stored version differs, RoomOpenHelper runs the
    // builder's migrations or, where destructive migration is allowed, dropAllTables followed by
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs only when the file has no schema yet; the column names, types and NOT NULL flags here
      // must agree with onValidateSchema, or validation fails right after creation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Prayer` (`itemId` INTEGER NOT NULL, `textId` INTEGER NOT NULL, `name` TEXT, `nameSlavonicUcs` TEXT, `nameSearchable` TEXT, `voice` INTEGER NOT NULL, `voiceType` TEXT, `podoben` TEXT, `audioDescription` TEXT, `audioDescription2` TEXT, `audioDescription3` TEXT, `audioDescription4` TEXT, `audioFile` TEXT, `audioFile2` TEXT, `audioFile3` TEXT, `audioFile4` TEXT, `audioDuration` INTEGER NOT NULL, `audioDuration2` INTEGER NOT NULL, `audioDuration3` INTEGER NOT NULL, `audioDuration4` INTEGER NOT NULL, `notesFile` TEXT, `altId` TEXT, `remarks` TEXT, `remarksSearchable` TEXT, `includeInLessons` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrayerText` (`textId` INTEGER NOT NULL, `slavonicTextUcs` TEXT, `slavonicTextCivil` TEXT, `slavonicTextSearchable` TEXT, PRIMARY KEY(`textId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Value` (`name` TEXT NOT NULL, `strValue` TEXT, `intValue` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sequence` (`itemId` INTEGER NOT NULL, `feastId` INTEGER NOT NULL, `altId` TEXT, `nameCivil` TEXT, `nameSlavonicUcs` TEXT, `nameSearchable` TEXT, `remarks` TEXT, `remarksSearchable` TEXT, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Feast` (`itemId` INTEGER NOT NULL, `nameCivil` TEXT, `nameSlavonicUcs` TEXT, `nameSearchable` TEXT, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SequenceContents` (`itemId` INTEGER NOT NULL, `seqId` INTEGER NOT NULL, `prayerId` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `modifier` TEXT, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuEntry` (`itemId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `type` TEXT, `resource` TEXT, `name` TEXT, PRIMARY KEY(`itemId`))");
        // room_master_table keeps a single row under the fixed id 42, which INSERT OR REPLACE
        // overwrites rather than duplicates; on later opens RoomOpenHelper compares the stored
        // hash with the first hash passed to its constructor to catch a schema change made without
        // a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99548fceace10a49687ab63f76d56ebe')");
      }

      // Used for destructive migration; drops all seven tables, then tells each builder callback
      // via onDestructiveMigration, and createAllTables is expected to follow.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Prayer`");
        _db.execSQL("DROP TABLE IF EXISTS `PrayerText`");
        _db.execSQL("DROP TABLE IF EXISTS `Value`");
        _db.execSQL("DROP TABLE IF EXISTS `Sequence`");
        _db.execSQL("DROP TABLE IF EXISTS `Feast`");
        _db.execSQL("DROP TABLE IF EXISTS `SequenceContents`");
        _db.execSQL("DROP TABLE IF EXISTS `MenuEntry`");
        // mCallbacks is null when no callback was added on the builder, so every callback loop is
        // guarded this way.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see the complete empty schema; it
      // does not run for an existing file.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open; mDatabase is stored first so RoomDatabase has the connection, then the
      // tracker sets up its bookkeeping on it, and only then are callbacks told, so they work with
      // a ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, drops the FTS content-sync triggers Room manages; onPostMigrate
      // adds nothing back, and this schema declares no FTS entity (the shadow-table map below is
      // empty).
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called by RoomOpenHelper after creation or migration: for each table in turn it builds the
      // expected TableInfo and compares it with TableInfo.read from the file; the first mismatch
      // returns a failed result, and RoomOpenHelper then raises an error carrying this message
      // instead of opening.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 25 equals the Prayer column count; each map below is sized the same way.
        final HashMap<String, TableInfo.Column> _columnsPrayer = new HashMap<String, TableInfo.Column>(25);
        // Column arguments are name, declared type, NOT NULL flag, primary-key position (1 for the
        // single key column, 0 for all others), default value and where that default came from;
        // itemId is the key, so it gets position 1.
        _columnsPrayer.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Primitive int fields map to INTEGER NOT NULL, while String fields map to nullable TEXT,
        // as in the CREATE statement above.
        _columnsPrayer.put("textId", new TableInfo.Column("textId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("nameSlavonicUcs", new TableInfo.Column("nameSlavonicUcs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("nameSearchable", new TableInfo.Column("nameSearchable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("voice", new TableInfo.Column("voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("voiceType", new TableInfo.Column("voiceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("podoben", new TableInfo.Column("podoben", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioDescription", new TableInfo.Column("audioDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioDescription2", new TableInfo.Column("audioDescription2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioDescription3", new TableInfo.Column("audioDescription3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioDescription4", new TableInfo.Column("audioDescription4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioFile", new TableInfo.Column("audioFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioFile2", new TableInfo.Column("audioFile2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioFile3", new TableInfo.Column("audioFile3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioFile4", new TableInfo.Column("audioFile4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioDuration2", new TableInfo.Column("audioDuration2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioDuration3", new TableInfo.Column("audioDuration3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("audioDuration4", new TableInfo.Column("audioDuration4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("notesFile", new TableInfo.Column("notesFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("altId", new TableInfo.Column("altId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("remarksSearchable", new TableInfo.Column("remarksSearchable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayer.put("includeInLessons", new TableInfo.Column("includeInLessons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrayer = new TableInfo("Prayer", _columnsPrayer, _foreignKeysPrayer, _indicesPrayer);
        final TableInfo _existingPrayer = TableInfo.read(_db, "Prayer");
        if (! _infoPrayer.equals(_existingPrayer)) {
          // The message names the table with its entity class and prints both descriptions so the
          // differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "Prayer(info.solnelix.churchsinging.data.Prayer).\n"
                  + " Expected:\n" + _infoPrayer + "\n"
                  + " Found:\n" + _existingPrayer);
        }
        // Same check for PrayerText, whose only key column is textId.
        final HashMap<String, TableInfo.Column> _columnsPrayerText = new HashMap<String, TableInfo.Column>(4);
        _columnsPrayerText.put("textId", new TableInfo.Column("textId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerText.put("slavonicTextUcs", new TableInfo.Column("slavonicTextUcs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerText.put("slavonicTextCivil", new TableInfo.Column("slavonicTextCivil", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerText.put("slavonicTextSearchable", new TableInfo.Column("slavonicTextSearchable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrayerText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrayerText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrayerText = new TableInfo("PrayerText", _columnsPrayerText, _foreignKeysPrayerText, _indicesPrayerText);
        final TableInfo _existingPrayerText = TableInfo.read(_db, "PrayerText");
        if (! _infoPrayerText.equals(_existingPrayerText)) {
          return new RoomOpenHelper.ValidationResult(false, "PrayerText(info.solnelix.churchsinging.data.PrayerText).\n"
                  + " Expected:\n" + _infoPrayerText + "\n"
                  + " Found:\n" + _existingPrayerText);
        }
        final HashMap<String, TableInfo.Column> _columnsValue = new HashMap<String, TableInfo.Column>(3);
        // Value is the one table keyed by TEXT; its name column is the key and is declared NOT
        // NULL.
        _columnsValue.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValue.put("strValue", new TableInfo.Column("strValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValue.put("intValue", new TableInfo.Column("intValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValue = new TableInfo("Value", _columnsValue, _foreignKeysValue, _indicesValue);
        final TableInfo _existingValue = TableInfo.read(_db, "Value");
        if (! _infoValue.equals(_existingValue)) {
          return new RoomOpenHelper.ValidationResult(false, "Value(info.solnelix.churchsinging.data.Value).\n"
                  + " Expected:\n" + _infoValue + "\n"
                  + " Found:\n" + _existingValue);
        }
        // Same check for Sequence, keyed by itemId.
        final HashMap<String, TableInfo.Column> _columnsSequence = new HashMap<String, TableInfo.Column>(8);
        _columnsSequence.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequence.put("feastId", new TableInfo.Column("feastId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequence.put("altId", new TableInfo.Column("altId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequence.put("nameCivil", new TableInfo.Column("nameCivil", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequence.put("nameSlavonicUcs", new TableInfo.Column("nameSlavonicUcs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequence.put("nameSearchable", new TableInfo.Column("nameSearchable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequence.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequence.put("remarksSearchable", new TableInfo.Column("remarksSearchable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSequence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSequence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSequence = new TableInfo("Sequence", _columnsSequence, _foreignKeysSequence, _indicesSequence);
        final TableInfo _existingSequence = TableInfo.read(_db, "Sequence");
        if (! _infoSequence.equals(_existingSequence)) {
          return new RoomOpenHelper.ValidationResult(false, "Sequence(info.solnelix.churchsinging.data.Sequence).\n"
                  + " Expected:\n" + _infoSequence + "\n"
                  + " Found:\n" + _existingSequence);
        }
        // Same check for Feast, keyed by itemId.
        final HashMap<String, TableInfo.Column> _columnsFeast = new HashMap<String, TableInfo.Column>(4);
        _columnsFeast.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeast.put("nameCivil", new TableInfo.Column("nameCivil", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeast.put("nameSlavonicUcs", new TableInfo.Column("nameSlavonicUcs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeast.put("nameSearchable", new TableInfo.Column("nameSearchable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeast = new TableInfo("Feast", _columnsFeast, _foreignKeysFeast, _indicesFeast);
        final TableInfo _existingFeast = TableInfo.read(_db, "Feast");
        if (! _infoFeast.equals(_existingFeast)) {
          return new RoomOpenHelper.ValidationResult(false, "Feast(info.solnelix.churchsinging.data.Feast).\n"
                  + " Expected:\n" + _infoFeast + "\n"
                  + " Found:\n" + _existingFeast);
        }
        // Same check for SequenceContents, keyed by itemId.
        final HashMap<String, TableInfo.Column> _columnsSequenceContents = new HashMap<String, TableInfo.Column>(5);
        _columnsSequenceContents.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequenceContents.put("seqId", new TableInfo.Column("seqId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequenceContents.put("prayerId", new TableInfo.Column("prayerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequenceContents.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSequenceContents.put("modifier", new TableInfo.Column("modifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSequenceContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSequenceContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSequenceContents = new TableInfo("SequenceContents", _columnsSequenceContents, _foreignKeysSequenceContents, _indicesSequenceContents);
        final TableInfo _existingSequenceContents = TableInfo.read(_db, "SequenceContents");
        if (! _infoSequenceContents.equals(_existingSequenceContents)) {
          return new RoomOpenHelper.ValidationResult(false, "SequenceContents(info.solnelix.churchsinging.data.SequenceContents).\n"
                  + " Expected:\n" + _infoSequenceContents + "\n"
                  + " Found:\n" + _existingSequenceContents);
        }
        // Same check for MenuEntry, whose entity class lives in the navigation package, as its
        // message shows.
        final HashMap<String, TableInfo.Column> _columnsMenuEntry = new HashMap<String, TableInfo.Column>(6);
        _columnsMenuEntry.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuEntry.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuEntry.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuEntry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuEntry.put("resource", new TableInfo.Column("resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuEntry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuEntry = new TableInfo("MenuEntry", _columnsMenuEntry, _foreignKeysMenuEntry, _indicesMenuEntry);
        final TableInfo _existingMenuEntry = TableInfo.read(_db, "MenuEntry");
        if (! _infoMenuEntry.equals(_existingMenuEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuEntry(info.solnelix.churchsinging.navigation.MenuEntry).\n"
                  + " Expected:\n" + _infoMenuEntry + "\n"
                  + " Found:\n" + _existingMenuEntry);
        }
        // Reached only when all seven tables match; the null message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "99548fceace10a49687ab63f76d56ebe", "c092341f1ffafa040397d89b1368f140");
    // A null configuration.name gives an in-memory database instead of a file; the callback built
    // above receives the helper's create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the Room builder decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table that observers may watch; there are no FTS shadow tables and no views, so
   * both maps are empty, and observing a table not named here is rejected by the tracker.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Prayer","PrayerText","Value","Sequence","Feast","SequenceContents","MenuEntry");
  }

  /**
   * Deletes every row from the seven tables inside one transaction, so either all are emptied or,
   * if a statement throws, the transaction is ended without success and none are; the tables
   * themselves and the master row stay.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Prayer`");
      _db.execSQL("DELETE FROM `PrayerText`");
      _db.execSQL("DELETE FROM `Value`");
      _db.execSQL("DELETE FROM `Sequence`");
      _db.execSQL("DELETE FROM `Feast`");
      _db.execSQL("DELETE FROM `SequenceContents`");
      _db.execSQL("DELETE FROM `MenuEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally whether the transaction committed or not: a full WAL checkpoint moves
      // logged changes into the main file so VACUUM can shrink it, and the cursor is closed at
      // once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the vacuum is skipped when this call was
      // made within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation: once the field is set, callers return without locking; the second
   * null check under the lock keeps two racing threads from building two instances.
   */
  @Override
  public PrayerDao prayerDao() {
    if (_prayerDao != null) {
      return _prayerDao;
    } else {
      synchronized(this) {
        if(_prayerDao == null) {
          _prayerDao = new PrayerDao_Impl(this);
        }
        return _prayerDao;
      }
    }
  }

  /**
   * Same once-only creation as prayerDao, for PrayerText.
   */
  @Override
  public PrayerTextDao prayerTextDao() {
    if (_prayerTextDao != null) {
      return _prayerTextDao;
    } else {
      synchronized(this) {
        if(_prayerTextDao == null) {
          _prayerTextDao = new PrayerTextDao_Impl(this);
        }
        return _prayerTextDao;
      }
    }
  }

  /**
   * Same once-only creation, for the Value table.
   */
  @Override
  public ValueDao valueDao() {
    if (_valueDao != null) {
      return _valueDao;
    } else {
      synchronized(this) {
        if(_valueDao == null) {
          _valueDao = new ValueDao_Impl(this);
        }
        return _valueDao;
      }
    }
  }

  /**
   * Same once-only creation, for Sequence.
   */
  @Override
  public SequenceDao sequenceDao() {
    if (_sequenceDao != null) {
      return _sequenceDao;
    } else {
      synchronized(this) {
        if(_sequenceDao == null) {
          _sequenceDao = new SequenceDao_Impl(this);
        }
        return _sequenceDao;
      }
    }
  }

  /**
   * Same once-only creation, for Feast.
   */
  @Override
  public FeastDao feastDao() {
    if (_feastDao != null) {
      return _feastDao;
    } else {
      synchronized(this) {
        if(_feastDao == null) {
          _feastDao = new FeastDao_Impl(this);
        }
        return _feastDao;
      }
    }
  }

  /**
   * Same once-only creation, for SequenceContents.
   */
  @Override
  public SequenceContentsDao sequenceContentsDao() {
    if (_sequenceContentsDao != null) {
      return _sequenceContentsDao;
    } else {
      synchronized(this) {
        if(_sequenceContentsDao == null) {
          _sequenceContentsDao = new SequenceContentsDao_Impl(this);
        }
        return _sequenceContentsDao;
      }
    }
  }

  /**
   * Same once-only creation; the MenuEntry DAO and its implementation come from the navigation
   * package.
   */
  @Override
  public MenuEntryDao menuEntryDao() {
    if (_menuEntryDao != null) {
      return _menuEntryDao;
    } else {
      synchronized(this) {
        if(_menuEntryDao == null) {
          _menuEntryDao = new MenuEntryDao_Impl(this);
        }
        return _menuEntryDao;
      }
    }
  }
}
