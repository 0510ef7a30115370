package app.recharge

import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import user.UserUtils as AccountHelper
import app.chat6.DispatchListener
import app.ui.AlertDialogBuilder
import com.welvidor.ivp.core.util.md5
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import app.splash.SplashActivityBase
import app.ui.ActionDispatcher2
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
import java.net.NetworkInterface
import java.util.Calendar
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
        pickerBuilder.listener = ActionDispatcher2(20, selectedDate, ctx)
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
    else -> throw IllegalArgumentException("no body for kind $kind")
}
    }
}
