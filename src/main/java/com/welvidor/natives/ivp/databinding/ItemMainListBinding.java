/*
 * Gives typed access to the six child views of the item_main_list layout under an androidx
 * ConstraintLayout root. bind resolves them one by one in a fixed order and stops at the first
 * that is absent; it builds the binding only when all six are found. The inflate methods create
 * the tree and call bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ItemMainListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView title;

  /**
   * Accepts any references; only bind ties them to lookups within one root.
   */
  public ItemMainListBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView desc, @NonNull ImageView icon, @NonNull ImageView navIcon,
      @NonNull ImageView point, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.desc = desc;
    this.icon = icon;
    this.navIcon = navIcon;
    this.point = point;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; passing attachToParent true
    // with a null parent throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.item_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // Lookups search the root's descendants, not the root itself, and run in declaration order,
      // so with both desc and title missing the error names desc.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView comes last, so a root that is not an androidx ConstraintLayout fails
      // with ClassCastException only after all six children are found.
      return new ItemMainListBinding((ConstraintLayout) rootView, bottomLine, desc, icon, navIcon,
          point, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
