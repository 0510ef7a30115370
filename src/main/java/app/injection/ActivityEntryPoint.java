package app.injection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty entry point installed in the activity-retained component; declares no accessors.
 */
@EntryPoint
@InstallIn({ActivityRetainedComponent.class})
public interface ActivityEntryPoint {
}
