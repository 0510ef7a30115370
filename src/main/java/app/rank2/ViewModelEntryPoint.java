/*
 * Declares a Hilt entry point tied to RankContainerFragment and installed in
 * ViewModelComponentImpl; it adds no accessor methods.
 */
package app.rank2;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RankContainerFragment.class)
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface ViewModelEntryPoint {
}
