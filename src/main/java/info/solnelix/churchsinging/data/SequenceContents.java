package info.solnelix.churchsinging.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sequencecontents")
public class SequenceContents {
    @PrimaryKey(autoGenerate = true)
    public int itemId;
    public String modifier;
    public int ordering;
    public int prayerId;
    public int seqId;
}
