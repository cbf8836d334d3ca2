/*
 * Launches the list from a content link and checks three things: the entry it opens, that the
 * entry survives activity recreation, and that a link whose last segment is no known id falls back
 * to the root.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import info.solnelix.churchsinging.ui.EntryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A content link opens its entry, which stays open when the activity is recreated. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Builds an ACTION_VIEW intent whose last path segment names the entry.
     */
    private static Intent link(String lastSegment) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://choir.example/singing-app/content/" + lastSegment));
    }

    @Test
    public void linkOpensItsEntryThatSurvivesRecreationAndABadIdGoesToTheRoot() {
        ActivityController<EntryListActivity> controller = AppDriver.launch(link("12"));
        AppDriver.settle();
        assertEquals("Second voice", controller.get().getSupportActionBar().getSubtitle());
        assertTrue(AppDriver.rows(controller.get(), R.id.prayer_list).get(0).startsWith("Тропа́рь второ́го гла́са"));

        controller.recreate();
        AppDriver.settle();
        assertEquals("Second voice", controller.get().getSupportActionBar().getSubtitle());
        // The entry linked as 12 holds a single card, and recreation shows just that one.
        assertEquals(1, AppDriver.rows(controller.get(), R.id.prayer_list).size());
        // once the user has moved on, a recreation keeps where they are
        AppDriver.openLesson(controller.get(), "The eight voices", "First voice");
        controller.recreate();
        AppDriver.settle();
        assertEquals("First voice", controller.get().getSupportActionBar().getSubtitle());

        // newIntent delivers a link to the running activity; "second-voice" is not an id, so the
        // activity shows the root with its three rows and the app title.
        controller.newIntent(link("second-voice"));
        AppDriver.settle();
        assertEquals(3, AppDriver.rows(controller.get(), R.id.item_list).size());
        assertEquals("Church Singing", controller.get().getSupportActionBar().getTitle());
    }
}
