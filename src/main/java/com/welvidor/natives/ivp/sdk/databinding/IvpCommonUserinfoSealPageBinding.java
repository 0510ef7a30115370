/*
 * Inflates or wraps a page layout and returns its single grid view. Through bind, it fails at once
 * when the grid id cannot be found under the root.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.widget.CustomGridView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding for R.layout.ivp_common_userinfo_seal_page: a LinearLayout holding one grid. The grid is
 * the project's own CustomGridView class, not android.widget.GridView.
 */
public final class IvpCommonUserinfoSealPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomGridView gvUserinfoSeal;

  /**
   * Nothing is checked here; only the bind path confirms that the grid exists.
   */
  public IvpCommonUserinfoSealPageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView gvUserinfoSeal) {
    this.rootView = rootView;
    this.gvUserinfoSeal = gvUserinfoSeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonUserinfoSealPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonUserinfoSealPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the page root is what bind receives, then attaches only on
    // request. A null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.ivp_common_userinfo_seal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonUserinfoSealPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // With only one lookup, any failure reports gv_userinfo_seal.
      id = R.id.gv_userinfo_seal;
      CustomGridView gvUserinfoSeal = ViewBindings.findChildViewById(rootView, id);
      if (gvUserinfoSeal == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IvpCommonUserinfoSealPageBinding((LinearLayout) rootView, gvUserinfoSeal);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
