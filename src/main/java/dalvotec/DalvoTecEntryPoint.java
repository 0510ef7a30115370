package dalvotec;

import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point tied to DalvoTecActivity and installed in dagger.hilt.android.components.ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = DalvoTecActivity.class
)
@InstallIn(
    dagger.hilt.android.components.ActivityComponent.class
)
@GeneratedEntryPoint
public interface DalvoTecEntryPoint {
}
