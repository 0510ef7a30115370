/*
 * Holds typed references to the root of the item_message_list layout and to the twenty-eight
 * children that bind looks up, so list code can reach each widget without its own findViewById
 * calls. Both inflate overloads build the view tree through LayoutInflater with attachment turned
 * off, add the root to the parent themselves when asked, and then hand the root to bind. bind
 * fetches each child by id in a fixed order and throws at the first one it cannot find. Otherwise
 * it casts the root to ConstraintLayout and passes all the views to the constructor. The object
 * only stores these references and keeps no other state.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;
import com.welvidor.rongim.R;

/**
 * Every field is final and set once by the constructor. When the object is built through bind, no
 * field can be null, because bind throws instead of storing a missing view.
 */
public final class ItemMessageListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind receives the root as a plain View and casts it, so the layout's
   * top-level element must be a ConstraintLayout or bind ends in ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ConstraintLayout mineContainer;

  @NonNull
  public final WelnoVoView mineMessageAvatar;

  @NonNull
  public final LinearLayout mineMessageContainer;

  @NonNull
  public final TextView mineMessageContent;

  /**
   * ImageView here means carbon.widget.ImageView through the import, while fields written as
   * android.widget.ImageView are platform views. The declared class must match what the layout
   * inflates at that id, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView mineMessageGift;

  @NonNull
  public final android.widget.ImageView mineVipEmotion;

  @NonNull
  public final LinearLayout mineVoiceContainer;

  @NonNull
  public final TextView mineVoiceDuration;

  @NonNull
  public final android.widget.ImageView mineVoiceIcon;

  @NonNull
  public final android.widget.ImageView mineVoiceIcon2;

  @NonNull
  public final ConstraintLayout peerContainer;

  @NonNull
  public final MaterialButton peerGiftStatus;

  @NonNull
  public final ImageView peerImage;

  @NonNull
  public final WelnoVoView peerMessageAvatar;

  @NonNull
  public final ConstraintLayout peerMessageContainer;

  @NonNull
  public final TextView peerMessageContent;

  @NonNull
  public final ImageView peerMessageGift;

  @NonNull
  public final TextView peerRewardHint;

  @NonNull
  public final android.widget.ImageView peerVipEmotion;

  @NonNull
  public final LinearLayout peerVoiceContainer;

  @NonNull
  public final TextView peerVoiceDuration;

  @NonNull
  public final android.widget.ImageView peerVoiceIcon1;

  @NonNull
  public final android.widget.ImageView peerVoiceIcon2;

  /**
   * Written out in full because the imported TextView is the platform class and this view is a
   * carbon TextView.
   */
  @NonNull
  public final carbon.widget.TextView systemMessage;

  /**
   * FrameLayout resolves to carbon.widget.FrameLayout through the import, not to the platform
   * class.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final android.widget.ImageView videoCover;

  @NonNull
  public final android.widget.ImageView videoPlay;

  /**
   * Stores the given views as they are, with no lookups or checks. bind is the path that
   * guarantees each argument was found, so a direct caller must supply all of them itself. Many
   * parameters share a type, so swapping two of them still compiles but wires the wrong widget to
   * a field; arguments must follow the field order.
   */
  public ItemMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTime, @NonNull ConstraintLayout mineContainer,
      @NonNull WelnoVoView mineMessageAvatar, @NonNull LinearLayout mineMessageContainer,
      @NonNull TextView mineMessageContent, @NonNull ImageView mineMessageGift,
      @NonNull android.widget.ImageView mineVipEmotion, @NonNull LinearLayout mineVoiceContainer,
      @NonNull TextView mineVoiceDuration, @NonNull android.widget.ImageView mineVoiceIcon,
      @NonNull android.widget.ImageView mineVoiceIcon2, @NonNull ConstraintLayout peerContainer,
      @NonNull MaterialButton peerGiftStatus, @NonNull ImageView peerImage,
      @NonNull WelnoVoView peerMessageAvatar,
      @NonNull ConstraintLayout peerMessageContainer, @NonNull TextView peerMessageContent,
      @NonNull ImageView peerMessageGift, @NonNull TextView peerRewardHint,
      @NonNull android.widget.ImageView peerVipEmotion, @NonNull LinearLayout peerVoiceContainer,
      @NonNull TextView peerVoiceDuration, @NonNull android.widget.ImageView peerVoiceIcon1,
      @NonNull android.widget.ImageView peerVoiceIcon2, @NonNull carbon.widget.TextView systemMessage,
      @NonNull FrameLayout videoContainer, @NonNull android.widget.ImageView videoCover,
      @NonNull android.widget.ImageView videoPlay) {
    this.rootView = rootView;
    this.messageTime = messageTime;
    this.mineContainer = mineContainer;
    this.mineMessageAvatar = mineMessageAvatar;
    this.mineMessageContainer = mineMessageContainer;
    this.mineMessageContent = mineMessageContent;
    this.mineMessageGift = mineMessageGift;
    this.mineVipEmotion = mineVipEmotion;
    this.mineVoiceContainer = mineVoiceContainer;
    this.mineVoiceDuration = mineVoiceDuration;
    this.mineVoiceIcon = mineVoiceIcon;
    this.mineVoiceIcon2 = mineVoiceIcon2;
    this.peerContainer = peerContainer;
    this.peerGiftStatus = peerGiftStatus;
    this.peerImage = peerImage;
    this.peerMessageAvatar = peerMessageAvatar;
    this.peerMessageContainer = peerMessageContainer;
    this.peerMessageContent = peerMessageContent;
    this.peerMessageGift = peerMessageGift;
    this.peerRewardHint = peerRewardHint;
    this.peerVipEmotion = peerVipEmotion;
    this.peerVoiceContainer = peerVoiceContainer;
    this.peerVoiceDuration = peerVoiceDuration;
    this.peerVoiceIcon1 = peerVoiceIcon1;
    this.peerVoiceIcon2 = peerVoiceIcon2;
    this.systemMessage = systemMessage;
    this.videoContainer = videoContainer;
    this.videoCover = videoCover;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout parameters on the XML root are not resolved against any
    // container and nothing is attached. The caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout parameters. Attachment
    // is always false here because inflating with attachment on would return the parent instead of
    // the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any item_message_list root that is already inflated, for example one reused by a
   * list. It inflates nothing itself.
   */
  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported below.
    int id;
    // break missingId leaves the block with id still holding the id whose lookup failed, which
    // skips every later lookup. Reaching the return inside the block means all twenty-eight
    // lookups succeeded.
    missingId: {
      id = R.id.message_time;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. The class of the result is checked only by the implicit cast to the declared variable
      // type.
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // Example: if message_time is found but mine_container is absent, id equals
      // R.id.mine_container at the break and the remaining lookups never run. The exception text
      // then ends with the resource name in the form package:id/mine_container.
      id = R.id.mine_container;
      ConstraintLayout mineContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineContainer == null) {
        break missingId;
      }

      id = R.id.mine_message_avatar;
      WelnoVoView mineMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageAvatar == null) {
        break missingId;
      }

      id = R.id.mine_message_container;
      LinearLayout mineMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageContainer == null) {
        break missingId;
      }

      id = R.id.mine_message_content;
      TextView mineMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageContent == null) {
        break missingId;
      }

      id = R.id.mine_message_gift;
      ImageView mineMessageGift = ViewBindings.findChildViewById(rootView, id);
      if (mineMessageGift == null) {
        break missingId;
      }

      id = R.id.mine_vip_emotion;
      android.widget.ImageView mineVipEmotion = ViewBindings.findChildViewById(rootView, id);
      if (mineVipEmotion == null) {
        break missingId;
      }

      id = R.id.mine_voice_container;
      LinearLayout mineVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineVoiceContainer == null) {
        break missingId;
      }

      id = R.id.mine_voice_duration;
      TextView mineVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (mineVoiceDuration == null) {
        break missingId;
      }

      id = R.id.mine_voice_icon;
      android.widget.ImageView mineVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineVoiceIcon == null) {
        break missingId;
      }

      id = R.id.mine_voice_icon2;
      android.widget.ImageView mineVoiceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (mineVoiceIcon2 == null) {
        break missingId;
      }

      id = R.id.peer_container;
      ConstraintLayout peerContainer = ViewBindings.findChildViewById(rootView, id);
      if (peerContainer == null) {
        break missingId;
      }

      id = R.id.peer_gift_status;
      MaterialButton peerGiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (peerGiftStatus == null) {
        break missingId;
      }

      id = R.id.peer_image;
      ImageView peerImage = ViewBindings.findChildViewById(rootView, id);
      if (peerImage == null) {
        break missingId;
      }

      id = R.id.peer_message_avatar;
      WelnoVoView peerMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (peerMessageAvatar == null) {
        break missingId;
      }

      id = R.id.peer_message_container;
      ConstraintLayout peerMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (peerMessageContainer == null) {
        break missingId;
      }

      id = R.id.peer_message_content;
      TextView peerMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (peerMessageContent == null) {
        break missingId;
      }

      id = R.id.peer_message_gift;
      ImageView peerMessageGift = ViewBindings.findChildViewById(rootView, id);
      if (peerMessageGift == null) {
        break missingId;
      }

      id = R.id.peer_reward_hint;
      TextView peerRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (peerRewardHint == null) {
        break missingId;
      }

      id = R.id.peer_vip_emotion;
      android.widget.ImageView peerVipEmotion = ViewBindings.findChildViewById(rootView, id);
      if (peerVipEmotion == null) {
        break missingId;
      }

      id = R.id.peer_voice_container;
      LinearLayout peerVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (peerVoiceContainer == null) {
        break missingId;
      }

      id = R.id.peer_voice_duration;
      TextView peerVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (peerVoiceDuration == null) {
        break missingId;
      }

      id = R.id.peer_voice_icon1;
      android.widget.ImageView peerVoiceIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (peerVoiceIcon1 == null) {
        break missingId;
      }

      id = R.id.peer_voice_icon2;
      android.widget.ImageView peerVoiceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (peerVoiceIcon2 == null) {
        break missingId;
      }

      id = R.id.system_message;
      // Declared as carbon.widget.TextView, so a platform TextView at system_message is found but
      // fails the cast here.
      carbon.widget.TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_cover;
      android.widget.ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_play;
      android.widget.ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a missing child is reported
      // before a wrong root type is.
      return new ItemMessageListBinding((ConstraintLayout) rootView, messageTime, mineContainer,
          mineMessageAvatar, mineMessageContainer, mineMessageContent, mineMessageGift,
          mineVipEmotion, mineVoiceContainer, mineVoiceDuration, mineVoiceIcon, mineVoiceIcon2,
          peerContainer, peerGiftStatus, peerImage, peerMessageAvatar, peerMessageContainer,
          peerMessageContent, peerMessageGift, peerRewardHint, peerVipEmotion, peerVoiceContainer,
          peerVoiceDuration, peerVoiceIcon1, peerVoiceIcon2, systemMessage, videoContainer,
          videoCover, videoPlay);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception, not as a null field, which keeps every @NonNull
    // field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
