package app.store

/** The app-wide store, one instance shared by every caller. */
class Store private constructor() {
    companion object {
        @JvmStatic
        val instance: Store by lazy { Store() }
    }
}
