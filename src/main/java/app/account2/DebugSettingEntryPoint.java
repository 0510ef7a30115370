/*
 * An empty Hilt entry point, installed in the activity component, that ties the generated
 * injection to DebugSettingActivity.
 */
package app.account2;

import com.welvidor.natives.ivp.setting.DebugSettingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DebugSettingActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface DebugSettingEntryPoint {
}
