/*
 * Holds the shared list of three ConchExchangeModel entries, ids 8001, 8003 and 8004, with
 * drawables from the sdk module's R. The getter returns that same mutable list, so a change made
 * through it is seen by every reader.
 */
package com.welvidor.natives.ivp.common.pay;

import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ConchExchangeDialogAdapterKt {
   @NotNull
   public static final ArrayList<ConchExchangeModel> conchExchangeModels = CollectionsKt.arrayListOf(new ConchExchangeModel[]{new ConchExchangeModel(8001, R.drawable.ivp_common_conch_exchange_small_lucky_stone, "小幸运石礼包", 1, 1), new ConchExchangeModel(8003, R.drawable.ivp_common_conch_exchange_lucky_stone, "幸运石礼包", 5, 5), new ConchExchangeModel(8004, R.drawable.ivp_common_conch_exchange_lucky_star, "幸运星礼包", 100, 100)});

   @NotNull
   public static final ArrayList<ConchExchangeModel> getConchExchangeModels() {
      return conchExchangeModels;
   }
}
