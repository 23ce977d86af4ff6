/*
 * Arithmetic helpers: compute applies one binary operator to two doubles, priority ranks operator
 * characters, and evaluate derives an int from two int arguments through a loop of keyed steps
 * that ends when the terminal key is reached. The constructor parses and prints a decoded value
 * only when a gate value is not positive.
 */
package app.ui;

import com.evtatec.verify.SystemHelper;

import app.text.StringDecoder;
import app.text.ViewHelper2;

import app.misc.WebCompat;

public class Calculator {
    /**
     * Operators other than the five cases fall through the switch and yield 0.0; division or
     * remainder by zero gives Infinity or NaN rather than throwing, since the operands are
     * doubles.
     */
    private static double compute(double value, double operand, char operator) {
        double result = 0.0;
        switch (operator) {
            case '+':
                // Algebraically value + operand, e.g. 3 and 4 give 0 - (0 - 3 - 4) = 7.
                result = 0.0 - (0.0 - value - operand);
                break;
            case '-':
                // The two 5.0 terms cancel, so 9 and 4 give 9 - 5 - 4 + 5 = 4.
                result = value - 5.0 - operand + 5.0;
                break;
            case '*':
                result = value * operand;
                break;
            case '/':
                result = value / operand;
                break;
            case '%':
                result = value % operand;
                break;
        }
        return result;
    } 
    /**
     * Plus and minus rank 1 and parentheses rank 0; the ranks for multiplicative and unrecognised
     * operators are derived at run time from helper fields.
     */
    private static int priority(char operator) {

        int operatorValue = 0;
        switch (operator) {
            case '+':
            case '-':
                operatorValue = 1;
                break;
            case '*':
            case '/':
            case '%':
                operatorValue = ViewHelper2.seedValue ^ 0x15a;
                break;
            case ')':
            case '(':
                operatorValue = 0;
                break;
            default:
                operatorValue = StringDecoder.maskValue ^ 0x15d;
                break;
        }
        return operatorValue;
    }
    /**
     * Locals carry partial values between steps; each case updates one or two of them and sets the
     * next state string, and only the case keyed 56510 leaves the loop, returning whatever result
     * holds at that point.
     */
    public static final int evaluate(int operand, int result) {
        // Each step is chosen by the key of the current state string.
        String state = "\u06e1\u06df\u06e8";
        int difference = 0;
        int total = 0;
        double currentValue = 0.0;
        double intermediate = 0.0;
        double tempResult = 0.0;
        while (true) {
            switch (RuntimeSupport.stateKey(state)) {
                case 56510:
                    return result;
                case 1746753:
                    tempResult = 0.0 - intermediate;
                    state = "\u06df\u06e3\u06e5";
                    continue;
                case 1746817:
                    intermediate = tempResult - currentValue;
                    state = "\u06e1\u06e2\u06e4";
                    continue;
                case 1746936:
                    result = total - 11;
                    state = "\u06e4\u06df\u06e4";
                    continue;
                case 1748618:
                    currentValue = WebCompat.doubleValue();
                    state = "\u06e6\u06e3\u06e4";
                    continue;
                case 1748707:
                    tempResult = 0.0 - intermediate;
                    state = "\u06e5\u06e8\u06e4";
                    continue;
                case 1748888:
                    state = "\u06e8\u06e8\u06e5";
                    total = difference + 11;
                    continue;
                case 1750722:
                    intermediate = currentValue * tempResult;
                    state = "\u06e8\u06e1\u06df";
                    continue;
                case 1751497:
                    difference = result - operand;
                    state = "\u06e1\u06e8\u06df";
                    continue;
                case 1752737:
                    // Casting the double to int truncates toward zero, so 7.9 becomes 7 and -7.9
                    // becomes -7.
                    result = (int) tempResult;
                    state = "\u06e6\u06e4";
                    continue;
                case 1753543:
                    total = ViewHelper2.seedValue;
                    state = "\u06e2\u06e2";
                    continue;
                case 1753608:
                    state = "\u06df\u06e7\u06e0";
                    total = result + difference;
                    continue;
                case 1755398:
                    currentValue = operand;
                    state = "\u06df\u06e1\u06e3";
                    continue;
                case 1755621:
                    tempResult = total;
                    state = "\u06e3\u06e5\u06e4";
                    continue;
                default:
                    difference = total ^ 0x159;
                    state = "\u06e6\u06e5\u06e7";
                    continue;
            }
        }
    }
    public Calculator(){
       int gate = SystemHelper.gateValue();
       if (gate <= 0) {
           Float value = Float.parseFloat(ViewHelper2.decode("g0F"));
           System.out.println(value);
       }
    }
}
