/*
 * Screen capture starts in three steps: show opens the system consent screen, handleActivityResult
 * checks the answer, stores it in the capture service's static fields and starts that service in
 * the foreground, and foreground posts the low-importance notification such a service must show.
 * Request code 0, which show sends, is the only one handleActivityResult accepts.
 */
package k;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.projection.MediaProjectionManager;

import com.calnorio.sleeptimer.R;
import com.example.activity.chessgame.media.service.MediaProjectionService;

/** Screen capture: asks for it, and hands the grant to the capture service. */
public final class FloatHelper {

    private FloatHelper() {
    }

    /** Asks for screen capture; the answer comes back with request code 0. */
    public static void show(Activity activity) {
        MediaProjectionManager manager = activity.getSystemService(MediaProjectionManager.class);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), 0);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // A refusal, any other request code or a missing intent ends with a toast and no service
        // start.
        if (requestCode != 0 || resultCode != Activity.RESULT_OK || data == null) {
            ToastUtil.show("未获得截屏权限");
            return;
        }
        // The grant travels through static fields, so these are set before the service is started.
        MediaProjectionService.resultCode = resultCode;
        MediaProjectionService.resultData = data;
        activity.startForegroundService(new Intent(activity, MediaProjectionService.class));
    }

    /** Runs the capture service in the foreground, as screen capture needs. */
    public static void foreground(Service service) {
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("capture", service.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(service, "capture")
                .setSmallIcon(android.R.drawable.ic_menu_view)
                .setContentTitle(service.getString(R.string.app_name))
                .build();
        // The media-projection service type is what the platform requires of a foreground service
        // that captures the screen.
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }
}
