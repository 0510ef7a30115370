/*
 * Binds the wealth popup layout: a RelativeLayout root holding three LinearLayout sections for
 * day, week and month. inflate loads the popup layout and passes the root to bind. bind finds the
 * three sections by id and wraps them, or throws naming the first id it cannot find.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonPopupWealthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * The ll-prefixed parameters are stored under the fields dayLayout, monthLayout and weekLayout,
   * matching the ids ll_day, ll_month and ll_week.
   */
  public IvpCommonPopupWealthBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDay, @NonNull LinearLayout llMonth, @NonNull LinearLayout llWeek) {
    this.rootView = rootView;
    this.dayLayout = llDay;
    this.monthLayout = llMonth;
    this.weekLayout = llWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonPopupWealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonPopupWealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the addView below attaches only when asked, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.ivp_common_popup_wealth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonPopupWealthBinding bind(@NonNull View rootView) {
    int id;
    // Sections are checked in the order day, month, week. id is set before each lookup, so if both
    // month and week are missing, the month id is reported.
    missingId: {
      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      // The popup root must be a RelativeLayout, or this cast throws ClassCastException.
      return new IvpCommonPopupWealthBinding((RelativeLayout) rootView, llDay, llMonth, llWeek);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a form like
    // package:id/ll_week for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
