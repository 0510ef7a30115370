/*
 * Empty Hilt entry point, installed in ViewModelComponentImpl for LiveSettingFragment;
 * HiltBaseFragment casts its generated component to it.
 */
package app.solsatix;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(
    topLevelClass = LiveSettingFragment.class
)
@GeneratedEntryPoint
public interface HiltFragmentEntryPoint {}
