/*
 * An entry point installed in SettingsComponentBase for IvpSplashActivity. SplashActivityBase
 * casts the activity's component to it.
 */
package app.di;

import com.welvidor.natives.emotion.IvpSplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
@OriginatingElement(
    topLevelClass = IvpSplashActivity.class
)
public interface SplashActivityEntryPoint {

}
