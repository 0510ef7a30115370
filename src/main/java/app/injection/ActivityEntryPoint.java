package app.injection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import component.ComponentInstance;

/**
 * Empty entry point installed in ComponentInstance; declares no accessors.
 */
@EntryPoint
@InstallIn({ComponentInstance.class})
public interface ActivityEntryPoint {
}
