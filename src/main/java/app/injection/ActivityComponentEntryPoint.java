package app.injection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import component.ComponentInstance;

/**
 * Empty entry point in ComponentInstance, looked up by ComponentViewModel when it is cleared.
 */
@EntryPoint
@InstallIn({ComponentInstance.class})
public interface ActivityComponentEntryPoint {
}
