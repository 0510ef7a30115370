/*
 * Empty Hilt entry point for BaseRechargeDialogFragment, installed in ViewModelComponentImpl; it
 * declares no members.
 */
package app.recharge;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@OriginatingElement(
    topLevelClass = BaseRechargeDialogFragment.class
)
@InstallIn({ViewModelComponentImpl.class})
@GeneratedEntryPoint
public interface RechargeEntryPoint {
}
