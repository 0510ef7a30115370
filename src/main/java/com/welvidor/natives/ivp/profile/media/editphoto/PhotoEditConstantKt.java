/*
 * String keys named for a photo source, a photo URI and an edit result, kept together as top-level
 * constants.
 */
package com.welvidor.natives.ivp.profile.media.editphoto;

import org.jetbrains.annotations.NotNull;

public final class PhotoEditConstantKt {
   @NotNull
   public static final String photoSourceKey = "photo_source";
   @NotNull
   public static final String photoUriKey = "photo_uri";
   @NotNull
   public static final String editResultKey = "edit_result";
}
