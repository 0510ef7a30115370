package app.post.ui;

import com.welvidor.natives.ivp.post.components.OfficialRewardPostScreenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty entry point tied to OfficialRewardPostScreenActivity and installed in dagger.hilt.android.components.ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = OfficialRewardPostScreenActivity.class
)
@InstallIn(
    dagger.hilt.android.components.ActivityComponent.class
)
@GeneratedEntryPoint
public interface OfficialRewardEntryPoint {
}
