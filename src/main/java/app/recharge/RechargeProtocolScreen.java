/*
 * Restartable content lambda that redraws the full recharge page through RechargeUi.RechargePage.
 * It passes the captured title, ints, image url, pack id and dismiss callback, the recharge, bonus
 * and balance view models, the pay handler and the shared preferences.
 */
package app.recharge;

import android.content.SharedPreferences;

import app.pay.PayHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RechargeProtocolScreen implements Function2 {
    public final String $title;
    public final int $desc;
    public final String $imageUrl;
    public final String $packId;
    public final int $content;
    public final int $packListLayout;
    public final Function0 $onDismiss;
    /**
     * The fields mirror the argument order RechargePage takes, so keep them aligned when adding or
     * removing one.
     */
    public final RechargeViewModel $viewModel;
    public final PayHandler $payHandler;
    public final SharedPreferences $preferences;
    public final BonusRechargeViewModel $bonusViewModel;
    public final BalanceViewModel $balanceViewModel;

    /**
     * The changed argument is accepted but never stored.
     */
    public RechargeProtocolScreen(String title, int desc, String imageUrl, String packId, int content, int packListLayout, Function0 onDismiss, RechargeViewModel viewModel, PayHandler payHandler, SharedPreferences preferences, BonusRechargeViewModel bonusViewModel, BalanceViewModel balanceViewModel, int changed) {
        this.$title = title;
        this.$desc = desc;
        this.$imageUrl = imageUrl;
        this.$packId = packId;
        this.$content = content;
        this.$packListLayout = packListLayout;
        this.$onDismiss = onDismiss;
        this.$viewModel = viewModel;
        this.$payHandler = payHandler;
        this.$preferences = preferences;
        this.$bonusViewModel = bonusViewModel;
        this.$balanceViewModel = balanceViewModel;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The flags come from the fixed constant 150994945 rather than from any captured or
        // incoming word. Every redraw therefore reports the same change state, whatever the caller
        // passed.
        RechargeUi.RechargePage(this.$title, this.$desc, this.$imageUrl, this.$packId, this.$content, this.$packListLayout, this.$onDismiss, this.$viewModel, this.$payHandler, this.$preferences, this.$bonusViewModel, this.$balanceViewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(150994945));
        return Unit.INSTANCE;
    }
}
