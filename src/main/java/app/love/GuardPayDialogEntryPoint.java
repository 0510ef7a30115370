/*
 * Empty Hilt entry point for LoveHostDialog, installed in ViewModelComponentImpl;
 * HiltInjectedFragment casts its generated component to it on attach.
 */
package app.love;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoveHostDialog.class
)
@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
public interface GuardPayDialogEntryPoint {
}
