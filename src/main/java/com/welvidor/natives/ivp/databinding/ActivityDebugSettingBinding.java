/*
 * Binds the debug setting layout, which has just a RecyclerView under a ConstraintLayout root.
 * inflate builds the tree and calls bind, which looks up the debug_list id and throws a
 * NullPointerException naming it if absent.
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

public final class ActivityDebugSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView debugListView;

  public ActivityDebugSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView debugList) {
    this.rootView = rootView;
    this.debugListView = debugList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_setting, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is used even with one lookup; a missing debug_list breaks out with id
    // equal to R.id.debug_list.
    missingId: {
      id = R.id.debug_list;
      RecyclerView debugList = ViewBindings.findChildViewById(rootView, id);
      if (debugList == null) {
        break missingId;
      }

      return new ActivityDebugSettingBinding((ConstraintLayout) rootView, debugList);
    }
    // Converts the id to its resource name so the error names debug_list rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
