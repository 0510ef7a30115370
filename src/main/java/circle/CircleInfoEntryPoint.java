/*
 * Empty Hilt entry point generated for CircleInfoActivity and installed in SettingsComponentBase;
 * it declares no accessor methods.
 */
package circle;

import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.SettingsComponentBase;

@InstallIn({SettingsComponentBase.class})
@OriginatingElement(topLevelClass = CircleInfoActivity.class)
@GeneratedEntryPoint
public interface CircleInfoEntryPoint {
}
