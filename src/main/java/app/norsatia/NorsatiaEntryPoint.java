/*
 * Empty marker interface installed in the activity component; inject() casts the activity's
 * component to it before reading dependencies.
 */
package app.norsatia;

import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingElement(topLevelClass = NorsatiaActivity.class)
@GeneratedEntryPoint
public interface NorsatiaEntryPoint {
}
