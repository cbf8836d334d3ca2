/*
 * Hosts entry navigation: a list frame, an optional detail pane that turns on two-pane mode, and
 * an overlay slot driven by NotesViewModel.showingImage. Incoming intents (alternate-id view,
 * search, plain view), the home button and back presses become NavigationCoordinator jumps. The
 * coordinator reports back through processNavigationStateChange, which picks a list or voice
 * fragment and a slide direction. Fragments are looked up by formatted tags, so returning to an
 * entry reuses its instance. titularizeSelf recomputes the action bar title whenever navigation or
 * the overlay changes.
 */
package info.solnelix.churchsinging.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.data.DataLoadStatus;
import info.solnelix.churchsinging.models.BasicPrayerDataModel;
import info.solnelix.churchsinging.models.NotesViewModel;
import info.solnelix.churchsinging.navigation.MenuEntry;
import info.solnelix.churchsinging.navigation.NavigableActivity;
import info.solnelix.churchsinging.navigation.NavigationCoordinator;
import info.solnelix.churchsinging.navigation.NavigationState;

import java.util.Locale;
import java.util.Set;

public class EntryListActivity extends NavigableActivity {

	private static final String DEFAULT_FRAG_TAG = "entry_list_default";
	/**
	 * %d is the group's item id; group 12 gives entry_list_master_12.
	 */
	private static final String MASTER_FRAG_TAG = "entry_list_master_%d";
	/**
	 * %d is the item id and %s the entry's resource, with null written as empty; item 7 without a
	 * resource gives entry_list_detail_7_.
	 */
	private static final String DETAIL_FRAG_TAG = "entry_list_detail_%d_%s";

	private static final int TITLE_IS_ARG = 2;
	private static final int TITLE_IS_PARENT_ENTRY = 1;

	/**
	 * dealWithIntent treats this action as an alternate-id lookup and reads the ids from the
	 * "intent_extra_data_key" extra.
	 */
	public static final String ACTION_VIEW_PRAYER =
            "info.solnelix.churchsinging.intent.VIEWPRAYER";

	/**
	 * Set only in onCreate, and true only when the layout contains the detail container.
	 */
	private boolean mTwoPane = false;

	/**
	 * Bundle keys under which mLastAltId and mLastSearch survive recreation.
	 */
	private static final String LAST_ALT_ID_STATE = "last_alt_id";
	private static final String LAST_SEARCH_STATE = "last_search";

	/**
	 * Last alternate-id line and last query. Each is handed to the coordinator as the argument of
	 * its pseudo entry.
	 */
	private String mLastAltId;
	private String mLastSearch;

	private BasicPrayerDataModel mPrayerDataModel;
	private NotesViewModel mNotesModel;

	private SearchView mSearchView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		Log.d("EntryListActivitytt", "got created");

		// Both models are scoped to this activity, so configuration changes keep their state.
		mPrayerDataModel =
				new ViewModelProvider(this).get(BasicPrayerDataModel.class);
		mNotesModel =
				new ViewModelProvider(this).get(NotesViewModel.class);

		// Only restores the strings; onSaveInstanceState skipped nulls, so keys never set come
		// back null.
		if(savedInstanceState != null){
			mLastAltId = savedInstanceState.getString(LAST_ALT_ID_STATE);
			mLastSearch = savedInstanceState.getString(LAST_SEARCH_STATE);
		}

		setContentView(R.layout.activity_item_list);

		Toolbar toolbar = findViewById(R.id.toolbar);
		if(toolbar != null) {
			setSupportActionBar(toolbar);
			toolbar.setNavigationIcon(R.drawable.ic_action_home);
			ActionBar actionBar = getSupportActionBar();
			if(actionBar != null){
				actionBar.setHomeButtonEnabled(true);
			}
		}

		if (findViewById(R.id.item_detail_container) != null) {
			// If the detail container view is present, then the
			// activity should be in two-pane mode.
			mTwoPane = true;
			showDefaultDetailFragment();
		}

		// The image viewer library has to be initialized before any of its views load an image, so
		// this runs on every create ahead of the observers below.
		BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));

		mPrayerDataModel.getDbLoadStatus().observe(
				this, new Observer<DataLoadStatus>() {

					@Override
					public void onChanged(DataLoadStatus status) {

						final ViewGroup loadingFader =
								findViewById(R.id.loading_fader);
						if (loadingFader != null)
						{

							// The fader is visible only while loading. Every other status hides it.
							if(status.status != DataLoadStatus.STATUS_LOADING)
								loadingFader.setVisibility(View.INVISIBLE);
							else
								loadingFader.setVisibility(View.VISIBLE);
						}
					}

				});

		// Each change of the overlay key retitles the bar first. It then swaps the fragment in
		// image_viewer: null removes any fragment there. A known key reuses the current fragment
		// if it already has the matching class, otherwise it creates one. Any other non-null key
		// shows NotesViewFragment.
		mNotesModel.showingImage().observe(
				this, new Observer<String>() {
					@Override
					public void onChanged(String showingImage) {

						titularizeSelf();

						FragmentManager fragmentManager =
								getSupportFragmentManager();

						Fragment existingMediaFrag=
								fragmentManager.
										findFragmentById(R.id.image_viewer);

						if(showingImage == null) {

							if(existingMediaFrag != null) {
								fragmentManager.beginTransaction()
										.remove(existingMediaFrag)
										.commit();
							}

						} else {

							Fragment newMediaFrag = null;
							if(MapFragment.IMAGE_ID.equals(showingImage)){
								newMediaFrag =
										existingMediaFrag instanceof MapFragment ?
												existingMediaFrag : MapFragment.newInstance();
							} else if(AboutFragment.IMAGE_ID.equals(showingImage)){
								newMediaFrag =
										existingMediaFrag instanceof AboutFragment ?
												existingMediaFrag : AboutFragment.newInstance();
							} else if(PrefsFragment.IMAGE_ID.equals(showingImage)){
								newMediaFrag =
										existingMediaFrag instanceof PrefsFragment ?
												existingMediaFrag : PrefsFragment.newInstance();
							} else {
								newMediaFrag =
										existingMediaFrag instanceof NotesViewFragment ?
												existingMediaFrag : NotesViewFragment.newInstance();
							}

							// When the same instance is reused, replace leaves it in place, so
							// switching between two notes keys keeps one NotesViewFragment.
							fragmentManager.beginTransaction()
									.replace(R.id.image_viewer,
											newMediaFrag)
									.commit();
						}
					}
				});

		// A recreated activity keeps the navigation it has; its start intent was dealt with before.
		Intent startIntent = getIntent();
		if(startIntent != null && savedInstanceState == null){
			Log.d("EntryListActivitytt", "got intent");
			dealWithIntent(startIntent);
		}
	}

	@Override
	protected void onNewIntent(Intent newIntent) {

		Log.d("EntryListActivitytt", "got new intent");

		// Clearing the overlay first means the navigation target below is not left hidden behind
		// the map, settings or about screen.
		mNotesModel.setShowingImage(null);
		dealWithIntent(newIntent);
		super.onNewIntent(newIntent);
	}

	/**
	 * Null returns at once. The custom action and search only navigate when their string is
	 * non-empty. ACTION_VIEW always navigates, passing -1 as the fallback to
	 * entryIdFromViewIntent.
	 */
	void dealWithIntent(Intent newIntent){

		Log.d("EntryListActivitytt", "dealing wit hm intent");

		if(newIntent == null){
			Log.d("EntryListActivitytt", "or not");

			return;
		}

		NavigationCoordinator navigator =
				NavigationCoordinator.getInstance();

		String action = newIntent.getAction();
		if(ACTION_VIEW_PRAYER.equals(action)){

			Log.d("EntryListActivitytt", "it's "+ACTION_VIEW_PRAYER);

			Bundle searchExtras = newIntent.getExtras();
			if(searchExtras != null){

				Set<String> ks = searchExtras.keySet();
				for(String k: ks){
					Log.d("EntryListActivitytt",  "IIII "+k+ " is a key in the bundle");
				}

				String ucsIdsLine = searchExtras.getString(
						"intent_extra_data_key");
				if(!TextUtils.isEmpty(ucsIdsLine)){
					// requestFocus on the list root takes focus away from whatever view holds it,
					// such as the search field, before the jump.
					tryToGiveUpAnyFocus();

					Log.d("EntryListActivitytt", "IIII FFFGGG ");

					// Stored so onSaveInstanceState can keep it across recreation.
					mLastAltId = ucsIdsLine;

					// VIEW_PSEUDO_ID is the alternate-id lookup entry and SEARCH_PSEUDO_ID the search
					// entry. titularizeSelf checks both ids to show the search title.
					navigator.goToMenuEntryId(
							NavigationCoordinator.VIEW_PSEUDO_ID, mLastAltId);
				}
			}

		} else if(Intent.ACTION_SEARCH.equals(action)){
			Log.d("EntryListActivitytt", "it's "+Intent.ACTION_SEARCH);

			// May be null when the extra is missing. isEmpty below covers that, but the null is
			// still saved as mLastSearch.
			mLastSearch = newIntent.getStringExtra(SearchManager.QUERY);

			Log.d("EntryListActivitytt", "IIII SSSS "+mLastSearch);

			if(!TextUtils.isEmpty(mLastSearch)){

				tryToGiveUpAnyFocus();

				Log.d("EntryListActivitytt", "IIII GGGG 999998");

				navigator.goToMenuEntryId(NavigationCoordinator.SEARCH_PSEUDO_ID,
						mLastSearch);
			}
		} else if(Intent.ACTION_VIEW.equals(action)){

			int pId = entryIdFromViewIntent(newIntent, -1);
			if(navigator.isLoading()){
				navigator.goToMenuEntryId(pId, null);
			} else {
				navigator.goToMenuEntryId(pId, null);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// The superclass saves view and fragment state first; the two strings are then added under
		// their own keys.
		super.onSaveInstanceState(outState);

		// Null values are skipped rather than stored.
		if(mLastAltId != null){
			outState.putString(LAST_ALT_ID_STATE, mLastAltId);
		}

		if(mLastSearch != null){
			outState.putString(LAST_SEARCH_STATE, mLastSearch);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean retVal = super.onCreateOptionsMenu(menu);

		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		if(searchManager != null) {
			MenuItem item = menu.findItem(R.id.app_bar_search);
			mSearchView = (SearchView)item.getActionView();


			// Connects the search view to this activity's searchable configuration, so submitted
			// queries come back here as ACTION_SEARCH intents handled by dealWithIntent.
			mSearchView.setSearchableInfo(
					searchManager.getSearchableInfo(getComponentName())
			);
		}

		return retVal;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		switch (id){
			case R.id.action_settings:
				// The three menu actions only set the overlay key; the showingImage observer does
				// the fragment swap and the retitling.
				mNotesModel.setShowingImage(PrefsFragment.IMAGE_ID);
				return true;

			case R.id.action_info:
				mNotesModel.setShowingImage(AboutFragment.IMAGE_ID);
				return true;

			case R.id.action_map:
				mNotesModel.setShowingImage(MapFragment.IMAGE_ID);
				return true;

			// Home closes any overlay, then jumps to entry 0, which titularizeSelf titles with the
			// app name.
			case android.R.id.home:
				if(mNotesModel.showingImage().getValue() != null){
					mNotesModel.setShowingImage(null);
				}
				NavigationCoordinator.getInstance().goToMenuEntryId(0, null);
				return true;

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The tag check turns repeated calls into no-ops while the default fragment is attached.
	 * Otherwise replace puts a new MapFragment in the detail pane, dropping any voice fragment
	 * there.
	 */
	void showDefaultDetailFragment(){
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment existingGroup = fragmentManager.findFragmentByTag(DEFAULT_FRAG_TAG);
		if(existingGroup != null)
			return;

		fragmentManager.beginTransaction().replace(
				R.id.item_detail_container, new MapFragment(), DEFAULT_FRAG_TAG)
				.commit();
	}

	/**
	 * dir -1 slides with the _r animations, 1 with the forward ones, and 0 with none. If the
	 * tagged fragment is already in item_list_frame, nothing happens. If it exists elsewhere, it
	 * is removed and re-added without animation. Otherwise a new fragment is created with
	 * parent_id set to parentId.
	 */
	void showEntryList(int parentId, int dir, String tag) {


		Log.d(
				"EntryListActivity",
				"DDD "+tag+ "  DDD "+dir
		);

		EntryListFragment goWithThis;

		FragmentManager fragmentManager = getSupportFragmentManager();
		goWithThis = (EntryListFragment)fragmentManager.findFragmentByTag(tag);

		if(goWithThis == null){
			Log.d(
					"EntryListActivity",
					"making new frg"
			);

			Bundle grpArgs = new Bundle();
			grpArgs.putInt("parent_id", parentId);
			goWithThis = new EntryListFragment();
			goWithThis.setArguments(grpArgs);
		} else {

			if(fragmentManager.findFragmentById(R.id.item_list_frame) == goWithThis)
				return;

			fragmentManager.beginTransaction()
					.remove(goWithThis)
					.commit();

			// Runs the removal immediately, so it is complete before the replace below adds the
			// same instance again.
			fragmentManager.executePendingTransactions();

			dir = 0;
		}

		FragmentTransaction trans = fragmentManager.beginTransaction();

		if(dir == -1) {
			trans.setCustomAnimations(R.anim.slide_in_r, R.anim.slide_out_r);

		} else if(dir == 1) {
			trans.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
		}

		trans.replace(R.id.item_list_frame, goWithThis, tag)
			.commit();
	}

	void showVoiceFragment(MenuEntry item, int dir, String tag) {

		Log.d("EntryListActivity", "CVVV "+dir);

		FragmentManager fragmentManager = getSupportFragmentManager();
		LearnVoiceFragment goWithThis = (LearnVoiceFragment)fragmentManager.
				findFragmentByTag(tag);

		if(goWithThis == null){
			goWithThis = LearnVoiceFragment.newInstance(item);

		} else {

			// In two-pane mode voice fragments live in the detail container, so that is where the
			// reuse check looks.
			Fragment curVoiceFrag = fragmentManager.findFragmentById(mTwoPane ?
				R.id.item_detail_container : R.id.item_list_frame);

			if(curVoiceFrag == goWithThis)
				return;

			fragmentManager.beginTransaction()
					.remove(goWithThis)
					.commit();

			fragmentManager.executePendingTransactions();
			dir = 0;
		}

		FragmentTransaction trans = fragmentManager.beginTransaction();
		if(dir == -1) {
			trans.setCustomAnimations(R.anim.slide_in_r, R.anim.slide_out_r);
		} else if(dir == 1) {
			trans.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
		}

		if(mTwoPane) {
			trans.replace(R.id.item_detail_container, goWithThis, tag)
					.commit();
		} else {
			trans.replace(R.id.item_list_frame, goWithThis, tag)
					.commit();
		}
	}

	@Override
	protected void processNavigationStateChange(NavigationState newEntry, NavigationState oldEntry) {

		super.processNavigationStateChange(newEntry, oldEntry);

		Log.d("EntryListActivity", "gerring 0!");

		final NavigationCoordinator navigator = NavigationCoordinator.getInstance();

		if(!navigator.isInsidePath(NavigationCoordinator.ENTRIES_PATH))
			return;

		Log.d("EntryListActivity", "gerring 1!");

		if(newEntry.loading)
			return;

		Log.d("EntryListActivity", "gerring 2!");

		MenuEntry newItem = (MenuEntry)newEntry.resource;
		if(newItem == null){
			Log.d("EntryListActivity", "Trying to enter a NULL menu entry!");
			return;
		}

		Log.d("EntryListActivity", "gerring 3!");

		titularizeSelf();

		Log.d("EntryListActivity", "gerring 4! "+newItem.name);

		MenuEntry curItem = oldEntry == null? null : (MenuEntry)oldEntry.resource;

		int dir = 0;
		if(curItem != null){
			dir = newItem.itemId == 0 ||
					newItem.itemId == curItem.parentId ? -1 : 1;
		}

		// Groups fill the list frame, and in two-pane mode the detail pane goes back to its
		// default.
		if(MenuEntry.ENTRY_TYPE_GROUP.equals(newItem.type)){

			Log.d("EntryListActivity", "gerring type g "+newItem.type);

			String tag = String.format(Locale.ROOT, MASTER_FRAG_TAG, newItem.itemId);
			showEntryList(newItem.itemId, dir, tag);


			if(mTwoPane) {
				showDefaultDetailFragment();
			}
		} else if(LearnVoiceFragment.ITEM_TYPE.equals(newItem.type) ||
				LearnVoiceFragment.ITEM_TYPE_EXACT.equals(newItem.type) ||
				LearnVoiceFragment.ITEM_TYPE_SEARCH.equals(newItem.type)){

			Log.d("EntryListActivity", "gerring type v "+newItem.type);

			// In two-pane mode the list shows the voice entry's parent group without animation,
			// and the voice fragment goes to the detail pane, also without animation.
			if(mTwoPane) {

				String tag = String.format(Locale.ROOT, MASTER_FRAG_TAG, newItem.parentId);
				showEntryList(newItem.parentId, 0, tag);
			}

			// Including the resource gives the same item id with different resources separate
			// fragments.
			String tag = String.format(Locale.ROOT, DETAIL_FRAG_TAG, newItem.itemId,
					newItem.resource == null ? "" : newItem.resource);
			showVoiceFragment(newItem, mTwoPane ? 0 : dir, tag);

		} else {
			Log.d("EntryListActivity", "gerring type ? "+newItem.type);
			if(mTwoPane) {
				showDefaultDetailFragment();
			}
		}
	}

    /**
     * Returns true only when it navigated, that is when the current MenuEntry has an id above 0
     * and the app jumps to its parentId. Otherwise it returns false, so onBackPressed falls
     * through to the default behavior.
     */
    boolean goBackUp(){

		final NavigationCoordinator navigator = NavigationCoordinator.getInstance();
        if(!navigator.isInsidePath(NavigationCoordinator.ENTRIES_PATH))
            return false;

        NavigationState curEntry = navigator.getNavigationStateModel()
                .getNavState()
                .getValue();

        if(curEntry != null && curEntry.resource instanceof MenuEntry){

            MenuEntry menuEntry = (MenuEntry)curEntry.resource;

            if(menuEntry.itemId > 0){
                navigator.goToMenuEntryId(menuEntry.parentId, null);
                return true;
            }
        }

        return false;
    }


	/**
	 * Title precedence: first an overlay's own title, then the search title for either pseudo id.
	 * Next comes the current entry name, or the last selected id when no MenuEntry state exists.
	 * With a parent, the parent name is the title and the entry name the subtitle; for entry 12
	 * under 3, 3's name is the title and 12's name the subtitle. When both names are null, the app
	 * name is shown.
	 */
	private void titularizeSelf(){

		Log.d("EntryListActivity", "titularizing ");

		ActionBar ab = getSupportActionBar();
		if(ab == null) {
			Log.d("EntryListActivity", "nothing to titularize ");
			return;
		}

		String curImage = mNotesModel.showingImage().getValue();
		// -1 means no MenuEntry was found, which triggers the getLastSelectedId fallback below.
		int curId = -1;

		if(curImage != null){
			Log.d("EntryListActivity", "titularizing image "+curImage);
			switch (curImage){
				case MapFragment.IMAGE_ID:
					ab.setTitle(getString(R.string.map_subtitle));
					ab.setSubtitle(null);
					return;
				case PrefsFragment.IMAGE_ID:
					ab.setTitle(getString(R.string.prefs_subtitle));
					ab.setSubtitle(null);
					return;
				case AboutFragment.IMAGE_ID:
					ab.setTitle(getString(R.string.about_subtitle));
					ab.setSubtitle(null);
					return;
			}
		}

		final NavigationCoordinator navigator = NavigationCoordinator.getInstance();
		NavigationState curEntry =
				navigator.getNavigationStateModel().getNavState().getValue();
		if(curEntry != null && curEntry.resource instanceof MenuEntry) {

			MenuEntry curItem = (MenuEntry) curEntry.resource;
			curId = curItem.itemId;
			Log.d("EntryListActivity", "titularizing curId "+curId);

			if(curId == NavigationCoordinator.VIEW_PSEUDO_ID ||
					curId == NavigationCoordinator.SEARCH_PSEUDO_ID){
				Log.d("EntryListActivity", "titularizing search "+curId);
				ab.setTitle(getString(R.string.search_entry));
				ab.setSubtitle(null);
				return;
			}
		}

		if(curId < 0) {
			curId = navigator.getLastSelectedId();
			Log.d("EntryListActivity", "titularizing curId from getLastSelectedId "+curId);
		}

		if(curId != 0) {
			Log.d("EntryListActivity", "titularizing some entry");

			String titleName = navigator.getNameForEntryId(curId);
			int parentId = navigator.getLastParentId(false);

			// A parent id of 0 means the entry is top level, so only its own name is used and no
			// subtitle.
			if(parentId == 0) {
				Log.d("EntryListActivity", "titularizing some entry with 0 parent");

				if(titleName != null){
					Log.d("EntryListActivity", "titularizing with title as name "+titleName);

					ab.setTitle(titleName);
					ab.setSubtitle(null);
					return;
				} else {
					Log.d("EntryListActivity", "titularizing curname was null? ");
				}
			} else {
				Log.d("EntryListActivity", "titularizing some entry with >0 parent");

				String subTitleName = titleName;
				titleName = navigator.getNameForEntryId(parentId);

				if(subTitleName != null){
					Log.d("EntryListActivity", "titularizing with cur name "+subTitleName);

					if(titleName != null){
						Log.d("EntryListActivity", "titularizing with par name as title "+titleName+" and cur name as subtitle "+subTitleName);

						ab.setTitle(titleName);
						ab.setSubtitle(subTitleName);
						return;
					} else {
						Log.d("EntryListActivity", "par name is null titularizing with cur name as title " + subTitleName);

						ab.setTitle(subTitleName);
						ab.setSubtitle(null);
						return;
					}
				} else if(titleName != null){
					Log.d("EntryListActivity", "titularizing with NULL cur name  but non-null par name" + titleName);

					ab.setTitle(titleName);
					ab.setSubtitle(null);
					return;
				} else {
					Log.d("EntryListActivity", "titularizing.. but par and cur names are both null?");
				}
			}

			Log.d("EntryListActivity", "titularizing.. but how we got here?");
		}

		// Reached when curId is 0, or when every name lookup for a non-zero id returned null.
		Log.d("EntryListActivity", "titularizing.. curId is 0, so it's just app name");

		ab.setTitle(getString(R.string.app_name));
		ab.setSubtitle(null);
	}

	@Override
	public void onBackPressed() {

		Log.d("EntryListActivity", "in BP");

		// Back first closes an overlay, then climbs to the parent entry, and only at the root or
		// outside the entries path leaves to the default handling.
		if(mNotesModel.showingImage().getValue() != null){
			mNotesModel.setShowingImage(null);
		}
		else if(!goBackUp()) {
			super.onBackPressed();
		}
	}

	void tryToGiveUpAnyFocus(){
		View entryListRoot = findViewById(R.id.entry_list_root);
		if(entryListRoot != null){

			entryListRoot.requestFocus();
		}
	}

	/**
	 * Reports ENTRIES_PATH, the same path that processNavigationStateChange and goBackUp check
	 * before acting.
	 */
	@Override
	protected String getResponsibleNavPath() {
		return NavigationCoordinator.ENTRIES_PATH;
	}
}
