/*
 * Hilt entry-point interface with no methods, installed in ViewModelComponentImpl and annotated as
 * originating from MainHostFragment.
 */
package app.mainhost;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = MainHostFragment.class)
@GeneratedEntryPoint
public interface MainHostEntryPoint {
}
