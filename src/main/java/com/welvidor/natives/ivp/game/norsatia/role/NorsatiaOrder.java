/*
 * Static tables for nine numbered sets, picked by ids 1 to 9. Each id has an array of fight
 * selector drawables, three eight-entry int maps named attack, defense and skill, and a winner
 * drawable. The get methods switch on the id to call the matching roleFramesN or role map builder,
 * and return an empty array or 0 for any other id. getRoleSlot, getCellValue and getLuckyTarget
 * are fixed integer-to-integer lookups, and createRoleAnimation wraps the chosen frames in an
 * AnimationDrawableContainer. The class keeps no state, and every array is built fresh on each
 * call, so callers may change what they receive.
 */
package com.welvidor.natives.ivp.game.norsatia.role;

import com.welvidor.natives.ivp.common.util.AnimationDrawableContainer;
import com.welvidor.natives.ivp.sdk.R;

public class NorsatiaOrder {
   /**
    * Ids 1 to 9 are the only values for which the switch lookups below return real data.
    */
   public static final int roleId1 = 1;
   public static final int roleId2 = 2;
   public static final int roleId3 = 3;
   public static final int roleId4 = 4;
   public static final int roleId5 = 5;
   public static final int roleId6 = 6;
   public static final int roleId7 = 7;
   public static final int roleId8 = 8;
   public static final int roleId9 = 9;

   /**
    * Resource ids of nine fight selector drawables, each used once in the first nine slots, plus a
    * tenth slot that repeats sds. That last entry has the same suffix as getWinnerImage(1). Sets 2
    * to 5 and 7 to 9 have the same ten-entry shape, and each ends on the suffix of its own winner
    * image.
    */
   public static int[] roleFrames1() {
      int lhc = R.drawable.selector_norsatia_fight_lhc;
      int se = R.drawable.selector_norsatia_fight_se;
      int dfbb = R.drawable.selector_norsatia_fight_dfbb;
      int xf = R.drawable.selector_norsatia_fight_xf;
      int wxb = R.drawable.selector_norsatia_fight_wxb;
      int yg = R.drawable.selector_norsatia_fight_yg;
      int gj = R.drawable.selector_norsatia_fight_gj;
      int sds = R.drawable.selector_norsatia_fight_sds;
      int dy = R.drawable.selector_norsatia_fight_dy;
      return new int[]{lhc, se, dfbb, xf, wxb, yg, gj, sds, dy, sds};
   }

   /**
    * Every map has eight entries. Within each numbered set, the nonzero positions of the attack,
    * defense and skill maps never coincide. In set 1, attack uses indices 1, 3, 4 and 6, defense
    * uses 2 and 5, skill uses 0, and index 7 is zero in all three. Nonzero values in every map lie
    * between 1 and 9.
    */
   public static int[] roleAttackMap1() {
      return new int[]{0, 8, 0, 7, 4, 0, 1, 0};
   }

   /**
    * Each defense map has exactly two nonzero entries.
    */
   public static int[] roleDefenseMap1() {
      return new int[]{0, 0, 8, 0, 0, 1, 0, 0};
   }

   /**
    * Each skill map has a single nonzero entry whose value equals its set number, here 1 at index
    * 0.
    */
   public static int[] roleSkillMap1() {
      return new int[]{1, 0, 0, 0, 0, 0, 0, 0};
   }

   public static int[] roleFrames2() {
      int se = R.drawable.selector_norsatia_fight_se;
      int sds = R.drawable.selector_norsatia_fight_sds;
      int dfbb = R.drawable.selector_norsatia_fight_dfbb;
      int lhc = R.drawable.selector_norsatia_fight_lhc;
      int gj = R.drawable.selector_norsatia_fight_gj;
      int wxb = R.drawable.selector_norsatia_fight_wxb;
      int dy = R.drawable.selector_norsatia_fight_dy;
      int xf = R.drawable.selector_norsatia_fight_xf;
      int yg = R.drawable.selector_norsatia_fight_yg;
      return new int[]{se, sds, dfbb, lhc, gj, wxb, dy, xf, yg, xf};
   }

   public static int[] roleAttackMap2() {
      return new int[]{1, 0, 8, 0, 0, 3, 2, 0};
   }

   public static int[] roleDefenseMap2() {
      return new int[]{0, 0, 0, 1, 2, 0, 0, 0};
   }

   public static int[] roleSkillMap2() {
      return new int[]{0, 2, 0, 0, 0, 0, 0, 0};
   }

   public static int[] roleFrames3() {
      int xf = R.drawable.selector_norsatia_fight_xf;
      int yg = R.drawable.selector_norsatia_fight_yg;
      int gj = R.drawable.selector_norsatia_fight_gj;
      int dy = R.drawable.selector_norsatia_fight_dy;
      int sds = R.drawable.selector_norsatia_fight_sds;
      int dfbb = R.drawable.selector_norsatia_fight_dfbb;
      int wxb = R.drawable.selector_norsatia_fight_wxb;
      int se = R.drawable.selector_norsatia_fight_se;
      int lhc = R.drawable.selector_norsatia_fight_lhc;
      return new int[]{xf, yg, gj, dy, sds, dfbb, wxb, se, lhc, gj};
   }

   public static int[] roleAttackMap3() {
      return new int[]{0, 2, 0, 3, 0, 1, 0, 5};
   }

   public static int[] roleDefenseMap3() {
      return new int[]{3, 0, 0, 0, 5, 0, 0, 0};
   }

   public static int[] roleSkillMap3() {
      return new int[]{0, 0, 0, 0, 0, 0, 3, 0};
   }

   public static int[] roleFrames4() {
      int lhc = R.drawable.selector_norsatia_fight_lhc;
      int dfbb = R.drawable.selector_norsatia_fight_dfbb;
      int sds = R.drawable.selector_norsatia_fight_sds;
      int dy = R.drawable.selector_norsatia_fight_dy;
      int xf = R.drawable.selector_norsatia_fight_xf;
      int wxb = R.drawable.selector_norsatia_fight_wxb;
      int yg = R.drawable.selector_norsatia_fight_yg;
      int gj = R.drawable.selector_norsatia_fight_gj;
      int se = R.drawable.selector_norsatia_fight_se;
      return new int[]{lhc, dfbb, sds, dy, xf, wxb, yg, gj, se, yg};
   }

   public static int[] roleAttackMap4() {
      return new int[]{0, 8, 0, 1, 0, 2, 0, 4};
   }

   public static int[] roleDefenseMap4() {
      return new int[]{1, 0, 0, 0, 4, 0, 0, 0};
   }

   public static int[] roleSkillMap4() {
      return new int[]{0, 0, 4, 0, 0, 0, 0, 0};
   }

   public static int[] roleFrames5() {
      int wxb = R.drawable.selector_norsatia_fight_wxb;
      int yg = R.drawable.selector_norsatia_fight_yg;
      int xf = R.drawable.selector_norsatia_fight_xf;
      int se = R.drawable.selector_norsatia_fight_se;
      int lhc = R.drawable.selector_norsatia_fight_lhc;
      int dfbb = R.drawable.selector_norsatia_fight_dfbb;
      int sds = R.drawable.selector_norsatia_fight_sds;
      int dy = R.drawable.selector_norsatia_fight_dy;
      int gj = R.drawable.selector_norsatia_fight_gj;
      return new int[]{wxb, yg, xf, se, lhc, dfbb, sds, dy, gj, wxb};
   }

   public static int[] roleAttackMap5() {
      return new int[]{0, 5, 0, 2, 0, 8, 0, 1};
   }

   public static int[] roleDefenseMap5() {
      return new int[]{0, 0, 5, 0, 1, 0, 0, 0};
   }

   public static int[] roleSkillMap5() {
      return new int[]{0, 0, 0, 0, 0, 0, 5, 0};
   }

   /**
    * Unlike the other sets, this one has sixteen entries: the nine selectors once each, then sds,
    * se, xf, dfbb, se, xf, se. It still ends on se, the suffix of getWinnerImage(6), but it gives
    * the animation more frames than the other sets.
    */
   public static int[] roleFrames6() {
      int sds = R.drawable.selector_norsatia_fight_sds;
      int yg = R.drawable.selector_norsatia_fight_yg;
      int se = R.drawable.selector_norsatia_fight_se;
      int dy = R.drawable.selector_norsatia_fight_dy;
      int xf = R.drawable.selector_norsatia_fight_xf;
      int gj = R.drawable.selector_norsatia_fight_gj;
      int dfbb = R.drawable.selector_norsatia_fight_dfbb;
      int lhc = R.drawable.selector_norsatia_fight_lhc;
      int wxb = R.drawable.selector_norsatia_fight_wxb;
      return new int[]{sds, yg, se, dy, xf, gj, dfbb, lhc, wxb, sds, se, xf, dfbb, se, xf, se};
   }

   public static int[] roleAttackMap6() {
      return new int[]{0, 1, 0, 6, 0, 2, 0, 7};
   }

   public static int[] roleDefenseMap6() {
      return new int[]{6, 0, 0, 0, 0, 0, 2, 0};
   }

   public static int[] roleSkillMap6() {
      return new int[]{0, 0, 0, 0, 6, 0, 0, 0};
   }

   public static int[] roleFrames7() {
      int lhc = R.drawable.selector_norsatia_fight_lhc;
      int xf = R.drawable.selector_norsatia_fight_xf;
      int wxb = R.drawable.selector_norsatia_fight_wxb;
      int se = R.drawable.selector_norsatia_fight_se;
      int dy = R.drawable.selector_norsatia_fight_dy;
      int gj = R.drawable.selector_norsatia_fight_gj;
      int yg = R.drawable.selector_norsatia_fight_yg;
      int dfbb = R.drawable.selector_norsatia_fight_dfbb;
      int sds = R.drawable.selector_norsatia_fight_sds;
      return new int[]{lhc, xf, wxb, se, dy, gj, yg, dfbb, sds, dfbb};
   }

   public static int[] roleAttackMap7() {
      return new int[]{2, 0, 6, 0, 3, 0, 7, 0};
   }

   public static int[] roleDefenseMap7() {
      return new int[]{0, 0, 0, 2, 0, 7, 0, 0};
   }

   public static int[] roleSkillMap7() {
      return new int[]{0, 7, 0, 0, 0, 0, 0, 0};
   }

   public static int[] roleFrames8() {
      int xf = R.drawable.selector_norsatia_fight_xf;
      int se = R.drawable.selector_norsatia_fight_se;
      int dy = R.drawable.selector_norsatia_fight_dy;
      int yg = R.drawable.selector_norsatia_fight_yg;
      int sds = R.drawable.selector_norsatia_fight_sds;
      int wxb = R.drawable.selector_norsatia_fight_wxb;
      int gj = R.drawable.selector_norsatia_fight_gj;
      int lhc = R.drawable.selector_norsatia_fight_lhc;
      int dfbb = R.drawable.selector_norsatia_fight_dfbb;
      return new int[]{xf, se, dy, yg, sds, wxb, gj, lhc, dfbb, lhc};
   }

   public static int[] roleAttackMap8() {
      return new int[]{0, 2, 4, 0, 5, 0, 8, 0};
   }

   public static int[] roleDefenseMap8() {
      return new int[]{4, 0, 0, 0, 0, 8, 0, 0};
   }

   public static int[] roleSkillMap8() {
      return new int[]{0, 0, 0, 8, 0, 0, 0, 0};
   }

   public static int[] roleFrames9() {
      int dy = R.drawable.selector_norsatia_fight_dy;
      int gj = R.drawable.selector_norsatia_fight_gj;
      int yg = R.drawable.selector_norsatia_fight_yg;
      int sds = R.drawable.selector_norsatia_fight_sds;
      int lhc = R.drawable.selector_norsatia_fight_lhc;
      int wxb = R.drawable.selector_norsatia_fight_wxb;
      int dfbb = R.drawable.selector_norsatia_fight_dfbb;
      int se = R.drawable.selector_norsatia_fight_se;
      int xf = R.drawable.selector_norsatia_fight_xf;
      return new int[]{dy, gj, yg, sds, lhc, wxb, dfbb, se, xf, dy};
   }

   public static int[] roleAttackMap9() {
      return new int[]{0, 9, 1, 0, 0, 8, 0, 7};
   }

   public static int[] roleDefenseMap9() {
      return new int[]{0, 0, 0, 9, 0, 0, 8, 0};
   }

   public static int[] roleSkillMap9() {
      return new int[]{0, 0, 0, 0, 9, 0, 0, 0};
   }

   /**
    * Maps ids to slots: 7 gives 1, 5 gives 3, 2 gives 4, 6 gives 5, 4 gives 6, 8 gives 7, 3 gives
    * 8, and both 1 and 9 give 9. Slot 2 comes only from the default, so any id outside 1 to 9,
    * such as 0 or 10, returns 2.
    */
   public static int getRoleSlot(int id) {
      int slot;
      switch(id) {
      case 2:
         slot = 4;
         break;
      case 3:
         slot = 8;
         break;
      case 4:
         slot = 6;
         break;
      case 5:
         slot = 3;
         break;
      case 6:
         slot = 5;
         break;
      case 7:
         slot = 1;
         break;
      case 8:
         slot = 7;
         break;
      // The default label sits above case 1 and 9, but Java matches by value, so those ids still
      // give 9 and only unlisted ids land here.
      default:
         slot = 2;
         break;
      case 1:
      case 9:
         slot = 9;
      }

      return slot;
   }

   /**
    * Converts a cell number to a value from 0 to 9. A cell of 0 skips the switch and returns 0.
    * The switch has no default, so any unlisted cell, such as 8, 17, 19 or a negative number, also
    * returns 0. The odd cells 3 to 9 and the even cells 12 to 18 all give 1. For example, cell 11
    * gives 8 and cell 13 gives 3. The byte widens to int on return, and every assigned value fits
    * in it.
    */
   public static int getCellValue(int cell) {
      byte value = 0;
      if (cell != 0) {
         switch(cell) {
         case 1:
            value = 4;
            break;
         case 2:
            value = 9;
            break;
         case 3:
         case 5:
         case 7:
         case 9:
         case 12:
         case 14:
         case 16:
         case 18:
            value = 1;
            break;
         case 4:
            value = 6;
            break;
         case 6:
            value = 5;
            break;
         case 10:
            value = 2;
            break;
         case 11:
            value = 8;
            break;
         case 13:
            value = 3;
            break;
         case 15:
            value = 7;
         }
      }

      return value;
   }

   /**
    * Calls roleFrames1 to roleFrames9 by id; any other id gets a zero-length array rather than
    * null, so callers must handle an empty frame list.
    */
   public static int[] getFrameResources(int id) {
      int[] frames;
      switch(id) {
      case 1:
         frames = roleFrames1();
         break;
      case 2:
         frames = roleFrames2();
         break;
      case 3:
         frames = roleFrames3();
         break;
      case 4:
         frames = roleFrames4();
         break;
      case 5:
         frames = roleFrames5();
         break;
      case 6:
         frames = roleFrames6();
         break;
      case 7:
         frames = roleFrames7();
         break;
      case 8:
         frames = roleFrames8();
         break;
      case 9:
         frames = roleFrames9();
         break;
      default:
         frames = new int[0];
      }

      return frames;
   }

   /**
    * Uses the same id dispatch as getFrameResources for the attack maps. A valid id gives eight
    * entries and any other id gives none, so check the length before indexing.
    */
   public static int[] getAttackTable(int id) {
      int[] table;
      switch(id) {
      case 1:
         table = roleAttackMap1();
         break;
      case 2:
         table = roleAttackMap2();
         break;
      case 3:
         table = roleAttackMap3();
         break;
      case 4:
         table = roleAttackMap4();
         break;
      case 5:
         table = roleAttackMap5();
         break;
      case 6:
         table = roleAttackMap6();
         break;
      case 7:
         table = roleAttackMap7();
         break;
      case 8:
         table = roleAttackMap8();
         break;
      case 9:
         table = roleAttackMap9();
         break;
      default:
         table = new int[0];
      }

      return table;
   }

   /**
    * Same pattern for the defense maps, empty for ids outside 1 to 9.
    */
   public static int[] getDefenseTable(int id) {
      int[] table;
      switch(id) {
      case 1:
         table = roleDefenseMap1();
         break;
      case 2:
         table = roleDefenseMap2();
         break;
      case 3:
         table = roleDefenseMap3();
         break;
      case 4:
         table = roleDefenseMap4();
         break;
      case 5:
         table = roleDefenseMap5();
         break;
      case 6:
         table = roleDefenseMap6();
         break;
      case 7:
         table = roleDefenseMap7();
         break;
      case 8:
         table = roleDefenseMap8();
         break;
      case 9:
         table = roleDefenseMap9();
         break;
      default:
         table = new int[0];
      }

      return table;
   }

   /**
    * Same pattern for the skill maps, empty for ids outside 1 to 9.
    */
   public static int[] getSkillTable(int id) {
      int[] table;
      switch(id) {
      case 1:
         table = roleSkillMap1();
         break;
      case 2:
         table = roleSkillMap2();
         break;
      case 3:
         table = roleSkillMap3();
         break;
      case 4:
         table = roleSkillMap4();
         break;
      case 5:
         table = roleSkillMap5();
         break;
      case 6:
         table = roleSkillMap6();
         break;
      case 7:
         table = roleSkillMap7();
         break;
      case 8:
         table = roleSkillMap8();
         break;
      case 9:
         table = roleSkillMap9();
         break;
      default:
         table = new int[0];
      }

      return table;
   }

   /**
    * Maps 1 to 9 onto a permutation of 1 to 9, with each target appearing once: 1 gives 7, 2 gives
    * 9, 3 gives 5, 4 gives 2, 5 gives 6, 6 gives 4, 7 gives 8, 8 gives 3, and 9 gives 1. Any other
    * input returns 0.
    */
   public static int getLuckyTarget(int lucky) {
      int target;
      switch(lucky) {
      case 1:
         target = 7;
         break;
      case 2:
         target = 9;
         break;
      case 3:
         target = 5;
         break;
      case 4:
         target = 2;
         break;
      case 5:
         target = 6;
         break;
      case 6:
         target = 4;
         break;
      case 7:
         target = 8;
         break;
      case 8:
         target = 3;
         break;
      case 9:
         target = 1;
         break;
      default:
         target = 0;
      }

      return target;
   }

   /**
    * Returns the winner drawable for ids 1 to 9; each has the same suffix as the last entry of
    * that id's frame array. Other ids return 0, which Android uses to mean no resource.
    */
   public static int getWinnerImage(int roleId) {
      int image;
      switch(roleId) {
      case 1:
         image = R.drawable.ivp_game_norsatia_winner_sds;
         break;
      case 2:
         image = R.drawable.ivp_game_norsatia_winner_xf;
         break;
      case 3:
         image = R.drawable.ivp_game_norsatia_winner_gj;
         break;
      case 4:
         image = R.drawable.ivp_game_norsatia_winner_yg;
         break;
      case 5:
         image = R.drawable.ivp_game_norsatia_winner_wxb;
         break;
      case 6:
         image = R.drawable.ivp_game_norsatia_winner_se;
         break;
      case 7:
         image = R.drawable.ivp_game_norsatia_winner_dfbb;
         break;
      case 8:
         image = R.drawable.ivp_game_norsatia_winner_lhc;
         break;
      case 9:
         image = R.drawable.ivp_game_norsatia_winner_dy;
         break;
      default:
         image = 0;
      }

      return image;
   }

   /**
    * Builds a new container on each call from getFrameResources, so an id outside 1 to 9 hands the
    * container an empty frame array.
    */
   public static AnimationDrawableContainer createRoleAnimation(int roleId) {
      int[] frames = getFrameResources(roleId);
      return new AnimationDrawableContainer(frames, 40);
   }
}
