package app.post.ui;

import com.welvidor.natives.ivp.post.components.PostScreenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty Hilt entry point tied to PostScreenActivity and installed in dagger.hilt.android.components.ActivityComponent.
 */
@OriginatingElement(topLevelClass = PostScreenActivity.class)
@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.ActivityComponent.class})
public interface PostScreenEntryPoint {
}
