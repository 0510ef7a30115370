package app.pelnorex;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for PelnoRexPagerFragment in ViewModelComponentImpl; it declares no methods.
 */
@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = PelnoRexPagerFragment.class)
@GeneratedEntryPoint
public interface ShareDialogEntryPoint {
}
