/*
 * Base view that, once per instance and never in the layout editor, stores the result of
 * getWelnoVoDao into avatarDao of its WelnoVoView subclass. generatedComponent builds the
 * ViewComponentManager on first use and returns its component, which the constructor casts to
 * AvatarEntryPoint and then to SharedServicesImpl.
 */
package com.welvidor.natives.ivp.specialeffect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.SharedServicesImpl;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import effect.avatar.AvatarEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects avatarDao into WelnoVoView during construction. This only works when the concrete
 * instance is an WelnoVoView, because the constructor casts this to that type.
 */
public abstract class Hilt_WelnoVoView extends ConstraintLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    /**
     * False when the constructor body starts; it is set before the lookup so the block runs at
     * most once.
     */
    public boolean injected;

    public Hilt_WelnoVoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In layout previews isInEditMode is true, so the lookup is skipped and avatarDao stays
        // unset.
        if (!isInEditMode() && !injected) {
            injected = true;
            // Either cast throws ClassCastException if the component is of another type.
            AvatarEntryPoint entryPoint = (AvatarEntryPoint) generatedComponent();
            ((WelnoVoView) this).avatarDao = ((SharedServicesImpl) entryPoint).singletonC.getWelnoVoDao();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
