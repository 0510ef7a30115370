/*
 * Empty Hilt entry-point interface installed in the activity component, recording RechargeActivity
 * as its originating class; it declares no methods.
 */
package app.recharge;

import com.welvidor.natives.ivp.common.pay.RechargeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = RechargeActivity.class)
@GeneratedEntryPoint
public interface RechargeActivityEntryPoint {}
