/*
 * Keeps a static record of the most recently created activity and a shared list of dialog–activity
 * pairs, both driven by lifecycle callbacks registered on the application. registerApplication
 * must run before currentlyActivity is ever set. putXYDialog adds pairs, and each activity
 * destruction prunes the pairs whose activity is the destroyed one or is already finished,
 * dismissing any dialog still showing.
 */
package com.evtatec.verify;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.evtatec.verify.Dialog.XYDialog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityManager {

    /**
     * Set on every activity creation and cleared only when that same activity is destroyed, so it
     * stays null until the callbacks are registered and an activity is created.
     */
    public static Activity currentlyActivity;

    /**
     * Copy-on-write, so the destroy loop walks a snapshot and entries can be removed while it
     * iterates.
     */
    private static final List<DialogEntry> xyDialogs = new CopyOnWriteArrayList<>();

    public static void registerApplication(Context context) {
        Application application = (Application) GuardedCalls.unwrapApplication(context);
        ApiCallWrappers.registerLifecycleCallbacks(application, new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentlyActivity = activity;
                // The created activity is passed to recordActivity only when isEnabled returns
                // false.
                if (!GuardedCalls.isEnabled()) {
                    ApiCallWrappers.recordActivity(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Identity comparison: destroying an older activity leaves a newer current one in
                // place.
                if (currentlyActivity == activity) currentlyActivity = null;
                // Drop dialogs of the destroyed activity and of activities that are already finished
                for (Iterator itr = GuardedCalls.iteratorOf(dialogEntries()); GuardedCalls.hasNext(itr); ) {
                    DialogEntry e = (DialogEntry) GuardedCalls.nextItem(itr);
                    // Skips an entry only when its activity is neither the destroyed one nor
                    // finished, so a dialog tied to a still-running activity stays in the list.
                    if (activityOf(e) != activity && !ApiCallWrappers.isActivityFinished(activityOf(e))) continue;
                    XYDialog dialog = dialogOf(e);
                    // The dialog's weak reference may already be cleared, so null is checked
                    // before asking whether it is showing.
                    if (dialog != null && ViewBridge.isDialogShowing(dialog)) {
                        ApiCallWrappers.dismissDialog(dialog);
                    }
                    // The entry is removed whether or not its dialog was showing.
                    ApiCallWrappers.removeEntry(dialogEntries(), e);
                }
            }
        });
    }

    private static class DialogEntry {

        /**
         * Weak references let the dialog and activity be garbage-collected even while the entry
         * stays listed, so either referent may be gone when read back.
         */
        private final WeakReference<XYDialog> dialogRef;
        private final WeakReference<Activity> activityRef;

        DialogEntry(XYDialog dialog, Activity activity) {
            this.dialogRef = new WeakReference<>(dialog);
            this.activityRef = new WeakReference<>(activity);
        }

        public static WeakReference getDialogRef(Object o) {
            return ((DialogEntry) o).dialogRef;
        }

        public static WeakReference getActivityRef(Object o) {
            return ((DialogEntry) o).activityRef;
        }

        XYDialog getDialog() {
            return (XYDialog) GuardedCalls.getReferent(getDialogRef(this));
        }

        Activity getActivity() {
            return (Activity) GuardedCalls.getReferent(getActivityRef(this));
        }
    }

    /**
     * Appends a new pair on each call; the pair leaves the list only during the destroy pruning
     * above.
     */
    public static void putXYDialog(XYDialog dialog, Activity activity) {
        ApiCallWrappers.addEntry(getXyDialogs(), new DialogEntry(dialog, activity));
    }


    public ActivityManager() {
    }

    public static List getXyDialogs() {
        return ActivityManager.xyDialogs;
    }

    private static List dialogEntries() {
        return ActivityManager.getXyDialogs();
    }

    private static XYDialog dialogOf(Object e) {
        return ((DialogEntry) e).getDialog();
    }

    private static Activity activityOf(Object e) {
        return ((DialogEntry) e).getActivity();
    }
}
