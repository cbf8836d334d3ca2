/*
 * Holds one prayer with its text, as returned by PrayerDao's joined queries; Room fills each
 * public field from the result column with the same name.
 */
package info.solnelix.churchsinging.data;

public class PrayerFull {
    /**
     * Prefix-style constants, each ending in a colon, for values of the modifier field.
     */
    public static final String NONOTE_MODIFIER = "NONOTE:";
    public static final String NOTXT_MODIFIER = "NOTXT:";
    public static final String NOP_MODIFIER = "NOP:";
    public static final String SL_MODIFIER = "SL:";
    public static final String IN_MODIFIER = "IN:";
    public static final String SLIN_MODIFIER = "SLIN:";
    public int itemId; //PK
    public int ordering; //from content table
    public String  modifier; //from content table
    public String  name;
    public String  nameSlavonicUcs;
    public String  slavonicTextUcs;
    public String  slavonicTextCivil;
    public String  audioDescription;
    public String  audioDescription2;
    public String  audioDescription3;
    public String  audioDescription4;
    public String  audioFile;
    public String  audioFile2;
    public String  audioFile3;
    public String  audioFile4;
    public int  audioDuration;
    public int  audioDuration2;
    public int  audioDuration3;
    public int  audioDuration4;
    public String notesFile;
    public String remarks;
    /**
     * Read from an INTEGER column, where 1 maps to true and 0 to false.
     */
    public boolean  includeInLessons;
}
