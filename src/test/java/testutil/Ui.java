/*
 * Test helpers for Robolectric that act on an activity or on the latest popup list, or read the
 * latest toast, and run the main looper's pending tasks so the test sees the effects. waitFor
 * alternates looper runs with real sleeps, so work on other threads can also finish.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.sleeptimer.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Test steps as a user or the system takes them. */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds (work on other threads included), for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is measured in wall-clock time, not on the looper's clock, which idleFor
        // advances separately.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The condition is tested before the deadline on each pass, so a condition that holds
            // when time runs out still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances the looper's clock by 10 ms and runs the tasks that fall due, so delayed
            // posts fire; the real sleep below gives other threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String toast() {
        // Runs pending main-thread work first, so a toast that the last step posted is the one
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The action bar's back arrow. */
    public static void back(Activity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row with this text in the latest popup list. */
    @SuppressWarnings("unchecked")
    public static void pick(String text) {
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_chess);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder of view type 0 bound by the adapter, so every row
            // can be matched whether or not the list laid it out.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, i);
            View row = holder.itemView;
            if (text.equals(((android.widget.TextView) row.findViewById(R.id.tv_item)).getText().toString())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
