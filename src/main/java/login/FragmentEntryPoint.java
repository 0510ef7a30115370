/*
 * Declares a Hilt entry point tied to ComposeDialogFragment in ViewModelComponentImpl;
 * BaseHiltFragment casts its component to this type during injection.
 */
package login;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ComposeDialogFragment.class)
@InstallIn(ViewModelComponentImpl.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
}
