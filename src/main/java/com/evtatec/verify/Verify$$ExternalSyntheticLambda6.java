/*
 * Runnable holding only a Verify; each run calls its no-argument showUpdateDialog lambda body, so
 * no other state is captured.
 */
package com.evtatec.verify;

public final /* synthetic */ class Verify$$ExternalSyntheticLambda6 implements Runnable {
    public final /* synthetic */ Verify f$0;

    public /* synthetic */ Verify$$ExternalSyntheticLambda6(Verify verify) {
        this.f$0 = verify;
    }

    @Override
    public final void run() {
        this.f$0._lambda$showUpdateDialog$6$com_evtatec_yz_Verify();
    }
}
