/*
 * Its registerAllExtensions is empty, so calling it adds nothing to the registry.
 */
package com.welvidor.natives.ivp;

public final class QqLoginPrefsOuterClass {
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
