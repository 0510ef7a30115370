package app.recharge

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import user.UserUtils as AccountHelper
import com.welvidor.ivp.core.util.md5
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import app.splash.SplashActivityBase
import app.ui.ListenerDispatcher
import app.ui2.CommonUtils
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity
import datepicker.DatePicker
import java.net.NetworkInterface
import java.util.Locale

/**
 * Another version's kinds of CallbackDispatcher (the GarveVex list's date picker, the splash
 * upgrade request's device parameters), moved out of it: nothing constructs those kinds (the app
 * makes 0, 7, 10, 11, 14 and 15), and the listener and AES helper they call exist nowhere.
 */
class CallbackDispatcherUnused(
    private val kind: Int,
    private val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
    1 -> {
        val ctx = payload as IvpGarveVexActivity
        val selectedDate = (ctx.viewModel).createTime

        val pickerBuilder = DatePicker(ctx)
        pickerBuilder.setDate(selectedDate)
        // The picker listener gets the date it started from along with the activity.
        pickerBuilder.listener = ListenerDispatcher(20, selectedDate, ctx)
        pickerBuilder.setup()

        return pickerBuilder
    }
    3 -> {
        val ctx = payload as SplashActivityBase

        // common request parameters
        val urls = Mobile.upgradeRequest(AccountHelper.getCurrentUid(), IvpCommonUtils.getAppVersionName(ctx), true)

        // android id
        val androidId: String = Settings.System.getString(ctx.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)!!
        val androidIdFinal = androidId
        // The Android ID is sent only as a lowercase MD5 hex string. The !! throws if the settings
        // lookup returns null.
        val androidIdMD5 = androidIdFinal.md5().lowercase(Locale.getDefault())
        urls.put("androidId", androidIdMD5)
        // OAID
        urls.put("oaid", CommonUtils.encryptAes(ctx.pushPayload))

        val sdkInt = Build.VERSION.SDK_INT

        // Below M the address comes from WifiManager. From M through P it comes from the "wlan0"
        // interface. On later versions this always returns "".
        fun getMacAddress(): String {
            if (sdkInt < Build.VERSION_CODES.M) {
                run {
                    val wifiManager = ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    if (wifiInfo != null) {
                        wifiInfo.macAddress?.let { return it }
                    }
                }
            } else if (sdkInt <= Build.VERSION_CODES.P) {
                try {
                    val all = NetworkInterface.getNetworkInterfaces()
                    while (all.hasMoreElements()) {
                        val networkInterface = all.nextElement()
                        if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                            // If wlan0 has no hardware address, the search stops at once and no
                            // other interface is checked.
                            val macBytes = networkInterface.hardwareAddress ?: return ""
                            val buf = StringBuilder()
                            for (b in macBytes) {
                                // Each byte becomes two uppercase hex digits followed by a colon.
                                // A negative byte is formatted unsigned, so -1 gives "FF". The
                                // trailing colon is removed, so bytes 0x02, 0xAB give "02:AB".
                                buf.append(String.format("%02X:", b))
                            }
                            if (buf.isNotEmpty()) {
                                buf.deleteCharAt(buf.length - 1)
                            }
                            return buf.toString()
                        }
                    }
                } catch (_: Exception) {
                }
            }

            return ""
        }

        val macAddress = getMacAddress()
        LogHolder.logger.debug("mac: $macAddress")
        // Colons are removed before hashing, so "02:AB" is hashed as "02AB".
        val macMD5 = macAddress.replace(":", "").md5().uppercase(Locale.getDefault()).lowercase(Locale.getDefault())
        LogHolder.logger.debug("md5 mac: $macMD5")
        urls.put("mac", macMD5)

        return urls
    }
    else -> throw IllegalArgumentException("no body for kind $kind")
}
    }
}
