package app.recharge

import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import androidx.compose.runtime.t2_2
import user.UserUtils as AccountHelper
import app.chat6.DispatchListener
import app.ui.AlertDialogBuilder
import com.welvidor.ivp.core.util.md5
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import app.splash.SplashActivityBase
import app.ui.ActionDispatcher
import app.ui.DialogActionListener
import app.ui2.ActivityStack
import app.ui2.CommonUtils
import app.ui2.LogHolder
import chargerecord.ChargeRecordPagingSource
import chargerecord.ChargeRecordViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.login.password.RetrievePasswordActivity
import com.welvidor.ivp.login.phone.PhoneLoginActivity
import com.welvidor.natives.ivp.common.pay.RechargeActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity
import com.welvidor.natives.ivp.livemanage.recharge.IvpChargeRecordActivity
import com.welvidor.natives.ivp.livemanage.withdraw.IvpWithdrawActivity
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity
import datepicker.DatePicker
import garvevex.GarveVexPagingSource
import garvevex.GarveVexViewModel
import java.io.File
import java.io.IOException
import java.net.NetworkInterface
import java.net.URI
import java.util.Calendar
import java.util.Collections
import java.util.Locale

/**
 * Runs one of several callbacks, chosen by [kind], on [payload].
 */
class CallbackDispatcher(
    private val kind: Int,
    private val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
    0 -> {
        (payload as RechargeActivity).finish()
        return Unit
    }
    1 -> {
        val ctx = payload as IvpGarveVexActivity
        val selectedDate = (ctx.viewModel).createTime

        val pickerBuilder = DatePicker(ctx)
        pickerBuilder.setDate(selectedDate)
        // The picker listener gets the date it started from along with the activity.
        pickerBuilder.listener = ActionDispatcher(20, selectedDate, ctx)
        pickerBuilder.setup()

        return pickerBuilder
    }
    2 -> {
        val vm = payload as GarveVexViewModel
        return GarveVexPagingSource(vm.uid, vm.startDate, vm.endDate)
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
    4 -> {
        val resource = payload as xv.i_2
        iv.c.b(resource)
        return Unit
    }
    5 -> {
        val wrapper = payload as xv.e_2
        wrapper.h!!.cancel()
        return Unit
    }
    6 -> {
        val helper = payload as ra.a_2
        val db = helper.i(":memory:")
        return db
    }
    7 -> {
        (payload as RetrievePasswordActivity).finish()
        return Unit
    }
    8 -> {
        val ctx = payload as IvpChargeRecordActivity

        val pickerBuilder = DatePicker(ctx)
        // selectable years: 2010 up to the current year
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val options = pickerBuilder.options
        // Selectable years run from 2010 up to the current year.
        options.startYear = 2010
        options.endYear = currentYear
        pickerBuilder.setDate(ctx.viewModel.createdDate)
        pickerBuilder.setup()

        pickerBuilder.listener = DispatchListener(10, ctx)

        return pickerBuilder
    }
    9 -> {
        val vm = payload as ChargeRecordViewModel
        return ChargeRecordPagingSource(vm.instanceId, vm.startDate, vm.endDate)
    }
    10 -> {
        val ctx = payload as ProfileActivity

        val profileInfo = ctx.profileViewModel.profile.value
        // A null profile counts as not shielded, so the dialog offers to shield.
        val options = if (profileInfo?.shieldIM ?: false) {
            "解除屏蔽将\n继续收到此人发来的消息！"
        } else {
            "屏蔽后将不再\n收到此人发来的消息！"
        }

        AlertDialogBuilder(ctx.context).apply {
            message = options
            messageGravity = Gravity.CENTER
            setPositiveButton(R.string.imi_common_button_ok, DialogActionListener(21, ctx))
            setNegativeButton(R.string.imi_common_button_cancel, null)
        }
            .create()
            .show()

        return Unit
    }
    11 -> {
        val ctx = payload as TeenagerPwdActivity
        // Repeated taps are ignored by the duplicate-click guard.
        if (!IvpCommonUtils.isDuplicateClick(-10)) {
            val activityStack = ActivityStack.getInstance()
            try {
                // Close all activities in the application stack
                activityStack.finishAllActivities()
                val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Stop the app's processes, then exit
                activityManager.restartPackage(ctx.getPackageName())
                // The process exits right after the stack is cleared. Any exception along the way
                // is swallowed and the app keeps running.
                System.exit(0)
            } catch (e: Exception) {
            }
        }
        return Unit
    }
    12 -> {
        (payload as PhoneLoginActivity).finish()
        return Unit
    }
    13 -> {
        (payload as t2_2).l(30L)
        return Unit
    }
    14 -> {
        val fan = payload as NetworkDalsaVoBean
        val targetUid = fan.userId
        // The conversation opens only for a positive user id. The same id is passed both as a
        // number and as a string.
        if (targetUid > 0) {
            val targetUser = IMUser(
                targetUid.toLong(),
                targetUid.toString(),
                fan.level,
                fan.nickName,
                fan.avatar,
                fan.avatarFrameId,
                fan.vip,
            )

            ARouter.getInstance()
                .build("/rong/activity/conversation")
                .withParcelable("target_user", targetUser)
                .navigation()
        }

        return Unit
    }
    15 -> {
        (payload as IvpWithdrawActivity).finish()
        return Unit
    }
    else -> {
        val fileSystem = payload as zv.e_2
        val classLoader = fileSystem.b
        val systemFileSystem = fileSystem.c_3

        // directory roots on the class path
        val classpathResources = classLoader.getResources("")
        val classLoaderElements = Collections.list(classpathResources)
        val classLoaderEntries = mutableListOf<Pair<Any, yv.w_2>>()
        for (classpathRoot in classLoaderElements) {
            // Only class-path roots with a "file" protocol become directory entries. Any other
            // protocol is skipped here.
            val entry = if (classpathRoot.protocol != "file") {
                null
            } else {
                systemFileSystem to ga.a_2.k(File(classpathRoot.toURI()))
            }
            if (entry != null) {
                classLoaderEntries.add(entry)
            }
        }

        // jar roots, found through their manifests
        val manifests = classLoader.getResources("META-INF/MANIFEST.MF")
        val classpathRoots = Collections.list(manifests)
        val manifestEntries = mutableListOf<Pair<Any, yv.w_2>>()
        for (classpathRootManifest in classpathRoots) {
            val url = classpathRootManifest.toString()
            val element = run stringEntry@{
                // Only manifests inside local jars count. For example,
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar".
                if (!url.startsWith("jar:file:")) return@stringEntry null

                // The last '!' is used, so a nested jar path keeps everything before its final
                // separator.
                val bangIndex = url.lastIndexOf("!")
                if (bangIndex == -1) return@stringEntry null

                // strip the "jar:" prefix and everything from the '!' on
                val file = ga.a_2.k(File(URI.create(url.substring(4, bangIndex))))
                val fileHandle = systemFileSystem.w(file)
                val zipFileSystem = try {
                    // 22 bytes is the fixed size of the ZIP end-of-central-directory record. A
                    // smaller file cannot hold one.
                    var scanOffset = fileHandle.size() - 22
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // The archive comment after the record is at most 65535 bytes, so the scan
                    // stops 65536 bytes back. For a 100000-byte file it runs from offset 99978
                    // down to 34442.
                    val stopOffset = maxOf(scanOffset - 65536L, 0L)
                    var commentByteCount = 0
                    lateinit var record: d6.v_2
                    // scan backwards for the end of central directory record
                    while (true) {
                        val eocd = yv.b_2.c(fileHandle.f(scanOffset))
                        try {
                            if (eocd.p0() == 101010256) {
                                // These 16-bit fields are masked so they are read as unsigned
                                // values.
                                val diskNumber = eocd.g().toInt() and 0xffff
                                val diskWithCentralDir = eocd.g().toInt() and 0xffff
                                val entryCount = (eocd.g().toInt() and 0xffff).toLong()
                                val totalEntryCount = (eocd.g().toInt() and 0xffff).toLong()
                                // Spanned or multi-disk archives are rejected. The entry counts
                                // must match and both disk numbers must be 0.
                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                eocd.skip(4L)
                                // The offset is masked so it is read as an unsigned 32-bit value.
                                val centralDirectoryOffset = eocd.p0().toLong() and 0xffffffffL
                                commentByteCount = eocd.g().toInt() and 0xffff
                                record = d6.v_2(commentByteCount, entryCount, centralDirectoryOffset)
                                eocd.E(commentByteCount.toLong())
                                break
                            }
                        } finally {
                            eocd.close()
                        }
                        scanOffset--
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }

                    // zip64 locator, if present
                    val locatorOffset = scanOffset - 20
                    // The zip64 locator sits 20 bytes before the end record and is only looked for
                    // when that offset is positive.
                    if (locatorOffset > 0L) {
                        yv.b_2.c(fileHandle.f(locatorOffset)).use { locator ->
                            if (locator.p0() == 117853008) {
                                val diskWithZip64Eocd = locator.p0()
                                val zip64EocdOffset = locator.C()
                                // A total disk count other than 1 means the archive is spanned.
                                if (locator.p0() != 1 || diskWithZip64Eocd != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                yv.b_2.c(fileHandle.f(zip64EocdOffset)).use { zip64Eocd ->
                                    val signature = zip64Eocd.p0()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + zv.b_2.c(101075792) + " but was " + zv.b_2.c(signature)
                                        )
                                    }
                                    zip64Eocd.skip(12L)
                                    val diskNumber = zip64Eocd.p0()
                                    val diskWithCentralDir = zip64Eocd.p0()
                                    val entryCount = zip64Eocd.C()
                                    if (entryCount != zip64Eocd.C() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64Eocd.skip(8L)
                                    val centralDirectoryOffset = zip64Eocd.C()
                                    // The comment length still comes from the end record found
                                    // earlier. The zip64 values replace only the entry count and
                                    // the directory offset.
                                    record = d6.v_2(commentByteCount, entryCount, centralDirectoryOffset)
                                }
                            }
                        }
                    }

                    val entries = ArrayList<zv.g_2>()
                    yv.b_2.c(fileHandle.f(record.b)).use { centralDirectory ->
                        val entryCount = record.a
                        var index = 0L
                        while (index < entryCount) {
                            val zipEntry = zv.b_2.d(centralDirectory)
                            // Every local header must come before the central directory. Otherwise
                            // the archive is rejected.
                            if (zipEntry.h >= record.b) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            if (rr.d_2.s(zipEntry.a)) {
                                entries.add(zipEntry)
                            }
                            index++
                        }
                    }
                    yv.h0_2(file, systemFileSystem, zv.b_2.b(entries))
                } catch (e: Throwable) {
                    // If reading fails, the handle is closed anyway, and a close error is attached
                    // to the original error as suppressed.
                    try {
                        fileHandle.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // On success, close errors are ignored because the archive has already been read.
                try {
                    fileHandle.close()
                } catch (_: Throwable) {
                }
                zipFileSystem to zv.e_2.e
            }

            if (element != null) {
                manifestEntries.add(element)
            }
        }

        // Class-path directory roots come before jar roots.
        return classLoaderEntries + manifestEntries
    }
}
    }
}
