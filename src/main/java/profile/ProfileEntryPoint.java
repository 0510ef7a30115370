/*
 * Annotation-only interface that lets Hilt install an empty entry point in SettingsComponentBase,
 * tied to ProfileActivity.
 */
package profile;

import com.welvidor.natives.ivp.profile.ProfileActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SettingsComponentBase.class)
@OriginatingElement(topLevelClass = ProfileActivity.class)
@GeneratedEntryPoint
public interface ProfileEntryPoint {
}
