/*
 * An empty Hilt entry point in the activity component, linked to UserPostActivity by
 * OriginatingElement; it exposes nothing itself.
 */
package app.post;

import com.welvidor.natives.ivp.post.UserPostActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UserPostActivity.class
)
@GeneratedEntryPoint
public interface UserPostEntryPoint {
}
