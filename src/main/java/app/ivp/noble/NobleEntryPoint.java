/*
 * Hilt entry point linked to IvpNewNobleActivity and installed in SettingsComponentBase; its body
 * is empty, so it declares no accessors.
 */
package app.ivp.noble;

import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.SettingsComponentBase;

@InstallIn({SettingsComponentBase.class})
@OriginatingElement(topLevelClass = IvpNewNobleActivity.class)
@GeneratedEntryPoint
public interface NobleEntryPoint {
}
