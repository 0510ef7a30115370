/*
 * Empty entry-point interface linking IvpLiveDurationActivity to SettingsComponentBase through
 * Hilt annotations; with no methods, it exposes no bindings.
 */
package app.liveduration;

import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.SettingsComponentBase;

@OriginatingElement(topLevelClass = IvpLiveDurationActivity.class)
@InstallIn(SettingsComponentBase.class)
@GeneratedEntryPoint
public interface DurationEntryPoint {

}
