/*
 * Abstract base whose subclasses must implement isEnabled to report a boolean flag.
 */
package com.welvidor.natives.ivp.message.border;

public abstract class MBorderStrategy {
   public abstract boolean isEnabled();
}
