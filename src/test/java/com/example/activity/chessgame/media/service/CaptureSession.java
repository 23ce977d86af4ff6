/*
 * A JUnit rule that starts the floating window service and the capture service in Robolectric, and
 * stops both after each test. start creates the window service first and registers its binder with
 * the shadow application, then sets the capture service's static mode and result intent, and only
 * then creates the capture service, so all of these are in place when it is created. window()
 * returns the first view in the shadow window manager. after() destroys both controllers and can
 * be followed by another start within the same test.
 */
package com.example.activity.chessgame.media.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The capture service as FloatHelper starts it, bound to the floating window; both stopped after each test. */
class CaptureSession extends ExternalResource {

    private final Application app = RuntimeEnvironment.getApplication();
    FloatingImageDisplayService floating;
    MediaProjectionService capture;
    private ServiceController<MediaProjectionService> controller;
    private ServiceController<FloatingImageDisplayService> window;

    void start(int mode) {
        window = Robolectric.buildService(FloatingImageDisplayService.class).create();
        floating = window.get();
        // Robolectric does not bind services by itself: registering the already created window
        // service's binder under its intent is what a bindService call for
        // FloatingImageDisplayService will receive.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FloatingImageDisplayService.class),
                new ComponentName(app, FloatingImageDisplayService.class), floating.onBind(new Intent()));
        MediaProjectionService.serviceMode = mode;
        MediaProjectionService.resultData = new Intent();
        controller = Robolectric.buildService(MediaProjectionService.class).create();
        capture = controller.get();
        // Runs the work the services posted to the main looper while starting, so the test sees
        // them fully set up.
        shadowOf(Looper.getMainLooper()).idle();
        // Forgets the services started so far, so a test's getNextStartedService only sees
        // services started after start().
        shadowOf(app).clearStartedServices();
    }

    /** The floating window. */
    View window() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(android.view.WindowManager.class));
        // Index 0 is the floating window because start creates it before any other overlay is
        // added.
        return windows.getViews().get(0);
    }

    /** 关闭: the capture service stops, and the floating window bound to it goes too. */
    @Override
    protected void after() {
        // The null check makes after a no-op when start was never called; nulling controller lets
        // the same session be stopped and started again inside one test, with the rule's own after
        // still stopping the latest pair.
        if (controller != null) {
            controller.destroy();
            window.destroy();
            controller = null;
        }
    }
}
