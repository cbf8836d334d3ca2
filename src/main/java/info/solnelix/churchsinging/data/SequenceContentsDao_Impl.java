/*
 * Writes SequenceContents rows through a RoomDatabase. The constructor builds two statement
 * adapters once: an insert-or-replace and an update keyed by itemId. Each public method wraps its
 * adapter call in a transaction that commits only if the call returns without throwing. Both
 * adapters bind the five columns in the same order, and modifier is the only one that may be null.
 */
package info.solnelix.churchsinging.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SequenceContentsDao_Impl implements SequenceContentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SequenceContents> __insertionAdapterOfSequenceContents;

  private final EntityDeletionOrUpdateAdapter<SequenceContents> __updateAdapterOfSequenceContents;

  public SequenceContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSequenceContents = new EntityInsertionAdapter<SequenceContents>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that conflicts on a unique or primary key before inserting.
        // Re-inserting an existing item overwrites it instead of failing the batch.
        return "INSERT OR REPLACE INTO `SequenceContents` (`itemId`,`seqId`,`prayerId`,`ordering`,`modifier`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SequenceContents value) {
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.seqId);
        stmt.bindLong(3, value.prayerId);
        stmt.bindLong(4, value.ordering);
        if (value.modifier == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.modifier);
        }
      }
    };
    this.__updateAdapterOfSequenceContents = new EntityDeletionOrUpdateAdapter<SequenceContents>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails this statement on a constraint conflict and undoes its changes; the sixth
        // placeholder selects the row by itemId.
        return "UPDATE OR ABORT `SequenceContents` SET `itemId` = ?,`seqId` = ?,`prayerId` = ?,`ordering` = ?,`modifier` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SequenceContents value) {
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.seqId);
        stmt.bindLong(3, value.prayerId);
        stmt.bindLong(4, value.ordering);
        if (value.modifier == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.modifier);
        }
        // The WHERE key reuses itemId, so an update never changes a row's itemId. An item with no
        // matching row changes nothing and raises no error.
        stmt.bindLong(6, value.itemId);
      }
    };
  }

  @Override
  public void insertAll(final SequenceContents... items) {
    // Throws if the thread is inside a suspending transaction. endTransaction in finally rolls
    // back every item of the call if any insert threw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSequenceContents.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SequenceContents item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSequenceContents.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
