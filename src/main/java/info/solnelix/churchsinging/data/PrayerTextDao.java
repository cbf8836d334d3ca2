/*
 * Room data access for PrayerText. Bulk inserts replace rows that share a textId, and updates
 * abort on a constraint conflict. Each read comes both as LiveData, which re-queries when the
 * table changes, and as a blocking Sync variant that runs on the calling thread.
 */
package info.solnelix.churchsinging.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PrayerTextDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(PrayerText... items);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(PrayerText item);

    @Query("SELECT count(textid) FROM prayertext")
    int getCountSync();

    @Query("SELECT * FROM prayertext order by textid")
    LiveData<List<PrayerText>> getItemList();

    @Query("SELECT * FROM prayertext order by textid")
    List<PrayerText> getItemListSync();

    @Query("SELECT * FROM prayertext where textid=:itemId")
    LiveData<PrayerText> getItem(int itemId);

    @Query("SELECT * FROM prayertext where textid=:itemId")
    PrayerText getItemSync(int itemId);
}
