package dalnera;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An empty marker; Hilt reads its annotations to tie DalneRaFragment to
 * ViewModelComponentImpl.
 */
@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(topLevelClass = DalneRaFragment.class)
@GeneratedEntryPoint
public interface DalneRaEntryPoint {
}
