/*
 * Empty abstract component type joining Hilt's ActivityRetainedComponent with entry points for
 * building activity components and for the retained lifecycle, plus two app entry points. Each is
 * reached by casting the component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import app.injection.ActivityModuleEntryPoint;
import app.injection.ModuleEntryPoint2;

public abstract class SettingsComponentBaseA implements ActivityRetainedComponent, ActivityModuleEntryPoint, ModuleEntryPoint2, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
