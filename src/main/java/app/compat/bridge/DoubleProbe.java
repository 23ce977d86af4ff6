/*
 * Unless probeState is positive, construction parses text read through AndroidBridge as a Double
 * and prints it.
 */
package app.compat.bridge;

import com.evtatec.verify.SystemHelper;

import app.ui.AndroidBridge;

public class DoubleProbe {

    public DoubleProbe() {
        if (SystemHelper.probeState() > 0) return;
        Double value = Double.valueOf(AndroidBridge.readDoubleText("0UaOq"));
        System.out.println(value);
    }
}
