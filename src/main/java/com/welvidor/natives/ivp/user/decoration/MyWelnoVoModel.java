/*
 * Carries three final fields, id, validDays and inUse, fixed at construction. The getters and
 * component1 to component3 read them back in that order, copy makes a new instance from explicit
 * values, and copy$default merges model fields into it by a bit mask. equals and hashCode compare
 * and mix the same three fields, so equal instances hash alike.
 */
package com.welvidor.natives.ivp.user.decoration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyWelnoVoModel {
   public final int id;
   public final int validDays;
   public final boolean inUse;

   public MyWelnoVoModel(int id, int validDays, boolean inUse) {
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
   public final MyWelnoVoModel copy(int id, int validDays, boolean inUse) {
      return new MyWelnoVoModel(id, validDays, inUse);
   }

   // Bits in mask select which values are taken from the model instead of the arguments
   public static MyWelnoVoModel copy$default(MyWelnoVoModel model, int id, int validDays, boolean inUse, int mask, Object marker) {
      // Each bit is checked on its own: mask 7 copies all three fields from model, giving an equal
      // but separate instance; mask 2 takes only validDays from model and keeps the id and inUse
      // arguments.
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
      return "MyWelnoVoModel(id=" + this.id + ", validDays=" + this.validDays + ", inUse=" + this.inUse + ')';
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.id);
      result = result * 31 + Integer.hashCode(this.validDays);
      return result * 31 + Boolean.hashCode(this.inUse);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MyWelnoVoModel)) {
         return false;
      } else {
         MyWelnoVoModel model = (MyWelnoVoModel)other;
         // Fields are compared in declaration order and the first mismatch returns false; a null
         // other fails the instanceof test and yields false.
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
