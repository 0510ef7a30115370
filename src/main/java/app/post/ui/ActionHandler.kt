/*
 * Dispatches on an integer kind to one of many small callbacks, each casting the stored target and
 * the invoked value to the types that branch expects, then updating views, view-model state or
 * adapters, showing toasts, posting events or sending requests. An instance is built with a kind
 * and a target, then invoked with a value, so a kind paired with the wrong target or value type
 * throws ClassCastException at the cast. Most branches return Unit; kinds 1 and 23 return a
 * computed result. Any kind without its own branch sends the value as a BaseReq through the IWXAPI
 * returned by the target PaymentHost.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.post.ui

import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import account.LoginFragment
import app.codegen.post.PostFriend
import app.codegen.post.PostVisibilityViewModel
import app.codegen.post.VisibilityViewModel
import app.gift.RefreshPostListEvent
import app.guard.GuardianListFragment
import app.image2.ImageLoader
import app.live.ui.MultiItemAdapter
import app.login.LoginViewModel
import app.rank2.RankContainerFragment
import app.recharge.BalanceViewModel
import app.recharge.buyConchPack
import app.recharge.ConchExchangeModel
import app.recharge.PaymentHost
import app.skill.SkillDetailViewModel
import app.skill.SkillWizardViewModel
import app.skill.UpgradeSkillEvent
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkPostFriendList
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.ivp.core.api.model.NetworkRechargeVipInfo
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.common.bean.mainpage.SkillActionResponse
import com.welvidor.natives.ivp.common.bean.mainpage.SkillListResponse
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.setting.IvpBindMobileActivity
import com.welvidor.natives.ivp.setting.IvpSetPasswordActivity
import com.welvidor.natives.ivp.setting.PrivacySettingActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/** Runs one of several callbacks, chosen by [kind], on [target] and the given value. */
class ActionHandler(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {

    /**
     * Branches that compute something return early; all others fall through to the trailing Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val bean = target as LivePersonalizedBean
                val view = value as ImageView
                // Uses mobileLiveAvatar unless it is empty, in which case imgUrl is used, with the
                // square host placeholder shown meanwhile.
                ImageLoader.loadQuietlyWithPlaceholder(
                    view.context.applicationContext,
                    view,
                    bean.mobileLiveAvatar.ifEmpty { bean.imgUrl },
                    R.drawable.default_host_avatar_square,
                )
            }
            // Returns a copy of the post whose rewardList has the target reward appended; a post
            // with 2 rewards yields a copy with 3, and the invoked post keeps its own list.
            1 -> return (value as Post).copy(rewardList = (value as Post).rewardList + (target as NetworkRenteTro))
            2 -> {
                val skillDetailViewModel = target as SkillDetailViewModel
                val success = value as HttpResult.Success<SkillActionResponse>
                // Only results 1 and 0 are handled; any other result code changes nothing and
                // shows no toast.
                if (success.data.result == 1) {
                    val nextLevelInfo = success.data.nextLevelInfo
                    // The gift count is copied onto nextLevelInfo before it is stored in state and
                    // posted on the EventBus, so both receivers see the same updated object.
                    nextLevelInfo.skillGiftOneNum = success.data.skillGiftOneNum
                    skillDetailViewModel.skillBeanState.value = nextLevelInfo
                    EventBus.getDefault().post(UpgradeSkillEvent(nextLevelInfo))
                    ToastUtils.showToastText("升级成功")
                } else if (success.data.result == 0) {
                    ToastUtils.showToastText(success.data.message)
                }
            }
            3 -> {
                val skillWizardViewModel = target as SkillWizardViewModel
                // Every bean in the response list is mutated in place to carry the response-level
                // skillGiftOneNum, then the beans are wrapped in a new ArrayList and assigned as
                // the new value.
                skillWizardViewModel._skills.value = ArrayList((value as HttpResult.Success<SkillListResponse>).data.list.map { it.apply { skillGiftOneNum = (value as HttpResult.Success<SkillListResponse>).data.skillGiftOneNum } })
                // Only the first bean with skillType 3 is checked; if none exists, no countdown
                // starts.
                skillWizardViewModel._skills.value?.let { skillBeans ->
                    (skillBeans.firstOrNull { it.skillType == 3 })?.let { profileSkillBean ->
                        if (profileSkillBean.nextTime > 0) {
                            // nextTime is converted from seconds to milliseconds, so 90 starts a
                            // 90000 ms countdown; zero or negative values start nothing.
                            skillWizardViewModel.startCountdown(profileSkillBean.nextTime * 1000L)
                        }
                    }
                }
            }
            7 -> {
                val guardianListFragment = target as GuardianListFragment
                // binding is force-unwrapped, so this branch must run while the fragment still has
                // its binding; an empty list shows the empty layout, but addAll still runs.
                guardianListFragment.binding!!.emptyLayout.visibility = if ((value as List<*>).isEmpty()) View.VISIBLE else View.GONE
                val adapter = guardianListFragment.mAdapter
                adapter.addAll(value as List<Any>)
            }
            8 -> {
                val postChooseFriendActivity = target as PostChooseFriendActivity
                // An empty list hides the friend list and shows the empty layout without touching
                // the adapter.
                if ((value as List<*>).isEmpty()) {
                    postChooseFriendActivity.binding.friendList.visibility = View.GONE
                    postChooseFriendActivity.binding.emptyLayout.root.visibility = View.VISIBLE
                } else {
                    postChooseFriendActivity.binding.friendList.visibility = View.VISIBLE
                    postChooseFriendActivity.binding.emptyLayout.root.visibility = View.GONE
                    val friendAdapter = postChooseFriendActivity.friendAdapter
                    // If friendAdapter is null, the items are silently dropped while the list
                    // stays visible.
                    friendAdapter?.addAll(value as List<Any>)
                }
            }
            9 -> {
                val postVisibilityViewModel = target as PostVisibilityViewModel
                val list = (value as HttpResult.Success<NetworkPostFriendList>).data.list
                // Each network friend becomes a PostFriend with its final flag set to false; the
                // repository is initialised with this list before updateLists receives the same
                // list.
                val friends = list.map { PostFriend(it.avatar, it.userId, it.nickname, it.vip, false) }
                postVisibilityViewModel.repository.initFriends(friends)
                postVisibilityViewModel.updateLists(friends)
            }
            10 -> {
                val visibilityViewModel = target as VisibilityViewModel
                val simpleStatus = (value as HttpResult.Success<SimpleStatus>).data
                ToastUtils.showToastText(simpleStatus.adaptedMessage())
                // The toast is shown for any status, but only status 0 marks visibility true and
                // requests a post-list refresh.
                if (simpleStatus.status == 0) {
                    visibilityViewModel.mutableVisibility.value = true
                    EventBus.getDefault().post(RefreshPostListEvent(62))
                }
            }
            12 -> {
                val multiItemAdapter = target as MultiItemAdapter
                val baseInfo = value as List<Any>
                multiItemAdapter.addAll(baseInfo)
            }
            13 -> {
                val ivpBindMobileActivity = target as IvpBindMobileActivity
                val resUiMessage = value as UiText
                // The UiText is resolved using the activity as its context before it is shown.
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
            17 -> {
                val rankContainerFragment = target as RankContainerFragment
                val switchList = value as List<Pair<Int, String>>
                // Clearing first makes the new list replace the tabs rather than append to them,
                // so repeated calls do not duplicate entries.
                rankContainerFragment.tabItems.clear()
                rankContainerFragment.tabItems.addAll(switchList)
            }
            19 -> {
                val loginFragment = target as LoginFragment
                // Whitespace-only input trims to empty and gets the prompt toast; input with
                // surrounding spaces is sent trimmed.
                val captchaText = (value as String).trim()
                if (captchaText.isEmpty()) {
                    ToastUtils.showToastText("请输入图中验证码")
                } else {
                    (loginFragment.activity as? AccountLoginActivity)?.let { accountLoginActivity ->
                        accountLoginActivity.submitLogin(
                            accountLoginActivity.accountState.value, accountLoginActivity.passwordState.value, captchaText
                        )
                    }
                    // The dialog is dismissed whenever the input is non-empty, even if the host
                    // activity is not an AccountLoginActivity and no login was submitted.
                    loginFragment.dismissAllowingStateLoss()
                }
            }
            23 -> {
                val exoPlayer = target as ExoPlayer
                // Returns the dispose result to Compose, so the player is released when the effect
                // leaves composition.
                return (value as DisposableEffectScope).onDispose { exoPlayer.release() }
            }
            // The invoked value is ignored; this branch only clears the loading flag.
            24 -> (target as LoginViewModel).mutableLoading.value = false
            27 -> {
                val balanceViewModel = target as BalanceViewModel
                val conchExchangeModel = value as ConchExchangeModel
                // Only the packageId of the chosen model is used.
                balanceViewModel.buyConchPack(conchExchangeModel.packageId)
            }
            28 -> {
                val success = value as HttpResult.Success<NetworkRechargeVipInfo>
                (target as Ref.ObjectRef<String>).element =
                    when (success.data.tipsType?.toInt()) {
                        // tipsType is converted to Int; a null tipsType, or any value other than 1
                        // or 2, stores an empty string in the shared reference.
                        1 -> "本月再充值${success.data.currVipChargeAmt}金豆即可成功保级"
                        // The target level is the current level plus one, with a null level
                        // treated as 0, so level 3 yields VIP4 and a missing level yields VIP1.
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
        // Reached by every branch that did not return earlier, including the default
        // request-sending branch.
        return Unit
    }
}
