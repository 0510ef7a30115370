/*
 * Shows a frame loading animation, optionally resized by the scale_factor attribute, until hide()
 * is called. The animation starts in the constructor. setCoordinator takes a content view and
 * hides it at once, and hide() stops the animation, hides this view and shows that content view,
 * so the two take turns on screen.
 */
package com.welvidor.natives.ivp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvidor.natives.ivp.sdk.R;

import app.ui2.CommonUtils;

/**
 * 动画加载框
 */
public class LoadingView extends FrameLayout {
    public final AnimationDrawable animation;
    public View coordinator;

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        ImageView loadingImage = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_loading, this).findViewById(R.id.iv_loading);
        animation = (AnimationDrawable) context.getDrawable(com.welvidor.natives.ivp.resource.R.drawable.ivp_loading_refresh);
        // The frame animation is set as the image's background, not its image source.
        loadingImage.setBackground(animation);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        float scale = typedArray.getFloat(R.styleable.LoadingView_scale_factor, 1.0f);
        // Only a scale other than 1 resizes the image: its measured width is scaled and used for
        // both sides, e.g. width 40 with scale 1.5 gives 60 by 60.
        if (scale != 1.0f) {
            int width = CommonUtils.measureWidth(loadingImage);
            int newWidth = (int) (width * scale);
            loadingImage.setLayoutParams(new LayoutParams(newWidth, newWidth));
        }
        // Recycling returns the TypedArray to the system, so it must not be read after this line.
        typedArray.recycle();

        if (animation != null) {
            animation.start();
        }
    }

    /**
     * coordinator must not be null, because it is dereferenced right away to hide it.
     */
    public void setCoordinator(View coordinator) {
        this.coordinator = coordinator;
        this.coordinator.setVisibility(GONE);
    }

    /**
     * Ends the loading state: stops the animation, hides this view and shows the coordinator view
     * that setCoordinator hid, if one was set.
     */
    public void hide() {
        if (animation != null) {
            animation.stop();
        }
        setVisibility(GONE);
        if (coordinator != null) {
            coordinator.setVisibility(VISIBLE);
        }
    }

}
