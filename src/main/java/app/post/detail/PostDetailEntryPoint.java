package app.post.detail;

import com.welvidor.natives.ivp.post.detail.PostDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entrypoint for hilt. */
@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class)
@OriginatingElement(topLevelClass = PostDetailActivity.class)
public interface PostDetailEntryPoint {
}
