/*
 * Immutable value holding the five packed color longs of a context menu: background, text and icon
 * colors, plus text and icon colors for the disabled state. equals compares each pair through
 * Color2.areEqual, hashCode folds the five per-field hashes together, and toString prints each
 * field by name.
 */
package ui.contextmenu;

import backcallback.BackCallbackUtils;

import common.HashUtils;

import graphics.Color2;

public final class ContextMenuColors {
   public final long backgroundColor;
   public final long textColor;
   public final long iconColor;
   public final long disabledTextColor;
   public final long disabledIconColor;

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && o instanceof ContextMenuColors) {
         ContextMenuColors other = (ContextMenuColors)o;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!Color2.areEqual(this.backgroundColor, other.backgroundColor)) {
            return false;
         } else if (!Color2.areEqual(this.textColor, other.textColor)) {
            return false;
         } else if (!Color2.areEqual(this.iconColor, other.iconColor)) {
            return false;
         } else if (!Color2.areEqual(this.disabledTextColor, other.disabledTextColor)) {
            return false;
         } else {
            return Color2.areEqual(this.disabledIconColor, other.disabledIconColor);
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      int stable = Color2.stable;
      // Each step multiplies the running value by 31 before adding the next hash, so the result
      // depends on field order: for field hashes a, b, c, d and e it is
      // (((a*31+b)*31+c)*31+d)*31+e.
      return (((HashUtils.hash(this.backgroundColor) * 31 + HashUtils.hash(this.textColor)) * 31 + HashUtils.hash(this.iconColor)) * 31 + HashUtils.hash(this.disabledTextColor)) * 31 + HashUtils.hash(this.disabledIconColor);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
      // Each call gets the label of the following field together with the previous field's value,
      // so labels run one field ahead of values. The last value is appended just before the
      // closing parenthesis.
      BackCallbackUtils.appendColor(builder, ", textColor=", this.backgroundColor);
      BackCallbackUtils.appendColor(builder, ", iconColor=", this.textColor);
      BackCallbackUtils.appendColor(builder, ", disabledTextColor=", this.iconColor);
      BackCallbackUtils.appendColor(builder, ", disabledIconColor=", this.disabledTextColor);
      builder.append(Color2.describe(this.disabledIconColor));
      builder.append(')');
      return builder.toString();
   }

   public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.iconColor = iconColor;
      this.disabledTextColor = disabledTextColor;
      this.disabledIconColor = disabledIconColor;
   }
}
