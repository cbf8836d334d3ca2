/*
 * Robolectric tests of moving around the entry list. Each test starts at the root by tapping home
 * after launch, then taps rows, presses back, or opens the settings, about and map overlays from
 * the menu. It checks the action bar's title and subtitle and the rows shown. Native graphics mode
 * gives TextViews a real layout, so tapLink can find a link's position on screen.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import info.solnelix.churchsinging.ui.EntryListActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Browsing, the about screen and the content map, from the launched list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, for touches on links
public class NavigationTest {
    /**
     * Kept so a test can deliver a new intent to the same activity, as the map test does.
     */
    private ActivityController<EntryListActivity> mController;
    private EntryListActivity mActivity;

    @Before
    public void launchAtRoot() {
        mController = AppDriver.launch(new Intent(Intent.ACTION_MAIN));
        mActivity = mController.get();
        // Tests in the class share the process, so launch may open any entry; home puts every test
        // at the root.
        shadowOf(mActivity).clickMenuItem(android.R.id.home);
        AppDriver.settle();
    }

    private String title() {
        ActionBar bar = mActivity.getSupportActionBar();
        // Joins title and subtitle as "title / subtitle", or gives the title alone, e.g. "The
        // eight voices / Special melodies".
        return bar.getTitle() + (bar.getSubtitle() == null ? "" : " / " + bar.getSubtitle());
    }

    private void tap(String row) {
        AppDriver.tapRow(mActivity, R.id.item_list, row);
        AppDriver.settle();
    }

    private void back() {
        mActivity.onBackPressed();
        AppDriver.settle();
    }

    /**
     * At one level a group shows its name as the title; one level deeper, the parent becomes the
     * title and the child the subtitle. Three backs from the melody reach the root, and one more
     * finishes the activity.
     */
    @Test
    public void groupsOpenTheirChildrenBackGoesUpAndTitlesFollow() {
        tap("The eight voices");
        assertEquals(Arrays.asList("First voice", "Second voice", "Special melodies"),
                AppDriver.rows(mActivity, R.id.item_list));
        assertEquals("The eight voices", title());
        tap("Special melodies");
        assertEquals("The eight voices / Special melodies", title());
        tap("First voice, melody");
        assertEquals("Special melodies / First voice, melody \"Heavenly\"", title());

        back();
        assertEquals("The eight voices / Special melodies", title());
        back();
        back();
        assertEquals(Arrays.asList("The eight voices", "Chants by kind", "Service sequences"),
                AppDriver.rows(mActivity, R.id.item_list));
        assertEquals("Church Singing", title());
        back();
        assertTrue(mActivity.isFinishing());
    }

    /**
     * Home from an overlay over a lesson must remove the settings fragment from image_viewer and
     * show the root list of three groups.
     */
    @Test
    public void homeClosesTheOverlayAndGoesToTheRoot() {
        AppDriver.openLesson(mActivity, "Service sequences", "Evening sequence");
        shadowOf(mActivity).clickMenuItem(R.id.action_settings);
        AppDriver.settle();
        assertEquals("Settings", title());

        shadowOf(mActivity).clickMenuItem(android.R.id.home);
        AppDriver.settle();
        assertNull(mActivity.getSupportFragmentManager().findFragmentById(R.id.image_viewer));
        assertEquals(3, AppDriver.rows(mActivity, R.id.item_list).size());
        assertEquals("Church Singing", title());
    }

    /**
     * The outside link must leave the app through an implicit ACTION_VIEW intent with no
     * component, and back must remove the about view.
     */
    @Test
    public void aboutShowsNameWithVersionAndMakersWhoseOutsideLinkGoesToTheSystem() {
        shadowOf(mActivity).clickMenuItem(R.id.action_info);
        AppDriver.settle();
        assertEquals("About", title());
        assertEquals("Church Singing, version 1.0",
                ((TextView) mActivity.findViewById(R.id.about_name_ver)).getText().toString());

        AppDriver.tapLink(mActivity.findViewById(R.id.about_makers), "https://singing-course.example/");
        Intent browse = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://singing-course.example/", browse.getDataString());
        assertNull(browse.getComponent());

        back();
        assertNull(mActivity.findViewById(R.id.about_makers));
        assertEquals("Church Singing", title());
    }

    @Test
    public void mapInnerLinkClosesTheMapAndOpensThatEntry() {
        shadowOf(mActivity).clickMenuItem(R.id.action_map);
        AppDriver.settle();
        assertEquals("Content map", title());
        ViewGroup map = mActivity.findViewById(R.id.map_content_container);

        // The map's second child holds the link text. The inner link starts EntryListActivity
        // explicitly, and Robolectric only records that start, so the test delivers it with
        // newIntent.
        AppDriver.tapLink((TextView) map.getChildAt(1), "https://choir.example/singing-app/content/31");
        Intent inner = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(EntryListActivity.class.getName(), inner.getComponent().getClassName());
        mController.newIntent(inner);
        AppDriver.waitFor("the lesson", () -> !AppDriver.rows(mActivity, R.id.prayer_list).isEmpty());

        // Opening the entry also closes the map overlay.
        assertNull(mActivity.getSupportFragmentManager().findFragmentById(R.id.image_viewer));
        assertEquals("Service sequences / Evening sequence", title());
    }
}
