/*
 * Empty Hilt entry point for LoveHostActivity, installed in SettingsComponentBase;
 * ActivityContextListener's kind 0 casts the activity's generated component to it.
 */
package app.love;

import com.welvidor.natives.ivp.love.LoveHostActivity;

import app.di.SettingsComponentBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveHostActivity.class
)
@GeneratedEntryPoint
@InstallIn(SettingsComponentBase.class)
public interface LoveHostEntryPoint {
}
