/*
 * Binds nine clickable rows of IvpSettingActivity's layout, found under a source view, and sends
 * every click to the activity's onViewClicked. The views are kept in fields so unbind can detach
 * their listeners. unbind may run only once: clearing target marks the bindings as gone, and a
 * second call throws.
 */
package com.welvidor.natives.ivp;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class IvpSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what unbind checks.
   */
  public IvpSettingActivity target;

  public View accountManagerView;

  public View nickView;

  public View sexView;

  public View deleteAccountView;

  public View passwordView;

  public View packView;

  public View feedbackView;

  public View aboutView;

  public View mysteryView;

  @UiThread
  public IvpSettingActivity_ViewBinding(IvpSettingActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IvpSettingActivity_ViewBinding(final IvpSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names this binding in that
    // error. DebouncingOnClickListener is shared: after one click, clicks on any debounced view are
    // dropped until the main thread re-enables them.
    view = Utils.findRequiredView(source, R.id.item_account_manager, "method 'onViewClicked'");
    accountManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners call the same onViewClicked with the clicked view, so the activity
        // must tell rows apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nick, "method 'onViewClicked'");
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sex, "method 'onViewClicked'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_delete_account, "method 'onViewClicked'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_password, "method 'onViewClicked'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_pack, "method 'onViewClicked'");
    packView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_mystery, "method 'onViewClicked'");
    mysteryView = view;
    // The cb_mystery view is bound for clicks only; no checked state is read or set here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the views' references to the anonymous listeners, which hold
    // the activity; nulling the fields releases the views.
    accountManagerView.setOnClickListener(null);
    accountManagerView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    packView.setOnClickListener(null);
    packView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    mysteryView.setOnClickListener(null);
    mysteryView = null;
  }
}
