/*
 * Empty Hilt entry point tied to LoveRankFragment and installed in ViewModelComponentImpl,
 * exposing no bindings.
 */
package app.love;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoveRankFragment.class)
@InstallIn({ViewModelComponentImpl.class})
@GeneratedEntryPoint
public interface LoveRankFragmentEntryPoint {
}
