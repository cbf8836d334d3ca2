/*
 * On a w960dp screen the activity shows a detail container beside the item list. The test expects
 * a MapFragment in that container at launch. It then taps "Chants by kind" and "Kontakia" in the
 * list and polls until the prayer list has rows. By then the detail holds a LearnVoiceFragment,
 * while the list has moved into the submenu with "Kontakia" checked and "Troparia" not.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.ui.EntryListActivity;
import info.solnelix.churchsinging.ui.LearnVoiceFragment;
import info.solnelix.churchsinging.ui.MapFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On a wide screen the list and the detail show side by side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp")
public class TwoPaneTest {

    @Test
    public void mapIsTheDefaultDetailAndALessonOpensBesideItsCheckedRow() {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
        assertTrue(detail instanceof MapFragment);

        AppDriver.tapRow(activity, R.id.item_list, "Chants by kind");
        AppDriver.settle();
        AppDriver.tapRow(activity, R.id.item_list, "Kontakia");
        // The lesson fills its prayer list after loading, so the test polls until rows appear
        // instead of reading at once.
        AppDriver.waitFor("the lesson", () -> !AppDriver.rows(activity, R.id.prayer_list).isEmpty());

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.item_detail_container)
                instanceof LearnVoiceFragment);
        assertEquals(Arrays.asList("Troparia", "Kontakia"), AppDriver.rows(activity, R.id.item_list));
        RecyclerView list = activity.findViewById(R.id.item_list);
        // Child 1 is "Kontakia", by the row order asserted just above, and it alone is checked.
        assertTrue(((CheckedTextView) list.getChildAt(1)).isChecked());
        assertTrue(!((CheckedTextView) list.getChildAt(0)).isChecked());
    }
}
