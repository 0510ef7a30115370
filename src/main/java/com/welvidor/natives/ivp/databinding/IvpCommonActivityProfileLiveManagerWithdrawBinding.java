/*
 * Binds the ivp_common_activity_profile_live_manager_withdraw layout, exposing its ListView,
 * toolbar and a TextView as typed fields. inflate expands the layout and bind resolves the three
 * children by id, throwing if any is absent. llRootWithdraw is the LinearLayout root itself, so it
 * and root are the same object.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonActivityProfileLiveManagerWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found by id R.id.list during bind, not by a layout-specific id.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llRootWithdraw;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyWithdraw;

  public IvpCommonActivityProfileLiveManagerWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull ListView list, @NonNull LinearLayout llRootWithdraw, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmptyWithdraw) {
    this.root = rootView;
    this.list = list;
    this.llRootWithdraw = llRootWithdraw;
    this.toolbar = toolbar;
    this.tvEmptyWithdraw = tvEmptyWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerWithdrawBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerWithdrawBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.ivp_common_activity_profile_live_manager_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivityProfileLiveManagerWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast, so a missing list is reported as a missing view
      // even when the root has the wrong type.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root itself fills llRootWithdraw; a non-LinearLayout root throws ClassCastException
      // here.
      LinearLayout llRootWithdraw = (LinearLayout) rootView;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_withdraw;
      TextView tvEmptyWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWithdraw == null) {
        break missingId;
      }

      // Reached only when list, toolbar and tvEmptyWithdraw were all found.
      return new IvpCommonActivityProfileLiveManagerWithdrawBinding((LinearLayout) rootView, list,
          llRootWithdraw, toolbar, tvEmptyWithdraw);
    }
    // The id left from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
