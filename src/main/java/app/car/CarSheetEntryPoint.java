/*
 * Memberless entry point for CarDetailFragment, installed in ViewModelComponentImpl;
 * BaseHiltFragment casts its component to it.
 */
package app.car;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.ViewModelComponentImpl;

@OriginatingElement(topLevelClass = CarDetailFragment.class)
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface CarSheetEntryPoint {}
