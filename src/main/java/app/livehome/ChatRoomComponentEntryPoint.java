/*
 * Hilt entry point with no methods, installed in ViewModelComponentImpl and tied to
 * WatchedFragment as its originating class.
 */
package app.livehome;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@InstallIn({ViewModelComponentImpl.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = WatchedFragment.class)
public interface ChatRoomComponentEntryPoint {
}
