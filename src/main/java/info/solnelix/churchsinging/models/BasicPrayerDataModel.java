/*
 * Turns query strings from navigation into LiveData lists of spanned prayers read through
 * LocalDataRepository. A query is routed by its prefix to a search, to a lookup by alternate id,
 * or to a voice, sequence or type lookup. Each mapped result is kept in a per-query cache that
 * screens can read synchronously. The constructor observes the data version forever, and that
 * observer clears the cache whenever a higher version arrives. onCleared must remove the same
 * observer.
 */
package info.solnelix.churchsinging.models;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import info.solnelix.churchsinging.data.DataLoadStatus;
import info.solnelix.churchsinging.data.LocalDataRepository;
import info.solnelix.churchsinging.data.PrayerFull;
import info.solnelix.churchsinging.data.PrayerFullSpanned;
import info.solnelix.churchsinging.navigation.NavigationCoordinator;
import info.solnelix.churchsinging.utils.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicPrayerDataModel extends AndroidViewModel {

    private static final String DEFAULT_PODOBEN = "-";
    private static final String DEFAULT_VOICE_TYPE = "tr";

    private LocalDataRepository mRepo;

    /**
     * Holds mapped results keyed by the full query string, prefix included. prayersQuery's mapping
     * fills it, and a newer data version empties it.
     */
    private Map<String, List<PrayerFullSpanned>> mCachedPrayers;
    /**
     * Stays at -1 until the first non-null version is seen, so that first version fills it without
     * clearing the cache.
     */
    private int mDataVer;

    private Observer<Integer> mVerObserver;

    public BasicPrayerDataModel(Application application) {
        super(application);

        mRepo = new LocalDataRepository(application);

        mCachedPrayers = new HashMap<>();
        mDataVer = -1;
        // A newer data version invalidates the cached query results
        mVerObserver = version -> {
                         // Starting from -1: a version of 3 sets 3 without clearing, then 4 clears
                         // the cache and sets 4, while a later 2 or a null is ignored.
                         if (version != null && version > mDataVer) {
                             if (mDataVer >= 0) {
                                 mCachedPrayers.clear();
                             }
                             mDataVer = version;
                         }
                     };
        mRepo.getDataVersion().observeForever(mVerObserver);
    }

    @Override
    protected void onCleared() {
        // observeForever has no lifecycle owner, so the observer has to be removed here, or the
        // repository's LiveData keeps this model reachable.
        mRepo.getDataVersion().removeObserver(mVerObserver);
        super.onCleared();
    }



    public void updatePrayerData() {
        if (mRepo != null) {
            mRepo.updateDb();
        }
    }

    public LiveData<DataLoadStatus> getDbLoadStatus() {
        if (mRepo != null) {
            return mRepo.getDbLoadStatus();
        }
        return null;
    }

    public int getPlainDataVersion() {
        return mDataVer;
    }

    public LiveData<Integer> getVersionData() {

        return mRepo.getDataVersion();
    }

    /**
     * Returns null if this query has not been mapped yet, or if it was mapped before the last
     * cache clear.
     */
    public List<PrayerFullSpanned> getCachedPrayersQuery(String query) {
        return mCachedPrayers.get(query);
    }


    public LiveData<List<PrayerFullSpanned>> prayersQuery(String query) {
        Log.d("DBBBB", "in model qw");
        if (mRepo != null) {
            Log.d("DBBBB", "in model repo OK");

            LiveData<List<PrayerFull>> prayers = null;

            if (query.startsWith(NavigationCoordinator.SEARCH_RES_PREFIX)) {
                Log.d("DBBBB3", "srch with " + query);
                String searchQuery = TextHelper.prepareForSearch(
                        query.substring(NavigationCoordinator.SEARCH_RES_PREFIX.length()));
                // Wraps the prepared term in percent signs on both ends; for example, 'abc'
                // becomes '%abc%'.
                searchQuery = String.format("%%%s%%", searchQuery);
                prayers = mRepo.prayersForSearch(searchQuery);
            } else
                if (query.startsWith(NavigationCoordinator.ID_RES_PREFIX)) {
                    Log.d("DBBBB3", "id with + " + query);
                    prayers = mRepo.prayerForAltId(
                            query.substring(NavigationCoordinator.ID_RES_PREFIX.length()));
                } else {
                    // Query format: voice[:voiceType[:podoben]]; a negative voice selects a sequence
                    int voiceKey = 0;
                    // Examples: '3:x:y' calls prayersForVoice(3, 'x', 'y'); '-2' calls
                    // prayersForSequence(2) with default type and podoben; 'abc' fails to parse,
                    // leaves 0, and calls prayersForType('tr').
                    String[] params = query.split(":");
                    String podoben = params.length > 2 ? params[2] : DEFAULT_PODOBEN;
                    String voiceType = params.length > 1 ? params[1] : DEFAULT_VOICE_TYPE;

                    if (params.length > 0) {
                        try {
                            voiceKey = Integer.valueOf(params[0]);
                            Log.d("DBBBB", "parsed " + params[0] + " as " + voiceKey);
                        } catch (NumberFormatException nfe) {
                            Log.d("DBBBB", "wrong voice number: " + params[0]);
                        }
                    }
                    if (voiceKey > 0) {
                        Log.d("DBBBB", "vkp");
                        prayers = mRepo.prayersForVoice(voiceKey, voiceType, podoben);
                    } else if (voiceKey < 0) {
                        Log.d("DBBBB", "seq");
                        prayers = mRepo.prayersForSequence(-voiceKey);
                    } else {
                        Log.d("DBBBB", "kind");
                        prayers = mRepo.prayersForType(voiceType);
                    }
                }

            // Each list the repository emits is converted to spanned form and cached under the
            // original query before observers receive it.
            return Transformations.map(prayers, list -> {
                List<PrayerFullSpanned> spannedList = new ArrayList<>(list.size());
                for (PrayerFull prayerFull : list) {
                    spannedList.add(PrayerFullSpanned.fromPrayerFull(prayerFull));
                }
                mCachedPrayers.put(query, spannedList);
                return spannedList;
            });
        } else {
            Log.d("DBBBB", "in model repo or something missing");
        }
        // Reached only when mRepo is null, so the caller gets null instead of a LiveData.
        return null;
    }
}
