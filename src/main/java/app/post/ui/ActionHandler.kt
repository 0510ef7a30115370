@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.post.ui

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.media3.exoplayer.ExoPlayer
import app.auth2.BundleBuilder
import app.host.TraceLogger2
import app.auth2.QqTokenListener
import com.tencent.tauth.Tencent
import app.ui2.CommonUtils
import account.LoginFragment
import login.TencentCaptchaBridge
import app.codegen.post.PostFriend
import app.codegen.post.PostVisibilityViewModel
import app.codegen.post.VisibilityViewModel
import app.coroutine3.HttpRequestTask
import app.coroutine3.HttpTaskPool
import app.coroutine3.ProtocolBinding
import app.descriptor.LabelSource
import font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import app.gift.RefreshPostListEvent
import app.guard.GuardPaySuccessEvent
import app.guard.GuardPayViewModel
import app.guard.GuardRecordAdapter
import app.guard.GuardRenewDialog
import app.guard.GuardTaskAdapter
import app.guard.GuardianListFragment
import com.bumptech.glide.AppUtil
import opensdk.ContextHolder as AppContextHolder
import app.image2.ImageLoader
import app.live.ui.MultiItemAdapter
import app.login.LoginViewModel
import app.login.QqLoginHelper
import app.login.QqLoginInfo
import app.rank2.RankContainerFragment
import app.recharge.BalanceViewModel
import app.recharge.ComposeHostFragment
import app.recharge.ConchExchangeModel
import app.recharge.PaymentHost
import app.skill.SkillDetailViewModel
import app.skill.SkillWizardViewModel
import app.skill.UpgradeSkillEvent
import app.ui.MessageDispatchHandler
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkPostFriendList
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.ivp.core.api.model.NetworkRechargeVipInfo
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.natives.ivp.chatroom.ui.ConfigurableWebViewClient
import com.welvidor.natives.ivp.common.bean.BuyGuardResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.LiveDurationResponse
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.common.bean.mainpage.SkillActionResponse
import com.welvidor.natives.ivp.common.bean.mainpage.SkillListResponse
import com.welvidor.natives.ivp.common.bean.response.GuardInfo
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationActivity
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.setting.BlacklistActivity
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity
import com.welvidor.natives.ivp.setting.PrivacySettingActivity
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.util.concurrent.RejectedExecutionException
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/** Runs one of several callbacks, chosen by [kind], on [target] and the given value. */
class ActionHandler(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {

    // Builds the edit command log formatter; the second argument is not used.
    constructor(command: EditCommand, listener: ProtocolBinding?) : this(22, command)

    /**
     * Each kind expects its own pair of target and value types, and a mismatched pair throws
     * ClassCastException. Every kind outside 0 to 28 is handled as a payment request on a
     * PaymentHost. Branches that produce a result return it directly; all others return Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val bean = target as LivePersonalizedBean
                val view = value as ImageView
                ImageLoader.loadQuietlyWithPlaceholder(
                    view.context.applicationContext,
                    view,
                    bean.mobileLiveAvatar.ifEmpty { bean.imgUrl },
                    R.drawable.default_host_avatar_square,
                )
            }
            // A copy is returned with the target reward added at the end of rewardList. The given
            // post is not changed by this line.
            1 -> return (value as Post).copy(rewardList = (value as Post).rewardList + (target as NetworkRenteTro))
            2 -> {
                val skillDetailViewModel = target as SkillDetailViewModel
                val success = value as HttpResult.Success<SkillActionResponse>
                // A result of 1 is an upgrade and 0 shows the server message. Any other result
                // does nothing.
                if (success.data.result == 1) {
                    val nextLevelInfo = success.data.nextLevelInfo
                    // skillGiftOneNum comes from the response root and is copied onto the next
                    // level before it is published. This way the view model and the event carry
                    // the same value.
                    nextLevelInfo.skillGiftOneNum = success.data.skillGiftOneNum
                    skillDetailViewModel._skillBean.value = nextLevelInfo
                    EventBus.getDefault().post(UpgradeSkillEvent(nextLevelInfo))
                    ToastUtils.showToastText("升级成功")
                } else if (success.data.result == 0) {
                    ToastUtils.showToastText(success.data.message)
                }
            }
            3 -> {
                val skillWizardViewModel = target as SkillWizardViewModel
                // Each skill is changed in place to carry the response-level skillGiftOneNum
                // before the list is published.
                skillWizardViewModel._skills.value = ArrayList((value as HttpResult.Success<SkillListResponse>).data.list.map { it.apply { skillGiftOneNum = (value as HttpResult.Success<SkillListResponse>).data.skillGiftOneNum } })
                skillWizardViewModel._skills.value?.let { skillBeans ->
                    (skillBeans.firstOrNull { it.skillType == 3 })?.let { profileSkillBean ->
                        if (profileSkillBean.nextTime > 0) {
                            // nextTime is in seconds, so 90 starts a 90000 ms countdown. The
                            // countdown runs only for the first skill of type 3.
                            skillWizardViewModel.startCountdown(profileSkillBean.nextTime * 1000L)
                        }
                    }
                }
            }
            4 -> {
                val bigBoldSelectionLabel = target as LabelSource
                val idx = value as Int
                // The result takes the form "<element name>: <serial name of that element's
                // descriptor>".
                return bigBoldSelectionLabel.elementNames[idx] + ": " + bigBoldSelectionLabel.elementDescriptorAt(idx).serialName()
            }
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
            7 -> {
                val guardianListFragment = target as GuardianListFragment
                // The empty layout reflects only this batch, while addAll appends it to what the
                // adapter already holds.
                guardianListFragment.binding!!.emptyLayout.visibility = if ((value as List<*>).isEmpty()) View.VISIBLE else View.GONE
                val adapter = guardianListFragment.mAdapter
                adapter.addAll(value as List<Any>)
            }
            8 -> {
                val postChooseFriendActivity = target as PostChooseFriendActivity
                // An empty list hides the friend list but leaves earlier adapter items in place.
                if ((value as List<*>).isEmpty()) {
                    postChooseFriendActivity.binding.friendList.visibility = View.GONE
                    postChooseFriendActivity.binding.emptyLayout.root.visibility = View.VISIBLE
                } else {
                    postChooseFriendActivity.binding.friendList.visibility = View.VISIBLE
                    postChooseFriendActivity.binding.emptyLayout.root.visibility = View.GONE
                    val friendAdapter = postChooseFriendActivity.friendAdapter
                    friendAdapter?.addAll(value as List<Any>)
                }
            }
            9 -> {
                val postVisibilityViewModel = target as PostVisibilityViewModel
                val list = (value as HttpResult.Success<NetworkPostFriendList>).data.list
                // Every friend starts unselected.
                val friends = list.map { PostFriend(it.avatar, it.userId, it.nickname, it.vip, false) }
                // The repository is seeded before the lists are updated from the same friends.
                postVisibilityViewModel.repository.initFriends(friends)
                postVisibilityViewModel.updateLists(friends)
            }
            10 -> {
                val visibilityViewModel = target as VisibilityViewModel
                val simpleStatus = (value as HttpResult.Success<SimpleStatus>).data
                ToastUtils.showToastText(simpleStatus.adaptedMessage())
                // The message is shown for every status, while visibility and the refresh event
                // follow only status 0.
                if (simpleStatus.status == 0) {
                    visibilityViewModel.mutableVisibility.value = true
                    EventBus.getDefault().post(RefreshPostListEvent(62))
                }
            }
            11 -> {
                val blacklistActivity = target as BlacklistActivity
                val listOfNotNull = value as List<*>
                blacklistActivity.adapter.addAll(listOfNotNull)
                // Unlike the friend and guardian lists, visibility here follows everything the
                // adapter now holds, not just this batch.
                blacklistActivity.binding.recyclerView.visibility = if (blacklistActivity.adapter.data.isNotEmpty()) View.VISIBLE else View.GONE
            }
            12 -> {
                val multiItemAdapter = target as MultiItemAdapter
                val baseInfo = value as List<Any>
                multiItemAdapter.addAll(baseInfo)
            }
            13 -> {
                val ivpBindMobileActivity = target as IvpBindMobileActivity
                val resUiMessage = value as UiText
                ToastUtils.showToastText(resUiMessage.resolveString(ivpBindMobileActivity))
            }
            14 -> {
                val ivpSetPasswordActivity = target as IvpSetPasswordActivity
                val resUiMessage = value as UiText
                ToastUtils.showToastText(resUiMessage.resolveString(ivpSetPasswordActivity))
            }
            15 -> {
                val loading = value as Boolean
                (target as PrivacySettingActivity).toggleLoading(loading)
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
            17 -> {
                val rankContainerFragment = target as RankContainerFragment
                val switchList = value as List<Pair<Int, String>>
                // Clearing first makes the tab list a replacement rather than an append.
                rankContainerFragment.tabItems.clear()
                rankContainerFragment.tabItems.addAll(switchList)
            }
            18 -> {
                val typefaceRequestCache = target as TypefaceRequestCache
                val typefaceRequest = value as TypefaceRequest
                // Resolves the same request without its font family
                return typefaceRequestCache.resolve(
                    TypefaceRequest(null, typefaceRequest.fontWeight, typefaceRequest.fontStyle, typefaceRequest.fontSynthesis, typefaceRequest.resourceLoaderCacheKey)
                ).value
            }
            19 -> {
                val loginFragment = target as LoginFragment
                // Trimming makes whitespace-only input count as empty. In that case a toast is
                // shown and the dialog stays open.
                val captchaText = (value as String).trim()
                if (captchaText.isEmpty()) {
                    ToastUtils.showToastText("请输入图中验证码")
                } else {
                    (loginFragment.activity as? AccountLoginActivity)?.let { accountLoginActivity ->
                        accountLoginActivity.submitLogin(
                            accountLoginActivity.accountState.value, accountLoginActivity.passwordState.value, captchaText
                        )
                    }
                    // The dialog is dismissed even when the host activity is not an
                    // AccountLoginActivity. This also avoids an exception if state was already
                    // saved.
                    loginFragment.dismissAllowingStateLoss()
                }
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
            22 -> {
                val cmd = target as EditCommand
                val newCmd = value as EditCommand
                // The " > " marker flags the command that is the same instance as the one this
                // handler was built with. Three spaces keep the other lines aligned with it.
                val sb = StringBuilder(if (cmd === newCmd) " > " else "   ")
                // Commit and composing commands log only the text length, never the text itself.
                sb.append(
                    when (newCmd) {
                        is CommitTextCommand -> "CommitTextCommand(text.length=${newCmd.text.length}, newCursorPosition=${newCmd.newCursorPosition})"
                        is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${newCmd.text.length}, newCursorPosition=${newCmd.newCursorPosition})"
                        is SetComposingRegionCommand -> newCmd.toString()
                        is DeleteSurroundingTextCommand -> newCmd.toString()
                        is DeleteSurroundingTextInCodePointsCommand -> newCmd.toString()
                        is SetSelectionCommand -> newCmd.toString()
                        is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                        is DeleteAllCommand -> "DeleteAllCommand()"
                        else -> "Unknown EditCommand: ${newCmd::class.simpleName ?: "{anonymous EditCommand}"}"
                    }
                )
                return sb.toString()
            }
            23 -> {
                val exoPlayer = target as ExoPlayer
                // The player is released when the effect leaves composition. The
                // DisposableEffectResult is handed back to the caller.
                return (value as DisposableEffectScope).onDispose { exoPlayer.release() }
            }
            24 -> (target as LoginViewModel).mutableLoading.value = false
            25 -> {
                val qqLoginHelper = target as QqLoginHelper
                val qqLoginInfo = value as QqLoginInfo
                val tencent = qqLoginHelper.tencent
                val openId = qqLoginInfo.openId
                // The open id is set on the token before the access token, and the session check
                // further down sees both.
                TraceLogger2.info("openSDK_LOG.Tencent", "setOpenId() --start")
                Tencent.trackCall("setOpenId")
                val qqAuth = tencent.qqAuth
                val appContext = AppContextHolder.context
                val qqToken = qqAuth.token
                TraceLogger2.info("openSDK_LOG.QQAuth", "setOpenId() --start")
                qqToken.setOpenId(openId)
                AppUtil.reportQq(appContext, qqToken)
                TraceLogger2.info("openSDK_LOG.QQAuth", "setOpenId() --end")
                TraceLogger2.info("openSDK_LOG.Tencent", "setOpenId() --end")
                val accessToken = qqLoginInfo.accessToken
                val expiresIn = qqLoginInfo.expiresIn.toString()
                TraceLogger2.info("openSDK_LOG.Tencent", "setAccessToken(), expiresIn = $expiresIn")
                Tencent.trackCall("setAccessToken")
                TraceLogger2.info("openSDK_LOG.QQAuth", "setAccessToken(), validTimeInSecond = $expiresIn")
                // The expiry goes in as a string, so an expiresIn of 7200 is passed as "7200".
                qqToken.setAccessToken(accessToken, expiresIn)
                // With an invalid session, only a log line is written and no user info request is
                // made.
                if (!tencent.isSessionValid()) {
                    LogHolder.logger.logInfo(*arrayOfNulls(0))
                } else {
                    val listener = QqTokenListener(qqLoginHelper, qqLoginInfo)
                    TraceLogger2.info("openSDK_LOG.Tencent", "getQQToken()")
                    Tencent.trackCall("getQQToken")
                    val token = qqAuth.token
                    val bundle = BundleBuilder(token).build()
                    val binding = ProtocolBinding()
                    binding.listener = listener
                    // Request results are dispatched on the main looper, so QqTokenListener runs
                    // on the main thread.
                    binding.handler = MessageDispatchHandler(binding, AppContextHolder.context!!.mainLooper, 7)
                    val context = AppContextHolder.context
                    TraceLogger2.info("openSDK_LOG.HttpUtils", "OpenApi requestAsync")
                    HttpRequestTask(token, context, "user/get_simple_userinfo", bundle, "GET", binding).run {
                        try {
                            // When the pool rejects the task it is dropped, and the listener is
                            // never called.
                            HttpTaskPool.executor.execute(this)
                        } catch (e: RejectedExecutionException) {
                            // the request is dropped when the pool rejects it
                        }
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
            27 -> {
                val balanceViewModel = target as BalanceViewModel
                val conchExchangeModel = value as ConchExchangeModel
                balanceViewModel.buyConchPack(conchExchangeModel.packageId)
            }
            28 -> {
                val success = value as HttpResult.Success<NetworkRechargeVipInfo>
                (target as Ref.ObjectRef<String>).element =
                    when (success.data.tipsType?.toInt()) {
                        1 -> "本月再充值${success.data.currVipChargeAmt}金豆即可成功保级"
                        // The next level is the current level plus one, and a null level counts as
                        // 0. For example, a current level of 3 shows VIP4.
                        2 -> "再充值${success.data.nextVipChargeAmt}金豆, 即可升级到VIP${(success.data.currVipLevel ?: 0) + 1}！"
                        else -> ""
                    }
            }
            else -> {
                (value as BaseReq).let { baseReq ->
                    ((target as PaymentHost).paymentHandler() as IWXAPI).sendReq(baseReq)
                }
            }
        }
        return Unit
    }
}
