/*
 * Gives typed access to the fragment_conversation_list layout: its RecyclerView, its TextView, its
 * SmartRefreshLayout and its ConstraintLayout root. inflate creates the layout and hands the root
 * to bind, which looks up each required view and throws with the name of the first absent one, or
 * otherwise builds the binding.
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

public final class FragmentConversationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final TextView conversationListEmpty;

  /**
   * The same object as rootView, taken from the root by a cast.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conversationList, @NonNull TextView conversationListEmpty,
      @NonNull ConstraintLayout rootContainer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.conversationList = conversationList;
    this.conversationListEmpty = conversationListEmpty;
    this.rootContainer = rootContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching happens through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view, so the code after the block reports
    // it. The checks run in the order written, so only the first absent view is named.
    missingId: {
      id = R.id.conversation_list;
      RecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.conversation_list_empty;
      TextView conversationListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (conversationListEmpty == null) {
        break missingId;
      }

      // rootContainer is the root itself, obtained by a cast rather than a lookup, so it can never
      // be reported as missing; a root of another type fails the cast.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Found under R.id.srl_conversation_list, a name unlike the field's.
      id = R.id.srl_conversation_list;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentConversationListBinding((ConstraintLayout) rootView, conversationList,
          conversationListEmpty, rootContainer, refreshLayout);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
