package app.di;

import effect.avatar.AvatarEntryPoint;
import app.emotion.EmotionViewEntryPoint;
import app.chat6.NorsatiaInputEntryPoint;
import ui.panel.PanelSwitchEntryPoint;
import app.recharge.RechargeViewEntryPoint;
import android.content.SharedPreferences;
import com.welvidor.natives.ivp.common.pay.RechargeView;

import com.welvidor.natives.ivp.chatroom.ui.LivePkView;
import com.welvidor.natives.ivp.chatroom.ui.LivePkViewEntryPoint;
import com.welvidor.natives.ivp.chatroom.ui.LivePkView_GeneratedInjector;
import com.welvidor.natives.ivp.chatroom.ui.LivePkView_MembersInjector;
import com.welvidor.natives.ivp.common.util.DivideSettings;
import com.welvidor.natives.ivp.chatroom.input.LiveInputView;
import com.welvidor.natives.ivp.chatroom.input.LiveInputView_GeneratedInjector;
import com.welvidor.ivp.login.util.PrivacyStatusManager;
import com.welvidor.ivp.login.widget.ProtocolView;
import com.welvidor.ivp.login.widget.ProtocolView_GeneratedInjector;

/**
 * One object serves all these view-facing interfaces. It stores only the app component, so
 * anything obtained through it comes from app level. It is the view component that
 * ActivityComponentImpl's view component builder builds for each Hilt view.
 */
public final class SharedServicesImpl implements
        dagger.hilt.android.components.ViewComponent,
        PanelSwitchEntryPoint,
        EmotionViewEntryPoint,
        LivePkViewEntryPoint,
        RechargeViewEntryPoint,
        NorsatiaInputEntryPoint,
        AvatarEntryPoint,
        LiveInputView_GeneratedInjector,
        ProtocolView_GeneratedInjector,
        LivePkView_GeneratedInjector {
    public final AppComponent singletonC;

    public SharedServicesImpl(AppComponent appComponent) {
        this.singletonC = appComponent;
    }

    /** LiveInputView has no injected fields. */
    @Override
    public void injectLiveInputView(LiveInputView liveInputView) {
    }

    @Override
    public void injectProtocolView(ProtocolView protocolView) {
        protocolView.privacyStatusManager = (PrivacyStatusManager) singletonC.getLazyProvider1().get();
    }

    /** RechargeView reads its default preferences as it is constructed. */
    @Override
    public void injectRechargeView(RechargeView rechargeView) {
        rechargeView.sp = (SharedPreferences) singletonC.getSharedPreferences().get();
    }

    @Override
    public void injectLivePkView(LivePkView livePkView) {
        LivePkView_MembersInjector.injectPartitionManager(livePkView,
                (DivideSettings) singletonC.getDivideSettings().get());
    }
}
