/*
 * Entry point installed in the fragment component. Hilt_ReportMessageDialogFragment casts its
 * component to this type and calls inject, once on attach, to fill the fragment's fields.
 */
package com.welvidor.natives.ivp.chatroom.ui.report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ReportMessageDialogFragment.class)
@GeneratedEntryPoint
public interface ReportMessageDialogFragment_GeneratedInjector {
  void inject(ReportMessageDialogFragment reportMessageDialogFragment);
}
