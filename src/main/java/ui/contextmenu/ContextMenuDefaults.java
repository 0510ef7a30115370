/*
 * Fixed sizing, shape and typography values for context menus, set once in the static initializer.
 * They are width bounds of 112 and 280, item height 48, elevation 3, corner radius 4, horizontal
 * and vertical paddings of 12 and 8, and item text at 14 sp on a 20 sp line in medium weight.
 */
package ui.contextmenu;

import androidx.compose.ui.graphics.Shape;
import shapes.ShapeDefaults;

import font.FontWeight;

import units.TextUnits;

public abstract class ContextMenuDefaults {
   public static final float MinWidth;
   public static final float MaxWidth;
   public static final float ItemHeight;
   public static final float Elevation;
   public static final float CornerRadius;
   public static final Shape Shape;
   public static final int TextAlignment;
   public static final float HorizontalPadding;
   public static final float VerticalPadding;
   public static final long ItemTextSize;
   public static final FontWeight ItemFontWeight;
   public static final long LineHeight;
   public static final long LetterSpacing;

   static {
      MinWidth = 112;
      MaxWidth = 280;
      ItemHeight = 48;
      Elevation = 3;
      CornerRadius = 4;
      Shape = ShapeDefaults.DEFAULT;
      TextAlignment = 5;
      HorizontalPadding = 12;
      VerticalPadding = 8;
      ItemTextSize = TextUnits.sp(14);
      ItemFontWeight = FontWeight.Medium;
      LineHeight = TextUnits.sp(20);
      LetterSpacing = TextUnits.pack(4294967296L, 0.1F);
   }
}
