/*
 * Holds typed references to the views of the user-info action layout so callers can reach them
 * without repeated lookups. Callers either use inflate, which builds the view tree and passes it
 * to bind, or call bind directly on a tree inflated elsewhere. bind looks up each child by
 * resource id in a fixed order and builds the binding only when all fourteen are found. The first
 * missing id ends the search and becomes the exception message. An instance only stores references
 * and keeps no other state.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Binds the views of R.layout.ivp_norsatia_userinfo_action: six icons, six rows and two dialog
 * containers. Every field is non-null because bind throws before the constructor runs if any view
 * is absent.
 */
public final class IvpNorsatiaUserinfoActionBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of another type fails with
   * ClassCastException, and only after every child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The icon fields pair by name with the row fields further down, but bind finds each by its own
   * id, so the layout must contain both views of every pair.
   */
  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ImageView kickIcon;

  @NonNull
  public final ImageView sealIcon;

  @NonNull
  public final ImageView shutIcon;

  @NonNull
  public final ImageView whisperIcon;

  /**
   * The two containers are looked up after all six icons and before any row, so if an icon and a
   * container are both absent, the icon's id is the one reported.
   */
  @NonNull
  public final LinearLayout dialogSecondFirst;

  @NonNull
  public final LinearLayout dialogSecondSecond;

  @NonNull
  public final RelativeLayout attentionRow;

  @NonNull
  public final RelativeLayout chatRow;

  @NonNull
  public final RelativeLayout kickRow;

  @NonNull
  public final RelativeLayout sealRow;

  @NonNull
  public final RelativeLayout shutRow;

  @NonNull
  public final RelativeLayout whisperRow;

  /**
   * Stores each argument unchanged and does no null or type checks of its own, so code that calls
   * it directly instead of through bind must supply non-null views itself.
   */
  public IvpNorsatiaUserinfoActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserinfoAttention, @NonNull ImageView ivUserinfoChat,
      @NonNull ImageView ivUserinfoKick, @NonNull ImageView ivUserinfoSeal,
      @NonNull ImageView ivUserinfoShut, @NonNull ImageView ivUserinfoWhisper,
      @NonNull LinearLayout ivpCommonDialogSecondFirst,
      @NonNull LinearLayout ivpCommonDialogSecondSecond,
      @NonNull RelativeLayout rlUserinfoAttention, @NonNull RelativeLayout rlUserinfoChat,
      @NonNull RelativeLayout rlUserinfoKick, @NonNull RelativeLayout rlUserinfoSeal,
      @NonNull RelativeLayout rlUserinfoShut, @NonNull RelativeLayout rlUserinfoWhisper) {
    this.root = rootView;
    this.attentionIcon = ivUserinfoAttention;
    this.chatIcon = ivUserinfoChat;
    this.kickIcon = ivUserinfoKick;
    this.sealIcon = ivUserinfoSeal;
    this.shutIcon = ivUserinfoShut;
    this.whisperIcon = ivUserinfoWhisper;
    this.dialogSecondFirst = ivpCommonDialogSecondFirst;
    this.dialogSecondSecond = ivpCommonDialogSecondSecond;
    this.attentionRow = rlUserinfoAttention;
    this.chatRow = rlUserinfoChat;
    this.kickRow = rlUserinfoKick;
    this.sealRow = rlUserinfoSeal;
    this.shutRow = rlUserinfoShut;
    this.whisperRow = rlUserinfoWhisper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpNorsatiaUserinfoActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the
    // returned root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpNorsatiaUserinfoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent's type, and attaching is decided below.
    View root = inflater.inflate(R.layout.ivp_norsatia_userinfo_action, parent, false);
    // parent is @Nullable but is dereferenced here, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static IvpNorsatiaUserinfoActionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to the single throw below, and id always
    // holds the last id tried. For example, if the chat icon is absent, the block exits with id
    // equal to R.id.iv_userinfo_chat and the attention icon already found is discarded.
    missingId: {
      id = R.id.iv_userinfo_attention;
      ImageView ivUserinfoAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoAttention == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_chat;
      ImageView ivUserinfoChat = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoChat == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_kick;
      ImageView ivUserinfoKick = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoKick == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_seal;
      ImageView ivUserinfoSeal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoSeal == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_shut;
      ImageView ivUserinfoShut = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoShut == null) {
        break missingId;
      }

      id = R.id.iv_userinfo_whisper;
      ImageView ivUserinfoWhisper = ViewBindings.findChildViewById(rootView, id);
      if (ivUserinfoWhisper == null) {
        break missingId;
      }

      id = R.id.ivp_common_dialog_second_first;
      LinearLayout ivpCommonDialogSecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivpCommonDialogSecondFirst == null) {
        break missingId;
      }

      id = R.id.ivp_common_dialog_second_second;
      LinearLayout ivpCommonDialogSecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivpCommonDialogSecondSecond == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_attention;
      RelativeLayout rlUserinfoAttention = ViewBindings.findChildViewById(rootView, id);
      if (rlUserinfoAttention == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_chat;
      RelativeLayout rlUserinfoChat = ViewBindings.findChildViewById(rootView, id);
      if (rlUserinfoChat == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_kick;
      RelativeLayout rlUserinfoKick = ViewBindings.findChildViewById(rootView, id);
      if (rlUserinfoKick == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_seal;
      RelativeLayout rlUserinfoSeal = ViewBindings.findChildViewById(rootView, id);
      if (rlUserinfoSeal == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_shut;
      RelativeLayout rlUserinfoShut = ViewBindings.findChildViewById(rootView, id);
      if (rlUserinfoShut == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_whisper;
      RelativeLayout rlUserinfoWhisper = ViewBindings.findChildViewById(rootView, id);
      if (rlUserinfoWhisper == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new IvpNorsatiaUserinfoActionBinding((LinearLayout) rootView, ivUserinfoAttention,
          ivUserinfoChat, ivUserinfoKick, ivUserinfoSeal, ivUserinfoShut, ivUserinfoWhisper,
          ivpCommonDialogSecondFirst, ivpCommonDialogSecondSecond, rlUserinfoAttention,
          rlUserinfoChat, rlUserinfoKick, rlUserinfoSeal, rlUserinfoShut, rlUserinfoWhisper);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
