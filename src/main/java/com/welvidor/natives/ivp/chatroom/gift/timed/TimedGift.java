/*
 * Immutable value pairing a gift id with a step. Equality, hashing and text form all use both
 * fields, so two gifts with the same pair compare equal and can be used interchangeably as keys.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimedGift {
   public final int giftId;
   public final int step;

   public TimedGift(int giftId, int step) {
      this.giftId = giftId;
      this.step = step;
   }

   public final int getGiftId() {
      return this.giftId;
   }

   public final int getStep() {
      return this.step;
   }

   public final int component1() {
      return this.giftId;
   }

   public final int component2() {
      return this.step;
   }

   /**
    * A set bit in mask keeps the source's value instead of the argument: bit 1 keeps giftId, bit 2
    * keeps step. For example, mask 1 with step 9 yields TimedGift(source.giftId, 9).
    */
   public static TimedGift copy$default(TimedGift source, int giftId, int step, int mask, Object marker) {
      if ((mask & 1) != 0) {
         giftId = source.giftId;
      }

      if ((mask & 2) != 0) {
         step = source.step;
      }

      return source.copy(giftId, step);
   }

   @NotNull
   public final TimedGift copy(int giftId, int step) {
      return new TimedGift(giftId, step);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimedGift)) {
         return false;
      } else {
         TimedGift that = (TimedGift)other;
         if (this.giftId != that.giftId) {
            return false;
         } else {
            return this.step == that.step;
         }
      }
   }

   @Override
   public int hashCode() {
      // Computes giftId * 31 + step, so (2, 5) gives 67; overflow wraps, and equal pairs still
      // hash alike.
      int result = this.giftId;
      return result * 31 + this.step;
   }

   @Override
   @NotNull
   public String toString() {
      int giftId = this.giftId;
      int step = this.step;
      return "TimedGift(giftId=" + giftId + ", step=" + step + ")";
   }
}
