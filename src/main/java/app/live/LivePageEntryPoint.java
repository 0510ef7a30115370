/*
 * An empty Hilt entry point installed in ViewModelComponentImpl, with LiveHomeFragment recorded as
 * its originating class.
 */
package app.live;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(
   topLevelClass = LiveHomeFragment.class
)
public interface LivePageEntryPoint {
}
