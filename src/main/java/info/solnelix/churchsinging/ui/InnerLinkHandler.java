/*
 * Intercepts taps on links in a TextView and opens EntryListActivity for links whose URL contains
 * INNER_LINK_MARKER; every other link and touch event falls back to LinkMovementMethod. One lazily
 * created instance serves every TextView, since the handler keeps no per-view state.
 */
package info.solnelix.churchsinging.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class InnerLinkHandler extends LinkMovementMethod {
    private static final String INNER_LINK_MARKER = "choir.example/singing-app/content";

    private static InnerLinkHandler sInstance=null;

    public static InnerLinkHandler getInstance() {
        if (sInstance == null)
            sInstance = new InnerLinkHandler();

        return sInstance;
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
            // Turns the touch point into a text offset: padding is removed and scroll is added so
            // the point is in layout coordinates, then the layout maps it to a line and a
            // character offset.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Takes the spans covering that offset; when several overlap, the first is used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                // Only interested in our inner links (with markers)
                String url = link[0].getURL();
                if (url != null && url.contains(INNER_LINK_MARKER)) {
                    // launch "our" activity
                    Context context = widget.getContext();
                    // The whole URL becomes the intent data for the entry screen to read.
                    Intent entryIntent = new Intent(context, EntryListActivity.class);
                    entryIntent.setAction(Intent.ACTION_VIEW);
                    entryIntent.setData(Uri.parse(url));

                    context.startActivity(entryIntent);
                    return true;
                }
            }

            }
            return super.onTouchEvent(widget, buffer, event);
        } catch (ActivityNotFoundException ex) {
            return true;
        }
    }

}
