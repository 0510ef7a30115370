/*
 * An empty Hilt entry point installed in the activity component and linked to
 * OfficialRewardPostActivity; it adds no accessors.
 */
package app.post;

import com.welvidor.natives.ivp.post.OfficialRewardPostActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OfficialRewardPostActivity.class
)
@GeneratedEntryPoint
public interface OfficialRewardPostEntryPoint {
}
