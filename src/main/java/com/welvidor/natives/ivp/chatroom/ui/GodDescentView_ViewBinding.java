/*
 * Assigns the light and avatar images found under source to GodDescentView's fields, and sets them
 * back to null on unbind. No click handlers are attached, so unbind only clears the two fields,
 * and it throws if called twice.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import y2.ViewFinder;

/**
 * Provides unbinding from butterknife fields for {@link GodDescentView}.
 */
public final class GodDescentView_ViewBinding implements Unbinder {

    private GodDescentView target;

    @UiThread
    public GodDescentView_ViewBinding(GodDescentView target) {
        // With one argument the view is its own lookup root, so both images must be found within
        // it.
        this(target, target);
    }

    @UiThread
    public GodDescentView_ViewBinding(GodDescentView target, View source) {
        this.target = target;

        target.ivLight = ViewFinder.findRequiredViewAsType(source, R.id.iv_god_descent_light, "field 'ivLight'",
                ImageView.class);
        target.ivAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_god_descent_avatar, "field 'ivAvatar'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        GodDescentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLight = null;
        target.ivAvatar = null;
    }
}
