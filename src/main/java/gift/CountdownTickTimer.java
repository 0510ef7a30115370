/*
 * Countdown that ticks once a second and publishes the remaining time to one of two GiftViewModel
 * values, chosen by mode.
 */
package gift;

import android.os.CountDownTimer;

public final class CountdownTickTimer extends CountDownTimer {

    public final int mode;

    public final GiftViewModel viewModel;

    public CountdownTickTimer(long millisInFuture, GiftViewModel viewModel, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                // Publishes 0 on finish, so observers see the countdown reach its end.
                this.viewModel.millisCountdown.setValue(0L);
                return;
            default:
                this.viewModel.secondsCountdown.setValue(0L);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                this.viewModel.millisCountdown.setValue(millisUntilFinished);
                return;
            default:
                // Any mode other than 0 publishes whole seconds by integer division, e.g. 2500 ms
                // left gives 2.
                this.viewModel.secondsCountdown.setValue(millisUntilFinished / 1000);
                return;
        }
    }
}
