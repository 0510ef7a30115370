/*
 * Binds LiveSpotView's content text, gift, avatar, foreground, content container, avatar frame and
 * tag views from source into its fields. The avatar image and the content container both forward
 * clicks to the same onClick and pass along the clicked view. unbind nulls all seven fields,
 * removes both listeners, and throws IllegalStateException when called again.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import y2.ViewClickListener;
import y2.ViewFinder;

public class LiveSpotView_ViewBinding implements Unbinder {

    private LiveSpotView target;

    /**
     * The two clickable views, held so unbind can detach their listeners.
     */
    private View avatarView;
    private View contentView;

    @UiThread
    public LiveSpotView_ViewBinding(LiveSpotView target) {
        // Uses the view itself as the lookup root, so every bound child must lie within it.
        this(target, target);
    }

    @UiThread
    public LiveSpotView_ViewBinding(LiveSpotView target, View source) {
        this.target = target;

        View view;
        target.mTvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_layout_live_spot_content, "field 'mTvContent'",
                TextView.class);
        target.mIvGift = ViewFinder.findRequiredViewAsType(source, R.id.iv_layout_live_spot_gift, "field 'mIvGift'",
                ImageView.class);
        // The avatar is looked up once as a required view; it is then typed as ImageView for the
        // field, while the untyped reference carries the listener.
        view = ViewFinder.findRequiredView(source, R.id.iv_live_spot_avatar, "field 'mIvSpotAvatar' and method 'onClick'");
        target.mIvSpotAvatar = ViewFinder.findViewAsType(view, R.id.iv_live_spot_avatar, "field 'mIvSpotAvatar'",
                ImageView.class);
        avatarView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvSpotForeground = ViewFinder.findRequiredViewAsType(source, R.id.iv_live_spot_foreground, "field 'mIvSpotForeground'",
                ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.cl_live_spot_content, "field 'mClContent' and method 'onClick'");
        // The container is assigned without a type cast, and the same view receives the click
        // listener.
        target.mClContent = view;
        contentView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.mFLAvatar = ViewFinder.findRequiredViewAsType(source, R.id.fl_live_spot_avatar, "field 'mFLAvatar'",
                FrameLayout.class);
        target.mTvTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_live_spot_tag, "field 'mTvTag'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveSpotView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mIvGift = null;
        target.mIvSpotAvatar = null;
        target.mIvSpotForeground = null;
        target.mClContent = null;
        target.mFLAvatar = null;
        target.mTvTag = null;

        // Listeners are removed through the saved references because the target's fields were
        // already nulled above.
        avatarView.setOnClickListener(null);
        avatarView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
