/*
 * Empty Hilt entry point installed in ViewModelComponentImpl. HiltBaseDialogFragment casts its
 * generated component to it during attach.
 */
package app.homepopup;

import app.di.ViewModelComponentImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(topLevelClass = VipRelegationDialog.class)
@GeneratedEntryPoint
public interface DialogEntryPoint {
}
