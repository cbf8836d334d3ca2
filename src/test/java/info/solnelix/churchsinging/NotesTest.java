/*
 * Drives the app to the first prayer card of the "First voice" lesson, taps its notes button and
 * polls until a NotesViewFragment fills the image viewer and its BigImageView has a downloaded
 * file and a decoded 480-pixel-wide source. It then presses back and checks that the viewer is
 * gone and the lesson is showing again. The SERVER class rule from AppDriver.stubServer is set up
 * once before all tests in the class and torn down after them.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.github.piasy.biv.view.BigImageView;

import info.solnelix.churchsinging.ui.EntryListActivity;
import info.solnelix.churchsinging.ui.NotesViewFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A card's notes button shows its sheet music, fetched from the course server, over the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the fetched image for real
public class NotesTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.stubServer();

    @Test
    public void notesButtonShowsTheFetchedImageAndBackClosesIt() {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        RecyclerView cards = AppDriver.openLesson(activity, "The eight voices", "First voice");

        cards.getChildAt(0).findViewById(R.id.prayer_notes_see).performClick();
        // The notes view appears only after the fragment transaction runs, so it is polled for
        // rather than read at once.
        AppDriver.waitFor("the notes", () -> activity.findViewById(R.id.notes_image) != null);
        BigImageView notes = activity.findViewById(R.id.notes_image);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.image_viewer) instanceof NotesViewFragment);
        // getSWidth is the width of the decoded source image, so this passes only once the fetched
        // file has been fully decoded by the inner subsampling view.
        AppDriver.waitFor("the image", () -> notes.getCurrentImageFile() != null
                && notes.getSSIV() != null && notes.getSSIV().getSWidth() == 480);

        activity.onBackPressed();
        AppDriver.settle();
        assertNull(activity.findViewById(R.id.notes_image));
        // The subtitle going back to "First voice" shows that the lesson screen is the one showing
        // again.
        assertEquals("First voice", activity.getSupportActionBar().getSubtitle());
    }
}
