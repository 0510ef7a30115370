/*
 * Declares a Hilt entry point tied to RankTabFragment and installed in ViewModelComponentImpl; it
 * adds no accessor methods.
 */
package app.rank2;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RankTabFragment.class)
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface ScrollEntryPoint {
}
