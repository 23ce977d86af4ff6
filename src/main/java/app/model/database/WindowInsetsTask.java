/*
 * Runnable that configures a window's insets controller for a MainActivity. run() fetches the
 * controller from the window, tests it for null, reads activity.isNightMode(), and passes the
 * controller to WindowInsetsHelper methods that set or clear appearance, set the default behavior
 * and hide. These steps sit in a loop that picks each case from the hash of a state string XORed
 * with a fixed mask. Every step stores the next state string before continuing, so which helpers
 * run, and in what order, follows only from those strings' hash values.
 */
package app.model.database;

import android.view.Window;
import android.view.WindowInsetsController;

import channel.main.trace.MainActivity;

public final class WindowInsetsTask implements Runnable {
    /**
     * Used only for its night-mode flag inside run().
     */
    public final MainActivity activity;
    /**
     * The window from which run() fetches the insets controller.
     */
    public final Window window;

    public WindowInsetsTask(MainActivity mainActivity, Window window) {
        this.activity = mainActivity;
        this.window = window;
    }

    @Override
    public final void run() {
        // This stays null until the step that asks WindowInsetsHelper for the window's controller.
        // Every helper call that takes a controller, and the null test below, read this local.
        WindowInsetsController controller = null;
        // This is the initial state; the step it selects depends only on its hash code combined
        // with the mask below.
        String methodStr = "\u06d9\u06d9\u06eb\u06e6\u06da\u06d6\u06d8\u06eb\u06e8\u06e7\u06d8\u06e4\u06e4\u06d6\u06eb\u06db\u06e4\u06e1\u06da\u06ec\u06d6\u06d6\u06e0\u06d6\u06e8\u06df\u06e6\u06ec\u06d7\u06da\u06e1\u06ec\u06e1\u06e5\u06d8\u06e0\u06e2\u06dc\u06d8\u06da\u06e0\u06e5\u06d8\u06e8\u06e0\u06d7\u06d6\u06e0\u06e4\u06e1\u06df\u06e8\u06d8\u06df\u06e5\u06e6\u06e7\u06ec\u06e5\u06d8";
        // State machine: each step is chosen by the hash code of the current state string.
        dispatch:
        while (true) {
            // On each pass the current state string is hashed and XORed with a constant mask, and
            // the result selects one step.
            switch (methodStr.hashCode() ^ (0x125 ^ 0x2E ^ 0x1EA ^ 0x16A54883)) {
                // Null-check step: a two-level inner state machine evaluates controller == null,
                // then sets methodStr to one of the outer states before jumping back to dispatch.
                case -2015705976: {
                    // This is the starting inner state; like every state string here, it matters
                    // only through its hash code.
                    String stepStr = "\u06db\u06d7\u06e0\u06db\u06e4\u06e8\u06e5\u06e6\u06df\u06d7\u06e6\u06e1\u06d8\u06eb\u06e1\u06d8\u06e1\u06e2\u06e2\u06db\u06e8\u06e2\u06e1\u06da\u06e0\u06e8\u06e1\u06e5\u06e6\u06e5";
                    nullCheck:
                    while (true) {
                        // The inner switch over stepStr has its own mask. Two of its cases set
                        // methodStr and leave through continue dispatch, one moves stepStr on, and
                        // one enters the check loop below.
                        switch (stepStr.hashCode() ^ 0xFC176BF2) {
                            case -1585366450:
                                methodStr = "\u06e1\u06e6\u06e0\u06d7\u06e0\u06db\u06d7\u06d9\u06db\u06e1\u06d8\u06d7\u06e0\u06da\u06e1\u06e5\u06da\u06e5\u06e0\u06e5\u06d7\u06e7\u06d8\u06d8\u06dc\u06e7\u06e5\u06eb\u06e4\u06da\u06e2\u06d6\u06e5\u06d8\u06db\u06e5\u06e6\u06e0\u06e0\u06e2\u06dc\u06df\u06d6";
                                continue dispatch;
                            case -421998581:
                                stepStr = "\u06e7\u06db\u06e7\u06eb\u06d8\u06d6\u06d9\u06e7\u06db\u06df\u06db\u06d6\u06ec\u06e2\u06d8\u06d9\u06e6\u06d8\u06d8\u06e2\u06da\u06d8\u06e6\u06ec\u06e2\u06e6\u06e2\u06d9\u06d8\u06e0\u06e7\u06eb\u06d6\u06dc\u06d8\u06d6\u06df\u06d6\u06d8";
                                continue;
                            case 719258291:
                                methodStr = "\u06dc\u06df\u06d8\u06dc\u06e1\u06dc\u06d8\u06ec\u06e4\u06e6\u06d7\u06ec\u06e6\u06d8\u06e2\u06d8\u06d7\u06d9\u06e6\u06ec\u06ec\u06da\u06e8\u06e6\u06d8\u06e5\u06d8\u06e1\u06e0\u06e5\u06d8\u06db\u06df\u06e7\u06e8\u06d7\u06e4\u06e6";
                                continue dispatch;
                            case 2004879203: {
                                String checkStr = "\u06dc\u06df\u06da\u06db\u06ec\u06e1\u06da\u06eb\u06dc\u06e0\u06e0\u06e2\u06dc\u06dc\u06dc\u06d8\u06e1\u06db\u06dc\u06e7\u06d8\u06e0\u06eb\u06d8\u06d8\u06d6\u06e1\u06e4\u06e2\u06e8\u06d6\u06d8\u06df\u06dc\u06e4\u06e2\u06eb\u06dc\u06d8\u06db\u06e0\u06e7\u06e0\u06e6";
                                while (true) {
                                    // The innermost loop advances checkStr until a case writes
                                    // stepStr and continues nullCheck, which hands the decision
                                    // back to the middle switch.
                                    switch (checkStr.hashCode() ^ 0x1D9A20E4) {
                                        case -1952156849:
                                            // The null test chooses between two checkStr values,
                                            // so whether a controller exists decides which later
                                            // stepStr is reached, and through it which outer
                                            // state.
                                            checkStr = controller == null
                                                    ? "\u06e5\u06ec\u06ec\u06d8\u06dc\u06e8\u06d8\u06e8\u06d7\u06e1\u06e0\u06e6\u06d6\u06d8\u06e8\u06e4\u06d9\u06ec\u06e6\u06e1\u06d6\u06e2\u06e4\u06e6\u06da\u06e2\u06ec\u06e6\u06e1\u06d8\u06ec\u06dc\u06e6\u06e7\u06e4\u06e6\u06d8\u06e1\u06eb\u06ec\u06e8\u06ec\u06e6\u06e6\u06d6\u06d8"
                                                    : "\u06df\u06d7\u06e2\u06d7\u06e4\u06e2\u06db\u06e1\u06e5\u06d8\u06e1\u06dc\u06e1\u06d8\u06e4\u06d6\u06e8\u06e8\u06e1\u06da\u06e8\u06dc\u06e6\u06e6\u06e2\u06d8\u06d9\u06d8\u06e1\u06e5\u06e4\u06d6";
                                            continue;
                                        case -1735312124:
                                            stepStr = "\u06db\u06dc\u06e0\u06d9\u06ec\u06df\u06d7\u06e6\u06e4\u06e6\u06d8\u06eb\u06e7\u06e2\u06ec\u06dc\u06eb\u06e0\u06e7\u06dc\u06d7\u06ec\u06d9\u06ec\u06dc\u06e7\u06e0\u06e1\u06e4\u06df\u06db\u06e7\u06e5\u06df\u06dc";
                                            // The labelled continue is needed here: a plain
                                            // continue would only re-enter the innermost loop,
                                            // while continue nullCheck re-reads the updated
                                            // stepStr.
                                            continue nullCheck;
                                        case -315549394:
                                            stepStr = "\u06e6\u06d6\u06d8\u06d8\u06dc\u06d8\u06e7\u06df\u06d7\u06eb\u06e6\u06e1\u06d9\u06e8\u06df\u06e2\u06db\u06da\u06e8\u06d7\u06e6\u06e4\u06d9\u06e8\u06e6\u06e4\u06df\u06e8\u06e5\u06eb\u06e6";
                                            continue nullCheck;
                                        case 1945638641:
                                            checkStr = "\u06eb\u06d7\u06e8\u06d8\u06e1\u06e1\u06d7\u06e5\u06eb\u06e8\u06d8\u06e6\u06e0\u06d7\u06e0\u06df\u06e5\u06d8\u06db\u06e8\u06dc\u06d7\u06dc\u06e8\u06d8\u06d7\u06e2\u06e5\u06d8\u06da\u06df\u06e7\u06e6\u06dc\u06e4\u06e7\u06da\u06d9\u06ec\u06e0";
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            default:
                                continue;
                        }
                    }
                }
                // Night-mode step: it is built like the null-check step, but its innermost branch
                // tests activity.isNightMode(), and its exits write one of two outer states.
                case -1643663690: {
                    String stepStr = "\u06e5\u06dc\u06e8\u06dc\u06d6\u06db\u06d6\u06e2\u06e8\u06d8\u06e4\u06e7\u06e8\u06d8\u06da\u06d7\u06e7\u06db\u06e4\u06e6\u06d8\u06db\u06d7\u06e6\u06df\u06e7\u06e6\u06eb\u06eb\u06dc\u06d8\u06da\u06e4\u06df\u06ec\u06df\u06da\u06dc\u06eb\u06d6\u06d8";
                    modeCheck:
                    while (true) {
                        // This middle switch has the same layout as the null-check step, with its
                        // own mask: two exits to dispatch, one self-advance and one entry into the
                        // check loop.
                        switch (stepStr.hashCode() ^ 0xD1FD8451) {
                            case -491485241:
                                methodStr = "\u06d7\u06ec\u06dc\u06e5\u06e5\u06dc\u06d8\u06dc\u06e7\u06e8\u06d8\u06d6\u06e2\u06d8\u06da\u06d8\u06e5\u06df\u06e6\u06ec\u06d8\u06db\u06da\u06e6\u06e6\u06d8\u06e7\u06db\u06e1\u06d8\u06d7\u06df\u06e4\u06eb\u06d6\u06d8\u06db\u06e2\u06e0\u06dc\u06d8\u06e6\u06dc\u06db\u06e8\u06d8\u06da\u06dc\u06e1\u06e8\u06dc\u06e2\u06e8\u06e8\u06e8\u06eb\u06db\u06e1";
                                continue dispatch;
                            case 103766675:
                                stepStr = "\u06d8\u06e0\u06ec\u06db\u06ec\u06db\u06d9\u06d7\u06d8\u06d8\u06d8\u06eb\u06e8\u06e0\u06dc\u06d8\u06d8\u06e7\u06e6\u06d9\u06dc\u06e4\u06d7\u06e6\u06ec\u06d6\u06d8\u06eb\u06dc\u06da\u06d9\u06da\u06e8\u06e5\u06da\u06e5\u06d8\u06e0\u06e5\u06df\u06e2\u06e6\u06e1\u06e8\u06df\u06d9";
                                continue;
                            case 405944798:
                                methodStr = "\u06d8\u06e0\u06e5\u06e2\u06d8\u06e1\u06e5\u06e6\u06e0\u06db\u06dc\u06eb\u06e6\u06d8\u06e5\u06db\u06e7\u06e8\u06e7\u06e2\u06eb\u06eb\u06e7\u06db\u06e1\u06dc\u06d8\u06d8\u06df\u06e0\u06e8\u06e0\u06d8\u06d6\u06d8\u06e4\u06eb\u06dc\u06d8\u06ec\u06d6\u06e4\u06e6\u06ec\u06d8\u06d8";
                                continue dispatch;
                            case 1081531560: {
                                String checkStr = "\u06e7\u06da\u06e0\u06e7\u06da\u06d7\u06dc\u06df\u06d7\u06ec\u06da\u06da\u06da\u06e7\u06d7\u06e6\u06e4\u06e5\u06d8\u06eb\u06d9\u06e4\u06dc\u06eb\u06e7\u06e6\u06e0\u06e6\u06d6\u06d6\u06ec\u06d6\u06e1\u06dc\u06eb\u06e1\u06dc\u06e2\u06e4\u06da\u06e7\u06d6\u06d8";
                                while (true) {
                                    switch (checkStr.hashCode() ^ 0xC270F3AF) {
                                        case -1033683109:
                                            // Because the flag is negated, the first string is
                                            // taken when the activity is not in night mode.
                                            checkStr = !activity.isNightMode()
                                                    ? "\u06db\u06ec\u06e0\u06d7\u06da\u06db\u06e5\u06e4\u06d7\u06e0\u06e6\u06d8\u06e6\u06eb\u06e4\u06eb\u06da\u06e7\u06e2\u06db\u06e2\u06e2\u06eb\u06df\u06e4\u06d8\u06d8\u06db\u06e1\u06ec\u06e4\u06e0\u06e5\u06d6\u06e5"
                                                    : "\u06e0\u06eb\u06d8\u06d8\u06e0\u06ec\u06e2\u06d8\u06d6\u06d6\u06d8\u06dc\u06e8\u06e1\u06d8\u06d6\u06e1\u06d8\u06d8\u06d7\u06e4\u06da\u06e8\u06ec\u06d8\u06d8\u06db\u06dc\u06ec\u06e5\u06d6\u06e1\u06dc\u06e1\u06e6\u06da\u06e7\u06ec\u06ec\u06e0\u06e4";
                                            continue;
                                        case -607464702:
                                            checkStr = "\u06eb\u06e6\u06e6\u06d8\u06e6\u06e8\u06e6\u06d8\u06d9\u06d9\u06d8\u06d8\u06df\u06d7\u06eb\u06da\u06e8\u06d6\u06d8\u06da\u06e4\u06ec\u06e1\u06e0\u06d6\u06e4\u06e7\u06eb\u06e5\u06d6\u06e6\u06e2\u06d7\u06e8\u06df\u06dc\u06dc\u06d8\u06e8\u06df\u06e8\u06d6\u06e0\u06e6\u06d6\u06eb\u06da\u06ec\u06d9\u06df\u06d7\u06da\u06dc";
                                            continue;
                                        case -431035562:
                                            stepStr = "\u06e6\u06e6\u06e8\u06d8\u06da\u06e1\u06ec\u06d9\u06d7\u06e7\u06ec\u06e5\u06db\u06e8\u06da\u06d9\u06d9\u06e2\u06e8\u06e4\u06e0\u06dc\u06eb\u06ec\u06e4\u06e4\u06da\u06ec\u06d8\u06e0\u06e8\u06da\u06e7\u06e7\u06e2\u06e7\u06e4\u06e0\u06db\u06e6\u06e4\u06e5\u06e4\u06df\u06d8\u06e7\u06d8\u06d7\u06e4\u06d9\u06dc\u06ec\u06dc\u06d8\u06d8\u06d8\u06e0";
                                            continue modeCheck;
                                        case 1112465626:
                                            stepStr = "\u06e1\u06ec\u06ec\u06eb\u06d9\u06e7\u06e4\u06e8\u06e6\u06ec\u06e7\u06e6\u06df\u06db\u06d8\u06d8\u06e1\u06e6\u06e2\u06e1\u06db\u06da\u06e7\u06e6\u06e0\u06dc\u06e0\u06da\u06dc\u06e6\u06e4\u06d6\u06d6\u06e4\u06dc\u06df\u06d9\u06e4\u06e7\u06dc\u06d8\u06ec\u06d9\u06e5\u06d8";
                                            continue modeCheck;
                                        default:
                                            continue;
                                    }
                                }
                            }
                            default:
                                continue;
                        }
                    }
                }
                case -1583907914:
                    // Appearance step: passes the controller to setAppearance, then stores the
                    // next state so the following pass selects another step.
                    WindowInsetsHelper.setAppearance(controller);
                    // Each action step writes one fixed next state, so the actions form a fixed
                    // chain through these strings.
                    methodStr = "\u06d7\u06eb\u06e7\u06ec\u06da\u06d6\u06e0\u06db\u06dc\u06d8\u06df\u06da\u06e6\u06d8\u06d7\u06e8\u06e5\u06d8\u06d7\u06e5\u06e8\u06d8\u06e5\u06e2\u06e7\u06e5\u06e4\u06e5\u06d8\u06e4\u06e4\u06eb\u06e7\u06e2\u06dc\u06d9\u06e8\u06d8\u06e7\u06da\u06d9";
                    continue;
                // These two values end run(); this is the only return in the method, since every
                // other case continues a loop.
                case -1388598463:
                case 1019018008:
                    return;
                case -1241686678:
                    // Passes the controller to WindowInsetsHelper.hide, then advances the state.
                    WindowInsetsHelper.hide(controller);
                    methodStr = "\u06ec\u06d8\u06e6\u06da\u06d7\u06e7\u06e7\u06d8\u06e6\u06d8\u06d8\u06e2\u06e1\u06ec\u06e8\u06e2\u06e6\u06ec\u06e8\u06d8\u06e2\u06e1\u06e0\u06e6\u06e2\u06df\u06e4\u06db\u06eb\u06e7\u06eb\u06e1\u06d7\u06e2\u06d6\u06d7\u06d6\u06e1";
                    continue;
                case -1155787070:
                    // The behavior value comes from WindowInsetsHelper.getDefaultBehavior() and is
                    // fetched again each time this step runs.
                    WindowInsetsHelper.setBehavior(controller,
                            WindowInsetsHelper.getDefaultBehavior());
                    methodStr = "\u06db\u06d8\u06ec\u06e1\u06e7\u06ec\u06e0\u06e8\u06ec\u06e8\u06da\u06d9\u06d9\u06e0\u06e5\u06e4\u06e6\u06d7\u06d8\u06e2\u06df\u06e0\u06e5\u06d9\u06ec\u06e4\u06da\u06e2\u06e7\u06d9\u06e8\u06eb\u06e8\u06d8\u06db\u06eb\u06d9";
                    continue;
                case -464749565:
                    // Passes the controller to clearAppearance. Its next state string is identical
                    // to the one written by the 1986950072 step, so both lead to the same
                    // following step.
                    WindowInsetsHelper.clearAppearance(controller);
                    methodStr = "\u06d7\u06d9\u06db\u06eb\u06e7\u06e5\u06d8\u06e2\u06ec\u06e2\u06e8\u06d6\u06d6\u06e5\u06e7\u06e2\u06df\u06e6\u06d7\u06df\u06e4\u06eb\u06e6\u06df\u06e5\u06d8\u06e0\u06e6\u06db\u06e5\u06db\u06ec\u06e2\u06d6\u06d8\u06e2\u06e2\u06df\u06e7\u06d8\u06d7\u06df\u06db\u06d9\u06e5\u06e1\u06d6\u06d7\u06ec\u06ec";
                    continue;
                // Pure transition: does no work and only swaps in a new state string.
                case -169418359:
                    methodStr = "\u06d9\u06eb\u06ec\u06eb\u06e8\u06d6\u06d8\u06d9\u06d6\u06d9\u06da\u06eb\u06e7\u06d6\u06e7\u06d8\u06e1\u06e4\u06e8\u06d8\u06d8\u06db\u06e1\u06df\u06e7\u06e1\u06d8\u06d7\u06e5\u06d8\u06df\u06e1\u06e6\u06d8";
                    continue;
                case 1739865642:
                    // This is the one assignment of controller; later steps see it because the
                    // local is declared outside the loop.
                    controller = WindowInsetsHelper.getInsetsController(window);
                    methodStr = "\u06eb\u06df\u06e2\u06eb\u06db\u06db\u06db\u06e4\u06d7\u06e1\u06d9\u06e6\u06dc\u06d8\u06e8\u06d8\u06ec\u06d9\u06e0\u06e5\u06ec\u06db\u06db\u06dc\u06e8\u06d8\u06d6\u06d7\u06d8\u06d8\u06e7\u06e2\u06e1\u06d8\u06da\u06d8\u06da\u06dc\u06d8\u06db\u06e1\u06df\u06d8\u06da\u06df\u06d6\u06d8\u06eb\u06df\u06e4\u06e0\u06eb\u06e2\u06e1\u06eb\u06e8\u06ec\u06da\u06df";
                    continue;
                // Another pure transition, joining the same next state as the clearAppearance
                // step.
                case 1986950072:
                    methodStr = "\u06d7\u06d9\u06db\u06eb\u06e7\u06e5\u06d8\u06e2\u06ec\u06e2\u06e8\u06d6\u06d6\u06e5\u06e7\u06e2\u06df\u06e6\u06d7\u06df\u06e4\u06eb\u06e6\u06df\u06e5\u06d8\u06e0\u06e6\u06db\u06e5\u06db\u06ec\u06e2\u06d6\u06d8\u06e2\u06e2\u06df\u06e7\u06d8\u06d7\u06df\u06db\u06d9\u06e5\u06e1\u06d6\u06d7\u06ec\u06ec";
                    continue;
                // Unmatched values leave methodStr unchanged and go round the loop again.
                default:
                    continue;
            }
        }
    }
}
