/*
 * A panel container for the panel switch library: a FrameLayout that reports whether it is showing
 * through isShown. It binds to a trigger view whose id comes from the custom_panel_trigger XML
 * attribute.
 */
package com.welvidor.ivp.core.widget.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welvidor.ivp.core.R;

import com.effective.android.panel.view.panel.IPanelView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A custom panel container which can bind the trigger view by settings
 */
public final class KeyboardCustomPanelContainer extends FrameLayout implements IPanelView {

    /**
     * -1 when the attribute is absent, including when the view is built without attributes.
     */
    public int triggerViewId = -1;

    @JvmOverloads
    public KeyboardCustomPanelContainer(@NotNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public KeyboardCustomPanelContainer(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.KeyboardCustomPanelContainer);
        triggerViewId = typedArray
                .getResourceId(R.styleable.KeyboardCustomPanelContainer_custom_panel_trigger, -1);
        // Recycled only after the id is read; the array must not be touched afterwards.
        typedArray.recycle();
    }

    @Override
    public boolean isShowing() {
        return isShown();
    }

    @Override
    public void assertView() {
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }

    @Override
    public boolean isTriggerViewCanToggle() {
        return false;
    }

}
