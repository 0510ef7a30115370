/*
 * Shows one page of gifts and tracks which gift on that page is selected. The gift list and page
 * number come from the arguments read in onCreate. onStart shows either the list or the empty tip
 * and builds a fresh adapter. onResume reapplies the selection, which depends on the shared
 * quickMode setting. A tap either posts the gift at once in quick mode or moves the selection and
 * announces it. Messages go to the host activity captured in onAttach, and EventBus events update
 * free-gift progress and react to quick mode being switched.
 */
package com.welvidor.natives.ivp.chatroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.entity.FreeGiftEvent;
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo;
import com.welvidor.natives.ivp.chatroom.entity.GiftSelectEvent;
import com.welvidor.natives.ivp.chatroom.entity.QuickModeEvent;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.R2;

import base.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.GiftAdapter;

import gift.GiftUtils;

import util.ConfigUtils;

import logging.InfoLogger;
import logging.Analytics;

import recycler.OnItemClickListener;

import callback.MessageSender;

import event.GiftInfoEvent;

public class GiftFragment extends BaseFragment implements OnItemClickListener {
    public static final String KEY_POS = "pos";
    public static final String KEY_GIFTS = "gifts";
    @BindView(R2.id.tv_noGiftTip)
    public TextView mTvNoGiftTip;
    @BindView(R2.id.rv_gift)
    public RecyclerView mRecyclerView;
    /**
     * ViewPage页号。
     */
    public int position;

    /**
     * -1 means no gift on this page is selected; any other value is an index into giftList.
     */
    public int selectedIndex = -1;
    /**
     * 礼物列表
     */
    public ArrayList<GiftInfo> giftList;
    /**
     * 礼物列表适配器
     */
    public GiftAdapter adapter;
    /**
     * 向宿主Activity发送消息。
     */
    public MessageSender activityCallback;

    /**
     * onCreate overwrites giftList whenever arguments are present, so this value survives only for
     * a fragment created without arguments.
     */
    public void setGifts(ArrayList<GiftInfo> giftInfoList) {
        giftList = giftInfoList;
    }

    /**
     * 设置礼物列表
     */
    private void setupRecycler() {
        // The adapter starts empty and is filled only after restoreSelection has adjusted the
        // gifts' selection state, so the first draw already shows the restored state.
        adapter = new GiftAdapter(new ArrayList<GiftInfo>());
        // With no item animator, each adapter.change redraws the row without the default change
        // animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        restoreSelection();
        adapter.addAll(giftList);
    }

    private void sendMessage(int what) {
        Message message = new Message();
        message.what = what;
        // Relies on activityCallback, which is set in onAttach, so messages can be sent only once
        // the fragment has been attached.
        activityCallback.onSendMsg(message);
    }

    private void sendMessageWithData(int what, Object obj, Bundle data) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        message.setData(data);
        activityCallback.onSendMsg(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift;
    }

    /**
     * 恢复之前保存的选中状态。
     */
    private void restoreSelection() {
        // Called from setupRecycler and again from onResume, both after onStart has created the
        // adapter this method uses. In quick mode no selection is kept: the list goes to
        // GiftUtils.resetGifts and selectedIndex becomes -1.
        if (ConfigUtils.getBoolean("quickMode")) {
            GiftUtils.resetGifts(giftList);
            selectedIndex = -1;
            adapter.notifyDataSetChanged();
            return;
        }
        // Outside quick mode, the selection is read back from the gifts through
        // GiftUtils.findSelectedIndex. Only when that finds nothing is the list reset and redrawn.
        selectedIndex = GiftUtils.findSelectedIndex(giftList);
        if (selectedIndex == -1) {
            GiftUtils.resetGifts(giftList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 礼物数量更改
     */
    public void onGiftNumChanged(int giftNum) {
        // The adapter is null before the first onStart and after onDestroyView, so count changes
        // arriving then are ignored.
        if (adapter == null) {
            return;
        }
        // Message 1015 goes to the host only when the count reaches zero on a page whose first
        // gift has category type 6. The size check keeps get(0) from failing on an empty page.
        if (giftNum == 0 && giftList.size() > 0 && giftList.get(0).getGiftCategoryType() == 6) {
            sendMessage(1015);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // In quick mode a tap posts the gift straight away and leaves the selection untouched.
        if (ConfigUtils.getBoolean("quickMode")) {
            GiftInfo selectedGift = giftList.get(position);
            EventBus.getDefault().post(new GiftInfoEvent(selectedGift));
        } else {
            // The old selection is cleared first, so at most one gift is marked. For example, with
            // selectedIndex 2, tapping 5 unmarks and redraws row 2, marks and redraws row 5, and
            // sets selectedIndex to 5. Tapping row 5 again unmarks and re-marks the same gift.
            if (selectedIndex >= 0) {
                GiftInfo selectedGift = giftList.get(selectedIndex);
                selectedGift.setSelected(false);
                adapter.change(selectedIndex, selectedGift);
            }
            GiftInfo selectedGift = giftList.get(position);
            selectedGift.setSelected(true);
            adapter.change(position, selectedGift);
            selectedIndex = position;
            InfoLogger.info("selected gift: " + selectedGift);
            EventBus.getDefault().post(new GiftSelectEvent(selectedGift, false));
            // The analytics label is the category type, an underscore, then the key from
            // GiftUtils.giftKey; category 3 gives "3_" followed by that key.
            String label = selectedGift.getGiftCategoryType() + "_" + GiftUtils.giftKey(selectedGift);
            Analytics.getInstance().trackEvent("selected_gift", label);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity makes this cast throw ClassCastException, so the fragment can
        // only live inside RoomLayoutInitActivity.
        activityCallback = (RoomLayoutInitActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, giftList keeps whatever setGifts stored and position stays 0.
        if (getArguments() != null) {
            giftList = (ArrayList<GiftInfo>) getArguments().getSerializable(KEY_GIFTS);
            position = getArguments().getInt(KEY_POS);
            InfoLogger.info("position: " + position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InfoLogger.info("GiftFragment onDestroyView: " + position);
        // Clearing the adapter makes onGiftNumChanged return early until onStart builds a new one.
        adapter = null;
    }

    @Override
    public boolean shouldRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreeGift(FreeGiftEvent freeGiftEvent) {
        InfoLogger.info(freeGiftEvent.toString());
        // Only the page at position 0 applies free-gift progress; other pages ignore the event.
        if (position != 0) {
            return;
        }
        // Every gift whose id matches is updated and redrawn, not just the first match.
        for (int i = 0; i < giftList.size(); i++) {
            GiftInfo gift = giftList.get(i);
            if (gift.getGiftId() == freeGiftEvent.getGiftId()) {
                gift.setProgress(freeGiftEvent.getProgress());
                adapter.change(i, gift);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onQuickMode(QuickModeEvent quickModeEvent) {
        // Removing the sticky event at once means subscribers that register afterwards will not
        // get it delivered again.
        EventBus.getDefault().removeStickyEvent(quickModeEvent);
        boolean hasOpened = quickModeEvent.isOpen();
        InfoLogger.info("QuickMode: " + hasOpened + ", page index: " + position);
        // With no selection there is nothing to update, and turning quick mode off never changes
        // the list here.
        if (selectedIndex < 0) {
            return;
        }
        if (hasOpened) {
            GiftUtils.updateGift(selectedIndex, giftList);
            InfoLogger.info("update item: " + giftList.get(selectedIndex).toString());
            adapter.change(selectedIndex, giftList.get(selectedIndex));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InfoLogger.info("GiftFragment onResume: " + position);
        // Running restoreSelection on every resume picks up a quickMode change made while this
        // page was paused.
        restoreSelection();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs each time the fragment starts, so the visibility is recomputed and
        // setupRecycler replaces the adapter with a newly filled one on every start.
        if (giftList != null && giftList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvNoGiftTip.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoGiftTip.setVisibility(View.VISIBLE);
        }
        setupRecycler();
    }

    @Override
    public void onStop() {
        super.onStop();
        InfoLogger.info("GiftFragment onStop: " + position);
    }
}
