/*
 * Binds the accept-guard dialog layout, whose ConstraintLayout root holds a button text view,
 * three other text views and a guideline. inflate builds the layout and passes its root to bind.
 * bind resolves five ids in a fixed order: button, bean, content, name, guideline. The first
 * absent one ends the lookup with a NullPointerException naming it. Callers that inflated the
 * layout themselves can call bind directly.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpAcceptGuardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptGuardBtn;

  @NonNull
  public final TextView acceptGuardTvBean;

  @NonNull
  public final TextView acceptGuardTvContent;

  @NonNull
  public final TextView acceptGuardTvName;

  /**
   * The guideline is resolved like the other views, so the layout must give it the start_guideline
   * id or bind fails.
   */
  @NonNull
  public final Guideline startGuideline;

  public IvpAcceptGuardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptGuardBtn, @NonNull TextView acceptGuardTvBean,
      @NonNull TextView acceptGuardTvContent, @NonNull TextView acceptGuardTvName,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.acceptGuardBtn = acceptGuardBtn;
    this.acceptGuardTvBean = acceptGuardTvBean;
    this.acceptGuardTvContent = acceptGuardTvContent;
    this.acceptGuardTvName = acceptGuardTvName;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpAcceptGuardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpAcceptGuardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root, which bind needs.
    // addView below does the attaching when it is asked for, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.ivp_accept_guard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpAcceptGuardDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Returning from inside this labeled block is the success path. A break skips the return and
    // falls through to the throw, with id still holding the failed lookup.
    missingId: {
      id = R.id.accept_guard_btn;
      TextView acceptGuardBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptGuardBtn == null) {
        break missingId;
      }

      id = R.id.accept_guard_tv_bean;
      TextView acceptGuardTvBean = ViewBindings.findChildViewById(rootView, id);
      if (acceptGuardTvBean == null) {
        break missingId;
      }

      id = R.id.accept_guard_tv_content;
      TextView acceptGuardTvContent = ViewBindings.findChildViewById(rootView, id);
      if (acceptGuardTvContent == null) {
        break missingId;
      }

      id = R.id.accept_guard_tv_name;
      TextView acceptGuardTvName = ViewBindings.findChildViewById(rootView, id);
      if (acceptGuardTvName == null) {
        break missingId;
      }

      // The guideline is looked up last. If it alone is missing, all four text views are found and
      // then discarded, and the message ends with id/start_guideline.
      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root must be an androidx ConstraintLayout for this cast. The cast is reached only
      // after all five views are found.
      return new IvpAcceptGuardDialogBinding((ConstraintLayout) rootView, acceptGuardBtn,
          acceptGuardTvBean, acceptGuardTvContent, acceptGuardTvName, startGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
