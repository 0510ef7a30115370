/*
 * Immutable value pairing a gift id with a count, with equality, hashing and text built from both
 * fields, so two instances holding the same pair are interchangeable as map keys or set members.
 */
package com.welvidor.natives.ivp.chatroom.gift.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendGiftCount {
   public final int giftId;
   public final int count;

   public SendGiftCount(int giftId, int count) {
      this.giftId = giftId;
      this.count = count;
   }

   public final int getGiftId() {
      return this.giftId;
   }

   public final int getCount() {
      return this.count;
   }

   public final int component1() {
      return this.giftId;
   }

   public final int component2() {
      return this.count;
   }

   /**
    * Each set bit of mask keeps the source's field instead of the passed argument: bit 1 keeps
    * giftId, bit 2 keeps count. For example, mask 2 with giftId 7 yields SendGiftCount(7,
    * source.count).
    */
   public static SendGiftCount copy$default(SendGiftCount source, int giftId, int count, int mask, Object marker) {
      if ((mask & 1) != 0) {
         giftId = source.giftId;
      }

      if ((mask & 2) != 0) {
         count = source.count;
      }

      return source.copy(giftId, count);
   }

   @NotNull
   public final SendGiftCount copy(int giftId, int count) {
      return new SendGiftCount(giftId, count);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SendGiftCount)) {
         return false;
      } else {
         SendGiftCount that = (SendGiftCount)other;
         if (this.giftId != that.giftId) {
            return false;
         } else {
            return this.count == that.count;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.giftId;
      // Combines the fields as giftId * 31 + count, so (3, 4) gives 97; int overflow wraps
      // silently, and equal pairs still hash alike.
      return result * 31 + this.count;
   }

   @Override
   @NotNull
   public String toString() {
      int giftId = this.giftId;
      int count = this.count;
      return "SendGiftCount(giftId=" + giftId + ", count=" + count + ")";
   }
}
