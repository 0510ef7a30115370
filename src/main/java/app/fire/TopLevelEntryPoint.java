/*
 * Empty Hilt entry point installed in the fragment component and linked by annotation to
 * FireMissionFragment; it declares no methods.
 */
package app.fire;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = FireMissionFragment.class)
public interface TopLevelEntryPoint {
}
