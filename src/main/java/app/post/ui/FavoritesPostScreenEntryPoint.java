/*
 * Empty Hilt entry point for FavoritesPostScreenActivity, installed in SettingsComponentBase. It
 * declares no methods, so it exposes no bindings of its own.
 */
package app.post.ui;

import com.welvidor.natives.ivp.post.components.FavoritesPostScreenActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FavoritesPostScreenActivity.class)
@GeneratedEntryPoint
@InstallIn({SettingsComponentBase.class})
public interface FavoritesPostScreenEntryPoint {
}
