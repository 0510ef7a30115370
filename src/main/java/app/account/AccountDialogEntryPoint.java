/*
 * Empty Hilt entry point installed in ViewModelComponentImpl for DeleteAccountVerifyDialog; it
 * declares no methods, so it exposes no bindings.
 */
package app.account;

import app.di.ViewModelComponentImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewModelComponentImpl.class)
@OriginatingElement(topLevelClass = DeleteAccountVerifyDialog.class)
public interface AccountDialogEntryPoint {
}
