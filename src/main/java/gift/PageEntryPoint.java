/*
 * Hilt entry point linked to GiftPanelFragment and installed in the view-model component; it
 * declares no accessors.
 */
package gift;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ViewModelComponent;

@InstallIn({ViewModelComponent.class})
@OriginatingElement(topLevelClass = GiftPanelFragment.class)
@GeneratedEntryPoint
public interface PageEntryPoint {
}
