// Stand-in for the QQ open SDK's remote config (com.tencent.open.utils.OpenConfig): the values fetched from its policy page.
package opensdk

import org.json.JSONObject

/** The config values last fetched; updateState is 1 while an update runs. */
class OpenConfig {
    @JvmField var updateState: Int = 0
    @JvmField var values: JSONObject = JSONObject()

    companion object {
        @JvmStatic
        fun applyConfig(config: OpenConfig, json: JSONObject) {
            config.values = json
        }
    }
}
