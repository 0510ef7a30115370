/*
 * Empty Hilt entry point that ties ImpressionActivity to SettingsComponentBase; it declares no
 * accessor methods, so it exposes no bindings from that component.
 */
package app.profile.impression;

import com.welvidor.natives.ivp.profile.impression.ImpressionActivity;

import app.di.SettingsComponentBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImpressionActivity.class
)
@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
public interface ImpressionActivityEntryPoint {}
