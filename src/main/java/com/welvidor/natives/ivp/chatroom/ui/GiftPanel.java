/*
 * Slide-in Android panel for choosing a gift, a count, a number of sends and a receiver, showing
 * the user's balance, and sending the gift. The constructor inflates the layout, registers with
 * EventBus and binds views. `initialize` must then run before anything else, because it supplies
 * `panelData`, the `FragmentManager` and the `MessageSender`. EventBus events (gift selected, tab
 * changed, quick send, sticky week-card info) update `sendGiftInfo` and `selectedGift`. Sends go
 * through a single lazily created `GiftSender`, and other requests go out as `Message` objects
 * through `messageSender`. Two countdowns share the timer area, and the ray stone label takes
 * priority over the god wealth label.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import app.family.GiftSender;
import giftsend.NameFormatter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo;
import com.welvidor.natives.ivp.chatroom.entity.GiftSelectEvent;
import com.welvidor.natives.ivp.chatroom.entity.GiftTabEvent;
import com.welvidor.natives.ivp.chatroom.entity.GiftUserInfo;
import com.welvidor.natives.ivp.chatroom.entity.QuickModeEvent;
import com.welvidor.natives.ivp.chatroom.entity.SendGiftInfo;
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent;
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse;
import com.welvidor.natives.ivp.common.pay.ConchExchangeDialog;
import com.welvidor.natives.ivp.gift.GiftBannerView;
import com.welvidor.natives.ivp.gift.StoreExtraInfo;
import com.welvidor.natives.ivp.sdk.R;
import com.umeng.analytics.MobclickAgent;

import giftdata.GiftPanelData;

import giftstore.QuickSendGiftEvent;
import giftstore.StoreExtraInfoUtils;

import helper.DialogHelper;
import helper.PrefsHelper;
import helper.TimeFormatter;
import helper.WeekCardHelper;

import java.util.ArrayList;
import java.util.List;

import listener.MessageSender;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import screen.GiftResources;

import tracker.GiftClickHandler;

import utils.FeatureSwitch;
import utils.InfoLogger;
import utils.Logger;
import utils.ScreenUtils;
import app.ui2.ToastUtils;

/**
 * Also a `LifecycleObserver`, so `destroy` runs when a Lifecycle this panel is added to reaches
 * ON_DESTROY; that is where the EventBus registration from the constructor is undone.
 */
public class GiftPanel extends LinearLayout implements LifecycleObserver {
    public Context context;

    public TextView sendTimesText;

    @BindView(5702)
    public GiftBannerView mGiftBannerView;

    @BindView(5714)
    public GiftView mGiftView;

    @BindView(5833)
    public ImageView mIvQuickChecked;

    @BindView(5397)
    public Button mBtnSend;

    @BindView(5376)
    public Button mBtnAdd;

    @BindView(7080)
    public TextView mTvMyGoldBeanNum;

    @BindView(6899)
    public TextView mTvRayStone;

    @BindView(6907)
    public TextView mTvGodWealthTimer;

    @BindView(6894)
    public carbon.widget.TextView mTvGiftUser;

    @BindView(6891)
    public TextView mTvGiftNum;

    @BindView(6278)
    public carbon.widget.LinearLayout mLlSendTimes;

    /**
     * Assigned only in `initialize`; every method that reads balances, user ids or host data
     * depends on that call having happened.
     */
    public GiftPanelData panelData;
    /**
     * Holds the chosen gift, count, send times and page index; `sendSelectedGift` hands this same
     * object to the `GiftSender`.
     */
    public SendGiftInfo sendGiftInfo = new SendGiftInfo();
    /**
     * Set at the start of the enter and exit animations, not at their end, so it reflects the
     * requested state while an animation is still running.
     */
    public boolean show;

    public List<StoreExtraInfo> storeExtraInfos;
    public ItemPopupMenu giftNumMenu;
    public ItemPopupMenu sendTimesMenu;
    public GiftSender giftSender;
    public GiftUserPopup giftUserMenu;

    /**
     * Non-null while a ray stone countdown exists. Only `cancelRayStoneTimer` clears it; a
     * countdown that finishes on its own leaves it set.
     */
    public CountDownTimer rayStoneTimer;
    public GodWealthTimer godWealthTimer;

    /**
     * Receivers shown in the user popup, at most six. Index 0 is kept when the list is full, and
     * `initCurrentUser` puts the host there when `hostId` is nonzero.
     */
    public List<GiftUserInfo> recentUsers = new ArrayList<>();
    public TranslateAnimation enterAnimation;
    public TranslateAnimation exitAnimation;

    /**
     * Receiver passed to `GiftSender`. It stays null when there is no host and no user has been
     * chosen, and `sendSelectedGift` then returns without sending.
     */
    public GiftUserInfo currentUser;

    /**
     * Restored whenever a different gift is picked (see `resetSelectionIfGiftChanged`).
     */
    public String defaultNum;
    public String defaultTimes;

    /**
     * Tab 2 switches the balance label to the conch amount and the add button to exchange; every
     * other tab shows gold and recharge.
     */
    public int tabIndex;

    public FragmentManager fragmentManager;
    public MessageSender messageSender;

    public ConchExchangeDialog conchExchangeDialog;
    /**
     * Gift that `btn_sendGift` and quick mode send. It is cleared when a `GiftSelectEvent` carries
     * no gift.
     */
    public GiftInfo selectedGift;

    public PopupWindow rechargeTagPopup;
    public RoomCommonInfoResponse weekCardInfo;
    /**
     * True only for week gift tip values 1 and 3. It is kept as a field so it can be applied once
     * the banner view is bound.
     */
    public boolean weekCardVisible;

    public GiftPanel(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.gift_panel, this);
        view.setOnClickListener(null);
        sendTimesText = view.findViewById(R.id.send_times);
        // The guard avoids a duplicate-registration error. Registration happens before
        // `ButterKnife.bind`, so a sticky `RoomCommonInfoResponse` may be delivered while
        // `mGiftBannerView` is still null.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWeekCardInfo(RoomCommonInfoResponse response) {
        // Removing the sticky event means it is handled once and not replayed to later
        // registrations.
        EventBus.getDefault().removeStickyEvent(response);
        weekCardInfo = response;
        Logger.log("onWeekCardInfo: " + response.toString());
        int tip = response.getWeekGiftTip();
        // Any other tip value hides the week card entry.
        weekCardVisible = tip == 1 || tip == 3;
        updateWeekCardBanner();
    }

    public final void updateWeekCardBanner() {
        // The banner may not be bound yet when this runs from the sticky event, so `initialize`
        // calls this again to apply the saved flag.
        if (mGiftBannerView != null) {
            mGiftBannerView.setWeekCardVisibility(weekCardVisible);
        }
    }

    private void selectGiftNum(int position) {
        // Position 0 of the menu sends message 1035 instead of choosing a value. Other positions
        // index `GIFT_NUMS` directly, so the string-array resource and `GIFT_NUMS` must keep the
        // same order and length. For example, position 2 sets `GIFT_NUMS[2]`.
        if (position == 0) {
            sendMessage(1035, 0);
        } else {
            sendGiftInfo.setCurrentSelectedNum(GiftPanelData.GIFT_NUMS[position]);
            mTvGiftNum.setText(sendGiftInfo.getCurrentSelectedNum());
        }
    }

    private void selectSendTimes(int position) {
        // Same scheme as `selectGiftNum`: position 0 sends 1041, and other positions index
        // `SEND_TIMES`.
        if (position == 0) {
            sendMessage(1041, 0);
        } else {
            sendGiftInfo.setCurrentSelectedTimes(GiftPanelData.SEND_TIMES[position]);
            sendTimesText.setText(sendGiftInfo.getCurrentSelectedTimes() + "次");
        }
    }

    /**
     * Exchange callback from `ConchExchangeDialog`. It stores both balances in `panelData` and
     * signals 1010 without touching the label itself.
     */
    private void updateAmounts(long conchAmount, long goldAmount) {
        panelData.conchAmount = conchAmount;
        panelData.goldAmount = goldAmount;
        sendMessage(1010, 0);
    }

    private void selectGiftUser(int position) {
        // `position` is the popup row. Re-selecting goes through `updateRecentUsers`, which moves
        // that user to the end of the list and makes them current.
        final GiftUserInfo userInfo = recentUsers.get(position);
        updateRecentUsers(userInfo.getUserId(), userInfo.getUserName(), userInfo.isAuthenticated());
    }

    private void onQuickTipConfirmed(DialogInterface dialogInterface, int i) {
        // Persisting `quickTip` keeps `toggleQuickMode` from showing the confirm dialog again.
        PrefsHelper.putBoolean("quickTip", true);
        showQuickMode(true);
    }

    public void setBtnSendText(String text) {
        if (mBtnSend.getText().toString().equals(text)) {
            return;
        }
        mBtnSend.setText(text);
    }

    public void setCurrentSelectedNum(String num) {
        sendGiftInfo.setCurrentSelectedNum(num);
        mTvGiftNum.setText(sendGiftInfo.getCurrentSelectedNum());
    }

    @SuppressLint("SetTextI18n")
    public void setCurrentSelectedTimes(String num) {
        sendGiftInfo.setCurrentSelectedTimes(num);
        sendTimesText.setText(sendGiftInfo.getCurrentSelectedTimes() + "次");
    }

    public void setGiftNum(int giftNum) {
        // Zero or negative counts are ignored and the current selection stays.
        if (giftNum > 0) {
            sendGiftInfo.setCurrentSelectedNum(giftNum + "");
            mTvGiftNum.setText(String.valueOf(giftNum));
        }
    }

    @SuppressLint("SetTextI18n")
    public void setSendTimes(int times) {
        if (times > 0) {
            sendGiftInfo.setCurrentSelectedTimes(times + "");
            sendTimesText.setText(times + "次");
        }
    }

    /**
     * Shares `mTvMyGoldBeanNum` with `setGoldAmount`; only the leading icon shows which balance is
     * displayed.
     */
    private void setConchAmount(long conchAmount) {
        mTvMyGoldBeanNum.setText(String.valueOf(conchAmount));
        Drawable conch = ContextCompat.getDrawable(context, R.drawable.ivp_common_conch);
        int drawableSize = ScreenUtils.dp2px(context, 10.0F);
        if (conch != null) {
            // Bounds are required because `setCompoundDrawables` draws at the drawable's own
            // bounds; here that is a 10dp square. If the drawable is missing, the text shows with
            // no icon.
            conch.setBounds(0, 0, drawableSize, drawableSize);
        }
        mTvMyGoldBeanNum.setCompoundDrawables(conch, null, null, null);
    }

    private void setGoldAmount(long goldAmount) {
        mTvMyGoldBeanNum.setText(String.valueOf(goldAmount));
        Drawable gold = ContextCompat.getDrawable(context, R.drawable.icon_gold);
        int drawableSize = ScreenUtils.dp2px(context, 10.0F);
        if (gold != null) {
            gold.setBounds(0, 0, drawableSize, drawableSize);
        }
        mTvMyGoldBeanNum.setCompoundDrawables(gold, null, null, null);
    }

    public void initialize(GiftPanelData panelData,
                           FragmentManager fm, MessageSender messageSender,
                           List<String> exclusiveGiftList) {
        // These three assignments must come first: `setGoldAmount` and `initCurrentUser` read
        // `panelData`, and `sendMessage` needs `messageSender`.
        this.panelData = panelData;
        this.fragmentManager = fm;
        this.messageSender = messageSender;
        updateWeekCardBanner();
        restoreQuickMode();
        resetDefaultTimes();
        resetDefaultNum();
        setGoldAmount(this.panelData.goldAmount);
        initCurrentUser();
        if (FeatureSwitch.getInstance().isEnabled("recharge_gift")) {
            createRechargeTag();
        }
        // `showPanel` and `hide` start the animations built here, so they depend on `initialize`
        // having run.
        createAnimations();
        mGiftView.bind(panelData, fm, messageSender, exclusiveGiftList);
    }

    public void initCurrentUser() {
        // A `hostId` of 0 adds no host, leaving `currentUser` as it was and the receiver label
        // unchanged.
        if (panelData.hostId != 0) {
            final GiftUserInfo userInfo = new GiftUserInfo();
            // The display length grows with font scaling. If `scaledDensity` equals `density` the
            // name is cut to 12; with 3.3 and 3.0 it is (0.3 × 3 + 12) = 12.9, cast down to 12.
            userInfo.setUserName(NameFormatter.truncate(panelData.hostName,
                    (int) ((GiftResources.scaledDensity - GiftResources.density) * 3.0f + 12.0f)));
            userInfo.setNickName(panelData.hostName);
            userInfo.setUserId(panelData.hostId);
            userInfo.setAuthenticated(true);
            recentUsers.add(userInfo);
            currentUser = userInfo;
        }
        if (currentUser != null) {
            mTvGiftUser.setText(currentUser.getUserName());
        }
    }

    public final void createGiftNumMenu() {
        giftNumMenu = new ItemPopupMenu(context, getGiftNumWidth());
        String[] data = context.getResources().getStringArray(R.array.imi_popmenu_item_gift_num_name_array);
        giftNumMenu.setItems(data);
        // Each choice flows into `selectGiftNum` with the row position.
        giftNumMenu.setOnItemSelectedListener(this::selectGiftNum);
    }

    public final void createGiftUserMenu() {
        // Width is taken when the popup is first built; `updateGiftUserMenuWidth` refreshes it
        // before every show.
        int giftUserWidth = mTvGiftUser.getWidth();
        giftUserMenu = new GiftUserPopup(context, giftUserWidth);
        giftUserMenu.setUsers(recentUsers);
        giftUserMenu.setOnItemSelectedListener(this::selectGiftUser);
    }

    public final void restoreQuickMode() {
        // Passes false so restoring the saved mode neither rewrites the preference nor shows a
        // toast.
        if (PrefsHelper.getBoolean("quickMode")) {
            showQuickMode(false);
        } else {
            showSendButton(false);
        }
    }

    public void startRayStoneCountdown(long second) {
        // Does nothing while `rayStoneTimer` is set, including after a countdown has ended on its
        // own, until `hideRayStone` or `destroy` clears it.
        if (rayStoneTimer == null) {
            startRayStone(second, false);
        }
    }

    @SuppressLint("InflateParams")
    public final void createRechargeTag() {
        ImageView im = new ImageView(context);
        im.setImageResource(R.drawable.recharge_gift_tag);
        rechargeTagPopup = new PopupWindow(im, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Created hidden; the enter and exit animation listeners show and dismiss it through
        // `setPanelShown`.
        rechargeTagPopup.setOutsideTouchable(false);
    }

    @SuppressLint("SetTextI18n")
    public final void createSendTimesMenu() {
        sendTimesMenu = new ItemPopupMenu(context, getSendTimesWidth());
        String[] data = context.getResources().getStringArray(R.array.imi_popmenu_item_send_times_array);
        sendTimesMenu.setItems(data);
        sendTimesMenu.setOnItemSelectedListener(this::selectSendTimes);
    }

    public final void onRechargeClick() {
        // A `userId` of 0 or less sends 1004 with `arg1` 2333 and leaves the panel open. Otherwise
        // it tracks the click, posts a `RechargeEvent` with `from` 1, and hides the panel.
        if (panelData.userId <= 0) {
            sendMessage(1004, 2333);
            return;
        }
        GiftClickHandler.onRecharge(context);
        RechargeEvent rechargeEvent = new RechargeEvent();
        rechargeEvent.setFrom(1);
        EventBus.getDefault().post(rechargeEvent);
        hide();
    }

    public void showConchExchange() {
        // One dialog is reused across calls, so its exchange listener is attached only once.
        if (conchExchangeDialog == null) {
            conchExchangeDialog = new ConchExchangeDialog();
            conchExchangeDialog.setOnExchangeListener(this::updateAmounts);
        }
        conchExchangeDialog.show(fragmentManager, "ConchExchangeDialog");
    }

    public void sendGift(int giftId, int giftNum, int isStore, boolean isLongPress, int sendTimes) {
        // Same login guard as `onRechargeClick`. The lazily built `GiftSender` is shared with
        // `sendSelectedGift` and `setStoreExtraInfos`.
        if (panelData.userId <= 0) {
            sendMessage(1004, 2333);
            return;
        }
        if (giftSender == null) {
            giftSender = new GiftSender(context, panelData, messageSender);
        }
        giftSender.setReceiver(currentUser);
        giftSender.sendGift(giftId, giftNum, isStore, isLongPress, sendTimes);
    }

    public final void showGiftNumMenu(View view) {
        if (giftNumMenu == null) {
            createGiftNumMenu();
        }
        // Width is refreshed on every show, because the anchor's width is read from layout at that
        // moment.
        updateGiftNumMenuWidth();
        giftNumMenu.show(view, mTvGiftNum.getText().toString());
    }

    public final void updateGiftNumMenuWidth() {
        if (giftNumMenu != null) {
            giftNumMenu.updateWidth(getGiftNumWidth());
        }
    }

    public final void updateSendTimesMenuWidth() {
        if (sendTimesMenu != null) {
            sendTimesMenu.updateWidth(getSendTimesWidth());
        }
    }

    public final void updateGiftUserMenuWidth() {
        int width = mTvGiftUser.getWidth();
        if (giftUserMenu != null) {
            giftUserMenu.updateWidth(width);
        }
    }

    public final void toggleQuickMode() {
        // Quick mode on means turning it off: the send button returns and a sticky
        // `QuickModeEvent(false)` lets later subscribers read the state.
        if (PrefsHelper.getBoolean("quickMode")) {
            showSendButton(true);
            EventBus.getDefault().postSticky(new QuickModeEvent(false));
        } else {
            // On first use the preference is written only when the dialog is confirmed
            // (`onQuickTipConfirmed`). The sticky `QuickModeEvent(true)` below is posted right
            // away, before any answer.
            if (!PrefsHelper.getBoolean("quickTip")) {
                DialogHelper.showConfirmDialog(context, R.string.imi_gift_quick_message, R.string.imi_common_button_ok,
                        this::onQuickTipConfirmed);
            } else {
                showQuickMode(true);
            }
            EventBus.getDefault().postSticky(new QuickModeEvent(true));
        }
    }

    public final void sendSelectedGift(GiftInfo selectedGift) {
        // No gift or no receiver returns silently. A gift that is present but not flagged as
        // selected shows the choose-gift toast instead.
        if (null == selectedGift || null == currentUser) {
            return;
        }
        if (!sendGiftInfo.getGiftSelected()) {
            ToastUtils.show(context.getString(R.string.imi_const_tip_choosegiftFirst));
            return;
        }
        sendGiftInfo.setCurrentGift(selectedGift);
        // The current page of `mGiftView` is stored with the send info on every send.
        sendGiftInfo.setPageIndex(mGiftView.getCurrentPageIndex());
        if (giftSender == null) {
            giftSender = new GiftSender(context, panelData, messageSender);
        }
        giftSender.setSendGiftInfo(sendGiftInfo);
        giftSender.setReceiver(currentUser);
        giftSender.send();
    }

    public final void showSendTimesMenu(View view) {
        if (sendTimesMenu == null) {
            createSendTimesMenu();
        }
        updateSendTimesMenuWidth();
        String temp = sendTimesText.getText().toString();
        // Drops the trailing "次" that every setter appends, e.g. "10次" becomes "10", so the menu
        // receives the bare count.
        temp = temp.substring(0, temp.length() - 1);
        sendTimesMenu.show(view, temp);
    }

    public void showSendButton(boolean showNotification) {
        // `showSendButton` and `showQuickMode` swap the same two views. Their flag also decides
        // whether the `quickMode` preference is written and a toast shown.
        mIvQuickChecked.setVisibility(GONE);
        mBtnSend.setVisibility(VISIBLE);
        if (showNotification) {
            PrefsHelper.putBoolean("quickMode", false);
            ToastUtils.show(context.getString(R.string.imi_toast_gift_quick_close));
        }
    }

    public void showQuickMode(boolean showNotification) {
        mIvQuickChecked.setVisibility(VISIBLE);
        mBtnSend.setVisibility(GONE);
        if (showNotification) {
            PrefsHelper.putBoolean("quickMode", true);
            ToastUtils.show(context.getString(R.string.imi_toast_gift_quick_start));
        }
    }

    public final void resetDefaultNum() {
        // Index 1 is the default because index 0 is the menu entry that sends a message instead of
        // a value (see `selectGiftNum`).
        defaultNum = GiftPanelData.GIFT_NUMS[1];
        sendGiftInfo.setCurrentSelectedNum(defaultNum);
        mTvGiftNum.setText(defaultNum);
    }

    @SuppressLint("SetTextI18n")
    public final void resetDefaultTimes() {
        // Same index-1 rule as `resetDefaultNum`, applied to `SEND_TIMES`.
        defaultTimes = GiftPanelData.SEND_TIMES[1];
        sendGiftInfo.setCurrentSelectedTimes(defaultTimes);
        sendTimesText.setText(defaultTimes + "次");
    }

    public void showPanel() {
        startAnimation(enterAnimation);
        show = true;
        // Resets the store request counter of `mGiftView` before signalling 1029 on every show.
        mGiftView.setReqGiftStoreTimes(0);
        sendMessage(1029, 0);
    }

    public void hide() {
        startAnimation(exitAnimation);
        // All three popups are dismissed, so none stays on screen over the hidden panel.
        if (giftUserMenu != null) {
            giftUserMenu.dismiss();
        }
        if (giftNumMenu != null) {
            giftNumMenu.dismiss();
        }
        if (sendTimesMenu != null) {
            sendTimesMenu.dismiss();
        }
        show = false;
    }

    public final int getSendTimesWidth() {
        return mLlSendTimes.getWidth();
    }

    public void updateGodWealthTimer(final int time) {
        int mWaitTime = time;
        // `time` is in seconds. For example, 90 starts a 90000 ms timer ticking every 1000 ms; any
        // earlier timer is cancelled first so only one runs.
        if (mWaitTime > 0) {
            // The ray stone countdown takes the place of this timer
            if (mTvRayStone.getVisibility() == VISIBLE) {
                return;
            }
            cancelGodWealthTimer();
            godWealthTimer = new GodWealthTimer(mWaitTime * 1000L, 1000L);
            godWealthTimer.start();
            mTvGodWealthTimer.setVisibility(VISIBLE);
            showGodWealthToast();
        } else {
            if (godWealthTimer != null) {
                godWealthTimer.cancel();
            }
            // INVISIBLE keeps the label's space, unlike the GONE used by `startRayStone`.
            mTvGodWealthTimer.setVisibility(INVISIBLE);
        }
    }

    public void resetGodWealthTimer() {
        updateGodWealthTimer(0);
        // Clears the timer locally, then signals 1017.
        sendMessage(1017, 0);
    }

    public final void sendMessage(int what, int arg1) {
        // A fresh `Message` per call is handed to `messageSender`, which exists only after
        // `initialize`.
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = null;
        messageSender.onSendMsg(msg);
    }

    public final void sendMessageWithObject(int what, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        messageSender.onSendMsg(msg);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Logger.i("destroy GiftPanel");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Both countdowns are stopped so no tick touches views after destruction.
        cancelGodWealthTimer();
        cancelRayStoneTimer();
    }

    /**
     * The numeric ids here must be the same views whose `R.id` constants the body compares. Once
     * `onGiftViewPageSelected` sets its own listener on `mBtnAdd`, the `btn_live_gift_add` branch
     * no longer runs for that button.
     */
    @OnClick({6041, 6899, 5376, 6269, 6891, 6278, 6894, 5397, 6907})
    public void onClickView(View v) {
        final int id = v.getId();
        if (id == R.id.iv_week_card_banner) {
            MobclickAgent.onEvent(context, "newuser_week_card_entry_click");
            // Reads `weekCardInfo`, which is only set by `onWeekCardInfo`.
            WeekCardHelper.openWeekCard(panelData.roomId, weekCardInfo.getSurplusDay(), weekCardInfo.getRegTime());
        } else if (id == R.id.tv_gift_ray_stone) {
            showRayStoneToast();
        } else if (id == R.id.btn_live_gift_add) {
            onRechargeClick();
        } else if (id == R.id.ll_quickMode) {
            toggleQuickMode();
        } else if (id == R.id.tv_giftNum) {
            showGiftNumMenu(v);
        } else if (id == R.id.ll_send_times) {
            showSendTimesMenu(v);
        } else if (id == R.id.tv_giftUser) {
            showGiftUserMenu(v);
        } else if (id == R.id.btn_sendGift) {
            GiftClickHandler.onSend(context);
            // Sends the field last set by a selection or quick-send event, not a gift read from
            // the view.
            sendSelectedGift(selectedGift);
        } else if (id == R.id.tv_godwealthTimer) {
            showGodWealthToast();
        }
    }

    public final void showGiftUserMenu(View view) {
        if (giftUserMenu == null) {
            createGiftUserMenu();
        }
        updateGiftUserMenuWidth();
        // The popup receives the current receiver's id.
        giftUserMenu.show(view, currentUser.getUserId());
    }

    public void selectAuthenticatedUser(int userId, String userName) {
        // Always marks the user as authenticated, unlike `selectGiftUser`, which keeps the stored
        // flag.
        updateRecentUsers(userId, userName, true);
    }

    public final void createAnimations() {
        // The travel distance is the screen height minus three quarters of the width. For 1080 ×
        // 1920 that is 1920 − 810 = 1110 px, used as the offset for both animations.
        int top = (GiftResources.screenHeight - GiftResources.screenWidth * 3 / 4);
        enterAnimation = new TranslateAnimation(0, 0, top, 0);
        enterAnimation.setInterpolator(new LinearInterpolator());
        enterAnimation.setDuration(200);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Visible from the first frame, so the slide is seen.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The recharge tag appears only after the panel has fully arrived, since its y
                // offset uses the panel's height.
                setPanelShown(GiftPanel.this, true);
            }
        });
        exitAnimation = new TranslateAnimation(0, 0, 0, top);
        exitAnimation.setInterpolator(new LinearInterpolator());
        exitAnimation.setDuration(200);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The tag is removed before the panel moves away, then the panel goes GONE at the
                // end.
                setPanelShown(GiftPanel.this, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }
        });
    }

    /**
     * Static helper the anonymous animation listeners use to reach `setRechargeTagShown` on the
     * panel.
     */
    public static void setPanelShown(GiftPanel p, boolean shown) {
        p.setRechargeTagShown(shown);
    }

    /**
     * Drives `mTvGodWealthTimer`. It is inner, so it reads the panel's views directly.
     */
    public class GodWealthTimer extends CountDownTimer {

        public GodWealthTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String time = TimeFormatter.formatMillis(millisUntilFinished);
            System.out.println(time);
            mTvGodWealthTimer.setText(time);
            // Re-shows the label on a tick only while the ray stone label is hidden, so an active
            // ray stone countdown keeps priority.
            if (mTvGodWealthTimer.getVisibility() != VISIBLE
                    && mTvRayStone.getVisibility() != VISIBLE) {
                mTvGodWealthTimer.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            // `godWealthTimer` stays set after finishing; `cancelGodWealthTimer` handles that
            // case.
            mTvGodWealthTimer.setVisibility(INVISIBLE);
        }
    }

    public void hideRayStone() {
        mTvRayStone.setVisibility(INVISIBLE);
        cancelRayStoneTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftQuickMode(QuickSendGiftEvent event) {
        final GiftInfo gift = event.getGiftInfo();
        if (gift == null) {
            return;
        }
        // Compares with the previously sent gift and restores the defaults when the id differs.
        resetSelectionIfGiftChanged(selectedGift, gift);
        selectedGift = gift;
        // The flag must be set before `sendSelectedGift`, which otherwise shows the choose-gift
        // toast.
        sendGiftInfo.setGiftSelected(true);
        sendSelectedGift(selectedGift);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftViewPageSelected(GiftTabEvent event) {
        tabIndex = event.getTabIndex();
        // Tab 2 shows the conch balance and turns the add button into exchange; other tabs show
        // gold and recharge.
        if (tabIndex == 2) {
            setConchAmount(panelData.conchAmount);
            mBtnAdd.setText(R.string.imi_exchange);
            // This replaces the ButterKnife click binding for `mBtnAdd`, so the button's action
            // follows the last tab seen.
            mBtnAdd.setOnClickListener(this::onAddClick);
        } else {
            setGoldAmount(panelData.goldAmount);
            mBtnAdd.setText(R.string.imi_common_button_charge);
            mBtnAdd.setOnClickListener(this::onChargeClick);
        }
    }

    private void onAddClick(View v) {
        showConchExchange();
    }

    private void onChargeClick(View v) {
        onRechargeClick();
    }

    public TextView getTvMyGoldBeanNum() {
        return mTvMyGoldBeanNum;
    }

    public void updateBalance(long conchAmount, long goldAmount) {
        // Only the label changes; `panelData` keeps its old amounts, and switching tabs shows
        // those again.
        if (tabIndex == 2) {
            setConchAmount(conchAmount);
        } else {
            setGoldAmount(goldAmount);
        }
    }

    public final void startRayStoneTimer(long time) {
        // Converts seconds to milliseconds, e.g. 30 becomes 30000. A running countdown is
        // cancelled first.
        time *= 1000;
        if (rayStoneTimer != null) {
            cancelRayStoneTimer();
        }
        rayStoneTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long time) {
                // Passes whole seconds, rounded down: 29500 ms shows as 29.
                mTvRayStone.setText(TimeFormatter.formatSeconds(time / 1000));
            }

            @Override
            public void onFinish() {
                mTvRayStone.setVisibility(INVISIBLE);
            }
        }.start();
    }

    public final void cancelRayStoneTimer() {
        if (rayStoneTimer != null) {
            // Nulling after cancel lets `startRayStoneCountdown` start a new countdown later.
            rayStoneTimer.cancel();
            rayStoneTimer = null;
        }
    }

    public final void cancelGodWealthTimer() {
        if (godWealthTimer != null) {
            // Nulling after cancel lets a later cancel safely skip this timer.
            godWealthTimer.cancel();
            godWealthTimer = null;
        }
    }

    public final void showRayStoneToast() {
        ToastUtils.show(R.string.toast_use_ray_stone);
    }

    public final void showGodWealthToast() {
        ToastUtils.show(R.string.imi_godwealth);
    }

    public void startRayStoneAndToast(long time) {
        startRayStone(time, true);
    }

    public void startRayStone(long time, boolean needToast) {
        // The ray stone countdown replaces the god wealth timer label
        mTvGodWealthTimer.setVisibility(GONE);
        mTvRayStone.setVisibility(VISIBLE);
        startRayStoneTimer(time);
        if (needToast) {
            showRayStoneToast();
        }
    }

    public final void resetSelectionIfGiftChanged(GiftInfo lastSelectedGift, GiftInfo selectedGift) {
        // If either gift is null, the count and times stay as they are.
        if (lastSelectedGift == null || selectedGift == null) {
            return;
        }

        if (lastSelectedGift.getGiftId() != selectedGift.getGiftId()) {
            setCurrentSelectedNum(defaultNum);
            setCurrentSelectedTimes(defaultTimes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftItemSelected(GiftSelectEvent event) {
        InfoLogger.i("Selected gift info: " + event.getGiftInfo());

        // Compares with the gift stored in `sendGiftInfo`, not with the `selectedGift` field.
        final GiftInfo lastGiftInfo = getSendGiftInfo().getCurrentGift();
        final GiftInfo currentGiftInfo = event.getGiftInfo();
        resetSelectionIfGiftChanged(lastGiftInfo, currentGiftInfo);
        // A null gift clears the selection, so the send button path toasts until a new gift is
        // chosen.
        if (currentGiftInfo == null) {
            getSendGiftInfo().setCurrentGift(null);
            getSendGiftInfo().setGiftSelected(false);
            selectedGift = null;
        } else {
            getSendGiftInfo().setCurrentGift(currentGiftInfo);
            getSendGiftInfo().setGiftSelected(true);
            selectedGift = currentGiftInfo;

            boolean storeSelected = mGiftView.isOnStorePage();
            // A `StoreExtraInfo` match for the gift id decides between the use label and the game
            // store label on the store page.
            StoreExtraInfo sei = StoreExtraInfoUtils.find(storeExtraInfos, currentGiftInfo.getGiftId());
            InfoLogger.i("storeSelected: " + storeSelected + ", gameProp: " + sei);
            if (storeSelected) {
                String sendText = context.getString(R.string.imi_gift_use);
                if (sei != null) {
                    // Navigated to game store.
                    sendText = context.getString(R.string.imi_gift_nav_game);
                }
                mGiftView.setCurrentSendButtonText(sendText);
                // The chosen label is both set on `mGiftView` and sent as 1013 with the text as
                // `obj`.
                sendMessageWithObject(1013, 0, sendText);
            } else {
                // Send gift.
                String sendText = context.getString(R.string.imi_gift_send);
                mGiftView.setCurrentSendButtonText(sendText);
                sendMessageWithObject(1013, 0, sendText);
            }
        }
        // Selections made by default do not notify the banner.
        if (!event.isDefaultSelected()) {
            mGiftBannerView.onGiftSelected(currentGiftInfo);
        }
    }

    /**
     * Shows or hides the recharge tag popup above the panel.
     *
     * @param show whether the tag is shown
     */
    public final void setRechargeTagShown(boolean show) {
        if (rechargeTagPopup == null) {
            return;
        }
        if (show) {
            // Anchored bottom-start: 106dp from the left, and the panel's height minus 16 px up
            // from the bottom.
            int x = ScreenUtils.dp2px(context, 106.0F);
            int y = this.getHeight() - 16;
            rechargeTagPopup.showAtLocation(this, Gravity.START | Gravity.BOTTOM, x, y);
        } else {
            rechargeTagPopup.dismiss();
        }
    }

    public final int getGiftNumWidth() {
        return mTvGiftNum.getWidth();
    }

    public GiftView getGiftView() {
        return mGiftView;
    }

    public void setStoreExtraInfos(@NotNull List<StoreExtraInfo> storeExtraInfos) {
        // Kept for the lookup in `onGiftItemSelected` and passed to the shared `GiftSender`, which
        // is created here if needed.
        this.storeExtraInfos = storeExtraInfos;
        if (giftSender == null) {
            giftSender = new GiftSender(context, panelData, messageSender);
        }
        giftSender.setStoreExtraInfos(storeExtraInfos);
    }

    public SendGiftInfo getSendGiftInfo() {
        return sendGiftInfo;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void updateRecentUsers(int userId, String userName, boolean isAuthenticated) {
        // A `userId` of 0 changes nothing: no list update and no label refresh.
        if (userId == 0) {
            return;
        }

        // Generate short user name used for display.
        final String shortUserName = NameFormatter.truncate(userName,
                (int) ((GiftResources.scaledDensity - GiftResources.density) * 3.0f + 12.0f));

        // Whether the user is in the recent users list
        int foundInRecentUsers = 0;
        // Only read when the loop below finds a match.
        int userIdIdx = foundInRecentUsers;
        // Browse the list to determine if the current user exists and return to its position
        for (int i = 0; i < recentUsers.size(); i++) {
            if (recentUsers.get(i).getUserId() == userId) {
                // If the user already exists, update the userId position variable
                foundInRecentUsers = 1;
                userIdIdx = i;
                break;
            }
        }

        // Switching to a different receiver resets the count and times to the literal "1", not to
        // `defaultNum` or `defaultTimes`.
        if (currentUser != null && currentUser.getUserId() != userId) {
            setCurrentSelectedNum("1");
            setCurrentSelectedTimes("1");
        }

        if (foundInRecentUsers != 0) {
            // Example: [A, B, C] with B chosen gives index 1, C moves to 1 and B to the end,
            // giving [A, C, B] with B current. With a single entry the list and `currentUser` are
            // left as they are.
            if (recentUsers.size() > 1) {
                // Move the found user to the end of the list
                final GiftUserInfo user = recentUsers.get(userIdIdx);
                for (int i = userIdIdx; i < recentUsers.size() - 1; i++) {
                    recentUsers.set(i, recentUsers.get(i + 1));
                }
                recentUsers.set(recentUsers.size() - 1, user);

                currentUser = user;
            }
        } else {
            GiftUserInfo currentUserInfo = new GiftUserInfo();
            currentUserInfo.setNickName(userName);
            currentUserInfo.setUserName(shortUserName);
            currentUserInfo.setUserId(userId);
            currentUserInfo.setAuthenticated(isAuthenticated);
            currentUser = currentUserInfo;

            // New users are appended until the list holds six. After that, [H, a, b, c, d, e] plus
            // f gives [H, b, c, d, e, f].
            if (recentUsers.size() < 6) {
                recentUsers.add(currentUserInfo);
            } else {
                // List is full: keep the first entry, drop the oldest after it
                for (int i = 1; i < recentUsers.size() - 1; i++) {
                    recentUsers.set(i, recentUsers.get(i + 1));
                }
                recentUsers.set(recentUsers.size() - 1, currentUserInfo);
            }
        }
        if (giftUserMenu != null) {
            // The user popup is only told to redraw; any list passed to it earlier must match
            // `recentUsers` for the change to show.
            giftUserMenu.getAdapter().notifyDataSetChanged();
        }
        if (currentUser != null) {
            // The label shows the truncated name, while the full name is kept as the nickname.
            mTvGiftUser.setText(currentUser.getUserName());
        }
    }
}
