/*
 * Binds fragment_animated_avatar. bind requires a RecyclerView with id avatar_list below the root
 * and exposes the root twice, as rootView and as avatarRoot. inflate builds the tree and delegates
 * to bind.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class FragmentWelnoVoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView avatarList;

  /**
   * Always the same object as rootView; bind never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout avatarRoot;

  public FragmentWelnoVoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView avatarList, @NonNull ConstraintLayout avatarRoot) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.avatarRoot = avatarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelnoVoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelnoVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the layout root itself, which bind needs for both
    // rootView and avatarRoot.
    View root = inflater.inflate(R.layout.fragment_animated_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelnoVoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_list;
      RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      // Taken from the root directly, because findChildViewById only searches the root's children
      // and would not match the root's own id.
      ConstraintLayout avatarRoot = (ConstraintLayout) rootView;

      // The first and third arguments are the same view, so the root must be a ConstraintLayout or
      // the casts throw ClassCastException.
      return new FragmentWelnoVoBinding((ConstraintLayout) rootView, avatarList,
          avatarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
