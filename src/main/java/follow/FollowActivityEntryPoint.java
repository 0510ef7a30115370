/*
 * Empty Hilt entry point tied to IvpFollowActivity and installed in SettingsComponentBase; having
 * no methods, it exposes no bindings.
 */
package follow;

import app.di.SettingsComponentBase;

import com.welvidor.natives.ivp.follow.IvpFollowActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = IvpFollowActivity.class)
@InstallIn({SettingsComponentBase.class})
@GeneratedEntryPoint
public interface FollowActivityEntryPoint {
}
