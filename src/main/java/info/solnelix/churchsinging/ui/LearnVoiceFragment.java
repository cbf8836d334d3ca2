/*
 * Lists the prayers for one resource string and keeps the rows in step with the audio player and
 * the user settings. newInstance packs a MenuEntry's item id and resource into the arguments, and
 * onCreate unpacks them and gets the prayer and audio models at activity scope. onCreateView uses
 * a cached prayer list, or else observes the query until it yields a non-empty result. Audio state
 * changes redraw every row, while playback position goes only to the player element the adapter
 * reports as current. Preference changes redraw the rows while the fragment is resumed.
 */
package info.solnelix.churchsinging.ui;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.adapters.PrayerListAdapter;
import info.solnelix.churchsinging.audio.AudioStateModel;
import info.solnelix.churchsinging.audio.PlayerUiElement;
import info.solnelix.churchsinging.data.PrayerFullSpanned;
import info.solnelix.churchsinging.models.BasicPrayerDataModel;
import info.solnelix.churchsinging.navigation.MenuEntry;
import info.solnelix.churchsinging.settings.UserSettings;

import java.lang.ref.WeakReference;
import java.util.List;

public class LearnVoiceFragment extends Fragment implements EntryContainer,
        SharedPreferences.OnSharedPreferenceChangeListener {
    static final String ITEM_TYPE = "learnVoice";
    public static final String ITEM_TYPE_EXACT = "exactPrayer";
    public static final String ITEM_TYPE_SEARCH = "searchPrayer";

    private static final String ITEM_ID = "ITEM_ID";
    private static final String RESOURCE_STRING = "RESOURCE_STRING";
    private static final String BUNDLE_RECYCLER_LAYOUT = "LearnVoiceFragment.recycler.layout";

    private int mItemId;
    /**
     * Key for the prayer query; it is null when the entry had no resource or no arguments were
     * set, and then nothing is queried.
     */
    private String mResourceString;

    private RecyclerView mRecyclerView;
    private BasicPrayerDataModel mPrayerDataModel;
    private AudioStateModel mAudioModel;
    private ProgressBar mLoading;

    public LearnVoiceFragment() {
    }

    @Override
    public int getEntryId() {
        return mItemId;
    }

    /**
     * With a null entry no arguments are set at all, so mItemId stays 0 and mResourceString stays
     * null; a null resource still stores the item id.
     */
    static LearnVoiceFragment newInstance(MenuEntry menuEntry) {
        final LearnVoiceFragment fragment = new LearnVoiceFragment();
        if (menuEntry != null) {
            Bundle args = new Bundle();
            args.putInt(ITEM_ID, menuEntry.itemId);
            // there MUST be resource string
            if (menuEntry.resource != null) {
                args.putString(RESOURCE_STRING, menuEntry.resource);
            } else {
                Log.w("LearnVoiceFragment", "Resource string is null!");
            }
            fragment.setArguments(args);
        } else {
            Log.w("LearnVoiceFragment", "Null entry given!");
        }

        return fragment;
    }

    /**
     * The layout manager's state goes under BUNDLE_RECYCLER_LAYOUT and is skipped while there is
     * no list or no layout manager.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // save recyclerView state
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null)
            outState.putParcelable(BUNDLE_RECYCLER_LAYOUT,
                    mRecyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity-wide shared models (viewModels() is only fragment-wide)
        final FragmentActivity activity = requireActivity();

        // create models & get initial data
        if (getArguments() != null) {
            mItemId = getArguments().getInt(ITEM_ID);
            mResourceString = getArguments().getString(RESOURCE_STRING);

            Log.d("DBBBB", "got ress " + mResourceString);
        }

        // get our viewModel, strictly on activity level
        mPrayerDataModel =
                new ViewModelProvider(activity).get(BasicPrayerDataModel.class);

        // Both models come from the activity's ViewModelProvider, so every fragment of that
        // activity gets the same instances and shares their cached queries and player state.
        mAudioModel = new ViewModelProvider(activity).get(AudioStateModel.class);
    }

    /**
     * Observes the query with the view's lifecycle. An empty list keeps the loading sign up and
     * the observer waiting. The first non-empty list builds the list and removes the observer, so
     * later emissions no longer reach the view.
     */
    private void startObservingPrayerData() {
        final LiveData<List<PrayerFullSpanned>> prLive = mPrayerDataModel.prayersQuery(mResourceString);
        prLive.observe(getViewLifecycleOwner(), new Observer<List<PrayerFullSpanned>>() {
            @Override
            public void onChanged(List<PrayerFullSpanned> prayerFulls) {
                if (mRecyclerView != null && prayerFulls.size() > 0) {
                    // hide progress bar
                    setLoading(false);
                    setupRecyclerView(mRecyclerView, prayerFulls);
                    // do NOT keep observing. Else further updates might happen
                    prLive.removeObserver(this);
                } else {
                    // show progress bar
                    setLoading(true);
                }
            }
        });
    }

    /**
     * Both observers follow the view's lifecycle, so they stop when the view is destroyed and are
     * added again by the next onCreateView.
     */
    private void startObservingAudioState() {
        // observe audio player events
        mAudioModel.getAudioState().observe(getViewLifecycleOwner(), playerState -> {
            Log.d("audioStateObserver", "in 1");
            if (mRecyclerView != null) {
                Log.d("audioStateObserver", "in 2");

                PrayerListAdapter adapter =
                        (PrayerListAdapter) mRecyclerView.getAdapter();
                if (adapter != null) {
                    Log.d("audioStateObserver", "in 3");
                    // means update all elements on the screen about the state
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // receive any updates from the audio service about the time
        mAudioModel.getPositionData().observe(getViewLifecycleOwner(), position -> {
            if(position == null) return;
            if (mRecyclerView != null) {
                // notify the correct element about the updated time
                PrayerListAdapter adapter =
                        (PrayerListAdapter) mRecyclerView.getAdapter();

                if (adapter != null) {
                    // The adapter gives its current player element only as a weak reference; a
                    // null or cleared reference means no row holds the player, and the position is
                    // dropped.
                    WeakReference<PlayerUiElement> weakReference = adapter.getCurrentPlayerUI();
                    if (weakReference != null) {
                        PlayerUiElement playerUiElement = weakReference.get();
                        if (playerUiElement != null) {
                            playerUiElement.updateTrackTime(position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_learn_voice, container, false);
        mRecyclerView = rootView.findViewById(R.id.prayer_list);
        mLoading = rootView.findViewById(R.id.loading_sign);

        // Set the adapter
        final List<PrayerFullSpanned> prayerFulls = mPrayerDataModel
                .getCachedPrayersQuery(mResourceString);
        // A cached result builds the list at once with no observer; otherwise the loading sign
        // stays until the query delivers a non-empty list.
        if (prayerFulls != null) {
            setLoading(false);
            setupRecyclerView(mRecyclerView, prayerFulls);
        } else {
            setLoading(true);
            Log.d("setupRecyclerView", "not yet cached");
            // Without a resource there is nothing to query, and the loading sign stays.
            if (mResourceString != null) {
                startObservingPrayerData();
            }
            // when data arrives, do setup
        }

        // Audio observation starts on both paths; until an adapter exists its callbacks do
        // nothing.
        startObservingAudioState();
        return rootView;
    }

    protected void setLoading(boolean loading) {
        if (mLoading != null) mLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (mRecyclerView!= null) mRecyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds the spacing decoration and, only while the list has no adapter, installs a
     * PrayerListAdapter for the given prayers; a list that already has an adapter keeps it with
     * its current data.
     */
    private void setupRecyclerView(@NonNull RecyclerView recyclerView, List<PrayerFullSpanned> prayerFulls) {
        // set item padding... though there might be a better way
        final int BASE_MARGIN = 24;
        final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels. Only the first row gets a top gap, while every row gets a
                // bottom gap, so neighbouring rows are 24 px apart rather than 48 px, with 24 px
                // above the first row and below the last.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = BASE_MARGIN;
                }
                outRect.bottom = BASE_MARGIN;
                outRect.left = BASE_MARGIN;
                outRect.right = BASE_MARGIN;
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);

        // Set the adapter
        Log.d("setupRecyclerView", "setting up with " + prayerFulls.size() + " items");

        PrayerListAdapter adapter = (PrayerListAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            recyclerView.setAdapter(new PrayerListAdapter(prayerFulls));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // get notified about preferences change
        UserSettings.defaultSettings().getPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregister
        UserSettings.defaultSettings().getPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any changed key redraws all rows, but only while the list is showing; during loading it
        // is hidden and nothing is redrawn.
        if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
            PrayerListAdapter adapter = (PrayerListAdapter) mRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
