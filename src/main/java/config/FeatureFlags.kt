package config

/** Switches for optional features that screens read when they are built. */
object FeatureFlags {
    /** Whether the WeChat login entry is offered (the login flows hold a WeChat path). */
    @JvmField
    var wxEnabled: Boolean = true
}
