/*
 * Empty Hilt entry point installed in SettingsComponentBase for DecorationActivity; it declares no
 * methods, so it exposes nothing extra from the component.
 */
package app.decoration.ui;

import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({SettingsComponentBase.class})
@OriginatingElement(topLevelClass = DecorationActivity.class)
public interface DecorationActivityEntryPoint {}
