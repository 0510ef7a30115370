package dalvotec;

import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point tied to DalvoTecActivity and installed in dj.m_2.
 */
@OriginatingElement(
    topLevelClass = DalvoTecActivity.class
)
@InstallIn(
    dj.m_2.class
)
@GeneratedEntryPoint
public interface DalvoTecEntryPoint {
}
