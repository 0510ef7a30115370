/*
 * Empty Hilt entry point for LoveRenewDialog in ViewModelComponentImpl; HiltInjectedDialogFragment
 * casts its component to it once on attach.
 */
package app.love;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveRenewDialog.class
)
@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
public interface LoveDialogEntryPoint {
}
