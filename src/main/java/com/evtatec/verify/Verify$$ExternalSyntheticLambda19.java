/*
 * Wraps a ScheduledExecutorService so that running this task hands it to a static Verify method;
 * no Verify instance is held because the target is static.
 */
package com.evtatec.verify;

import java.util.concurrent.ScheduledExecutorService;

public final /* synthetic */ class Verify$$ExternalSyntheticLambda19 implements Runnable {
    public final /* synthetic */ ScheduledExecutorService f$0;

    public /* synthetic */ Verify$$ExternalSyntheticLambda19(ScheduledExecutorService scheduledExecutorService) {
        this.f$0 = scheduledExecutorService;
    }

    @Override
    public final void run() {
        Verify._lambda$getScheduleShutdown$7(this.f$0);
    }
}
