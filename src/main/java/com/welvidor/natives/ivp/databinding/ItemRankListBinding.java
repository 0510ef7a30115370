/*
 * Binds the item_rank_list layout, a ConstraintLayout row with nine required children: a
 * WelnoVoView, description, live text and nickname TextViews, icon, live animation and rich level
 * ImageViews, a nested ConstraintLayout nickname group, and a Carbon TextView for the rank number.
 * inflate builds the row and passes its root to bind, which resolves each child by ID in a fixed
 * order. If any lookup returns null, bind stops there and throws a NullPointerException carrying
 * that ID's resource name; otherwise every field is filled once through the constructor and stays
 * final.
 */
package com.welvidor.natives.ivp.databinding;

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

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * welnoVo is filled from R.id.animated_avatar, not from an ID matching the field name, so
   * renaming the view ID in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final WelnoVoView welnoVo;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView liveAnim;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final TextView nickname;

  /**
   * nicknameGroup is itself a ConstraintLayout nested under the root; it is found by ID like the
   * other children, so nickname may sit inside it and still be found by its own lookup.
   */
  @NonNull
  public final ConstraintLayout nicknameGroup;

  /**
   * This is the Carbon TextView, so the view with ID rank_number must be that class or a subclass
   * for the implicit cast in bind to succeed.
   */
  @NonNull
  public final carbon.widget.TextView rankNumber;

  @NonNull
  public final ImageView richLevel;

  public ItemRankListBinding(@NonNull ConstraintLayout root,
      @NonNull WelnoVoView welnoVo, @NonNull TextView desc, @NonNull ImageView icon,
      @NonNull ImageView liveAnim, @NonNull TextView liveText, @NonNull TextView nickname,
      @NonNull ConstraintLayout nicknameGroup, @NonNull carbon.widget.TextView rankNumber,
      @NonNull ImageView richLevel) {
    this.root = root;
    this.welnoVo = welnoVo;
    this.desc = desc;
    this.icon = icon;
    this.liveAnim = liveAnim;
    this.liveText = liveText;
    this.nickname = nickname;
    this.nicknameGroup = nicknameGroup;
    this.rankNumber = rankNumber;
    this.richLevel = richLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params suited to it, while
    // attachToRoot false keeps the returned view the row itself; addView below attaches only on
    // request.
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id is updated before each of the nine lookups, so the exception names exactly the first
    // child missing; with only rich_level absent, the message names rich_level.
    missingId: {
      id = R.id.animated_avatar;
      // The WelnoVoView type is applied by an implicit cast on assignment, so a view of another
      // class with this ID throws ClassCastException rather than reaching the null check.
      WelnoVoView welnoVo = ViewBindings.findChildViewById(rootView, id);
      if (welnoVo == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.live_anim;
      ImageView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      id = R.id.live_text;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_group;
      ConstraintLayout nicknameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nicknameGroup == null) {
        break missingId;
      }

      id = R.id.rank_number;
      carbon.widget.TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.rich_level;
      ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, not the lookup order alone, and the root is
      // cast to ConstraintLayout, which throws if the layout's top-level view has another type.
      return new ItemRankListBinding((ConstraintLayout) rootView, welnoVo, desc, icon,
          liveAnim, liveText, nickname, nicknameGroup, rankNumber, richLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
