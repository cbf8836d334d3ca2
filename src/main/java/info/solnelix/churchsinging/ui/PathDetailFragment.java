/*
 * Shows as text the full path of the entry held by the current navigation state. The navigation
 * model comes from NavigationCoordinator in onCreate. Each created view observes the navigation
 * state and renders the path that the coordinator builds for the state's entry.
 */
package info.solnelix.churchsinging.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.navigation.MenuEntry;
import info.solnelix.churchsinging.navigation.NavigationCoordinator;
import info.solnelix.churchsinging.navigation.NavigationState;
import info.solnelix.churchsinging.navigation.NavigationStateModel;

/**
 * A fragment showing the full path of the current entry.
 */
public class PathDetailFragment extends Fragment implements EntryContainer {
    private NavigationStateModel mNavModel;
    private TextView mDetailText;

    @Override
    public int getEntryId() {
        // Always 0, whichever entry is displayed.
        return 0;
    }

    public PathDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNavModel =
                NavigationCoordinator.getInstance().getNavigationStateModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_detail, container, false);

        mDetailText = rootView.findViewById(R.id.item_detail);

        // Observed with the view's lifecycle, so each new view, one made again when the fragment
        // comes back from the back stack included, is given the current state.
        mNavModel.getNavState().observe(getViewLifecycleOwner(), new Observer<NavigationState>() {
            @Override
            public void onChanged(NavigationState navigationState) {
                if (mDetailText != null && navigationState != null) {
                    // The resource is cast to MenuEntry; a null state or a null resource leaves
                    // the previous text on screen.
                    MenuEntry entry = (MenuEntry) navigationState.resource;
                    if (entry == null) return;

                    String path =  NavigationCoordinator.getInstance().fullPathForEntry(entry);
                    // render path
                    mDetailText.setText(path);
                }
            }
        });

        return rootView;
    }
}
