/*
 * Its constructor prints a decoded string when the gate value is non-negative.
 */
package app.ui;

import app.text.StringDecoder;

public class StringProbe {
   public StringProbe(){
       int gate = AndroidBridge.gateValue();
       if (gate >= 0) {
           String sum = StringDecoder.decode("v8HqKuQAwqQnA8R6GcymZ2ZtB");
           System.out.println(sum);
       }
    }
}
