/*
 * Room table row for a feast, keyed by itemId, with civil, Slavonic and searchable names.
 */
package info.solnelix.churchsinging.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Feast {
    @PrimaryKey
    public int itemId;
    public String nameCivil;
    public String nameSlavonicUcs;
    public String nameSearchable;
}
