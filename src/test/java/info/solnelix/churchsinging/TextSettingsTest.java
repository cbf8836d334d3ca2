/*
 * Opens the "First voice" lesson and keeps its first card view, then opens the settings through
 * DataUpdateTest.openSettings and taps checkbox rows by title. After each change it checks that
 * same card view. Turning civil text off hides the card's name and civil text while the UCS text
 * stays. Turning Church Slavonic off as well makes the app switch civil text back on rather than
 * leave both off.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.ui.EntryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings' two checkboxes decide which texts the open cards show; one stays on. */
@RunWith(RobolectricTestRunner.class)
public class TextSettingsTest {

    /**
     * Looks through the laid-out preference rows for the first whose shown text starts with the
     * title, so a summary may follow it. A row that is not laid out fails with an AssertionError.
     */
    private static boolean checked(RecyclerView prefs, String title) {
        for (int i = 0; i < prefs.getChildCount(); i++) {
            View row = prefs.getChildAt(i);
            if (AppDriver.shownText(row).startsWith(title)) {
                return ((CheckBox) row.findViewById(android.R.id.checkbox)).isChecked();
            }
        }
        throw new AssertionError("no preference " + title);
    }

    @Test
    public void checkboxesChooseTextsAndTurningBothOffTurnsTheOtherOn() {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        RecyclerView cards = AppDriver.openLesson(activity, "The eight voices", "First voice");
        // The same card view object is checked after every settings change, so the open card must
        // be updated in place rather than only on reload.
        View card = cards.getChildAt(0);
        RecyclerView prefs = DataUpdateTest.openSettings(activity);

        AppDriver.tapRow(prefs, "Show civil text");
        AppDriver.settle();
        assertEquals(View.GONE, card.findViewById(R.id.prayer_name).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.prayer_text_civil).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.prayer_text_slavonic_ucs).getVisibility());

        AppDriver.tapRow(prefs, "Show Church Slavonic");
        AppDriver.settle();
        assertTrue(checked(prefs, "Show civil text"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.prayer_text_civil).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.prayer_name_slavonic_ucs).getVisibility());
    }
}
