/*
 * Collects the views of a three-entry ranking header into one object. Each of ranks 1, 2 and 3 has
 * the same eight views: an animated avatar view, avatar, avatar border, description, container
 * layout, live animation, nickname and rich-level image. The inflate methods create
 * R.layout.layout_rank_top_three and pass its root to bind. bind resolves all 24 children rank by
 * rank and throws on the first one absent. Only when every lookup succeeds does it build the
 * binding.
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

public final class LayoutRankTopThreeBinding implements ViewBinding {
  /**
   * The root returned by getRoot. The per-rank topNLayout fields are separate ConstraintLayouts
   * found beneath it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to the view with ID top_1_animated_avatar, so the field name and the resource name
   * differ. The same pattern holds for top2WelnoVo and top3WelnoVo.
   */
  @NonNull
  public final WelnoVoView top1WelnoVo;

  @NonNull
  public final ImageView top1Avatar;

  /**
   * The border uses carbon.widget.ImageView, written out in full because the simple name ImageView
   * is imported from android.widget for the avatar, live animation and rich-level fields.
   */
  @NonNull
  public final carbon.widget.ImageView top1AvatarBorder;

  @NonNull
  public final TextView top1Desc;

  @NonNull
  public final ConstraintLayout top1Layout;

  @NonNull
  public final ImageView top1LiveAnim;

  @NonNull
  public final TextView top1Nickname;

  @NonNull
  public final ImageView top1RichLevel;

  /**
   * The rank 2 group mirrors rank 1 field for field, with the same types and ID suffixes and only
   * the top_2 prefix changed.
   */
  @NonNull
  public final WelnoVoView top2WelnoVo;

  @NonNull
  public final ImageView top2Avatar;

  @NonNull
  public final carbon.widget.ImageView top2AvatarBorder;

  @NonNull
  public final TextView top2Desc;

  @NonNull
  public final ConstraintLayout top2Layout;

  @NonNull
  public final ImageView top2LiveAnim;

  @NonNull
  public final TextView top2Nickname;

  @NonNull
  public final ImageView top2RichLevel;

  /**
   * The rank 3 group has the same shape. Adding a view to every rank means three fields, three
   * constructor parameters and three lookups in bind, kept in matching order.
   */
  @NonNull
  public final WelnoVoView top3WelnoVo;

  @NonNull
  public final ImageView top3Avatar;

  @NonNull
  public final carbon.widget.ImageView top3AvatarBorder;

  @NonNull
  public final TextView top3Desc;

  @NonNull
  public final ConstraintLayout top3Layout;

  @NonNull
  public final ImageView top3LiveAnim;

  @NonNull
  public final TextView top3Nickname;

  @NonNull
  public final ImageView top3RichLevel;

  /**
   * Takes the root followed by 24 children in rank order, eight per rank, in the same sequence
   * bind passes them. Many neighbouring parameters share a type, so swapping two of them, such as
   * top1Desc and top1Nickname, still compiles but binds the wrong views.
   */
  public LayoutRankTopThreeBinding(@NonNull ConstraintLayout root,
      @NonNull WelnoVoView top1WelnoVo, @NonNull ImageView top1Avatar,
      @NonNull carbon.widget.ImageView top1AvatarBorder, @NonNull TextView top1Desc,
      @NonNull ConstraintLayout top1Layout, @NonNull ImageView top1LiveAnim,
      @NonNull TextView top1Nickname, @NonNull ImageView top1RichLevel,
      @NonNull WelnoVoView top2WelnoVo, @NonNull ImageView top2Avatar,
      @NonNull carbon.widget.ImageView top2AvatarBorder, @NonNull TextView top2Desc,
      @NonNull ConstraintLayout top2Layout, @NonNull ImageView top2LiveAnim,
      @NonNull TextView top2Nickname, @NonNull ImageView top2RichLevel,
      @NonNull WelnoVoView top3WelnoVo, @NonNull ImageView top3Avatar,
      @NonNull carbon.widget.ImageView top3AvatarBorder, @NonNull TextView top3Desc,
      @NonNull ConstraintLayout top3Layout, @NonNull ImageView top3LiveAnim,
      @NonNull TextView top3Nickname, @NonNull ImageView top3RichLevel) {
    this.root = root;
    this.top1WelnoVo = top1WelnoVo;
    this.top1Avatar = top1Avatar;
    this.top1AvatarBorder = top1AvatarBorder;
    this.top1Desc = top1Desc;
    this.top1Layout = top1Layout;
    this.top1LiveAnim = top1LiveAnim;
    this.top1Nickname = top1Nickname;
    this.top1RichLevel = top1RichLevel;
    this.top2WelnoVo = top2WelnoVo;
    this.top2Avatar = top2Avatar;
    this.top2AvatarBorder = top2AvatarBorder;
    this.top2Desc = top2Desc;
    this.top2Layout = top2Layout;
    this.top2LiveAnim = top2LiveAnim;
    this.top2Nickname = top2Nickname;
    this.top2RichLevel = top2RichLevel;
    this.top3WelnoVo = top3WelnoVo;
    this.top3Avatar = top3Avatar;
    this.top3AvatarBorder = top3AvatarBorder;
    this.top3Desc = top3Desc;
    this.top3Layout = top3Layout;
    this.top3LiveAnim = top3LiveAnim;
    this.top3Nickname = top3Nickname;
    this.top3RichLevel = top3RichLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRankTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root, for callers that add it to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params derived from
    // that parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_rank_top_three, parent, false);
    // With attachToParent true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankTopThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a break leaves the block, id still holds the
    // view that was missing. For example, if both top_2_desc and top_3_desc are absent, the search
    // stops at top_2_desc and only that ID is reported.
    missingId: {
      // The rank 1 lookups run in ID order: animated_avatar, avatar, avatar_border, desc, layout,
      // live_anim, nickname, rich_level. Ranks 2 and 3 repeat this order.
      id = R.id.top_1_animated_avatar;
      // The variable's type decides the expected class. A view of another class under this ID
      // throws ClassCastException here instead of reaching the null check.
      WelnoVoView top1WelnoVo = ViewBindings.findChildViewById(rootView, id);
      if (top1WelnoVo == null) {
        break missingId;
      }

      id = R.id.top_1_avatar;
      ImageView top1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top1Avatar == null) {
        break missingId;
      }

      id = R.id.top_1_avatar_border;
      carbon.widget.ImageView top1AvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (top1AvatarBorder == null) {
        break missingId;
      }

      id = R.id.top_1_desc;
      TextView top1Desc = ViewBindings.findChildViewById(rootView, id);
      if (top1Desc == null) {
        break missingId;
      }

      id = R.id.top_1_layout;
      ConstraintLayout top1Layout = ViewBindings.findChildViewById(rootView, id);
      if (top1Layout == null) {
        break missingId;
      }

      id = R.id.top_1_live_anim;
      ImageView top1LiveAnim = ViewBindings.findChildViewById(rootView, id);
      if (top1LiveAnim == null) {
        break missingId;
      }

      id = R.id.top_1_nickname;
      TextView top1Nickname = ViewBindings.findChildViewById(rootView, id);
      if (top1Nickname == null) {
        break missingId;
      }

      id = R.id.top_1_rich_level;
      ImageView top1RichLevel = ViewBindings.findChildViewById(rootView, id);
      if (top1RichLevel == null) {
        break missingId;
      }

      // Rank 2 starts here and is reached only after all eight rank 1 views were found.
      id = R.id.top_2_animated_avatar;
      WelnoVoView top2WelnoVo = ViewBindings.findChildViewById(rootView, id);
      if (top2WelnoVo == null) {
        break missingId;
      }

      id = R.id.top_2_avatar;
      ImageView top2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top2Avatar == null) {
        break missingId;
      }

      id = R.id.top_2_avatar_border;
      carbon.widget.ImageView top2AvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (top2AvatarBorder == null) {
        break missingId;
      }

      id = R.id.top_2_desc;
      TextView top2Desc = ViewBindings.findChildViewById(rootView, id);
      if (top2Desc == null) {
        break missingId;
      }

      id = R.id.top_2_layout;
      ConstraintLayout top2Layout = ViewBindings.findChildViewById(rootView, id);
      if (top2Layout == null) {
        break missingId;
      }

      id = R.id.top_2_live_anim;
      ImageView top2LiveAnim = ViewBindings.findChildViewById(rootView, id);
      if (top2LiveAnim == null) {
        break missingId;
      }

      id = R.id.top_2_nickname;
      TextView top2Nickname = ViewBindings.findChildViewById(rootView, id);
      if (top2Nickname == null) {
        break missingId;
      }

      id = R.id.top_2_rich_level;
      ImageView top2RichLevel = ViewBindings.findChildViewById(rootView, id);
      if (top2RichLevel == null) {
        break missingId;
      }

      // Rank 3 starts here and is reached only after both earlier groups are complete.
      id = R.id.top_3_animated_avatar;
      WelnoVoView top3WelnoVo = ViewBindings.findChildViewById(rootView, id);
      if (top3WelnoVo == null) {
        break missingId;
      }

      id = R.id.top_3_avatar;
      ImageView top3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top3Avatar == null) {
        break missingId;
      }

      id = R.id.top_3_avatar_border;
      carbon.widget.ImageView top3AvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (top3AvatarBorder == null) {
        break missingId;
      }

      id = R.id.top_3_desc;
      TextView top3Desc = ViewBindings.findChildViewById(rootView, id);
      if (top3Desc == null) {
        break missingId;
      }

      id = R.id.top_3_layout;
      ConstraintLayout top3Layout = ViewBindings.findChildViewById(rootView, id);
      if (top3Layout == null) {
        break missingId;
      }

      id = R.id.top_3_live_anim;
      ImageView top3LiveAnim = ViewBindings.findChildViewById(rootView, id);
      if (top3LiveAnim == null) {
        break missingId;
      }

      id = R.id.top_3_nickname;
      TextView top3Nickname = ViewBindings.findChildViewById(rootView, id);
      if (top3Nickname == null) {
        break missingId;
      }

      id = R.id.top_3_rich_level;
      ImageView top3RichLevel = ViewBindings.findChildViewById(rootView, id);
      if (top3RichLevel == null) {
        break missingId;
      }

      // Reaching this line means all 24 lookups returned non-null. The cast then requires the root
      // to be an androidx ConstraintLayout, or it throws ClassCastException.
      return new LayoutRankTopThreeBinding((ConstraintLayout) rootView, top1WelnoVo,
          top1Avatar, top1AvatarBorder, top1Desc, top1Layout, top1LiveAnim, top1Nickname,
          top1RichLevel, top2WelnoVo, top2Avatar, top2AvatarBorder, top2Desc, top2Layout,
          top2LiveAnim, top2Nickname, top2RichLevel, top3WelnoVo, top3Avatar,
          top3AvatarBorder, top3Desc, top3Layout, top3LiveAnim, top3Nickname, top3RichLevel);
    }
    // Builds the message from the full resource name, for example one ending in
    // ":id/top_1_rich_level" when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
