/*
 * Empty Hilt entry point that ties HornActivity to SettingsComponentBase; it declares no accessor
 * methods, so it exposes no bindings from that component.
 */
package horn;

import com.welvidor.natives.ivp.mainpage.horn.HornActivity;

import app.di.SettingsComponentBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = HornActivity.class
)
@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
public interface HornActivityEntryPoint {
}
