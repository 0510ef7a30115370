/*
 * Presents the room's "more" panel: a four-column grid of fixed shortcut items, a gift-effect
 * toggle for higher-level users, a chat-only toggle and a report entry. initViews builds the
 * adapter, shows or hides the effect row, then fills items from string resources. Each item tap
 * runs an action chosen by the item's stored id and then dismisses the dialog. The toggles and
 * report entry report back through the optional ActionListener, while the VIP package item's "new"
 * mark lives in a ConfigManager boolean.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.entity.ShakeItemBean;
import com.welvidor.natives.ivp.chatroom.entity.ShakeResponse;
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.fragment.FirstChargeDialogFragment;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.sdk.R2;

import java.util.ArrayList;
import java.util.List;

import nd.NetworkUtil;
import nd.SkillUtil;

import oc.ShakeAdapter;

import org.jetbrains.annotations.NotNull;

import tb.ConfigManager;
import com.welvidor.ivp.core.util.ToastUtil;

import hf.StatUtil;

import vf.UserSession;

import xc.BaseDialogFragment;
import xc.BrataBexConfig;

public class LiveMoreDialogFragment extends BaseDialogFragment {

    @BindView(R2.id.cb_live_more_effect) public CheckBox mCheckBoxEffect;
    @BindView(R2.id.cb_live_more_chat_only) public CheckBox mCheckBoxChatOnly;
    @BindView(R2.id.recycler_live_more) public RecyclerView mRecyclerView;
    @BindView(R2.id.ll_live_more_effect) public LinearLayout mLlEffect;

    /**
     * Entry i pairs with mShakeId[i] and mShakeIcon[i], so the name array may have at most six
     * entries and the description array at least as many as the names.
     */
    private String[] mFixedShake;
    private String[] mFixedShakeDesc;

    /**
     * Maps each resource index to the action id that handleItemAction switches on; the order is
     * not numeric, e.g. index 1 holds SHAKE_TRUMPET (2).
     */
    private int[] mShakeId = {SHAKE_RECHARGE, SHAKE_TRUMPET, SHAKE_PACKAGE,
            SHAKE_MINE, SHAKE_SKILL, SHAKE_SHARE};
    private int[] mShakeIcon = {R.drawable.live_more_ic_recharge, R.drawable.live_more_ic_broadcast,
            R.drawable.live_more_ic_package, R.drawable.live_more_ic_mine,
            R.drawable.live_more_ic_skill, R.drawable.live_more_ic_share};

    private List<ShakeItemBean> items = new ArrayList<>();
    private RoomLayoutInitActivity roomActivity;
    private ShakeAdapter adapter;
    private ActionListener actionListener;
    /**
     * Initial chat-only state from the arguments, applied to its checkbox in initViews.
     */
    private boolean chatOnly;

    /**
     * SHAKE_SHARE 点击显示分享
     * <p>
     * SHAKE_PACKAGE VIP礼包
     * <p>
     * SHAKE_MINE 打开个人资料
     * <p>
     * SHAKE_TRUMPET 喇叭
     * <p>
     * SHAKE_SKILL 技能
     * <p>
     * SHAKE_RECHARGE 充值
     */
    public static final int SHAKE_RECHARGE = 0;
    /**
     * These are action ids stored on each item, not grid positions; SHAKE_SHARE is 12, so the ids
     * are not contiguous.
     */
    public static final int SHAKE_SKILL = 1;
    public static final int SHAKE_MINE = 3;
    public static final int SHAKE_TRUMPET = 2;
    public static final int SHAKE_PACKAGE = 4;
    public static final int SHAKE_SHARE = 12;

    /**
     * ConfigManager key whose true value marks the VIP package item as new; hasNewItem reads it
     * and tapping that item writes false.
     */
    private static final String KEY_VIEW_CLICKED = "shakeVipPkg";

    /**
     * Every call site checks for null, so setting a listener is optional.
     */
    public interface ActionListener {

        void onChatOnlyChanged(boolean chatOnly);

        void onReportClick();

        void onEffectDisabled();
    }

    public static LiveMoreDialogFragment newInstance(boolean chatOnly) {
        LiveMoreDialogFragment dialogFragment = new LiveMoreDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("chatOnly", chatOnly);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Type 1 opens the URL in a web activity with the room id as an extra, type 2 shows it in the
     * room's web panel, and any other type does nothing.
     */
    private void openActivePage(ShakeItemBean bean, String roomId) {
        int type = bean.getShakeActiveBean().getType();
        String url = bean.getShakeActiveBean().getUrl();
        if (type == 1) {
            Intent intent = new Intent(context, IvpWebViewActivity.class);
            intent.putExtra("actUrl", url);
            intent.putExtra("roomId", roomId);
            context.startActivity(intent);
        } else if (type == 2) {
            roomActivity.showWebPanelByUrl(url);
        }
    }

    private void initItemData() {
        mFixedShake = getResources().getStringArray(R.array.imi_room_shake_fixed);
        // The description set depends on whether the user has recharged, while the names stay the
        // same.
        mFixedShakeDesc = getResources().getStringArray(UserSession.isRecharged() ?
                R.array.imi_room_shake_fixed_desc_recharge : R.array.imi_room_shake_fixed_desc);

        loadItems();
    }

    private void loadItems() {
        items.clear();
        for (int i = 0; i < mFixedShake.length; i++) {
            int id = mShakeId[i];
            // The share item is left out when there is no network, so later items shift up one
            // position; handleItemAction therefore picks the action by stored id, not by position.
            if (id == SHAKE_SHARE && !NetworkUtil.isNetworkAvailable()) {
                continue;
            }
            ShakeItemBean itemBean = new ShakeItemBean();
            ShakeResponse.ShakeActiveBean activeBean = new ShakeResponse.ShakeActiveBean();
            itemBean.setShakeActiveBean(activeBean);
            activeBean.setName(mFixedShake[i]);
            activeBean.setDesc(mFixedShakeDesc[i]);
            itemBean.setIconResId(mShakeIcon[i]);
            itemBean.setId(id);
            items.add(itemBean);
        }
        for (ShakeItemBean bean : items) {
            if (bean.getId() == SHAKE_PACKAGE) {
                bean.setHasNew(ConfigManager.getInstance().getBoolean(KEY_VIEW_CLICKED));
            }
        }

        // Requires adapter to exist, which is why initViews creates it before calling
        // initItemData.
        adapter.notifyDataSetChanged();
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_live_more;
    }

    /**
     * Uses adapter and the bound checkbox, so this must run after initViews.
     */
    @Override public void bindListeners() {
        super.bindListeners();
        adapter.setOnItemClickListener((view1, position) -> onItemClick(view1, position));

        mCheckBoxEffect.setOnCheckedChangeListener((buttonView, isChecked) -> onEffectToggled(buttonView, isChecked));
    }

    private void onItemClick(View view, int position) {
        // The dialog closes after every tap, even when handleItemAction returns early for a null
        // room id.
        handleItemAction(position);
        dismissDialog();
    }

    private void onEffectToggled(CompoundButton buttonView, boolean isChecked) {
        // The shared static flag is flipped regardless of isChecked, and the box is then set to
        // match it: disabled gives unchecked, enabled gives checked. If the box was in sync before
        // the tap, it already holds that state, so setChecked changes nothing.
        BrataBexConfig.effectDisabled = !BrataBexConfig.effectDisabled;
        if (BrataBexConfig.effectDisabled) {
            mCheckBoxEffect.setChecked(false);
            if (actionListener != null) {
                actionListener.onEffectDisabled();
            }
            ToastUtil.show(R.string.imi_chatroom_shield_gift_effect);
        } else {
            mCheckBoxEffect.setChecked(true);
            ToastUtil.show(R.string.imi_chatroom_show_gift_effect);
        }
    }

    @Override public void initViews() {
        // The host context must be a RoomLayoutInitActivity or this cast throws
        // ClassCastException.
        roomActivity = (RoomLayoutInitActivity) context;
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new ShakeAdapter(items);
        mRecyclerView.setAdapter(adapter);

        // Only users at level 7 or above get the gift-effect row; the box shows checked while
        // effects are enabled.
        if (UserSession.getLevel() >= 7) {
            mLlEffect.setVisibility(View.VISIBLE);
            mCheckBoxEffect.setChecked(!BrataBexConfig.effectDisabled);
        } else {
            mLlEffect.setVisibility(View.GONE);
        }
        initItemData();

        // The state is restored before the listener is attached, so it does not trigger
        // onChatOnlyChanged.
        mCheckBoxChatOnly.setChecked(chatOnly);
        mCheckBoxChatOnly.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onChatOnlyToggled(buttonView, isChecked));
    }

    private void onChatOnlyToggled(CompoundButton buttonView, boolean isChecked) {
        if (actionListener != null) {
            actionListener.onChatOnlyChanged(isChecked);
        }
    }

    private void handleItemAction(int position) {
        String roomId = roomActivity.getRoomData().f;
        if (roomId == null) {
            return;
        }
        ShakeItemBean bean = items.get(position);
        ShakeResponse.ShakeActiveBean activeBean = bean.getShakeActiveBean();
        // Switching on the stored id stays correct when the share item was skipped and positions
        // shifted.
        int id = bean.getId();
        switch (id) {
            case SHAKE_RECHARGE:
                if (getActivity() != null) {
                    ((RoomLayoutInitActivity) getActivity()).onRecharge(21);
                }
                StatUtil.onEvent(context, "entry_live_more_recharge");
                break;
            case SHAKE_SKILL:
                SkillUtil.useSkill(roomId);
                StatUtil.onEvent(context, "entry_live_more_skill");
                break;
            case SHAKE_MINE:
                roomActivity.showUserDialogFragment(getUserData(), false);
                StatUtil.onEvent(context, "entry_live_more_mine");
                break;
            case SHAKE_TRUMPET:
                roomActivity.onClickGlobalSpeaker();
                StatUtil.onEvent(context, "entry_live_more_trumpet");
                break;
            case SHAKE_PACKAGE:
                // The mark is cleared both on the item and in ConfigManager, so hasNewItem returns
                // false afterwards unless another item still has a mark.
                clearNewMark(bean);
                ConfigManager.getInstance().putBoolean(KEY_VIEW_CLICKED, false);
                FirstChargeDialogFragment dialogFragment = FirstChargeDialogFragment.newInstance(roomId,
                        1);
                dialogFragment.showDialog(roomActivity.getSupportFragmentManager(),
                        FirstChargeDialogFragment.class.getCanonicalName());
                StatUtil.onEvent(context, "entry_live_more_package");
                break;
            case SHAKE_SHARE:
                if (getActivity() != null) {
                    ((RoomLayoutInitActivity) getActivity()).showShareDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the mark on each item with the same id and refreshes the grid once for every item
     * changed.
     */
    private void clearNewMark(ShakeItemBean bean) {
        for (ShakeItemBean item : items) {
            if (item.getId() == bean.getId() && item.hasNew()) {
                item.setHasNew(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The dialog is dismissed before the report callback runs.
     */
    @OnClick(R2.id.tv_live_more_report) public void onClick() {
        dismissDialog();
        if (actionListener != null) {
            actionListener.onReportClick();
        }
    }

    @Override public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            chatOnly = bundle.getBoolean("chatOnly");
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * True when the config flag is set or any loaded item still carries a mark; before items are
     * loaded, only the flag counts.
     */
    public boolean hasNewItem() {
        if (ConfigManager.getInstance().getBoolean(KEY_VIEW_CLICKED)) {
            return true;
        }
        for (ShakeItemBean bean : items) {
            if (bean.hasNew()) {
                return true;
            }
        }
        return false;
    }
}
