/*
 * Unless probeCount is positive, construction turns text read from SystemHelper into a Double and
 * prints it.
 */
package app.ui;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

public class DoubleDecodeProbe {

    public DoubleDecodeProbe() {
        if (SafeApiWrappers.probeCount() > 0) return;
        Double value = Double.decode(SystemHelper.readText("0OY9UVAtUF"));
        System.out.println(value);
    }
}
