/*
 * Holds a ComponentActivity, two callbacks and two lazy values, each built by RechargeInitializer.
 * WxPayActivity creates it through PaymentHostFactory and reads viewModelLazy as its
 * RechargeViewModel.
 */
package app.recharge;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import app.media2.AppCommonUtils;
import kotlin.Lazy;

public final class PaymentHost {
    public final ComponentActivity registry;

    public final Function0 paymentHandler;

    public final Function0 dismissCallback;

    public final Lazy viewModelLazy;

    public final Lazy paymentLazy;

    public PaymentHost(ComponentActivity registry, Function0 paymentHandler, Function0 dismissCallback) {
        this.registry = registry;
        this.paymentHandler = paymentHandler;
        this.dismissCallback = dismissCallback;
        // Variant 1 backs viewModelLazy and variant 0 backs paymentLazy. Both receive this host,
        // and neither runs until its value is first read.
        this.viewModelLazy = AppCommonUtils.unsafeLazy(new RechargeInitializer(this, 1));
        this.paymentLazy = AppCommonUtils.unsafeLazy(new RechargeInitializer(this, 0));
    }
}
