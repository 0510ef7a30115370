package lifecycle

/** Told when a screen's pay step is done with its loading indicator. */
interface ContextAvailableListener {
    fun dismissLoading2()
}
