/*
 * Declares the Room operations on Sequence rows. Writes are a batch insert that replaces
 * conflicting rows and a single update. Reads are a row count and lookups of all rows or one row
 * by itemid, each lookup offered both as observable LiveData and as a blocking Sync call.
 */
package info.solnelix.churchsinging.data;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SequenceDao {
    @Insert(onConflict = REPLACE)
    abstract void insertAll(Sequence... items);

    @Update
    abstract void update(Sequence sequence);

    @Query("SELECT count(itemid) FROM sequence")
    abstract int getCountSync();

    @Query("SELECT * FROM sequence order by itemid")
    abstract LiveData<List<Sequence>> getItemList();

    @Query("SELECT * FROM sequence order by itemid")
    abstract List<Sequence> getItemListSync();

    /**
     * Yields a LiveData that holds null while no row has the given itemid.
     */
    @Query("SELECT * FROM sequence where itemid=:itemId")
    abstract LiveData<Sequence> getItem(int itemId);

    @Query("SELECT * FROM sequence where itemid=:itemId")
    abstract Sequence getItemSync(int itemId);
}
