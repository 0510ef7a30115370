/*
 * An empty Hilt entry point installed in ViewModelComponentImpl, with FocusListFragment recorded
 * as its originating class.
 */
package app.live;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(
   topLevelClass = FocusListFragment.class
)
public interface LiveFragmentEntryPoint {
}
