package teenager;

import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity;

import app.di.SettingsComponentBase;

/**
 * The Hilt generated entry point for {@link com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity}
 */
@dagger.hilt.InstallIn(SettingsComponentBase.class)
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = TeenagerModeMainActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface TeenagerModeMainEntryPoint {
}
