/*
 * Holds direct references to the views of the item_post layout, so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and hands the new root to bind, or
 * bind can be called on a root that already exists. bind finds each required child by resource id
 * and passes them all to the constructor, which stores them in final fields. If any required id
 * has no matching descendant, no binding is created and bind throws a NullPointerException naming
 * that id. getRoot returns the same root that bind received, cast to the carbon ConstraintLayout
 * type.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.ivp.core.widget.NoTouchRecyclerView;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.AudioView;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

/**
 * Every field is set once in the constructor and never reassigned, so a binding keeps pointing at
 * the views found at bind time even if the hierarchy under the root is changed later.
 */
public final class ItemPostBinding implements ViewBinding {
  /**
   * The root is carbon's ConstraintLayout, while several child fields use androidx's
   * ConstraintLayout. These are different classes, which is why those fields spell out the full
   * package name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout commentDetailLayout;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final FrameLayout commentFragmentContainer;

  /**
   * The type is NoTouchRecyclerView, not plain RecyclerView, so the element with id comment_list
   * must be that class or a subclass; any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final NoTouchRecyclerView commentList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout commentSimplifiedLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyRewardText;

  @NonNull
  public final TextView inReview;

  @NonNull
  public final WelnoVoView itemPostAvatar;

  @NonNull
  public final TextView itemPostComment;

  @NonNull
  public final RecyclerView itemPostGalleryList;

  @NonNull
  public final TextView itemPostLike;

  @NonNull
  public final ImageView itemPostMore;

  @NonNull
  public final TextView itemPostNickname;

  @NonNull
  public final ImageView itemPostPin;

  @NonNull
  public final TextView itemPostText;

  @NonNull
  public final TextView itemPostTime;

  @NonNull
  public final ImageView liveAnim;

  /**
   * This is carbon's LinearLayout, while contentLayout is android.widget.LinearLayout. Swapping
   * the widget class in the layout for either id breaks bind with a ClassCastException.
   */
  @NonNull
  public final carbon.widget.LinearLayout liveLayout;

  @NonNull
  public final TextView moreComment;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reviewedLayout;

  @NonNull
  public final RecyclerView rewardDetailList;

  @NonNull
  public final ImageView rewardIcon;

  /**
   * This is carbon's ImageView, unlike the android.widget.ImageView fields around it, so
   * reward_icon_bg must keep that class in the layout.
   */
  @NonNull
  public final carbon.widget.ImageView rewardIconBg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rewardLayout;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView richLevel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topStartGroup;

  @NonNull
  public final ImageView vipLevel;

  public ItemPostBinding(@NonNull ConstraintLayout rootView, @NonNull AudioView audioView,
      @NonNull TextView commentCount,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout commentDetailLayout,
      @NonNull View commentDivider, @NonNull FrameLayout commentFragmentContainer,
      @NonNull NoTouchRecyclerView commentList,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout commentSimplifiedLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView emptyRewardText,
      @NonNull TextView inReview, @NonNull WelnoVoView itemPostAvatar,
      @NonNull TextView itemPostComment, @NonNull RecyclerView itemPostGalleryList,
      @NonNull TextView itemPostLike, @NonNull ImageView itemPostMore,
      @NonNull TextView itemPostNickname, @NonNull ImageView itemPostPin,
      @NonNull TextView itemPostText, @NonNull TextView itemPostTime, @NonNull ImageView liveAnim,
      @NonNull carbon.widget.LinearLayout liveLayout, @NonNull TextView moreComment,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout reviewedLayout,
      @NonNull RecyclerView rewardDetailList,
      @NonNull ImageView rewardIcon, @NonNull carbon.widget.ImageView rewardIconBg,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rewardLayout,
      @NonNull RecyclerView rewardList,
      @NonNull TextView rewardText, @NonNull ImageView richLevel,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout topStartGroup,
      @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.commentCount = commentCount;
    this.commentDetailLayout = commentDetailLayout;
    this.commentDivider = commentDivider;
    this.commentFragmentContainer = commentFragmentContainer;
    this.commentList = commentList;
    this.commentSimplifiedLayout = commentSimplifiedLayout;
    this.contentLayout = contentLayout;
    this.emptyRewardText = emptyRewardText;
    this.inReview = inReview;
    this.itemPostAvatar = itemPostAvatar;
    this.itemPostComment = itemPostComment;
    this.itemPostGalleryList = itemPostGalleryList;
    this.itemPostLike = itemPostLike;
    this.itemPostMore = itemPostMore;
    this.itemPostNickname = itemPostNickname;
    this.itemPostPin = itemPostPin;
    this.itemPostText = itemPostText;
    this.itemPostTime = itemPostTime;
    this.liveAnim = liveAnim;
    this.liveLayout = liveLayout;
    this.moreComment = moreComment;
    this.reviewedLayout = reviewedLayout;
    this.rewardDetailList = rewardDetailList;
    this.rewardIcon = rewardIcon;
    this.rewardIconBg = rewardIconBg;
    this.rewardLayout = rewardLayout;
    this.rewardList = rewardList;
    this.rewardText = rewardText;
    this.richLevel = richLevel;
    this.topStartGroup = topStartGroup;
    this.vipLevel = vipLevel;
  }

  /**
   * Returns the stored field; no lookup or inflation happens on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
   * LayoutParams for the root from its layout_ attributes.
   */
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new layout root rather than
    // parent. parent is still passed so that its LayoutParams type is used for the root's layout_
    // attributes. Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Takes a root that already exists as well as one just inflated. The root must be carbon's
   * ConstraintLayout; otherwise the cast at the end throws ClassCastException, even after every
   * lookup has succeeded.
   */
  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // The labeled block acts as a jump target. Each failed lookup breaks out of it, which skips
    // the constructor call and leaves id holding the id that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. It returns null when nothing matches or when rootView is not a ViewGroup.
      id = R.id.audioView;
      // The local's declared type is enforced when the result is assigned. A view with this id but
      // of another class therefore throws ClassCastException rather than taking the missing-view
      // path.
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_detail_layout;
      androidx.constraintlayout.widget.ConstraintLayout commentDetailLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (commentDetailLayout == null) {
        break missingId;
      }

      id = R.id.comment_divider;
      // Declared as plain View, so any widget class with id comment_divider passes this lookup.
      View commentDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.comment_fragment_container;
      FrameLayout commentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentFragmentContainer == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name. If comment_list and reward_list were both
      // absent, the search would stop here and the message would name comment_list only.
      id = R.id.comment_list;
      NoTouchRecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_simplified_layout;
      androidx.constraintlayout.widget.ConstraintLayout commentSimplifiedLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (commentSimplifiedLayout == null) {
        break missingId;
      }

      // content_layout is looked up as a LinearLayout here. Other layouts that reuse the same id
      // with another class do not affect this binding, because the search is limited to this root.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_reward_text;
      TextView emptyRewardText = ViewBindings.findChildViewById(rootView, id);
      if (emptyRewardText == null) {
        break missingId;
      }

      id = R.id.in_review;
      TextView inReview = ViewBindings.findChildViewById(rootView, id);
      if (inReview == null) {
        break missingId;
      }

      id = R.id.item_post_avatar;
      WelnoVoView itemPostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemPostAvatar == null) {
        break missingId;
      }

      id = R.id.item_post_comment;
      TextView itemPostComment = ViewBindings.findChildViewById(rootView, id);
      if (itemPostComment == null) {
        break missingId;
      }

      id = R.id.item_post_gallery_list;
      RecyclerView itemPostGalleryList = ViewBindings.findChildViewById(rootView, id);
      if (itemPostGalleryList == null) {
        break missingId;
      }

      id = R.id.item_post_like;
      TextView itemPostLike = ViewBindings.findChildViewById(rootView, id);
      if (itemPostLike == null) {
        break missingId;
      }

      id = R.id.item_post_more;
      ImageView itemPostMore = ViewBindings.findChildViewById(rootView, id);
      if (itemPostMore == null) {
        break missingId;
      }

      id = R.id.item_post_nickname;
      TextView itemPostNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemPostNickname == null) {
        break missingId;
      }

      id = R.id.item_post_pin;
      ImageView itemPostPin = ViewBindings.findChildViewById(rootView, id);
      if (itemPostPin == null) {
        break missingId;
      }

      id = R.id.item_post_text;
      TextView itemPostText = ViewBindings.findChildViewById(rootView, id);
      if (itemPostText == null) {
        break missingId;
      }

      id = R.id.item_post_time;
      TextView itemPostTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPostTime == null) {
        break missingId;
      }

      id = R.id.live_anim;
      ImageView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      id = R.id.live_layout;
      carbon.widget.LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.more_comment;
      TextView moreComment = ViewBindings.findChildViewById(rootView, id);
      if (moreComment == null) {
        break missingId;
      }

      id = R.id.reviewed_layout;
      androidx.constraintlayout.widget.ConstraintLayout reviewedLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (reviewedLayout == null) {
        break missingId;
      }

      id = R.id.reward_detail_list;
      RecyclerView rewardDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailList == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.reward_icon_bg;
      carbon.widget.ImageView rewardIconBg = ViewBindings.findChildViewById(rootView, id);
      if (rewardIconBg == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      androidx.constraintlayout.widget.ConstraintLayout rewardLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.reward_list;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.rich_level;
      ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      id = R.id.top_start_group;
      androidx.constraintlayout.widget.ConstraintLayout topStartGroup =
          ViewBindings.findChildViewById(rootView, id);
      if (topStartGroup == null) {
        break missingId;
      }

      id = R.id.vip_level;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. The cast of rootView is the
      // last step that can still fail.
      return new ItemPostBinding((ConstraintLayout) rootView, audioView, commentCount,
          commentDetailLayout, commentDivider, commentFragmentContainer, commentList,
          commentSimplifiedLayout, contentLayout, emptyRewardText, inReview, itemPostAvatar,
          itemPostComment, itemPostGalleryList, itemPostLike, itemPostMore, itemPostNickname,
          itemPostPin, itemPostText, itemPostTime, liveAnim, liveLayout, moreComment, reviewedLayout,
          rewardDetailList, rewardIcon, rewardIconBg, rewardLayout, rewardList, rewardText,
          richLevel, topStartGroup, vipLevel);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into a name of the
    // form package:id/entry, and it throws Resources.NotFoundException if those resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. The message
    // carries the resource name, for example one ending in id/reward_text when only that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
