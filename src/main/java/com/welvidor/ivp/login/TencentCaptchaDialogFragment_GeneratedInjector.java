/*
 * Fragment-component entry point. Hilt_TencentCaptchaDialogFragment casts its component to this
 * type and calls injectFragment once, on attach, to fill the fragment's injected fields.
 */
package com.welvidor.ivp.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TencentCaptchaDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TencentCaptchaDialogFragment_GeneratedInjector {
  void injectFragment(TencentCaptchaDialogFragment tencentCaptchaDialogFragment);
}
