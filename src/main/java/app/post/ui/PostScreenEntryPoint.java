package app.post.ui;

import com.welvidor.natives.ivp.post.components.PostScreenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty Hilt entry point tied to PostScreenActivity and installed in dj.m_2.
 */
@OriginatingElement(topLevelClass = PostScreenActivity.class)
@GeneratedEntryPoint
@InstallIn({dj.m_2.class})
public interface PostScreenEntryPoint {
}
