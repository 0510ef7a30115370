/*
 * Event marker class whose only behaviour is a fixed toString label.
 */
package com.welvidor.ivp.login.login;

import org.jetbrains.annotations.NotNull;

public final class ShanYanAuthAvailable {
   @Override
   @NotNull
   public String toString() {
      return "ShanYanAvailableEvent()";
   }
}
