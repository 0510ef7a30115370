/*
 * Hilt entry point installed in the view component; its one method lets that component fill the
 * injected fields of a ProtocolView instance.
 */
package com.welvidor.ivp.login.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProtocolView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ProtocolView_GeneratedInjector {
  void injectProtocolView(ProtocolView protocolView);
}
