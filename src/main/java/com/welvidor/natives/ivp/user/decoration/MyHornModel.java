/*
 * Immutable value holder for one horn entry: an id, a count of valid days and an in-use flag. The
 * getters and componentN methods return the same three fields, copy and copy$default build altered
 * copies, and equals, hashCode and toString all cover exactly these three fields, so two instances
 * with equal fields behave as equal keys in hashed collections.
 */
package com.welvidor.natives.ivp.user.decoration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyHornModel {
   public final int id;
   public final int validDays;
   public final boolean inUse;

   public MyHornModel(int id, int validDays, boolean inUse) {
      this.id = id;
      this.validDays = validDays;
      this.inUse = inUse;
   }

   public final int getId() {
      return this.id;
   }

   public final int getValidDays() {
      return this.validDays;
   }

   public final boolean getInUse() {
      return this.inUse;
   }

   public final int component1() {
      return this.id;
   }

   public final int component2() {
      return this.validDays;
   }

   public final boolean component3() {
      return this.inUse;
   }

   @NotNull
   public final MyHornModel copy(int id, int validDays, boolean inUse) {
      return new MyHornModel(id, validDays, inUse);
   }

   // Bits in mask select which values are taken from the model instead of the arguments
   public static MyHornModel copy$default(MyHornModel model, int id, int validDays, boolean inUse, int mask, Object marker) {
      // Example: mask 5 sets bits 1 and 4, so id and inUse come from model while validDays comes
      // from the argument; mask 0 uses all three arguments.
      if ((mask & 1) != 0) {
         id = model.id;
      }

      if ((mask & 2) != 0) {
         validDays = model.validDays;
      }

      if ((mask & 4) != 0) {
         inUse = model.inUse;
      }

      return model.copy(id, validDays, inUse);
   }

   @Override
   @NotNull
   public String toString() {
      return "MyHornModel(id=" + this.id + ", validDays=" + this.validDays + ", inUse=" + this.inUse + ')';
   }

   @Override
   public int hashCode() {
      // Example: id 1, validDays 2, inUse true gives 1, then 1*31+2 = 33, then 33*31+1231 = 2254,
      // since Boolean.hashCode(true) is 1231.
      int result = Integer.hashCode(this.id);
      result = result * 31 + Integer.hashCode(this.validDays);
      return result * 31 + Boolean.hashCode(this.inUse);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MyHornModel)) {
         return false;
      } else {
         MyHornModel model = (MyHornModel)other;
         if (this.id != model.id) {
            return false;
         } else if (this.validDays != model.validDays) {
            return false;
         } else {
            return this.inUse == model.inUse;
         }
      }
   }
}
