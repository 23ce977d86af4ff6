/*
 * Provides a handler bound to the looper from SafeCalls.mainLooper, created once at class load,
 * and a check for whether the caller runs on that looper's thread.
 */
package app.ui;

import android.os.Handler;

import com.evtatec.verify.SystemHelper;

import app.misc.SafeCalls;

public class MainThreadUtil {
    public static final Handler mainHandler = new Handler(SafeCalls.mainLooper());
    public static final boolean isMainThread() {
        Thread currentThread = SystemHelper.currentThread();
        Thread mainThread = AndroidBridge.getThread(SafeCalls.mainLooper());
        boolean isMainThread = false;
        // Reference comparison suffices because each thread has one Thread object.
        if (currentThread == mainThread) {
            isMainThread = true;
        }
        return isMainThread;
    }
    public MainThreadUtil(){
       int gate = AndroidBridge.gateValue();
       if (gate >= 0) {
           int integerVariable = Integer.parseInt(RuntimeSupport.decode("nDwAR"));
           System.out.println(integerVariable);
       }
    }
}
