package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import info.solnelix.churchsinging.navigation.NavigationCoordinator;
import info.solnelix.churchsinging.ui.PathDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PathDetailFragment, hosted in an activity, shows the full path of the current entry. */
@RunWith(RobolectricTestRunner.class)
public class PathDetailTest {

    @Test
    public void showsTheFullPathOfTheEntryNavigatedTo() {
        // the app's start loads the data, and the menu with it
        AppDriver.launch(new Intent(Intent.ACTION_MAIN));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PathDetailFragment()).commitNow();
        NavigationCoordinator.getInstance().goToMenuEntryId(16, null);
        AppDriver.settle();

        assertEquals("/entries/10/15/16",
                ((TextView) host.findViewById(R.id.item_detail)).getText().toString());

        // its view, made anew when it comes back from the back stack, shows the path too
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        AppDriver.settle();
        host.getSupportFragmentManager().popBackStack();
        AppDriver.settle();
        assertEquals("/entries/10/15/16",
                ((TextView) host.findViewById(R.id.item_detail)).getText().toString());
    }
}
