/*
 * Empty Hilt entry point for RechargeFragment in ViewModelComponentImpl; InjectableActivity casts
 * its component to it.
 */
package app.recharge;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@OriginatingElement(
    topLevelClass = RechargeFragment.class
)
@InstallIn({ViewModelComponentImpl.class})
@GeneratedEntryPoint
public interface ActivityEntryPoint {
}
