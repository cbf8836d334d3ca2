/*
 * Shows the app settings from the preferences XML and makes the data version entry both a status
 * display and an update button. A click asks the activity-scoped BasicPrayerDataModel to update
 * the prayer data, unless a load is already running. Two observers on that model rewrite the
 * entry's summary with a loading text, an error text or the formatted version date. Between
 * onResume and onPause the fragment also listens to shared preference changes. When a change
 * leaves both font checkboxes off, it switches the other one back on.
 */
package info.solnelix.churchsinging.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.data.DataLoadStatus;
import info.solnelix.churchsinging.models.BasicPrayerDataModel;
import info.solnelix.churchsinging.settings.UserSettings;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PrefsFragment extends PreferenceFragmentCompat
              implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Target for all status and date summaries. It is assigned in onCreateView and stays null when
     * the XML has no entry with that key.
     */
    Preference mVersionPref;
    /**
     * Obtained through the activity's ViewModelProvider, so it is shared with other fragments of
     * the same activity and outlives this fragment's view.
     */
    private BasicPrayerDataModel mPrModel;
    static final String IMAGE_ID = "APP_PREFERENCES";

    public static PrefsFragment newInstance() {
        return new PrefsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the preference list view; it may be null, hence the check before
        // painting the background.
        View rv = super.onCreateView(inflater, container, savedInstanceState);
        if (rv != null) {
            rv.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
        FragmentActivity ctx = getActivity();

        mVersionPref = findPreference("pref_prayer_data_version");
        // Without the version entry or an attached activity, neither the click handler nor the
        // observers are set up, and the screen is just a plain settings list.
        if (mVersionPref == null || ctx == null) return rv;
        mPrModel = new ViewModelProvider(ctx).get(BasicPrayerDataModel.class);

        // decide what happens on manual update click
        mVersionPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Log.d("UUU UUU", "cll s");
                LiveData<DataLoadStatus> dbState = mPrModel.getDbLoadStatus();
                // A null status LiveData turns the click into a no-op that still reports it as
                // handled.
                if (dbState == null) {
                    Log.d("UUU UUU", "getDbLoadStatus gives null!");
                    return true;
                }
                // A click while loading does not start a second update. Every path returns true,
                // so the click always counts as handled.
                DataLoadStatus ls = dbState.getValue();
                if (ls != null && ls.status == DataLoadStatus.STATUS_LOADING) {
                    Log.d("UUU UUU", "update already happens");
                    return true;
                }
                Log.d("UUU UUU", "must update");
                mPrModel.updatePrayerData();
                return true;
            }
        });

        // Bound to the view lifecycle owner, so the observer is dropped when the view is
        // destroyed, and a recreated view registers a fresh one instead of piling up observers.
        mPrModel.getDbLoadStatus().observe(getViewLifecycleOwner(), new Observer<DataLoadStatus>() {
            @Override
            public void onChanged(DataLoadStatus load) {
                Log.d("VVV VVVV", "in ch");
                // Callbacks can arrive while the fragment is detached, and then there is no
                // activity to resolve the string resources from.
                FragmentActivity act = getActivity();
                if (act == null) {
                    Log.d("VVV VVVV", "no act");
                    return;
                }
                // Any status other than loading and error counts as done, but the summary changes
                // only for a positive version; otherwise the earlier summary stays.
                if (load.status == DataLoadStatus.STATUS_LOADING) {
                    Log.d("VVV VVVV", "in loading");
                    mVersionPref.setSummary(act.getString(R.string.prayer_update_loading));
                } else if (load.status == DataLoadStatus.STATUS_ERROR) {
                    Log.d("VVV VVVV", "in error " + load.message);
                    mVersionPref.setSummary(act.getString(R.string.prayer_update_error));
                } else {
                    Log.d("VVV VVVV", "in ok");
                    // Example: a version of 0 or less leaves the summary as it was, such as a date
                    // shown earlier.
                    int dv = mPrModel.getPlainDataVersion();
                    if (dv > 0) {
                        showVersionDate(dv);
                    }
                }
            }
        });
        // shows the version date whenever the data version changes
        mPrModel.getVersionData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer version) {
                // showVersionDate ignores non-positive versions, so an unset version does not
                // blank the summary.
                showVersionDate(version);
            }
        });
        return rv;
    }

    @Override
    public void onResume() {
        // The listener is active only while the screen is resumed; onPause removes the same
        // listener, so changes made while this screen is in the background are not corrected here.
        super.onResume();
        PreferenceScreen ps = getPreferenceScreen();
        SharedPreferences s = ps.getSharedPreferences();
        s.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceScreen ps = getPreferenceScreen();
        SharedPreferences s = ps.getSharedPreferences();
        s.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // When a change to one font checkbox leaves both UCS and civil fonts off, the other one is
        // turned back on, both in UserSettings and on its checkbox, so the screen matches the
        // stored value. Example: with UCS already off, unchecking civil sets UCS back to true.
        // Changes to any other key are ignored.
        UserSettings s = UserSettings.defaultSettings();

        boolean bothOff = (!s.showUcsFont() && !s.showCivilFont());

        if (TextUtils.equals(UserSettings.PREF_SHOW_CIVIL_KEY, key)) {
            if (bothOff) {
                s.setShowUcsFont(true);
                CheckBoxPreference ucs = findPreference(UserSettings.PREF_SHOW_UCS_KEY);
                if (ucs != null) ucs.setChecked(true);
            }
        } else if (TextUtils.equals(UserSettings.PREF_SHOW_UCS_KEY, key)) {
            if (bothOff) {
                s.setShowCivilFont(true);
                CheckBoxPreference civ = findPreference(UserSettings.PREF_SHOW_CIVIL_KEY);
                if (civ != null) civ.setChecked(true);
            }
        }
    }

    /**
     * Treats the value as seconds since the epoch. It is widened to long before multiplying by
     * 1000, because any value above 2147483 seconds would overflow int. For example, 86400 becomes
     * 86400000 ms, which is 02.01.1970, 00:00:00 in UTC, shown shifted to the device time zone.
     */
    private void showVersionDate(int versionSeconds) {
        if (versionSeconds > 0) {
            long dv = (long)versionSeconds * 1000;
            Log.d("DDD DD", "got ver + " + versionSeconds + " dv is " + dv);
            Date nice = new Date(dv);
            Log.d("DDD DD", "date would be " + nice.toString());
            // A new formatter is made on each call; the pattern gives day.month.year with a
            // 24-hour time.
            SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss", Locale.getDefault());
            String formatted = f.format(nice);
            mVersionPref.setSummary(formatted);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // PreferenceFragmentCompat calls this from onCreate, before onCreateView, so the
        // findPreference lookup there already sees the inflated entries.
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
