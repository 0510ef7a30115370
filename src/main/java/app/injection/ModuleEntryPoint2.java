/*
 * Empty Hilt entry point installed in SettingsComponentBase, with no accessors.
 */
package app.injection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import app.di.SettingsComponentBase;

@EntryPoint
@InstallIn({SettingsComponentBase.class})
public interface ModuleEntryPoint2 {
}
