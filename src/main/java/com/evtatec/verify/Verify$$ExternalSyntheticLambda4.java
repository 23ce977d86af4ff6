/*
 * Click listener that passes each clicked View straight to the Verify lambda body for
 * showUpdateDialog, keeping only the Verify instance between clicks.
 */
package com.evtatec.verify;

import android.view.View;

public final /* synthetic */ class Verify$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final /* synthetic */ Verify f$0;

    public /* synthetic */ Verify$$ExternalSyntheticLambda4(Verify verify) {
        this.f$0 = verify;
    }

    @Override
    public final void onClick(View view) {
        this.f$0._lambda$showUpdateDialog$5$com_evtatec_yz_Verify(view);
    }
}
