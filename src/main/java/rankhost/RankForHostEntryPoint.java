package rankhost;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the activity component (SettingsComponentBase lists it). It declares no
 * members.
 */
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface RankForHostEntryPoint {
}
