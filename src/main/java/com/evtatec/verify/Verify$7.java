/*
 * A scheduled task that runs a periodic check against a key. Each run compares a mode and a stored
 * result with decoded strings from the table and checks the heartbeat time against the interval.
 * It shows a toast and posts a delayed callback when a check fails, and updates a counter. It then
 * sends the key to an endpoint and passes the JSON reply to the enclosing Verify. The static
 * helpers read or forward shared Verify and VerifyGetInfo state only when their guard test passes,
 * and otherwise return null or 0.
 */
package com.evtatec.verify;

import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

import org.json.JSONObject;

class Verify$7 extends TimerTask
{
    // encoded string table read through the decode helpers
    private static final short[] strings = {21894, 21462, -26808, 32658, 30870, 22447, 23247, 30958, 32746, 2762, 2760,
            2783, 2781, 21476, -32300, 25606, -26965, 21782, -32510, -3290, 23872, 23872, 23872, -32147, 22761, -25481,
            2508, 2506, 2516, 2485, 18297, 32156, -2405, 22972, -29812};
    
    /**
     * The enclosing Verify, set once in the constructor and read back through outerOf on each run.
     */
    final Verify val$this$0;
    
    /**
     * The key sent with every query in run, read through kamiOf.
     */
    final String val$kami;
    
    Verify$7(final Verify verify, final String kami) {
        super();
        this.val$this$0 = verify;
        this.val$kami = kami;
        if (Shim.guard() >= 0) {
            Double d = Double.decode(Conduit.unmask("JARAYIvqaD7folQCKiJRNxMuSS"));
            System.out.println(d);
        }
    }
    
    /**
     * Forwards only when Bridge.guard() is negative; otherwise it does nothing.
     */
    public static void report(Object verify, Object text) {
        if (Bridge.guard() < 0) {
            Verify.report((Verify) verify, (String) text);
        }
    }
    
    public static String resultOf(Object verify) {
        if (Bridge.guard() < 0) {
            return Verify.resultOf((Verify) verify);
        }
        return null;
    }
    
    /**
     * Casts its argument, so passing anything but a Verify$7 throws ClassCastException.
     */
    public static Verify outerOf(Object task) {
        if (Relay.guard() <= 0) {
            return ((Verify$7) task).val$this$0;
        }
        return null;
    }
    
    /**
     * The response reaches Verify only when Conduit.guard() is negative.
     */
    public static void applyResponse(Object verify, Object response) {
        if (Conduit.guard() < 0) {
            Verify.access$400((Verify) verify, (JSONObject) response);
        }
        if (Relay.guard() >= 0) {
            Integer integer = Integer.decode(Bridge.unmask("BWF1miy7iKGCC1PFP1658j9cEJUCr"));
            System.out.println(integer);
        }
    }
    
    public static String endpointOf(Object verify) {
        if (Relay.guard() < 0) {
            return Verify.endpointOf((Verify) verify);
        }
        return null;
    }
    
    public static int heartonint() {
        if (Relay.guard() <= 0) {
            return Verify.heartonint;
        }
        return 0;
    }
    
    /**
     * Reads heartontime from VerifyGetInfo rather than from Verify, unlike the other counters.
     */
    public static int heartontime() {
        if (Bridge.guard() < 0) {
            return VerifyGetInfo.heartontime;
        }
        return 0;
    }
    
    public static Context contextOf(Object verify) {
        if (Shim.guard() <= 0) {
            return Verify.contextOf((Verify) verify);
        }
        return null;
    }
    
    public static String kamiOf(Object task) {
        if (Relay.guard() <= 0) {
            return ((Verify$7) task).val$kami;
        }
        return null;
    }
    
    public static short[] table() {
        if (Shim.guard() <= 0) {
            return Verify$7.strings;
        }
        return null;
    }
    
    public static int yzpinglv() {
        if (Shim.guard() <= 0) {
            return Verify.yzpinglv;
        }
        return 0;
    }
    
    @Override
    public void run() {
        Stub.prepare();
        // the result is only checked for one of the four known modes
        boolean knownMode = Bridge.isEqual(Relay.mode(), Stub.decode(table(), 0, 1, 1269))
                || Bridge.isEqual(Relay.mode(), Conduit.decode(table(), 1, Shim.mask ^ 0xfffffdeb, 677))
                || Bridge.isEqual(Relay.mode(), Stub.decode(table(), 3, Conduit.mask ^ 0x16d, 1577))
                || Bridge.isEqual(Relay.mode(), Shim.decode(table(), 5, Stub.mask ^ 0xfffffe7d, 341));
        // Stays true unless the mode is one of the four matched values and the stored result
        // differs from the decoded string.
        boolean checkHeart = true;
        if (knownMode) {
            final String result = resultOf(outerOf(this));
            checkHeart = Bridge.isEqual(Bridge.decode(table(), 9, Relay.mask ^ 0x295, 2731), result);
        }
        if (checkHeart) {
            // an out-of-range heartbeat time is reset to 60
            if (heartontime() > 60 || heartontime() < 0) {
                // For example, a stored 75 or -5 becomes 60.
                VerifyGetInfo.heartontime = 60;
            }
            final int time = heartontime();
            final int interval = heartonint();
            // With time 60 and interval 30 the check passes. With interval 60 it fails, so a toast
            // is shown and Verify$7$1 runs on the main looper 2000 ms later.
            if (!(time > interval && heartontime() < 61 && heartontime() > 0)) {
                Stub.showToast(contextOf(outerOf(this)), Bridge.decode(table(), 13, Conduit.mask ^ 0x168, 3111));
                Bridge.postDelayed(new Handler(Relay.mainLooper()), new Verify$7$1(this), 2000L);
            }
        }
        // When the state does not match, a toast is shown, Verify$7$2 is posted after 2000 ms, and
        // the timer is cancelled.
        if (Stub.isActive() && !Bridge.isEqual(Relay.state(), Conduit.decode(table(), 20, Relay.mask ^ 0x292, 3123))) {
            Stub.showToast(contextOf(outerOf(this)), Shim.decode(table(), 23, Relay.mask ^ 0x29b, 2458));
            Bridge.postDelayed(new Handler(Relay.mainLooper()), new Verify$7$2(this), 2000L);
            Stub.cancel(Conduit.timer());
        }
        Bridge.handleInterval(heartonint());
        // The decoded value is discarded.
        Stub.decode(table(), 33, Stub.mask ^ 0xfffffe7b, 1663);
        // the verification counter restarts at 1 outside 1..240
        if (yzpinglv() < 1 || yzpinglv() > 240) {
            // For example, 240 becomes 241 on one run, and the next run resets 241 to 1 and
            // reports a message. A stored 0 also resets to 1.
            Verify.yzpinglv = 1;
            report(outerOf(this), Bridge.message());
        } else {
            Verify.yzpinglv = yzpinglv() + 1;
        }
        // Catching every exception keeps a failed query or JSON parse from escaping run, where an
        // uncaught exception would end the Timer's thread.
        try {
            final JSONObject object = new JSONObject(Stub.query(kamiOf(this), endpointOf(outerOf(this))));
            applyResponse(outerOf(this), object);
        } catch (Exception e) {
            Relay.printError(e);
        }
    }
}
