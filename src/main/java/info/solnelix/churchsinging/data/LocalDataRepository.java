/*
 * Gives the app one access point to its local Room data by delegating each call to the DAO that
 * owns the table. Queries that return LiveData are meant to be observed, while the Sync methods
 * run the query on the calling thread and return the result directly. Data and menu version
 * numbers are kept as Value rows identified by fixed name keys, and the Sync readers return 0 when
 * no row exists. Loading progress comes from the database's shared status LiveData.
 */
package info.solnelix.churchsinging.data;

import android.app.Application;
import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.LiveData;

import info.solnelix.churchsinging.navigation.MenuEntry;

import java.util.List;

public class LocalDataRepository {

    private Application mApp;
    private LocalRoomDatabase mDb = null;

    public LocalDataRepository(Application application) {
        super();
        // getDatabase hands back the process-wide instance, so every repository built from this
        // Application talks to the same database and the same load status.
        mDb = LocalRoomDatabase.getDatabase(application);
        mApp = application;
    }

    public void updateDb() {
        mDb.updateDatabase();
    }

    /**
     * The same LiveData receives updates from the load started when the database opens and from
     * any later updateDb call.
     */
    public LiveData<DataLoadStatus> getDbLoadStatus() {
        return mDb.getLoadStatus();
    }

    /**
     * The database class itself implements the provider interface, so callers get the DAO
     * accessors without a cast.
     */
    public PrayerDataInterfaceProvider getDaosProvider() {
        return mDb;
    }

    public LiveData<List<PrayerFull>>  prayersForVoice(int voice, String voiceType, String podoben) {
        Log.d("DBBBB", "getting vvv 1 KKK  " + voiceType + " ppp " + podoben);
        return mDb.prayerDao().prayersForVoice(voice, voiceType, podoben);
    }

    public LiveData<List<PrayerFull>>  prayersForType(String voiceType) {
        Log.d("DBBBB", "getting kind of " + voiceType);
        return mDb.prayerDao().prayersForType(voiceType);
    }

    public LiveData<List<PrayerFull>> prayersForSequence(int sequenceId) {
        Log.d("DBBBB", "getting seq of " + sequenceId);
        return mDb.prayerDao().prayersForSequence(sequenceId);
    }

    public LiveData<List<PrayerFull>> prayerForAltId(String altId) {
        Log.d("DBBBB", "getting altid " + altId);
        return mDb.prayerDao().prayerForAltId(altId);
    }

    public LiveData<List<PrayerFull>> prayersForSearch(String search) {
        Log.d("DBBBB", "getting srch " + search);
        return mDb.prayerDao().prayerSearch(search);
    }

    public LiveData<Integer> getDataVersion() {
        return mDb.valueDao().getDataVersion();
    }

    public LiveData<Integer> getMenuVersion() {
        return mDb.valueDao().getMenuVersion();
    }

    public LiveData<Sequence> getSequenceData(final int id) {
        return mDb.sequenceDao().getItem(id);
    }

    Cursor searchPrayers(String search) {
        return mDb.prayerDao().searchPrayers(search);
    }

    List<PrayerSearchSuggestion> searchPrayersSync(String search, int max) {
        return mDb.prayerDao().searchPrayersSync(search, max);
    }

    public List<MenuEntry> getMenuDataSync() {
        return mDb.menuEntryDao().getItemListSync();
    }

    /**
     * A null or empty array leaves the stored menu untouched; otherwise the table is cleared
     * first, so afterwards it holds only the given entries.
     */
    public void saveMenuData(MenuEntry... entries) {
        if (entries != null && entries.length > 0) {
            mDb.menuEntryDao().clearAll();
            Log.d("DBBBB", "entries is  " + entries.length);
            mDb.menuEntryDao().insertAll(entries);
        }
    }

    /**
     * Returns 0 when no menu version row has been stored yet, for example on a newly created
     * database.
     */
    public int getMenuVersionSync() {
        Value v = mDb.valueDao().getMenuVersionSync();
        return v != null ? v.intValue : 0;
    }

    public int getDataVersionSync() {
        Value v = mDb.valueDao().getDataVersionSync();
        return v != null ? v.intValue : 0;
    }

    /**
     * The version is stored as the int of the row named DATA_VERSION_KEY with no string value, and
     * getDataVersionSync and getDataVersion read it back from there.
     */
    public void updateDataVersion(int version) {
        Value v = new Value();
        v.name = Value.DATA_VERSION_KEY;
        v.intValue = version;
        v.strValue = null;
        mDb.valueDao().insertAll(v);
    }

    public void updateMenuVersion(int version) {
        Value v = new Value();
        v.name = Value.MENU_VERSION_KEY;
        v.intValue = version;
        v.strValue = null;
        mDb.valueDao().insertAll(v);
    }
}
