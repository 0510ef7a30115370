/*
 * Memberless entry-point marker tying CarListActivity to the SettingsComponentBase component
 * through its annotations.
 */
package app.car;

import com.welvidor.natives.ivp.mainpage.car.CarListActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CarListActivity.class)
@InstallIn(SettingsComponentBase.class)
@GeneratedEntryPoint
public interface CarListActivityEntryPoint {}
