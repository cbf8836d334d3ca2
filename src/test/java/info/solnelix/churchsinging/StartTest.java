/*
 * Starts the list activity from a plain MAIN intent through AppDriver and checks its first screen.
 * It expects the three top menu titles in order, the app title in the action bar and the loading
 * fader hidden.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import info.solnelix.churchsinging.ui.EntryListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the database, loads the bundled data and shows the top menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsTopMenuOfBundledData() {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();

        assertEquals(Arrays.asList("The eight voices", "Chants by kind", "Service sequences"),
                AppDriver.rows(activity, R.id.item_list));
        assertEquals("Church Singing", ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        // The fader ends INVISIBLE, not GONE, and the check asks for that exact value.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_fader).getVisibility());
    }
}
