/*
 * Function1 observer tied to a PaymentHost and its RechargeViewModel; the variant decides how an
 * observed value is handled.
 */
package app.recharge;

import app.coroutine3.SuspendWork;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PaymentHostObserver implements Function1 {
    public final int variant;
    public final PaymentHost owner;
    public final RechargeViewModel viewModel;

    public PaymentHostObserver(PaymentHost owner, RechargeViewModel viewModel, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    // Variant 0 expects a String. It launches a SuspendWork built from the view
                    // model, host and value on the host activity's lifecycle scope, so the work is
                    // cancelled when that lifecycle is destroyed.
                    String value = (String) o;
                    PaymentHost owner = this.owner;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner.registry), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendWork(viewModel, owner, value, null, 27));
                    return Unit.INSTANCE;
                }
            default:
                // Other variants expect a Boolean. On true, the host's dismiss callback runs and
                // paySuccessState is set back to false, so that success is acted on once. On
                // false, nothing happens.
                if ((Boolean) o) {
                    this.owner.dismissCallback.invoke();
                    viewModel.getPaySuccessState().setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
