/*
 * Runs one of four jobs on whichever thread executes it, chosen by type, each working only on the
 * target object it casts. Type 17 fills the shared static fields of IvpCommonUtils from
 * preferences and package metadata, then starts the server URL check on the splash view model.
 * Type 5 scrolls a chat list to its last message, and type 11 hides a publish screen's loading
 * state and shows a toast. Any other type parses the offline event file, deletes it, and then
 * hands each parsed event to the reporter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.task

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.BeaconEventReporter
import app.chat6.NorsatiaChatFragment
import app.splash.SplashActivityBase
import app.splash.checkServerUrls
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import beacon.BeaconConstants
import channel.ChannelReader
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.umeng.commonsdk.statistics.common.DeviceConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.launch

/**
 * Runs the action chosen by type. target must be the class that branch casts to, or a
 * ClassCastException follows. Any type not listed reads and reports offline beacon events. Types 8,
 * 12 and 13, which nothing constructs, stand in ActionRunnableUnused.
 */
class ActionRunnable(
    val type: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when(type){
            17 -> {
                (target as SplashActivityBase).run {
                    // 保存imei
                    val imei = getSharedPreferences("config", Context.MODE_PRIVATE).getString("imei", "")
                    // A missing "imei" preference becomes an empty string, and a null value is
                    // encoded as an empty string.
                    IvpCommonUtils.cachedImei = imei
                    IvpCommonUtils.cachedEncryptedImei = CommonUtils.encode(imei ?: "")
                    try {
                        val ai = packageManager.getApplicationInfo(
                            packageName, PackageManager.GET_META_DATA
                        )
                        val metaData = ai.metaData
                        // With IVP_FROM_TYPE present, appCode and versionName come from the
                        // package. Without it, appCode is 0 and versionName is a fixed string.
                        if (metaData != null && metaData.containsKey("IVP_FROM_TYPE")) {
                            IvpCommonUtils.appCode = ai.metaData.getInt("IVP_FROM_TYPE")
                            IvpCommonUtils.versionName = packageManager.getPackageInfo(
                                packageName,
                                0
                            ).versionName
                            // The channel read from the package wins. If it is empty, the integer
                            // UMENG_CHANNEL metadata is used as text, and "0" is used when that
                            // key is absent.
                            IvpCommonUtils.cachedChannel = ChannelReader.readChannel(this@run)
                            if (TextUtils.isEmpty(IvpCommonUtils.cachedChannel)) {
                                IvpCommonUtils.cachedChannel =
                                    if (ai.metaData.containsKey("UMENG_CHANNEL")) ai.metaData.getInt(
                                        "UMENG_CHANNEL"
                                    ).toString() else 0.toString()
                            }
                        } else {
                            IvpCommonUtils.appCode = 0
                            IvpCommonUtils.cachedChannel = ChannelReader.readChannel(this@run)
                            if (TextUtils.isEmpty(IvpCommonUtils.cachedChannel)) {
                                IvpCommonUtils.cachedChannel = 0.toString()
                            }
                            IvpCommonUtils.versionName = "6.0.0"
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // A failed package lookup only logs a warning. Any IvpCommonUtils fields
                        // already assigned keep their new values, and the rest keep their old
                        // ones.
                        LogHolder.logger.warn()
                    }
                    try {
                        // The return values are discarded. Any exception here is logged and does
                        // not stop the URL check below.
                        DeviceConfig.getDeviceIdForGeneral(this@run)
                        DeviceConfig.getMac(this@run)
                        LogHolder.logger.info()
                    } catch (e: Exception) {
                        LogHolder.logger.warn()
                    }
                    // This second cast means the target must also be an IvpSplashActivity, not
                    // only a SplashActivityBase.
                    val splashViewModel = (this@run as IvpSplashActivity).splashViewModel
                    // checkServerUrls runs in viewModelScope, so it is cancelled when the view
                    // model is cleared.
                    splashViewModel.viewModelScope.launch {
                        splashViewModel.checkServerUrls()
                    }
                }
            }
            5 -> {
                val message = target as NorsatiaChatFragment

                // When the fragment's binding is null, there is no view to scroll, so nothing
                // happens.
                if (message.binding != null) {
                    val itemCount = message.messageAdapter.itemCount
                    // An empty list is skipped because itemCount - 1 would be -1. The safe cast
                    // makes a non-linear layout manager a no-op.
                    if (itemCount > 0) {
                        (message.binding!!.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            itemCount - 1,
                            0
                        )
                    }
                }
            }
            11 -> {
                (this.target as PublishPostActivity).hideLoading()
                ToastUtils.show("上传音频失败，请重试")
            }
            else -> reportOfflineEvents()
        }
    }

    private fun reportOfflineEvents() {
        val beaconReporter = target as BeaconEventReporter
        // 从本地文件中获取事件
        val eventCodes: MutableList<String?> = ArrayList()
        val eventParams: MutableList<Map<String, String>?> = ArrayList()
        // With a null context, both lists stay empty and nothing is reported.
        if (beaconReporter.context != null) {
            val file = File(beaconReporter.context?.externalCacheDir.toString() + File.separator + BeaconConstants.EVENT_FILE_NAME)
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(FileInputStream(file)))
                var line: String?
                var params: MutableMap<String, String> = HashMap<String, String>()
                var eventCode: String? = ""
                // Each "Event code: " prefix (12 characters) starts a new event, and the previous
                // one is stored. For the lines "Event code: login", "user: 42", "src: a: b", the
                // event is login with the map {user=42, src="a: b"}, because the split stops at
                // the first ": ". Lines without ": " are ignored. Pairs that appear before the
                // first event code go into the first event's map, because params is only replaced
                // once an event has been stored.
                while ((reader.readLine().also { line = it }) != null) {
                    if (line!!.startsWith("Event code: ")) {
                        if (eventCode!!.isNotEmpty()) {
                            eventCodes.add(eventCode)
                            eventParams.add(params)
                            params = HashMap()
                        }
                        eventCode = line!!.substring(12)

                    } else if (line!!.contains(": ")) {
                        val parts = line!!.split(": ", limit = 2)
                        params.put(parts[0], parts[1])
                    }
                }
                // The final event has no following "Event code: " line, so it is stored here.
                if (eventCode!!.isNotEmpty()) {
                    eventCodes.add(eventCode)
                    eventParams.add(params)
                }
            } catch (e: IOException) {
                Log.e("FileUtils", "Error reading event from file", e)
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        Log.e("FileUtils", "Error closing BufferedReader", e)
                    }
                }
                // The file is deleted whether or not reading succeeded. When deletion works, a
                // later run will not report these events again.
                if (file.exists()) {
                    val deleted: Boolean = file.delete()
                    if (!deleted) {
                        Log.e("FileUtils", "Error deleting file")
                    }
                }
            }
        }
        // 遍历事件代码列表，并使用beaconReporter上报事件
        for (i in eventCodes.indices) {
            // eventCodes and eventParams are parallel lists, filled in step, so index i pairs each
            // code with its own map. Reporting starts only after the file is closed and deleted.
            beaconReporter.reportEvent(eventCodes.get(i), eventParams.get(i))
        }
    }


}
