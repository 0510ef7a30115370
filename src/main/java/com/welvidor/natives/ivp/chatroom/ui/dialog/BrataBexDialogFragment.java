/*
 * Shows a lucky-spot dialog: a list of recent spot entries from a server response, a highlighted
 * current entry, and a hint for the next lucky number. onAttach reads the response, current
 * message and room ID from the arguments built by newInstance. initView then uses them to fill the
 * list and the current card through refreshSpotViews. Sticky EventBus messages with a new number
 * trigger a reload that refreshes every view. Tapping the current card or a list item may open a
 * confirm dialog, and confirming passes the room ID to the host's RoomChooseListener.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvidor.natives.ivp.common.bean.message.SpotMessage;
import com.welvidor.natives.ivp.common.bean.response.BrataBexResponse;
import com.welvidor.natives.ivp.common.util.SpanUtils;
import com.welvidor.natives.ivp.sdk.R;
import com.trello.rxlifecycle3.android.FragmentEvent;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

import network.HttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import adapter.SpotAdapter;

import request.RequestBuilder;

import observer.ApiObserver;

import com.welvidor.natives.ivp.common.util.PartitionManager;
import util.StringFormatter;
import util.TextFormatter;

import tools.Logger;
import tools.ScreenUtils;
import tools.ViewUtils;

import dialog.BaseDialogFragment;
import dialog.RuleDialog;

import widget.DialogBuilder;

import com.welvidor.ivp.core.base.ItemClickListener;

import app.image2.ImageLoader;

@AndroidEntryPoint
public class BrataBexDialogFragment extends BaseDialogFragment implements ItemClickListener {
    /**
     * The host gets the room ID with '*' removed, and only after the user confirms.
     */
    public interface RoomChooseListener {
        void onRoomChosen(String targetRoomId);
    }

    @BindView(7066)
    public TextView mTvNextHint;
    @BindView(6579)
    public RecyclerView mRecycler;
    @BindView(6971)
    public TextView mTvCurrentNum;
    @BindView(5914)
    public ImageView mIvCurrentGift;
    @BindView(6970)
    public TextView mTvCurrentContent;
    @BindView(6972)
    public TextView mTvCurrentTime;
    @BindView(7064)
    public TextView mTvCondition;
    @BindView(7067)
    public TextView mTvNextNum;
    @BindView(7065)
    public TextView mTvCurrentDetail;

    /**
     * Created fresh in initView, so it exists only once the view is built.
     */
    public SpotAdapter adapter;
    /**
     * This is the entry shown on the current card. It is set from the arguments and replaced on
     * each call to showCurrentSpot.
     */
    public SpotMessage currentMessage;
    public BrataBexResponse spotResponse;
    public RuleDialog dialog;
    public String currentRoomId;

    /**
     * May stay null, and dispatchRoomChosen checks for that before calling it.
     */
    public RoomChooseListener roomListener;

    @Inject public PartitionManager areaManager;

    /**
     * The argument keys here must match the ones onAttach reads back.
     */
    public static BrataBexDialogFragment newInstance(BrataBexResponse response, SpotMessage spotMessage, String currentRoomId) {
        BrataBexDialogFragment fragment = new BrataBexDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable("spot_info", response);
        args.putParcelable("current_spot", spotMessage);
        args.putString("roomId", currentRoomId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lucky_spot;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * refreshSpotViews dereferences spotResponse and currentMessage, so both must already have
     * been filled from the arguments.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        adapter = new SpotAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Grows the rule icon's tap area by 20 as passed to expandTouchArea.
        ViewUtils.INSTANCE.expandTouchArea(view.findViewById(R.id.rule), 20);

        refreshSpotViews(currentMessage);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        Bundle args = getArguments();
        if (args != null) {
            spotResponse = args.getParcelable("spot_info");
            currentMessage = args.getParcelable("current_spot");
            currentRoomId = args.getString("roomId");
        }
    }

    /**
     * Because the subscription is sticky, the last posted SpotMessage is also delivered when the
     * fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewSpot(SpotMessage message) {
        Logger.log(message.toString());

        EventBus.getDefault().y(message);

        // 如果当前弹窗的表示的message值变化了，则刷新数据
        if (message.getCurNo() == currentMessage.getCurNo()) {
            return;
        }

        loadBrataBex(message);
    }

    /**
     * The subscription is disposed when the fragment's view is destroyed, so a late reply cannot
     * write to views that have been unbound. Any reply with a result other than 0 is ignored, and
     * the old response stays.
     */
    public final void loadBrataBex(SpotMessage spotMessage) {
        HttpClient.getInstance()
                .request(RequestBuilder.build(null, 2410)
                        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(new ApiObserver<BrataBexResponse>() {
                    @Override
                    public void onNext(BrataBexResponse dialogResponse) {
                        if (dialogResponse.getResult() == 0) {
                            spotResponse = dialogResponse;
                            refreshSpotViews(spotMessage);
                        }
                    }
                });
    }

    /**
     * Also makes the given message the current one, which onNewSpot and the current-card click
     * depend on.
     */
    public final void showCurrentSpot(SpotMessage message) {
        currentMessage = message;
        mTvCurrentNum.setText(String.valueOf(message.getCurNo()));
        // isLuck() == 0 gets the plain style, and any other value gets the lucky background and
        // color.
        if (message.isLuck() == 0) {
            mTvCurrentNum.setBackgroundResource(R.drawable.spot_bg_num);
            mTvCurrentNum.setTextColor(Color.WHITE);
        } else {
            mTvCurrentNum.setBackgroundResource(R.drawable.spot_lucky_bg_num);
            mTvCurrentNum.setTextColor(ContextCompat.getColor(context, R.color.spot_lucky));
        }
        ImageLoader.loadGift(context, mIvCurrentGift, message.getGiftSn());
        mTvCurrentContent.setText(buildGiftSpan(message).create());
        mTvCurrentTime.setText(message.getTimestamp());
        String areaName = areaManager.getAreaName(message.getArea());
        // Area 1 uses the zone1 icon, and every other area, such as 2 or 3, uses the zone2 icon.
        int drawableRes = message.getArea() == 1 ? R.drawable.icon_dialog_spot_zone1 : R.drawable.icon_dialog_spot_zone2;
        mTvCurrentDetail.setText(buildZoneSpan(areaName, drawableRes, message.getTotalPrice()).create());
    }

    /**
     * Updates the hint first, then the list, then the current card.
     */
    public final void refreshSpotViews(SpotMessage message) {
        showNextHint(message);

        if (spotResponse.getList() != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            int size = spotResponse.getList().size();
            if (size >= 1) {
                // The last item of the response list is left out: with 5 items, indices 0 to 3 are
                // added, and with 1 item nothing is added. The list is cleared and the adapter
                // notified before the add, so entries from an earlier response never remain.
                adapter.addAll(spotResponse.getList().subList(0, size - 1));
                // Passed the last index of the adapter data, which is -1 when nothing was added.
                mRecycler.Z1(adapter.getData().size() - 1);
            }
        }

        // size=0时也会显示当前焦点
        showCurrentSpot(message);
    }

    public final void showNextHint(SpotMessage message) {
        int luckyNum = spotResponse.getLuckNum();
        mTvNextNum.setText(String.valueOf(luckyNum));
        // When the displayed entry's number equals the lucky number, the hint marks this entry as
        // the lucky one, and otherwise it labels the number as the next lucky one.
        if (message.getCurNo() == luckyNum) {
            mTvNextHint.setText("本条为幸运焦点");
        } else {
            mTvNextHint.setText("下一个幸运焦点");
        }

        mTvCondition.setText(spotResponse.getAddTerm());
    }

    /**
     * For list items the room ID comes from getRoomId(), while the current card uses getHostId().
     */
    @Override
    public void onItemClick(View view, int position) {
        SpotMessage message = adapter.getData().get(position);
        String roomId = message.getRoomId();
        Logger.log("roomId: " + roomId + ", current room: " + currentRoomId);
        confirmEnterRoom(message.getTn(), message.getArea(), roomId);
    }

    @OnClick({6656, 6262})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rule) {
            showRuleDialog();
        } else if (id == R.id.ll_lucky_spot_current) {
            if (currentMessage != null) {
                confirmEnterRoom(currentMessage.getTn(), currentMessage.getArea(), currentMessage.getHostId());
            }
        }
    }

    public final void confirmEnterRoom(String tn, int area, String roomId) {
        // 当前房间
        if (roomId.replace("*", "").equals(currentRoomId)) {
            return;
        }

        // 不是当前大区，不进入
        if (area != areaManager.getCurrentArea().getValue()) {
            return;
        }

        // 去除*
        roomId = roomId.replace("*", "");
        String msg = "是否进入" + StringFormatter.format(tn) + "的房间";

        String targetRoomId = roomId;

        new DialogBuilder.Builder(context).setMessage(msg)
                .setPositiveButton(R.string.imi_common_button_ok, (dialog, which) -> dispatchRoomChosen(targetRoomId, dialog, which))
                .setNegativeButton(R.string.imi_common_button_cancel, null).create().show();
    }

    /**
     * The dialog and button index are not used, and only the room ID is passed on.
     */
    private void dispatchRoomChosen(String targetRoomId, DialogInterface dialog, int which) {
        if (roomListener != null) {
            roomListener.onRoomChosen(targetRoomId);
        }
    }

    /**
     * Builds "sender 送给了 receiver N 个 gift" with the names and gift name in the highlight color
     * and the connecting text in white. Both names are normalized and then truncated.
     */
    public final SpanUtils buildGiftSpan(SpotMessage message) {
        int highlightColor = Color.parseColor("#fc45a9");
        return new SpanUtils()
                .append(TextFormatter.truncate(StringFormatter.normalize(message.getFn()))).setForegroundColor(highlightColor)
                .append("送给了").setForegroundColor(Color.WHITE)
                .append(TextFormatter.truncate(StringFormatter.normalize(message.getTn()))).setForegroundColor(highlightColor)
                .append(String.valueOf(message.getGiftNum())).setForegroundColor(Color.WHITE)
                .append("个").setForegroundColor(Color.WHITE)
                .append(message.getGiftName()).setForegroundColor(highlightColor);
    }

    public final SpanUtils buildZoneSpan(String areaName, @DrawableRes int iconRes, int price) {
        // The zone icon is drawn as a square of 12dp, converted to pixels for this context.
        int size = ScreenUtils.dp2px(context, 12f);
        return new SpanUtils()
                .append("本条焦点属于 ")
                .append(areaName + " ").setForegroundColor(Color.YELLOW)
                .appendImage(ContextCompat.getDrawable(context, iconRes), size, size)
                .append(" 当前焦点价值 ")
                .append(price + "金豆").setForegroundColor(Color.YELLOW);
    }

    /**
     * The rule dialog is created once and reused on later taps.
     */
    public final void showRuleDialog() {
        if (dialog == null) {
            dialog = RuleDialog.newInstance();
        }
        dialog.Z(getChildFragmentManager(), null);
    }

    /**
     * Without this call, confirming a room in the dialog reaches no listener.
     */
    public void setRoomListener(RoomChooseListener roomListener) {
        this.roomListener = roomListener;
    }
}
