/*
 * Base LinearLayout that supplies a generated dependency-injection component on request, creating
 * its g_2 manager around this view the first time one is asked for.
 */
package com.welvidor.natives.ivp.chatroom.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.injection.g_2;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EmotionView
    extends LinearLayout
    implements GeneratedComponentManager {
    public g_2 componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Created on the first call and reused after that; nothing synchronizes this null check.
        if (componentManager == null) {
            componentManager = new g_2(this);
        }
        return componentManager.generatedComponent();
    }

    public Hilt_EmotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
