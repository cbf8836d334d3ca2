/*
 * Defines the app's Room database over eight entity tables and holds one process-wide instance,
 * built lazily under double-checked locking. Each time Room opens the database, a callback starts
 * an initialization task on the disk executor. updateDatabase starts the same task with the forced
 * flag set. Both tasks report progress into one MutableLiveData that getLoadStatus exposes. A
 * schema version change drops and recreates the tables instead of migrating them.
 */
package info.solnelix.churchsinging.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import info.solnelix.churchsinging.navigation.MenuEntry;
import info.solnelix.churchsinging.navigation.MenuEntryDao;
import info.solnelix.churchsinging.utils.Execution;

@Database(entities = {Voice.class, Sequence.class, Prayer.class,
        PrayerText.class, Feast.class, SequenceContents.class, Value.class, MenuEntry.class },
        version = 6, exportSchema = false)
public abstract class LocalRoomDatabase extends RoomDatabase implements PrayerDataInterfaceProvider {

    // volatile lets the unsynchronized outer null check see only a fully built instance.
    private static volatile LocalRoomDatabase sInstance = null;

    // Has no value until a load task posts one, so observers see nothing before the first status.
    private MutableLiveData<DataLoadStatus> mLoadStatus = new MutableLiveData<>();

    static LocalRoomDatabase getDatabase(final Context context) {
        if (sInstance == null) {
            synchronized (LocalRoomDatabase.class) {
                if (sInstance == null) {
                    // The callback reads sInstance when onOpen fires, not when it is created,
                    // because the field is assigned only after build returns.
                    RoomDatabase.Callback callback = new RoomDatabase.Callback() {
                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            // initial data load on open, progress reported through mLoadStatus
                            new InitializeDataAsyncTask(sInstance, false, sInstance.mLoadStatus)
                                    .executeOnExecutor(Execution.getExecutors().diskExecutor());
                        }
                    };
                    // The application context keeps the singleton from holding on to an Activity.
                    // With destructive fallback, raising the version number above 6 erases all
                    // stored rows.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            LocalRoomDatabase.class, "local_room_database")
                            .fallbackToDestructiveMigration()
                            .addCallback(callback)
                            .build();
                }
            }
        }
        return sInstance;
    }

    // This reload runs on the same disk executor as the load started on open.
    void updateDatabase() {
        // forced data reload, progress reported through mLoadStatus
        new InitializeDataAsyncTask(this, true, mLoadStatus)
                .executeOnExecutor(Execution.getExecutors().diskExecutor());
    }

    LiveData<DataLoadStatus> getLoadStatus() {
        return mLoadStatus;
    }

    abstract public PrayerDao prayerDao();
    abstract public PrayerTextDao prayerTextDao();
    abstract public SequenceDao sequenceDao();
    abstract public ValueDao valueDao();

    abstract public SequenceContentsDao sequenceContentsDao();
    abstract public FeastDao feastDao();

    abstract public MenuEntryDao menuEntryDao();
}
