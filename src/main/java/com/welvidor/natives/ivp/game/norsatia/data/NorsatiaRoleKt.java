/*
 * Builds a fixed list of six NorsatiaRole objects, numbered 1 to 6 in their constructor arguments
 * and each given a display name, and looks one up by id with a linear scan.
 */
package com.welvidor.natives.ivp.game.norsatia.data;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NorsatiaRoleKt {
   @NotNull
   public static final ArrayList<NorsatiaRole> allRoles() {
      NorsatiaRole[] roles = new NorsatiaRole[]{new NorsatiaRole(1, "扫地僧"), new NorsatiaRole(2, "萧峰"), new NorsatiaRole(3, "郭靖"), new NorsatiaRole(4, "杨过"), new NorsatiaRole(5, "韦小宝"), new NorsatiaRole(6, "双儿")};
      return CollectionsKt.arrayListOf(roles);
   }

   @Nullable
   public static final NorsatiaRole findRoleById(int id) {
      // allRoles builds a new list on every call, so each lookup creates six role objects;
      // matching uses getBetId, the first match wins, and null comes back when no role matches.
      Iterator iterator = allRoles().iterator();

      Object role;
      do {
         if (!iterator.hasNext()) {
            role = null;
            break;
         }

         role = iterator.next();
      } while(((NorsatiaRole)role).getBetId() != id);

      return (NorsatiaRole)role;
   }
}
