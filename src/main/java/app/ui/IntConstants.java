/*
 * Holds no state; constructing it prints an Integer.decode result only when
 * BridgeCalls.currentState() is non-negative.
 */
package app.ui;

import app.compat.bridge.BridgeCalls;

import app.misc.ShimHelper;

public class IntConstants {
    public IntConstants() {
        if (BridgeCalls.currentState() >= 0) {
            System.out.println(Integer.decode(ShimHelper.decodeText("k3bgYsJST9RPLU6CgyVO")));
        }
    }
}
