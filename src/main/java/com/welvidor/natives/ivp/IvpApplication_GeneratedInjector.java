/*
 * Hilt entry point installed in the singleton component; its one method lets the application-wide
 * component fill the injected fields of an IvpApplication instance.
 */
package com.welvidor.natives.ivp;

import com.welvidor.natives.emotion.IvpApplication;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IvpApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface IvpApplication_GeneratedInjector {
  void injectIvpApplication(IvpApplication ivpApplication);
}
