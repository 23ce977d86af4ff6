/*
 * Unless probeCount is positive, construction parses text from WebCompat as an Integer and prints
 * it; formatThrowable turns an error into text through SystemHelper.
 */
package app.compat.bridge;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import app.misc.WebCompat;

public class IntegerProbe {

    public IntegerProbe() {
        if (SafeApiWrappers.probeCount() > 0) return;
        Integer value = Integer.valueOf(WebCompat.readText("Q8SJuKN6MB"));
        System.out.println(value);
    }

    public static String formatThrowable(Throwable error) {
        return SystemHelper.throwableText(error);
    }
}
