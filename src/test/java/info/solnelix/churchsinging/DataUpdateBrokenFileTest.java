/*
 * Runs the stub server on a copy of its files whose prayer export claims a newer data version but
 * lacks the "sequences" key. It then triggers an update from settings and checks that the model's
 * data version is unchanged. The broken copy is written while the class rule is built, before the
 * server process starts.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import info.solnelix.churchsinging.models.BasicPrayerDataModel;
import info.solnelix.churchsinging.ui.EntryListActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A data update from a newer prayer export that fails to load keeps the stored data version. */
@RunWith(RobolectricTestRunner.class)
public class DataUpdateBrokenFileTest {

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.stubServer(brokenFiles());

    /** The stand-in's prayer export, with a newer version and its sequences left out. */
    private static String brokenFiles() {
        // Written under target, so the copy is rebuilt on each run; its path becomes the server's
        // argument.
        Path dir = Path.of("target", "stubs", "broken-files");
        Path export = Path.of("data-server.example", "singing-app", "export_data.php");
        try {
            String json = Files.readString(Path.of("stubs", "files").resolve(export));
            Files.createDirectories(dir.resolve(export).getParent());
            // Renaming the key keeps the export from loading. Replacing every occurrence of
            // SERVER_DATA_VERSION with a larger number makes the export look newer, so the update
            // gets as far as loading it.
            Files.writeString(dir.resolve(export), json.replace("\"sequences\"", "\"noSequences\"")
                    .replace(String.valueOf(DataUpdateTest.SERVER_DATA_VERSION), "1790000000"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir.toString();
    }

    @Test
    public void failedUpdateKeepsTheStoredVersion() {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        BasicPrayerDataModel model = new ViewModelProvider(activity).get(BasicPrayerDataModel.class);
        // Read after launch, once the data the app already has is loaded.
        int stored = model.getPlainDataVersion();

        DataUpdateTest.failToUpdate(activity);
        AppDriver.settle();
        assertEquals(stored, model.getPlainDataVersion());
    }
}
