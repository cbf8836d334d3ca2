/*
 * Lazily creates one shared holder of three executors. The disk executor has a single thread, so
 * disk tasks run one at a time in submission order. The network pool has three threads and queues
 * extra tasks, and the third executor posts to the main thread. getExecutors uses double-checked
 * locking on a volatile field, so only one instance is created even when several threads call it
 * first.
 */
package info.solnelix.churchsinging.utils;

import android.os.Handler;
import android.os.Looper;

import info.solnelix.churchsinging.data.LocalRoomDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**Holds threads to be used by app.*/
public class Execution {
    private Executor mDiskIO = Executors.newSingleThreadExecutor();
    private Executor mNetIO = Executors.newFixedThreadPool(3);
    private Executor mMainThread = new MainThreadExecutor();
    private static volatile Execution sInstance = null;

    private Execution() {
    }

    public Executor diskExecutor() {
        return mDiskIO;
    }

    public Executor networkExecutor() {
        return mNetIO;
    }

    /**For UI operations, use it as follows:
     * <code>
     *   Execution.getExecutors().uiExecutor().execute(() -> doStuff());
     * </code>*/
    public Executor uiExecutor() {
        return mMainThread;
    }

    public static Execution getExecutors() {
        if (sInstance == null) {
            // The lock is the LocalRoomDatabase class object, so this contends with any other code
            // that synchronizes on that class.
            synchronized (LocalRoomDatabase.class) {
                if (sInstance == null) {
                    sInstance = new Execution();
                }
            }
        }
        return sInstance;
    }

    private static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post always queues the task on the main looper, so it runs later even when execute
            // is called from the main thread.
            mainThreadHandler.post(command);
        }
    }
}
