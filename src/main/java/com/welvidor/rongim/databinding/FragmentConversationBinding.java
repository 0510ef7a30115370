/*
 * Gives typed access to the views of the fragment_conversation layout, so callers need no lookups
 * of their own. A caller either inflates the layout through inflate or passes an already inflated
 * root to bind. bind searches for each required view under the root and stops at the first one
 * that is absent, throwing with that view's resource name; otherwise it passes every view to the
 * constructor. The constructor stores those views and looks up four more from the root itself. All
 * fields are final, so one binding always describes the single root it was built from.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer;
import com.welvidor.ivp.core.widget.keyboard.AutoHidePanelRecyclerView;
import com.welvidor.ivp.core.widget.keyboard.KeyboardCustomPanelContainer;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView;
import com.welvidor.natives.ivp.common.widget.VoiceInputView;
import com.welvidor.natives.ivp.gift.CocosGiftPlayView;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;
import com.welvidor.rongim.R;
import com.welvidor.rongim.widget.IMInputView;

public final class FragmentConversationBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts the view it receives to RelativeLayout, so the
   * layout's top element has to be one or the cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.bg; it is carbon's ImageView, while the other image fields use
   * android.widget.ImageView, so the two are not interchangeable in code that assigns them.
   */
  @NonNull
  public final ImageView background;

  /**
   * Wraps the view included under R.id.civilized_layout in its own binding, so its inner views are
   * reached through this object rather than through a raw View.
   */
  @NonNull
  public final LayoutCivilizedBinding civilizedLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.ImageView conversationBack;

  @NonNull
  public final TextView conversationEmptyHint;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final ConstraintLayout conversationTitleLayout;

  /**
   * Carbon's TextView, found under R.id.focus, unlike the android TextView fields used for the
   * title and the empty hint.
   */
  @NonNull
  public final carbon.widget.TextView focus;

  @NonNull
  public final FrameLayout focusLayout;

  @NonNull
  public final CocosGiftPlayView giftPlayView;

  @NonNull
  public final FrameLayout hintLayout;

  @NonNull
  public final FrameLayout imCocosContainer;

  @NonNull
  public final EmotionView imEmotionView;

  @NonNull
  public final KeyboardCustomPanelContainer imGiftContainer;

  @NonNull
  public final IMInputView imInput;

  @NonNull
  public final PanelContainer imKbPanel;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Found under R.id.iv_conversation_more; the field name does not follow the id.
   */
  @NonNull
  public final android.widget.ImageView conversationMoreButton;

  /**
   * Found under R.id.living.
   */
  @NonNull
  public final android.widget.ImageView livingIcon;

  @NonNull
  public final PanelSwitchLayout panelSwitchRoot;

  @NonNull
  public final android.widget.ImageView quickGift;

  @NonNull
  public final android.widget.ImageView quickGiftBg;

  @NonNull
  public final FrameLayout quickGiftLayout;

  @NonNull
  public final AutoHidePanelRecyclerView recyclerMessageList;

  @NonNull
  public final Space spacer;

  @NonNull
  public final WelnoVoView titleAvatar;

  @NonNull
  public final VoiceInputView voiceInput;

  /** The gift card (layout_gift_card), hidden until the view model shows it. */
  @NonNull
  public final LayoutGiftCardBinding giftCard;

  /** The hint next to the focus button, shown once after a watched video. */
  @NonNull
  public final View focusGuide;

  /** The insets container that swaps the keyboard and the panels below the input. */
  @NonNull
  public final PanelSwitchContainer insetPaddingContainer;

  /** The content above the input, which the insets container pads. */
  @NonNull
  public final FrameLayout conversationParent;

  /**
   * Receives the views bind has already found, in field order. The argument list is positional, so
   * adding, removing or reordering a view means changing this signature and the call at the end of
   * bind together.
   */
  public FragmentConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull LayoutCivilizedBinding civilizedLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull android.widget.ImageView conversationBack,
      @NonNull TextView conversationEmptyHint, @NonNull TextView conversationTitle,
      @NonNull ConstraintLayout conversationTitleLayout, @NonNull carbon.widget.TextView focus,
      @NonNull FrameLayout focusLayout, @NonNull CocosGiftPlayView giftPlayView,
      @NonNull FrameLayout hintLayout, @NonNull FrameLayout imCocosContainer,
      @NonNull EmotionView imEmotionView, @NonNull KeyboardCustomPanelContainer imGiftContainer,
      @NonNull IMInputView imInput, @NonNull PanelContainer imKbPanel,
      @NonNull RelativeLayout rootContainer, @NonNull android.widget.ImageView conversationMoreButton,
      @NonNull android.widget.ImageView livingIcon, @NonNull PanelSwitchLayout panelSwitchRoot,
      @NonNull android.widget.ImageView quickGift, @NonNull android.widget.ImageView quickGiftBg,
      @NonNull FrameLayout quickGiftLayout, @NonNull AutoHidePanelRecyclerView recyclerMessageList,
      @NonNull Space spacer, @NonNull WelnoVoView titleAvatar,
      @NonNull VoiceInputView voiceInput) {
    this.rootView = rootView;
    this.background = background;
    this.civilizedLayout = civilizedLayout;
    this.contentLayout = contentLayout;
    this.conversationBack = conversationBack;
    this.conversationEmptyHint = conversationEmptyHint;
    this.conversationTitle = conversationTitle;
    this.conversationTitleLayout = conversationTitleLayout;
    this.focus = focus;
    this.focusLayout = focusLayout;
    this.giftPlayView = giftPlayView;
    this.hintLayout = hintLayout;
    this.imCocosContainer = imCocosContainer;
    this.imEmotionView = imEmotionView;
    this.imGiftContainer = imGiftContainer;
    this.imInput = imInput;
    this.imKbPanel = imKbPanel;
    this.rootContainer = rootContainer;
    this.conversationMoreButton = conversationMoreButton;
    this.livingIcon = livingIcon;
    this.panelSwitchRoot = panelSwitchRoot;
    this.quickGift = quickGift;
    this.quickGiftBg = quickGiftBg;
    this.quickGiftLayout = quickGiftLayout;
    this.recyclerMessageList = recyclerMessageList;
    this.spacer = spacer;
    this.titleAvatar = titleAvatar;
    this.voiceInput = voiceInput;
    // These four lookups use the root's own findViewById rather than ViewBindings, and they run
    // whenever the binding is built, whether directly or through bind.
    this.giftCard = LayoutGiftCardBinding.bind(rootView.findViewById(R.id.gift_card));
    this.focusGuide = rootView.findViewById(R.id.focus_guide);
    this.insetPaddingContainer = rootView.findViewById(R.id.inset_padding_container);
    this.conversationParent = rootView.findViewById(R.id.conversation_parent);
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the same object as
   * rootContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the parent supply the root's layout params while
    // inflate still returns the root itself; addView then attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout that lacks a required view fails right here.
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup below sets id before it searches, and a null result breaks out of this block.
    // The return inside the block is the only path to success, so code after the block runs only
    // when id names the first absent view, in the order written.
    missingId: {
      id = R.id.bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The included layout is null-checked as a plain View first and only then wrapped in
      // LayoutCivilizedBinding.
      id = R.id.civilized_layout;
      View civilizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (civilizedLayout == null) {
        break missingId;
      }
      LayoutCivilizedBinding binding_civilizedLayout = LayoutCivilizedBinding.bind(civilizedLayout);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.conversation_back;
      android.widget.ImageView conversationBack = ViewBindings.findChildViewById(rootView, id);
      if (conversationBack == null) {
        break missingId;
      }

      id = R.id.conversation_empty_hint;
      TextView conversationEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (conversationEmptyHint == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_title_layout;
      ConstraintLayout conversationTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitleLayout == null) {
        break missingId;
      }

      id = R.id.focus;
      carbon.widget.TextView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.focus_layout;
      FrameLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLayout == null) {
        break missingId;
      }

      id = R.id.gift_play_view;
      CocosGiftPlayView giftPlayView = ViewBindings.findChildViewById(rootView, id);
      if (giftPlayView == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      FrameLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.im_cocos_container;
      FrameLayout imCocosContainer = ViewBindings.findChildViewById(rootView, id);
      if (imCocosContainer == null) {
        break missingId;
      }

      id = R.id.im_emotion_view;
      EmotionView imEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (imEmotionView == null) {
        break missingId;
      }

      id = R.id.im_gift_container;
      KeyboardCustomPanelContainer imGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (imGiftContainer == null) {
        break missingId;
      }

      id = R.id.im_input;
      IMInputView imInput = ViewBindings.findChildViewById(rootView, id);
      if (imInput == null) {
        break missingId;
      }

      id = R.id.im_kbPanel;
      PanelContainer imKbPanel = ViewBindings.findChildViewById(rootView, id);
      if (imKbPanel == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself is the container; a root of
      // another type fails this cast.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.iv_conversation_more;
      android.widget.ImageView conversationMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (conversationMoreButton == null) {
        break missingId;
      }

      id = R.id.living;
      android.widget.ImageView livingIcon = ViewBindings.findChildViewById(rootView, id);
      if (livingIcon == null) {
        break missingId;
      }

      id = R.id.panelSwitchRoot;
      PanelSwitchLayout panelSwitchRoot = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchRoot == null) {
        break missingId;
      }

      id = R.id.quick_gift;
      android.widget.ImageView quickGift = ViewBindings.findChildViewById(rootView, id);
      if (quickGift == null) {
        break missingId;
      }

      id = R.id.quick_gift_bg;
      android.widget.ImageView quickGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (quickGiftBg == null) {
        break missingId;
      }

      id = R.id.quick_gift_layout;
      FrameLayout quickGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickGiftLayout == null) {
        break missingId;
      }

      id = R.id.recycler_message_list;
      AutoHidePanelRecyclerView recyclerMessageList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessageList == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title_avatar;
      WelnoVoView titleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (titleAvatar == null) {
        break missingId;
      }

      id = R.id.voice_input;
      VoiceInputView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. binding_civilizedLayout goes in place
      // of the raw included view, and the root is passed twice, once as rootView and once as
      // rootContainer.
      return new FragmentConversationBinding((RelativeLayout) rootView, background,
          binding_civilizedLayout, contentLayout, conversationBack, conversationEmptyHint,
          conversationTitle, conversationTitleLayout, focus, focusLayout, giftPlayView, hintLayout,
          imCocosContainer, imEmotionView, imGiftContainer, imInput, imKbPanel, rootContainer,
          conversationMoreButton, livingIcon, panelSwitchRoot, quickGift, quickGiftBg,
          quickGiftLayout, recyclerMessageList, spacer, titleAvatar, voiceInput);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so when the
    // background is absent, for example, the message ends in id/bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the error at bind time means a mismatch between layout and binding shows up here,
    // not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
