/*
 * Base view that wires LiveInputView into Hilt. Every constructor calls inject, which lazily
 * builds a ViewComponentManager, gets its generated component and casts it to
 * LiveInputView_GeneratedInjector to fill the subclass's fields. The injected flag limits
 * injection to once per view.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveInputView extends RelativeLayout implements GeneratedComponentManagerHolder
{
  public ViewComponentManager viewComponentManager;
  public boolean injected = false;

  public Hilt_LiveInputView(Context context) {
    super(context);
    // isInEditMode is true inside layout preview tools, where no Hilt component exists, so
    // injection is skipped there.
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public Hilt_LiveInputView(Context context, AttributeSet attrs, int styleRes,
      int defStyleRes) {
    super(context, attrs, styleRes, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_LiveInputView(Context context, AttributeSet attrs, int styleRes) {
    super(context, attrs, styleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_LiveInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on the first call and reused afterwards, and no lock guards this check.
    if (viewComponentManager == null) {
      viewComponentManager = createComponentManager();
    }
    return viewComponentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      LiveInputView_GeneratedInjector generatedInjector = ((LiveInputView_GeneratedInjector) generatedComponent());
      // unsafeCast treats this base as the concrete LiveInputView, which holds only when the view
      // being built is that subclass.
      LiveInputView liveInputView = UnsafeCasts.unsafeCast(this);
      generatedInjector.inject(liveInputView);
    }
  }
}
