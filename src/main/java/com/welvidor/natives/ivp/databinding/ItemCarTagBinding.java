/*
 * Binds the item_car_tag layout, whose root is itself a single carbon TextView, so no child
 * lookups are needed.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.TextView;

import com.welvidor.natives.ivp.R;

@SuppressWarnings("all")
public final class ItemCarTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final TextView tagText;

  /**
   * The carTag argument is stored in tagText.
   */
  public ItemCarTagBinding(@NonNull TextView rootView, @NonNull TextView carTag) {
    this.rootView = rootView;
    this.tagText = carTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarTagBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the ID lookups other bindings use, and the message names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException unless the layout root is carbon.widget.TextView or a
    // subclass.
    TextView tagText = (TextView) rootView;

    return new ItemCarTagBinding((TextView) rootView, tagText);
  }
}
