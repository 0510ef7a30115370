/*
 * Click listener that closes an image display activity through supportFinishAfterTransition. A
 * shared element return transition, when one is set, can play before the activity goes away. Both
 * branches of the kind test make the same call.
 */
package com.welvidor.natives.ivp.common.activity;

import android.view.View;

// Shared click listener; every kind closes the image view with its transition.
public final class ImageDisplayClickListener implements View.OnClickListener {
    private final int kind;
    private final ImageDisplayActivity activity;

    public ImageDisplayClickListener(ImageDisplayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            this.activity.supportFinishAfterTransition();
        } else {
            this.activity.supportFinishAfterTransition();
        }
    }
}
