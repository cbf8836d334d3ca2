/*
 * Room entity for table PrayerText, keyed by textId, holding the UCS, civil and searchable forms
 * of one text.
 */
package info.solnelix.churchsinging.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PrayerText {
    @PrimaryKey
    public int textId;
    public String slavonicTextUcs;
    public String slavonicTextCivil;
    public String slavonicTextSearchable;
}
