package config

/** A time span in milliseconds. */
class AppInfo(val millis: Long)
