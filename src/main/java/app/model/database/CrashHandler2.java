/*
 * Handles an uncaught exception through a loop whose switch runs at most one step per pass:
 * creating a StringBuilder, appending the exception's text, logging the throwable with Log.e, and
 * passing the built text to FloatingLogger.logToFloatingWindow. The builder is shared across
 * passes, so its creation case must run before the append and FloatingLogger cases.
 */
package app.model.database;

import android.util.Log;

public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Each step is chosen by the hash of the current state string
        String state = "";
        // Starts null, so any append or toString before the creation case throws
        // NullPointerException.
        java.lang.StringBuilder builder = null;
        while (true) {
            // Key is the state string's hashCode XORed with fixed constants; a key matching no
            // case leaves state unchanged and loops again.
            switch (state.hashCode() ^ 0xfb ^ 0x124 ^ 0x33b ^ 0xba309c2) {
                case 420659882:
                    state = "";
                    continue;
                case 910547501:
                    // Only exit from the handler.
                    return;
                case -1838899896:
                    builder.append(e.toString());
                    state = "";
                    continue;
                case -1154246074:
                    state = "";
                    continue;
                case 741617877:
                    state = "";
                    continue;
                case -1661215943:
                    Log.e(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), e);
                    state = "";
                    continue;
                case -297073103:
                    builder = new java.lang.StringBuilder();
                    state = "";
                    continue;
                case 1395073566:
                    builder.append(StringDecryptor.decrypt("", ""));
                    state = "";
                    continue;
                case -1405038925:
                    FloatingLogger.logToFloatingWindow(builder.toString(), StringDecryptor.decrypt("", ""));
                    state = "";
                    continue;
            }
        }
    }
}
