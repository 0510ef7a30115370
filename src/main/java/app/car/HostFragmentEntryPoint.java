/*
 * Memberless entry-point marker linking CarListFragment to ViewModelComponentImpl through its
 * annotations.
 */
package app.car;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@OriginatingElement(topLevelClass = CarListFragment.class)
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface HostFragmentEntryPoint {}
