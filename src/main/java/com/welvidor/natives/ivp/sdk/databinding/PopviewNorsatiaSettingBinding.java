/*
 * Inflates or wraps the popup settings layout and exposes its LinearLayout root plus two check
 * boxes, two LinearLayout rows and two text views as final fields. Either inflate overload creates
 * the view tree and hands it to bind. bind looks up each child by id in a fixed order. It then
 * either builds the binding or throws, naming the first id it could not find. A caller that
 * already holds the inflated view can call bind directly.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds the views of R.layout.popview_norsatia_setting so callers skip findViewById; once built,
 * every field is non-null.
 */
public final class PopviewNorsatiaSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox checkboxNorsatiaExchange;

  @NonNull
  public final CheckBox checkboxNorsatiaMute;

  @NonNull
  public final LinearLayout llFruitAuto;

  @NonNull
  public final LinearLayout llFruitMute;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvMute;

  public PopviewNorsatiaSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxNorsatiaExchange, @NonNull CheckBox checkboxNorsatiaMute,
      @NonNull LinearLayout llFruitAuto, @NonNull LinearLayout llFruitMute,
      @NonNull TextView tvAuto, @NonNull TextView tvMute) {
    this.root = rootView;
    this.checkboxNorsatiaExchange = checkboxNorsatiaExchange;
    this.checkboxNorsatiaMute = checkboxNorsatiaMute;
    this.llFruitAuto = llFruitAuto;
    this.llFruitMute = llFruitMute;
    this.tvAuto = tvAuto;
    this.tvMute = tvMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopviewNorsatiaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopviewNorsatiaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view; addView below then attaches it only when asked. parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.popview_norsatia_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewNorsatiaSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first missing view. For example, with both check boxes absent, the exception
    // names checkbox_norsatia_exchange because it is checked first.
    missingId: {
      id = R.id.checkbox_norsatia_exchange;
      CheckBox checkboxNorsatiaExchange = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNorsatiaExchange == null) {
        break missingId;
      }

      id = R.id.checkbox_norsatia_mute;
      CheckBox checkboxNorsatiaMute = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNorsatiaMute == null) {
        break missingId;
      }

      id = R.id.ll_fruit_auto;
      LinearLayout llFruitAuto = ViewBindings.findChildViewById(rootView, id);
      if (llFruitAuto == null) {
        break missingId;
      }

      id = R.id.ll_fruit_mute;
      LinearLayout llFruitMute = ViewBindings.findChildViewById(rootView, id);
      if (llFruitMute == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      return new PopviewNorsatiaSettingBinding((LinearLayout) rootView, checkboxNorsatiaExchange,
          checkboxNorsatiaMute, llFruitAuto, llFruitMute, tvAuto, tvMute);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
