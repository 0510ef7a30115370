/*
 * Empty Hilt entry point tied to RankListFragment and installed in ViewModelComponentImpl; it
 * declares no accessors.
 */
package app.rank3;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@OriginatingElement(topLevelClass = RankListFragment.class)
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface ClickEntryPoint {

}
