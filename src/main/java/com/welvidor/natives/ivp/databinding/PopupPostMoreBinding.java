/*
 * Wraps the popup_post_more layout, whose root is a LinearLayout; the binding holds no child
 * views. bind therefore only checks for null and casts, and both inflate overloads end in bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

public final class PopupPostMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public PopupPostMoreBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupPostMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPostMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_post_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPostMoreBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not stop a null from arriving, so the contract is checked
    // here. A rootView that is not a LinearLayout fails at the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupPostMoreBinding((LinearLayout) rootView);
  }
}
