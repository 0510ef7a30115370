/*
 * Click handler that returns a NorsatiaInputView's panel switcher to its initial state through
 * backToInit.
 */
package app.chat6;

import android.view.View;

import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer;
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView;

public final class PanelCloseClickListener implements View.OnClickListener {
    public final int action;
    public final NorsatiaInputView inputView;

    /**
     * One class serves several buttons, each created with its own action value.
     */
    public PanelCloseClickListener(NorsatiaInputView norsatiaInputView, int action) {
        this.action = action;
        this.inputView = norsatiaInputView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // NorsatiaInputView is used through its PanelSwitchContainer type, which supplies
        // backToInit.
        PanelSwitchContainer container = this.inputView;
        // Both branches call backToInit, so every action value closes the panel the same way.
        switch (action) {
            case 0:
                container.backToInit();
                break;
            default:
                container.backToInit();
                break;
        }
    }
}
