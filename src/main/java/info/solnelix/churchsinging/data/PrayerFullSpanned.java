/*
 * Converts a PrayerFull record into display form. The ids, audio slots, durations, descriptions,
 * notes file and lesson flag are copied as they are, while the names, remarks and both Slavonic
 * texts go through TextHelper.prepareText to become Spanned values. The modifier decides the
 * Slavonic texts: one value drops them, three others put a fixed header line before each text, and
 * any other value, null included, prepares them unchanged. Instances come only from
 * fromPrayerFull, because the constructor is private.
 */
package info.solnelix.churchsinging.data;

import android.text.Spanned;
import android.text.TextUtils;

import info.solnelix.churchsinging.utils.TextHelper;

/**
 * Slightly different version of PrayerFull, with Spanned text
 */
public class PrayerFullSpanned {
    public Spanned nameSlavonicUcs;

    public int itemId;
    public Spanned name;

    public String audioFile;
    public String modifier;
    public int audioDuration;
    public String audioDescription;

    public String audioFile2;
    public int audioDuration2;
    public String audioDescription2;

    public String audioFile3;
    public int audioDuration3;
    public String audioDescription3;

    public String audioFile4;
    public int audioDuration4;
    public String audioDescription4;

    public boolean includeInLessons;
    public Spanned remarks;

    public Spanned slavonicTextUcs;
    public Spanned slavonicTextCivil;

    public String notesFile;

    /**
     * Header pairs for the three prefixed modifiers. Each UCS variant is wrapped in <k> tags for
     * prepareText to handle, and each civil variant is plain text. All of them end in a newline,
     * so the prayer body starts on its own line.
     */
    private static final String IN_ADDITION_UCS = "<k>\u0418# \u043dh\u043d\u044d:</k>\n";
    private static final String IN_ADDITION_CIVIL = "\u0418 \u043d\u044b\u0301\u043d\u0435 \u0438 \u043f\u0440\u0438\u0301\u0441\u043d\u043e \u0438 \u0432\u043e \u0432\u0435\u0301\u043a\u0438 \u0432\u0435\u043a\u043e\u0301\u0432. \u0410\u043c\u0438\u0301\u043d\u044c.\n";

    private static final String SL_ADDITION_UCS = "<k>\u0421\u043ba\u0432\u0430:</k>\n";
    private static final String SL_ADDITION_CIVIL = "\u0421\u043b\u0430\u0301\u0432\u0430 \u041e\u0442\u0446\u0443\u0301 \u0438 \u0421\u044b\u0301\u043d\u0443 \u0438 \u0421\u0432\u044f\u0442\u043e\u0301\u043c\u0443 \u0414\u0443\u0301\u0445\u0443:\n";

    private static final String SLIN_ADDITION_UCS = "<k>\u0421\u043ba\u0432\u0430, \u04383 \u043dh\u043d\u044d:</k>\n";
    private static final String SLIN_ADDITION_CIVIL = "\u0421\u043b\u0430\u0301\u0432\u0430 \u041e\u0442\u0446\u0443\u0301 \u0438 \u0421\u044b\u0301\u043d\u0443 \u0438 \u0421\u0432\u044f\u0442\u043e\u0301\u043c\u0443 \u0414\u0443\u0301\u0445\u0443 \u0438 \u043d\u044b\u0301\u043d\u0435 \u0438 \u043f\u0440\u0438\u0301\u0441\u043d\u043e \u0438 \u0432\u043e \u0432\u0435\u0301\u043a\u0438 \u0432\u0435\u043a\u043e\u0301\u0432. \u0410\u043c\u0438\u0301\u043d\u044c.\n";

    /**
     * Private, which leaves fromPrayerFull as the only way to build an instance.
     */
    private PrayerFullSpanned() {}

    /**
     * Reads pf's fields without a null check, so pf must not be null. Audio slots 2 to 4 are
     * copied whatever their values, including empty ones.
     */
    public static PrayerFullSpanned fromPrayerFull(PrayerFull pf) {
        PrayerFullSpanned result = new PrayerFullSpanned();

        result.itemId = pf.itemId;
        result.audioFile = pf.audioFile;
        result.modifier = pf.modifier;
        result.audioDuration = pf.audioDuration;
        result.audioDescription = pf.audioDescription;
        result.audioFile2 = pf.audioFile2;
        result.audioDuration2 = pf.audioDuration2;
        result.audioDescription2 = pf.audioDescription2;
        result.audioFile3 = pf.audioFile3;
        result.audioDuration3 = pf.audioDuration3;
        result.audioDescription3 = pf.audioDescription3;
        result.audioFile4 = pf.audioFile4;
        result.audioDuration4 = pf.audioDuration4;
        result.audioDescription4 = pf.audioDescription4;

        result.notesFile = pf.notesFile;

        result.remarks = TextHelper.prepareText(pf.remarks, false);
        result.includeInLessons = pf.includeInLessons;

        result.name = TextHelper.prepareText(pf.name, false);
        result.nameSlavonicUcs = TextHelper.prepareText(pf.nameSlavonicUcs, false);

        //NOTXT:
        //SL:
        //SLIN:
        //IN:

        if (PrayerFull.NOTXT_MODIFIER.equals(result.modifier)){
            // The constants call equals on the modifier, so a null modifier does not throw and
            // falls through to the final else branch. For NOTXT, readers see both Slavonic texts
            // as null.
            result.slavonicTextUcs = null;
            result.slavonicTextCivil = null;
        } else if (PrayerFull.SL_MODIFIER.equals(result.modifier)){
            // The header is joined in front of the raw text and the whole string is prepared in
            // one call, so the header's <k> markup is processed together with the body.
            // TextUtils.concat returns a plain String when none of its parts is Spanned, and the
            // cast relies on that. For example, SL yields SL_ADDITION_UCS followed directly by
            // pf.slavonicTextUcs.
            result.slavonicTextUcs = TextHelper.prepareText((String) TextUtils.concat(SL_ADDITION_UCS, pf.slavonicTextUcs), false);
            result.slavonicTextCivil = TextHelper.prepareText((String) TextUtils.concat(SL_ADDITION_CIVIL, pf.slavonicTextCivil), false);
        } else if (PrayerFull.SLIN_MODIFIER.equals(result.modifier)){
            result.slavonicTextUcs = TextHelper.prepareText((String) TextUtils.concat(SLIN_ADDITION_UCS, pf.slavonicTextUcs), false);
            result.slavonicTextCivil = TextHelper.prepareText((String) TextUtils.concat(SLIN_ADDITION_CIVIL, pf.slavonicTextCivil), false);
        } else if (PrayerFull.IN_MODIFIER.equals(result.modifier)){
            result.slavonicTextUcs = TextHelper.prepareText((String) TextUtils.concat(IN_ADDITION_UCS, pf.slavonicTextUcs), false);
            result.slavonicTextCivil = TextHelper.prepareText((String) TextUtils.concat(IN_ADDITION_CIVIL, pf.slavonicTextCivil), false);
        } else {

            // Only this branch passes true, and only for the UCS text; the prefixed branches pass
            // false for both texts.
            result.slavonicTextUcs = TextHelper.prepareText(pf.slavonicTextUcs, true);
            result.slavonicTextCivil = TextHelper.prepareText(pf.slavonicTextCivil, false);

        }

        return result;
    }

}
