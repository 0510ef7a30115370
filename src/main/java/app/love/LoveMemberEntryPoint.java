/*
 * Hilt entry point tied to LoveMemberActivity and installed in SettingsComponentBase; with no
 * methods it exposes no bindings.
 */
package app.love;

import com.welvidor.natives.ivp.love.LoveMemberActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoveMemberActivity.class)
@InstallIn({SettingsComponentBase.class})
@GeneratedEntryPoint
public interface LoveMemberEntryPoint {
}
