/*
 * Empty Hilt entry point for PostDetailScreenActivity, installed in SettingsComponentBase. It
 * declares no methods, so it exposes no bindings of its own.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PostDetailScreenActivity.class)
@GeneratedEntryPoint
@InstallIn({SettingsComponentBase.class})
public interface PostDetailEntryPoint {
}
