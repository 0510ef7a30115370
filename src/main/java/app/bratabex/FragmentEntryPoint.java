/*
 * Empty Hilt entry point for BrataBexDialog, installed in ViewModelComponentImpl; HiltFragment
 * casts its component to this type.
 */
package app.bratabex;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(
    topLevelClass = BrataBexDialog.class
)
public interface FragmentEntryPoint {
}
