/*
 * Empty Hilt entry point installed in the fragment component and linked by annotation to
 * GameDialogFragment; it declares no methods.
 */
package app.game;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = GameDialogFragment.class)
public interface GeneratedFragmentEntryPoint {
}
