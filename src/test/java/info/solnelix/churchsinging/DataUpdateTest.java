/*
 * Tests the update from settings against the stub server started for the class. The static helpers
 * open the settings overlay, tap the data-version row and wait on that row's summary text; the
 * other data-update test classes reuse them. A finished update is recognised when the summary
 * shows the server's data version as a local date and time, and a failed one by the error summary.
 * The tests check that new content appears and that the stored menu is read back after a restart.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.navigation.MenuUpdater;
import info.solnelix.churchsinging.ui.EntryListActivity;
import info.solnelix.churchsinging.ui.PrefsFragment;
import info.solnelix.churchsinging.utils.Execution;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings' data-version entry re-reads prayers and menu from the (stand-in) server. */
@RunWith(RobolectricTestRunner.class)
public class DataUpdateTest {
    /** dataVersion of stubs/files/data-server.example/singing-app/export_data.php */
    static final long SERVER_DATA_VERSION = 1781222400L;

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.stubServer();

    /** Opens settings, taps the data-version entry and waits until the update has ended. */
    static void updateFromServer(EntryListActivity activity) {
        AppDriver.tapRow(openSettings(activity), "Prayer data version");
        // SERVER_DATA_VERSION counts seconds, hence the factor of 1000 for Date. The pattern and
        // default locale must match the way settings formats the summary, or the wait times out.
        String done = "Prayer data version (tap to update) | " + new SimpleDateFormat(
                "dd.MM.yyyy, HH:mm:ss", Locale.getDefault()).format(new Date(SERVER_DATA_VERSION * 1000));
        AppDriver.waitFor("the update", () -> AppDriver.rows(prefsList(activity)).contains(done));
        // Back closes the overlay so callers continue from the list.
        activity.onBackPressed();
        AppDriver.settle();
    }

    /** Opens settings, taps the data-version entry and waits until the update has failed. */
    static void failToUpdate(EntryListActivity activity) {
        AppDriver.tapRow(openSettings(activity), "Prayer data version");
        AppDriver.waitFor("the error", () -> AppDriver.rows(prefsList(activity)).contains(
                "Prayer data version (tap to update) | The prayer data could not be updated"));
    }

    /** Opens the settings overlay from the toolbar menu; returns its list of preferences. */
    static RecyclerView openSettings(EntryListActivity activity) {
        // The overlay is a fragment in the image_viewer container, which is where prefsList looks
        // for it.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        AppDriver.waitFor("settings", () -> prefsList(activity) != null);
        return prefsList(activity);
    }

    static RecyclerView prefsList(EntryListActivity activity) {
        PrefsFragment prefs = (PrefsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.image_viewer);
        // Null while the fragment is absent or has no view yet; openSettings waits on that
        // condition.
        return prefs == null || prefs.getView() == null ? null : prefs.getListView();
    }

    @Test
    public void tapOnDataVersionLoadsNewPrayersAndMenu() {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();

        updateFromServer(activity);

        RecyclerView lesson = AppDriver.openLesson(activity, "The eight voices", "Third voice");
        assertTrue(AppDriver.rows(lesson).get(0).startsWith("Тропа́рь тре́тьего гла́са"));
    }

    @Test
    public void storedNewerMenuSurvivesRestart() throws Exception {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        updateFromServer(activity);

        // What a new start of the app does first: read the menu it has, offline.
        CompletableFuture.runAsync(() -> MenuUpdater.updateMenuSync(false),
                Execution.getExecutors().diskExecutor()).get();

        // The menu read on the disk executor has finished before this, because get() blocks until
        // the future completes.
        EntryListActivity restarted = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        shadowOf(restarted).clickMenuItem(android.R.id.home);
        AppDriver.settle();
        AppDriver.tapRow(restarted, R.id.item_list, "The eight voices");
        // After the update the voices group holds four children with the third voice third,
        // whereas the list NavigationTest sees there has three.
        AppDriver.waitFor("the voices", () -> AppDriver.rows(restarted, R.id.item_list).size() == 4);
        assertEquals("Third voice", AppDriver.rows(restarted, R.id.item_list).get(2));
    }
}
