package ui.panel;

import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.SharedServicesImpl;

/**
 * {@link PanelSwitchContainer}
 */
@OriginatingElement(topLevelClass = PanelSwitchContainer.class)
@InstallIn(SharedServicesImpl.class)
@GeneratedEntryPoint
public interface PanelSwitchEntryPoint {}
