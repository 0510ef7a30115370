package com.welvidor.rongim.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.welvidor.ivp.core.widget.DoneLabelEditText;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView;
import com.welvidor.rongim.databinding.ViewImInputBinding;

import app.draw.EditorActionHandler;

/**
 * The conversation's input bar (R.layout.view_im_input): the edit field, the gift, emoji and send
 * buttons and the text/voice switcher. A send (button or IME action) hands the typed text to the
 * OnIMInputListener and clears the field.
 */
public class IMInputView extends Hilt_IMInputView {

  public interface OnIMInputListener {
    void onSendMessage(String message);
  }

  public final ViewImInputBinding binding;
  private OnIMInputListener inputListener;
  private EmotionView emotionView;
  private boolean usePrivateSender;
  private boolean sendTextMode = true;

  public IMInputView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IMInputView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    binding = ViewImInputBinding.inflate(LayoutInflater.from(context), this, true);
    binding.imInputSend.setOnClickListener(v -> sendMessage());
    binding.imInputEdit.setOnEditorActionListener(new EditorActionHandler(3, this));
  }

  public DoneLabelEditText getEdit() {
    return binding.imInputEdit;
  }

  public ImageView getGiftView() {
    return binding.imGift;
  }

  public ImageView getEmotionIconView() {
    return binding.imInputEmoji;
  }

  public ImageSwitcher getVoiceIconView() {
    return binding.inputTypeSwitcher;
  }

  public void setOnIMInputListener(OnIMInputListener listener) {
    inputListener = listener;
  }

  /** Binds the emotion panel; usePrivateSender says whether messages go through the private sender. */
  public void init(EmotionView emotionView, boolean usePrivateSender) {
    this.emotionView = emotionView;
    this.usePrivateSender = usePrivateSender;
  }

  /** Binds the emotion panel and shows or hides the emoji button (a View visibility). */
  public void bindEmotionView(EmotionView emotionView, int emojiVisibility) {
    this.emotionView = emotionView;
    binding.imInputEmoji.setVisibility(emojiVisibility);
  }

  public void attachEmotionView(EmotionView emotionView, int emojiVisibility) {
    bindEmotionView(emotionView, emojiVisibility);
  }

  /** The send button sends the typed text. */
  public void setSendTextActionMode() {
    sendTextMode = true;
    binding.imInputSend.setActivated(false);
  }

  /** The send button sends text that holds emotions. */
  public void setSendEmotionActionMode() {
    sendTextMode = false;
    binding.imInputSend.setActivated(true);
  }

  /** Inserts an emotion (its span) at the cursor, replacing any selection. */
  public void addEmotion(CharSequence emotion) {
    Editable text = binding.imInputEdit.getText();
    if (text == null || emotion == null) {
      return;
    }
    int start = Math.max(binding.imInputEdit.getSelectionStart(), 0);
    int end = Math.max(binding.imInputEdit.getSelectionEnd(), 0);
    text.replace(Math.min(start, end), Math.max(start, end), emotion);
  }

  /** While locked (the emoji panel is shown) the emoji button does not react. */
  public void lockEmotion() {
    binding.imInputEmoji.setEnabled(false);
  }

  public void unlockEmotion() {
    binding.imInputEmoji.setEnabled(true);
  }

  /** Back hides a shown emotion panel first; true when it did, so the press is consumed. */
  public boolean handleBack() {
    if (emotionView == null || emotionView.getVisibility() != View.VISIBLE) {
      return false;
    }
    emotionView.setVisibility(View.GONE);
    unlockEmotion();
    return true;
  }

  /** Hands the trimmed text to the listener and clears the field; blank text sends nothing. */
  public void sendMessage() {
    Editable text = binding.imInputEdit.getText();
    String message = text == null ? "" : text.toString().trim();
    if (message.isEmpty()) {
      return;
    }
    if (inputListener != null) {
      inputListener.onSendMessage(message);
    }
    binding.imInputEdit.setText("");
  }
}
