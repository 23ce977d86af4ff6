/*
 * Holds a Verify and four values so that the Verify lambda body for handleLoginResult can run
 * later as a Runnable, always with the arguments fixed when this object was built.
 */
package com.evtatec.verify;

import com.evtatec.verify.Dialog.XYDialog;

import org.json.JSONObject;

public final /* synthetic */ class Verify$$ExternalSyntheticLambda17 implements Runnable {
    public final /* synthetic */ Verify f$0;
    public final /* synthetic */ JSONObject f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ XYDialog f$3;
    public final /* synthetic */ boolean f$4;

    /**
     * Each argument is stored as given, with no null checks; a null Verify fails only when run is
     * called.
     */
    public /* synthetic */ Verify$$ExternalSyntheticLambda17(Verify verify, JSONObject jSONObject, String str, XYDialog xYDialog, boolean z) {
        this.f$0 = verify;
        this.f$1 = jSONObject;
        this.f$2 = str;
        this.f$3 = xYDialog;
        this.f$4 = z;
    }

    @Override
    public final void run() {
        this.f$0._lambda$handleLoginResult$14$com_evtatec_yz_Verify(this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
