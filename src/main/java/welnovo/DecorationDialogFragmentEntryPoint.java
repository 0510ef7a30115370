/*
 * Declares a Hilt entry point with no members, installed in ViewModelComponentImpl and tied to
 * DecorationDialogFragment. HiltFragmentBase casts its component to this type.
 */
package welnovo;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DecorationDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
public abstract interface DecorationDialogFragmentEntryPoint {}
