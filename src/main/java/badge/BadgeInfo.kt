package badge

/**
 * A user's badge ids and what filters them: [Filter.primary] is the honor id and [Filter.secondary]
 * the level, as BadgeUtil.filterBadgeIds takes them.
 */
class BadgeInfo(val badgeIds: List<Int>, val badgeFilter: Filter?) {
    class Filter(val primary: Int, val secondary: Int)
}
