/*
 * Lazily builds one of two payment objects for a PaymentHost, selected by kind: an Alipay PayTask
 * bound to host.registry, or a RechargeViewModel taken from the registry's store whose wxPayReq,
 * aliPayOrder and paySuccess LiveData are observed with the registry as lifecycle owner.
 */
package app.recharge

import app.post.ui.ActionHandler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.PayTask
import app.login.ObserverWrapper

class RechargeInitializer(
    @JvmField val host: PaymentHost,
    @JvmField val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Kind 0 supplies the Alipay task; any other kind sets up the recharge view model.
        if (kind == 0) {
            return PayTask(host.registry)
        }
        // Throws IllegalStateException when called off the main thread, before any store access or
        // observer registration.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "RechargePaymentHost must be initialized on main thread, but was accessed from " +
                Thread.currentThread().name
        }
        val store = host.registry.viewModelStore
        val delegateFactory = host.registry.defaultViewModelProviderFactory
        val extras = host.registry.defaultViewModelCreationExtras
        val provider = ViewModelProvider(
            store, delegateFactory, extras
        )
        // Returns the instance already held in the registry's store, creating it through
        // delegateFactory with extras only when absent.
        val viewModel = provider.get(RechargeViewModel::class)
        viewModel.wxPayReq.observe(
            host.registry,
            ObserverWrapper(2, ActionHandler(
                29,
                host
            )::invoke)
        )
        viewModel.aliPayOrder.observe(
            host.registry,
            ObserverWrapper(2, PaymentHostObserver(
                host, viewModel, 0
            )::invoke)
        )
        viewModel.paySuccess.observe(
            host.registry,
            ObserverWrapper(2, PaymentHostObserver(
                host, viewModel, 1
            )::invoke)
        )
        return viewModel
    }
}
