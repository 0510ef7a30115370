/*
 * Empty Hilt entry point for PostVisibilityActivity, installed in SettingsComponentBase;
 * HiltActivityInjector kind 0 only casts to it.
 */
package app.codegen.post;

import com.welvidor.natives.ivp.post.publish.PostVisibilityActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SettingsComponentBase.class})
@OriginatingElement(topLevelClass = PostVisibilityActivity.class)
@GeneratedEntryPoint
public interface PostVisibilityEntryPoint {
}
