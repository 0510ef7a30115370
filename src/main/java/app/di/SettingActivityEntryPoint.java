/*
 * Empty Hilt entry point for IvpSettingActivity, installed in SettingsComponentBase, which lists
 * it among the interfaces it implements.
 */
package app.di;

import com.welvidor.natives.emotion.IvpSettingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({SettingsComponentBase.class})
@OriginatingElement(
    topLevelClass = IvpSettingActivity.class
)
public interface SettingActivityEntryPoint {
}
