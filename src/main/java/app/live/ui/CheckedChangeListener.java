/*
 * Routes a compound button's checked change to one of two static LiveInputBar handlers, chosen by
 * the index fixed at construction.
 */
package app.live.ui;

import android.widget.CompoundButton;

import com.welvidor.natives.ivp.chatroom.input.LiveInputBar;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final LiveInputBar inputBar;

    public CheckedChangeListener(LiveInputBar inputBar, int index) {
        this.index = index;
        this.inputBar = inputBar;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Index 0 goes to the global speaker handler; any other value goes to the barrage handler.
        switch (this.index) {
            case 0:
                LiveInputBar.onGlobalSpeakerToggled(inputBar, compoundButton, isChecked);
                return;
            default:
                LiveInputBar.onBarrageToggled(inputBar, compoundButton, isChecked);
                return;
        }
    }
}
