/*
 * Holds a web view activity and calls its finish on any click. The stored kind is tested, but both
 * branches do the same thing.
 */
package com.welvidor.natives.ivp.common.activity;

import android.view.View;

// Shared click listener; every kind closes the activity.
public final class FinishClickListener implements View.OnClickListener {
    /**
     * Only read by the branch test in onClick.
     */
    private final int kind;
    private final BaseWebViewActivity activity;

    public FinishClickListener(BaseWebViewActivity baseWebViewActivity, int kind) {
        this.kind = kind;
        this.activity = baseWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            this.activity.finish();
        } else {
            this.activity.finish();
        }
    }
}
