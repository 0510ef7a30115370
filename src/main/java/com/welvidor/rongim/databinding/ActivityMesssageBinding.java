/*
 * Binds the views of the activity_messsage layout to typed final fields, so callers never look
 * them up by hand. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by ID and builds the binding only when all of them are present.
 * getRoot hands back the root ConstraintLayout for the caller to display.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.rongim.R;

public final class ActivityMesssageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView messageCard;

  @NonNull
  public final ConstraintLayout messageContent;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvMessage;

  public ActivityMesssageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull CardView messageCard, @NonNull ConstraintLayout messageContent,
      @NonNull TextView nickname, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageCard = messageCard;
    this.messageContent = messageContent;
    this.nickname = nickname;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesssageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesssageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterward, so parent still supplies layout
    // parameters when attachToParent is false; when it is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_messsage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesssageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still naming the missing view; lookups run
    // in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.message_card;
      CardView messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      // messageContent is the root itself, cast rather than looked up, so it and rootView are the
      // same view and this step has no null check.
      ConstraintLayout messageContent = (ConstraintLayout) rootView;

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityMesssageBinding((ConstraintLayout) rootView, avatar, messageCard,
          messageContent, nickname, tvMessage);
    }
    // getResourceName gives the full package:type/entry name, so a missing nickname yields a
    // message ending in id/nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
