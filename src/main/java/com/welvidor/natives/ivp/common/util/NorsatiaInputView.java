/*
 * A chat input bar for a room screen that switches between a collapsed text field and an expanded
 * editor with a chat web view, an emoji panel and a settings popup. The constructor reads the user
 * info, inflates the layout, builds the emoji pages and wires the clicks, in that order. Most taps
 * go through the single onClick dispatcher, which toggles the panel, keyboard and web view through
 * the shared isEmojiShowing flag. Actions the host must handle, such as sending text, are reported
 * through the Listener. The host must call setRoomData before a message can be sent.
 */
package com.welvidor.natives.ivp.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.welvidor.natives.ivp.chatroom.EmojiData;
import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData;
import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;
import java.util.List;

import chat.ChatSender;
import chat.WebChatBridge;
import emoji.EmojiAdapter;

/**
 * 武林包场输入层
 */
public class NorsatiaInputView extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept so that helpers called from the constructor can inflate views and read AppConfig before
     * any other field is set.
     */
    private Context mContext;
    private PopupWindow mPopupWindow;
    private CheckBox mCbExchange, mCbMute;
    private InputMethodManager im;

    /**
     * True while the emoji panel is open, and read by the send and edit-field paths to decide
     * whether to close it first.
     */
    private boolean isEmojiShowing;
    private ViewSwitcher mViewSwitcher;
    private EditText mEtBefore, mEtAfter;
    private ImageView mIvEmoji;
    private ViewFlow emojiViewFlow;
    private LinearLayout linearLayoutExPressionEmotion;

    private ImageView clearInputView;
    private WebView mWebView;
    private Listener mListener;
    private View mPopView;
    private AppConfig.UserInfo UserInfo;
    private EnterRoomData mEnterRoomData;

    /**
     * Number of emoji images on one page of the emoji flow, and the stride used to turn a page and
     * position into a flat index.
     */
    private static final int EMOGROUPCOUNT = 12;
    private List<List<Integer>> emojiLists = new ArrayList<>();

    public NorsatiaInputView(Context context) {
        this(context, null);
    }

    public NorsatiaInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initUserInfo must run before initViews because initPopupView reads UserInfo.level, and
     * bindClicks must come last because it looks up views that only exist after inflation and uses
     * clearInputView.
     */
    @SuppressLint("SetJavaScriptEnabled") public NorsatiaInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initUserInfo();
        initViews();
        bindClicks();
    }

    private void initUserInfo() {
        UserInfo = AppConfig.getUserInfo(mContext);
    }

    private void bindClicks() {
        findViewById(R.id.iv_norsatia_backpack).setOnClickListener(this);
        findViewById(R.id.iv_norsatia_exchange).setOnClickListener(this);
        findViewById(R.id.iv_norsatia_more).setOnClickListener(this);
        findViewById(R.id.iv_norsatia_emo_before).setOnClickListener(this);
        clearInputView.setOnClickListener(this);
    }

    /**
     * The stored data supplies the admin and public-chat flags to sendTalk, which dereferences it
     * without a null check, so this must be called first.
     */
    public void setRoomData(EnterRoomData enterRoomData) {
        mEnterRoomData = enterRoomData;
    }

    private void initViews() {
        initPopupView();

        // The layout is inflated into this view itself, so the findViewById calls below search the
        // inflated children.
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_norsatia_input, this);

        mEtBefore = (EditText) findViewById(R.id.et_norsatia_before);
        final Button standardSwitchButton = (Button) findViewById(R.id.standard_expression_switch_btn);
        final Button vipSwitchButton = (Button) findViewById(R.id.vip_expression__switch_btn);
        vipSwitchButton.setVisibility(View.GONE);
        ((Button) findViewById(R.id.after_send_talk_btn)).setOnClickListener(this);
        CheckBox chekbox = (CheckBox) findViewById(R.id.after_input_cb);
        chekbox.setVisibility(View.GONE);
        clearInputView = (ImageView) findViewById(R.id.after_input_btn_clear);
        mEtAfter = (EditText) findViewById(R.id.after_input_talk_edt);
        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewswitch);
        mIvEmoji = (ImageView) findViewById(R.id.after_input_btn_emoji);
        linearLayoutExPressionEmotion = (LinearLayout) root.findViewById(R.id.input_emo_show_flip_view);
        linearLayoutExPressionEmotion.setVisibility(View.GONE);

        // Scales 10 dp to pixels with the app density, then gives the edit field extra right
        // padding, three times the left, with no top or bottom padding.
        int padding = (int) (AppConfig.density * 10);
        mEtAfter.setPadding(padding, 0, padding * 3, 0);

        initWebView();


        // Tapping the collapsed field switches to the editing child, moves focus to the real
        // editor, opens the keyboard and shows the chat web view.
        mEtBefore.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                LogUtil.d("before");
                mViewSwitcher.showNext();
                mEtAfter.requestFocus();
                mIvEmoji.setBackgroundResource(R.drawable.ivp_room_input_gift);
                InputUtil.showKeyboard(mContext, mEtAfter);
                mWebView.setVisibility(VISIBLE);
            }
        });
        // When the editor loses focus the switcher goes back to the collapsed field, and the typed
        // text is copied there so the draft stays visible.
        mEtAfter.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.d("afterEditText onFocusChange :" + hasFocus);
                if (!hasFocus) {
                    mViewSwitcher.showPrevious();
                    mEtBefore.clearFocus();
                    LogUtil.d("afterEditText.getText().toString():" + mEtAfter.getText().toString());
                    mEtBefore.setText(mEtAfter.getText().toString());
                    mWebView.setVisibility(GONE);
                }
            }
        });
        mEtAfter.setOnClickListener(this);
        im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mIvEmoji.setOnClickListener(this);


        //表情的初始加载
        emojiViewFlow = (ViewFlow) root.findViewWithTag("input_emo_viewflow");
        ChgCircleFlowIndicator emojiFlowIndicator = (ChgCircleFlowIndicator) root.findViewWithTag("input_emo_viewflowindic");
        emojiFlowIndicator.init();
        TypedArray typedArray = getResources().obtainTypedArray(R.array.imi_emoji_images);

        // Ceiling division of the image count by the page size; for example 30 images give 30 / 12
        // = 2 full pages plus 1 for the remaining 6, so 3 pages.
        @SuppressLint("WrongConstant") int pageCount = typedArray.length() / EMOGROUPCOUNT + ((typedArray.length() % EMOGROUPCOUNT) == 0 ? 0 : 1);

        emojiViewFlow.setmSideBuffer(pageCount);
        emojiFlowIndicator.pageCount = pageCount;
        emojiViewFlow.setFlowIndicator(emojiFlowIndicator);

        // Splits the image array into pages of up to 12 ids, with the last page taking the
        // remainder; with 30 images the pages hold 12, 12 and 6.
        for (int i = 0; i < pageCount; ++i) {
            List<Integer> list = new ArrayList<>();
            if (i < pageCount) {
                int start = i * EMOGROUPCOUNT;
                int lenght = (typedArray.length() - start) >= EMOGROUPCOUNT ? EMOGROUPCOUNT : (typedArray.length() - start);
                for (int j = 0; j < lenght; ++j) {
                    list.add(typedArray.getResourceId(start + j, 0));
                }
            }
            emojiLists.add(list);
        }
        // Pages before this index count as standard emoji, and the switch buttons and click
        // handler below use it to tell standard pages from VIP pages.
        final int vipStartPage = pageCount;
        EmojiAdapter emojiAdapter = new EmojiAdapter(emojiLists);
        emojiAdapter.setOnItemClickListener(new EmojiAdapter.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The emoji text is inserted at the cursor, not appended, so typing can continue
                // where the user left off.
                int cursor = mEtAfter.getSelectionStart();
                int currentPage = emojiViewFlow.getSelectedItemPosition();
                // On a VIP page a user below level 3 gets a tip toast, and no text is inserted in
                // this branch.
                if (currentPage >= vipStartPage) {  // VIP表情
                    if (AppConfig.getUserInfo(mContext).level < 3) {
                        Toast.makeText(mContext, R.string.imi_vip_expression_use_tip, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The flat index is page times 12 plus position, for example page 1, position
                    // 3 gives index 15, so the image pages and EmojiData.emojis must share the
                    // same order.
                    mEtAfter.getText().insert(cursor, EmojiData.emojis[currentPage * EMOGROUPCOUNT + position]);
                }
            }
        });
        emojiViewFlow.setAdapter(emojiAdapter);
        emojiViewFlow.setOnViewSwitchListener(new ViewFlow.OnViewSwitchListener() {
            @Override public void onSwitched(View view, int position) {
                if (position < vipStartPage) {
                    vipSwitchButton.setSelected(false);
                    standardSwitchButton.setSelected(true);
                } else {
                    vipSwitchButton.setSelected(true);
                    standardSwitchButton.setSelected(false);
                }
            }
        });
        vipSwitchButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                vipSwitchButton.setSelected(true);
                standardSwitchButton.setSelected(false);
                emojiViewFlow.setSelection(vipStartPage);
            }
        });
        standardSwitchButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                vipSwitchButton.setSelected(false);
                standardSwitchButton.setSelected(true);
                emojiViewFlow.setSelection(0);
            }
        });
        // The typed array is released only after every resource id has been copied into
        // emojiLists, because it cannot be read after recycling.
        typedArray.recycle();
    }

    @SuppressLint("SetJavaScriptEnabled") private void initWebView() {
        mWebView = (WebView) findViewById(R.id.msg_showing_webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Loads a bundled asset page, which sendToWebView later feeds messages through
        // WebChatBridge.
        mWebView.loadUrl("file:///android_asset/quavevo/wulinchat.html");
        mWebView.setBackgroundColor(Color.argb(0xa6, 0xff, 0xff, 0xff));
        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // Any touch on the web view closes the emoji panel and keyboard; the result of
        // dismissWebView is returned, so a touch that hides a visible web view is consumed, while
        // one on an already hidden view is passed on.
        mWebView.setOnTouchListener(new OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                hideEmojiPanel();
                im.hideSoftInputFromWindow(mEtAfter.getWindowToken(), 0);
                return dismissWebView();
            }
        });
    }

    /**
     * Clearing focus first fires the editor's focus listener, which collapses the input back to
     * the short field before the web view is hidden.
     */
    private boolean dismissWebView() {
        if (mWebView.getVisibility() == VISIBLE) {
            mEtAfter.clearFocus();
            mWebView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.after_input_btn_emoji) {
            // The emoji button toggles between the panel and the keyboard, and its icon shows the
            // mode it will switch to, keyboard while the panel is open and gift otherwise.
            isEmojiShowing = !isEmojiShowing;
            if (isEmojiShowing) {
                mIvEmoji.setBackgroundResource(R.drawable.ivp_room_input_keyboard);
                mEtAfter.requestFocus();
                im.hideSoftInputFromWindow(mEtAfter.getWindowToken(), 0);
                linearLayoutExPressionEmotion.setVisibility(View.VISIBLE);
            } else {
                InputUtil.showKeyboard(mContext, mEtAfter);
                mIvEmoji.setBackgroundResource(R.drawable.ivp_room_input_gift);
                linearLayoutExPressionEmotion.setVisibility(View.GONE);
            }
        } else if (vId == R.id.iv_norsatia_emo_before) {
            // Opens the panel straight from the collapsed bar by focusing the editor, without the
            // toggle, so a second tap keeps it open.
            isEmojiShowing = true;
            mIvEmoji.setBackgroundResource(R.drawable.ivp_room_input_keyboard);
            mEtAfter.requestFocus();
            linearLayoutExPressionEmotion.setVisibility(View.VISIBLE);
        } else if (vId == R.id.after_input_talk_edt) {
            if (isEmojiShowing) {
                hideEmojiPanel();
            }
            showKeyboard();
        } else if (vId == R.id.after_send_talk_btn) {
            sendTalk();
        } else if (vId == R.id.iv_norsatia_backpack) {
            if (mListener != null) {
                mListener.onClickPack();
            }
        } else if (vId == R.id.iv_norsatia_exchange) {
            if (mListener != null) {
                mListener.onClickConch();
            }
        } else if (vId == R.id.iv_norsatia_more) {
            // The popup is rebuilt on every opening around the same mPopView, so the checkbox
            // states set in initPopupView carry over between openings.
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                mPopupWindow = new PopupWindow(mPopView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                // A zero spec means unspecified in both directions, so the popup view reports its
                // wrap-content size before it is shown.
                mPopView.measure(0, 0);
                int w = mPopView.getMeasuredWidth();
                int h = mPopView.getMeasuredHeight();
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xaa000000));
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int off = DisplayUtils.dp2px(mContext, 10.0F);
                // Places the popup with a 10 dp margin from the right screen edge and above the
                // button; for example a 1080 px screen, 300 px popup and 30 px margin give x =
                // 750, and a button top of 1800 with a 200 px popup gives y = 1570.
                mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, DisplayUtils.screenWidth(mContext) - w - off, location[1] - h - off);
            }
        } else if (vId == R.id.ll_fruit_auto) {
            // The checkboxes are not clickable themselves, so tapping the row flips them here and
            // saves the new state to AppConfig.
            mCbExchange.setChecked(!mCbExchange.isChecked());
            AppConfig.setAutoExchange(mContext, mCbExchange.isChecked());
        } else if (vId == R.id.ll_fruit_mute) {
            mCbMute.setChecked(!mCbMute.isChecked());
            AppConfig.setMute(mContext, mCbMute.isChecked());
            if (mListener != null) {
                mListener.onClickMute(mCbMute.isChecked());
            }
        } else if (vId == R.id.after_input_btn_clear) {  // 清除定向发言
            // Clearing the directed-talk target empties the draft, restores the default hint on
            // both fields, hides this button and tells the listener; setHint is what shows it
            // again.
            mEtAfter.setText("");
            mEtBefore.setHint(R.string.imi_room_input_hint);
            mEtAfter.setHint(R.string.imi_room_input_hint);
            clearInputView.setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onClearTalkUser();
            }
        }
    }

    private void initPopupView() {
        mPopView = View.inflate(mContext, R.layout.popview_norsatia_setting, null);
        View autoExchangeView = mPopView.findViewById(R.id.ll_fruit_auto);
        View muteView = mPopView.findViewById(R.id.ll_fruit_mute);
        muteView.setOnClickListener(this);
        mCbExchange = (CheckBox) mPopView.findViewById(R.id.checkbox_norsatia_exchange);
        mCbMute = (CheckBox) mPopView.findViewById(R.id.checkbox_norsatia_mute);
        mCbMute.setClickable(false);
        mCbExchange.setChecked(AppConfig.isAutoExchange(mContext));
        mCbExchange.setClickable(false);
        mCbMute.setChecked(AppConfig.isMute(mContext));
        // The auto-exchange row is shown only to users of level 8 and above.
        autoExchangeView.setVisibility(UserInfo.level >= 8 ? VISIBLE : GONE);
        autoExchangeView.setOnClickListener(this);
    }

    /**
     * 发言
     */
    private void sendTalk() {
        AppConfig.UserInfo userInfo = AppConfig.getUserInfo(mContext);
        // The listener is told a binding is needed, and nothing is sent.
        if (TextUtils.isEmpty(userInfo.mobile) && userInfo.level < 4) {   // 用户未验证手机
            if (mListener != null) {
                mListener.onNeedBindMobile();
            }
            return;
        }

        if (isEmojiShowing) {
            hideEmojiPanel();
        }
        // The keyboard is hidden before the empty check, so even a blank send closes it.
        hideKeyboard();
        String msg = mEtAfter.getText().toString().trim();
        // Text that is empty after trimming, such as three spaces, shows a tip and leaves the
        // field as it is.
        if ("".equals(msg)) {
            ToastUtil.show(R.string.imi_const_tip_talk_msg_notempty);
            return;
        }
        // If ChatSender refuses the message the method returns with the draft kept in the field,
        // so the listener is only told about sent messages.
        if (!ChatSender.send(mContext, msg, mEnterRoomData.getIsAdmin(), mEnterRoomData.getPubChatState())) {
            return;
        }
        mEtAfter.setText("");
        // The listener gets a copy with the characters <, >, | and % removed, while ChatSender
        // above received the trimmed text unchanged.
        String shy = filterText(msg);
        if (mListener != null) {
            mListener.onSendMessage(shy);
        }
        dismissWebView();
    }

    private String filterText(String string) {

        return string.replaceAll("[<>|%]", "").replaceAll("<([^>]*)>", "");
    }

    private void hideEmojiPanel() {
        isEmojiShowing = false;
        linearLayoutExPressionEmotion.setVisibility(View.GONE);
    }

    /**
     * Forces the soft keyboard for the editor and shows the web view again, undoing what
     * dismissWebView hides.
     */
    private void showKeyboard() {
        mEtAfter.setFocusable(true);
        im.showSoftInput(mEtAfter, InputMethodManager.SHOW_FORCED);
        if (mWebView != null) {
            mWebView.setVisibility(VISIBLE);
        }
    }

    private void hideKeyboard() {
        im.hideSoftInputFromWindow(mEtAfter.getWindowToken(), 0);
    }

    /**
     * Setting a hint marks a directed-talk target, so the clear button is shown to let the user
     * cancel it.
     */
    public void setHint(String hint) {
        mEtBefore.setHint(hint);
        mEtAfter.setHint(hint);
        clearInputView.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks to the host; every call site checks for a null listener, so events are dropped
     * while none is set.
     */
    public interface Listener {
        void onSendMessage(String message);

        void onClickPack();

        void onClickConch();

        void onClickMute(boolean status);

        void onNeedBindMobile();

        void onClearTalkUser();
    }

    /**
     * Forwards a message to the page loaded in initWebView; isAll and the activity are passed to
     * WebChatBridge unchanged.
     */
    public void sendToWebView(String content, boolean isAll, Activity activity) {
        WebChatBridge.sendMessage(mWebView, content, isAll, activity);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }
}
