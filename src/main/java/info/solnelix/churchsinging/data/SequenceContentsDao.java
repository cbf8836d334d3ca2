package info.solnelix.churchsinging.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

@Dao
public interface SequenceContentsDao {
    /**
     * REPLACE, as the implementation does: a data update inserts its rows again under their ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(SequenceContents... items);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(SequenceContents item);
}
