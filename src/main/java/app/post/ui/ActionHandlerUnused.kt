@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.post.ui

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import app.ui2.CommonUtils
import app.guard.GuardPaySuccessEvent
import app.guard.GuardPayViewModel
import app.guard.GuardRecordAdapter
import app.guard.GuardRenewDialog
import app.guard.GuardTaskAdapter
import app.recharge.BalanceViewModel
import app.recharge.ComposeHostFragment
import app.recharge.ConchExchangeModel
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.BuyGuardResponse
import com.welvidor.natives.ivp.chatroom.ui.ConfigurableWebViewClient
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.LiveDurationResponse
import com.welvidor.natives.ivp.common.bean.response.GuardInfo
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.setting.BlacklistActivity
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import login.TencentCaptchaBridge

// Another version's kinds of app.post.ui.ActionHandler (guard purchase and renewal, blacklist rows, live
// duration page, effect view stop, the recharge fragment's conch purchase, the captcha web view), moved out of it: nothing
// in the tree constructs these kinds, and the members they read exist nowhere.
class ActionHandlerUnused(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            5 -> {
                (target as GuardPayViewModel).let { guardPayViewModel ->
                    guardPayViewModel._toast.value = UiText.DynamicString((value as HttpResult.Success<BuyGuardResponse>).data.message)
                    // The toast is shown whatever the result; the success event fires only for
                    // result 1.
                    if ((value as HttpResult.Success<BuyGuardResponse>).data.result == 1) {
                        guardPayViewModel._paySuccessEvent.value = GuardPaySuccessEvent()
                    }
                }
            }
            6 -> {
                val guardRenewDialog = target as GuardRenewDialog
                val guardInfo = value as GuardInfo
                val tvRemain = guardRenewDialog.mTvRemain
                tvRemain.text = String.format(guardRenewDialog.resources.getString(R.string.imi_guard_remain), guardInfo.silverDeamonDay)
                val spannedFromFormat =
                    CommonUtils.fromHtmlCompat(
                        String.format(
                            guardRenewDialog.resources.getString(R.string.imi_guard_current_value_silver),
                            guardInfo.silverDeamonVal
                        ),
                    )
                val concatFormat =
                    CommonUtils.fromHtmlCompat(
                        String.format(
                            guardRenewDialog.resources.getString(R.string.imi_guard_current_value_gold),
                            guardRenewDialog.resources.getString(R.string.imi_guard_current_value_gold_prefix) + "<br />",
                            guardInfo.silverDeamonVal
                        ),
                    )
                // At 600 or more the gold text is shown and the diff view is hidden. Below 600 the
                // diff text is set but the diff view's visibility is left as it was.
                if (guardInfo.silverDeamonVal >= 600) {
                    val tvCurValue = guardRenewDialog.mTvCurValue
                    tvCurValue.text = concatFormat
                    val tvDiff = guardRenewDialog.mTvDiff
                    tvDiff.visibility = View.GONE
                } else {
                    val tvCurValue = guardRenewDialog.mTvCurValue
                    tvCurValue.text = spannedFromFormat
                    val tvDiff = guardRenewDialog.mTvDiff
                    tvDiff.text = String.format(guardRenewDialog.resources.getString(R.string.imi_guard_diff_value), guardInfo.upgradeToGoldDeamon)
                }
                val taskList = guardInfo.taskList
                // Both adapters are stored on the dialog, but only the task adapter is attached to
                // the list here.
                guardRenewDialog.taskAdapter = GuardTaskAdapter(taskList)
                val records = guardInfo.records
                guardRenewDialog.recordAdapter = GuardRecordAdapter(records)
                val recyclerView = guardRenewDialog.mRecyclerView
                recyclerView.adapter = guardRenewDialog.taskAdapter
            }
            11 -> {
                val blacklistActivity = target as BlacklistActivity
                val listOfNotNull = value as List<*>
                blacklistActivity.adapter.addAll(listOfNotNull)
                // Unlike the friend and guardian lists, visibility here follows everything the
                // adapter now holds, not just this batch.
                blacklistActivity.binding.recyclerView.visibility = if (blacklistActivity.adapter.data.isNotEmpty()) View.VISIBLE else View.GONE
            }
            16 -> {
                val tencentCaptchaBridge = target as TencentCaptchaBridge
                val context = value as Context
                val captchaWebView = WebView(context)
                // A color of 0 makes the view background transparent.
                captchaWebView.setBackgroundColor(0)
                captchaWebView.settings.apply {
                    loadWithOverviewMode = true
                    setUseWideViewPort(true)
                    javaScriptEnabled = true
                    setCacheMode(WebSettings.LOAD_NO_CACHE)
                }
                captchaWebView.webViewClient = ConfigurableWebViewClient(4)
                // The bridge is registered under "jsBridge" before loadUrl, so the page can reach
                // it from its first load.
                captchaWebView.addJavascriptInterface(tencentCaptchaBridge, "jsBridge")
                captchaWebView.loadUrl("file:///android_asset/captcha.html")
                return captchaWebView
            }
            20 -> {
                val ivpLiveDurationActivity = target as IvpLiveDurationActivity
                val durationResponse = value as LiveDurationResponse
                ivpLiveDurationActivity.binding.pcTotalDuration.text =
                    CommonUtils.fromHtmlCompat(
                        ivpLiveDurationActivity.getString(com.welvidor.natives.emotion.R.string.imi_profile_live_manager_duration_all, durationResponse.pcAllTimeHour, durationResponse.pcAllTimeMinute)
                    )
                ivpLiveDurationActivity.binding.pcValidDays.text =
                    CommonUtils.fromHtmlCompat(
                        ivpLiveDurationActivity.getString(com.welvidor.natives.emotion.R.string.imi_profile_live_manager_duration_effective_days, durationResponse.pcValidDay)
                    )
                ivpLiveDurationActivity.binding.mobileTotalDuration.text =
                    CommonUtils.fromHtmlCompat(
                        ivpLiveDurationActivity.getString(com.welvidor.natives.emotion.R.string.imi_profile_live_manager_duration_all, durationResponse.mAllTimeHour, durationResponse.mAllTimeMinute)
                    )
                ivpLiveDurationActivity.binding.mobileValidDuration.text =
                    CommonUtils.fromHtmlCompat(
                        ivpLiveDurationActivity.getString(com.welvidor.natives.emotion.R.string.imi_profile_live_manager_duration_effective_mobile_live, durationResponse.mValiedTimeHour, durationResponse.mValiedTimeMinute)
                    )
                ivpLiveDurationActivity.binding.mobileValidDays.text =
                    CommonUtils.fromHtmlCompat(
                        ivpLiveDurationActivity.getString(com.welvidor.natives.emotion.R.string.imi_profile_live_manager_duration_effective_days, durationResponse.mValidDay)
                    )
            }
            21 -> {
                val welnoVoView = target as WelnoVoView
                // The animation is stopped only while an effect is playing. clearsAfterStop is set
                // before stopAnimation so the stop uses it.
                if (welnoVoView.effectPlaying) {
                    welnoVoView.svgaView?.apply {
                        clearsAfterStop = false
                        stopAnimation()
                    }
                }
            }
            26 -> {
                val composeHostFragment = target as ComposeHostFragment
                val conchExchangeModel = value as ConchExchangeModel
                // This has the same effect as kind 27, using the fragment's BalanceViewModel.
                val balanceViewModel = composeHostFragment.viewModelLazy.value as BalanceViewModel
                balanceViewModel.buyConchPack(conchExchangeModel.packageId)
            }
        }
        return Unit
    }
}
