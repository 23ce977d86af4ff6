/*
 * Binds a Verify to a ScheduledExecutorService so that the shouquanhandleLoginResult lambda body
 * gets that same executor each time this Runnable runs.
 */
package com.evtatec.verify;

import java.util.concurrent.ScheduledExecutorService;

public final /* synthetic */ class Verify$$ExternalSyntheticLambda3 implements Runnable {
    public final /* synthetic */ Verify f$0;
    public final /* synthetic */ ScheduledExecutorService f$1;

    public /* synthetic */ Verify$$ExternalSyntheticLambda3(Verify verify, ScheduledExecutorService scheduledExecutorService) {
        this.f$0 = verify;
        this.f$1 = scheduledExecutorService;
    }

    @Override
    public final void run() {
        // The captured executor is the only argument, so the target works with the executor
        // instance chosen when this Runnable was created.
        this.f$0._lambda$shouquanhandleLoginResult$16$com_evtatec_yz_Verify(this.f$1);
    }
}
