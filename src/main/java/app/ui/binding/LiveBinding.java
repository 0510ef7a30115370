package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.chatroom.emotion.EmotionView;
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar;
import com.welvidor.natives.ivp.common.widget.VoiceInputView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Typed references to the views of R.layout.layout_live_insets_padding, the room's chat area. The
 * two chat layouts are its includes; their own views are bound by PublicMessageBinding and
 * PrivateMessageBinding.
 */
public final class LiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout insetsPaddingContainer;
  @NonNull
  public final FrameLayout messageListContainer;
  @NonNull
  public final ViewBinding publicChatLayout;
  @NonNull
  public final ViewBinding privateChatLayout;
  @NonNull
  public final RecyclerView broadcastList;
  @NonNull
  public final LiveInputBar inputBar;
  @NonNull
  public final FrameLayout panelContainer;
  @NonNull
  public final EmotionView emotionView;
  @NonNull
  public final VoiceInputView voiceInputView;
  /** The private chat's close button, inside privateChatLayout. */
  @NonNull
  public final ImageView closeButton;

  private LiveBinding(@NonNull ConstraintLayout insetsPaddingContainer,
      @NonNull FrameLayout messageListContainer, @NonNull View publicChatLayout,
      @NonNull View privateChatLayout, @NonNull RecyclerView broadcastList,
      @NonNull LiveInputBar inputBar, @NonNull FrameLayout panelContainer,
      @NonNull EmotionView emotionView, @NonNull VoiceInputView voiceInputView,
      @NonNull ImageView closeButton) {
    this.insetsPaddingContainer = insetsPaddingContainer;
    this.messageListContainer = messageListContainer;
    this.publicChatLayout = () -> publicChatLayout;
    this.privateChatLayout = () -> privateChatLayout;
    this.broadcastList = broadcastList;
    this.inputBar = inputBar;
    this.panelContainer = panelContainer;
    this.emotionView = emotionView;
    this.voiceInputView = voiceInputView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return insetsPaddingContainer;
  }

  /** Binds an inflated layout_live_insets_padding; a missing view throws, naming its id. */
  @NonNull
  public static LiveBinding bind(@NonNull View rootView) {
    return new LiveBinding(
        (ConstraintLayout) rootView,
        require(rootView, R.id.message_list_container),
        require(rootView, R.id.public_chat_layout),
        require(rootView, R.id.private_chat_layout),
        require(rootView, R.id.broadcast_list),
        require(rootView, R.id.input_bar),
        require(rootView, R.id.panel_container),
        require(rootView, R.id.emotion_view),
        require(rootView, R.id.voice_input_view),
        require(rootView, R.id.close_button));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T require(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
