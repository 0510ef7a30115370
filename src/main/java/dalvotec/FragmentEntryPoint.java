package dalvotec;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point tied to DalvoTecListFragment and installed in dagger.hilt.android.components.FragmentComponent.
 */
@OriginatingElement(
    topLevelClass = DalvoTecListFragment.class
)
@InstallIn(
    dagger.hilt.android.components.FragmentComponent.class
)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}
