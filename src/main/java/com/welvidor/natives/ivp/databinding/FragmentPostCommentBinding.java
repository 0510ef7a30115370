/*
 * Wraps the fragment_post_comment layout, a ConstraintLayout root holding one RecyclerView, in a
 * binding object. inflate creates the tree, and bind finds the list by id, then either builds the
 * binding or throws with the name of the absent id.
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

public final class FragmentPostCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  public FragmentPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentList) {
    this.rootView = rootView;
    this.commentList = commentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for its layout params; attachment is done by hand afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // Reached only when the list was found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentPostCommentBinding((ConstraintLayout) rootView, commentList);
    }
    // Only a break gets here, with id still holding R.id.comment_list, the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
