/*
 * Keeps the running Application instance in a static field, so code without a Context can still
 * reach it and its system services. It also adds helpers for finding a view's Activity and for
 * hiding the soft keyboard. The static accessors depend on onCreate having run; before that,
 * CurrentApp returns null.
 */
package info.solnelix.churchsinging.utils;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ContextSimplifierApp extends Application {
    private static ContextSimplifierApp sApp;

    @Override
    public void onCreate() {
        sApp = this;
        super.onCreate();
    }

    public static Application CurrentApp() {
        return sApp;
    }

    public static DownloadManager DownloadManager() {
        return (DownloadManager)sApp.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Unwraps ContextWrapper layers, such as a ContextThemeWrapper around an Activity, until an
     * Activity turns up. It returns null when the chain ends without one.
     */
    public static Activity getActivityFromView(View view) {
        Context ctx = view.getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    /**
     * Focus falls back from the activity's focused view to fromView, and the window token falls
     * back from that view to doubtView. Any missing link ends the call without hiding the
     * keyboard.
     */
    public static void hideKeyboardIfShown(Activity act, View fromView, View doubtView) {
        if (act == null) return;
        InputMethodManager kbd = (InputMethodManager)sApp.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (kbd == null) return;
        View fv = act.getCurrentFocus();
        if (fv == null) fv = fromView;
        if (fv == null) return;
        IBinder tok = fv.getWindowToken();
        if (tok == null && doubtView != null) tok = doubtView.getWindowToken();
        if (tok == null) return;
        kbd.hideSoftInputFromWindow(tok, 0);
    }
}
