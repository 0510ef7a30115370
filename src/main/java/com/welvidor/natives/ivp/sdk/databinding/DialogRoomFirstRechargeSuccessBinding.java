/*
 * Binds the six required children of the dialog_room_first_recharge_success layout to final
 * fields. Among them are a prize RecyclerView and two earned-amount texts. inflate creates the
 * tree and passes its root to bind. bind finds each child by id and constructs the binding, or
 * throws naming the first one absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogRoomFirstRechargeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * Here close is an ImageButton, though DialogReportBinding binds the same R.id.close to an
   * ImageView. Ids are shared across layouts, and each binding searches only its own root, so the
   * two do not clash.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView earnedGold;

  @NonNull
  public final TextView earnedOther;

  @NonNull
  public final TextView navDraw;

  @NonNull
  public final RecyclerView prizeList;

  public DialogRoomFirstRechargeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageButton close, @NonNull TextView earnedGold,
      @NonNull TextView earnedOther, @NonNull TextView navDraw, @NonNull RecyclerView prizeList) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.earnedGold = earnedGold;
    this.earnedOther = earnedOther;
    this.navDraw = navDraw;
    this.prizeList = prizeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFirstRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomFirstRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the addView call below uses it.
    View root = inflater.inflate(R.layout.dialog_room_first_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomFirstRechargeSuccessBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Reaching the code after this block means one lookup returned null, and id holds that view's
    // id.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.earned_gold;
      TextView earnedGold = ViewBindings.findChildViewById(rootView, id);
      if (earnedGold == null) {
        break missingId;
      }

      id = R.id.earned_other;
      TextView earnedOther = ViewBindings.findChildViewById(rootView, id);
      if (earnedOther == null) {
        break missingId;
      }

      id = R.id.nav_draw;
      TextView navDraw = ViewBindings.findChildViewById(rootView, id);
      if (navDraw == null) {
        break missingId;
      }

      id = R.id.prize_list;
      // This is the last lookup. A missing prize_list is reported only when the five earlier views
      // all exist, since any earlier miss breaks out first.
      RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      return new DialogRoomFirstRechargeSuccessBinding((ConstraintLayout) rootView, bg, close,
          earnedGold, earnedOther, navDraw, prizeList);
    }
    // getResourceName turns the int id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
