/*
 * Gives typed access to the views of the conversation list item. Both inflate overloads build the
 * tree from R.layout.item_conversation_list and pass its root to bind. bind casts the root, then
 * looks up seven child views by id in a fixed order. It constructs the binding only if every view
 * is found; otherwise it throws a NullPointerException naming the first resource that was not
 * found.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.TextView;

import com.welvidor.natives.ivp.specialeffect.WelnoVoView;
import com.welvidor.rongim.R;

public final class ItemConversationListBinding implements ViewBinding {
  /**
   * The root as returned by getRoot. It is carbon's ConstraintLayout, not the androidx one, so
   * bind's cast requires the layout root to be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters; changes
   * made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WelnoVoView ivItemConversationAvatar;

  @NonNull
  public final ImageView ivItemConversationLevel;

  @NonNull
  public final ImageView ivItemConversationShield;

  /**
   * A carbon TextView, unlike the three android TextView fields below, so the view under this id
   * must be of that class.
   */
  @NonNull
  public final TextView tvItemConversationCount;

  @NonNull
  public final android.widget.TextView tvItemConversationDesc;

  @NonNull
  public final android.widget.TextView tvItemConversationNick;

  @NonNull
  public final android.widget.TextView tvItemConversationTime;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public ItemConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull WelnoVoView ivItemConversationAvatar,
      @NonNull ImageView ivItemConversationLevel, @NonNull ImageView ivItemConversationShield,
      @NonNull TextView tvItemConversationCount,
      @NonNull android.widget.TextView tvItemConversationDesc,
      @NonNull android.widget.TextView tvItemConversationNick,
      @NonNull android.widget.TextView tvItemConversationTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivItemConversationAvatar = ivItemConversationAvatar;
    this.ivItemConversationLevel = ivItemConversationLevel;
    this.ivItemConversationShield = ivItemConversationShield;
    this.tvItemConversationCount = tvItemConversationCount;
    this.tvItemConversationDesc = tvItemConversationDesc;
    this.tvItemConversationNick = tvItemConversationNick;
    this.tvItemConversationTime = tvItemConversationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below rather than by the inflater; attachToParent true
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves it pointing at the view that was not found;
    // only a failed lookup reaches the code after the block.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_item_conversation_avatar;
      WelnoVoView ivItemConversationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemConversationAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_conversation_level;
      ImageView ivItemConversationLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivItemConversationLevel == null) {
        break missingId;
      }

      id = R.id.iv_item_conversation_shield;
      ImageView ivItemConversationShield = ViewBindings.findChildViewById(rootView, id);
      if (ivItemConversationShield == null) {
        break missingId;
      }

      id = R.id.tv_item_conversation_count;
      // The generic lookup casts to carbon's TextView here; a plain TextView under this id would
      // throw ClassCastException.
      TextView tvItemConversationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConversationCount == null) {
        break missingId;
      }

      id = R.id.tv_item_conversation_desc;
      android.widget.TextView tvItemConversationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConversationDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_conversation_nick;
      android.widget.TextView tvItemConversationNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConversationNick == null) {
        break missingId;
      }

      id = R.id.tv_item_conversation_time;
      android.widget.TextView tvItemConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConversationTime == null) {
        break missingId;
      }

      // root fills both rootView and contentLayout.
      return new ItemConversationListBinding(root, root, ivItemConversationAvatar,
          ivItemConversationLevel, ivItemConversationShield, tvItemConversationCount,
          tvItemConversationDesc, tvItemConversationNick, tvItemConversationTime);
    }
    // The message names the resource, for example the entry for tv_item_conversation_time if only
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
