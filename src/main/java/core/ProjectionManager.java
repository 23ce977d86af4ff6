/*
 * Looks up the platform's MediaProjectionManager through the application object, so callers need
 * no Context of their own.
 */
package core;

import android.media.projection.MediaProjectionManager;

import com.example.activity.chessgame.App;

public final class ProjectionManager {

    private ProjectionManager() {
    }

    public static MediaProjectionManager getManager() {
        return App.getInstance().getSystemService(MediaProjectionManager.class);
    }
}
