/*
 * Restartable content lambda that redraws the whole recharge page by passing every captured value
 * back to RechargeKt.RechargeContent. These are the pack list, recharge info, charge type, several
 * ints and booleans, additional info, an x2.y_2 value, seven callbacks, an enabled flag and three
 * flag words. Beyond rebuilding the flag words it has no logic of its own.
 */
package app.recharge;

import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RechargePageContent implements Function2 {
    public final List $packList;
    public final RechargeInfo $payChannelCode;
    public final ChargeTypeResponseBean $isPayValidRequestFlow;
    public final int $payUrl;
    public final boolean $isRetry;
    public final boolean $packId;
    public final boolean $isOnRequest;
    public final RechargeAdditionalInfo $packPrice;
    public final boolean $isPayValidRequesting;
    /**
     * Several fields are named differently from their constructor parameters: $payChannelCode
     * holds rechargeInfo, $isPayValidRequestFlow the charge type, $packPrice the additional info
     * and $isAliPaySdkInit customAmount. The call passes fields by position, so keep their order
     * when editing.
     */
    public final x2.y_2 $isAliPaySdkInit;
    public final Function2 $onDismissRequest;
    public final Function1 $onImUpdateUrlReceive;
    public final Function1 $onLuckDrawHint;
    public final Function0 $onPackRefresh;
    public final Function1 $onPackResume;
    public final Function0 $onPackStop;
    public final Function0 $onPayResult;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$changed1;
    /**
     * This is the bitmask of parameters using their defaults, as captured at construction.
     */
    public final int $$default;

    public RechargePageContent(List packList, RechargeInfo rechargeInfo, ChargeTypeResponseBean chargeType, int payUrl, boolean isRetry, boolean packId, boolean isOnRequest, RechargeAdditionalInfo packPrice, boolean isPayValidRequesting, x2.y_2 customAmount, Function2 onDismissRequest, Function1 onImUpdateUrlReceive, Function1 onLuckDrawHint, Function0 onPackRefresh, Function1 onPackResume, Function0 onPackStop, Function0 onPayResult, boolean enabled, int changed, int changed1, int defaults) {
        this.$packList = packList;
        this.$payChannelCode = rechargeInfo;
        this.$isPayValidRequestFlow = chargeType;
        this.$payUrl = payUrl;
        this.$isRetry = isRetry;
        this.$packId = packId;
        this.$isOnRequest = isOnRequest;
        this.$packPrice = packPrice;
        this.$isPayValidRequesting = isPayValidRequesting;
        this.$isAliPaySdkInit = customAmount;
        this.$onDismissRequest = onDismissRequest;
        this.$onImUpdateUrlReceive = onImUpdateUrlReceive;
        this.$onLuckDrawHint = onLuckDrawHint;
        this.$onPackRefresh = onPackRefresh;
        this.$onPackResume = onPackResume;
        this.$onPackStop = onPackStop;
        this.$onPayResult = onPayResult;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first word gets the force bit. For example, a stored $$changed of 4 becomes
        // updateChangedFlags(5), while a $$changed1 of 4 goes through as updateChangedFlags(4).
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // $$default is passed unchanged, so the same parameters stay marked as defaulted on every
        // redraw. The composer's own changed argument is not used.
        RechargeKt.RechargeContent(this.$packList, this.$payChannelCode, this.$isPayValidRequestFlow, this.$payUrl, this.$isRetry, this.$packId, this.$isOnRequest, this.$packPrice, this.$isPayValidRequesting, this.$isAliPaySdkInit, this.$onDismissRequest, this.$onImUpdateUrlReceive, this.$onLuckDrawHint, this.$onPackRefresh, this.$onPackResume, this.$onPackStop, this.$onPayResult, this.$enabled, composer, changed, changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
