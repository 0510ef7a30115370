/*
 * A zero-argument callback that closes the bind-mobile activity. Its stored action code decides
 * whether the main activity opens first. Code 0 only finishes. Any other code starts
 * IvpMainActivity and then finishes, so the main screen takes the place of the bind screen.
 */
package app.account2;

import android.content.Intent;

import com.welvidor.natives.ivp.mainpage.IvpMainActivity;
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BindMobileFinishAction implements Function0 {
    public final int action;
    public final IvpBindMobileActivity activity;

    public BindMobileFinishAction(IvpBindMobileActivity ivpBindMobileActivity, int i) {
        this.action = i;
        this.activity = ivpBindMobileActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        IvpBindMobileActivity ivpBindMobileActivity = this.activity;
        switch (i) {
            case 0:
                int finishStable = IvpBindMobileActivity.STABLE;
                ivpBindMobileActivity.finish();
                return unit;
            default:
                int mainStable = IvpBindMobileActivity.STABLE;
                // Example: action 1 comes here, so the user ends on the main screen with the bind
                // screen closed behind it.
                ivpBindMobileActivity.startActivity(new Intent(ivpBindMobileActivity, IvpMainActivity.class));
                ivpBindMobileActivity.finish();
                return unit;
        }
    }
}
