package app.ui;

import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView;
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView;

import app.auth.MultiHolder;
import app.callback.CallbackHub;
import app.chatroom.GiftBarController;
import app.dialog.AchievementDialog;
import app.network3.DeferredTask;
import app.ui2.LogHolder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs one of four timer actions chosen by kind. target must be the type that kind's branch casts
 * to. A ClassCastException thrown here ends the java.util.Timer thread, and no later tasks on that
 * timer will run.
 */
public final class ActionTimerTask extends TimerTask {
    public final int kind;
    public final Object target;

    public ActionTimerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                LiveGiftTrackView trackView = (LiveGiftTrackView) ((LiveGiftTrackRunnerView) target).giftTrackView;
                Object[] args = new Object[0];
                LogHolder.logger.getClass();
                CallbackHub.log(args);
                // expired is set before handleExpired is called, so the handler already sees it as
                // true.
                trackView.expired = true;
                trackView.handleExpired();
                break;
            }
            case 1: {
                MultiHolder h = (MultiHolder) target;
                // first is cleared before third runs, so whatever third triggers already sees it
                // as null.
                h.first = null;
                ((DeferredTask) h.third).run();
                break;
            }
            case 2: {
                GiftBarController controller = (GiftBarController) target;
                // Once the activity is finishing, the timer is cancelled so later ticks stop.
                // Until then, every tick sends message 0 to the handler.
                if (controller.activity.isFinishing()) {
                    Timer timer = controller.timer;
                    if (timer != null) timer.cancel();
                } else {
                    controller.handler.sendEmptyMessage(0);
                }
                break;
            }
            // Every kind other than 0, 1 or 2 treats target as an AchievementDialog. The dialog
            // stays open while paused is true.
            default: {
                AchievementDialog ad = (AchievementDialog) target;
                if (!ad.paused) ad.dismiss();
                break;
            }
        }
    }
}
