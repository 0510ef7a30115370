package app.di;

import is.ComponentInstance;

import app.injection.ActivityModuleEntryPoint;
import app.injection.ModuleEntryPoint2;

import app.solsatix.ActivityHolder;

/**
 * Callers cast the component to these interfaces, so each must stay listed.
 */
public abstract class SettingsComponentBaseA implements ComponentInstance, ActivityModuleEntryPoint, ModuleEntryPoint2, ActivityHolder {
}
