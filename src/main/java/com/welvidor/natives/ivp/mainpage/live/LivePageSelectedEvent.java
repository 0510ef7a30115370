/*
 * Event carrying the index of a selected live page, with data-class style members. Equality and
 * hashCode depend only on index, and copy builds a new event. index is public and mutable, so
 * changing it after using the event as a hash key changes its hash.
 */
package com.welvidor.natives.ivp.mainpage.live;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LivePageSelectedEvent {
   /**
    * No range check is applied; any int, including negative values, is stored as given.
    */
   public int index;

   public LivePageSelectedEvent(int index) {
      this.index = index;
   }

   /**
    * Returns the same value as getIndex, for Kotlin destructuring.
    */
   public final int component1() {
      return this.index;
   }

   public final int getIndex() {
      return this.index;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   @NotNull
   public final LivePageSelectedEvent copy(int index) {
      return new LivePageSelectedEvent(index);
   }

   // Keeps the event's own index when bit 0 of the mask is set.
   public static LivePageSelectedEvent copy$default(LivePageSelectedEvent event, int index, int mask, Object handler) {
      if ((mask & 1) != 0) {
         index = event.index;
      }

      // Example: an event with index 3 and mask 1 gives a copy with index 3; mask 0 gives a copy
      // with the index argument. handler is unused.
      return event.copy(index);
   }

   @Override
   @NotNull
   public String toString() {
      return "LivePageSelectedEvent(index=" + this.index + ")";
   }

   @Override
   public int hashCode() {
      // The index itself serves as the hash, which matches equals comparing only index.
      return this.index;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The identity check comes first; null and other types fail instanceof and return false.
      if (this != other) {
         if (other instanceof LivePageSelectedEvent) {
            LivePageSelectedEvent event = (LivePageSelectedEvent)other;
            if (this.index == event.index) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
