/*
 * An empty Hilt entry point installed in the activity component and tied to FavoritesPostActivity
 * through OriginatingElement; it declares no accessors.
 */
package app.post;

import com.welvidor.natives.ivp.post.FavoritesPostActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FavoritesPostActivity.class
)
@GeneratedEntryPoint
public interface FavoritesPostEntryPoint {
}
