/*
 * Declares a Hilt entry point installed in ActivityComponent and linked to ProfileScreenActivity
 * as its originating class; it adds no methods of its own.
 */
package app.profile2;

import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ProfileScreenActivity.class)
public interface ProfileInjector {}
