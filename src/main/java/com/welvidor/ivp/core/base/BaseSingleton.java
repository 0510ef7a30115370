/*
 * Empty abstract class with no members, extended by the presenter singletons.
 */
package com.welvidor.ivp.core.base;

public abstract class BaseSingleton {
}
