package info.solnelix.churchsinging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.data.DataLoadStatus;
import info.solnelix.churchsinging.models.BasicPrayerDataModel;
import info.solnelix.churchsinging.ui.EntryListActivity;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user would under Robolectric: launches EntryListActivity, lets the main
 * looper and the app's background threads run, and reads what the screen shows.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** Runs the main looper (clock included) until the condition holds; fails after 30 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * For a test class's @ClassRule: runs the stand-in server (stubs/StubServer.java, given
     * serverArgs) as its own process, logging to target/stubs/server.log, from when it accepts
     * connections until the class is done.
     */
    public static ExternalResource stubServer(String... serverArgs) {
        return new ExternalResource() {
            private Process mServer;

            @Override
            protected void before() throws Throwable {
                File log = new File("target/stubs/server.log");
                log.getParentFile().mkdirs();
                List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                        "stubs/StubServer.java"));
                command.addAll(List.of(serverArgs));
                mServer = new ProcessBuilder(command)
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
                long end = System.currentTimeMillis() + 60_000;
                while (true) {
                    try (Socket socket = new Socket("127.0.0.1", 443)) {
                        return;
                    } catch (IOException notYet) {
                        if (!mServer.isAlive() || System.currentTimeMillis() > end) {
                            throw new IOException("the stub server did not start, see " + log, notYet);
                        }
                        Thread.sleep(200);
                    }
                }
            }

            @Override
            protected void after() {
                mServer.destroy();
            }
        };
    }

    /** Lets posted work settle without waiting for anything in particular. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static ActivityController<EntryListActivity> launch(Intent intent) {
        ActivityController<EntryListActivity> controller =
                Robolectric.buildActivity(EntryListActivity.class, intent).setup();
        waitFor("the data load", () -> isLoaded(controller.get()));
        return controller;
    }

    public static boolean isLoaded(EntryListActivity activity) {
        DataLoadStatus status = new ViewModelProvider(activity)
                .get(BasicPrayerDataModel.class).getDbLoadStatus().getValue();
        // The tests of one class share the app's process, so the app may show any entry.
        return status != null && status.status != DataLoadStatus.STATUS_LOADING
                && (!rows(activity, R.id.item_list).isEmpty() || !rows(activity, R.id.prayer_list).isEmpty());
    }

    /** The texts of the rows a shown RecyclerView with that id holds, in screen order. */
    public static List<String> rows(Activity activity, int listId) {
        return rows((RecyclerView) activity.findViewById(listId));
    }

    public static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        if (list == null || !list.isShown()) {
            return texts;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(shownText(list.getChildAt(i)));
        }
        return texts;
    }

    /** The shown texts under a view, joined by " | ". */
    public static String shownText(View view) {
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = shownText(group.getChildAt(i));
                if (!text.isEmpty()) {
                    sb.append(sb.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return sb.toString();
    }

    /** From the root (the home button), taps the named rows in turn; the last one is a lesson. */
    public static RecyclerView openLesson(EntryListActivity activity, String... names) {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        for (String name : names) {
            tapRow(activity, R.id.item_list, name);
            settle();
        }
        waitFor("the lesson", () -> !rows(activity, R.id.prayer_list).isEmpty());
        return activity.findViewById(R.id.prayer_list);
    }

    /** Touches (down, then up) the middle of the first character of the link to that URL. */
    public static void tapLink(TextView text, String url) {
        Spanned spanned = (Spanned) text.getText();
        for (URLSpan link : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
            if (link.getURL().equals(url)) {
                int offset = spanned.getSpanStart(link);
                Layout layout = text.getLayout();
                int line = layout.getLineForOffset(offset);
                float x = (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2
                        + text.getTotalPaddingLeft();
                float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
                text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                text.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no link " + url + " in " + spanned);
    }

    /** Taps the row of a shown list whose text starts with the given name. */
    public static void tapRow(Activity activity, int listId, String name) {
        tapRow((RecyclerView) activity.findViewById(listId), name);
    }

    public static void tapRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shownText(row).startsWith(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + rows(list));
    }
}
