/*
 * An Activity whose lifecycle, menu, key, result and permission callbacks mostly call the platform
 * method and hand this activity to one of several helper classes. onCreate, onActivityResult,
 * onRequestPermissionsResult and setLayout step through a loop keyed on KeyHasher.hashOf of a
 * string, where each step picks the next key. The constructor, onRestart, onStop, printParsedLong,
 * printParsedFloat and onResultExtra read a helper value and print a number parsed from decoded
 * text only when that value passes a sign test. onKeyDown and onOptionsItemSelected use the same
 * XOR state loop to pick between two branches, and root keeps the GestureView given to setLayout.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import app.text.StringDecoder;
import app.text.ViewHelper2;

import app.misc.SafeCalls;
import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.bridge.GuardedCalls;

public class MainActivity2 extends Activity {
    public MainActivity2() {
        // A readCode of zero or more goes 49 to 204, which parses decoded text with
        // Float.parseFloat and prints it; that call throws NumberFormatException on non-numeric
        // text and NullPointerException on null. A negative readCode returns at 239. This runs
        // while the Activity object is constructed, before onCreate.
        int readCode = ViewHelper2.readCode();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (readCode >= 0) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    float value = Float.parseFloat(StringDecoder.decode("NeLSZilr"));
                    System.out.println(value);
                    return;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    /**
     * Set only by setLayout.
     */
    private GestureView root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps are super.onCreate in default, WebCompat.init, SystemHelper.initSystem and
        // AndroidBridge.onCreateBridge, and they run in the order the key hashes give. Android
        // throws SuperNotCalledException if super.onCreate never runs, so the default branch must
        // stay reachable.
        String _k = "\u06df\u06e6\u06e5";
        while (true) {
            switch (KeyHasher.hashOf(_k)) {
                case 1746877:
                    WebCompat.init(this);
                    _k = "\u06e2\u06e4\u06e6";
                    break;
                case 1746910:
                    SystemHelper.initSystem(this);
                    _k = "\u06e3\u06e8\u06df";
                    break;
                case 1749570:
                    return;
                case 1749732:
                    AndroidBridge.onCreateBridge(this);
                    _k = "\u06e2\u06df\u06df";
                    break;
                default:
                    super.onCreate(savedInstanceState);
                    _k = "\u06df\u06e5\u06e3";
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after the platform onStart has completed.
        WebCompat.onStartHook(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SafeApiWrappers.onRestartHook(this);
        // After super and the restart hook, a readStatus of zero or more prints a decoded Double;
        // a negative one returns.
        int readCode = AndroidBridge.readStatus();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (readCode >= 0) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    Double d = Double.valueOf(ViewHelper2.decode("aN4IM2YA4AeRKKQS6"));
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

    @Override
    protected void onResume() {
        super.onResume();
        // The hook runs after the platform resume.
        SafeCalls.onResumeHook(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The hook runs after the platform pause.
        AndroidBridge.onPauseHook(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AndroidBridge.onStopHook(this);
        // Same loop: a readFlag of zero or more reaches 204 and prints a decoded Double, while a
        // negative flag reaches 239 and returns.
        int readFlag = StringDecoder.readFlag();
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
                case 204:
                    Double d = Double.valueOf(ShimHelper.decode("MUcke56tfDHsrKsUpVKl18x4n"));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only after super.onDestroy has run.
        WebCompat.release(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onInit() {}

    public void onInitLayout() {}

    public void onInitStart() {}

    public void onInitResume() {}

    public void printParsedLong() {
        // A readCode of zero or more prints a value from Long.parseLong, which throws
        // NumberFormatException unless the decoded text is a base-ten long; a negative readCode
        // returns.
        int readCode = ViewHelper2.readCode();
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    return;
                case 49:
                    if (readCode >= 0) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    long value = Long.parseLong(SafeCalls.decode("soKxQ"));
                    System.out.println(value);
                    return;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public void onInitPause() {}

    public void onInitStop() {}

    public void onInitDone() {}

    public void printParsedFloat() {
        // A readFlag of zero or more prints a decoded Float, and a negative flag returns without
        // output.
        int readFlag = StringDecoder.readFlag();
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
                case 204:
                    Float f = Float.valueOf(WebCompat.decode("TFJmuhA0rC8MMIJSHhSETdnZZPXAX"));
                    System.out.println(f);
                    return;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public void onPermissionExtra(int code, String[] perm, int[] result) {}

    public void onMenuReady(Menu menu) {}

    public void onResultExtra(int code, int result, Intent data) {
        // The request, result and data arguments are not read. The branch depends only on
        // readCount: zero or more prints a parsed float, and a negative count returns.
        int readCount = GuardedCalls.readCount();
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
                    float value = Float.parseFloat(AndroidBridge.decode("G5PsOs78xvUI"));
                    System.out.println(value);
                    return;
                case 239:
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    public void onInitRetry() {}

    public void onMenuItemPicked(MenuItem item) {}

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // Runs super.onActivityResult and ViewHelper2.handleActivityResult, the latter in default
        // for any unmatched hash, in the order the key hashes give.
        String _k = "\u06e6\u06df";
        while (true) {
            switch (KeyHasher.hashOf(_k)) {
                case 56505:
                    super.onActivityResult(request, result, data);
                    _k = "\u06df\u06e3\u06df";
                    break;
                case 1747750:
                    return;
                default:
                    ViewHelper2.handleActivityResult(this, request, result, data);
                    _k = "\u06e0\u06e2\u06e8";
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs the platform handler and AndroidBridge.permissionResult, the latter in default, in
        // hash-driven order before returning.
        String _k = "\u06e6\u06df\u06df";
        while (true) {
            switch (KeyHasher.hashOf(_k)) {
                case 1749734:
                    return;
                case 1753414:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    _k = "\u06e1\u06e5\u06e5";
                    break;
                default:
                    AndroidBridge.permissionResult(this, requestCode, permissions, grantResults);
                    _k = "\u06e2\u06e4\u06e8";
                    break;
            }
        }
    }

    // Stores the root component and attaches its view to this activity
    protected void setLayout(GestureView v) {
        // wv is filled by the default branch from WebCompat.findView(v), and attachView receives
        // whatever wv holds when its branch runs. The key order therefore decides whether it gets
        // the found view or null.
        View wv = null;
        String _k = "\u06e6\u06df\u06e7";
        while (true) {
            switch (KeyHasher.hashOf(_k)) {
                case 1749601:
                    return;
                case 1753422:
                    this.root = v;
                    _k = "\u06e7\u06e0\u06e2";
                    break;
                case 1755556:
                    SafeApiWrappers.attachView(this, wv);
                    _k = "\u06e2\u06e0\u06df";
                    break;
                default:
                    wv = WebCompat.findView(v);
                    _k = "\u06e8\u06e6\u06e2";
                    break;
            }
        }
    }

    public boolean isKeyHandled(int keyCode) {
        return false;
    }

    // Keys consumed by the helper return true without default handling
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When handled is true the walk goes 49 to 204 and returns true without calling super, so
        // no platform key handling runs. When false it goes to 239 and returns the result of
        // super.onKeyDown.
        boolean handled = WebCompat.handleKey(this, keyCode);
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    break;
                case 49:
                    if (handled) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    handled = true;
                    return handled;
                case 239:
                    handled = super.onKeyDown(keyCode, event);
                    return handled;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An id equal to android.R.id.home goes to 204 and calls onHomeUp, and any other id goes
        // to 239 and passes the item to ShimHelper.handleItem. Both paths then return the
        // superclass result.
        int id = SystemHelper.getItemId(item);
        int state = 1616;
        while (true) {
            state ^= 0x661;
            switch (state) {
                case 14:
                    break;
                case 49:
                    if (id == android.R.id.home) {
                        state = 1709;
                        continue;
                    } else {
                        break;
                    }
                case 204:
                    AndroidBridge.onHomeUp(this);
                    return super.onOptionsItemSelected(item);
                case 239:
                    ShimHelper.handleItem(this, item);
                    return super.onOptionsItemSelected(item);
                default:
                    continue;
            }
            state = 1678;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is set up before super runs, and the superclass return value decides whether
        // the menu is shown.
        SafeApiWrappers.setupMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
