package repository

/** A privacy-agreement update that the user has not yet read, by its update time (epoch millis). */
data class PrivacyUpdateInfo(val updateTime: Long)
