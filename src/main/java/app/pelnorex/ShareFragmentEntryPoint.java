package app.pelnorex;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for PelnoRexFragment; declares no methods, and the shown code only casts the
 * component to it.
 */
@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = PelnoRexFragment.class)
@GeneratedEntryPoint
public interface ShareFragmentEntryPoint {
}
