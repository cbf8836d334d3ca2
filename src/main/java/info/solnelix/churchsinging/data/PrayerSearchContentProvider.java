/*
 * Serves search suggestions to the platform search framework. query turns the last URI segment
 * into a LIKE pattern, asks LocalDataRepository for at most 30 matching prayers and returns them
 * in a MatrixCursor with suggestion columns. The repository is created on the first query that
 * finds a current Application, then kept in mRepo for later calls. insert, update, delete and
 * getType do no storage work.
 */
package info.solnelix.churchsinging.data;

import android.app.Application;
import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import info.solnelix.churchsinging.utils.ContextSimplifierApp;
import info.solnelix.churchsinging.utils.TextHelper;

import java.util.List;

public class PrayerSearchContentProvider  extends ContentProvider {

	private static final int REASONABLE_LIMIT = 30;
	/**
	 * Stays null until a query finds a current Application; while it is null, each call tries
	 * again.
	 */
	LocalDataRepository mRepo;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return "whatever";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
						String[] selectionArgs, String sortOrder) {
		
		Log.d("PrayerSearchCP", "queried with " + uri);
		
		if (mRepo==null){
			Application app = ContextSimplifierApp.CurrentApp();
			if (app!=null){
				mRepo = new LocalDataRepository(app);
			}
		}
		
		if (mRepo==null){
			Log.d("PrayerSearchCP", "no db, no data");
			return new MatrixCursor(new String[]{BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2}, 0);
		}
				
		// A suggestion URI with no typed text ends in SUGGEST_URI_PATH_QUERY. That case gets an
		// empty cursor rather than a search for the path word itself.
		String qry = uri.getLastPathSegment();
		if (qry == null || SearchManager.SUGGEST_URI_PATH_QUERY.equals(qry)){
			return new MatrixCursor(new String[]{BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2}, 0);
		}
		
		// Puts % on both sides of the prepared text for a substring match. For example, input X
		// becomes %X'%, where X' is prepareForSearch(X).
		qry = String.format("%%%s%%", TextHelper.prepareForSearch(qry));
		Log.d("PrayerSearchCP", "searching for "+qry);
		List<PrayerSearchSuggestion> searchResult = mRepo.searchPrayersSync(qry, REASONABLE_LIMIT);
		return makeCursorFromSearchResult(searchResult);
	}

	private Cursor makeCursorFromSearchResult(List<PrayerSearchSuggestion> result) {
		if ((result==null) || (result.size()==0)){
			return new MatrixCursor(new String[]{BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2}, 0);
		} else {
			// Each row carries itemId as _id and altId as the intent extra data, plus a fixed
			// action, so picking a suggestion fires the VIEWPRAYER intent. The second line is the
			// civil text with tags stripped.
			String[] columns = new String[] {
					BaseColumns._ID,
					SearchManager.SUGGEST_COLUMN_TEXT_1,
					SearchManager.SUGGEST_COLUMN_TEXT_2,
					SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA,
					SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
			};
			MatrixCursor matrixCursor = new MatrixCursor(columns);
			for(PrayerSearchSuggestion psr : result){
				matrixCursor.addRow(new Object[]{psr.itemId, psr.name, TextHelper.stripTags(psr.slavonicTextCivil), psr.altId, "info.solnelix.churchsinging.intent.VIEWPRAYER"});
			}
			return matrixCursor;
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
					  String[] selectionArgs) {
		return 0;
	}

}
