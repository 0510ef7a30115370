/*
 * Binds a layout whose root is itself a TextView, so rootView and itemText hold the same object.
 * bind only checks for null and casts the root; it never looks up children.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

public final class IvpCommonItemTextItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView itemText;

  public IvpCommonItemTextItemBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonItemTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonItemTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ivp_common_item_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonItemTextItemBinding bind(@NonNull View rootView) {
    // A null root fails early with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; the root itself is the text view, and the cast throws
    // ClassCastException if it is not a TextView.
    TextView itemText = (TextView) rootView;

    return new IvpCommonItemTextItemBinding((TextView) rootView, itemText);
  }
}
