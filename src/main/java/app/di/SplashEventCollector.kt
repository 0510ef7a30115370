/*
 * Reacts to values emitted during the splash screen, and kind decides how each value is read. With
 * kind 0 each value is a SplashEvent, which either shows a blocking dialog for an update or a
 * network error or starts the login and version check. Any other kind reads the value as a
 * nullable AccountInfo and either logs in with it or waits out the minimum splash time. Each
 * follow-up action gets a SplashViewModelLoader for the same activity, told apart by its second
 * argument.
 */
package app.di

import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.model.SplashEvent
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.sdk.R
import app.ui.AlertDialogBuilder
import app.ui.DialogActionListener
import kotlinx.coroutines.flow.FlowCollector
import app.splash.CancelClickListener
import app.splash.DownloadClickListener

class SplashEventCollector(
    val activity: IvpSplashActivity,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind != 0) {
            // A non-null AccountInfo goes to the ad view model's login. Null skips login, and only
            // the minimum splash wait runs.
            value as AccountInfo?
            if (value == null) {
                activity.waitMinimumSplashTime()
            } else {
                activity.adViewModel.doLogin(value)
            }
            return
        }
        // The cast throws for any value that is not a SplashEvent, so a kind 0 collector must
        // receive only SplashEvent values.
        val splashEvent = value as SplashEvent
        when (splashEvent) {
            is SplashEvent.NewVersion -> {
                val versionInfo = splashEvent.versionInfo
                val onDone = SplashViewModelLoader(activity, 0)
                val forceUpdate = versionInfo.forceUpdate
                // With forceUpdate the negative button is labelled exit instead of cancel. Both
                // click listeners also receive the flag, so each button can act on it.
                val cancelTextId = if (forceUpdate) {
                    R.string.imi_common_button_exit
                } else {
                    R.string.imi_common_button_cancel
                }
                val builder = AlertDialogBuilder(activity)
                builder.title = activity.getString(
                    com.welvidor.natives.emotion.R.string.imi_setting_update_title,
                    versionInfo.versionString
                )
                // Set to not cancelable, so the dialog is meant to be left only through its two
                // buttons.
                builder.cancelable = false
                builder.message = activity.getString(
                    com.welvidor.natives.emotion.R.string.imi_setting_update_msg,
                    versionInfo.desc
                )
                builder.setPositiveButton(
                    R.string.imi_common_button_download,
                    DownloadClickListener(activity, versionInfo, forceUpdate, onDone)
                )
                builder.setNegativeButton(
                    cancelTextId,
                    CancelClickListener(forceUpdate, activity, onDone)
                )
                builder.create().show()
            }

            is SplashEvent.NetworkError -> {
                val onDone = SplashViewModelLoader(activity, 1)
                val builder = AlertDialogBuilder(activity)
                builder.message = "网络请求出错，请确保你的设备已经连接到互联网,并且网络连接稳定"
                // The positive button continues through SplashViewModelLoader(activity, 1), while
                // the negative listener is given the activity itself.
                val retryListener = DialogActionListener(19, onDone)
                builder.positiveText = "重试"
                builder.positiveListener = retryListener
                val exitListener = DialogActionListener(20, activity)
                builder.negativeText = "退出"
                builder.negativeListener = exitListener
                builder.create().show()
            }

            SplashEvent.OnGetIPConfig -> {
                val viewModel = activity.splashViewModel
                val queryVersionMap = activity.queryVersionMap
                val onDone = SplashViewModelLoader(activity, 2)
                viewModel.loginAndCheckVersion(queryVersionMap, onDone)
            }
        }
    }
}
