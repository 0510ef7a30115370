package app.ui;

import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView;
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView;

import app.callback.CallbackHub;
import app.chatroom.GiftBarController;
import app.dialog.AchievementDialog;
import app.ui2.LogHolder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs one of three timer actions chosen by kind. target must be the type that kind's branch casts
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
                LiveGiftTrackView trackView = ((LiveGiftTrackRunnerView) target).getTrackView();
                Object[] args = new Object[0];
                LogHolder.logger.getClass();
                CallbackHub.log(args);
                // waiting is set before showNextGift is called, so the next gift may start while
                // this runner is still moving.
                trackView.setWaiting(true);
                trackView.showNextGift();
                break;
            }
            case 2: {
                GiftBarController controller = (GiftBarController) target;
                // Once the activity is finishing, the timer is cancelled so later ticks stop.
                // Until then, every tick sends message 0 to the handler.
                if (controller.getActivity().isFinishing()) {
                    Timer timer = controller.getTimer();
                    if (timer != null) timer.cancel();
                } else {
                    controller.getHandler().sendEmptyMessage(0);
                }
                break;
            }
            // Every kind other than 0 or 2 treats target as an AchievementDialog. The dialog
            // stays open while paused is true.
            default: {
                AchievementDialog ad = (AchievementDialog) target;
                if (!ad.getPaused()) ad.dismiss();
                break;
            }
        }
    }
}
