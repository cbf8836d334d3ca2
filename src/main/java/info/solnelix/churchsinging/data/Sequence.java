package info.solnelix.churchsinging.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Table named "sequence"; itemId is the primary key, supplied by callers.
 */
@Entity(tableName = "sequence")
public class Sequence {
    public String altId;
    public int feastId;
    @PrimaryKey
    public int itemId;
    public String nameCivil;
    public String nameSearchable;
    public String nameSlavonicUcs;
    public String remarks;
    public String remarksSearchable;
}
