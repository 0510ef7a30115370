/*
 * Binds one family search row: a RelativeLayout root with an icon, a level image and a name text.
 * The inflate overloads load the row layout and hand the root to bind. bind resolves the three
 * children by id under that root and returns them together, or throws if any one is missing.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonItemFamilySearchItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView familyIconIv;

  @NonNull
  public final ImageView familyLevelIv;

  @NonNull
  public final TextView familyNameTv;

  public IvpCommonItemFamilySearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView familyIconIv, @NonNull ImageView familyLevelIv,
      @NonNull TextView familyNameTv) {
    this.rootView = rootView;
    this.familyIconIv = familyIconIv;
    this.familyLevelIv = familyLevelIv;
    this.familyNameTv = familyNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvpCommonItemFamilySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonItemFamilySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater; a requested attach happens only afterwards via
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ivp_common_item_family_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonItemFamilySearchItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it at the first missing child, checked
    // in the order icon, level, name.
    missingId: {
      id = R.id.family_icon_iv;
      ImageView familyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (familyIconIv == null) {
        break missingId;
      }

      id = R.id.family_level_iv;
      ImageView familyLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (familyLevelIv == null) {
        break missingId;
      }

      id = R.id.family_name_tv;
      TextView familyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (familyNameTv == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException.
      return new IvpCommonItemFamilySearchItemBinding((RelativeLayout) rootView, familyIconIv,
          familyLevelIv, familyNameTv);
    }
    // The resource name of the failed id goes into the exception, e.g. package:id/family_level_iv
    // when only the level image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
