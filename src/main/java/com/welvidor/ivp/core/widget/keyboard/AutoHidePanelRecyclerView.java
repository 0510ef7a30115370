/*
 * A vertical list that resets the attached panel switch state on touch. Every touch event except
 * ACTION_CANCEL calls resetState on the helper, if one is set, before RecyclerView's normal
 * handling.
 */
package com.welvidor.ivp.core.widget.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A [RecyclerView] which will hide panel when touched
 */
public final class AutoHidePanelRecyclerView extends RecyclerView {
    /**
     * The helper of panels will be hidden when touching this view
     */
    @Nullable
    public com.effective.android.panel.PanelSwitchHelper panelSwitchHelper;

    @JvmOverloads
    public AutoHidePanelRecyclerView(@NotNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public AutoHidePanelRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public AutoHidePanelRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after super, so it replaces any layout manager set up by the superclass
        // constructor. Every constructor path ends here.
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NotNull MotionEvent e) {
        if (e.getAction() != MotionEvent.ACTION_CANCEL) {
            // Read once into a local, so the null check and the call see the same helper.
            com.effective.android.panel.PanelSwitchHelper helper = panelSwitchHelper;
            if (helper != null) {
                helper.resetState();
            }
        }
        // The event is always passed on and its result returned unchanged, so scrolling and clicks
        // still work.
        return super.onTouchEvent(e);
    }

    public final void setPanelSwitchHelper(@Nullable com.effective.android.panel.PanelSwitchHelper helper) {
        panelSwitchHelper = helper;
    }
}
