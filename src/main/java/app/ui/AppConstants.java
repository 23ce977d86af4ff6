/*
 * Holds app-wide values that are each fetched once, from helper calls, when the class is first
 * loaded; the constructor only runs a gated parse-and-print of a decoded number.
 */
package app.ui;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import app.text.StringDecoder;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.bridge.GuardedCalls;

public class AppConstants {
    /**
     * Static initializers run top to bottom on first use of the class, so each helper call here
     * happens once, in this order, and an exception from any of them fails class loading.
     */
    public static final int intConstantA = SafeCalls.intConstantA();
    public static final String stringConstantA = AndroidBridge.stringConstantA();
    public static final String stringConstantB = RuntimeSupport.stringConstantB();
    public static final String stringConstantC = GuardedCalls.stringConstantC();

    public static final String stringConstantD = SystemHelper.stringConstantD();
    public static final String stringConstantE = ShimHelper.stringConstantE();
    public static final String stringConstantF = SystemHelper.stringConstantF();
    /**
     * Unlike its neighbours this field is not final, so any code may replace the value read at
     * load time.
     */
    public static String mutableString = AndroidBridge.mutableString();
    public static final String stringConstantG = SafeApiWrappers.stringConstantG();
    public static final String stringConstantH = SystemHelper.stringConstantH();
    public static final String stringConstantI = AndroidBridge.stringConstantI();
    public static final String stringConstantJ = WebCompat.stringConstantJ();
    public static final String stringConstantK = SafeApiWrappers.stringConstantK();
    public static final String stringConstantL = SafeCalls.stringConstantL();
    public static final String stringConstantM = SafeApiWrappers.stringConstantM();
    
    public AppConstants(){
       int gate = SystemHelper.gateValue();
       if (gate <= 0) {
           Long longVariable = Long.parseLong(StringDecoder.decode("Q5Bzutu"));
           System.out.println(longVariable);
       }
    }
}
