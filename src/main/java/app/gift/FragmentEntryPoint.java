/*
 * Hilt entry point linked to GiftDialogFragment and installed in the view-model component; it
 * declares no accessors.
 */
package app.gift;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewModelComponent;

@InstallIn({ViewModelComponent.class})
@OriginatingElement(topLevelClass = GiftDialogFragment.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}
