/*
 * Shows the child menu entries of one parent entry as a divided list, with a loading sign while
 * there are none. The parent id comes from the fragment arguments in onCreate. The list is always
 * read again from NavigationCoordinator by that id in refreshListState. Two navigation observers
 * feed that same refresh: one on the whole menu structure and one on the navigation state. The
 * refresh only acts once onCreateView has set the RecyclerView.
 */
package info.solnelix.churchsinging.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.adapters.EntryListAdapter;
import info.solnelix.churchsinging.navigation.MenuEntry;
import info.solnelix.churchsinging.navigation.MenuStructure;
import info.solnelix.churchsinging.navigation.NavigationCoordinator;
import info.solnelix.churchsinging.navigation.NavigationState;
import info.solnelix.churchsinging.navigation.NavigationStateModel;

import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class EntryListFragment extends Fragment implements EntryContainer {

    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    static final String ARG_PARENT_ID = "parent_id";
    static final String ITEM_TYPE = "group";

    private RecyclerView mRecyclerView;
    private ProgressBar mLoading;

    // The entry Id of _this_ fragment = _this_ entry.id == parent_id of all the children.
    private int mParentId;

    @Override
    public int getEntryId() {
        return mParentId;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public EntryListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays 0 when there are no arguments or they lack ARG_PARENT_ID, so such a fragment lists
        // the children of parent 0.
        mParentId = 0;  // top
        final Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_PARENT_ID)) {
            mParentId = args.getInt(ARG_PARENT_ID);
        }

        // subscribe to changes
        NavigationStateModel navModel =
                NavigationCoordinator.getInstance().getNavigationStateModel();
        // get all entries
        navModel.getMenuStruct().observe(this, new Observer<MenuStructure>() {
            // Posting defers refreshListState to a later message on the same looper, so
            // menuEntriesForParentId is read only after the current change dispatch has returned.
            @Override
            public void onChanged(MenuStructure menuStructure) {
                // post for later execution (after new ms is set)
                new Handler(Looper.myLooper()).post(() -> refreshListState());
            }
        });
        navModel.getNavState().observe(this, new Observer<NavigationState>() {
            @Override
            public void onChanged(NavigationState navigationState) {
                if (navigationState != null)
                {
                    // check if this concerns us
                    Object item = navigationState.resource;
                    // Only a MenuEntry resource whose parentId equals mParentId triggers a
                    // refresh. With mParentId 5, an entry with parentId 5 refreshes this list
                    // while one with parentId 7 is ignored, and any other resource type is
                    // skipped.
                    if (item instanceof MenuEntry && ((MenuEntry) item).parentId == mParentId) {
                        // is changed, refresh
                        refreshListState();
                    }
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_list, container, false);

        // progress bar
        mLoading = rootView.findViewById(R.id.loading_sign);

        mRecyclerView = rootView.findViewById(R.id.item_list);
        // add divider
        mRecyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), DividerItemDecoration.VERTICAL));

        // The first fill happens here because refreshListState does nothing while mRecyclerView is
        // null.
        refreshListState();
        return rootView;
    }

    /**
     * Shows either the loading sign or the list, never both; each view is touched only if it was
     * found in the layout.
     */
    private void setLoading(boolean loading) {
        if (mLoading != null) mLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (mRecyclerView!= null) mRecyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the children for mParentId again on every call. A null or empty result keeps the list
     * hidden behind the loading sign instead of showing an empty list. When entries exist, an
     * existing EntryListAdapter is handed the new list through setEntries, and only the first call
     * that finds entries creates the adapter.
     */
    private void refreshListState() {
        if (mRecyclerView != null) {
            List<MenuEntry> items = NavigationCoordinator.getInstance()
                    .menuEntriesForParentId(mParentId);
            Log.d("EntryListFragment", "gerring entereite for p-id " + mParentId);

            if (items != null && items.size() != 0) {
                setLoading(false);

                EntryListAdapter listAdapter = (EntryListAdapter) mRecyclerView.getAdapter();
                if (listAdapter != null) {
                    listAdapter.setEntries(items);
                } else {
                    mRecyclerView.setAdapter(new EntryListAdapter(items));
                }
            } else {
                setLoading(true);
            }
        }

    }
}
