/*
 * Shows a grid of room activity items, opened from a RoomLayoutInitActivity, and routes each tap
 * by the item's type. newInstance stores the server activity list and room id in arguments.
 * onAttach reads them back and keeps the activity, which initViews needs for roomData before
 * initItems builds the list. The items list starts with a lucky wheel entry, followed by the
 * accepted server entries and at most one placeholder, and that same list is added to the adapter.
 * Taps reach onItemClick, which dismisses the dialog, logs statistics, checks login where needed
 * and hands the two web types to handleItemClick.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity;
import com.welvidor.natives.ivp.chatroom.entity.ShakeItemBean;
import com.welvidor.natives.ivp.chatroom.entity.ShakeResponse;
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity;
import com.welvidor.natives.ivp.sdk.R;

import base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import roomdata.GiftPanelData;

import app.game.GameAdapter;

import listeners.OnItemClickListener;

import stats.StatisticsHelper;

import net.FileDirs;

import wheel.LuckyWheelDialogFragment;

public class GameDialogFragment extends BaseDialogFragment implements OnItemClickListener {
    public static final String KEY_GAME_LIST = "live_game_list";

    /**
     * Type of the padding item built in addActiveItems. It falls to the default branch of
     * onItemClick, so tapping it runs no action and leaves the dialog open.
     */
    public static final int TYPE_INACTIVE = -1;// placeholder
    public static final int TYPE_WEB_PAGE = 1;
    public static final int TYPE_WEB_PANEL = 2;

    /**
     * Only addLuckyWheelItem creates this type; addActiveItems does not accept it from the server
     * list.
     */
    public static final int TYPE_LUCKY_WHEEL = 66;// lucky wheel
    public static final int TYPE_LIVE_GAME_WEB = 7;
    public static final int TYPE_CC_GAME = 8;
    /**
     * Row width used to decide whether addActiveItems appends a padding item.
     */
    public static final int ITEM_COLUMNS = 4;

    @BindView(R.id.recycler_live_game)
    public RecyclerView mRecycler;
    public RoomLayoutInitActivity activity;

    public GiftPanelData roomData;
    public GameAdapter adapter;
    public ArrayList<ShakeResponse.ShakeActiveBean> activeList;
    public List<ShakeItemBean> items;
    public String roomId = "";

    /**
     * The list is stored as parcelables under KEY_GAME_LIST and the room id under "roomId", and
     * onAttach reads both back.
     */
    public static GameDialogFragment newInstance(ArrayList<ShakeResponse.ShakeActiveBean> shakeActiveBeans, String roomId) {
        GameDialogFragment fragment = new GameDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_GAME_LIST, shakeActiveBeans);
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_game;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // adapter is created in initViews, so this needs initViews to have run first.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every type except the placeholder calls dismissDialog before any login check below runs.
        if (items.get(position).getShakeActiveBean().getType() != TYPE_INACTIVE) {
            dismissDialog();
        }
        ShakeItemBean itemBean = items.get(position);
        // Clears the new marker once and redraws only that row through adapter.change.
        if (itemBean.hasNew()) {
            itemBean.setHasNew(false);
            adapter.change(position, itemBean);
        }
        int type;
        type = itemBean.getShakeActiveBean().getType();
        switch (type) {
            case TYPE_WEB_PAGE:
                handleItemClick(itemBean);
                break;
            case TYPE_WEB_PANEL:
                StatisticsHelper.onEvent(mContext, TYPE_WEB_PANEL);
                handleItemClick(itemBean);
                break;
            // Live game and CC game check login here, while the two web types leave that check to
            // handleItemClick, and the lucky wheel has no login check. Type 6 items and the
            // placeholder reach the default branch and run no action.
            case TYPE_LIVE_GAME_WEB:
                StatisticsHelper.onEvent(mContext, TYPE_LIVE_GAME_WEB);
                if (roomData.uid <= 0) {
                    activity.showLiveLoginPromptDlg(2333);
                    return;
                }
                activity.showWebPanelByUrl(FileDirs.buildGameUrl(roomData.roomId));
                break;
            case TYPE_CC_GAME:
                StatisticsHelper.onEvent(mContext, TYPE_CC_GAME);
                if (roomData.uid <= 0) {
                    activity.showLiveLoginPromptDlg(2333);
                    return;
                }
                activity.playCCGame();
                break;
            case TYPE_LUCKY_WHEEL:
                StatisticsHelper.onEvent(mContext, TYPE_LUCKY_WHEEL);
                showRoomDialog();
                break;
            default:
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // activity is set in onAttach, which runs before this, so roomData can be read here.
        roomData = activity.getRoomData();
        adapter = new GameAdapter(new ArrayList<>());
        mRecycler.setAdapter(adapter);
        initItems();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        activity = (RoomLayoutInitActivity) context;
        Bundle args = getArguments();
        if (args != null) {
            activeList = args.getParcelableArrayList(KEY_GAME_LIST);
            roomId = args.getString("roomId");
        }
    }

    /**
     * Keeps only types 1, 2, 6, 7 and 8 and skips any other type. Type 6 also sets
     * roomData.hasShakeActivity. activeBeans must be non-null, because the loop iterates over it
     * directly.
     */
    public final void addActiveItems(List<ShakeResponse.ShakeActiveBean> activeBeans) {
        int activityType;
        for (ShakeResponse.ShakeActiveBean activeBean : activeBeans) {
            activityType = activeBean.getType();
            if (activityType == TYPE_WEB_PAGE || activityType == TYPE_WEB_PANEL
                    || activityType == 6 || activityType == TYPE_LIVE_GAME_WEB
                    || activityType == TYPE_CC_GAME) {
                ShakeItemBean itemBean = new ShakeItemBean();
                itemBean.setShakeActiveBean(activeBean);
                items.add(itemBean);
            }
            if (activityType == 6) {
                roomData.hasShakeActivity = true;
            }
        }

        // Adds one placeholder, not a full row. For example, the lucky wheel plus five accepted
        // entries make 6 items, 6 % 4 = 2, so one placeholder brings the list to 7.
        if (items.size() % ITEM_COLUMNS != 0) {
            ShakeItemBean inactive = new ShakeItemBean();
            inactive.setShakeActiveBean(new ShakeResponse.ShakeActiveBean());
            inactive.getShakeActiveBean().setName(getString(R.string.imi_room_shake_inactive));
            inactive.getShakeActiveBean().setType(TYPE_INACTIVE);
            items.add(inactive);
        }

        // Adds the whole list, including the lucky wheel entry put in by initItems.
        adapter.addAll(items);
    }

    public final void addLuckyWheelItem() {
        ShakeItemBean itemBean = new ShakeItemBean();
        ShakeResponse.ShakeActiveBean shake = new ShakeResponse.ShakeActiveBean();
        shake.setName("幸运转盘");
        shake.setType(TYPE_LUCKY_WHEEL);
        itemBean.setShakeActiveBean(shake);
        items.add(itemBean);
    }

    /**
     * The lucky wheel must be added first, so it becomes the first grid item and is counted when
     * addActiveItems decides on padding.
     */
    public final void initItems() {
        items = new ArrayList<>();
        addLuckyWheelItem();
        addActiveItems(activeList);
    }

    public final void showRoomDialog() {
        // Uses roomId from the arguments, not roomData.roomId, and tags the dialog with the wheel
        // class name.
        LuckyWheelDialogFragment.newInstance(roomId).show(activity.getSupportFragmentManager(), LuckyWheelDialogFragment.class.getCanonicalName());
    }

    /**
     * A uid of zero or less shows the login prompt and does nothing else. The web page extras take
     * roomData.roomId, unlike showRoomDialog, and types other than 1 and 2 do nothing here.
     */
    public final void handleItemClick(ShakeItemBean itemBean) {
        int type = itemBean.getShakeActiveBean().getType();
        String url = itemBean.getShakeActiveBean().getUrl();
        if (roomData.uid <= 0) {
            activity.showLiveLoginPromptDlg(2333);
            return;
        }
        if (type == TYPE_WEB_PAGE) {
            Intent intent = new Intent(mContext, X5WebViewActivity.class);
            intent.putExtra("web_url", url);
            intent.putExtra("roomId", roomData.roomId);
            intent.putExtra("screen_on", true);
            activity.startActivity(intent);
        } else if (type == TYPE_WEB_PANEL) {
            activity.showWebPanelByUrl(url);
        }
    }
}
