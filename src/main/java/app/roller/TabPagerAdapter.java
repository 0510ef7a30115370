/*
 * ViewPager2 adapter that builds each page's fragment from a fixed set chosen by tabSet. Set 0
 * holds two roller pages and set 1 two first-charge tabs. Set 2 holds three RankTabFragment pages
 * that differ only by their rank_type argument. Any other value, including the 3 from the activity
 * constructor, gives fans, love-rank and guardian pages for the current user. getItemCount must
 * agree with the positions createFragment handles for each set.
 */
package app.roller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui2.CommonUtils;
import app.firstcharge.FirstChargeTabThreeFragment;
import app.firstcharge.FirstChargeTabTwoFragment;
import app.guard.GuardianListFragment;
import app.love.LoveRankFragment;
import app.rank2.RankTabFragment;

import dalsavo.LiveFansFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
   /**
    * Fixed at construction; 3 or any value not listed selects the fans, love-rank and guardian
    * set.
    */
   public final int tabSet;


   @Override
   public final int getItemCount() {
      // Each count matches the positions createFragment accepts for that set: 2, 2, 3 and 3.
      switch(this.tabSet) {
      case 0:
         return 2;
      case 1:
         return 2;
      case 2:
         return 3;
      default:
         return 3;
      }
   }

   @Override
   public final Fragment createFragment(int position) {
      switch(this.tabSet) {
      case 0:
         switch(position) {
         case 0:
            return new RollerGameFragment();
         case 1:
            return new RollerCountFragment();
         default:
            throw new IllegalArgumentException("Invalid position");
         }
      case 1:
         switch(position) {
         case 0:
            return new FirstChargeTabTwoFragment();
         case 1:
            return new FirstChargeTabThreeFragment();
         default:
            // Out-of-range positions throw here as IndexOutOfBoundsException, while sets 0 and 3
            // use IllegalArgumentException.
            throw new IndexOutOfBoundsException();
         }
      case 2:
         switch(position) {
         // Position 1 maps to rank_type 2 and position 2 to rank_type 4. Position 0 and any other
         // value fall to the default with rank_type 1.
         case 1: {
            Fragment fragment = new RankTabFragment();
            Bundle args = new Bundle();
            args.putInt("rank_type", 2);
            fragment.setArguments(args);
            return fragment;
         }
         case 2: {
            Fragment fragment = new RankTabFragment();
            Bundle args = new Bundle();
            args.putInt("rank_type", 4);
            fragment.setArguments(args);
            return fragment;
         }
         default: {
            Fragment fragment = new RankTabFragment();
            Bundle args = new Bundle();
            args.putInt("rank_type", 1);
            fragment.setArguments(args);
            return fragment;
         }
         }
      default:
         switch(position) {
         case 0: {
            // The fans page is keyed by the current user id from CommonUtils, with an empty room
            // id.
            int hostId = CommonUtils.getCurrentUid();
            Fragment fragment = new LiveFansFragment();
            Bundle args = new Bundle();
            args.putInt("hostId", hostId);
            args.putString("roomId", "");
            fragment.setArguments(args);
            return fragment;
         }
         case 1: {
            Fragment fragment = new LoveRankFragment();
            Bundle args = new Bundle();
            args.putString("roomId", "");
            fragment.setArguments(args);
            return fragment;
         }
         case 2: {
            Fragment fragment = new GuardianListFragment();
            Bundle args = new Bundle();
            args.putString("roomId", "");
            // guardian_type 0 is passed along with the same empty room id used by the other pages
            // in this set.
            args.putInt("guardian_type", 0);
            fragment.setArguments(args);
            return fragment;
         }
         default:
            throw new IllegalArgumentException("position invalid");
         }
      }
   }

   public TabPagerAdapter(Fragment fragment, int tabSet) {
      super(fragment);
      this.tabSet = tabSet;
   }

   /**
    * Pagers hosted by an activity always use set 3.
    */
   public TabPagerAdapter(FragmentActivity fragmentActivity) {
      super(fragmentActivity);
      this.tabSet = 3;
   }
}
