/*
 * Declares the single method through which the SharedServicesImpl component fills the injected
 * fields of a RechargeView.
 */
package app.recharge;

import com.welvidor.natives.ivp.common.pay.RechargeView;

import app.di.SharedServicesImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * RechargeView's injector, tied to RechargeView and installed in SharedServicesImpl.
 */
@OriginatingElement(
    topLevelClass = RechargeView.class
)
@InstallIn({SharedServicesImpl.class})
@GeneratedEntryPoint
public interface RechargeViewEntryPoint {
    // Called with the view whose fields should be filled; the component implementing this
    // interface supplies the body.
    void injectRechargeView(RechargeView rechargeView);
}
