/*
 * Binds the item_sign_in_calendar_day layout, whose root view is itself a TextView with no child
 * views to look up. bind checks the argument for null and casts it. It then stores that one view
 * in both fields, so rootView and exOneDayText are the same object.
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

public final class ItemSignInCalendarDayBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView exOneDayText;

  public ItemSignInCalendarDayBinding(@NonNull TextView rootView,
      @NonNull TextView exOneDayText) {
    this.rootView = rootView;
    this.exOneDayText = exOneDayText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_in_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInCalendarDayBinding bind(@NonNull View rootView) {
    // The only failure path besides the cast, because nothing is looked up by id; a null argument
    // gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as exOneDayText directly. A root that is not a TextView throws
    // ClassCastException here.
    TextView exOneDayText = (TextView) rootView;

    return new ItemSignInCalendarDayBinding((TextView) rootView, exOneDayText);
  }
}
