/*
 * Before each test, the toolbar's SearchView gets a SearchableInfo built from the activity's
 * manifest meta-data. The builder is the framework's hidden static getActivityMetaData, reached by
 * reflection. Submitting a query or picking a suggestion makes the view start an activity.
 * deliverStartedIntent takes that intent from Robolectric's record and hands it back through the
 * same controller as a new intent, and only then is the prayer list read. The last test queries
 * the suggestions provider directly by content URI on a background thread and checks the columns
 * of its cursor.
 */
package info.solnelix.churchsinging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;

import info.solnelix.churchsinging.ui.EntryListActivity;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The toolbar's search view, its submitted queries and its suggestions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SearchTest {
    /**
     * Kept so that intents started by the search view can be delivered back as new intents to the
     * same activity.
     */
    private ActivityController<EntryListActivity> mController;
    private EntryListActivity mActivity;
    private SearchView mSearchView;

    /**
     * Robolectric's SearchManager knows no searchable activities: give the search view what the
     * system would read from the manifest's android.app.searchable meta-data.
     */
    @Before
    public void launchWithSearchableInfo() throws Exception {
        mController = AppDriver.launch(new Intent(Intent.ACTION_MAIN));
        mActivity = mController.get();
        ActivityInfo info = mActivity.getPackageManager().getActivityInfo(
                mActivity.getComponentName(), PackageManager.GET_META_DATA);
        // The method is not public, so it is looked up by its parameter types and opened with
        // setAccessible before it is invoked.
        Method read = SearchableInfo.class.getDeclaredMethod("getActivityMetaData",
                Context.class, ActivityInfo.class, int.class);
        read.setAccessible(true);
        mSearchView = (SearchView) ((Toolbar) mActivity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.app_bar_search).getActionView();
        // null is passed as the target because the method is static.
        mSearchView.setSearchableInfo((SearchableInfo) read.invoke(null, mActivity, info, 0));
        // Expands the view from its icon so that queries can be typed and submitted on it.
        mSearchView.setIconified(false);
    }

    /** Delivers what the search view started to the running (singleTop) activity. */
    private void deliverStartedIntent() {
        // The search view starts its intent rather than delivering it; Robolectric only records
        // it, so it is taken from that record here.
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        mController.newIntent(started);
        AppDriver.settle();
    }

    @Test
    public void submittedQueryShowsMatchingPrayersIgnoringCaseAndAccents() {
        // Passing true submits the query; upper-case letters with an accent must still match the
        // lower-case "пе́рвого" in three prayers.
        mSearchView.setQuery("ПЕ́РВОГО", true);
        deliverStartedIntent();

        List<String> found = AppDriver.rows(mActivity, R.id.prayer_list);
        assertEquals(3, found.size());
        assertTrue(found.get(1).startsWith("Упражне́ние пе́рвого гла́са"));
        assertEquals("Search results", mActivity.getSupportActionBar().getTitle());

        // a search with an empty query changes nothing
        mController.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, ""));
        AppDriver.settle();
        // The rows are compared with the list from the earlier search, so any reload or clearing
        // would fail here.
        assertEquals(found, AppDriver.rows(mActivity, R.id.prayer_list));
    }

    @Test
    public void pickedSuggestionShowsExactlyThatPrayer() throws Exception {
        // The suggestions adapter asks only while its window is visible: the window manager's
        // word for that, which Robolectric does not send.
        mActivity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        AppDriver.settle();
        // false only fills the field without submitting it, so the suggestions are produced but
        // nothing is started.
        mSearchView.setQuery("торже", false);
        // Robolectric filters on the main thread, where Room refuses: do the filter's two steps
        // on the threads the framework uses.
        CursorAdapter adapter = mSearchView.getSuggestionsAdapter();
        // The query runs on a pool thread and its cursor is then swapped in on the test thread,
        // matching the filter's background and foreground steps.
        adapter.changeCursor(CompletableFuture.supplyAsync(
                () -> adapter.runQueryOnBackgroundThread("торже")).get());
        assertEquals(1, adapter.getCount());

        SearchView.SearchAutoComplete field = mSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // The click listener is called with position 0, the only suggestion, which makes the view
        // start the suggestion's intent.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        deliverStartedIntent();

        List<String> shown = AppDriver.rows(mActivity, R.id.prayer_list);
        assertEquals(1, shown.size());
        // Only the picked prayer shows, not every prayer whose search data matches "торже".
        assertTrue(shown.get(0).startsWith("Тропа́рь второ́го гла́са"));
    }

    @Test
    public void suggestionQueriesGiveNamePlainTextAltIdAndActionOrNothing() throws Exception {
        // The suggestion URI is the provider's authority plus SearchManager's suggestion path; the
        // query text is appended as one more path segment.
        String base = "content://info.solnelix.churchsinging.search/" + SearchManager.SUGGEST_URI_PATH_QUERY;
        // "EVENING" matches this prayer only through its remarks, "Sung at the evening service",
        // so the remarks are searched without regard to case.
        try (Cursor byRemarks = query(base + "/EVENING")) {
            assertEquals(1, byRemarks.getCount());
            byRemarks.moveToFirst();
            // The row carries _id 1, the name as text 1, the civil text as plain text 2 without
            // its spans, the alternate id "tr-1" as the intent extra, and the view-prayer action.
            assertEquals(1, byRemarks.getInt(byRemarks.getColumnIndex("_id")));
            assertEquals("Тропа́рь пе́рвого гла́са", byRemarks.getString(byRemarks.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
            assertEquals("Пе́рвый глас пое́тся споко́йно и ро́вно, при́мер для уче́бы.",
                    byRemarks.getString(byRemarks.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)));
            assertEquals("tr-1", byRemarks.getString(byRemarks.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA)));
            assertEquals(EntryListActivity.ACTION_VIEW_PRAYER,
                    byRemarks.getString(byRemarks.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)));
        }
        // A URI without a query segment and a query with no match must both give an empty cursor,
        // not null.
        try (Cursor bare = query(base); Cursor none = query(base + "/xyz")) {
            assertEquals(0, bare.getCount());
            assertEquals(0, none.getCount());
        }
    }

    /**
     * Returns the cursor still open for the caller to close; a failure inside the future is
     * rethrown wrapped in an ExecutionException.
     */
    private Cursor query(String uri) throws Exception {
        // the search view asks from a background thread, as Room requires
        return CompletableFuture.supplyAsync(() -> mActivity.getContentResolver()
                .query(Uri.parse(uri), null, null, null, null)).get();
    }
}
