/*
 * Gives typed access to the fragment_relationship_list layout: a SmartRefreshLayout, a
 * RecyclerView and a TextView under a ConstraintLayout root. inflate creates the layout and passes
 * the root to bind, which finds each required view and throws with the name of the first absent
 * one, or otherwise builds the binding.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.rongim.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRelationshipListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.relation_fresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout freshLayout;

  @NonNull
  public final RecyclerView relationList;

  @NonNull
  public final TextView relationListEmpty;

  public FragmentRelationshipListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout freshLayout, @NonNull RecyclerView relationList,
      @NonNull TextView relationListEmpty) {
    this.rootView = rootView;
    this.freshLayout = freshLayout;
    this.relationList = relationList;
    this.relationListEmpty = relationListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationshipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationshipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_relationship_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationshipListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id still holding that view's id, so the code after the block
    // names the first absent view in the order written.
    missingId: {
      id = R.id.relation_fresh_layout;
      SmartRefreshLayout freshLayout = ViewBindings.findChildViewById(rootView, id);
      if (freshLayout == null) {
        break missingId;
      }

      id = R.id.relation_list;
      RecyclerView relationList = ViewBindings.findChildViewById(rootView, id);
      if (relationList == null) {
        break missingId;
      }

      id = R.id.relation_list_empty;
      TextView relationListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relationListEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails the cast before the
      // binding exists.
      return new FragmentRelationshipListBinding((ConstraintLayout) rootView, freshLayout,
          relationList, relationListEmpty);
    }
    // Resolves the numeric id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
