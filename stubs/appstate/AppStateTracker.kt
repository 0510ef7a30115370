// Stand-in for the HttpDNS SDK's foreground/background tracker.
package appstate

object AppStateTracker {
    @JvmField
    @Volatile
    var callbacksRegistered: Boolean = false
}
