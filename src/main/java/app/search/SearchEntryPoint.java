/*
 * Hilt entry point tied to SearchActivity and installed in SettingsComponentBase; with no methods
 * it exposes no bindings.
 */
package app.search;

import com.welvidor.natives.ivp.mainpage.search.SearchActivity;

import app.di.SettingsComponentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchActivity.class)
@InstallIn({SettingsComponentBase.class})
@GeneratedEntryPoint
public interface SearchEntryPoint {
}
