package app.post.ui;

import com.welvidor.natives.ivp.post.components.OfficialRewardPostScreenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point tied to OfficialRewardPostScreenActivity and installed in dj.m_2.
 */
@OriginatingElement(
    topLevelClass = OfficialRewardPostScreenActivity.class
)
@InstallIn(
    dj.m_2.class
)
@GeneratedEntryPoint
public interface OfficialRewardEntryPoint {
}
