/*
 * Shows an Android dialog for an activity, packaged as a Runnable. The constructor only stores the
 * activity, cancellable flag, dialog and popup id, and run() does all the work as a loop in which
 * the hash of a state string picks one step at a time. The steps copy the fields into locals and
 * test whether the activity is finishing or destroyed and whether the task is cancellable. They
 * also wrap the dialog in a DialogWrapper with a DismissCallback tied to the popup id, show it,
 * pass it to Utils.monitorDialog and log to FloatingWindowLogger. The order of those steps comes
 * only from the state that each case assigns next.
 */
package app.model.database;

import android.app.Activity;
import android.app.Dialog;

import channel.common.trace.Utils;

import java.util.Set;

/**
 * Every field is public and final, so callers can read what the task will show but cannot change
 * it after construction.
 */
public final class DialogShowTask implements Runnable {
    /**
     * Host activity; run() calls isFinishing() and isDestroyed() on it and passes it to
     * DialogWrapper and DismissCallback.
     */
    public final Activity activity;
    /**
     * Read once in a branch of run() whose two outcomes pick different next states; it is not
     * passed to the dialog in this class.
     */
    public final boolean cancellable;
    public final Dialog dialog;
    /**
     * Passed unchanged to DismissCallback when the dismiss callback is registered.
     */
    public final String popupId;

    /**
     * Stores the arguments as given, with no null checks; a null activity or dialog shows up in
     * run() as a NullPointerException once a method is called on it.
     */
    public DialogShowTask(Activity activity, boolean cancellable, Dialog dialog, String popupId) {
        this.activity = activity;
        this.cancellable = cancellable;
        this.dialog = dialog;
        this.popupId = popupId;
    }

    @Override
    public final void run() {
        // Flattened state machine: the hash of each state string selects the next step.
        String state = "";
        // These locals are filled in by separate steps, so the steps that use wrapper,
        // currentDialog or currentActivity depend on the state order having run those assignments
        // first.
        DialogWrapper wrapper = null;
        Dialog currentDialog = null;
        Activity currentActivity = null;
        // Labelled outer so that the nested check machines can jump back here with continue outer
        // after setting state.
        outer: while (true) {
            // The hash of state is XORed with fixed constants and matched against the case labels;
            // each case does one action, assigns the next state and continues, so only the label
            // values tie a state to its step.
            steps: switch (state.hashCode() ^ 0x9f ^ 0x3cd ^ 0x1b1 ^ 0xc88a1285) {
                case -2075719265:
                    // The only return in run(); the loop ends when state hashes to this label.
                    return;
                case -1644913520:
                    // Logs through FloatingWindowLogger, with both arguments produced by
                    // StringCrypto.decrypt at run time.
                    FloatingWindowLogger.logToFloatingWindow(StringCrypto.decrypt("", ""),
                            StringCrypto.decrypt("", ""));
                    state = "";
                    continue;
                case -1528722500:
                    // Registers a callback on the wrapper built in the DialogWrapper step, passing
                    // the activity, popupId and the literal 2.
                    wrapper.addOnDismissCallback(new DismissCallback(currentActivity, popupId, 2));
                    state = "";
                    continue;
                // Pass-through states that only move on to another state.
                case -1395153739:
                case -833740798:
                    state = "";
                    continue;
                // Sub-machine for the finishing test: branchState walks its own cases, the
                // innermost checkState loop performs the test, and the exits go either to continue
                // outer with a new state or to break steps.
                case -1383294132:
                    {
                        String branchState = "";
                        finishingCheck: while (true) {
                            switch (branchState.hashCode() ^ 0x7e282bb4) {
                                case -2020587301:
                                    state = "";
                                    continue outer;
                                case -675343054:
                                    {
                                        String checkState = "";
                                        while (true) {
                                            switch (checkState.hashCode() ^ 0xc5075a55) {
                                                case -2141871129:
                                                    branchState = "";
                                                    continue finishingCheck;
                                                case -123332120:
                                                    // isFinishing() is true once the activity has begun
                                                    // to finish; the negated result only chooses the
                                                    // next checkState.
                                                    checkState = !currentActivity.isFinishing()
                                                            ? ""
                                                            : "";
                                                    continue;
                                                case 504905054:
                                                    branchState = "";
                                                    continue finishingCheck;
                                                case 1952448304:
                                                    checkState = "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case -598808787:
                                    branchState = "";
                                    continue;
                                case 742525678:
                                    // Leaves the main switch without a continue, so control
                                    // reaches the state reset at the end of the outer loop.
                                    break steps;
                                default:
                                    continue;
                            }
                        }
                    }
                // Same three-level layout as the finishing check, but the test reads the
                // cancellable field and both exits use continue outer.
                case -1233412984:
                    {
                        String branchState = "";
                        cancellableCheck: while (true) {
                            switch (branchState.hashCode() ^ 0x828819d4) {
                                case -895100142:
                                    branchState = "";
                                    continue;
                                case -368899675:
                                    state = "";
                                    continue outer;
                                case -22558093:
                                    {
                                        String checkState = "";
                                        while (true) {
                                            switch (checkState.hashCode() ^ 0x23263a35) {
                                                case -1793320394:
                                                    checkState = "";
                                                    continue;
                                                case -137151287:
                                                    checkState = cancellable ? ""
                                                            : "";
                                                    continue;
                                                case 204729198:
                                                    branchState = "";
                                                    continue cancellableCheck;
                                                case 867706019:
                                                    branchState = "";
                                                    continue cancellableCheck;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 2144854362:
                                    state = "";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case -999887627:
                    {
                        Set<String> closedPopupIds = FloatingWindowLogger.closedPopupIds;
                        state = "";
                        continue;
                    }
                case -411364753:
                    // Shows the raw dialog directly, as a step separate from wrapper.show(), so
                    // which of the two runs depends on the path the states take.
                    currentDialog.show();
                    state = "";
                    continue;
                case 145889895:
                    state = "";
                    continue;
                case 344032415:
                    // Copies the field into the local used by the checks and by the wrapper and
                    // callback steps.
                    currentActivity = activity;
                    state = "";
                    continue;
                case 615173314:
                    // Hands the dialog to Utils.monitorDialog; this needs currentDialog to have
                    // been assigned by the step that copies the dialog field.
                    Utils.monitorDialog(currentDialog);
                    state = "";
                    continue;
                case 857742414:
                    FloatingWindowLogger.logToFloatingWindow(StringCrypto.decrypt("",
                            ""), StringCrypto.decrypt("", ""));
                    state = "";
                    continue;
                case 1225372467:
                    // Binds the dialog and activity together; it must run before the steps that
                    // call addOnDismissCallback or show() on the wrapper.
                    wrapper = new DialogWrapper(currentDialog, currentActivity);
                    state = "";
                    continue;
                case 1867167220:
                    {
                        String branchState = "";
                        destroyedCheck: while (true) {
                            switch (branchState.hashCode() ^ 0x50c9c06f) {
                                case -1880701947:
                                    state = "";
                                    continue outer;
                                case -1461965592:
                                    {
                                        String checkState = "";
                                        while (true) {
                                            switch (checkState.hashCode() ^ 0x6439953) {
                                                case -625064795:
                                                    branchState = "";
                                                    continue destroyedCheck;
                                                case -3557641:
                                                    // isDestroyed() reports whether the activity's
                                                    // destruction has completed; as in the finishing
                                                    // test, the negated result only picks the next
                                                    // checkState.
                                                    checkState = !currentActivity.isDestroyed()
                                                            ? ""
                                                            : "";
                                                    continue;
                                                case 1112602940:
                                                    branchState = "";
                                                    continue destroyedCheck;
                                                case 1828087723:
                                                    checkState = "";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case -172271319:
                                    branchState = "";
                                    continue;
                                case 530591013:
                                    // As with the finishing check's break, this skips to the reset
                                    // after the switch.
                                    break steps;
                                default:
                                    continue;
                            }
                        }
                    }
                case 2027309490:
                    currentDialog = dialog;
                    state = "";
                    continue;
                case 2120012667:
                    // Shows through the wrapper rather than calling show() on the dialog directly.
                    wrapper.show();
                    state = "";
                    continue;
                default:
                    continue;
            }
            // Reached only by break steps from the finishing or destroyed checks; every other case
            // returns or continues the loop before this point.
            state = "";
        }
    }
}
