/*
 * Captures a Verify and an Activity, and on each run passes that Activity to the first
 * checkAndShowDialogs lambda body; the Activity stays referenced while this object lives.
 */
package com.evtatec.verify;

import android.app.Activity;

public final /* synthetic */ class Verify$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ Verify f$0;
    public final /* synthetic */ Activity f$1;

    public /* synthetic */ Verify$$ExternalSyntheticLambda2(Verify verify, Activity activity) {
        this.f$0 = verify;
        this.f$1 = activity;
    }

    @Override
    public final void run() {
        this.f$0._lambda$checkAndShowDialogs$1$com_evtatec_yz_Verify(this.f$1);
    }
}
