/*
 * Binds a list item layout whose root is a single CheckedTextView, so rootView and checkedText
 * reference the same view. bind does no child lookup; it only null-checks and casts the root.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

public final class IvpCommonListCheckedtextItemBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  /**
   * The text1 parameter is stored in checkedText, and in bind it is the root view itself.
   */
  public IvpCommonListCheckedtextItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.checkedText = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonListCheckedtextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonListCheckedtextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ivp_common_list_checkedtext_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonListCheckedtextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the checked text view; a root of any other type throws
    // ClassCastException on this cast.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new IvpCommonListCheckedtextItemBinding((CheckedTextView) rootView, text1);
  }
}
