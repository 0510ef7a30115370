package welnovo;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point with no members, tied to WelnoVoFragment and installed in
 * ViewModelComponentImpl.
 */
@OriginatingElement(
    topLevelClass = WelnoVoFragment.class
)
@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
public abstract interface WelnoVoFragmentEntryPoint {}
