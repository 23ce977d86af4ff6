/*
 * Shared threading: a Handler on the main looper for posting UI work from any thread, and one
 * cached pool that creates worker threads on demand and reuses idle ones.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The program's main-thread handler and worker threads. */
public final class AppThreads {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private AppThreads() {
    }
}
