/*
 * Maps one row of the Prayer table: Room makes a column from each public field, with primitives
 * NOT NULL and Strings nullable, and itemId as the key.
 */
package info.solnelix.churchsinging.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Prayer{
    /**
     * Comes from the data rather than being generated, so inserting an existing id conflicts,
     * which insertAll settles by replacing.
     */
    @PrimaryKey
    public int itemId;
    /**
     * Joined to PrayerText.textId in PrayerDao; nothing makes it unique, so several prayers may
     * point at one text.
     */
    public int  textId;
    public String  name;
    @ColumnInfo(name = "nameSlavonicUcs")
    public String  nameSlavonicUcs;
    @ColumnInfo(name = "nameSearchable")
    public String  nameSearchable;
    public int voice;
    public String voiceType;
    public String podoben;
    public String  audioDescription;
    public String  audioDescription2;
    public String  audioDescription3;
    public String  audioDescription4;
    public String  audioFile;
    public String  audioFile2;
    public String  audioFile3;
    public String  audioFile4;
    public int audioDuration;
    public int audioDuration2;
    public int audioDuration3;
    public int audioDuration4;
    public String notesFile;
    public String altId;
    public String remarks;
    @ColumnInfo(name = "remarksSearchable")
    public String  remarksSearchable;
    /**
     * Stored as INTEGER 0 or 1; prayersForVoice keeps only rows equal to 1.
     */
    public boolean  includeInLessons;

}
