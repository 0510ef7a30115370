/*
 * Builds a list pairing integer ids with MBorderColors holding up to four hex colour strings, in
 * ascending id order. Every call allocates a new ArrayList, so changes a caller makes to it do not
 * carry over to the next call. Because the result is a list of pairs rather than a map, finding a
 * given id needs a linear scan.
 */
package com.welvidor.natives.ivp.message.border;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MBorderColorsKt {
   @NotNull
   public static final ArrayList<Pair<Integer, MBorderColors>> getBorderColors() {
      // The ids are not contiguous (8053 is absent, for example). Several entries pass null for
      // some slots, only 8073 and 8074 fill the fourth, and 8116 and 8118 carry identical colours.
      return CollectionsKt.arrayListOf(new Pair[]{TuplesKt.to(8046, new MBorderColors("#000000", "#96c3c1", "#3de7e7", null)), TuplesKt.to(8047, new MBorderColors("#281f02", "#fcce00", "#fffd68", null)), TuplesKt.to(8048, new MBorderColors("#430428", "#ff7ba3", "#ffcdf3", null)), TuplesKt.to(8049, new MBorderColors("#0f344f", "#67d0ff", "#c2eef3", null)), TuplesKt.to(8050, new MBorderColors("#5d3700", "#fffd68", "#fffebb", null)), TuplesKt.to(8051, new MBorderColors("#470700", "#ff6d5d", "#fbe201", null)), TuplesKt.to(8052, new MBorderColors("#350753", "#f292fc", "#fbe201", null)), TuplesKt.to(8054, new MBorderColors("#d1402d", "#ffd65e", "#fffea8", null)), TuplesKt.to(8055, new MBorderColors("#210a41", "#f19ec2", "#cc95ff", null)), TuplesKt.to(8073, new MBorderColors("#624a1c", "#47dedd", "#1FB1C2", "#644C1E")), TuplesKt.to(8074, new MBorderColors("#283526", "#fee88c", "#FBEB8F", "#C2443E")), TuplesKt.to(8079, new MBorderColors(null, "#ffffff", null, null)), TuplesKt.to(8080, new MBorderColors("#858585", "#ded5e2", "#555B6A", null)), TuplesKt.to(8108, new MBorderColors(null, "#b2d3fb", null, null)), TuplesKt.to(8116, new MBorderColors(null, "#5df5ff", "#c786e2", null)), TuplesKt.to(8118, new MBorderColors(null, "#5df5ff", "#c786e2", null)), TuplesKt.to(8142, new MBorderColors(null, "#FFE600", "#9DD7F8", null))});
   }
}
