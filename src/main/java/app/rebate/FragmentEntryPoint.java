/*
 * Empty Hilt entry point installed in ViewModelComponentImpl and tied to RechargeRebateFragment;
 * HiltBaseFragment casts its component to this type.
 */
package app.rebate;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(
        topLevelClass = RechargeRebateFragment.class
)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}
