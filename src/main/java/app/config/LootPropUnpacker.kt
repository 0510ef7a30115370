package app.config

import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.OnResLoadListener
import java.io.File

/**
 * End of UserCache.downloadLootProp: the loot prop package aid.zip is unpacked into
 * lootPropPath (its aid/aid.ExportJson is what LoginViewModel looks for), then deleted.
 */
class LootPropUnpacker(private val aid: Int) : OnResLoadListener {
    override fun onResourceLoaded() {
        val zip = UserCache.lootPropPath + aid + ".zip"
        if (File(zip).exists()) {
            try {
                IvpCommonUtils.unzipFile(zip, UserCache.lootPropPath)
            } catch (e: Exception) {
                e.toString()
            }
            File(zip).delete()
        }
    }
}
