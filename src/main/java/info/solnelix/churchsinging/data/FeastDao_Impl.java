/*
 * Implements FeastDao on a RoomDatabase. The constructor builds two statement adapters, one for
 * INSERT OR REPLACE and one for UPDATE matched on itemId, each binding entity fields to numbered
 * placeholders. Each public method runs its adapter inside its own transaction, so a batch is
 * stored whole or not at all.
 */
package info.solnelix.churchsinging.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeastDao_Impl implements FeastDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Feast> __insertionAdapterOfFeast;

    private final EntityDeletionOrUpdateAdapter<Feast> __updateAdapterOfFeast;

    public FeastDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFeast = new EntityInsertionAdapter<Feast>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Feast` (`itemId`,`nameCivil`,`nameSlavonicUcs`,`nameSearchable`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Feast value) {
                // Placeholders 1 to 4 follow the column list order; null string fields are bound
                // as SQL NULL instead of being passed to bindString.
                stmt.bindLong(1, value.itemId);
                if (value.nameCivil == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.nameCivil);
                }
                if (value.nameSlavonicUcs == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.nameSlavonicUcs);
                }
                if (value.nameSearchable == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.nameSearchable);
                }
            }
        };
        this.__updateAdapterOfFeast = new EntityDeletionOrUpdateAdapter<Feast>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint conflict; a Feast whose
                // itemId has no row changes nothing.
                return "UPDATE OR ABORT `Feast` SET `itemId` = ?,`nameCivil` = ?,`nameSlavonicUcs` = ?,`nameSearchable` = ? WHERE `itemId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Feast value) {
                stmt.bindLong(1, value.itemId);
                if (value.nameCivil == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.nameCivil);
                }
                if (value.nameSlavonicUcs == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.nameSlavonicUcs);
                }
                if (value.nameSearchable == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.nameSearchable);
                }
                // The fifth placeholder is the WHERE key and reuses itemId, so this update cannot
                // move a row to a different id.
                stmt.bindLong(5, value.itemId);
            }
        };
    }

    @Override
    public void insertAll(Feast... feasts) {
        // Fails at once if a suspending transaction is open on this database, before a blocking
        // one is started.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFeast.insert(feasts);
            // Without this mark endTransaction rolls back, so an exception on any row discards
            // every row of the batch.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Feast feast) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFeast.handle(feast);
            // Same transaction pattern as insertAll: a failing update leaves the table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
