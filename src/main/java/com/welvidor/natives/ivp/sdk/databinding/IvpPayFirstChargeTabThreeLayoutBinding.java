/*
 * Binds the ivp_pay_first_charge_tab_three_layout layout: a LinearLayout root holding a Button, a
 * ListView and a TextView, each exposed as a final field. An inflate overload builds the root and
 * hands it to bind, which looks up the three children and either constructs the binding or throws,
 * naming the absent id. Its button and hint ids are the same R.id names the tab two binding uses,
 * so each resolves to one int shared by both.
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

public final class IvpPayFirstChargeTabThreeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnFirstCharge;

  /**
   * Holds first_charge_tab_three_list_view under the plain name listView, the same field name the
   * tab two binding uses for its own list.
   */
  @NonNull
  public final ListView listView;

  /**
   * Holds the view with id grade_charge_hint_tv.
   */
  @NonNull
  public final TextView gradeChargeHint;

  public IvpPayFirstChargeTabThreeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFirstCharge, @NonNull ListView firstChargeTabThreeListView,
      @NonNull TextView gradeChargeHintTv) {
    this.root = rootView;
    this.btnFirstCharge = btnFirstCharge;
    this.listView = firstChargeTabThreeListView;
    this.gradeChargeHint = gradeChargeHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpPayFirstChargeTabThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpPayFirstChargeTabThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the LinearLayout root rather than the
    // parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ivp_pay_first_charge_tab_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpPayFirstChargeTabThreeLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception can name whichever child was absent.
    int id;
    missingId: {
      id = R.id.btn_first_charge;
      Button btnFirstCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstCharge == null) {
        break missingId;
      }

      // This id is the one that tells this layout apart from the tab two layout; btn_first_charge
      // and grade_charge_hint_tv are looked up the same way in both.
      id = R.id.first_charge_tab_three_list_view;
      ListView firstChargeTabThreeListView = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeTabThreeListView == null) {
        break missingId;
      }

      id = R.id.grade_charge_hint_tv;
      TextView gradeChargeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeChargeHintTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or a ClassCastException is thrown.
      return new IvpPayFirstChargeTabThreeLayoutBinding((LinearLayout) rootView, btnFirstCharge,
          firstChargeTabThreeListView, gradeChargeHintTv);
    }
    // Reached only by a break; getResourceName yields the package:type/entry name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
