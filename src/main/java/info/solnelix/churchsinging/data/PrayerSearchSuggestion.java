/*
 * Plain holder for one search hit, which PrayerSearchContentProvider turns into a suggestion row.
 */
package info.solnelix.churchsinging.data;

public class PrayerSearchSuggestion {
    public int itemId;
    public String name;
    public String slavonicTextCivil;
    public String altId;
}
