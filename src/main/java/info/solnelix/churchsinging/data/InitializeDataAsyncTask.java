/*
 * Brings the local prayer library up to the version carried in a JSON export, read from the app
 * assets or over HTTPS. The stored data-version value is compared with the version in the asset
 * file; when newer data is expected or a web refresh is requested, the JSON is loaded and parsed,
 * then prayers, texts, feasts, sequences and sequence contents are written through the provider's
 * DAOs in that order. The optional LiveData first receives a loading status and finally an idle or
 * error status, and the menu is refreshed beforehand when it is kept in the database. A JSON error
 * leaves the stored version unchanged.
 */
package info.solnelix.churchsinging.data;

import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import info.solnelix.churchsinging.navigation.MenuUpdater;
import info.solnelix.churchsinging.utils.IOUtils;
import info.solnelix.churchsinging.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitializeDataAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Supplies every DAO used here; when null the task only reports an error.
     */
    PrayerDataInterfaceProvider mInterfaceProvider;
    /**
     * May be null, in which case no status is posted.
     */
    MutableLiveData<DataLoadStatus> mLoadStatus;
    /**
     * True forces a load over HTTPS even when the stored version already matches the assets.
     */
    boolean mFromWeb;

    static final String LIB_DATA_WEB = "https://data-server.example/singing-app/export_data.php";
    /**
     * Asset file whose version decides whether an update is needed, and the JSON source when not
     * loading from the web.
     */
    static final String LIB_DATA_INITIAL = "prayer_data.json";

    /**
     * Callers pass the DAO provider, whether to fetch from the web, and an optional status target.
     */
    InitializeDataAsyncTask(PrayerDataInterfaceProvider provider, boolean fromWeb, MutableLiveData<DataLoadStatus> loadStatus){
        mInterfaceProvider = provider;
        mLoadStatus = loadStatus;
        mFromWeb = fromWeb;
    }

    @Override
    protected Void doInBackground(Void... none){
        // Error text for endLoading; stays null on success or when nothing needs doing, which ends
        // as STATUS_IDLE.
        String update = null;
        JSONObject jsonInit = null;
        String jsonData;
        int oldVer = 0;
        int updateOnVersion = 1;
        Log.d("InitializeDataAsyncTask", "in prepare db");

        // The loading status is posted before any database access, so it covers the whole run.
        startLoading();

        if(mInterfaceProvider == null){
            // log
            update = "No data access interfaces given, unable to init!";
            Log.w("InitializeDataAsyncTask", update);
        }else {
            ValueDao vd = mInterfaceProvider.valueDao();
            SequenceDao sd = mInterfaceProvider.sequenceDao();
            PrayerDao pd = mInterfaceProvider.prayerDao();
            PrayerTextDao ptd = mInterfaceProvider.prayerTextDao();

            // check version
            Value verValue = vd.getItemSync(Value.DATA_VERSION_KEY);
            // On a first run a version row of 0 is inserted, so the update at the end has an
            // existing row to change.
            if (verValue == null) {
                Log.d("InitializeDataAsyncTask", "verValue was null, creating new");
                verValue = new Value();
                verValue.name = Value.DATA_VERSION_KEY;
                verValue.intValue = 0;
                verValue.strValue = null;
                vd.insertAll(verValue);
            }
            // Read after the possible insert, so a fresh database compares as version 0.
            oldVer = verValue.intValue;
            Log.d("InitializeDataAsyncTask", "old ver is " + oldVer);

            // source 1: assets
            updateOnVersion = IOUtils.readJustVersionFromJson(LIB_DATA_INITIAL, IOUtils.SOURCE_TYPE_ASSET);
            // A negative result means no readable version in the assets; falling back to 1 still
            // triggers a load on a fresh database at version 0.
            if(updateOnVersion < 0){
                Log.e("InitializeDataAsyncTask", "No initial library data found!!!");
                updateOnVersion = 1;
            }else{
                Log.d("InitializeDataAsyncTask", "initial lib ver from assets is "+ updateOnVersion);

            }
            // Worked cases: stored 0 and asset 2 loads the assets; stored 2 and asset 2 skips the
            // load unless mFromWeb is set, which loads from the web instead.
            if(oldVer < updateOnVersion || mFromWeb){
                Log.d("InitializeDataAsyncTask", "proceeding to load JSON data");

                if(mFromWeb){
                    Log.d("InitializeDataAsyncTask", "loading " + LIB_DATA_WEB + " from web");
                    // source 4: internet
                    jsonData = IOUtils.LoadFromSource(LIB_DATA_WEB,
                            IOUtils.SOURCE_TYPE_HTTPS, false,
                            null, String.class);
                }else{
                    Log.d("InitializeDataAsyncTask", "loading " + LIB_DATA_INITIAL + " from assets");
                    jsonData = IOUtils.LoadFromSource(LIB_DATA_INITIAL,
                            IOUtils.SOURCE_TYPE_ASSET, false,
                            null, String.class);
                }

                // A null result from either source ends with an error status and no database
                // writes.
                if (jsonData != null) {
                    try {
                        jsonInit = new JSONObject(jsonData);
                        Log.d("InitializeDataAsyncTask", "parsed JSON");
                        // The file's own dataVersion, defaulting to 1, is the version that gets
                        // stored; a file no newer than the stored version is ignored, which
                        // matters when mFromWeb forced the load.
                        int requiredVersion = jsonInit.optInt("dataVersion", 1);
                        Log.d("InitializeDataAsyncTask", "found version : "+ requiredVersion);
                        if(oldVer >= requiredVersion){
                            Log.d("InitializeDataAsyncTask", "already using latest version");
                            // This return bypasses the final endLoading, so it posts the idle
                            // status and refreshes the menu itself.
                            endLoading(null);
                            return null;
                        }
                        Log.d("InitializeDataAsyncTask", "updating prayer library to version " + requiredVersion);

                        // Each step inserts its rows as soon as it has parsed them, so if a later
                        // step throws, earlier tables already hold new rows while the version
                        // stays old.
                        processPrayers(jsonInit);
                        Log.d("InitializeDataAsyncTask", "got prayers");
                        processPrayerTexts(jsonInit);
                        Log.d("InitializeDataAsyncTask", "got texts");
                        processFeasts(jsonInit);
                        Log.d("InitializeDataAsyncTask", "got feasts");
                        processSequences(jsonInit);
                        Log.d("InitializeDataAsyncTask", "got seqs");
                        processSequenceContents(jsonInit);
                        Log.d("InitializeDataAsyncTask", "got seq contents");
                        // Stored only once every step has loaded, so a failed load is tried again.
                        verValue.intValue = requiredVersion;
                        vd.update(verValue);

                    } catch (JSONException e) {
                        // log
                        update = "wrong JSON init file format! " + e.getMessage();
                        Log.w("InitializeDataAsyncTask", update);
                    }
                } else {
                    // log
                    update = "No JSON data found in assets, unable to init!";
                    Log.w("InitializeDataAsyncTask", update);
                }
            }else{
                Log.d("InitializeDataAsyncTask", "no need to update anything");
            }
        }
        // post status with results
        endLoading(update);
        return null;
    }

    private void startLoading(){
        if (mLoadStatus != null) {
            mLoadStatus.postValue(new DataLoadStatus(DataLoadStatus.STATUS_LOADING, null));
        }
    }

    /**
     * The menu is refreshed only when MenuUpdater reports it is kept in the database, and always
     * before the status is posted; mFromWeb is passed on.
     */
    private void endLoading(String message){
        if(MenuUpdater.isMenuInDb()){
            MenuUpdater.updateMenuSync(mFromWeb);
        }
        if (mLoadStatus != null) {
            DataLoadStatus endStatus = new DataLoadStatus(
                    (message == null) ? DataLoadStatus.STATUS_IDLE : DataLoadStatus.STATUS_ERROR, message);
            mLoadStatus.postValue(endStatus);
        }
    }


    private void processPrayers(JSONObject jsonInit) throws JSONException {
        // getJSONArray throws when the key is missing or not an array, which aborts the update
        // like any other JSONException.
        JSONArray prayers = jsonInit.getJSONArray("prayers");
        if(prayers == null) throw new JSONException("No prayers node found!");

        List<Prayer> allPrayers = new ArrayList<Prayer>();
        int prCount = prayers.length();

        Log.d("InitializeDataAsyncTask", "there will be  " + prCount + " prayers");

        for(int i=0; i< prCount; i++){
            JSONObject prJson = prayers.getJSONObject(i);
            Prayer pr = new Prayer();
            // Ids must be positive; one bad entry aborts the whole batch before anything is
            // inserted.
            pr.itemId = prJson.getInt("id");
            if(pr.itemId <= 0) throw new JSONException("prayers JSON structure is wrong!");
            // Without a textId the prayer points at the text that shares its own id.
            pr.textId = prJson.optInt("textId", pr.itemId);
            // optString without a fallback yields an empty string for a missing name, and that is
            // what prepareForSearch receives.
            pr.name = prJson.optString("name");
            pr.nameSearchable = TextHelper.prepareForSearch(pr.name);
            pr.nameSlavonicUcs = prJson.optString("nameSlavonicUcs");
            pr.voice = prJson.optInt("voice", 0);
            pr.voiceType = prJson.optString("voiceType", "tr");
            pr.podoben = prJson.optString("podoben", null);
            // audio file and description are only kept when a duration is given
            pr.audioDuration = prJson.optInt("audioDuration", 0);
            if (pr.audioDuration <= 0) {
                pr.audioFile = null;
                pr.audioDescription = null;
            }else{
                pr.audioFile = prJson.optString("audioFile", null);
                pr.audioDescription = prJson.optString("audioDescription", null);
            }
            // Slots 2 to 4 follow the same duration rule independently, so slot 3 can be filled
            // while slot 2 is empty.
            pr.audioDuration2 = prJson.optInt("audioDuration2", 0);
            if (pr.audioDuration2 <= 0) {
                pr.audioFile2 = null;
                pr.audioDescription2 = null;
            }else{
                pr.audioFile2 = prJson.optString("audioFile2", null);
                pr.audioDescription2 = prJson.optString("audioDescription2", null);
            }
            // 3
            pr.audioDuration3 = prJson.optInt("audioDuration3", 0);
            if (pr.audioDuration3 <= 0) {
                pr.audioFile3 = null;
                pr.audioDescription3 = null;
            }else{
                pr.audioFile3 = prJson.optString("audioFile3", null);
                pr.audioDescription3 = prJson.optString("audioDescription3", null);
            }
            // 4
            pr.audioDuration4 = prJson.optInt("audioDuration4", 0);
            if (pr.audioDuration4 <= 0) {
                pr.audioFile4 = null;
                pr.audioDescription4 = null;
            }else{
                pr.audioFile4 = prJson.optString("audioFile4", null);
                pr.audioDescription4 = prJson.optString("audioDescription4", null);
            }

            pr.notesFile = prJson.optString("notesFile", null);
            pr.altId = prJson.optString("altId", null);
            pr.remarks = prJson.optString("remarks", null);
            // remarks is null when the key is absent, and that null is passed straight to
            // prepareForSearch.
            pr.remarksSearchable = TextHelper.prepareForSearch(pr.remarks);
            pr.includeInLessons = prJson.optBoolean("includeInLessons", false);
            allPrayers.add(pr);
        }

        Log.d("InitializeDataAsyncTask", "there should be  " + allPrayers.size() + " prayers");

        // An empty array counts as a malformed export and throws, so nothing is inserted and the
        // version is not raised.
        if(allPrayers.size() > 0){
            Log.d("InitializeDataAsyncTask", "inserting prayers");
            mInterfaceProvider.prayerDao().insertAll(allPrayers.toArray(new Prayer[0]));
        }else{
            throw new JSONException("prayers JSON structure is empty!");
        }
    }

    private void processPrayerTexts(JSONObject jsonInit) throws JSONException {
        JSONArray texts = jsonInit.getJSONArray("prayerTexts");
        if(texts == null) throw new JSONException("No prayer texts node found!");

        List<PrayerText> allTexts = new ArrayList<PrayerText>();
        int txCount = texts.length();

        Log.d("InitializeDataAsyncTask", "there will be  " + txCount + " texts");

        for(int i=0; i< txCount; i++){
            JSONObject txJson = texts.getJSONObject(i);
            PrayerText tx = new PrayerText();
            // Text ids must be positive; the civil text is required and also feeds the search
            // column, while the Ucs text defaults to an empty string.
            tx.textId = txJson.getInt("id");
            if(tx.textId <= 0) throw new JSONException("prayer texts JSON structure is wrong!");

            tx.slavonicTextUcs = txJson.optString("slavonicTextUcs");
            tx.slavonicTextCivil = txJson.getString("slavonicTextCivil");
            tx.slavonicTextSearchable = TextHelper.prepareForSearch(tx.slavonicTextCivil);

            allTexts.add(tx);
        }

        Log.d("InitializeDataAsyncTask", "there should  be  " + allTexts.size() + " texts");

        if(allTexts.size() > 0){
            Log.d("InitializeDataAsyncTask", "inserting texts");
            mInterfaceProvider.prayerTextDao().insertAll(allTexts.toArray(new PrayerText[0]));
        }else{
            throw new JSONException("prayer texts JSON structure is empty!");
        }
    }

    private void processFeasts(JSONObject jsonInit) throws JSONException {
        JSONArray feasts = jsonInit.getJSONArray("feasts");
        if(feasts == null) throw new JSONException("No feasts node found!");

        List<Feast> allFeasts = new ArrayList<Feast>();
        int fsCount = feasts.length();

        Log.d("InitializeDataAsyncTask", "there will be  " + fsCount + " feasts");

        for(int i=0; i< fsCount; i++){
            JSONObject fsJson = feasts.getJSONObject(i);
            Feast fs = new Feast();
            // Feast ids must be positive; nameSlavonicUcs is required, while nameCivil defaults to
            // empty and is the source of the search name.
            fs.itemId = fsJson.getInt("id");
            if(fs.itemId <= 0) throw new JSONException("prayer texts JSON structure is wrong!");

            fs.nameCivil = fsJson.optString("nameCivil");
            fs.nameSlavonicUcs = fsJson.getString("nameSlavonicUcs");
            fs.nameSearchable = TextHelper.prepareForSearch(fs.nameCivil);

            allFeasts.add(fs);
        }

        Log.d("InitializeDataAsyncTask", "there should  be  " + allFeasts.size() + " feasts");

        if(allFeasts.size() > 0){
            Log.d("InitializeDataAsyncTask", "inserting feasts");
            // FeastDao inserts with REPLACE, so a feast whose id already exists is overwritten
            // instead of failing the load.
            mInterfaceProvider.feastDao().insertAll(allFeasts.toArray(new Feast[0]));
        }else{
            throw new JSONException("feasts JSON structure is empty!");
        }
    }


    private void processSequences(JSONObject jsonInit) throws JSONException {
        JSONArray sequences = jsonInit.getJSONArray("sequences");
        if(sequences == null) throw new JSONException("No sequences node found!");

        List<Sequence> allSequences = new ArrayList<Sequence>();
        int sqCount = sequences.length();

        Log.d("InitializeDataAsyncTask", "there will be  " + sqCount + " seqs");

        for(int i=0; i< sqCount; i++){
            JSONObject sqJson = sequences.getJSONObject(i);
            Sequence sq = new Sequence();
            sq.itemId = sqJson.getInt("id");
            if(sq.itemId <= 0) throw new JSONException("sequences JSON structure is wrong!");

            // feastId is required; altId and nameCivil default to empty strings, remarks to null,
            // and the two search columns come from the civil name and the remarks.
            sq.feastId = sqJson.getInt("feastId");
            sq.altId = sqJson.optString("altId");
            sq.nameCivil = sqJson.optString("nameCivil");
            sq.nameSlavonicUcs = sqJson.getString("nameSlavonicUcs");
            sq.nameSearchable = TextHelper.prepareForSearch(sq.nameCivil);
            sq.remarks = sqJson.optString("remarks", null);
            sq.remarksSearchable = TextHelper.prepareForSearch(sq.remarks);

            allSequences.add(sq);
        }

        Log.d("InitializeDataAsyncTask", "there should  be  " + allSequences.size() + " seqs");

        if(allSequences.size() > 0){
            Log.d("InitializeDataAsyncTask", "inserting seqs");
            mInterfaceProvider.sequenceDao().insertAll(allSequences.toArray(new Sequence[0]));
        }else{
            throw new JSONException("seqs JSON structure is empty!");
        }
    }

    private void processSequenceContents(JSONObject jsonInit) throws JSONException {
        JSONArray sequenceContents = jsonInit.getJSONArray("sequenceContents");
        if(sequenceContents == null) throw new JSONException("No seq conents node found!");

        List<SequenceContents> allContents = new ArrayList<SequenceContents>();
        int scCount = sequenceContents.length();

        Log.d("InitializeDataAsyncTask", "there will be  " + scCount + " seq conents");

        for(int i=0; i< scCount; i++){
            JSONObject scJson = sequenceContents.getJSONObject(i);
            SequenceContents sc = new SequenceContents();
            // Every content row needs a positive id plus seqId, prayerId and ordering; only
            // modifier is optional and defaults to an empty string.
            sc.itemId = scJson.getInt("id");
            if(sc.itemId <= 0) throw new JSONException("seq conents JSON structure is wrong!");

            sc.seqId = scJson.getInt("seqId");
            sc.prayerId = scJson.getInt("prayerId");
            sc.ordering = scJson.getInt("ordering");
            sc.modifier = scJson.optString("modifier");

            allContents.add(sc);
        }

        Log.d("InitializeDataAsyncTask", "there should  be  " + allContents.size() + " seq conents");

        if(allContents.size() > 0){
            Log.d("InitializeDataAsyncTask", "inserting seq conents");
            // Runs last, after the sequences and prayers it refers to by id have been written in
            // this same run.
            mInterfaceProvider.sequenceContentsDao().insertAll(allContents.toArray(new SequenceContents[0]));
        }else{
            throw new JSONException("seq conents JSON structure is empty!");
        }
    }
}
