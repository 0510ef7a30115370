/*
 * Holds typed references to the three children of item_live_activity: a description text, an icon
 * and a name text. The inflate overloads create the layout and pass its root to bind, which looks
 * up each required id in turn and throws if one is absent. bind also accepts a root inflated
 * elsewhere. The root is cast to the carbon ConstraintLayout, so the layout's root must be that
 * class.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLiveActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDesc;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final TextView activityName;

  public ItemLiveActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDesc, @NonNull ImageView activityIcon,
      @NonNull TextView activityName) {
    this.rootView = rootView;
    this.activityDesc = activityDesc;
    this.activityIcon = activityIcon;
    this.activityName = activityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView. The inflate(inflater)
    // overload always passes null and false, which gives a detached root.
    View root = inflater.inflate(R.layout.item_live_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is desc, icon, name. If activity_icon is missing, id still holds that id when
    // the block is left, so the message names activity_icon and activity_name is never searched.
    missingId: {
      id = R.id.activity_desc;
      TextView activityDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityDesc == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      ImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      return new ItemLiveActivityBinding((ConstraintLayout) rootView, activityDesc, activityIcon,
          activityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
