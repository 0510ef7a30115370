package com.yalantis.ucrop

import app.config.UserCache
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.OnResLoadListener
import java.io.File

/**
 * End of UserCache.downloadLootProp (kind 1): the loot prop package aid.zip is unpacked into
 * lootPropPath (its aid/aid.ExportJson is what LoginViewModel looks for), then deleted.
 */
class a_2(private val aid: Int, private val kind: Int) : OnResLoadListener {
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
