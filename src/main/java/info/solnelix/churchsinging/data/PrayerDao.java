/*
 * Declares Room queries over Prayer, often joined with PrayerText and SequenceContents to yield
 * PrayerFull rows. LiveData methods run off the main thread and emit again whenever an observed
 * table changes. The Sync methods return results directly and block the caller, so they belong off
 * the main thread unless the builder allows otherwise. Writes go through insertAll and update.
 */
package info.solnelix.churchsinging.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PrayerDao {

    /**
     * SQLite sorts NULL before any text, so rows with no name come first.
     */
    @Query("SELECT * FROM prayer ORDER BY name")
    LiveData<List<Prayer>> getItemList();

    /**
     * Emits null when no row has this id.
     */
    @Query("SELECT * FROM prayer WHERE itemId=:itemId")
    LiveData<Prayer> getItem(int itemId);

    @Query("select name FROM sqlite_master where type='table'")
    Cursor searchPrayers(String query);

    @Query("select count(*) from Prayer")
    LiveData<Integer> getCount();

    /**
     * Matches the query against two full-text tables, prayer text through an FTS rowid equal to
     * the prayer's textId and notes through the prayer's audioFile; UNION drops rows identical in
     * id, name and snippet, and LIMIT caps the combined result rather than each half.
     */
    @Query("select p1.itemId as pid, p1.name as name, snippet(text_prayer_fts) as context from prayer p1, text_prayer_fts pt where p1.textId = pt.rowid and slavonicTextSearchable matches :query  UNION SELECT p2.itemId as pid, p2.name as name, snippet(notes_prayer_fts) as context from prayer p2, notes_prayer_fts nt where p2.audioFile = nt.filename and notesFile matches :query LIMIT :limit")
    List<PrayerSearchSuggestion> searchPrayersSync(String query, int limit);

    /**
     * Yields one row per SequenceContents entry of the sequence in its ordering, so a prayer
     * listed twice appears twice; the inner join drops prayers whose textId has no PrayerText row.
     */
    @Query("SELECT p.itemId AS itemId, p.textId as textId, p.name AS name, p.nameSlavonicUcs AS nameSlavonicUcs, pt.slavonicTextUcs AS slavonicTextUcs, pt.slavonicTextCivil as slavonicTextCivil, p.voice as voice, p.voiceType as voiceType, p.podoben as podoben, p.audioDescription as audioDescription, p.audioFile as audioFile, p.audioDescription2 as audioDescription2, p.audioFile2 as audioFile2, p.audioDescription3 as audioDescription3, p.audioFile3 as audioFile3, p.audioDescription4 as audioDescription4, p.audioFile4 as audioFile4, p.notesFile as notesFile, p.remarks AS remarks, p.includeInLessons as includeInLessons FROM prayer p JOIN sequencecontents sc ON p.itemId = sc.prayerId JOIN prayertext pt ON p.textId = pt.textId WHERE sc.seqId = :seqId ORDER BY sc.ordering")
    LiveData<List<PrayerFull>> prayersForSequence(int seqId);

    /**
     * All filters use '=', so a null voiceType or podoben argument matches no row; only prayers
     * flagged for lessons are kept.
     */
    @Query("SELECT p.itemId AS itemId, p.textId as textId, p.name AS name, p.nameSlavonicUcs AS nameSlavonicUcs, pt.slavonicTextUcs AS slavonicTextUcs, pt.slavonicTextCivil as slavonicTextCivil, p.voice as voice, p.voiceType as voiceType, p.podoben as podoben, p.audioDescription as audioDescription, p.audioFile as audioFile, p.audioDescription2 as audioDescription2, p.audioFile2 as audioFile2, p.audioDescription3 as audioDescription3, p.audioFile3 as audioFile3, p.audioDescription4 as audioDescription4, p.audioFile4 as audioFile4, p.notesFile as notesFile, p.remarks AS remarks, p.includeInLessons as includeInLessons FROM prayer p JOIN prayertext pt ON p.textId = pt.textId WHERE p.voice = :voice AND p.voiceType = :voiceType AND p.podoben = :podoben AND p.includeInLessons = 1 ORDER BY p.name")
    LiveData<List<PrayerFull>> prayersForVoice(int voice, String voiceType, String podoben);

    @Query("SELECT p.itemId AS itemId, p.textId as textId, p.name AS name, p.nameSlavonicUcs AS nameSlavonicUcs, pt.slavonicTextUcs AS slavonicTextUcs, pt.slavonicTextCivil as slavonicTextCivil, p.voice as voice, p.voiceType as voiceType, p.podoben as podoben, p.audioDescription as audioDescription, p.audioFile as audioFile, p.audioDescription2 as audioDescription2, p.audioFile2 as audioFile2, p.audioDescription3 as audioDescription3, p.audioFile3 as audioFile3, p.audioDescription4 as audioDescription4, p.audioFile4 as audioFile4, p.notesFile as notesFile, p.remarks AS remarks, p.includeInLessons as includeInLessons FROM prayer p JOIN prayertext pt ON p.textId = pt.textId WHERE p.voiceType = :xtype ORDER BY p.name")
    LiveData<List<PrayerFull>> prayersForType(String xtype);

    /**
     * Returns a list because altId carries no uniqueness constraint.
     */
    @Query("SELECT p.itemId AS itemId, p.textId as textId, p.name AS name, p.nameSlavonicUcs AS nameSlavonicUcs, pt.slavonicTextUcs AS slavonicTextUcs, pt.slavonicTextCivil as slavonicTextCivil, p.voice as voice, p.voiceType as voiceType, p.podoben as podoben, p.audioDescription as audioDescription, p.audioFile as audioFile, p.audioDescription2 as audioDescription2, p.audioFile2 as audioFile2, p.audioDescription3 as audioDescription3, p.audioFile3 as audioFile3, p.audioDescription4 as audioDescription4, p.audioFile4 as audioFile4, p.notesFile as notesFile, p.remarks AS remarks, p.includeInLessons as includeInLessons FROM prayer p JOIN prayertext pt ON p.textId = pt.textId WHERE p.altId = :altId ORDER BY p.name")
    LiveData<List<PrayerFull>> prayerForAltId(String altId);

    /**
     * REPLACE, as the implementation does: a data update inserts its rows again under their ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Prayer... items);

    /**
     * Finds the row by itemId; when no row has that id, nothing changes.
     */
    @Update
    public void update(Prayer prayer);

    @Query("select count(*) from Prayer")
    int getCountSync();

    @Query("SELECT * FROM prayer ORDER BY name")
    List<Prayer> getItemListSync();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM prayer WHERE itemId=:itemId")
    Prayer getItemSync(int itemId);

    /**
     * A null query returns every prayer; otherwise both LIKE tests must hold, and a prefix match
     * also satisfies the contains test, so only names starting with the query remain, e.g. "Sv"
     * keeps "Svete" but not "Isv".
     */
    @Query("SELECT p.itemId AS itemId, p.textId as textId, p.name AS name, p.nameSlavonicUcs AS nameSlavonicUcs, pt.slavonicTextUcs AS slavonicTextUcs, pt.slavonicTextCivil as slavonicTextCivil, p.voice as voice, p.voiceType as voiceType, p.podoben as podoben, p.audioDescription as audioDescription, p.audioFile as audioFile, p.audioDescription2 as audioDescription2, p.audioFile2 as audioFile2, p.audioDescription3 as audioDescription3, p.audioFile3 as audioFile3, p.audioDescription4 as audioDescription4, p.audioFile4 as audioFile4, p.notesFile as notesFile, p.remarks AS remarks, p.includeInLessons as includeInLessons FROM prayer p JOIN prayertext pt ON p.textId = pt.textId WHERE ( :query IS NULL OR p.name LIKE :query||'%' ) AND (:query IS NULL OR p.name LIKE '%'||:query||'%') ORDER BY p.name")
    LiveData<List<PrayerFull>> prayerSearch(String query);


}
