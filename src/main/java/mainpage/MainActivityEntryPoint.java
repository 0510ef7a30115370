/*
 * Hilt entry point for IvpMainActivity, installed in SettingsComponentBase; since it declares no
 * methods, it gives access to no bindings.
 */
package mainpage;

import app.di.SettingsComponentBase;

import com.welvidor.natives.ivp.mainpage.IvpMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SettingsComponentBase.class)
@OriginatingElement(topLevelClass = IvpMainActivity.class)
@GeneratedEntryPoint
public interface MainActivityEntryPoint {
}
