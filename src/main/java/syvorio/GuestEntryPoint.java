package syvorio;

import app.di.SettingsComponentBase;

import com.welvidor.natives.ivp.mainpage.guest.GuestActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for GuestActivity, installed in SettingsComponentBase; it declares no members.
 */
@OriginatingElement(topLevelClass = GuestActivity.class)
@InstallIn({SettingsComponentBase.class})
@GeneratedEntryPoint
public interface GuestEntryPoint {
}
