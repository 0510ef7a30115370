package app.injection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty entry point in the activity-retained component.
 */
@EntryPoint
@InstallIn({ActivityRetainedComponent.class})
public interface ActivityComponentEntryPoint {
}
