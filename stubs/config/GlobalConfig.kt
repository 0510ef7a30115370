// Stand-in for the Alipay SDK's global switches.
package config

class GlobalConfig private constructor() {
    /** Whether a pay call whose page never opened answers with the default result. */
    @JvmField var fallbackEnabled: Boolean = true

    companion object {
        private val instance = GlobalConfig()

        @JvmStatic
        fun getInstance(): GlobalConfig = instance
    }
}
