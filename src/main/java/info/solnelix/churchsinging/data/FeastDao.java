/*
 * Room access for Feast rows: a batch insert that replaces rows with the same itemId, and a
 * single-row update.
 */
package info.solnelix.churchsinging.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

@Dao
public interface FeastDao {
    @Update
    void update(Feast feast);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Feast ... feasts);
}
