/*
 * Implements a chat-room input panel. It holds an edit field with a send button, an emoji picker,
 * barrage (fly message) and global-speaker checkboxes, a popup for choosing whom to chat to, and
 * three message lists, one visible at a time. The constructor inflates the binding, looks up the
 * widgets and then wires the listeners. User actions update shared state (currentUser,
 * selectedUsers, isPublicMode, speakerMode, isPublicListShown) and are forwarded to an
 * InputListener set by the host. chooseUser, resetToDefault and switchToGlobalSpeaker change mode
 * and show the panel after a delay, and onDestroy cancels any running mute countdown.
 */
package com.welvidor.natives.ivp.chatroom.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;



import com.welvidor.ivp.core.data.model.IvpNicknameKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView;
import com.welvidor.natives.ivp.resource.R;

import dagger.hilt.android.AndroidEntryPoint;

import com.welvidor.natives.ivp.sdk.databinding.ViewLiveInputBinding;

import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion;
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategoryKt;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import com.welvidor.natives.ivp.common.util.KeyboardUtil;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


import app.ui2.AppLog;
import app.ui2.DimensionUtil;
import com.welvidor.ivp.core.util.ScreenUtils;
import app.ui2.ToastUtils;
import app.ui2.CommonUtils;



@AndroidEntryPoint
public final class LiveInputView extends Hilt_LiveInputView implements DefaultLifecycleObserver {
    @NotNull
    public final Context context;

    @NotNull
    public final ViewLiveInputBinding binding;

    /**
     * Always seeded with the default placeholder, so copySelectedUsers includes the public target
     * and getCustomUsers leaves it out. As a HashSet it keeps one entry per equal InputUser.
     */
    @NotNull
    public final HashSet<InputUser> selectedUsers;

    /**
     * Target of the next send; its id is passed to onSendMessage and onSendEmotion. Only setUser
     * assigns it, and setUser also refreshes the hint and the target label, so the three stay in
     * step.
     */
    @NotNull
    public InputUser currentUser;

    /**
     * The user from the last addSelectedUser call; chooseUser(null) falls back to it when
     * currentUser is still the default placeholder, and does nothing if it is null.
     */
    @Nullable
    public InputUser latestUser;

    /**
     * Set true by resetToDefault and false by chooseUser, and passed to the listener on every
     * normal send and VIP emotion send.
     */
    public boolean isPublicMode = true;

    /**
     * Set true only by switchToGlobalSpeaker; while true, sendMessage routes the text to
     * onSendSpeakerMessage instead of onSendMessage.
     */
    public boolean speakerMode;

    /**
     * Records which list was visible before the speaker checkbox was checked, so unchecking it can
     * restore the matching list and user set.
     */
    public boolean isPublicListShown = true;

    /**
     * Shared across the touch events of one gesture: cleared on press, set once movement passes
     * the touch slop, read on release.
     */
    public boolean touchMoved;

    @Nullable
    public InputListener listener;

    public EditText afterEditText;

    public CheckBox flyMsgCheckBox;

    public CheckBox speakerCheckBox;

    public PopupWindow chatUsersPopWindow;

    public ImageView emotionIcon;

    public LinearLayout userSelectorLayout;

    public TextView chatUserText;

    public ChatUserAdapter chatUserAdapter;

    public EmotionView emotionView;

    public View paddingView;

    /**
     * Kept so onDestroy can cancel the countdown; stays null until startMuteCountdown runs.
     */
    @Nullable
    public CountDownTimer muteTimer;

    @JvmOverloads
    public LiveInputView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public LiveInputView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public LiveInputView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with attachToRoot true, so the layout becomes this view's child and
        // binding.getRoot() is part of this view.
        ViewLiveInputBinding inflate = ViewLiveInputBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        // The set starts with the default placeholder, which is why getCustomUsers must filter it
        // out.
        selectedUsers = SetsKt.hashSetOf(InputUserKt.getDefaultUser());
        currentUser = InputUserKt.getDefaultUser();
        // initViews must run first: initListeners attaches listeners to the fields initViews
        // assigns, and they would be null otherwise.
        initViews();
        initListeners();
    }

    public final void setInputListener(@NotNull InputListener listener) {
        this.listener = listener;
    }

    @NotNull
    public final EditText getAfterEditText() {
        return this.afterEditText;
    }

    public final void setAfterEditText(@NotNull EditText editText) {
        this.afterEditText = editText;
    }

    private final void initListeners() {
        this.emotionView.setEmotionListener((category, index) -> onEmotionPicked(this, category, index));
        this.emotionView.setOnRecharge(() -> onEmotionRecharge(this));
        this.flyMsgCheckBox.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> onFlyMsgCheckedChanged(this, compoundButton, isChecked));
        this.speakerCheckBox.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> onSpeakerCheckedChanged(this, compoundButton, isChecked));
        getAfterEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The send button looks active whenever the field holds any text and reverts to
                // the default look once it is empty.
                int background = editable.length() == 0 ? R.drawable.input_send_default
                        : com.welvidor.natives.ivp.sdk.R.drawable.input_send_active;
                LiveInputView.this.getBinding().afterSendTalkBtn.setBackgroundResource(background);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        getAfterEditText().setOnEditorActionListener(
                (textView, actionId, keyEvent) -> onEditorAction(this, textView, actionId, keyEvent));
    }

    public static final Unit onEmotionPicked(LiveInputView liveInputView, EmotionCategory category, int i) {
        // The index is used directly on the category's emotion array, so it must be within that
        // array's bounds.
        String str = category.getEmotions()[i];
        // VIP emotions are sent at once to the current target instead of being inserted into the
        // text; the listener is told of the click in both cases.
        if (EmotionCategoryKt.isVip(category)) {
            liveInputView.sendPrivateText(str);
        } else {
            liveInputView.insertEmoji(str);
        }
        InputListener inputListener = liveInputView.listener;
        if (inputListener != null) {
            inputListener.onEmotionClick(category, i);
        }
        return Unit.INSTANCE;
    }

    public static final Unit onEmotionRecharge(LiveInputView liveInputView) {
        InputListener inputListener = liveInputView.listener;
        if (inputListener != null) {
            inputListener.onRecharge();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public static final void onFlyMsgCheckedChanged(LiveInputView liveInputView, CompoundButton compoundButton, boolean isChecked) {
        // setUser runs before the barrage hint is set, because setUser writes its own chat-to
        // hint; in the reverse order the barrage hint would be lost. Unchecking the speaker box
        // keeps the two options exclusive.
        if (isChecked) {
            liveInputView.setUser(liveInputView.currentUser);
            liveInputView.speakerCheckBox.setChecked(false);
            liveInputView.getAfterEditText().setHint(
                    liveInputView.context.getString(com.welvidor.natives.ivp.sdk.R.string.imi_mob_live_barrage_on));
            return;
        }
        // Unchecking simply restores the chat-to hint for the current target.
        liveInputView.setUser(liveInputView.currentUser);
    }

    public static final void onSpeakerCheckedChanged(LiveInputView liveInputView, CompoundButton view, boolean isChecked) {
        if (isChecked) {
            // Accounts whose VIP level is below 4 cannot use the speaker; the box is unchecked
            // again, which calls this listener with false and runs the restore branch below.
            if (CommonUtils.getCurrentVip() < 4) {
                ToastUtils.show(view.getContext()
                        .getString(com.welvidor.natives.ivp.sdk.R.string.global_speaker_vip_limit_hint));
                liveInputView.speakerCheckBox.setChecked(false);
                return;
            }
            // Unchecking the barrage box triggers its own listener, which resets the hint through
            // setUser before the speaker list is shown.
            liveInputView.flyMsgCheckBox.setChecked(false);
            InputListener inputListener = liveInputView.listener;
            if (inputListener != null) {
                inputListener.onSpeakerChecked();
            }
            liveInputView.showBroadcastList();
            return;
        }
        // Leaving speaker mode: if the public list was showing, the full selected set (default
        // target included) is offered and the public list returns; otherwise only custom users are
        // offered and the private list returns.
        liveInputView.speakerMode = false;
        liveInputView.setUser(liveInputView.currentUser);
        if (liveInputView.isPublicListShown) {
            liveInputView.setUserList(liveInputView.copySelectedUsers());
            liveInputView.showPrivateList();
        } else {
            liveInputView.setUserList(liveInputView.getCustomUsers());
            liveInputView.showMessageList();
        }
    }

    public static final boolean onEditorAction(LiveInputView liveInputView, TextView textView, int i, KeyEvent keyEvent) {
        // Action id 4 is EditorInfo.IME_ACTION_SEND; returning true consumes it, other actions
        // fall through to default handling.
        if (i == 4) {
            liveInputView.sendMessage();
            return true;
        }
        return false;
    }

    private final void initViews() {
        View rootView = this.binding.getRoot();
        this.flyMsgCheckBox = (CheckBox) rootView.findViewById(com.welvidor.natives.ivp.sdk.R.id.after_input_cb);
        this.speakerCheckBox = (CheckBox) rootView.findViewById(com.welvidor.natives.ivp.sdk.R.id.cb_speaker);
        setAfterEditText((EditText) rootView.findViewById(com.welvidor.natives.ivp.sdk.R.id.after_input_talk_edt));
        this.emotionIcon = (ImageView) rootView.findViewById(com.welvidor.natives.ivp.sdk.R.id.after_input_btn_emoji);
        this.userSelectorLayout = (LinearLayout) rootView.findViewById(com.welvidor.natives.ivp.sdk.R.id.ll_live_input_selector);
        this.chatUserText = (TextView) rootView.findViewById(com.welvidor.natives.ivp.sdk.R.id.tv_live_input_user);
        this.emotionView = (EmotionView) rootView.findViewById(com.welvidor.natives.ivp.sdk.R.id.emotion_view);
        this.paddingView = rootView.findViewById(com.welvidor.natives.ivp.sdk.R.id.padding_view);
        initTouchListener();
        updatePaddingTop();
        initChatUsersPopup();
        this.userSelectorLayout.setOnClickListener(view -> onUserSelectorClick(this, view));
        this.binding.afterSendTalkBtn.setOnClickListener(view -> onSendButtonClick(this, view));
    }

    public static final void onUserSelectorClick(LiveInputView liveInputView, View view) {
        PopupWindow popupWindow = liveInputView.chatUsersPopWindow;
        // A second tap on the selector closes an open popup and turns the arrow back to its closed
        // position.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            liveInputView.rotatePopupArrow();
            return;
        }
        ChatUserAdapter chatUserAdapter = liveInputView.chatUserAdapter;
        // The popup opens only with at least two targets, since with one there is nothing to
        // choose.
        if (chatUserAdapter.getData().size() > 1) {
            List<InputUser> data = chatUserAdapter.getData();
            // Find the user with the longest nickname to size the popup.
            Iterator<InputUser> iterator = data.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            InputUser longestUser = iterator.next();
            if (iterator.hasNext()) {
                int maxLength = longestUser.getDisplayText().resolve(liveInputView.context).length();
                do {
                    InputUser chatUser = iterator.next();
                    int length = chatUser.getDisplayText().resolve(liveInputView.context).length();
                    if (maxLength < length) {
                        longestUser = chatUser;
                        maxLength = length;
                    }
                } while (iterator.hasNext());
            }
            // The width allows at most 7 characters: a longest name of 10 characters gives min 7
            // and a width of dp(7*9+24) = dp(87); a 3-character name gives dp(51).
            int min = Math.min(longestUser.getDisplayText().resolve(liveInputView.context).length(), 7);
            int dp2 = DimensionUtil.dp(4);
            int i = -DimensionUtil.dp(25);
            // Negative vertical offset lifts the popup above the anchor: with 3 entries it is
            // -3*dp(25) - dp(4) = -79dp, minus the anchor's height so the popup clears the
            // selector.
            int size = (i * chatUserAdapter.getData().size()) - dp2;
            LinearLayout linearLayout = liveInputView.userSelectorLayout;
            int height = size - linearLayout.getHeight();
            int dp3 = DimensionUtil.dp(min * 9 + 24);
            popupWindow.setWidth(dp3);
            InputListener inputListener = liveInputView.listener;
            if (inputListener != null) {
                inputListener.onUserPopupShown();
            }
            // The horizontal offset -(popupWidth - anchorWidth) lines the popup's right edge up
            // with the selector's right edge.
            popupWindow.showAsDropDown(linearLayout, -(dp3 - linearLayout.getWidth()), height);
            liveInputView.resetPopupRotation();
        }
    }

    public static final void onSendButtonClick(LiveInputView liveInputView, View view) {
        liveInputView.sendMessage();
    }

    public final void initChatUsersPopup() {
        View popupView = LayoutInflater.from(this.context)
                .inflate(com.welvidor.natives.ivp.sdk.R.layout.pop_live_chat_users, null);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(com.welvidor.natives.ivp.sdk.R.id.recycler_chat_users);
        this.chatUserAdapter = new ChatUserAdapter(new ArrayList<>());
        recyclerView.setAdapter(this.chatUserAdapter);
        // -2 is WRAP_CONTENT for both dimensions; the popup is made non-focusable right after so
        // the edit field keeps the keyboard.
        this.chatUsersPopWindow = new PopupWindow(popupView, -2, -2, true);
        this.chatUsersPopWindow.setFocusable(false);
        this.chatUserAdapter.setOnItemClickListener((view, i) -> onChatUserItemClick(this, view, i));
    }

    public static final void onChatUserItemClick(LiveInputView liveInputView, View view, int i) {
        liveInputView.chatUsersPopWindow.dismiss();
        // The clicked position indexes the adapter's current data, so the list must not change
        // between showing the popup and the click.
        InputUser chatUser = liveInputView.chatUserAdapter.getData().get(i);
        liveInputView.setUser(chatUser);
        // The label is set again here through setNickname after setUser has already written the
        // plain resolved text.
        CommonUtils.setNickname(liveInputView.chatUserText, chatUser.getDisplayText().resolveString(liveInputView.context));
        liveInputView.rotatePopupArrow();
    }

    public static final void showInputView(LiveInputView liveInputView) {
        View rootView = liveInputView.binding.getRoot();
        // The keyboard is requested only after the root is visible.
        rootView.setVisibility(View.VISIBLE);
        KeyboardUtil.showKeyboard(liveInputView.getAfterEditText());
    }

    public static final void resetInput(LiveInputView liveInputView) {
        liveInputView.clearInput();
    }

    public static final boolean isTouchMoved(LiveInputView liveInputView) {
        return liveInputView.touchMoved;
    }

    public static final void setTouchMoved(LiveInputView liveInputView, boolean moved) {
        liveInputView.touchMoved = moved;
    }

    public static final void onMuteTick(LiveInputView liveInputView, int minute) {
        liveInputView.showMuteCountdown(minute);
    }

    // A tap on the message lists (without dragging) hides the input view.
    @SuppressLint({"ClickableViewAccessibility"})
    public final void initTouchListener() {
        final int scaledTouchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            private float startX;
            private float startY;

            @Override
            public boolean onTouch(@NotNull View v, @NotNull MotionEvent event) {
                switch (event.getAction()) {
                    // Action 0 is ACTION_DOWN: it records the start point and clears touchMoved
                    // for the new gesture.
                    case 0:
                        this.startX = event.getX();
                        this.startY = event.getY();
                        LiveInputView.setTouchMoved(LiveInputView.this, false);
                        float abs = Math.abs(event.getX() - this.startX);
                        float abs2 = Math.abs(event.getY() - this.startY);
                        if (abs > scaledTouchSlop || abs2 > scaledTouchSlop) {
                            LiveInputView.setTouchMoved(LiveInputView.this, true);
                            break;
                        }
                        break;
                    // Action 1 is ACTION_UP: a release without movement counts as a tap and hides
                    // the panel.
                    case 1:
                        if (!LiveInputView.isTouchMoved(LiveInputView.this)) {
                            LiveInputView.this.hideInputView();
                            break;
                        }
                        break;
                    // Action 2 is ACTION_MOVE: once either axis moves beyond the touch slop, the
                    // gesture stays marked as a drag until the next press.
                    case 2:
                        float abs3 = Math.abs(event.getX() - this.startX);
                        float abs4 = Math.abs(event.getY() - this.startY);
                        if (abs3 > scaledTouchSlop || abs4 > scaledTouchSlop) {
                            LiveInputView.setTouchMoved(LiveInputView.this, true);
                            break;
                        }
                        break;
                }
                // Returning false leaves the event to the list, so scrolling still works.
                return false;
            }
        };
        this.binding.publicMessageDisplayList.setOnTouchListener(onTouchListener);
        this.binding.privateMessageDisplayList.setOnTouchListener(onTouchListener);
        this.binding.broadcastList.setOnTouchListener(onTouchListener);
    }

    public final void addSelectedUser(int userId, @NotNull String nickname) {
        // A set entry equal to an existing one is not added twice, but latestUser is still
        // replaced by the new object.
        this.latestUser = new InputUser(userId, IvpNicknameKt.toNickname(nickname), false);
        this.selectedUsers.add(this.latestUser);
    }

    public final void hideInputView() {
        AppLog.debug("hideInputView");
        // The keyboard is hidden before the root goes GONE; the listener is told last, after the
        // panel and popup are gone.
        KeyboardUtil.hideKeyboard(getAfterEditText());
        View rootView = this.binding.getRoot();
        // The popup is dismissed too, so it does not stay on screen over a hidden panel.
        rootView.setVisibility(View.GONE);
        this.chatUsersPopWindow.dismiss();
        InputListener inputListener = this.listener;
        if (inputListener != null) {
            inputListener.onInputHidden();
        }
    }

    public final void insertEmoji(CharSequence emoji) {
        int selectionStart = getAfterEditText().getSelectionStart();
        Editable text = getAfterEditText().getText();
        Resources resources = this.context.getResources();
        // The text goes in at the cursor as a spannable built from the emoji string, not as the
        // raw string.
        text.insert(selectionStart, ChatEmotion.buildSpannable(resources, String.valueOf(emoji)));
    }

    public final boolean isInputVisible() {
        View rootView = this.binding.getRoot();
        return rootView.getVisibility() == View.VISIBLE;
    }

    public final void switchToGlobalSpeaker(final int cost) {
        this.speakerMode = true;
        // An empty list hides the unfold arrow, because it is shown only for more than one entry.
        setUserList(CollectionsKt.emptyList());
        getAfterEditText().setHint(this.context.getString(
                com.welvidor.natives.ivp.sdk.R.string.imi_global_speaker_cost_gold_tips, Integer.valueOf(cost)));
        this.chatUserText.setText("全站");
        scheduleShowInput();
        showBroadcastList();
    }

    public final void bindEmotionView(@NotNull FragmentManager fm, @NotNull Lifecycle lifecycle) {
        this.binding.emotionView.attach(fm, lifecycle);
    }

    public final void sendMessage() {
        if (this.speakerMode) {
            // In speaker mode the text is trimmed before it goes to the listener; the field itself
            // is passed too, not cleared here.
            String trim = StringsKt.trim((CharSequence) getAfterEditText().getText().toString()).toString();
            InputListener inputListener2 = this.listener;
            if (inputListener2 != null) {
                inputListener2.onSendSpeakerMessage(trim, getAfterEditText());
                return;
            }
            return;
        }
        InputListener inputListener3 = this.listener;
        if (inputListener3 != null) {
            // A normal send reports the barrage state, the public flag and the current target's
            // id; the field is handed over as well.
            inputListener3.onSendMessage(this.flyMsgCheckBox.isChecked(), this.isPublicMode, getAfterEditText(),
                    this.currentUser.getUserId());
        }
    }

    public final void startMuteCountdown() {
        // The text is shown at once so the field is disabled before the timer's first tick
        // arrives.
        showMuteCountdown(5);
        // The unit is 60000 ms and so is the tick interval, so each tick reports whole minutes
        // left.
        MuteCountdownTimer muteCountdownTimer = new MuteCountdownTimer(60000, this, 60000L);
        muteCountdownTimer.start();
        // The reference is stored so onDestroy can cancel this countdown.
        this.muteTimer = muteCountdownTimer;
    }

    @SuppressLint({"SetTextI18n"})
    public final void showMuteCountdown(int minute) {
        EditText afterEditText = getAfterEditText();
        afterEditText.setCursorVisible(false);
        afterEditText.setText(new StringBuilder().append("禁言中，剩余").append(minute).append((char) 20998).append((char) 38047).toString());
        // The disabled field blocks typing until clearInput enables it again.
        afterEditText.setGravity(Gravity.CENTER);
        afterEditText.setEnabled(false);
    }

    public final void scrollBroadcastToTop() {
        this.binding.broadcastList.scrollToPosition(0);
    }

    public final void chooseUser(@Nullable InputUser user) {
        InputUser chatUser;
        if (user == null) {
            // With no user given, a custom current target is kept; otherwise latestUser is used,
            // and if there is none the method returns before changing any mode.
            if (isCustomUser(this.currentUser)) {
                chatUser = this.currentUser;
            } else {
                InputUser chatUser2 = this.latestUser;
                if (chatUser2 == null) {
                    return;
                }
                chatUser = chatUser2;
            }
            setUser(chatUser);
        } else {
            setUser(user);
            // An explicit user joins selectedUsers so it appears in later user lists.
            this.selectedUsers.add(user);
        }
        // Private mode lists only custom targets; both checkboxes are unchecked and their
        // listeners run, so the hint is reset to the chosen target.
        setUserList(getCustomUsers());
        this.isPublicMode = false;
        this.speakerMode = false;
        this.flyMsgCheckBox.setChecked(false);
        this.speakerCheckBox.setChecked(false);
        this.emotionIcon.setImageResource(R.drawable.input_emoji_light);
        scheduleShowInput();
        showMessageList();
    }

    public final boolean isCustomUser(InputUser user) {
        // Equality with the default placeholder decides whether a user is custom, so it depends on
        // InputUser's equals.
        return !Objects.equals(user, InputUserKt.getDefaultUser());
    }

    public final List<InputUser> getCustomUsers() {
        // Order follows HashSet iteration, not the order users were added.
        List<InputUser> customUsers = new ArrayList<>();
        for (InputUser user : this.selectedUsers) {
            if (isCustomUser(user)) {
                customUsers.add(user);
            }
        }
        return customUsers;
    }

    public final List<InputUser> copySelectedUsers() {
        // A list snapshot that still contains the default placeholder, used for the public target
        // choice.
        return CollectionsKt.toList(this.selectedUsers);
    }

    public final void setUserList(List<InputUser> chatUsers) {
        this.chatUserAdapter.addAll(chatUsers);
        View unfoldView = this.binding.ivLiveInputUnfold;
        // The unfold arrow shows only when there is a choice: more than one entry.
        boolean z = chatUsers.size() > 1;
        unfoldView.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    private final void setUser(InputUser user) {
        this.currentUser = user;
        String resolve = user.getDisplayText().resolve(this.context);
        getAfterEditText().setHint(
                this.context.getString(com.welvidor.natives.ivp.sdk.R.string.imi_chatroom_chat_to, resolve));
        this.chatUserText.setText(resolve);
    }

    public final void resetToDefault() {
        // The current target is kept and only its hint and label are refreshed; public mode shows
        // the full set including the default target.
        setUser(this.currentUser);
        setUserList(copySelectedUsers());
        this.isPublicMode = true;
        this.speakerMode = false;
        this.flyMsgCheckBox.setChecked(false);
        this.speakerCheckBox.setChecked(false);
        this.emotionIcon.setImageResource(R.drawable.input_emoji_light);
        scheduleShowInput();
        showPrivateList();
    }

    private final void clearInput() {
        // Undoes showMuteCountdown's state: cursor back on, text emptied, field enabled again.
        EditText afterEditText = getAfterEditText();
        afterEditText.setCursorVisible(true);
        afterEditText.setText("");
        // This undoes the centering used while muted.
        afterEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        afterEditText.setEnabled(true);
    }

    public final void scheduleShowInput() {
        // The panel appears 400 ms later and the keyboard is requested then; the arrow is reset to
        // its closed position at once.
        postDelayed(() -> showInputView(this), 400L);
        rotatePopupArrow();
    }

    public final void showMessageList() {
        // The hidden lists are INVISIBLE, so they keep their layout space.
        this.binding.publicMessageDisplayList.setVisibility(View.INVISIBLE);
        this.binding.privateMessageDisplayList.setVisibility(View.VISIBLE);
        this.binding.broadcastList.setVisibility(View.INVISIBLE);
        // Recorded so that unchecking the speaker box returns to this list.
        this.isPublicListShown = false;
    }

    public final void showPrivateList() {
        this.binding.publicMessageDisplayList.setVisibility(View.VISIBLE);
        this.binding.privateMessageDisplayList.setVisibility(View.INVISIBLE);
        this.binding.broadcastList.setVisibility(View.INVISIBLE);
        // Recorded so that unchecking the speaker box returns to this list.
        this.isPublicListShown = true;
    }

    public final void showBroadcastList() {
        this.binding.publicMessageDisplayList.setVisibility(View.INVISIBLE);
        this.binding.privateMessageDisplayList.setVisibility(View.INVISIBLE);
        // isPublicListShown is left as it was, so the list from before the speaker list can be
        // restored.
        this.binding.broadcastList.setVisibility(View.VISIBLE);
    }

    @NotNull
    public final RecyclerView getPublicMessageDisplayList() {
        return this.binding.publicMessageDisplayList;
    }

    @NotNull
    public final RecyclerView getPrivateMessageDisplayList() {
        return this.binding.privateMessageDisplayList;
    }

    @NotNull
    public final RecyclerView getBroadcastList() {
        return this.binding.broadcastList;
    }

    public final void updatePaddingTop() {
        // The top padding is the status bar height plus the room top bar height, so content starts
        // below both.
        int dimension = getResources().getDimensionPixelSize(com.welvidor.natives.ivp.sdk.R.dimen.room_top_bar_height);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
        this.paddingView.setPadding(this.paddingView.getPaddingLeft(), statusBarHeight + dimension,
                this.paddingView.getPaddingRight(), this.paddingView.getPaddingBottom());
    }

    public final void rotatePopupArrow() {
        View view = this.binding.ivLiveInputUnfold;
        // Flipping both axes by 180 degrees turns the arrow upside down; this marks the closed
        // popup.
        view.setRotationY(180.0f);
        view.setRotationX(180.0f);
    }

    public final void resetPopupRotation() {
        View view = this.binding.ivLiveInputUnfold;
        // Zero rotation marks the open popup.
        view.setRotationY(0.0f);
        view.setRotationX(0.0f);
    }

    public final void sendPrivateText(CharSequence message) {
        InputListener inputListener = this.listener;
        if (inputListener != null) {
            // Sent straight to the current target with the current public flag, without touching
            // the edit field.
            inputListener.onSendEmotion(message.toString(), this.isPublicMode, this.currentUser.getUserId());
        }
    }

    public final void setEmotionIcon(boolean isTextEmpty) {
        // With an empty field the emoji icon shows; with text the keyboard icon shows instead.
        if (isTextEmpty) {
            this.emotionIcon.setImageResource(R.drawable.input_emoji_light);
            return;
        }
        this.emotionIcon.setImageResource(R.drawable.input_keyboard_light);
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Stops a running mute countdown so it does not tick on a view whose owner is destroyed.
        CountDownTimer countDownTimer = this.muteTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @NotNull
    public final EmotionView getEmotionView() {
        return this.binding.emotionView;
    }

    @NotNull
    public final ViewLiveInputBinding getBinding() {
        return this.binding;
    }

    @NotNull
    public final InputUser getCurrentUser() {
        return this.currentUser;
    }

    /**
     * Callbacks the host implements; the userType argument of onSendEmotion and onSendMessage
     * receives the current target's user id.
     */
    public interface InputListener {
        void onRecharge();

        void onSendEmotion(@NotNull String message, boolean isPublic, int userType);

        void onSendSpeakerMessage(@NotNull String message, @NotNull EditText editText);

        void onUserPopupShown();

        void onSpeakerChecked();

        void onEmotionClick(@NotNull EmotionCategory category, int index);

        void onInputHidden();

        void onSendMessage(boolean isFlyMessage, boolean isPublic, @NotNull EditText editText, int userType);
    }
}
