/*
 * Binds the ivp_common_bind_num layout, a RelativeLayout root with one required Button,
 * btnBindCfm; inflate routes through bind, which throws instead of returning a binding when the
 * button is absent.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonBindNumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBindCfm;

  public IvpCommonBindNumBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBindCfm) {
    this.rootView = rootView;
    this.btnBindCfm = btnBindCfm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonBindNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonBindNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ivp_common_bind_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonBindNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.btn_bind_cfm;
      Button btnBindCfm = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCfm == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other class fails here with a
      // ClassCastException.
      return new IvpCommonBindNumBinding((RelativeLayout) rootView, btnBindCfm);
    }
    // Only reached when the lookup failed, with id still R.id.btn_bind_cfm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
