/*
 * Builds the four border presets. Each wraps a drawable in an MColorBorder constructed with false,
 * then tags the result with the int matching its BORDER_TYPE constant. Every call creates new
 * drawable and border objects. Colour strings go through Color.parseColor, which throws
 * IllegalArgumentException on a malformed string.
 */
package com.welvidor.natives.ivp.message.border;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import org.jetbrains.annotations.NotNull;

public final class MBorderKt {
   public static final int BORDER_TYPE_DEFAULT = 0;
   public static final int BORDER_TYPE_PINK = 1;
   public static final int BORDER_TYPE_TRANSPARENT = 2;
   public static final int BORDER_TYPE_GRADIENT = 3;
   @NotNull
   public static final String DEFAULT_BORDER_COLOR = "#4D0D1123";

   @NotNull
   public static final MBorder createDefaultBorder() {
      int color = Color.parseColor("#4D0D1123");
      ColorDrawable drawable = new ColorDrawable(color);
      MColorBorder border = new MColorBorder(drawable, false);
      // The literal 0 equals BORDER_TYPE_DEFAULT, and the colour string above equals
      // DEFAULT_BORDER_COLOR. Both are written out rather than referenced, so a change to either
      // constant must be repeated here.
      return new MBorder(0, border);
   }

   @NotNull
   public static final MBorder createGradientBorder() {
      // Blends two colour stops from top to bottom, and the type tag 3 equals
      // BORDER_TYPE_GRADIENT.
      GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#620322"), Color.parseColor("#9f1241")});
      MColorBorder border = new MColorBorder(drawable, false);
      return new MBorder(3, border);
   }

   @NotNull
   public static final MBorder createPinkBorder() {
      int color = Color.parseColor("#d250ca");
      ColorDrawable drawable = new ColorDrawable(color);
      MColorBorder border = new MColorBorder(drawable, false);
      return new MBorder(1, border);
   }

   @NotNull
   public static final MBorder createTransparentBorder() {
      // The colour int 0 has zero alpha in ARGB, so the drawable is fully transparent, and the tag
      // 2 equals BORDER_TYPE_TRANSPARENT.
      ColorDrawable drawable = new ColorDrawable(0);
      MColorBorder border = new MColorBorder(drawable, false);
      return new MBorder(2, border);
   }
}
