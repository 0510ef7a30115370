/*
 * Holds typed references to the nine child views of the item_love_host layout, whose root is an
 * androidx ConstraintLayout. Callers either inflate the layout, which then hands the new view to
 * bind, or call bind directly on a view they already have. bind looks up each child by id and
 * either returns a binding whose fields are all non-null or throws. The fields are final, so a
 * binding keeps pointing at the views it was built with.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemLoveHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemLoveHostAvatar;

  @NonNull
  public final View lineLoveHost;

  @NonNull
  public final TextView tvItemHostLoveExpire;

  @NonNull
  public final TextView tvItemHostLoveValue;

  @NonNull
  public final TextView tvItemLoveGroupName;

  @NonNull
  public final TextView tvItemLoveHostLevel;

  @NonNull
  public final TextView tvItemLoveHostNick;

  /**
   * This field and the one below use the carbon widget TextView subclass rather than the platform
   * TextView, so bind requires the views under those ids to be that class.
   */
  @NonNull
  public final carbon.widget.TextView tvItemLoveHostRenew;

  @NonNull
  public final carbon.widget.TextView tvItemLoveHostWear;

  /**
   * Stores the views as given and checks nothing. Only bind guarantees that each argument was
   * actually found in the layout.
   */
  public ItemLoveHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemLoveHostAvatar, @NonNull View lineLoveHost,
      @NonNull TextView tvItemHostLoveExpire, @NonNull TextView tvItemHostLoveValue,
      @NonNull TextView tvItemLoveGroupName, @NonNull TextView tvItemLoveHostLevel,
      @NonNull TextView tvItemLoveHostNick, @NonNull carbon.widget.TextView tvItemLoveHostRenew,
      @NonNull carbon.widget.TextView tvItemLoveHostWear) {
    this.rootView = rootView;
    this.ivItemLoveHostAvatar = ivItemLoveHostAvatar;
    this.lineLoveHost = lineLoveHost;
    this.tvItemHostLoveExpire = tvItemHostLoveExpire;
    this.tvItemHostLoveValue = tvItemHostLoveValue;
    this.tvItemLoveGroupName = tvItemLoveGroupName;
    this.tvItemLoveHostLevel = tvItemLoveHostLevel;
    this.tvItemLoveHostNick = tvItemLoveHostNick;
    this.tvItemLoveHostRenew = tvItemLoveHostRenew;
    this.tvItemLoveHostWear = tvItemLoveHostWear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false and the root is added by hand below. A non-null parent
    // therefore only supplies layout params, and the inflater returns the layout root itself
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_love_host, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveHostBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each step sets id first and breaks out of missingId when the lookup returns null. The return
    // inside the block runs only when all nine lookups succeed.
    missingId: {
      id = R.id.iv_item_love_host_avatar;
      // findChildViewById takes its return type from the variable it is assigned to. A view of the
      // wrong class under this id therefore fails with a ClassCastException, not a null.
      ImageView ivItemLoveHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoveHostAvatar == null) {
        break missingId;
      }

      id = R.id.line_love_host;
      View lineLoveHost = ViewBindings.findChildViewById(rootView, id);
      if (lineLoveHost == null) {
        break missingId;
      }

      id = R.id.tv_item_host_love_expire;
      TextView tvItemHostLoveExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHostLoveExpire == null) {
        break missingId;
      }

      id = R.id.tv_item_host_love_value;
      TextView tvItemHostLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHostLoveValue == null) {
        break missingId;
      }

      id = R.id.tv_item_love_group_name;
      TextView tvItemLoveGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveGroupName == null) {
        break missingId;
      }

      id = R.id.tv_item_love_host_level;
      TextView tvItemLoveHostLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveHostLevel == null) {
        break missingId;
      }

      id = R.id.tv_item_love_host_nick;
      TextView tvItemLoveHostNick = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveHostNick == null) {
        break missingId;
      }

      id = R.id.tv_item_love_host_renew;
      carbon.widget.TextView tvItemLoveHostRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveHostRenew == null) {
        break missingId;
      }

      id = R.id.tv_item_love_host_wear;
      carbon.widget.TextView tvItemLoveHostWear = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveHostWear == null) {
        break missingId;
      }

      // The cast assumes the passed view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLoveHostBinding((ConstraintLayout) rootView, ivItemLoveHostAvatar,
          lineLoveHost, tvItemHostLoveExpire, tvItemHostLoveValue, tvItemLoveGroupName,
          tvItemLoveHostLevel, tvItemLoveHostNick, tvItemLoveHostRenew, tvItemLoveHostWear);
    }
    // This is reached only through a break. For example, if the avatar resolves but line_love_host
    // does not, id still holds R.id.line_love_host, and the message ends with that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
