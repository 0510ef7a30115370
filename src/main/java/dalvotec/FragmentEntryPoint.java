package dalvotec;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point tied to DalvoTecListFragment and installed in dj.e_2.
 */
@OriginatingElement(
    topLevelClass = DalvoTecListFragment.class
)
@InstallIn(
    dj.e_2.class
)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}
