/*
 * Turns server responses, click events and list updates into view-model state and screen changes
 * through a single callback that picks its behavior from an integer kind. Each kind casts its
 * fixed receiver to a known view model, adapter, activity or dialog, then casts the incoming value
 * to the payload that receiver expects. Network kinds unwrap HttpResult.Success, map the data into
 * UI models, and post them to LiveData or state holders. Other kinds forward views, senders or
 * flags to listeners, adapters and activities.
 */
package app.car

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView


import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetFamilyDonateHistory
import com.welvidor.ivp.core.api.model.NetFamilyRank
import com.welvidor.ivp.core.api.model.NetworkDecorationBanner
import com.welvidor.ivp.core.api.model.NetworkRebateInfo
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.entity.VipInfoResponse
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.WorshipResponse
import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity
import com.welvidor.natives.ivp.mainpage.guest.GuestActivity

import app.ui.MultiTypeItemAdapter
import app.ui.base.RealNameAuthDialog
import com.welvidor.natives.ivp.message.MSender
import app.chatroom.RoomMessageHandler
import app.decoration.ui.DecorationListAdapter
import app.decoration.ui.DecorationViewModel
import app.dialog.WorshipViewModel
import app.family.DonateList
import com.welvidor.natives.ivp.family.FamilyDetailEvent
import app.family.FamilyDonateItem
import app.family.FamilyRankType
import app.family.FamilyDonateViewModel
import app.family.OpenProfileClickListener
import syvorio.SyvoRioHostAdapter
import app.image2.ImageLoader
import app.profile2.StringCallbackAction
import app.rebate.RechargeRebateInfo
import app.rebate.RechargeRebateItem
import app.rebate.RechargeRebateViewModel
import app.report.ReportViewModel
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.mainpage.vip.VipPageModel as CyteTroState
import com.welvidor.natives.ivp.mainpage.vip.VipViewModel as CyteTroViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One callback type routes on kind. Each kind casts receiver and value to fixed types, so a kind
 * paired with the wrong objects throws ClassCastException. Kind 2 returns the delegate's result,
 * and all others return Unit.
 */
class LambdaDispatcher(val kind: Int, val receiver: Any?) : Function1<Any?, Any?> {
    /**
     * Kinds not listed fall through to Unit without touching the receiver. Kind 2 is the only
     * branch whose result is not Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            1 -> {
                // A value that is not HttpResult.Success, such as a failure result, fails this
                // cast and throws.
                val viewModel = receiver as CyteTroViewModel
                val response = (value as HttpResult.Success<*>).data as VipInfoResponse
                val currentRecharge = response.currentRechargeAmount
                // Takes the larger of the next-level threshold and the current recharge, so the
                // target never falls below progress already made. For example, nextLevelCurrency
                // 500 with currentRecharge 800 gives 800.
                val nextLevelNeedCharge = when {
                    response.nextLevelCurrency >= currentRecharge -> response.nextLevelCurrency
                    else -> currentRecharge
                }
                val currentLevel = response.vipLevel
                // Clamps the displayed next level to 0..11. For example, -1 gives 0, 5 gives 6,
                // and both 11 and 12 give 11.
                val vipLevel = if (currentLevel < 0) 0 else if (currentLevel >= 11) 11 else currentLevel + 1
                val needCurrency = response.needCurrency
                val nextLevelNeedCurrency = response.nextLevelNeedCurrency
                val tipType = response.tipType
                val isVipUpdateTipShow = tipType == 1
                // Buckets the current level into six card backgrounds: at most 0, 1-3, 4-6, 7-9,
                // exactly 10, then 11 and above. For example, level 3 gets bg_2 and level 10 gets
                // bg_5.
                val bgRes = when {
                    currentLevel <= 0 -> R.drawable.vip_card_bg_1
                    currentLevel <= 3 -> R.drawable.vip_card_bg_2
                    currentLevel <= 6 -> R.drawable.vip_card_bg_3
                    currentLevel <= 9 -> R.drawable.vip_card_bg_4
                    currentLevel == 10 -> R.drawable.vip_card_bg_5
                    else -> R.drawable.vip_card_bg_6
                }
                // The expiry date shows only when a time is set and the level is not 0. A negative
                // level with a non-zero time still shows a date.
                val isVipExpiredShow = response.vipExpiryTime != 0L && currentLevel != 0
                val formattedDate = if (isVipExpiredShow) {
                    // Date(Long) reads vipExpiryTime as epoch milliseconds, rendered as
                    // year.month.day with a China locale.
                    SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).let { fmt ->
                        fmt.format(Date(response.vipExpiryTime))
                    }
                } else {
                    ""
                }
                val flyScreenNum = response.flyScreenNum
                val kickNum = response.kickNum
                val stampNum = response.stampNum
                // Argument order must match the VipPageModel constructor. Swapping the two Int
                // currency fields would compile but show the wrong amounts.
                val cyteTroState = CyteTroState(currentLevel, vipLevel, currentRecharge, nextLevelNeedCharge,
                        nextLevelNeedCurrency, needCurrency, isVipUpdateTipShow, bgRes, formattedDate, flyScreenNum, kickNum, stampNum)
                viewModel._pageModel.value = cyteTroState
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val action = receiver as Function2<Any?, Any?, Boolean>
                // The action gets the element's index and its value separately, and its Boolean
                // becomes this call's result.
                val pair = value as IndexedValue<*>
                action(pair.index, pair.value)
            }
            4 -> {
                val adapter = receiver as DecorationListAdapter
                val view = value as View
                // The clicked view is not used; only the adapter's header listener is notified,
                // and only if it is set.
                adapter.headerClickListener?.invoke()
                Unit
            }
            5 -> {
                val viewModel = receiver as DecorationViewModel
                val response = (value as HttpResult.Success<*>).data as NetworkDecorationBanner
                val banner = response.banner
                // With no banner in the response, liveData keeps its previous value.
                if (banner != null) {
                    val logger = LogHolder.logger
                    // The banner's accessors are still read, the log call itself takes no message
                    banner.imgUrl
                    banner.toString()
                    logger.debug()
                    viewModel.liveData.value = banner
                }
                Unit
            }
            10 -> {
                val it = receiver as RoomMessageHandler
                val roomSender = value as MSender
                // The sender reaches the handler's listener only when one is attached; otherwise
                // the event is dropped.
                it.listener?.onSharePelnoRex(roomSender)
                Unit
            }
            12 -> {
                val viewModel = receiver as WorshipViewModel
                val response = (value as HttpResult.Success<*>).data as WorshipResponse
                // The message is picked by the parsed count. A positive count shows the formatted
                // success text with the raw num string, and anything else shows the server's
                // message.
                val successNum = CommonUtils.parseIntOrFallback(0, response.num)
                viewModel._toast.value = UiText.DynamicString(
                    when {
                        successNum > 0 -> "膜拜成功，获得${response.num}贝壳！"
                        else -> response.message
                    }
                )
                Unit
            }
            13 -> {
                val viewModel = receiver as FamilyDonateViewModel
                val response = (value as HttpResult.Success<*>).data as NetFamilyDonateHistory
                val list = response.donateHistory.map {
                    // Only gift codes 1810 and 1811 map to string resources; every other code gets
                    // an empty DynamicString.
                    val giftName = when (it.giftSn) {
                        1810 -> UiText.StringResource(com.welvidor.natives.ivp.sdk.R.string.imi_donate_land_deed)
                        1811 -> UiText.StringResource(com.welvidor.natives.ivp.sdk.R.string.imi_donate_gold)
                        else -> UiText.DynamicString("")
                    }
                    FamilyDonateItem(it.addTime, giftName, it.giftNum, it.giftSn, it.point, it.userNickname)
                }
                // The mapped history replaces the whole donate state in one assignment, wrapped in
                // a fresh ArrayList.
                viewModel.mutableState.value = DonateList(ArrayList(list))
                Unit
            }
            14 -> {
                val activity = receiver as IvpFamilyDetailInfoActivity
                val uiModel = value as FamilyDetailEvent
                // Detail rebuilds the header, owner, deputies and member list. Exit reports the
                // leave result back to the caller.
                when (uiModel) {
                    is FamilyDetailEvent.Detail -> {
                        val familyDetailVO = uiModel.detail
                        val familyName = familyDetailVO.familyName
                        val familyLevel = familyDetailVO.familyLevel
                        val familyImgUrl = familyDetailVO.familyImgUrl
                        val familyDesc = familyDetailVO.familyDesc
                        val owner = familyDetailVO.owner
                        val deputy = familyDetailVO.deputy
                        val members = familyDetailVO.members
                        val iconView = activity.binding.familyIcon as ImageView
                        // An image load that throws is only printed, so the text and level views
                        // below are still filled.
                        try {
                            Glide.with(iconView).load(familyImgUrl).into(iconView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        (activity.binding.familyHomeName as TextView).text = familyName
                        (activity.binding.familyDescriptionTv as TextView).text = familyDesc
                        (activity.binding.familyHomeLevel as ImageView).setImageLevel(familyLevel)
                        (activity.binding.familyLevelProgress as ProgressBar).progress = familyLevel
                        val name = owner.userNickname
                        val icon = owner.avatarUrl
                        val uid = owner.userId
                        val container = activity.findViewById<ViewGroup>(R.id.master_vg)
                        container.setOnClickListener(OpenProfileClickListener(activity, uid, 0))
                        // Relies on master_vg holding the avatar ImageView as child 0 and the name
                        // TextView as child 1.
                        val avatarView = container.getChildAt(0) as ImageView
                        val nameView = container.getChildAt(1) as TextView
                        nameView.setSelected(true)
                        nameView.text = name
                        ImageLoader.loadWithPlaceholder(R.drawable.ivp_common_family_default_avatar, avatarView, icon)
                        // Set to true when the owner is the signed-in user. The options menu is
                        // then rebuilt so it reflects this.
                        activity.hasExited = uid == CommonUtils.getCurrentUid()
                        if (activity.hasExited) {
                            activity.supportInvalidateOptionsMenu()
                        }
                        // With no deputies, one unfilled item view is added as a placeholder.
                        // Views are appended to assistantsGroup without removing earlier children.
                        if (deputy.size == 0) {
                            val view = View.inflate(activity, R.layout.ivp_common_item_vip_item, null)
                            val containerView = activity.binding.assistantsGroup as LinearLayout
                            // -2 is WRAP_CONTENT for both sizes. The 20dp start margin is
                            // converted to pixels, so density 3.0 gives 60px.
                            val params = LinearLayout.LayoutParams(-2, -2)
                            params.setMargins((20 * activity.resources.displayMetrics.density).toInt(), 0, 0, 0)
                            containerView.addView(view, params)
                        } else {
                            // Each deputy gets its own inflated item whose click opens that user's
                            // profile with mode 1, while the owner uses 0.
                            for (item in deputy) {
                                val name = item.userNickname
                                val icon = item.avatarUrl
                                val avatar = item.userId
                                val view = View.inflate(activity, R.layout.ivp_common_item_vip_item, null)
                                val avatarView = view.findViewById<View>(R.id.settled_vip_avatar) as ImageView
                                val nameView = view.findViewById<View>(R.id.settled_vip_name) as TextView
                                ImageLoader.loadWithPlaceholder(R.drawable.ivp_common_family_default_avatar, avatarView, icon)
                                nameView.text = name
                                nameView.setSelected(true)
                                view.setOnClickListener(OpenProfileClickListener(activity, avatar, 1))
                                val containerView = activity.binding.assistantsGroup as LinearLayout
                                val params = LinearLayout.LayoutParams(-2, -2)
                                params.setMargins((20 * activity.resources.displayMetrics.density).toInt(), 0, 0, 0)
                                containerView.addView(view, params)
                            }
                        }
                        (activity.binding.familyBadgeMembersTitleTv as TextView).text = java.lang.String.format(activity.getString(com.welvidor.natives.ivp.sdk.R.string.imi_badge_members), members.size.toString())
                        // The adapter's items are replaced, then a full refresh redraws every row.
                        activity.adapter.items = members
                        activity.adapter.notifyDataSetChanged()
                    }
                    FamilyDetailEvent.Exit -> {
                        // member is checked before vip, so at most one toast shows and one
                        // flag is cleared per event.
                        if (activity.member) {
                            ToastUtils.showToastResource(com.welvidor.natives.ivp.sdk.R.string.imi_exit_family_success)
                            activity.member = false
                        } else if (activity.vip) {
                            ToastUtils.showToastResource(com.welvidor.natives.ivp.sdk.R.string.imi_exit_family_vip_success)
                            activity.vip = false
                        }
                        // -1 is Activity.RESULT_OK. The caller receives exit_family_result = true
                        // in the extras.
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putBoolean("exit_family_result", true)
                        intent.putExtras(bundle)
                        activity.setResult(-1, intent)
                        activity.supportInvalidateOptionsMenu()
                    }
                }
                Unit
            }
            17 -> {
                val activity = receiver as IvpFamilyRankListActivity
                val response = value as NetFamilyRank
                val rankListsByType = activity.rankListsByType
                // Clearing first means lists from an earlier response never mix with this one.
                rankListsByType.clear()
                // Each list holds day, week and month ranks in that order, at indices 0, 1 and 2.
                rankListsByType["popular"] = listOf(response.popular.day, response.popular.week, response.popular.month)
                rankListsByType["consume"] = listOf(response.consume.day, response.consume.week, response.consume.month)
                rankListsByType["fight"] = listOf(response.fight.day, response.fight.week, response.fight.month)
                val familyRankType = when {
                    else -> (activity.intent.extras?.run {
                        // From API 34 on, the typed getSerializable overload is used. Older
                        // versions cast the untyped result, which yields null on a mismatch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            getSerializable("familyRankType", FamilyRankType::class.java)
                        } else {
                            getSerializable("familyRankType") as? FamilyRankType
                        }
                    })
                }
                when (familyRankType) {
                    // A missing extra or missing extras default to the popularity ranking. The map
                    // lookups below find their keys because they were just inserted.
                    null, FamilyRankType.Popular -> {
                        activity.setTitleResId(com.welvidor.natives.emotion.R.string.imi_family_popularity_rank)
                        activity.updateRankList(rankListsByType["popular"]!!)
                    }
                    FamilyRankType.Consume -> {
                        activity.setTitleResId(com.welvidor.natives.emotion.R.string.imi_family_consumey_rank)
                        activity.updateRankList(rankListsByType["consume"]!!)
                    }
                    FamilyRankType.Fight -> {
                        activity.setTitleResId(com.welvidor.natives.emotion.R.string.imi_family_fight_rank)
                        activity.updateRankList(rankListsByType["fight"]!!)
                    }
                }
                Unit
            }
            20 -> {
                val viewModel = receiver as RechargeRebateViewModel
                val response = (value as HttpResult.Success<*>).data as NetworkRebateInfo
                // A result of 0 means success. Any other result only shows the server message, and
                // the state is left unchanged.
                if (response.result == 0) {
                    // An empty list on success leaves the previous state in place.
                    if (response.list.isNotEmpty()) {
                        val items = response.list.mapIndexed { index, item ->
                            val icon = if (index < viewModel.rollerIcons.size) {
                                viewModel.rollerIcons[index]
                            } else {
                                viewModel.rollerIcons[0]
                            }
                            RechargeRebateItem(icon, item.rNum, item.vipLevel, item.status)
                        }
                        // A null descTxt becomes an empty string.
                        viewModel._state.value = RechargeRebateInfo(response.descTxt.orEmpty(), items)
                    }
                } else {
                    ToastUtils.showToastText(response.message)
                }
                Unit
            }
            21 -> {
                val viewModel = receiver as ReportViewModel
                val response = (value as HttpResult.Success<*>).data as NetworkUserCardInfo
                // A hide value of exactly 1 marks the nickname as hidden; any other value does
                // not.
                viewModel.reportInfoState.value = ReportUserInfo(response.avatar,
                        IvpNickname(response.nickName, response.hide == 1))
                Unit
            }
            22 -> {
                val adapter = receiver as SyvoRioHostAdapter
                // A null list is passed through unchanged to setItems.
                @Suppress("UNCHECKED_CAST")
                val items = value as List<Any>?
                adapter.setItems(items)
                Unit
            }
            23 -> {
                val activity = receiver as GuestActivity
                val view = value as View
                // The clicked view is ignored. The splash screen starts and the guest screen
                // finishes, so back does not return to it.
                activity.startActivity(Intent(activity, IvpSplashActivity::class.java))
                activity.finish()
                Unit
            }
            24 -> {
                val adapter = receiver as MultiTypeItemAdapter
                @Suppress("UNCHECKED_CAST")
                val items = value as List<Any>
                // Appends to the adapter's existing items rather than replacing them.
                adapter.addAll(items)
                Unit
            }
            26 -> {
                val action = receiver as StringCallbackAction
                val param = value as Boolean
                // The action runs only on true; false is ignored.
                if (param) {
                    action.invoke()
                }
                Unit
            }
            27 -> {
                (receiver as RealNameAuthDialog).apply {
                    // binding must be non-null here, or the !! below throws.
                    isLoaded = false
                    (binding!!.submitButton as MaterialButton).text = "提交"
                    // On true the observer receives true and the dialog closes, even after state
                    // is saved. On false it stays open with the restored button text.
                    if (value as Boolean) {
                        observer?.invoke(value)
                        dismissAllowingStateLoss()
                    }
                }
                Unit
            }
            // Another version's kinds are in LambdaDispatcherUnused.
            else -> Unit
        }
    }
}
