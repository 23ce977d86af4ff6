/*
 * Converts a dp count to pixels by reading the screen density from the application's resources and
 * rounding the scaled value to an int, through a loop of keyed steps that carry the objects and
 * floats between them.
 */
package app.ui;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.evtatec.verify.SafeApiWrappers;

import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.bridge.GuardedCalls;

public class DisplayUtil {
    /**
     * Application, resources, display metrics and density are each taken from the one before, so
     * those steps rely on the earlier ones having set their input.
     */
    public static final int dpToPx(int dpValue) {
        // Each step is chosen by the key of the current state string.
        String state = "\u06e3\u06e8\u06df";
        Application application = null;
        Resources resources = null;
        DisplayMetrics displayMetrics  = null;
        float product = 0.0F;
        float factor = 0.0F;
        float value = 0.0F;
        while (true) {
            switch (RuntimeSupport.stateKey(state)) {
                case 1746692:
                    displayMetrics = SafeApiWrappers.getDisplayMetrics(resources);
                    state = "\u06e6\u06e8\u06e8";
                    continue;
                case 1747746:
                    // Setting factor to -0.5 makes value = product - factor equal product + 0.5,
                    // so the int cast rounds to the nearest pixel for positive values, e.g. 10 dp
                    // at density 2.75 gives 27.5 + 0.5 = 28.
                    factor = 0.0F - 0.5F;
                    state = "\u06e1\u06e7\u06e6";
                    continue;
                case 1748864:
                    value = product - factor;
                    state = "\u06e3\u06e0\u06e4";
                    continue;
                case 1749855:
                    product = factor * value;
                    state = "\u06e0\u06e2\u06e4";
                    continue;
                case 1750567:
                    // The int cast truncates toward zero, and the rounded pixel count is stored
                    // back in the parameter that the terminal case returns.
                    dpValue = (int) value;
                    state = "\u06e7\u06e1\u06e5";
                    continue;
                case 1751525:
                    factor = dpValue;
                    state = "\u06e2\u06e8\u06e5";
                    continue;
                case 1752460:
                    resources = GuardedCalls.getResources(application);
                    state = "\u06df\u06df\u06e4";
                    continue;
                case 1753702:
                    value = AndroidBridge.density(displayMetrics);
                    state = "\u06e4\u06e0\u06e1";
                    continue;
                case 1754443:
                    return dpValue;
                default:
                    application = AndroidBridge.application();
                    state = "\u06e5\u06df\u06e6";
                    continue;
            }
        }
    }
    public DisplayUtil(){
       int gate = ShimHelper.gateValue();
       if (gate >= 0) {
           Float value = Float.parseFloat(WebCompat.decode("U43gCW9phnkBzgeEQ1DG86"));
           System.out.println(value);
       }
    }
}
