/*
 * Gives typed access to the comment management layout: a RecyclerView list and a toolbar inside a
 * ConstraintLayout root. Instances come from inflate or bind; bind requires both children, so the
 * binding never holds a null view.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class ActivityCommentManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The commentList argument, found under the id comment_list, is stored in commentListView.
   */
  public ActivityCommentManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentListView = commentList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so only the three-argument path reaches the
    // addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of the block with id set to the lookup that failed; the code
    // after the block runs only in that case.
    missingId: {
      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Construction happens inside the block, so a successful bind returns before the exception
      // code.
      return new ActivityCommentManagementBinding((ConstraintLayout) rootView, commentList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
