/*
 * Binds the test layout's four buttons, a FrameLayout container and a LiveGiftView to final
 * fields. inflate builds the tree and passes it to bind. bind looks up the six children in a fixed
 * order and wraps them with the ConstraintLayout root, or throws a NullPointerException naming the
 * first one absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * These buttons are the platform android.widget.Button, unlike the carbon.widget.Button fields
   * in the teenager-mode bindings, so the layout's button elements must be that class or a
   * subclass.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAdd1;

  @NonNull
  public final Button btnAdd2;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The view with id gift_view must be a LiveGiftView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LiveGiftView giftView;

  public ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnAdd1, @NonNull Button btnAdd2, @NonNull Button btnTop,
      @NonNull FrameLayout flContainer, @NonNull LiveGiftView giftView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAdd1 = btnAdd1;
    this.btnAdd2 = btnAdd2;
    this.btnTop = btnTop;
    this.flContainer = flContainer;
    this.giftView = giftView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first missing view. For
    // example, if btn_add1 and fl_container are both absent, btn_add1 is reported.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add1;
      Button btnAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd1 == null) {
        break missingId;
      }

      id = R.id.btn_add2;
      Button btnAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd2 == null) {
        break missingId;
      }

      id = R.id.btn_top;
      Button btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.gift_view;
      LiveGiftView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityTestBinding((ConstraintLayout) rootView, btnAdd, btnAdd1, btnAdd2, btnTop,
          flContainer, giftView);
    }
    // Reached only via a break; the resource name gives the exception message a readable
    // identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
