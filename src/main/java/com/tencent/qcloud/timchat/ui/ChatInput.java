/*
 * Chat input bar with four modes: text with the soft keyboard, the emotion bar, the gift panel and
 * none. updateView switches between them, first undoing the current mode in leavingCurrentState
 * and then applying the new one. Text, VIP emotions, gift sends and payments are forwarded to the
 * ChatView, so setChatView must be called before the user types or taps. If the shared gift list
 * is empty at construction, an EmojiPagerAdapter is initialised and the gift panel refreshes when
 * its loaded message arrives.
 */
package com.tencent.qcloud.timchat.ui;

import android.content.Context;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.bean.GiftTrackBean;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.common.widget.EmotionBar;
import com.welvidor.natives.ivp.sdk.R;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import app.gift.GiftCallback;

import emoji.EmojiPagerAdapter;

/**
 * 聊天输入界面
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener {

    private final static String TAG = "ChatInput";

    private ImageButton btnEmoji;
    private ImageButton btnGift;
    private EditText editText;
    private TextView tvSend;
    private ImageView inputClear;
    /**
     * True while the input holds text; together with isGiftViewEnable it decides whether the gift
     * button or the send label is shown.
     */
    private boolean isSendVisible;
    private EmotionBar mEmotionBar;

    private Context context;
    private ChatView chatView;
    private FragmentManager fm;

    /**
     * False by default, so the gift button stays hidden until setGiftViewEnable(true) is called.
     */
    private boolean isGiftViewEnable;

    private InputMode inputMode = InputMode.NONE;
    private RelativeLayout mInputBar;
    private ChatGiftView mGiftView;


    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.im_chat_input, this);

        initView();
    }

    private void initView() {
        btnEmoji = (ImageButton) findViewById(R.id.btn_emoji);
        btnEmoji.setOnClickListener(this);

        btnGift = (ImageButton) findViewById(R.id.btn_send_gift);
        btnGift.setOnClickListener(this);

        tvSend = (TextView) findViewById(R.id.btn_send);
        tvSend.setOnClickListener(this);

        // Both flags are false at this point, so the send label starts visible and the gift button
        // invisible.
        setSendBtn();

        inputClear = (ImageView) findViewById(R.id.input_btn_clear);
        inputClear.setOnClickListener(this);

        editText = (EditText) findViewById(R.id.input);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus enters text mode. Losing focus changes nothing, which is why
                // clearFocus in leavingCurrentState does not loop back.
                if (hasFocus) {
                    updateView(InputMode.TEXT);
                }
            }
        });
        isSendVisible = editText.getText().length() == 0 ? false : true;
        mInputBar = (RelativeLayout) findViewById(R.id.input_bar);
        mEmotionBar = (EmotionBar) findViewById(R.id.emotion_bar);
        mEmotionBar.setEmotionAction(new EmotionBar.EmotionAction() {
            @Override
            public void emotionSelected(String text, boolean isVip) {
            	if(isVip){
					// 发送vip
					chatView.sendVip(text);
				}else {
					// Ordinary emotions are inserted at the cursor rather than appended, so text
					// on both sides of the cursor is kept.
					int index = editText.getSelectionStart();
					Editable edit = editText.getText();
					edit.insert(index, text);
				}
            }
        });
        mGiftView = (ChatGiftView) findViewById(R.id.gift_view);
        mGiftView.setGiftAction(new ChatGiftView.GiftAction() {
            @Override
            public void sendGift(GiftInfo giftInfo) {
                // The gift id is passed to the chat view as a string.
                chatView.sendGiftByWeb(getContext(), giftInfo.getGiftName(), String.valueOf(giftInfo.getGiftId()));
            }

            @Override
			public void doPay() {
				chatView.doPay();
			}});

        // Loads gift data only when the shared list is empty; the callback's other methods do
        // nothing.
        if (!isGiftDataInited()) {
            EmojiPagerAdapter emojiPagerAdapter = new EmojiPagerAdapter(getContext(), null, new GiftCallback() {
                @Override
                public void onSetFastGift(int index, int giftID, int num) {

                }

                @Override
                public void onSendMsg(Message msg) {
                    // 1008: gift data loaded
                    if (msg.what == 1008) {
                        mGiftView.refreshGiftData();
                    }
                }

                @Override
                public void sendGiftTrack(GiftTrackBean giftTrackBean) {
                }
            });
            emojiPagerAdapter.init();
        }
    }

    private boolean isGiftDataInited() {
        return AppConfig.giftList != null && AppConfig.giftList.size() > 0;
    }

    private void updateView(InputMode inputMode) {
        // Re-entering the current mode is ignored, so repeated focus events do not re-show the
        // keyboard.
        if (inputMode == this.inputMode) {
            return;
        }

        // This must run before the field is reassigned, because leavingCurrentState switches on
        // the old mode.
        leavingCurrentState();

        this.inputMode = inputMode;
        switch (inputMode) {
            case TEXT:
                // The keyboard is requested only if the field actually took focus.
                if (editText.requestFocus()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case EMOTICON:
                mEmotionBar.setVisibility(VISIBLE);
                break;
            case GIFT:
                // Gift mode hides the whole input bar, and leaving it restores the bar.
                mInputBar.setVisibility(GONE);
                mGiftView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    private void leavingCurrentState() {
        switch (inputMode) {
            case TEXT:
                InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.clearFocus();
                break;
            case EMOTICON:
                mEmotionBar.setVisibility(GONE);
                break;
            case GIFT:
                mInputBar.setVisibility(VISIBLE);
                mGiftView.setVisibility(GONE);
                break;
            case NONE:
            default:
                break;
        }

    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * Also passes the manager to the gift panel, which needs it for the exchange dialog.
     */
    public void setFragmentManage(FragmentManager fm) {
        this.fm = fm;
        mGiftView.setFm(fm);
    }

    public void setGiftViewEnable(boolean isShowGiftIcon) {
        this.isGiftViewEnable = isShowGiftIcon;
        setSendBtn();
    }

    public void updateBalance() {
        // Deducts the selected gift's price locally through the gift panel, rather than refetching
        // the balance.
        if (mGiftView != null)
            mGiftView.updateBalanceAfterSendGift();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change that leaves text in the field calls chatView.sending, so the chat view must
        // be set before typing.
        isSendVisible = (s == null || s.length() <= 0) ? false : true;
        setSendBtn();
        if (isSendVisible) {
            inputClear.setVisibility(View.VISIBLE);
            chatView.sending();
        } else {
            inputClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setSendBtn() {
        // The gift button shows only when the field is empty and gifts are enabled; otherwise the
        // send label shows.
        if (!isSendVisible && isGiftViewEnable) {
            btnGift.setVisibility(VISIBLE);
            tvSend.setVisibility(INVISIBLE);
        } else {
            btnGift.setVisibility(INVISIBLE);
            tvSend.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            // Input that is empty or only whitespace is rejected with a toast before anything
            // reaches the chat view.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                ToastUtil.show(getContext(), R.string.imi_const_tip_talk_msg_notempty);
            } else {
                chatView.sendText(0);
            }
        } else if (id == R.id.input_btn_clear) {
            editText.setText("");
        } else if (id == R.id.btn_send_gift) {
            // The gift panel cannot open until the shared gift list has entries.
            if (!isGiftDataInited()) {
                ToastUtil.show(getContext(), R.string.imi_toast_gift_loading_tip);
            } else {
                // Tapping the gift button toggles between gift mode and none.
                if (inputMode != InputMode.GIFT) {
                    updateView(InputMode.GIFT);
                } else {
                    updateView(InputMode.NONE);
                }
            }
        } else if (id == R.id.btn_emoji) {
            if (inputMode != InputMode.EMOTICON) {
                updateView(InputMode.EMOTICON);
            } else {
                updateView(InputMode.NONE);
            }
        }
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * 根据不同的输入状态设置不同的区域展现
     *
     * @param inputMode 状态，位{@link InputMode} TEXT, EMOTICON, GIFT, NONE
     */
    public void setInputMode(InputMode inputMode) {
        updateView(inputMode);
    }


    public enum InputMode {
        TEXT,
        EMOTICON,
        GIFT,
        NONE
    }

    public boolean onBackKey() {
        // Back closes the emotion or gift panel and reports the key as handled; in text or none
        // mode it returns false so the caller handles it.
        if (inputMode == InputMode.EMOTICON || inputMode == InputMode.GIFT) {
            updateView(InputMode.NONE);
            return true;
        } else {
            return false;
        }
    }
}
