/*
 * Empty Hilt entry point installed in ViewModelComponentImpl, whose annotation names
 * RollerCountFragment as its originating class.
 */
package app.roller;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = RollerCountFragment.class)
@GeneratedEntryPoint
public interface RollerFragmentEntryPoint {
}
