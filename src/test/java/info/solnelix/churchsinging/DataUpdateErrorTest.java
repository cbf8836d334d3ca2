package info.solnelix.churchsinging;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import info.solnelix.churchsinging.ui.EntryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5's error path: with the server unreachable the summary says so and the old data stays. */
@RunWith(RobolectricTestRunner.class)
public class DataUpdateErrorTest {

    @Test
    public void unreachableServerShowsErrorAndKeepsData() {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        AppDriver.waitFor("settings", () -> DataUpdateTest.prefsList(activity) != null);

        AppDriver.tapRow(DataUpdateTest.prefsList(activity), "Prayer data version");
        AppDriver.waitFor("the error", () -> AppDriver.rows(DataUpdateTest.prefsList(activity)).contains(
                "Prayer data version (tap to update) | The prayer data could not be updated"));

        activity.onBackPressed();
        AppDriver.settle();
        AppDriver.tapRow(activity, R.id.item_list, "The eight voices");
        AppDriver.settle();
        AppDriver.tapRow(activity, R.id.item_list, "First voice");
        AppDriver.waitFor("the lesson", () -> !AppDriver.rows(activity, R.id.prayer_list).isEmpty());
        assertTrue(AppDriver.rows(activity, R.id.prayer_list).get(0).contains("Тропа́рь пе́рвого гла́са"));
    }
}
