package im.room;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * {@link ImContainerFragment}
 */
@OriginatingElement(topLevelClass = ImContainerFragment.class)
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {}
