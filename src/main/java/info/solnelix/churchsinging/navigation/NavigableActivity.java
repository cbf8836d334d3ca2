/*
 * Base activity that links a screen to the shared navigation singleton. On creation it picks a
 * starting menu entry id, from saved state or else from the last path segment of the launching
 * intent's data. It then waits for a non-empty menu structure and asks the coordinator to go to
 * that id, but only if no entry has been selected yet. Every later navigation state change is
 * passed to processNavigationStateChange together with the state before it. The last selected id
 * is saved so a recreated activity resumes at the same entry.
 */
package info.solnelix.churchsinging.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import info.solnelix.churchsinging.R;

public abstract class NavigableActivity extends AppCompatActivity {
    protected static final String LAST_SELECTED_ID = "LAST_SELECTED_ID";

    /**
     * Subclasses override this to return the path part used by the page
     * in the navigation model: "/entries", "/about", "/prefs" etc.
     */
    protected String getResponsibleNavPath() {
        // Base value for screens that don't override; it matches none of the coordinator's path
        // constants.
        return NAV_PATH;
    }

    private static final String NAV_PATH = "/NOWHERE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int initToIdOnce;
        if (savedInstanceState != null) {
            // A missing key gives 0.
            initToIdOnce = savedInstanceState.getInt(LAST_SELECTED_ID, 0);
        } else {
            initToIdOnce = entryIdFromViewIntent(getIntent(), 0);
        }

        NavigationStateModel navStateModel = NavigationCoordinator.getInstance().getNavigationStateModel();
        // Copied into a final local so the anonymous observer can capture it.
        final int lastSelectedId = initToIdOnce;
        // once the menu has loaded, navigate to the initial entry and stop observing
        navStateModel.getMenuStruct().observe(this, new Observer<MenuStructure>() {
            @Override
            public void onChanged(MenuStructure menuStructure) {
                // A null or empty entry list is ignored, so the observer keeps waiting for a real
                // load.
                if (menuStructure.getEntries() != null && menuStructure.getEntries().size() > 0) {
                    // A non-negative id means an earlier call already selected an entry, which the
                    // initial entry must not override; the navigation is posted to run after this
                    // callback returns rather than inside it.
                    if (NavigationCoordinator.getInstance().getLastSelectedId() < 0) {
                        // nothing has been selected yet, go to the initial entry
                        new Handler(Looper.myLooper()).post(() -> NavigationCoordinator.getInstance().goToMenuEntryId(lastSelectedId, null));
                    }
                    navStateModel.getMenuStruct().removeObserver(this);
                }
            }
        });

        navStateModel.getNavState().observe(this, new Observer<NavigationState>() {
            // Memory of the prior state kept by this observer; null on the first delivery, which
            // processNavigationStateChange logs as NONE.
            NavigationState previousState;
            @Override
            public void onChanged(NavigationState navigationState) {
                processNavigationStateChange(navigationState, previousState);
                previousState = navigationState;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves -1 if nothing has been selected yet.
        outState.putInt(LAST_SELECTED_ID, NavigationCoordinator.getInstance().getLastSelectedId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Returns the fallback only when the intent or its data is null; any URI that is present
     * yields its last path segment as an int, and 0 when that segment is missing or not a number.
     * Example: data ending in /entries/42 gives 42, and data ending in /entries/abc gives 0.
     */
    protected int entryIdFromViewIntent(Intent viewIntent, int fallbackEntryId) {
        if (viewIntent == null) {
            return fallbackEntryId;
        }
        Uri data = viewIntent.getData();
        Log.d("tttttt", "data is " + data);
        if (data == null) {
            return fallbackEntryId;
        }
        int id = 0;
        String lastPathSegment = data.getLastPathSegment();
        if (lastPathSegment != null) {
            try {
                id = Integer.parseInt(lastPathSegment);
            } catch (NumberFormatException nfe) {
                Log.w("tttttt", "wrong deep link! going to the 0 entry");
            }
        }
        Log.d("tttttt", "id is " + id);
        return id;
    }

    /**
     * Inheritors should always call this
     */
    protected void processNavigationStateChange(NavigationState currentNavState, NavigationState oldNavState) {
        // Only logs; subclasses add their own handling on top of this call.
        Log.d("NavigableActivity", "Old state: " + (oldNavState == null ? "NONE" : oldNavState.path) + " new state: " + currentNavState.path);
    }


}
