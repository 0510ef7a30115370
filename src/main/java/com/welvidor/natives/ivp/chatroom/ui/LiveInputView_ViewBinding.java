/*
 * Wires a LiveInputView to its chat input layout by resource id. The bound views include a web
 * view, buttons, a checkbox, an edit text, image views, layouts, an EmotionView and two KPSwitch
 * layouts. Five of these views get debounced click listeners that all forward to target.onClick,
 * and the binding keeps its own reference to each so unbind can detach them. The constructor
 * throws IllegalStateException on the first missing or mistyped id, and unbind may be called only
 * once.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.welvidor.natives.ivp.common.widget.LollipopFixedWebView;
import com.welvidor.natives.ivp.sdk.R;

public class LiveInputView_ViewBinding implements Unbinder {
  public LiveInputView target;

  /**
   * viewSend, viewClear, viewEditText, viewUserSelector and viewWhisper mirror the five clickable
   * views so their listeners can be removed after the target's fields are nulled.
   */
  public View viewSend;

  public View viewClear;

  public View viewEditText;

  public View viewUserSelector;

  public View viewWhisper;

  @UiThread
  public LiveInputView_ViewBinding(LiveInputView target) {
    // The input view acts as its own search root.
    this(target, target);
  }

  @UiThread
  public LiveInputView_ViewBinding(final LiveInputView target, View source) {
    this.target = target;

    View view;
    // Typed lookup against LollipopFixedWebView, so msg_showing_webView must be that class or a
    // subclass or the cast throws.
    target.mMsgShowingWebView = Utils.findRequiredViewAsType(source, R.id.msg_showing_webView, "field 'mMsgShowingWebView'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.after_send_talk_btn, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.after_send_talk_btn, "field 'mBtnSend'", Button.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlyMsgCb = Utils.findRequiredViewAsType(source, R.id.after_input_cb, "field 'mFlyMsgCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.after_input_btn_clear, "field 'mIvClearContent' and method 'onClick'");
    target.mIvClearContent = Utils.castView(view, R.id.after_input_btn_clear, "field 'mIvClearContent'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text also gets a click listener, so taps on it reach target.onClick just like the
    // buttons, with the same debouncing.
    view = Utils.findRequiredView(source, R.id.after_input_talk_edt, "field 'afterEditText' and method 'onClick'");
    target.afterEditText = Utils.castView(view, R.id.after_input_talk_edt, "field 'afterEditText'", EditText.class);
    viewEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvEmotion = Utils.findRequiredViewAsType(source, R.id.after_input_btn_emoji, "field 'mIvEmotion'", ImageView.class);
    target.mIvWhisper = Utils.findRequiredViewAsType(source, R.id.iv_live_input_whisper, "field 'mIvWhisper'", ImageView.class);
    target.ivUnfold = Utils.findRequiredViewAsType(source, R.id.iv_live_input_unfold, "field 'ivUnfold'", ImageView.class);
    // ll_live_input_selector and ll_live_input_whisper are clickable containers; all five click
    // sources share one onClick, so the handler tells them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_live_input_selector, "field 'mLlUserSelector' and method 'onClick'");
    target.mLlUserSelector = Utils.castView(view, R.id.ll_live_input_selector, "field 'mLlUserSelector'", LinearLayout.class);
    viewUserSelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvChatUser = Utils.findRequiredViewAsType(source, R.id.tv_live_input_user, "field 'mTvChatUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_input_whisper, "field 'mLlWhisper' and method 'onClick'");
    target.mLlWhisper = Utils.castView(view, R.id.ll_live_input_whisper, "field 'mLlWhisper'", LinearLayout.class);
    viewWhisper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClSelectBar = Utils.findRequiredViewAsType(source, R.id.cl_live_input_select_bar, "field 'mClSelectBar'", ConstraintLayout.class);
    // EmotionView resolves from this package, since it has no import.
    target.mEmotionView = Utils.findRequiredViewAsType(source, R.id.emotion_view, "field 'mEmotionView'", EmotionView.class);
    // mPaddingView is kept as a plain View, so only its presence is checked.
    target.mPaddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'mPaddingView'");
    // kbRoot and kbPanel must be the kpswitch library's root and panel linear layouts, or the cast
    // throws.
    target.mKbRoot = Utils.findRequiredViewAsType(source, R.id.kbRoot, "field 'mKbRoot'", KPSwitchRootLinearLayout.class);
    target.mKbPanel = Utils.findRequiredViewAsType(source, R.id.kbPanel, "field 'mKbPanel'", KPSwitchPanelLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInputView target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgShowingWebView = null;
    target.mBtnSend = null;
    target.mFlyMsgCb = null;
    target.mIvClearContent = null;
    target.afterEditText = null;
    target.mIvEmotion = null;
    target.mIvWhisper = null;
    target.ivUnfold = null;
    target.mLlUserSelector = null;
    target.mTvChatUser = null;
    target.mLlWhisper = null;
    target.mClSelectBar = null;
    target.mEmotionView = null;
    target.mPaddingView = null;
    target.mKbRoot = null;
    target.mKbPanel = null;

    // Detaching listeners last uses the binding's own view fields, since the target's copies were
    // just cleared.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewEditText.setOnClickListener(null);
    viewEditText = null;
    viewUserSelector.setOnClickListener(null);
    viewUserSelector = null;
    viewWhisper.setOnClickListener(null);
    viewWhisper = null;
  }
}
