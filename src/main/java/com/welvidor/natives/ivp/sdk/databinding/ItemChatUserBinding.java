/*
 * Keeps a typed reference to the single TextView in the item_chat_user layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind finds the text view by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemChatUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItemChatUser;

  public ItemChatUserBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemChatUser) {
    this.rootView = rootView;
    this.tvItemChatUser = tvItemChatUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. A non-null parent is required
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // id is set before the lookup so the code after the block can report it.
      id = R.id.tv_item_chat_user;
      // A view of another class under tv_item_chat_user throws ClassCastException here instead of
      // giving null.
      TextView tvItemChatUser = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, which is checked by this cast only after the text view is
      // found.
      return new ItemChatUserBinding((LinearLayout) rootView, tvItemChatUser);
    }
    // getResourceName turns the id into package:type/entry and throws Resources.NotFoundException
    // if the resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
