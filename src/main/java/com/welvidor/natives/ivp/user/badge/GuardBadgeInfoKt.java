/*
 * Maps between guard levels and badge ids by scanning GuardBadgeInfo entries in declaration order.
 */
package com.welvidor.natives.ivp.user.badge;

import java.util.Iterator;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.Nullable;

public final class GuardBadgeInfoKt {
    /**
     * Returns the badge id of the first entry whose level equals level, or null if none does; if
     * two entries share a level, the earlier one wins.
     */
    @Nullable
    public static final Integer findGuardBadgeValue(final int level) {
        Iterator<GuardBadgeInfo> iterator = GuardBadgeInfo.getEntries().iterator();
        GuardBadgeInfo match = null;
        while (iterator.hasNext()) {
            GuardBadgeInfo info = iterator.next();
            if (info.getLevel() == level) {
                match = info;
                break;
            }
        }
        return match != null ? Integer.valueOf(match.getBadgeId()) : null;
    }

    /**
     * Stops at the first entry carrying badgeId; returns false when nothing matches, including
     * when there are no entries.
     */
    public static final boolean containsGuardBadge(int badgeId) {
        EnumEntries<GuardBadgeInfo> entries = GuardBadgeInfo.getEntries();
        for (GuardBadgeInfo info : entries) {
            if (info.getBadgeId() == badgeId) {
                return true;
            }
        }
        return false;
    }
}
