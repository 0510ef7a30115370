/*
 * Exposes the views of the dialog_global_achievement layout: a close button, an icon, title, name
 * and description texts, a rating bar and a detail button. inflate creates the tree, and bind
 * resolves the seven ids in a fixed order. bind throws a NullPointerException with the resource
 * name of the first id it does not find. A returned binding therefore holds non-null references to
 * one tree for as long as it is kept.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;

public final class DialogGlobalAchievementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * close is an android ImageButton, while icon is the carbon ImageView. Both types are checked
   * when bind assigns the views it found.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * MaterialButton bound to the id nav_detail. It is the only field in this class whose name is
   * converted from an underscored id.
   */
  @NonNull
  public final MaterialButton navDetail;

  /**
   * The field and the id are both spelled ratingbar, in lower case. Renaming the id in the layout
   * means changing R.id.ratingbar here.
   */
  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView title;

  public DialogGlobalAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull TextView desc, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull MaterialButton navDetail, @NonNull RatingBar ratingbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
    this.navDetail = navDetail;
    this.ratingbar = ratingbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must be
   * non-null. When it is false, parent may be null.
   */
  @NonNull
  public static DialogGlobalAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_global_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids below rootView, whether the tree came from inflate
   * or from elsewhere.
   */
  @NonNull
  public static DialogGlobalAchievementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nav_detail;
      MaterialButton navDetail = ViewBindings.findChildViewById(rootView, id);
      if (navDetail == null) {
        break missingId;
      }

      // This is the sixth lookup. A missing rating bar is reported only after close, desc, icon,
      // name and nav_detail were all found.
      id = R.id.ratingbar;
      RatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor call runs only after all seven lookups succeed. The cast then requires the
      // root element to be a ConstraintLayout.
      return new DialogGlobalAchievementBinding((ConstraintLayout) rootView, close, desc, icon, name,
          navDetail, ratingbar, title);
    }
    // Converts the int saved in id back into its resource name for the message, for example a name
    // ending in id/ratingbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
