/*
 * Empty abstract component type implementing ComponentInstance2 and ViewModelEntryPoint2 as a
 * generated component.
 */
package app.di;

import hilt.viewmodel.ViewModelEntryPoint2;
import is.ComponentInstance2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SettingsComponentBaseB implements ComponentInstance2, ViewModelEntryPoint2, GeneratedComponent {
}
