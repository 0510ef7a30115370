/*
 * Finds a NorsatiaChip entry by numeric id with a linear scan over getEntries, returning the first
 * entry whose getId matches, or null if none does.
 */
package com.welvidor.natives.ivp.game.norsatia.data;

import java.util.Iterator;

import org.jetbrains.annotations.Nullable;

public final class NorsatiaChipKt {
   @Nullable
   public static final NorsatiaChip findChipById(int id) {
      Iterator iterator = NorsatiaChip.getEntries().iterator();

      Object chip;
      do {
         if (!iterator.hasNext()) {
            chip = null;
            break;
         }

         chip = iterator.next();
      } while(((NorsatiaChip)chip).getId() != id);

      return (NorsatiaChip)chip;
   }
}
