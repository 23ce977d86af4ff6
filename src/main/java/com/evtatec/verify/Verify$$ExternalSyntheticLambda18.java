/*
 * Defers a call to the Verify lambda body for shouquanValidity, passing the one captured string,
 * so every run passes the same value.
 */
package com.evtatec.verify;

public final /* synthetic */ class Verify$$ExternalSyntheticLambda18 implements Runnable {
    public final /* synthetic */ Verify f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ Verify$$ExternalSyntheticLambda18(Verify verify, String str) {
        this.f$0 = verify;
        this.f$1 = str;
    }

    @Override
    public final void run() {
        this.f$0._lambda$shouquanValidity$15$com_evtatec_yz_Verify(this.f$1);
    }
}
