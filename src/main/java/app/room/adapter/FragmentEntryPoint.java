/*
 * Hilt entry point for SealDialogFragment, installed in ViewModelComponentImpl; it declares no
 * methods, so it exposes no bindings.
 */
package app.room.adapter;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SealDialogFragment.class)
@GeneratedEntryPoint
@InstallIn({ViewModelComponentImpl.class})
public interface FragmentEntryPoint {
}
