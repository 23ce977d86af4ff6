package app.model.database;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import channel.core.trace.Utils;

/**
 * Removes one of the overlay views from the window manager when clicked:
 * mode 0 removes the floating logger view, any other mode the overlay held by Utils.
 */
public final class OverlayDismissListener implements View.OnClickListener {
   public final int mode;
   public final WindowManager windowManager;

   public OverlayDismissListener(WindowManager wm, int m) {
      this.mode = m;
      this.windowManager = wm;
   }

   @Override
   public final void onClick(View view) {
      // Any mode other than 0 falls through to the Utils overlay, so unknown values never leave a
      // click unhandled.
      switch (mode) {
         case 0: {
            FrameLayout layout = FloatingWindowLogger.view;
            // The null check makes a repeated click a no-op. Without it, removing an already
            // detached view would throw IllegalArgumentException.
            if (layout != null) {
               windowManager.removeView(layout);
               // The reference and flag are cleared only after removeView returns, so a failed
               // removal leaves the state unchanged.
               FloatingWindowLogger.view = null;
               FloatingWindowLogger.showing = false;
            }
            return;
         }
         default: {
            FrameLayout layout = Utils.overlayLayout;
            if (layout != null) {
               windowManager.removeView(layout);
               Utils.overlayLayout = null;
               Utils.overlayShowing = false;
            }
            return;
         }
      }
   }
}
