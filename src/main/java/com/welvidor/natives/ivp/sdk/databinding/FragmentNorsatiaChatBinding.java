/*
 * Gives typed access to the fragment_norsatia_chat layout: inflate creates the view tree and
 * passes its root to bind, which resolves the message_list child and casts the root to
 * RelativeLayout before building the holder. Both fields are final and set once in the
 * constructor, so a binding always points at one inflated tree.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binding for fragment_norsatia_chat: a RelativeLayout root with the message_list RecyclerView.
 */
public final class FragmentNorsatiaChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView messageList;

  public FragmentNorsatiaChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorsatiaChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorsatiaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_norsatia_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorsatiaChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_list;
      // findChildViewById searches only the root's children and their subtrees, not the root
      // itself, and returns null when the root is not a ViewGroup, so such a root fails here with
      // the NullPointerException below rather than at the cast.
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      return new FragmentNorsatiaChatBinding((RelativeLayout) rootView, messageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
