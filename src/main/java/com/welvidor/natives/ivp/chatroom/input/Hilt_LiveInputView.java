/*
 * Injects LiveInputView as soon as it is built. Each of the four constructors calls inject()
 * unless the view is in edit mode, and inject() gets the component from a ViewComponentManager
 * created on first use, then passes the view to injectLiveInputView. The injected flag limits this
 * to one pass.
 */
package com.welvidor.natives.ivp.chatroom.input;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveInputView extends RelativeLayout implements GeneratedComponentManagerHolder {
  /**
   * Set lazily by componentManager(), with no lock, unlike the activity managers.
   */
  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_LiveInputView(Context context) {
    super(context);
    // isInEditMode is true when layout tools draw the view outside a running app, and injection is
    // skipped in that case.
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

  public Hilt_LiveInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public Hilt_LiveInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  public void inject() {
    // Runs during construction, so injection finishes before any subclass constructor body
    // executes.
    if (!injected) {
      injected = true;
      ((LiveInputView_GeneratedInjector) generatedComponent()).injectLiveInputView(UnsafeCasts.<LiveInputView>unsafeCast(this));
    }
  }

  /**
   * Returns the generated component used to inject members into this Object.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
}
