/*
 * Activity base that lazily holds an IWXAPI handle and a PaymentHost. It exposes the host's
 * RechargeViewModel and detaches the API on destroy only if the API was created.
 */
package app.recharge;

import androidx.annotation.MainThread;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

import com.welvidor.natives.ivp.common.util.WXApiUtilKt;
import app.media2.AppCommonUtils;
import kotlin.Lazy;

import com.welvidor.ivp.core.base.BaseActivity;

public abstract class WxPayActivity extends ComponentActivityBase {
    @JvmField
    public static final int $stable = BaseActivity.$stable;

    @NotNull
    private final Lazy wxApiLazy = WXApiUtilKt.lazyWxApi(this);

    @NotNull
    private final Lazy paymentHostDelegate = AppCommonUtils.unsafeLazy(new PaymentHostFactory(this, 0));

    @MainThread
    @NotNull
    public final RechargeViewModel getRechargeViewModel() {
        // The first call builds the payment host and then its viewModelLazy. Later calls reuse both.
        return (RechargeViewModel) ((PaymentHost) this.paymentHostDelegate.getValue()).viewModelLazy.getValue();
    }

    @NotNull
    public final IWXAPI getWxApi() {
        // The first call creates the API through the lazy; later calls return the same handle.
        return (IWXAPI) this.wxApiLazy.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking isInitialized avoids creating the API during destroy just to detach it.
        if (this.wxApiLazy.isInitialized()) {
            this.getWxApi().detach();
        }

    }
}
