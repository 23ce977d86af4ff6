/*
 * fail never returns normally: it always throws an unchecked exception carrying the given message,
 * while the constructor runs a gated parse-and-print.
 */
package app.ui;

import app.text.StringDecoder;

import app.compat.bridge.GuardedCalls;

public class Failer {
    public static final void fail(String str) {
        throw new RuntimeException(str); //抛出运行时异常
    }
    public Failer(){
       int gate = GuardedCalls.gateValue();
       if (gate >= 0) {
           int integerVariable = Integer.parseInt(StringDecoder.decode("6yb"));
           System.out.println(integerVariable);
       }
    }
}
