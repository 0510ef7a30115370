/*
 * Runs a five-minute countdown and, on each tick, shows the remaining whole units in the input
 * view, re-enabling input when it ends.
 */
package com.welvidor.natives.ivp.chatroom.input;

import android.os.CountDownTimer;

import app.ui2.AppLog;

// Counts down a five-minute mute and shows the remaining time in whole units.
public final class MuteCountdownTimer extends CountDownTimer {
    public final LiveInputView inputView;
    public final int unitMillis;

    public MuteCountdownTimer(int i, LiveInputView liveInputView, long j) {
        super(5 * 60 * 1000, j);
        this.unitMillis = i;
        this.inputView = liveInputView;
    }

    @Override
    public void onFinish() {
        AppLog.debug("InputView: to default");
        LiveInputView.resetInput(this.inputView);
    }

    @Override
    public void onTick(long j) {
        // With a 60000 ms unit, 299000 ms left gives 4; nothing is shown once under a unit
        // remains.
        long j2 = j / this.unitMillis;
        if (j2 > 0) {
            AppLog.debug("InputView: shutUp " + j);
            LiveInputView.onMuteTick(this.inputView, (int) j2);
        }
    }
}
