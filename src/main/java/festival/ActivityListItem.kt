package festival

/**
 * A row of the live activity list: a section [TitleItem] or an [ActivityItem].
 */
sealed class ActivityListItem
