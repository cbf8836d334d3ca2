/*
 * With no server running, triggers the settings update and waits for its error summary. It then
 * goes back and opens the first voice's lesson to check that its first card still shows the
 * troparion text.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.ui.EntryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data update's error path: with no server, the summary says so and the old data stays. */
@RunWith(RobolectricTestRunner.class)
public class DataUpdateErrorTest {

    @Test
    public void unreachableServerShowsErrorAndKeepsData() {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        DataUpdateTest.failToUpdate(activity);

        // Back closes the settings overlay before the lesson is opened.
        activity.onBackPressed();
        AppDriver.settle();
        RecyclerView lesson = AppDriver.openLesson(activity, "The eight voices", "First voice");
        assertTrue(AppDriver.rows(lesson).get(0).contains("Тропа́рь пе́рвого гла́са"));
    }
}
