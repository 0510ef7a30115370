// Stand-in for the QQ open SDK's remote config (com.tencent.open.utils.OpenConfig): the values fetched from its policy page.
package opensdk

import android.content.Context
import org.json.JSONObject

/** The config values last fetched; updateState is 1 while an update runs. */
class OpenConfig {
    @JvmField var updateState: Int = 0
    @JvmField var values: JSONObject = JSONObject()

    /** A flag of the fetched values; false while it is absent. */
    fun getBoolean(key: String): Boolean = values.optBoolean(key)

    companion object {
        private val instances = HashMap<String, OpenConfig>()

        /** The one config of [appId]. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, appId: String): OpenConfig = instances.getOrPut(appId) { OpenConfig() }

        @JvmStatic
        fun applyConfig(config: OpenConfig, json: JSONObject) {
            config.values = json
        }
    }
}
