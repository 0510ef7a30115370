/*
 * Callback whose work depends on mode. Mode 0 handles a gift-setting update reply for a
 * RoomViewModel. Any other mode turns an activity response into the row list of a
 * LiveActivityViewModel. Each branch casts target, so target must be the view model that its mode
 * expects. The boolean flag supplies the new onRank value in mode 0, and in the list branch it
 * decides whether the fixed type-4 entry appears.
 */
package app.solsatix;

import androidx.lifecycle.ViewModel;

import app.ui2.SharedPrefs;
import app.ui2.ToastUtils;
import com.welvidor.ivp.core.api.model.NetUpdateSendGiftSetting;
import com.welvidor.natives.ivp.chatroom.entity.LiveActivity;
import com.welvidor.natives.ivp.chatroom.entity.LiveActivityResponse;
import com.welvidor.natives.ivp.common.bean.HttpResult;
import kotlin.Unit;
import festival.ActivityItem;
import festival.LiveActivityViewModel;
import festival.TitleItem;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

public final class GiftSettingsHandler implements Function1 {
    public final ViewModel target;

    public final boolean showNoble;

    /**
     * Selects the branch in invoke; only 0 is special, and every other value builds the activity
     * list.
     */
    public final int mode;

    public GiftSettingsHandler(ViewModel target, boolean showNoble, int i) {
        this.mode = i;
        this.target = target;
        this.showNoble = showNoble;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        switch (mode) {
            case 0:
                NetUpdateSendGiftSetting receiver = (NetUpdateSendGiftSetting) obj;
                RoomViewModel roomViewModel = (RoomViewModel) this.target;
                if (receiver.getResult() == 0) {
                    MutableStateFlow modeStateFlow = roomViewModel.getUiStateFlow();
                    // Retries until compareAndSet succeeds, so a concurrent change to the state is
                    // not overwritten. Mask 7 keeps singleLimit, dailyLimit and remind from the
                    // current value and takes onRank from showNoble. For example, (5, 10, 20,
                    // false) becomes (5, 10, 20, true) when showNoble is true.
                    do {
                        obj2 = modeStateFlow.getValue();
                    } while (!modeStateFlow.compareAndSet(obj2, SendGiftSettings.copy((SendGiftSettings) obj2, 0, 0, 0, this.showNoble, 7)));
                } else {
                    // A non-zero result leaves the state unchanged and only shows the server
                    // message.
                    ToastUtils.showToastText(receiver.getMessage());
                }
                return Unit.INSTANCE;
            default:
                ArrayList arrayList;
                HttpResult res = (HttpResult) obj;
                LiveActivityViewModel viewModel = (LiveActivityViewModel) this.target;
                // The cast assumes a Success result; any other HttpResult subtype throws
                // ClassCastException here.
                LiveActivityResponse activities = (LiveActivityResponse) ((HttpResult.Success) res).getData();
                // Hot layout: common activities come first, then a title and the limited ones, but
                // only when that list has items.
                if (viewModel.isActivityHot()) {
                    arrayList = new ArrayList();
                    Iterator<LiveActivity> it = activities.getCommonList().iterator();
                    while (it.hasNext()) {
                        LiveActivity element = it.next();
                        arrayList.add(new ActivityItem(element));
                    }
                    if (!activities.getLimitedList().isEmpty()) {
                        arrayList.add(new TitleItem("限时进行中"));
                        for (LiveActivity element : activities.getLimitedList()) {
                            arrayList.add(new ActivityItem(element));
                        }
                    }
                } else {
                    arrayList = new ArrayList();
                    boolean empty = activities.getLimitedList().isEmpty();
                    boolean isNoble = this.showNoble;
                    // The limited-section title appears when there are limited items or the type-4
                    // entry will be added, so that entry always has a heading.
                    if (!empty || isNoble) {
                        arrayList.add(new TitleItem("限时活动"));
                    }
                    if (isNoble) {
                        LiveActivity element = new LiveActivity("", "", "连续登录三日，每天都有好礼相赠哦！", "", "新贵礼包", 4, "");
                        arrayList.add(new ActivityItem(element));
                    }
                    Iterator<LiveActivity> it2 = activities.getLimitedList().iterator();
                    while (it2.hasNext()) {
                        LiveActivity element = it2.next();
                        arrayList.add(new ActivityItem(element));
                    }
                    arrayList.add(new TitleItem("常规活动"));
                    // The type -2 entry shows when the roller_visible preference is true or unset.
                    // Example: with no limited items, the flag false and the preference unset, the
                    // list is the regular title, the -2 entry, then every common activity.
                    if (SharedPrefs.of("").getPrefs().getBoolean("roller_visible", true)) {
                        LiveActivity element = new LiveActivity("", "", "每日登陆送免费次数哦，快来试试手气吧", "", "幸运转盘", -2, "");
                        arrayList.add(new ActivityItem(element));
                    }
                    Iterator<LiveActivity> it3 = activities.getCommonList().iterator();
                    while (it3.hasNext()) {
                        LiveActivity element = it3.next();
                        arrayList.add(new ActivityItem(element));
                    }
                }
                viewModel.getMutableActivityState().setValue(arrayList);
                return Unit.INSTANCE;
        }
    }
}
