package info.solnelix.churchsinging.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A singing voice, listed among the database entities; no query reads it yet.
 */
@Entity
public class Voice {
    @PrimaryKey
    public int itemId;
}
