package dalvotec;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point tied to DalvoTecPreviewFragment and installed in dj.e_2.
 */
@OriginatingElement(
    topLevelClass = DalvoTecPreviewFragment.class
)
@InstallIn(
    dj.e_2.class
)
@GeneratedEntryPoint
public interface ViewComponentEntryPoint {
}
