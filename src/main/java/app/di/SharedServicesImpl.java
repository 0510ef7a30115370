package app.di;

import effect.avatar.AvatarEntryPoint;
import app.emotion.EmotionViewEntryPoint;
import app.chat6.NorsatiaInputEntryPoint;
import ui.panel.PanelSwitchEntryPoint;
import app.recharge.RechargeViewEntryPoint;

import com.welvidor.natives.ivp.chatroom.ui.LivePkViewEntryPoint;

/**
 * One object serves all these view-facing interfaces. It stores only the app component, so
 * anything obtained through it comes from app level.
 */
public final class SharedServicesImpl implements
        dagger.hilt.android.components.ViewComponent,
        PanelSwitchEntryPoint,
        EmotionViewEntryPoint,
        LivePkViewEntryPoint,
        RechargeViewEntryPoint,
        NorsatiaInputEntryPoint,
        AvatarEntryPoint {
    public final AppComponent singletonC;

    public SharedServicesImpl(AppComponent appComponent) {
        this.singletonC = appComponent;
    }
}
