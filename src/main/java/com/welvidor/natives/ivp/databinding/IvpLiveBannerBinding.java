/*
 * Binds the ivp_live_banner layout, whose root is a ConstraintLayout from the carbon widget
 * library rather than androidx, holding a ConvenientBanner. inflate builds the tree from the
 * layout, optionally adds it to a parent, then calls bind. bind looks up only the banner child.
 * parentLayout is filled with the root view itself, so root and parentLayout always refer to the
 * same object.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welvidor.natives.ivp.R;

public final class IvpLiveBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConvenientBanner banner;

  /**
   * Same instance as root; bind sets it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  public IvpLiveBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner convenientBanner,
      @NonNull ConstraintLayout parentConvenientBanner) {
    this.root = rootView;
    this.banner = convenientBanner;
    this.parentLayout = parentConvenientBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens just below, before bind runs.
    View root = inflater.inflate(R.layout.ivp_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpLiveBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Only the banner is searched for among the root's descendants. If it is absent, id still
    // holds its value, so the error names convenientBanner.
    missingId: {
      id = R.id.convenientBanner;
      ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
      if (convenientBanner == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it can never be reported missing.
      ConstraintLayout parentConvenientBanner = (ConstraintLayout) rootView;

      return new IvpLiveBannerBinding((ConstraintLayout) rootView, convenientBanner,
          parentConvenientBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
