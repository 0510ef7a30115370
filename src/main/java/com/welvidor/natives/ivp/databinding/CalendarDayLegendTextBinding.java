/*
 * Wraps the one-view calendar_day_legend_text layout. inflate builds the view from the layout
 * resource, adds it to a parent if asked, then hands it to bind, which wraps the root without
 * looking up any children.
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

public final class CalendarDayLegendTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView legendText;

  public CalendarDayLegendTextBinding(@NonNull TextView rootView,
      @NonNull TextView legendText) {
    this.rootView = rootView;
    this.legendText = legendText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendTextBinding bind(@NonNull View rootView) {
    // Checked explicitly despite @NonNull, so a null root fails here with the message rootView
    // instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the text view, so rootView and legendText always hold the same
    // object; a root that is not a TextView fails here with ClassCastException.
    TextView textView = (TextView) rootView;

    return new CalendarDayLegendTextBinding((TextView) rootView, textView);
  }

  @NonNull
  public static CalendarDayLegendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_legend_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
