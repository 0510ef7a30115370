/*
 * Composable body for the set-password activity, written as a (Composer, changed-flags) function
 * whose kind picks the level. Kind 0 builds the outer AppScaffold and gives it a remembered kind 1
 * instance as content. Kind 1 reads the activity's BindMobileViewModel and renders
 * BindMobileScreen with a remembered action. At both levels the work is skipped when the composer
 * reports nothing changed.
 */
package app.account2;

import gift.DispatchLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import scaffold.AppScaffold;

public final class IvpSetPasswordContent implements Function2 {
    public final int kind;
    public final IvpSetPasswordActivity activity;

    public IvpSetPasswordContent(IvpSetPasswordActivity ivpSetPasswordActivity, int i) {
        this.kind = i;
        this.activity = ivpSetPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        IvpSetPasswordActivity ivpSetPasswordActivity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = ((Number) changedFlags).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean z = true;
        switch (i) {
            case 0:
                int stable = IvpSetPasswordActivity.STABLE;
                // When the low two bits equal 2, the parameters are reported unchanged. For
                // example, flags 6 give 6 & 3 = 2, so z becomes false and the composer may skip.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                // When skipped, skipToGroupEnd leaves the output this group produced before in
                // place.
                if (!composerImpl.shouldExecute(z, intValue & 1)) {
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
                // The content lambda is remembered under a fixed key, so recomposition reuses the
                // same kind 1 instance.
                AppScaffold.Scaffold(null, null, null, ComposableLambdas.rememberLambda(216853668, new IvpSetPasswordContent(ivpSetPasswordActivity, 1), composerImpl), composerImpl, 3072);
                return unit;
            default:
                int stableFlag = IvpSetPasswordActivity.STABLE;
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    BindMobileViewModel bindMobileViewModel = (BindMobileViewModel) ivpSetPasswordActivity.viewModel.getValue();
                    // The action is rebuilt only when the activity instance changed or nothing is
                    // remembered yet, so recompositions keep a single callback object.
                    boolean changed = composerImpl.changed(ivpSetPasswordActivity);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DispatchLambda(23, ivpSetPasswordActivity);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    BindScreensKt.BindMobileScreen(bindMobileViewModel, (Function0) rememberedValue, composerImpl, BindMobileViewModel.STABLE_VERSION);
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                return unit;
        }
    }
}
