/*
 * Empty Hilt entry point generated for WeekStarRankFragment and installed in
 * ViewModelComponentImpl. It declares no methods, so it exposes no bindings.
 */
package app.base.hilt;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = WeekStarRankFragment.class)
@GeneratedEntryPoint
public interface CoreFragmentEntryPoint {
}
