/*
 * Supplies an ordered list of VIP icon drawable ids, read by position; getVipIconList returns that
 * same list as List<Object> through an unchecked raw cast.
 */
package com.welvidor.natives.ivp.mainpage.vip;

import com.welvidor.natives.ivp.sdk.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VipPrivilegeTabAdapterKt {
   public static final List<Object> getVipIconList() {
      return (List) createVipIconList();
   }

   // VIP level icons, padded with 0 at both ends
   public static final List<Integer> createVipIconList() {
      // There are fourteen entries, with vip0 to vip11 at indices 1 to 12. Level n therefore sits
      // at index n + 1, so level 3 maps to index 4.
      return CollectionsKt.listOf(new Integer[]{0, R.drawable.ivp_common_vip0, R.drawable.ivp_common_vip1, R.drawable.ivp_common_vip2, R.drawable.ivp_common_vip3, R.drawable.ivp_common_vip4, R.drawable.ivp_common_vip5, R.drawable.ivp_common_vip6, R.drawable.ivp_common_vip7, R.drawable.ivp_common_vip8, R.drawable.ivp_common_vip9, R.drawable.ivp_common_vip10, R.drawable.ivp_common_vip11, 0});
   }
}
