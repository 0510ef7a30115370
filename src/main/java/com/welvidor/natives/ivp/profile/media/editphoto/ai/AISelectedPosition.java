/*
 * Immutable value pairing a page index with an item index, where equality, hashing, copy and
 * destructuring all act on both fields together.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.ai;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AISelectedPosition {
   public final int pageIndex;
   public final int itemIndex;

   /**
    * There is no range check, so negative or out-of-range indices are stored as given.
    */
   public AISelectedPosition(int pageIndex, int itemIndex) {
      this.pageIndex = pageIndex;
      this.itemIndex = itemIndex;
   }

   public final int getPageIndex() {
      return this.pageIndex;
   }

   public final int getItemIndex() {
      return this.itemIndex;
   }

   /**
    * component1 and component2 allow destructuring into the page index first, then the item index.
    */
   public final int component1() {
      return this.pageIndex;
   }

   public final int component2() {
      return this.itemIndex;
   }

   @NotNull
   public final AISelectedPosition copy(int pageIndex, int itemIndex) {
      return new AISelectedPosition(pageIndex, itemIndex);
   }

   // Bits in mask select which arguments fall back to this instance's values.
   public static AISelectedPosition copy$default(AISelectedPosition position, int pageIndex, int itemIndex, int mask, Object unused) {
      // Example: mask 2 with pageIndex 4 keeps 4 but takes itemIndex from position, so a position
      // of (1, 7) yields (4, 7).
      if ((mask & 1) != 0) {
         pageIndex = position.pageIndex;
      }

      if ((mask & 2) != 0) {
         itemIndex = position.itemIndex;
      }

      return position.copy(pageIndex, itemIndex);
   }

   @Override
   @NotNull
   public String toString() {
      return "AISelectedPosition(pageIndex=" + this.pageIndex + ", itemIndex=" + this.itemIndex + ")";
   }

   @Override
   public int hashCode() {
      // The positions (0, 31) and (1, 0) both hash to 31, so equals must still compare both
      // fields.
      return this.pageIndex * 31 + this.itemIndex;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AISelectedPosition)) {
         return false;
      } else {
         AISelectedPosition position = (AISelectedPosition)other;
         if (this.pageIndex != position.pageIndex) {
            return false;
         } else {
            return this.itemIndex == position.itemIndex;
         }
      }
   }
}
