/*
 * Room entity storing named settings as rows keyed by name, each row holding both an integer and a
 * string. The two constants are the keys of the version rows.
 */
package info.solnelix.churchsinging.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Value {
    public static final String DATA_VERSION_KEY = "data_version";
    public static final String MENU_VERSION_KEY = "menu_version";

    @PrimaryKey
    @NonNull
    public String name;

    public int intValue;
    public String strValue;
    public Value() {
    }
}
