/*
 * Handles MediaPlayer playback errors for effect views. The kind chosen at construction decides
 * whether the listener stops an enter-room effect, resizes an avatar view or only logs, and every
 * branch logs a warning. Each branch returns false, which tells MediaPlayer the error was not
 * handled, so a registered completion listener is still called.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.CallbackHub;
import app.ui2.LogHolder;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;
import com.welvidor.natives.ivp.specialeffect.MP4View;

/**
 * One listener type serves several views. kind 0 casts target to ExclusiveEnterRoomEffectView, 1
 * to WelnoVoView, and any other value only logs.
 */
public final class EffectErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final View target;

    public EffectErrorListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (kind) {
            case 0: {
                ExclusiveEnterRoomEffectView view = (ExclusiveEnterRoomEffectView) target;
                int i = ExclusiveEnterRoomEffectView.$stable;
                LogHolder.getHub().getClass();
                CallbackHub.logWarn(new Object[0]);
                // Tells the view's owner that the effect has ended; this is skipped when no
                // callback is set.
                kotlin.jvm.functions.Function0 onEffectEnd = view.getOnEffectEnd();
                if (onEffectEnd != null) {
                    onEffectEnd.invoke();
                }
                // Stops the view's countdown so its callbacks do not run after the failed
                // playback; a null timer is skipped.
                CountDownTimer countDownTimer = view.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                return false;
            }
            case 1: {
                WelnoVoView view = (WelnoVoView) target;
                int i = WelnoVoView.stabilityParameters;
                LogHolder.getHub().getClass();
                CallbackHub.logWarn(new Object[0]);

                // Makes the root a square of avatarSize when noSpace is set and of outerSize
                // otherwise. For example, avatarSize 120 with noSpace true gives a 120 by 120
                // root.
                int size = view.noSpace ? view.avatarSize : view.outerSize;
                view.viewBinding.root.getLayoutParams().width = size;
                view.viewBinding.root.getLayoutParams().height = size;
                return false;
            }
            default: {
                int i = MP4View.stabilityParameters;
                LogHolder.getHub().getClass();
                CallbackHub.logWarn(new Object[0]);
                return false;
            }
        }
    }

    /**
     * This constructor ignores its kind argument and always uses 1, so target must be an
     * WelnoVoView.
     */
    public EffectErrorListener(int kind, WelnoVoView target) {
        this.kind = 1;
        this.target = target;
    }
}
