/*
 * Checks whether the app may post notifications and, if not, shows a confirm dialog whose positive
 * button opens this package's notification settings, falling back to the app details screen when
 * that launch throws. shouldRemindNotification is a separate 72-hour throttle kept in shared
 * preferences under CHECK_NOTIFICATION_KEY. checkNotificationEnabled never calls it itself.
 */
@file:JvmName("ShowNotificationsUtil")

package com.welvidor.natives.ivp.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.util.DialogUtil
import com.welvidor.natives.ivp.sdk.R
import java.util.concurrent.TimeUnit

/**
 * Preference key that stores the time in milliseconds when the last reminder was granted.
 */
const val CHECK_NOTIFICATION_KEY = "check_notification"

/**
 * 通知检测
 */
fun checkNotificationEnabled(mActivity: Context) {
    val notificationManagerCompat = NotificationManagerCompat.from(mActivity)
    val areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
    if (areNotificationsEnabled) {
        Timber.log("通知权限已经被打开。手机型号:" + Build.MODEL + "；SDK版本:" + Build.VERSION.SDK_INT + "；系统版本:" + Build.VERSION.RELEASE + "；软件包名:" + mActivity.packageName)
    } else {
        // 引导用户开启通知
        showEnableNotificationDialog(mActivity)
    }
}

private fun setAppDetailsSettingsIntent(intent: Intent, mActivity: Context) {
    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    intent.data = Uri.fromParts(
        "package",
        mActivity.packageName, null
    )
}

/**
 * 打开通知设置页
 */
fun openNotificationSettings(activity: Context) {
    val intent = Intent()
    try {
        // Both branches use the same action. They differ only in the extra key that names the
        // package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        } else {
            //这种方案适用于 API 26 以下的版本
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        activity.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        // 出现异常则跳转到应用设置界面
        setAppDetailsSettingsIntent(intent, activity)
        activity.startActivity(intent)
    }
}

/**
 * 判断是否需要进行提醒开启通知，通过sp记录以及上次提醒的时间进行对比，超过72个小时需要提醒一次
 *
 * @return 是否需要提醒
 */
fun shouldRemindNotification(): Boolean {
    val spUtil = SPUtil.getDefault()
    val time = System.currentTimeMillis()
    val lastTime = spUtil.getLong(CHECK_NOTIFICATION_KEY)
    // The test is strict: a gap of exactly 72 hours returns false. For example, if the stored time
    // is 1,000 and now is 1,000 + 259,200,001 ms, the gap exceeds 72h, so now is saved and true is
    // returned. A true result therefore uses up the reminder for the next 72 hours.
    if (time - lastTime > TimeUnit.HOURS.toMillis(72)) {
        spUtil.putValue(CHECK_NOTIFICATION_KEY, time)
        return true
    }
    return false
}

/**
 * 引导用户开启通知
 */
private fun showEnableNotificationDialog(activity: Context) {
    DialogUtil.showConfirmTextDialog(
        activity, "检测到您未开启通知提示，\n开启掌握主播实时动态吧。", R.string.notifications_allow_immediately, R.string.notifications_next_time
    ) { dialog, _ ->
        dialog.dismiss()
        // The dialog is dismissed before the settings screen opens.
        openNotificationSettings(activity)
    }
}
