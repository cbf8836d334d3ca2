package info.solnelix.churchsinging;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import info.solnelix.churchsinging.ui.EntryListActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app on a phone-sized Robolectric device, waits
 * for the data load, prints what the screen shows and saves target/screenshot.png. Its name keeps
 * surefire from running it with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStarter {

    @Test
    public void start() throws IOException {
        EntryListActivity activity = AppDriver.launch(new Intent(Intent.ACTION_MAIN)).get();
        AppDriver.settle();

        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        System.out.println("Title: " + bar.getTitle());
        for (String row : AppDriver.rows(activity, R.id.item_list)) {
            System.out.println("  row: " + row);
        }

        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
