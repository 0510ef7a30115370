/*
 * Holds one compile-time constant, maxPhotoCount, whose value is 4.
 */
package com.welvidor.natives.ivp.profile.photo;

public final class PhotoConfigKt {
   public static final int maxPhotoCount = 4;
}
