/*
 * Routes work either to a shared executor or to a Handler on the main looper, each created once in
 * a static field and reached through getService and getHandler. launch and launchAll hand tasks to
 * the executor, back posts them to the handler, and shutdown stops the executor. Several methods
 * end with a flag check that either returns or reads a text value and prints it.
 */
package app.compat.bridge;

import android.os.Handler;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import app.text.ViewHelper2;

import app.misc.SafeCalls;
import app.misc.ShimHelper;

import app.ui.AndroidBridge;
import app.ui.GuardedCalls;

/**
 * 异步与主线程调度封装。
 */
public class AsyncTasks {

    private static final ExecutorService service = GuardedCalls.newExecutor();
    /**
     * The Handler is bound to the looper from SafeCalls.mainLooper, so runnables posted through
     * back run on that looper's thread.
     */
    private static final Handler handler = new Handler(SafeCalls.mainLooper());

    public AsyncTasks() {
        // When guardState is negative the constructor does nothing more; otherwise it prints the
        // text read for its key.
        if (GuardedCalls.guardState() < 0) return;
        String text = ShimHelper.readText("sMu5wIjvij6u");
        System.out.println(text);
    }

    /** 通过主线程 Handler 投递任务。 */
    public static void back(Runnable task) {
        ShimHelper.postRunnable(getHandler(), task);
        // The task is posted before this check, so the early return never affects scheduling; only
        // the trailing parse and print depend on probeCount.
        if (SafeApiWrappers.probeCount() > 0) return;
        Double value = Double.valueOf(AndroidBridge.readDoubleText("mO"));
        System.out.println(value);
    }

    /** 在线程池中执行任务。 */
    public static void launch(Runnable task) {
        BridgeCalls.postTask(getService(), task);
    }

    /** 批量提交任务到线程池。 */
    public static <T> void launchAll(List<? extends Callable<T>> tasks) {
        // An InterruptedException while the tasks run is passed to SystemHelper.handleInterrupt
        // rather than thrown, so callers return normally after an interrupt.
        try {
            SafeApiWrappers.invokeAllTasks(getService(), tasks);
        } catch (InterruptedException e) {
            SystemHelper.handleInterrupt(e);
        }
        if (AndroidBridge.bridgeFlag() < 0) return;
        String text = BridgeCalls.readText("msi1hVFnExKdWPmM7SbgKbxn9");
        System.out.println(text);
    }

    /** 关闭线程池。 */
    public static void shutdown() {
        GuardedCalls.shutdownExecutor(getService());
    }

    public static Handler getHandler() {
        // A positive viewFlag yields null instead of the shared handler, and back passes that
        // result straight to postRunnable.
        if (ViewHelper2.viewFlag() > 0) return null;
        return handler;
    }

    public static ExecutorService getService() {
        // The same pattern applies here: a positive executorFlag yields null; otherwise this
        // returns the one static executor used by launch, launchAll and shutdown.
        return BridgeCalls.executorFlag() > 0 ? null : service;
    }
}
