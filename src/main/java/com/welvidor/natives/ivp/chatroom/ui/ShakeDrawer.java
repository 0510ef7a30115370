package com.welvidor.natives.ivp.chatroom.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import androidx.annotation.StringRes;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.entity.ShakeItemBean;
import com.welvidor.natives.ivp.chatroom.entity.ShakeResponse;
import com.welvidor.natives.ivp.chatroom.entity.ShakeResponse.ShakeActiveBean;
import com.welvidor.natives.ivp.chatroom.fragment.room.RollerDialogFragment;
import com.welvidor.natives.ivp.common.AppConfig;
import com.welvidor.natives.ivp.common.IvpWebViewActivity;
import com.welvidor.natives.ivp.common.http.HttpClient;
import com.welvidor.natives.ivp.common.mobilegame.IvpFruit3Activity;
import com.welvidor.natives.ivp.common.mobilegame.IvpFruitActivity;
import com.welvidor.natives.ivp.common.pay.IvpFirstChargeActivity;
import com.welvidor.natives.ivp.common.util.ChatTimeCache;
import com.welvidor.ivp.core.util.ToastUtil;
import com.welvidor.natives.ivp.sdk.R;
import com.tencent.qcloud.timchat.ImLoginHelper;

import java.util.ArrayList;
import java.util.List;

import adapter.BottomAdapter;
import adapter.TopAdapter;
import com.welvidor.ivp.core.base.ItemClickListener;
import navigator.BindNavigator;
import api.ChargeApi;
import request.AuthRequestFactory;
import request.RequestParams;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;

/**
 * 摇一摇抽屉
 */
public class ShakeDrawer extends RelativeLayout implements ItemClickListener {

    public static final int MODE_ALL = 1;
    public static final int MODE_ITEM = 0;
    public static final int TYPE_AUDIENCE = 3;
    public static final int TYPE_ROLLER = 66;

    private List<ShakeItemBean> bottomItems = new ArrayList<>();
    private List<ShakeItemBean> topItems = new ArrayList<>();
    private BottomAdapter bottomAdapter;
    private TopAdapter topAdapter;
    private RoomLayoutInitActivity activity;
    private String[] fixedNames;
    private String[] fixedDescs;
    private TypedArray fixedIcons;
    private DrawerLayout drawerLayout;
    private int[] fixedIds;
    private RoomData roomData;

    private boolean pendingAction;
    private int pendingPosition;
    private int pendingType; // 0 上部 item，1 下部 item

    private RollerDialogFragment rollerDialogFragment;

    public ShakeDrawer(Context context) {
        this(context, null);
    }

    public ShakeDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be inflated by a RoomLayoutInitActivity; any other Context fails this
        // cast.
        this.activity = (RoomLayoutInitActivity) context;
        // Order matters: the adapters are created here, loadFixedItems notifies them and
        // bindListeners attaches click listeners to them.
        initViews();
        initData();
        bindListeners();
    }

    private void initViews() {
        // Inflated without attaching, then added explicitly, so the layout params from the XML
        // root are kept.
        final View rootView = LayoutInflater.from(activity).inflate(R.layout.ivp_chatroom_shake_drawer, this, false);
        addView(rootView);

        final RecyclerView recyclerTop = (RecyclerView) rootView.findViewById(R.id.recycler_top);
        final RecyclerView recyclerBottom = (RecyclerView) rootView.findViewById(R.id.recycler_bottom);

        GridLayoutManager layoutManagerTop = new GridLayoutManager(activity, 3);
        recyclerTop.setLayoutManager(layoutManagerTop);
        topAdapter = new TopAdapter(topItems);
        recyclerTop.setAdapter(topAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerBottom.setLayoutManager(layoutManager);
        bottomAdapter = new BottomAdapter(bottomItems);
        recyclerBottom.setAdapter(bottomAdapter);
    }

    private void initData() {
        roomData = activity.getRoomData();
        // 固有项
        fixedNames = getResources().getStringArray(R.array.imi_room_shake_fixed);
        boolean firstPay = AppConfig.get(activity).firstPayState == 1;
        fixedDescs = getResources().getStringArray(firstPay
                ? R.array.imi_room_shake_fixed_desc_recharge
                : R.array.imi_room_shake_fixed_desc);
        fixedIcons = getResources().obtainTypedArray(R.array.ivp_chatroom_shake_fixed_icon);
        // Parallel to the names, descriptions and icon arrays by index, so all four must have the
        // same length and order. The id at index 1 (6) is the private message entry that
        // loadFixedItems may remove.
        fixedIds = new int[]{0, 6, 2, 4, 3, 1};
        loadFixedItems();
        requestShakeList();
    }

    private void loadFixedItems() {
        // 先加入上部的幸运转盘
        ShakeItemBean shakeRoller = new ShakeItemBean();
        ShakeActiveBean bean = new ShakeActiveBean();
        bean.setName("幸运转盘");
        bean.setType(TYPE_ROLLER);
        shakeRoller.setShakeActiveBean(bean);
        topItems.add(shakeRoller);

        // 处理下部item
        for (int i = 0; i < fixedNames.length; i++) {
            ShakeItemBean item = new ShakeItemBean();
            item.setShakeActiveBean(new ShakeActiveBean());
            ShakeActiveBean shakeActiveBean = item.getShakeActiveBean();
            shakeActiveBean.setName(fixedNames[i]);
            shakeActiveBean.setDesc(fixedDescs[i]);
            int iconId = fixedIcons.getResourceId(i, 0);
            item.setIconResId(iconId);
            item.setId(fixedIds[i]);
            bottomItems.add(item);
        }

        // The icon array is released here, so icons cannot be read from it again.
        fixedIcons.recycle();

        if (!AppConfig.isPrivateMsgEnabled(activity)) { // 移除第二项（私信）
            // Removes by position, which is correct only while fixedIds keeps id 6 at index 1.
            bottomItems.remove(1);
        }

        // Ids 4 and 6 restore their red dot from the persisted flags; the other fixed items start
        // without one.
        for (ShakeItemBean item : bottomItems) {
            switch (item.getId()) {
                case 4:
                    item.setHasNew(ChatTimeCache.get().getFlag("shakeVipPkg"));
                    break;
                case 6:
                    item.setHasNew(ChatTimeCache.get().getFlag("shake_pri_msg"));
                    break;
            }
        }
        bottomAdapter.notifyDataSetChanged();
    }

    private void requestShakeList() {
        HttpClient.get(activity).subscribe(
                ChargeApi.getShakeList(AuthRequestFactory.create(), 2369))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ShakeResponse response = (ShakeResponse) o;

                        // top
                        List<ShakeActiveBean> top = response.getTop();
                        // Expects both lists in the response to be non-null, since neither add
                        // method checks for null.
                        addTopItems(top);

                        // bottom
                        List<ShakeActiveBean> bottom = response.getBottom();
                        addBottomItems(bottom);

                        activity.setShakeRedState();
                    }
                });
    }

    private void addBottomItems(List<ShakeActiveBean> bottom) {
        for (int i = 0; i < bottom.size(); i++) {
            ShakeActiveBean shakeActiveBean = bottom.get(i);
            ShakeItemBean item = new ShakeItemBean();
            item.setShakeActiveBean(shakeActiveBean);
            // Server items are numbered from 9 so they never collide with the fixed ids 0 to 6.
            // For example, five items get ids 9 to 13: ids 9 and 10 open a URL and id 13 opens the
            // mission dialog. Ids 11 and 12 have no click handling.
            item.setId(9 + i);
            // The new flag is keyed by name plus type and defaults to true, so an entry never
            // opened before shows a red dot.
            boolean isNew = ChatTimeCache.get().getFlag(shakeActiveBean.getName() + shakeActiveBean.getType(), true);
            item.setHasNew(isNew);
            bottomItems.add(item);
        }

        bottomAdapter.notifyDataSetChanged();
    }

    private void addTopItems(List<ShakeActiveBean> top) {
        for (ShakeActiveBean shakeActiveBean : top) {
            int type = shakeActiveBean.getType();
            // Only these types get a top tile; other types are dropped. Type 6 also sets the
            // room's NiuNiu flag below.
            if (type == 1 || type == 2 || type == 3 || type == 6 || type == 7 || type == 8 || type == 9) {
                ShakeItemBean item = new ShakeItemBean();
                item.setShakeActiveBean(shakeActiveBean);
                boolean isNew = ChatTimeCache.get().getFlag(shakeActiveBean.getName() + shakeActiveBean.getType(),
                        true);

                item.setHasNew(isNew);
                topItems.add(item);
            }

            if (type == 6) {
                roomData.hasNiuNiuGame = true;
            }
        }

        // 补齐为3的倍数
        int inRow = topItems.size() % 3;
        if (0 != inRow) {
            for (int i = 0; i < 3 - inRow; i++) { // 填充占位item
                ShakeItemBean item = new ShakeItemBean();
                item.setShakeActiveBean(new ShakeActiveBean());
                // A placeholder is recognised only by this name, and onItemClick compares against
                // it.
                item.getShakeActiveBean().setName(getString(R.string.imi_room_shake_inactive));
                topItems.add(item);
            }
        }

        topAdapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        // 项目点击
        bottomAdapter.setOnItemClickListener(this);
        topAdapter.setOnItemClickListener(this);
        // Waits for the first layout, at which point the activity's DrawerLayout is fetched.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                drawerLayout = activity.getDrawerLayout();
                // This replaces any drawer listener set earlier on the same DrawerLayout.
                drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerOpened(View arg0) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    }

                    @Override
                    public void onDrawerClosed(View arg0) {
                        // Once closed, the drawer is locked shut, so it can only be reopened from
                        // code.
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        // Clicks are deferred until the drawer has fully closed, so the screen or
                        // dialog they open appears after the drawer is gone.
                        if (pendingAction) { // 处理之前的动作
                            if (pendingType == MODE_ALL) {
                                onFixedItemClick(pendingPosition);
                            } else if (pendingType == MODE_ITEM) {
                                performShake(pendingPosition);
                            }

                            pendingAction = false;
                        }

                        activity.setShakeRedState();
                    }
                });
                // The listener is removed after the first run; otherwise every layout pass would
                // install the drawer listener again.
                getViewTreeObserver().removeGlobalOnLayoutListener(this); // 移除监听器否则多次调用
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        pendingAction = true;
        pendingPosition = position;
        // Each item view's tag must hold an Integer mode: MODE_ITEM for the top grid and MODE_ALL
        // for the bottom list. The position indexes the matching list.
        pendingType = (int) view.getTag();
        if (pendingType == MODE_ITEM && topItems.get(position).getShakeActiveBean()
                .getName().equals(getString(R.string.imi_room_shake_inactive))) {
        } else {
            drawerLayout.i(ShakeDrawer.this);
        }
    }

    /* Top */
    public void performShake(int position) {
        // Clears the red dot both on screen and in the persisted flag, so it stays cleared after
        // the list is rebuilt.
        ShakeItemBean item = topItems.get(position);
        markItemRead(MODE_ITEM, item);
        ShakeActiveBean shakeActiveBean = item.getShakeActiveBean();
        ChatTimeCache.get().setFlag(shakeActiveBean.getName() + shakeActiveBean.getType(), false); // 标记已查看
        int type = shakeActiveBean.getType();
        switch (type) {
            case 1:
            case 2:
                // 打开网页
                openActivityUrl(item);
                break;
            case 3:
                startActivityIfAllowed(IvpFruitActivity.class);
                break;
            case 6:
                activity.playNiuNiuGame();
                break;
            case 7:
                if (roomData.userId < 0) { // 未登录
                    activity.showLoginPromptDlg(2333);
                    return;
                }

                activity.showWebPanelByUrl(RequestParams.getRoomUrl(roomData.roomId));
                break;
            case 8:
                if (roomData.userId < 0) { // 未登录
                    activity.showLoginPromptDlg(2333);
                    return;
                }

                activity.playCCGame();
                break;
            case 9:
                startActivityIfAllowed(IvpFruit3Activity.class);
                break;
            case TYPE_ROLLER:
                // 幸运转盘
                if (rollerDialogFragment == null) {
                    rollerDialogFragment = new RollerDialogFragment();
                }

                rollerDialogFragment.show(activity.getSupportFragmentManager(), RollerDialogFragment.class
                        .getSimpleName());
                break;
        }
    }

    private void startActivityIfAllowed(Class activityClass) {
        // Not logged in shows a login prompt. The room host is blocked from playing. Everyone else
        // starts the game with request code 1260.
        if (roomData.userId < 0) {
            activity.showLoginPromptDlg(2333);
        } else if (roomData.userId == roomData.hostId) {
            ToastUtil.show(activity, R.string.imi_chatroom_fruit_prohibit);
        } else {
            activity.dochatFmsRel();
            Intent intent = new Intent(activity, activityClass);
            activity.startActivityForResult(intent, 1260);
        }
    }

    /* Bottom */
    public void onFixedItemClick(int position) {
        // Dispatches on the item id, not on the position, because the private message entry may
        // have been removed and shifted the positions.
        ShakeItemBean item = bottomItems.get(position);
        ShakeActiveBean shakeActiveBean = item.getShakeActiveBean();
        switch (item.getId()) {
            case 0:
                if (roomData.userId < 0) {
                    activity.showLoginPromptDlg(2333);
                } else {
                    activity.doPay(roomData.roomId, 2336);// docharge
                }

                break;
            case 1:
                BindNavigator.get().open(activity);
                break;
            case 2:
                activity.onClickGlobalSpeaker();
                break;
            case 6:
                markItemRead(MODE_ALL, item);
                ChatTimeCache.get().setFlag("shake_pri_msg", false);
                ImLoginHelper.STATUS status = ImLoginHelper.getInstance().getStatus();
                if (status == ImLoginHelper.STATUS.ONLINE) { // loginSuccess
                    activity.showConversation();
                    // When online, this leaves the switch before the toast. When offline, a login
                    // is started first and the toast is then shown. Any other status only shows
                    // the toast.
                    break;
                } else if (ImLoginHelper.STATUS.OFFLINE == status) {
                    ImLoginHelper.getInstance().Login(activity);
                }

                ToastUtil.show(activity, getString(R.string.imi_im_login_unfinish));

                break;
            case 4:
                Intent intent = new Intent(activity, IvpFirstChargeActivity.class);
                intent.putExtra("roomId", roomData.roomId);
                intent.putExtra("tap", 1);
                activity.startActivityForResult(intent, 2336);
                break;
            case 3:
                activity.getAudienceInfo(roomData.userId, 2);
                break;
            case 9:
            case 10:
                openActivityUrl(item);
                markItemRead(MODE_ALL, item);
                ChatTimeCache.get().setFlag(shakeActiveBean.getName() + shakeActiveBean.getType(), false);// 标记已查看
                break;
            case 13:
                activity.setDialogHeight();
                SharkGoddnessMissionDialog.newInstance(roomData.roomId)
                        .show(activity.getSupportFragmentManager(), "SharkGoddnessMissionDialog");
                break;
        }
    }

    /**
     * 根据模式清除条目的new状态
     */
    private void markItemRead(int mode, ShakeItemBean item) {
        if (mode == MODE_ALL) {
            for (ShakeItemBean currentItem : bottomItems) {
                // Matches by id rather than by reference, so every bottom entry with that id is
                // cleared. The adapter is refreshed only when a dot actually changes.
                if (currentItem.getId() == item.getId()) {
                    if (currentItem.hasNew()) {
                        currentItem.setHasNew(false);
                        bottomAdapter.notifyDataSetChanged();
                    }

                }
            }
        } else if (mode == MODE_ITEM) {
            if (item.hasNew()) {
                item.setHasNew(false);
                topAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置私信条目是否显示红点
     */
    public void setPrivateMsgHasNew(boolean hasNew) {
        for (ShakeItemBean item : bottomItems) {
            // If the private message entry was removed, nothing matches, but the list is still
            // refreshed.
            if (item.getId() == 6) {
                item.setHasNew(hasNew);
            }
        }

        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * @param hasNew 是否显示new
     */
    public void setVipPkgHasNew(boolean hasNew) {
        for (ShakeItemBean item : bottomItems) {
            if (item.getId() == 4) {
                item.setHasNew(hasNew);
            }
        }

        bottomAdapter.notifyDataSetChanged();
    }

    private void openActivityUrl(ShakeItemBean item) {
        int type = item.getShakeActiveBean().getType();
        String actUrl = item.getShakeActiveBean().getUrl();
        if (roomData.userId < 0) { // 未登录
            activity.showLoginPromptDlg(2333);
            return;
        }

        if (type == 1) { // 打开webActivity
            Intent intent = new Intent(activity, IvpWebViewActivity.class);
            intent.putExtra("actUrl", actUrl);
            intent.putExtra("roomId", roomData.roomId);
            activity.startActivity(intent);
        } else if (type == 2) {
            activity.showWebPanelByUrl(actUrl);
        }
    }

    /**
     * @return true 有未查看
     */
    public boolean hasAnyNew() {
        // A set VIP package flag counts as unread on its own, without looking at any item.
        if (!ChatTimeCache.get().getFlag("shakeVipPkg")) {
            for (ShakeItemBean item : bottomItems) {
                if (item.hasNew()) {
                    return true;
                }
            }

            for (ShakeItemBean item : topItems) {
                if (item.hasNew()) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * RelativeLayout has no getString, so strings are resolved through the host activity.
     */
    private String getString(@StringRes int resId) {
        return activity.getString(resId);
    }

    public RollerDialogFragment getRollerDialogFragment() {
        return rollerDialogFragment;
    }

}
