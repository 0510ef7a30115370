/*
 * Hilt entry point linked to PhotoCropFragment and installed in the view-model component; it
 * declares no accessors.
 */
package app.ivp.entry;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewModelComponent;

@InstallIn({ViewModelComponent.class})
@OriginatingElement(topLevelClass = PhotoCropFragment.class)
@GeneratedEntryPoint
public interface ModuleEntryPoint {
}
