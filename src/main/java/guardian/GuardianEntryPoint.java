/*
 * Empty Hilt entry point tied to ProfileGuardianDetailActivity and installed in
 * SettingsComponentBase; it declares no methods and so exposes no bindings.
 */
package guardian;

import app.di.SettingsComponentBase;

import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ProfileGuardianDetailActivity.class)
@InstallIn({SettingsComponentBase.class})
@GeneratedEntryPoint
public interface GuardianEntryPoint {
}
