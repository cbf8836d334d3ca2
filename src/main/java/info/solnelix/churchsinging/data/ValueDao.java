/*
 * Declares Room operations on Value rows: batch insert replacing rows with the same name, update,
 * counts, and lookups by name. Shortcuts read the data-version and menu-version rows, each both
 * blocking and as observable LiveData.
 */
package info.solnelix.churchsinging.data;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface ValueDao {
    @Insert(onConflict = REPLACE)
    abstract void insertAll(Value... values);

    @Update
    abstract void update(Value value);

    @Query("SELECT count(*) FROM value")
    abstract LiveData<Integer> getCount();

    @Query("SELECT count(*) FROM value")
    abstract int getCountSync();

    @Query("SELECT * FROM value where name=:name")
    abstract LiveData<Value> getItem(String name);

    @Query("SELECT * FROM value where name=:name")
    abstract Value getItemSync(String name);

    /**
     * The key is joined into the SQL text as a compile-time constant, so the query takes no
     * parameter. It returns null when the row is absent.
     */
    @Query("SELECT * FROM value where name='"+Value.DATA_VERSION_KEY + "'")
    abstract Value getDataVersionSync();

    /**
     * Selecting only intValue gives a LiveData of the bare number, which holds null while no
     * data_version row exists.
     */
    @Query("SELECT intValue FROM value where name='"+Value.DATA_VERSION_KEY + "'")
    abstract LiveData<Integer> getDataVersion();

    @Query("SELECT * FROM value where name='"+Value.MENU_VERSION_KEY + "'")
    abstract Value getMenuVersionSync();

    @Query("SELECT intValue FROM value where name='"+Value.MENU_VERSION_KEY + "'")
    abstract LiveData<Integer> getMenuVersion();
}
