/*
 * Declares the Hilt entry point in the fragment component; Hilt_DeleteAccountVerifyDialog casts
 * its component to this type and calls inject to fill the dialog's fields.
 */
package com.welvidor.natives.ivp.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeleteAccountVerifyDialog.class
)
@GeneratedEntryPoint
public interface DeleteAccountVerifyDialog_GeneratedInjector {
  void inject(DeleteAccountVerifyDialog deleteAccountVerifyDialog);
}
