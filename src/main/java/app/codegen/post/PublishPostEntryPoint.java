/*
 * Empty Hilt entry point for PublishPostActivity, installed in SettingsComponentBase;
 * HiltActivityInjector kind 1 only casts to it.
 */
package app.codegen.post;

import com.welvidor.natives.ivp.post.publish.PublishPostActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SettingsComponentBase.class})
@OriginatingElement(topLevelClass = PublishPostActivity.class)
@GeneratedEntryPoint
public interface PublishPostEntryPoint {
}
