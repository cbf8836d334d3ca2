package info.solnelix.churchsinging.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

@Dao
public interface SequenceContentsDao {
    /**
     * Default conflict strategy is ABORT, so inserting an existing nonzero itemId fails.
     */
    @Insert
    void insertAll(SequenceContents... items);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(SequenceContents item);
}
