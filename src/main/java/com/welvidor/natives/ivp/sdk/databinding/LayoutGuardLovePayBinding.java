/*
 * Binds the guard pay layout: a background selector view, an open button, a RadioGroup with four
 * RadioButtons for the pay time, and two TextViews for coin and time. inflate builds the tree and
 * calls bind. bind resolves the nine children in declaration order and constructs the binding only
 * if every one is present. The binding only stores references: checking a button, reading the
 * group or filling the texts is left to the caller.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutGuardLovePayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind fills it from
   * R.id.bg_guardian_pay_selector.
   */
  @NonNull
  public final View ixnoNorSelector;

  @NonNull
  public final Button payOpenButton;

  /**
   * The four pay-time buttons are looked up from the root itself, not through payTimeGroup, so
   * they are found wherever they sit below the root.
   */
  @NonNull
  public final RadioButton payTime1;

  @NonNull
  public final RadioButton payTime2;

  @NonNull
  public final RadioButton payTime3;

  @NonNull
  public final RadioButton payTime4;

  /**
   * Bound from R.id.radiogroup. Whether the four pay-time buttons are its children is set by the
   * layout, not by this class.
   */
  @NonNull
  public final RadioGroup payTimeGroup;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView timeText;

  /**
   * Parameter names follow the layout ids while the fields use other names, for example
   * guardPayBtnOpen becomes payOpenButton and radiogroup becomes payTimeGroup.
   */
  public LayoutGuardLovePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgIxnoNorSelector, @NonNull Button guardPayBtnOpen,
      @NonNull RadioButton ivpRoomGuardPayTime1, @NonNull RadioButton ivpRoomGuardPayTime2,
      @NonNull RadioButton ivpRoomGuardPayTime3, @NonNull RadioButton ivpRoomGuardPayTime4,
      @NonNull RadioGroup radiogroup, @NonNull TextView roomGuidePayTvCoin,
      @NonNull TextView roomGuidePayTvTime) {
    this.root = rootView;
    this.ixnoNorSelector = bgIxnoNorSelector;
    this.payOpenButton = guardPayBtnOpen;
    this.payTime1 = ivpRoomGuardPayTime1;
    this.payTime2 = ivpRoomGuardPayTime2;
    this.payTime3 = ivpRoomGuardPayTime3;
    this.payTime4 = ivpRoomGuardPayTime4;
    this.payTimeGroup = radiogroup;
    this.coinText = roomGuidePayTvCoin;
    this.timeText = roomGuidePayTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuardLovePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardLovePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off and attached afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guard_love_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardLovePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_guardian_pay_selector;
      View bgIxnoNorSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgIxnoNorSelector == null) {
        break missingId;
      }

      id = R.id.guard_pay_btn_open;
      Button guardPayBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (guardPayBtnOpen == null) {
        break missingId;
      }

      // Buttons 1 to 4 are checked in ascending order, so if buttons 2 and 3 are both missing, the
      // error names ivp_room_guard_pay_time_2.
      id = R.id.ivp_room_guard_pay_time_1;
      RadioButton ivpRoomGuardPayTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ivpRoomGuardPayTime1 == null) {
        break missingId;
      }

      id = R.id.ivp_room_guard_pay_time_2;
      RadioButton ivpRoomGuardPayTime2 = ViewBindings.findChildViewById(rootView, id);
      if (ivpRoomGuardPayTime2 == null) {
        break missingId;
      }

      id = R.id.ivp_room_guard_pay_time_3;
      RadioButton ivpRoomGuardPayTime3 = ViewBindings.findChildViewById(rootView, id);
      if (ivpRoomGuardPayTime3 == null) {
        break missingId;
      }

      id = R.id.ivp_room_guard_pay_time_4;
      RadioButton ivpRoomGuardPayTime4 = ViewBindings.findChildViewById(rootView, id);
      if (ivpRoomGuardPayTime4 == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // The two text views are looked up last, so a missing one is reported only after all seven
      // earlier views were found.
      id = R.id.room_guide_pay_tv_coin;
      TextView roomGuidePayTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (roomGuidePayTvCoin == null) {
        break missingId;
      }

      id = R.id.room_guide_pay_tv_time;
      TextView roomGuidePayTvTime = ViewBindings.findChildViewById(rootView, id);
      if (roomGuidePayTvTime == null) {
        break missingId;
      }

      return new LayoutGuardLovePayBinding((ConstraintLayout) rootView, bgIxnoNorSelector,
          guardPayBtnOpen, ivpRoomGuardPayTime1, ivpRoomGuardPayTime2, ivpRoomGuardPayTime3,
          ivpRoomGuardPayTime4, radiogroup, roomGuidePayTvCoin, roomGuidePayTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
