package app.recharge;

import app.activity.ApplicationContext2;
import kotlin.jvm.functions.Function0;
import app.media2.AppCommonUtils;
import common.SynchronizedLazy;

public final class PaymentHost {
    public final ApplicationContext2 registry;

    public final Function0 paymentHandler;

    public final Function0 dismissCallback;

    public final SynchronizedLazy viewModelLazy;

    public final SynchronizedLazy paymentLazy;

    /**
     * Neither lazy is built here. RechargeInitializer variants 0 and 1 run on first access.
     */
    public PaymentHost(ApplicationContext2 registry, Function0 paymentHandler, Function0 dismissCallback) {
        this.registry = registry;
        this.paymentHandler = paymentHandler;
        this.dismissCallback = dismissCallback;
        this.viewModelLazy = AppCommonUtils.unsafeLazy(new RechargeInitializer(this, 0));
        this.paymentLazy = AppCommonUtils.unsafeLazy(new RechargeInitializer(this, 1));
    }
}
