/*
 * Binds the ivp_pay_first_charge_tab_two_layout layout: a LinearLayout root holding a Button, a
 * ListView and a TextView in final fields. An inflate overload creates the root and passes it to
 * bind, which finds the three children by id in order and either returns a complete binding or
 * throws, naming the first absent id. Apart from the list view id and the layout it inflates, the
 * code matches the tab three binding, including its field names and the shared button and hint
 * ids.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class IvpPayFirstChargeTabTwoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnFirstCharge;

  /**
   * Holds first_charge_tab_two_list_view; the field name leaves out the tab, as the tab three
   * binding does for its list.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView gradeChargeHint;

  /**
   * Stores the views without checks; bind passes them as button, list and hint, the same order as
   * the parameters.
   */
  public IvpPayFirstChargeTabTwoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFirstCharge, @NonNull ListView firstChargeTabTwoListView,
      @NonNull TextView gradeChargeHintTv) {
    this.root = rootView;
    this.btnFirstCharge = btnFirstCharge;
    this.listView = firstChargeTabTwoListView;
    this.gradeChargeHint = gradeChargeHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpPayFirstChargeTabTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpPayFirstChargeTabTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root that bind needs. parent only supplies layout
    // params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.ivp_pay_first_charge_tab_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpPayFirstChargeTabTwoLayoutBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed, so the message names that child.
    int id;
    missingId: {
      id = R.id.btn_first_charge;
      Button btnFirstCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstCharge == null) {
        break missingId;
      }

      // Only this id differs from the tab three lookups.
      id = R.id.first_charge_tab_two_list_view;
      ListView firstChargeTabTwoListView = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeTabTwoListView == null) {
        break missingId;
      }

      id = R.id.grade_charge_hint_tv;
      TextView gradeChargeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeChargeHintTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new IvpPayFirstChargeTabTwoLayoutBinding((LinearLayout) rootView, btnFirstCharge,
          firstChargeTabTwoListView, gradeChargeHintTv);
    }
    // getResourceName converts the missing int id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
