package teenager;

import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity;

import app.di.SettingsComponentBase;

/**
 * The Hilt generated entry point for {@link com.welvidor.natives.ivp.teenager.TeenagerPwdActivity}
 */
@dagger.hilt.InstallIn(SettingsComponentBase.class)
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = TeenagerPwdActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface TeenagerPwdEntryPoint {
}
