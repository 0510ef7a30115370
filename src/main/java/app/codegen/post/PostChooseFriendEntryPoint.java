/*
 * Declares an empty Hilt entry point for PostChooseFriendActivity, installed in
 * SettingsComponentBase; having no methods, it only serves as a cast target.
 */
package app.codegen.post;

import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SettingsComponentBase.class})
@OriginatingElement(topLevelClass = PostChooseFriendActivity.class)
@GeneratedEntryPoint
public interface PostChooseFriendEntryPoint {
}
