package festival

/** Which task list a festival mission belongs to: the daily tasks or the spirit tasks. */
enum class MissionCategory {
    DAILY,
    SPIRIT,
}
