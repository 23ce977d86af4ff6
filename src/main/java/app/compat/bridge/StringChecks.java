/*
 * Static string helpers that mostly delegate to ViewHelper2 and GuardedCalls: null-aware equality,
 * blank checks, replace, a bounded indexOf, left and right slices, a ranged substring, code points
 * and byte decoding. Several compare their input against the value from ViewUtil.getEmptyString()
 * and return early on a match. The constructor runs the same gated decode-and-print pattern as the
 * demo classes.
 */
package app.compat.bridge;

import app.text.ViewHelper2;

import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.ui.ViewUtil;

public class StringChecks {
    public StringChecks() {
        // Prints the decoded value only when the seed check passes.
        for (int state = 1616, seedCheck = WebCompat.nextInt(); ; state ^= 0x661) {
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (seedCheck >= 0) {
                        state = 1709;
                        break;
                    }
                    state = 1678;
                    break;
                case 204:
                    String str = GuardedCalls.decodeString("TCF4ai87rX0rv8g7a3rQx2EyWS");
                    System.out.println(str);
                case 239:
                    return;
            }
        }
    }

    /**
     * Two nulls count as equal and null against non-null as unequal; only a non-null first
     * argument reaches GuardedCalls.safeEquals.
     */
    public static boolean equalsNullSafe(String a, String b) {
        if (a == null) return b == null;
        return GuardedCalls.safeEquals(a, b);
    }

    // Returns true when the strings differ.
    public static boolean equalsNullSafeFlag(String a, String b) {
        // b is reused as a flag: a null a gives "1" when b is non-null, otherwise safeEquals
        // decides, so ("x", "y") yields true.
        if (a == null) {
            b = b != null ? "1" : "0";
        } else {
            b = GuardedCalls.safeEquals(a, b) ? "0" : "1";
        }
        return b.equals("1");
    }

    /**
     * Null counts as blank without calling ViewHelper2.isBlank.
     */
    public static boolean isBlankString(String str) {
        if (str == null) {
            return true;
        }
        return ViewHelper2.isBlank(str);
    }

    public static String replaceText(String src, String a, String b) {
        return ViewHelper2.replace(src, a, b);
    }

    public static int indexOfAt(String str, String searchStr, int fromIndex) {
        int len = ViewHelper2.textLength(str);
        // The upper bound combines WebCompat.offsetBase with a constant, so which fromIndex values
        // count as too large depends on that field.
        if (fromIndex > (WebCompat.offsetBase ^ 0xFFFFFE73) + len) {
            return -1;
        }
        String checkNull = ViewUtil.getEmptyString();
        if (GuardedCalls.safeEquals(checkNull, str) || GuardedCalls.safeEquals(checkNull, searchStr)) {
            return -1;
        }
        // A fromIndex of -1 is replaced by the text length before the search.
        if (fromIndex == -1) {
            fromIndex = ViewHelper2.textLength(str);
        }
        return ViewHelper2.indexOf(str, searchStr, fromIndex);
    }

    /**
     * Returns the first atLeast characters, the whole string when atLeast exceeds its length, and
     * the getEmptyString value for a matching input or a non-positive count; ("abcdef", 2) gives
     * "ab".
     */
    public static String takeLeft(String str, int atLeast) {
        String flag = ViewUtil.getEmptyString();
        if (GuardedCalls.safeEquals(flag, str)) {
            return flag;
        }

        if (atLeast > 0) {
            int len = ViewHelper2.textLength(str);
            if (atLeast <= len) {
                return ViewHelper2.substring(str, 0, atLeast);
            }
            return str;
        }
        return flag;
    }

    public static String takeRight(String str, int atLeast) {
        String flag = ViewUtil.getEmptyString();
        if (GuardedCalls.safeEquals(flag, str)) {
            return flag;
        }

        // Unlike takeLeft, a count of zero passes this check and becomes substring(len, len).
        if (atLeast >= 0) {
            int len = ViewHelper2.textLength(str);
            // The start reduces to len - atLeast, so len 10 and atLeast 3 give substring(7, 10); a
            // count past the length gives the whole string.
            return ViewHelper2.substring(str, Math.max(0, len - 4 - atLeast + 4), len);
        }
        return flag;
    }

    /**
     * The next case depends on ViewUtil.stateCode of each flag string; the cases set re from
     * ViewHelper2.defaultEnd or from j, and the result comes from ViewHelper2.substring(s, i, re).
     */
    public static String substringRange(String s, int i, int j) {
        String res = null;
        String flag = "\u06e0\u06e5\u06e0";
        int extra = 0;
        int re = 0;
        // State machine keyed by the hash of the current state string.
        while (true) {
            switch (ViewUtil.stateCode(flag)) {
                case 1749790:
                    return res;
                case 1751525:
                    flag = "\u06e7\u06e7\u06e1";
                    re = j + extra;
                    break;
                case 1751563:
                    extra = re ^ 0x159;
                    flag = "\u06e4\u06e0\u06e1";
                    break;
                case 1754625:
                    res = ViewHelper2.substring(s, i, re);
                    flag = "\u06e2\u06e6\u06e2";
                    break;
                default:
                    re = ViewHelper2.defaultEnd;
                    flag = "\u06e4\u06e1\u06e8";
                    break;
            }
        }
    }

    public static int codePointAt(String str, int index) {
        return GuardedCalls.codePointAt(str, index);
    }

    public static long toLongAt(String str, int offset) {
        return ShimHelper.toLong(str, offset);
    }

    /**
     * If the charset name is rejected or null, the caught exception falls back to the platform
     * default charset instead of propagating.
     */
    public static String decodeBytes(byte[] data, String name) {
        String str = null;
        try {
            str = new String(data, name);
        } catch (Exception e) {
            str = new String(data);
        }
        return str;
    }

}
