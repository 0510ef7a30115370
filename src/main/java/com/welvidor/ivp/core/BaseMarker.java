/*
 * Empty abstract class that declares no fields or methods.
 */
package com.welvidor.ivp.core;

public abstract class BaseMarker {
}
