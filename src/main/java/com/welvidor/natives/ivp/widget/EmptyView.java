package com.welvidor.natives.ivp.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvidor.natives.emotion.R;

/**
 * The constructor only forwards to LinearLayout. animation and imageView stay null until something
 * assigns them, so check them before use.
 */
public class EmptyView extends LinearLayout {
    public AnimationDrawable animation;
    public ImageView imageView;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows this view with its loading image (iv_loading) and the loading animation. */
    public void showLoading() {
        setVisibility(VISIBLE);
        setLoading(true);
    }

    /** Ends the loading: the loading image is hidden and the animation stops; the view stays. */
    public void hideLoading() {
        setLoading(false);
    }

    /** Hides the whole view and ends its loading. */
    public void hide() {
        setLoading(false);
        setVisibility(GONE);
    }

    /** Ends the loading and shows this view with the message in its tv_message. */
    public void showMessage(int resId) {
        setVisibility(VISIBLE);
        setLoading(false);
        View message = findViewById(R.id.tv_message);
        if (message instanceof android.widget.TextView) {
            ((android.widget.TextView) message).setText(resId);
        }
    }

    /** Whether the loading image is showing. */
    public boolean isLoading() {
        View loadingView = findViewById(R.id.iv_loading);
        return loadingView != null && loadingView.getVisibility() == VISIBLE;
    }

    public void setLoading(boolean loading) {
        View loadingView = findViewById(R.id.iv_loading);
        if (loadingView != null) {
            loadingView.setVisibility(loading ? VISIBLE : GONE);
        }
        if (animation != null) {
            if (loading) {
                animation.start();
            } else {
                animation.stop();
            }
        }
    }
}
