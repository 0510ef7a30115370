/*
 * Empty Hilt entry point for SealDialogFragment in ViewModelComponentImpl; NorsatiaBaseFragment
 * casts its component to this type.
 */
package app.chat6;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewModelComponentImpl.class})
@OriginatingElement(topLevelClass = SealDialogFragment.class)
@GeneratedEntryPoint
public interface ChatFragmentEntryPoint {
}
