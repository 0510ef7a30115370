/*
 * Holds typed references to the views of one live-room list item and builds them from the
 * item_home_host layout. inflate() inflates the layout unattached, looks up each required child by
 * id in a fixed order, and passes the found views to the constructor. The first id that is not
 * found ends the search and is named in a NullPointerException. A few looked-up views are only
 * checked for presence and are not kept in the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.emotion.R;

import androidx.viewbinding.ViewBindings;

/**
 * 直播间列表中的一条数据
 */
public final class ItemHomeHostBinding {

  /**
   * Root of the inflated layout; inflate() casts the layout root to this carbon ConstraintLayout
   * without a check, so a layout with another root type fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ImageView annualMask;

  public final TextView annualNickname;

  public final ImageView annualStage;

  public final ImageView bottomEndTag;

  public final RecyclerView bottomEndTagList;

  public final carbon.widget.TextView bottomStartTag;

  public final TextView audienceNum;

  public final ImageView hostAvatar;

  public final TextView nickname;

  public final PlayerView playerView;

  /**
   * Parameter order differs from the field order: hostAvatar and playerView come before
   * audienceNum and nickname, so positional callers must follow this list, not the field list.
   */
  public ItemHomeHostBinding(
      ConstraintLayout rootView,
      ImageView annualMask,
      TextView annualNickname,
      ImageView annualStage,
      ImageView bottomEndTag,
      RecyclerView bottomEndTagList,
      carbon.widget.TextView bottomStartTag,
      ImageView hostAvatar,
      PlayerView playerView,
      TextView audienceNum,
      TextView nickname
  ) {
    this.rootView = rootView;
    this.annualMask = annualMask;
    this.annualNickname = annualNickname;
    this.annualStage = annualStage;
    this.bottomEndTag = bottomEndTag;
    this.bottomEndTagList = bottomEndTagList;
    this.bottomStartTag = bottomStartTag;
    this.hostAvatar = hostAvatar;
    this.playerView = playerView;
    this.audienceNum = audienceNum;
    this.nickname = nickname;
  }

  public static ItemHomeHostBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // returned root to a hierarchy itself.
    View root = inflater.inflate(R.layout.item_home_host, parent, false);
    // id always holds the id currently being looked up, so whichever lookup fails, the message
    // below names that view; for example, if annual_stage is absent, the block is left with id ==
    // R.id.annual_stage.
    int id = R.id.annual_mask;
    // Leaving this block means the view with the current id is missing.
    missingId:
    {
      ImageView annualMask = (ImageView) ViewBindings.findChildViewById(root, id);
      if (annualMask == null) {
          break missingId;
      }
      id = R.id.annual_nickname;
      TextView annualNickname = (TextView) ViewBindings.findChildViewById(root, id);
      if (annualNickname == null) {
          break missingId;
      }
      id = R.id.annual_stage;
      ImageView annualStage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (annualStage == null) {
          break missingId;
      }
      id = R.id.avatar_layout;
      // avatar_layout, debug_info and video_container must exist for inflate() to succeed, but
      // they are only null-checked and not stored in the binding.
      FrameLayout avatarLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (avatarLayout == null) {
          break missingId;
      }
      id = R.id.bottom_end_tag;
      ImageView bottomEndTag = (ImageView) ViewBindings.findChildViewById(root, id);
      if (bottomEndTag == null) {
          break missingId;
      }
      id = R.id.bottom_end_tag_list;
      RecyclerView bottomEndTagList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (bottomEndTagList == null) {
          break missingId;
      }
      id = R.id.bottom_start_tag;
      carbon.widget.TextView bottomStartTag = (carbon.widget.TextView) ViewBindings.findChildViewById(root, id);
      if (bottomStartTag == null) {
          break missingId;
      }
      id = R.id.debug_info;
      TextView debugInfo = (TextView) ViewBindings.findChildViewById(root, id);
      if (debugInfo == null) {
          break missingId;
      }
      // The root cast happens only after the first eight lookups succeed, so a missing child among
      // them is reported before a wrong root type would be.
      ConstraintLayout rootView = (ConstraintLayout) root;
      id = R.id.iv_item_host_avatar;
      ImageView hostAvatar = (ImageView) ViewBindings.findChildViewById(root, id);
      // From here the checks nest instead of breaking; a null at any level falls out of the block
      // with id still set to that view's id, reaching the same error path.
      if (hostAvatar != null) {
        id = R.id.playerView;
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, id);
        if (playerView != null) {
          id = R.id.tv_item_host_audience_num;
          TextView audienceNum = (TextView) ViewBindings.findChildViewById(root, id);
          if (audienceNum != null) {
            id = R.id.tv_item_host_nickname;
            TextView nickname = (TextView) ViewBindings.findChildViewById(root, id);
            if (nickname != null) {
              id = R.id.video_container;
              carbon.widget.FrameLayout videoContainer = (carbon.widget.FrameLayout) ViewBindings.findChildViewById(root, id);
              if (videoContainer != null) {
                return new ItemHomeHostBinding(rootView, annualMask, annualNickname, annualStage,
                    bottomEndTag, bottomEndTagList, bottomStartTag, hostAvatar, playerView,
                    audienceNum, nickname);
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
