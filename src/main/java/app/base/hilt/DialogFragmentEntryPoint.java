/*
 * Empty Hilt entry point tied to WeekStarStage2Fragment in ViewModelComponentImpl.
 * HiltDialogFragmentBase casts its generated component to it on attach.
 */
package app.base.hilt;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ViewModelComponentImpl.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = WeekStarStage2Fragment.class)
public interface DialogFragmentEntryPoint {
}
