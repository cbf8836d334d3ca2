/*
 * Wraps the app's default SharedPreferences for one Context. It reads and writes the last visited
 * menu id and two display flags. Every getter fetches the preferences again, so it sees values
 * written by any other code using the same store. Setters write with apply(). defaultSettings
 * returns a shared instance built from ContextSimplifierApp.CurrentApp().
 */
package info.solnelix.churchsinging.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import info.solnelix.churchsinging.utils.ContextSimplifierApp;

public class UserSettings {
	
	private Context mContext;
	/**
	 * Built during class initialization, so CurrentApp() must already return a usable context the
	 * first time UserSettings is touched.
	 */
	private static final UserSettings defInstance = new UserSettings(ContextSimplifierApp.CurrentApp());

	public static final String LAST_VISITED_MENU_ID = "LAST_VISITED_MENU_ID";
	
	/**
	 * Both display keys read as true when nothing is stored, so by default both texts are shown.
	 */
	public static final String PREF_SHOW_CIVIL_KEY = "pref_display_civil_text";
	public static final String PREF_SHOW_UCS_KEY = "pref_display_ucs_text";
	
	public UserSettings(Context context) {
		mContext = context;
	}
	
	public static UserSettings defaultSettings() {
		return defInstance;
	}
	
	public int lastVisitedMenuId() {
		// Returns 0 when no id has been stored yet.
		return PreferenceManager.getDefaultSharedPreferences(mContext).getInt(LAST_VISITED_MENU_ID, 0);
	}

	public void setLastVisitedMenuId(int menuId) {
		// apply() updates the in-memory values at once and writes to disk in the background, so a
		// read right after sees the new id.
		PreferenceManager.getDefaultSharedPreferences(mContext)
			.edit()
			.putInt(LAST_VISITED_MENU_ID, menuId)
			.apply();
	}
	
	/**
	 * Whether civil font should be displayed
	 */
	public boolean showCivilFont() {
		return PreferenceManager.getDefaultSharedPreferences(mContext)
				.getBoolean(PREF_SHOW_CIVIL_KEY, true);
	}

    /**
     * Set flag whether civil font should be displayed
     */
    public void setShowCivilFont(boolean show) {
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .putBoolean(PREF_SHOW_CIVIL_KEY, show)
                .apply();
    }

	/**
	 * Whether UCS font should be displayed
	 */
	public boolean showUcsFont() {
		return PreferenceManager.getDefaultSharedPreferences(mContext)
				.getBoolean(PREF_SHOW_UCS_KEY, true);
	}

	/**
	 * Set flag whether UCS font should be displayed
	 */
	public void setShowUcsFont(boolean show) {
		PreferenceManager.getDefaultSharedPreferences(mContext)
				.edit()
				.putBoolean(PREF_SHOW_UCS_KEY, show)
				.apply();
	}
	
	/**
	 * Exposes the same store the getters read, so callers can use the key constants above
	 * directly.
	 */
	public SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(mContext);
	}
}
