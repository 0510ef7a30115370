/*
 * Empty Hilt entry point installed in AppComponent, with no accessors.
 */
package app.injection;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import app.di.AppComponent;

@EntryPoint
@InstallIn({AppComponent.class})
public interface AppEntryPoint {
}
