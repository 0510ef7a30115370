package compat

import window.WindowCallbackFactory

/** Holds the process-wide factory that wraps windows' callbacks. */
class CompatManager private constructor() {

    @Volatile
    private var callbackFactory: WindowCallbackFactory? = null

    fun setCallbackFactory(factory: WindowCallbackFactory?) {
        callbackFactory = factory
    }

    companion object {
        @Volatile
        private var instance: CompatManager? = null

        @JvmStatic
        fun getInstance(): CompatManager =
            instance ?: synchronized(CompatManager::class.java) {
                instance ?: CompatManager().also { instance = it }
            }
    }
}
