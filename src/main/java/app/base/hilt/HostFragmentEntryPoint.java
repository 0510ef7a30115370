/*
 * Empty Hilt entry point for WeekStarDetailFragment in ViewModelComponentImpl. HiltFragmentBase
 * casts its generated component to it when attaching.
 */
package app.base.hilt;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = WeekStarDetailFragment.class)
@GeneratedEntryPoint
public interface HostFragmentEntryPoint {
}
