/*
 * Handles a thread's uncaught exception by stepping through a switch-driven loop that builds text
 * from the throwable and reports it through Log.e and FloatingLogger. Two separate builders hold
 * two message variants, and one step picks a branch by the mode field given at construction. No
 * state is kept outside the method, so each uncaught exception is handled on its own.
 */
package app.model.database;

import android.util.Log;

public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    /**
     * Set at construction and read only at the step that branches on it: zero takes one branch,
     * and any other value takes the other.
     */
    public final int mode;

    public CrashLogger(int mode) {
        this.mode = mode;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        String s = "";
        StringBuilder sb = null, sb2 = null;
        // State machine: each case sets the next state through s
        while(true) {
            // Dispatches on a value derived from the hash of s; each numbered case that continues
            // reassigns s first, and only the two returning cases end the loop.
            switch(s.hashCode() ^ 0x0000024d ^ 0x00000046 ^ 0x0000019f ^ 0x1f369fbf) {
                default:
                    continue;
                case 241262593:
                    // The builder has to be created here before any step appends to it or calls
                    // toString on it, or those steps throw NullPointerException.
                    sb = new StringBuilder();
                    s = "";
                    continue;
                case 381181138:
                    sb2 = new StringBuilder();
                    s = "";
                    continue;
                case -1262512372:
                    Log.e(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), throwable);
                    s = "";
                    continue;
                case 1784066726:
                    Log.e(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""),
                        throwable);
                    s = "";
                    continue;
                case -1150767141:
                case 281644993:
                    return;
                case 484260350:
                    switch(mode) {
                        case 0:
                            s = "";
                            continue;
                        default:
                            s = "";
                            continue;
                    }
                case 1291511002:
                    s = "";
                    continue;
                case 235628191:
                    FloatingLogger.logToFloatingWindow(sb.toString(),
                        StringDecryptor.decrypt("", ""));
                    s = "";
                    continue;
                case -27732446:
                    FloatingLogger.logToFloatingWindow(sb2.toString(),
                        StringDecryptor.decrypt("", ""));
                    s = "";
                    continue;
                case 1699032482:
                    sb2.append(StringDecryptor.decrypt("", ""));
                    s = "";
                    continue;
                case 460805175:
                    // Appends only the throwable's toString, its class name and message, so this
                    // text has no stack trace; the Log.e calls pass the throwable itself for that.
                    sb2.append(throwable.toString());
                    s = "";
                    continue;
                case 1224258552:
                    s = "";
                    continue;
                case 1381015472:
                    s = "";
                    continue;
                case -298809509:
                    sb.append(StringDecryptor.decrypt("", ""));
                    s = "";
                    continue;
                case 1317295846:
                    sb.append(throwable.toString());
                    s = "";
                    continue;
            }
        }
    }
}
