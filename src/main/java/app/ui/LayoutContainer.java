/*
 * Wraps a LinearLayoutWrapper root so components can be added to it and the root can be read back.
 * The constructor builds the root and passes it, wrapped by WebCompat, to GuardedCalls.bind along
 * with this container, then registers the container with ViewHelper2. getRoot and addChild are
 * static and take their receiver as an Object, so getLayout, addInLayout and setLayout pass this
 * or the root explicitly. Both act or do nothing depending on a flag read at call time. Several
 * methods share one XOR state loop that either prints a number parsed from decoded text or just
 * returns.
 */
package app.ui;

import android.content.Context;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import app.text.ViewHelper2;

import app.misc.SafeCalls;
import app.misc.WebCompat;

public class LayoutContainer extends ContextualNumericConfig {

    /**
     * Created once in the constructor; getRoot hands it out only when KeyHasher.hashReadFlag() is
     * zero or negative.
     */
    private LinearLayoutWrapper root;

    /**
     * Holds the last component passed to setLayout.
     */
    private GestureView userRoot;

    public static final int ID = -101;

    public LayoutContainer(Context context) {
        super(context);
        root = new LinearLayoutWrapper(context);
        // The mask argument is SystemHelper.mask XORed with 0x36, recomputed on each construction.
        app.compat.bridge.GuardedCalls.bind(WebCompat.wrap(root), SystemHelper.mask ^ 0x36, this);
        ViewHelper2.register(this);
        int readCount = SafeCalls.readCount();
        // The state starts at 1616, and each pass XORs it with 0x661: 1616 gives 49, the test;
        // 1709 gives 204, the print branch; 1678 gives 239, a plain return. So the loop ends on
        // its second pass.
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    // A readCount of zero or less leads to 204, which prints a decoded Double;
                    // Double.valueOf throws NumberFormatException if the text is not a number. A
                    // positive count ends at 239 with no output.
                    if (readCount <= 0) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    Double d = Double.valueOf(SafeCalls.decode("Ox78HX"));
                    System.out.println(d);
                    return;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public void onInit() {}

    // Returns the container's root layout, or null when the flag check fails
    public static LinearLayoutWrapper getRoot(Object self) {
        // Uses the same walk as the constructor: a readFlag of zero or below reaches 204, and any
        // positive value reaches 239. getLayout and addInLayout pass this null result on
        // unchanged.
        int readFlag = KeyHasher.hashReadFlag();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return null;
                case 49:
                    if (readFlag <= 0) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    // The cast throws ClassCastException if self is not a LayoutContainer.
                    return ((LayoutContainer) self).root;
                case 239:
                    return null;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public static void addChild(Object self, Object child) {
        // The test is reversed here: a readFlag of zero or more goes 49 to 1709 to 204 and adds
        // child, while a negative flag goes to 239 and adds nothing.
        int readFlag = SafeApiWrappers.readFlag();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (readFlag >= 0) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                // self must be a LinearLayoutWrapper and child a GestureView, or the casts throw
                // ClassCastException; a null self, as when getRoot returned null, throws
                // NullPointerException on the call.
                case 204:
                    ((LinearLayoutWrapper) self).addComponent((GestureView) child);
                    return;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public void logStatus() {
        // A readStatus of zero or more reaches 204 and prints a decoded string; a negative status
        // returns silently.
        int readStatus = AndroidBridge.readStatus();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (readStatus >= 0) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    String v = ViewHelper2.decode("yZG1");
                    System.out.println(v);
                    return;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public void addInLayout(BaseComponent add) {
        // Attaches the component to whatever getRoot returns, which is null when its flag check
        // sends it to 239.
        WebCompat.attach(add, getRoot(this));
        AndroidBridge.onLayoutAdded(this);

        // A readCount of zero or more prints the decoded text parsed with Integer.decode, which
        // also accepts 0x, # and leading-zero octal forms and throws NumberFormatException
        // otherwise; a negative count returns.
        int readCount = app.compat.bridge.GuardedCalls.readCount();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (readCount >= 0) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    Integer d = Integer.decode(ViewHelper2.decode("VkbnV5hA8QQE8y"));
                    System.out.println(d);
                    return;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public LinearLayoutWrapper getLayout() {
        return getRoot(this);
    }

    protected void setLayout(GestureView component) {
        // parent stays null until the branch that calls getRoot runs, and addChild receives
        // whatever it holds at that moment.
        LinearLayoutWrapper parent = null;
        String _k = "\u06e4\u06e0\u06e5";
        while (true) {
            // Each branch sets the next key, and the loop dispatches on KeyHasher.hashOf of that
            // key. The order of storing userRoot, fetching the root, calling addChild and
            // returning therefore follows the hashes, not the order of the cases, and any key
            // matching no case runs default.
            switch (KeyHasher.hashOf(_k)) {
                case 56474:
                    addChild(parent, component);
                    _k = "\u06df\u06e1\u06df";
                    break;
                case 1746749:
                    return;
                case 1748739:
                    parent = getRoot(this);
                    _k = "\u06e5\u06df";
                    break;
                default:
                    userRoot = component;
                    _k = "\u06e1\u06e3\u06e5";
                    break;
            }
        }
    }

}
