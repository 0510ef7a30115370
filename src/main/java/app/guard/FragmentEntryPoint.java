/*
 * Declares an empty Hilt entry point in the fragment component, tied to GuardRenewDialog.
 * GuardTaskHiltFragmentBase casts its component to this type.
 */
package app.guard;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@OriginatingElement(topLevelClass = GuardRenewDialog.class)
public interface FragmentEntryPoint {
}
