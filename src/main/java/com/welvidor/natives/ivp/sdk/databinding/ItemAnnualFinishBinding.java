/*
 * Keeps typed references to the avatar, nick, ticket icon and ticket number views of the
 * item_annual_finish layout. The inflate methods inflate the layout and pass its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up four child views in order
 * and builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ItemAnnualFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nick;

  /**
   * The carbon TextView, unlike nick and ticketNum, which use the platform TextView.
   */
  @NonNull
  public final carbon.widget.TextView ticketIcon;

  @NonNull
  public final TextView ticketNum;

  public ItemAnnualFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nick, @NonNull carbon.widget.TextView ticketIcon,
      @NonNull TextView ticketNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nick = nick;
    this.ticketIcon = ticketIcon;
    this.ticketNum = ticketNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnualFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnualFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent, and the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.item_annual_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnualFinishBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    // id holds the id being looked up, so after a break it names the view that was missing.
    // Lookups go avatar, nick, ticket_icon, ticket_num.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.ticket_icon;
      // Casting to the carbon type means a platform TextView under ticket_icon fails with
      // ClassCastException rather than null.
      carbon.widget.TextView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.ticket_num;
      TextView ticketNum = ViewBindings.findChildViewById(rootView, id);
      if (ticketNum == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, which is checked only here after all four
      // lookups succeed.
      return new ItemAnnualFinishBinding((ConstraintLayout) rootView, avatar, nick, ticketIcon,
          ticketNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
