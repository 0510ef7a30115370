package festival

data class FestivalMissionInfo(
    val startTime: String,
    val endTime: String,
    val activityUrl: String,
    val taskId: Int,
    val hasMission: Boolean
) {
    // hasMission comes before taskId in the hash and in the text form
    override fun hashCode(): Int =
        (((startTime.hashCode() * 31 + endTime.hashCode()) * 31 + activityUrl.hashCode()) * 31 +
                hasMission.hashCode()) * 31 + taskId

    override fun toString(): String =
        "FestivalMissionInfo(startTime=$startTime, endTime=$endTime, activityUrl=$activityUrl, hasMission=$hasMission, taskId=$taskId)"
}
