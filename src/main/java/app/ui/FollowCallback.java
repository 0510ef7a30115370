/*
 * Success handler for a follow or unfollow request on the user card: action 0 records an unfollow
 * and any other value a follow. Both paths run the same steps with the opposite flag. They update
 * the view model's isFollowed, push a FollowedState into mutableFollowState, show a toast, update
 * the chat focus list and post a FollowEvent on the default EventBus.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;
import app.bindings.ChatUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.ui2.ToastUtils;
import com.welvidor.natives.ivp.common.bean.HttpResult;
import com.welvidor.natives.ivp.common.bean.event.FollowEvent;
import com.welvidor.natives.ivp.common.util.IvpCommonUtils;
import com.welvidor.natives.ivp.sdk.R;

public final class FollowCallback implements Function1 {
    public final int action;
    public final UserCardViewModel presenter;

    public FollowCallback(UserCardViewModel presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an HttpResult.Success or the cast throws; only its type matters
        // here.
        HttpResult.Success success = (HttpResult.Success) o;
        switch (action) {
            case 0:
                presenter.isFollowed = false;
                presenter.mutableFollowState.k(new FollowedState(false));
                ToastUtils.showToastText("已取消关注");
                ChatUtils.deleteFocus(String.valueOf(presenter.userId));
                // The host's focus state is updated only when the card belongs to a host, but the
                // posted event carries isHost either way.
                if (presenter.isHost)
                    IvpCommonUtils.focusHost(presenter.userId, false);
                EventBus.getDefault().post(new FollowEvent(false, presenter.isHost));
                break;
            default:
                presenter.isFollowed = true;
                presenter.mutableFollowState.k(new FollowedState(true));
                ToastUtils.showToastResource(R.string.imi_toast_attention_following_seccess);
                ChatUtils.addFocus(String.valueOf(presenter.userId));
                if (presenter.isHost)
                    IvpCommonUtils.focusHost(presenter.userId, true);
                EventBus.getDefault().post(new FollowEvent(true, presenter.isHost));
                break;
        }

        return Unit.INSTANCE;
    }
}
