/*
 * Gives typed access to the pop_live_chat_users layout: a Carbon LinearLayout root holding one
 * RecyclerView. inflate builds the tree and passes it to bind. bind finds the list by id and
 * throws, naming that id, when the list is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.welvidor.natives.ivp.sdk.R;

public final class PopLiveChatUsersBinding implements ViewBinding {
  /**
   * This is the Carbon LinearLayout imported above, not the platform class, so getRoot returns
   * that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is looked up under recycler_chat_users, an id that does not match the field's name,
   * so changes to the layout must keep that id.
   */
  @NonNull
  public final RecyclerView chatUsersList;

  public PopLiveChatUsersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatUsersList) {
    this.rootView = rootView;
    this.chatUsersList = chatUsersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveChatUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveChatUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_live_chat_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveChatUsersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.recycler_chat_users;
      RecyclerView chatUsersList = ViewBindings.findChildViewById(rootView, id);
      if (chatUsersList == null) {
        break missingId;
      }

      // A root that is not a Carbon LinearLayout throws ClassCastException here, even when the
      // list was found.
      return new PopLiveChatUsersBinding((LinearLayout) rootView, chatUsersList);
    }
    // Only one lookup can fail, so the message always names recycler_chat_users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
