/*
 * Holds pay-related constants and builds the recharge option lists. getPayOptions returns a new
 * ArrayList of six pairs on each call, always in the same fixed order.
 */
package com.welvidor.natives.ivp.common.pay;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PayConstantKt {
    public static final int defaultPayType = 2;

    public static final int defaultPayLimit = 3000;

    /**
     * Returns the recharge options as pairs; the second value is null where none applies.
     */
    @NotNull
    public static final ArrayList<? extends Pair<Integer, Integer>> getPayOptions(boolean useFirstCharge) {
        // With useFirstCharge true, every second value is null; for example, the first entry is 10
        // paired with null.
        if (useFirstCharge) {
            return CollectionsKt.arrayListOf(new Pair[]{
                    TuplesKt.to(10, null),
                    TuplesKt.to(50, null),
                    TuplesKt.to(100, null),
                    TuplesKt.to(200, null),
                    TuplesKt.to(500, null),
                    TuplesKt.to(2000, null)});
        } else {
            // Otherwise the first four pairs carry a second value (from 10 with 20 up to 100 with
            // 188), and the last two, 500 and 2000, have null.
            return CollectionsKt.arrayListOf(new Pair[]{
                    TuplesKt.to(10, 20),
                    TuplesKt.to(30, 50),
                    TuplesKt.to(68, 98),
                    TuplesKt.to(100, 188),
                    TuplesKt.to(500, null),
                    TuplesKt.to(2000, null)});
        }
    }
}
