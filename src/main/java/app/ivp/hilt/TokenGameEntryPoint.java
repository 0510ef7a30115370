/*
 * Hilt entry point linked to PostFragment and installed in the view-model component; it declares
 * no accessors.
 */
package app.ivp.hilt;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewModelComponent;

@InstallIn({ViewModelComponent.class})
@OriginatingElement(topLevelClass = PostFragment.class)
@GeneratedEntryPoint
public interface TokenGameEntryPoint {
}
