package app.car

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.ivp.core.api.model.NetFamilyDonateHistory
import com.welvidor.ivp.core.api.model.NetFamilyMember
import com.welvidor.ivp.core.api.model.NetFamilyRank
import com.welvidor.ivp.core.api.model.NetworkDecorationBanner
import com.welvidor.ivp.core.api.model.NetworkDecorationBannerItem
import com.welvidor.ivp.core.api.model.NetworkRebateInfo
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.entity.GuardianResponse
import com.welvidor.natives.ivp.chatroom.entity.VipInfoResponse
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.WorshipResponse
import com.welvidor.natives.ivp.common.widget.XListView
import com.welvidor.natives.ivp.family.IvpFamilyDetailInfoActivity
import com.welvidor.natives.ivp.family.IvpFamilyDonateActivity
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity
import com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity
import com.welvidor.natives.ivp.mainpage.guest.GuestActivity
import com.welvidor.natives.ivp.mainpage.widget.IvpTabItem
import com.welvidor.natives.ivp.user.decoration.HornModel

import app.ui.MultiTypeItemAdapter
import app.ui.base.RealNameAuthDialog
import app.chat.message.MSender
import app.chatroom.RoomMessageHandler
import unnamed.ClickRouter
import util.AppUtils
import app.decoration.ui.DecorationListAdapter
import app.decoration.ui.DecorationViewModel
import app.dialog.BuyPackSuccess
import app.dialog.RankPackDialog
import app.dialog.RankPackInfo
import app.dialog.RankPackEvent
import app.dialog.WorshipViewModel
import app.lazy2.OneShot
import app.family.DonateList
import app.family.DonateRefresh
import app.family.DonateSuccess
import com.welvidor.natives.ivp.family.FamilyDetailEvent
import app.family.FamilyDonateItem
import app.family.FamilyAction
import com.welvidor.natives.ivp.family.FamilyMallEvent
import app.family.FamilyRankType
import app.family.FamilyViewModel2
import app.family.OpenProfileClickListener
import app.filter.FilterHolder
import guardian.GuardianDetailViewModel
import syvorio.SyvoRioHostAdapter
import horn.DecorationDialog
import app.image2.ImageLoader
import app.index.IntFilter
import app.chat2.PrivateChatInputDialog
import app.profile2.StringCallbackAction
import app.rebate.RechargeRebateInfo
import app.rebate.RechargeRebateItem
import app.rebate.RechargeRebateViewModel
import app.report.ReportViewModel
import app.room.RoomHost
import app.roomevent.RoomEvent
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
 * paired with the wrong objects throws ClassCastException. Kinds 2, 7, 8 and 9 return the
 * delegate's result, and all others return Unit.
 */
class LambdaDispatcher(val kind: Int, val receiver: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val binding = (receiver as GarageGuideActivity).binding
                (binding.first as CheckBox).isChecked = value as Boolean
                Unit
            }
            1 -> {
                val viewModel = receiver as CyteTroViewModel
                // The cast accepts only a Success whose data is a VipInfoResponse. Any other
                // HttpResult throws here.
                val response = (value as HttpResult.Success<*>).data as VipInfoResponse
                val currentRecharge = response.currentRechargeAmount
                val nextLevelNeedCharge = when {
                    // The amount needed is never below what was already recharged. Current 500
                    // with next 300 gives 500, while current 200 with next 300 gives 300.
                    response.nextLevelCurrency >= currentRecharge -> response.nextLevelCurrency
                    else -> currentRecharge
                }
                val currentLevel = response.vipLevel
                // vipLevel is the next level clamped to 0..11. For example, -1 gives 0, 4 gives 5,
                // 10 gives 11, and 11 or more stays 11.
                val vipLevel = if (currentLevel < 0) 0 else if (currentLevel >= 11) 11 else currentLevel + 1
                val needCurrency = response.needCurrency
                val nextLevelNeedCurrency = response.nextLevelNeedCurrency
                val tipType = response.tipType
                val isVipUpdateTipShow = tipType == 1
                // The background is chosen by band of currentLevel: up to 0, 1–3, 4–6, 7–9,
                // exactly 10, then anything above 10.
                val bgRes = when {
                    currentLevel <= 0 -> R.drawable.vip_card_bg_1
                    currentLevel <= 3 -> R.drawable.vip_card_bg_2
                    currentLevel <= 6 -> R.drawable.vip_card_bg_3
                    currentLevel <= 9 -> R.drawable.vip_card_bg_4
                    currentLevel == 10 -> R.drawable.vip_card_bg_5
                    else -> R.drawable.vip_card_bg_6
                }
                // The expiry date is shown only when an expiry time is set and the level is not
                // exactly 0. Otherwise the date text is empty.
                val isVipExpiredShow = response.vipExpiryTime != 0L && currentLevel != 0
                val formattedDate = if (isVipExpiredShow) {
                    // vipExpiryTime is read as epoch milliseconds by Date. The pattern is fixed
                    // with Locale.CHINA, so the output does not follow the device locale.
                    SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).let { fmt ->
                        fmt.format(Date(response.vipExpiryTime))
                    }
                } else {
                    ""
                }
                val flyScreenNum = response.flyScreenNum
                val kickNum = response.kickNum
                val stampNum = response.stampNum
                val cyteTroState = CyteTroState(currentLevel, vipLevel, currentRecharge, nextLevelNeedCharge,
                        nextLevelNeedCurrency, needCurrency, isVipUpdateTipShow, bgRes, formattedDate, flyScreenNum, kickNum, stampNum)
                viewModel._pageModel.value = cyteTroState
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val action = receiver as Function2<Any?, Any?, Boolean>
                // The IndexedValue is split into index and value for the two-argument predicate,
                // and its Boolean is returned.
                val pair = value as IndexedValue<*>
                action(pair.index, pair.value)
            }
            3 -> {
                val activity = receiver as DecorationActivity
                val item = value as NetworkDecorationBannerItem
                val imgUrl = item.imgUrl
                // A null or empty URL leaves the image view's visibility and listener as they
                // were.
                if (!imgUrl.isNullOrEmpty()) {
                    val imageView = activity.binding.contentView as carbon.widget.ImageView
                    CommonUtils.setVisibleImage(imageView, true)
                    ImageLoader.loadQuietly(imageView.context, imageView, imgUrl)
                    val jumpUrl = item.locationUrl
                    val isJumpUrlValid = !jumpUrl.isNullOrEmpty()
                    // The click listener is attached only when a jump URL exists.
                    if (isJumpUrlValid) {
                        imageView.setOnClickListener(ClickRouter(25, imageView, item))
                    }
                }
                Unit
            }
            4 -> {
                val adapter = receiver as DecorationListAdapter
                val view = value as View
                // The clicked view is not used, and a null header listener makes this a no-op.
                adapter.headerClickListener?.invoke()
                Unit
            }
            5 -> {
                val viewModel = receiver as DecorationViewModel
                val response = (value as HttpResult.Success<*>).data as NetworkDecorationBanner
                val banner = response.banner
                // A null banner leaves the live data unchanged, so observers keep the previous
                // value.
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
            6 -> {
                val itemView = receiver as IvpTabItem
                val imgUrl = value as String
                val imageView = itemView.binding.contentView as ImageView
                // Glide can throw when the view's host is already destroyed. The exception is
                // caught, so a late load only logs.
                try {
                    Glide.with(imageView).load(imgUrl).into(imageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            7 -> {
                val filter = receiver as IntFilter
                val index = value as Int?
                filter.accept(index)
            }
            8 -> {
                val bridge = receiver as FilterHolder
                // With no filter set, every value matches.
                bridge.filter?.matches(value) ?: true
            }
            9 -> {
                RoomLayoutInitActivity.handleRoomEvent(receiver as RoomHost, value as RoomEvent)
            }
            10 -> {
                val it = receiver as RoomMessageHandler
                val roomSender = value as MSender
                it.listener?.onSharePelnoRex(roomSender)
                Unit
            }
            11 -> {
                val dialog = receiver as RankPackDialog
                val uiModel = value as RankPackEvent
                when (uiModel) {
                    is RankPackInfo -> {
                        val response = uiModel.response
                        // Views are touched only for a successful result while the dialog is still
                        // visible. A response arriving after dismissal is dropped.
                        if (response.result == 0 && dialog.isVisible) {
                            val items = response.list
                            // An empty list keeps the current adapter. A non-empty one installs a
                            // fresh adapter each time, so repeated responses do not stack items.
                            if (items.isNotEmpty()) {
                                dialog.adapter = MultiTypeItemAdapter(ArrayList(), 9)
                                (dialog.binding.payButton as RecyclerView).run {
                                    adapter = dialog.adapter
                                }
                                dialog.adapter.addAll(items)
                            }
                            val price = response.oldPrice
                            val newPrice = response.price
                            val colorRed = Color.parseColor("#fc45a9")
                            val builder = SpannableStringBuilder()
                            builder.append("原价 ")
                            // The span starts after the label, so only the old price text is
                            // coloured and struck through.
                            val oldPriceStart = builder.length
                            builder.append(price)
                            builder.setSpan(ForegroundColorSpan(colorRed), oldPriceStart, builder.length, 33)
                            builder.setSpan(StrikethroughSpan(), oldPriceStart, builder.length, 33)
                            builder.append(" 金豆    现价 ")
                            // The new price gets the colour but no strikethrough.
                            val newPriceStart = builder.length
                            builder.append(newPrice)
                            builder.setSpan(ForegroundColorSpan(colorRed), newPriceStart, builder.length, 33)
                            builder.append(" 金豆")
                            (dialog.binding.payGroup as TextView).text = builder
                        }
                    }
                    is BuyPackSuccess -> {
                        val response = uiModel.result
                        ToastUtils.showToastText(response.message)
                        // The toast shows on every outcome, but the rank pack entry is hidden only
                        // on success.
                        if (response.result == 0) {
                            val activity = dialog.activity
                            (activity as? RoomLayoutInitActivity)?.hideRankPackEntry()
                        }
                        // The dialog is dismissed on success and on failure alike.
                        // dismissAllowingStateLoss lets this run after the host saved its state.
                        if (dialog.isVisible) {
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
                Unit
            }
            12 -> {
                val viewModel = receiver as WorshipViewModel
                val response = (value as HttpResult.Success<*>).data as WorshipResponse
                // A num that fails to parse counts as 0, which shows the server message instead of
                // the success text.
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
                val viewModel = receiver as FamilyViewModel2
                val response = (value as HttpResult.Success<*>).data as NetFamilyDonateHistory
                val list = response.donateHistory.map {
                    // Unknown gift numbers keep their row but get an empty gift name.
                    val giftName = when (it.giftSn) {
                        1810 -> UiText.StringResource(com.welvidor.natives.ivp.sdk.R.string.imi_donate_land_deed)
                        1811 -> UiText.StringResource(com.welvidor.natives.ivp.sdk.R.string.imi_donate_gold)
                        else -> UiText.DynamicString("")
                    }
                    FamilyDonateItem(it.addTime, giftName, it.giftNum, it.giftSn, it.point, it.userNickname)
                }
                viewModel.mutableState.value = DonateList(list)
                Unit
            }
            14 -> {
                val activity = receiver as IvpFamilyDetailInfoActivity
                val uiModel = value as FamilyDetailEvent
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
                        val iconView = activity.binding.f as ImageView
                        try {
                            Glide.with(iconView).load(familyImgUrl).into(iconView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        (activity.binding.e as TextView).text = familyName
                        (activity.binding.a as TextView).text = familyDesc
                        (activity.binding.d as ImageView).setImageLevel(familyLevel)
                        (activity.binding.g as ProgressBar).progress = familyLevel
                        val name = owner.userNickname
                        val icon = owner.avatarUrl
                        val uid = owner.userId
                        val container = activity.findViewById<ViewGroup>(R.id.master_vg)
                        container.setOnClickListener(OpenProfileClickListener(activity, uid, 0))
                        val avatarView = container.getChildAt(0) as ImageView
                        val nameView = container.getChildAt(1) as TextView
                        nameView.setSelected(true)
                        nameView.text = name
                        ImageLoader.loadWithPlaceholder(R.drawable.ivp_common_family_default_avatar, avatarView, icon)
                        // hasExited becomes true when the owner is the current user, and the
                        // options menu is rebuilt only in that case.
                        activity.hasExited = uid == CommonUtils.getCurrentUid()
                        if (activity.hasExited) {
                            activity.supportInvalidateOptionsMenu()
                        }
                        // With no deputies, a single unbound item row is added so the row is not
                        // empty.
                        if (deputy.size == 0) {
                            val view = View.inflate(activity, R.layout.ivp_common_item_vip_item, null)
                            val containerView = activity.binding.b as LinearLayout
                            val params = LinearLayout.LayoutParams(-2, -2)
                            // The left margin is 20 dp converted to pixels. At density 3.0 that is
                            // 60 px.
                            params.setMargins((20 * activity.resources.displayMetrics.density).toInt(), 0, 0, 0)
                            containerView.addView(view, params)
                        } else {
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
                                val containerView = activity.binding.b as LinearLayout
                                val params = LinearLayout.LayoutParams(-2, -2)
                                params.setMargins((20 * activity.resources.displayMetrics.density).toInt(), 0, 0, 0)
                                containerView.addView(view, params)
                            }
                        }
                        (activity.binding.c as TextView).text = java.lang.String.format(activity.getString(com.welvidor.natives.ivp.sdk.R.string.imi_badge_members), members.size.toString())
                        activity.adapter.items = members
                        activity.adapter.notifyDataSetChanged()
                    }
                    FamilyDetailEvent.Exit -> {
                        // isMember is checked before isVip, so at most one toast shows and one
                        // flag is cleared per event.
                        if (activity.isMember) {
                            ToastUtils.showToastResource(com.welvidor.natives.ivp.sdk.R.string.imi_exit_family_success)
                            activity.isMember = false
                        } else if (activity.isVip) {
                            ToastUtils.showToastResource(com.welvidor.natives.ivp.sdk.R.string.imi_exit_family_vip_success)
                            activity.isVip = false
                        }
                        val intent = Intent()
                        val bundle = Bundle()
                        // The caller receives exit_family_result = true, and the menu is refreshed
                        // to reflect the new membership flags.
                        bundle.putBoolean("exit_family_result", true)
                        intent.putExtras(bundle)
                        activity.setResult(-1, intent)
                        activity.supportInvalidateOptionsMenu()
                    }
                }
                Unit
            }
            15 -> {
                val activity = receiver as IvpFamilyDonateActivity
                val uiModel = value as FamilyAction
                when (uiModel) {
                    is DonateList -> {
                        val refreshView = activity.binding.contentView as XListView
                        // Both the pull-to-refresh and the load-more states are ended before the
                        // list changes, so neither indicator stays active.
                        if (refreshView.isRefreshing) {
                            refreshView.isRefreshing = false
                            refreshView.stopRefresh()
                        }
                        val loadView = activity.binding.contentView as XListView
                        if (loadView.isLoadingMore) {
                            loadView.isLoadingMore = false
                            loadView.footer.setState(0)
                        }
                        val list = uiModel.list
                        val historyList = activity.historyList
                        // Page 1 replaces the history, and later pages append to it.
                        if (activity.pageNumber == 1) {
                            historyList.clear()
                        }
                        for (item in list) {
                            val background = activity.getString(
                                    com.welvidor.natives.ivp.sdk.R.string.imi_donate_log_text)
                            // The argument order (nickname, gift name, count, points) must match
                            // the placeholders in the format resource.
                            val donateDesc = java.lang.String.format(background, item.userNickname, item.giftName.resolveString(activity), item.giftNum, item.point)
                            val map = hashMapOf("history_text" to donateDesc)
                            map["history_time"] = item.addTime
                            historyList.add(map)
                        }
                        activity.mSimpleAdapter.notifyDataSetChanged()
                    }
                    DonateRefresh -> {
                        // A refresh reuses the result dialog with 0 as the gift number.
                        activity.showDonateResultDialog(0)
                    }
                    is DonateSuccess -> {
                        // A successful donation passes the donated gift number to the dialog.
                        activity.showDonateResultDialog(uiModel.giftSn)
                    }
                }
                Unit
            }
            16 -> {
                val activity = receiver as IvpFamilyMallActivity
                val uiModel = value as FamilyMallEvent
                when (uiModel) {
                    is FamilyMallEvent.GoodsInfo -> {
                        val goodsInfo = uiModel.info
                        val nextLevelGoodsList = goodsInfo.nextLevelGoods
                        val amount = goodsInfo.amount
                        val userPoint = goodsInfo.userPoint
                        val familyLevel = goodsInfo.familyLevel
                        val remainedDonation = CommonUtils.fromHtml(java.lang.String.format(activity.getString(com.welvidor.natives.ivp.sdk.R.string.imi_donate_remained_text), userPoint, amount))
                        // The tip shows the level after the current one, so familyLevel 3 displays
                        // 4.
                        val levelTip = java.lang.String.format(activity.getString(com.welvidor.natives.ivp.sdk.R.string.imi_donate_family_level_tips), familyLevel + 1)
                        (activity.binding.g as TextView).text = remainedDonation
                        (activity.binding.c as TextView).text = levelTip
                        (activity.binding.e as LinearLayout).visibility = if (nextLevelGoodsList.isNullOrEmpty()) View.GONE else View.VISIBLE
                        if (!nextLevelGoodsList.isNullOrEmpty()) {
                            val mledgerUrl = nextLevelGoodsList[0].giftImgUrl
                            val name = nextLevelGoodsList[0].giftName
                            val desc = nextLevelGoodsList[0].giftDesc
                            val iconView = activity.binding.f as ImageView
                            try {
                                Glide.with(iconView).load(mledgerUrl).into(iconView)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            (activity.binding.d as TextView).text = name
                            (activity.binding.a as TextView).text = desc
                        }
                        activity.mAdapter.source = goodsInfo.goods
                        activity.mAdapter.extra = goodsInfo.familyBadgeWord
                        activity.mAdapter.notifyDataSetChanged()
                    }
                }
                Unit
            }
            17 -> {
                val activity = receiver as IvpFamilyRankListActivity
                val response = value as NetFamilyRank
                val rankListsByType = activity.rankListsByType
                // The map is rebuilt on every response. Each list is ordered day, week, month, and
                // updateRankList receives that order.
                rankListsByType.clear()
                rankListsByType["popular"] = listOf(response.popular.day, response.popular.week, response.popular.month)
                rankListsByType["consume"] = listOf(response.consume.day, response.consume.week, response.consume.month)
                rankListsByType["fight"] = listOf(response.fight.day, response.fight.week, response.fight.month)
                val familyRankType = when {
                    else -> (activity.intent.extras?.run {
                        // From API 34 on, the typed getSerializable overload is used. Older
                        // versions use the untyped one with a safe cast, so a value of another
                        // type becomes null.
                        if (Build.VERSION.SDK_INT >= 34) {
                            getSerializable("familyRankType", FamilyRankType::class.java)
                        } else {
                            getSerializable("familyRankType") as? FamilyRankType
                        }
                    })
                }
                when (familyRankType) {
                    // Missing extras, a missing key or a wrongly typed value all fall back to the
                    // popularity rank.
                    null, FamilyRankType.Popular -> {
                        activity.setTitleResId(com.welvidor.natives.emotion.R.string.imi_family_popularity_rank)
                        // The !! cannot fail here, because all three keys were put into the map
                        // just above.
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
            18 -> {
                val activity = receiver as IvpFamilySearchActivity
                @Suppress("UNCHECKED_CAST")
                val familyList = value as List<NetFamilyMember>
                if (familyList.isNotEmpty()) {
                    activity.mAdapter.items = familyList
                    activity.mAdapter.notifyDataSetChanged()
                } else {
                    // An empty result shows the empty view, and the adapter keeps whatever it held
                    // before.
                    activity.mEmptyView.showEmpty(com.welvidor.natives.ivp.resource.R.drawable.iv_logo_framily_false)
                }
                Unit
            }
            20 -> {
                val viewModel = receiver as RechargeRebateViewModel
                val response = (value as HttpResult.Success<*>).data as NetworkRebateInfo
                if (response.result == 0) {
                    // A successful response with an empty list leaves the state unchanged and
                    // shows no toast.
                    if (response.list.isNotEmpty()) {
                        val items = response.list.mapIndexed { index, item ->
                            val icon = if (index < viewModel.rollerIcons.size) {
                                viewModel.rollerIcons[index]
                            } else {
                                viewModel.rollerIcons[0]
                            }
                            RechargeRebateItem(icon, item.rNum, item.vipLevel, item.status)
                        }
                        viewModel._state.value = RechargeRebateInfo(response.descTxt.orEmpty(), items)
                    }
                } else {
                    // Only a non-zero result shows the server message.
                    ToastUtils.showToastText(response.message)
                }
                Unit
            }
            21 -> {
                val viewModel = receiver as ReportViewModel
                val response = (value as HttpResult.Success<*>).data as NetworkUserCardInfo
                viewModel.reportInfoState.value = ReportUserInfo(response.avatar,
                        IvpNickname(response.nickName, response.hide == 1))
                Unit
            }
            22 -> {
                val adapter = receiver as SyvoRioHostAdapter
                @Suppress("UNCHECKED_CAST")
                val items = value as List<Any>?
                adapter.setItems(items)
                Unit
            }
            23 -> {
                val activity = receiver as GuestActivity
                val view = value as View
                // The splash screen is started before this activity finishes.
                activity.startActivity(Intent(activity, IvpSplashActivity::class.java))
                activity.finish()
                Unit
            }
            24 -> {
                val adapter = receiver as MultiTypeItemAdapter
                @Suppress("UNCHECKED_CAST")
                val items = value as List<Any>
                adapter.addAll(items)
                Unit
            }
            25 -> {
                val viewModel = receiver as GuardianDetailViewModel
                val response = (value as HttpResult.Success<*>).data as GuardianResponse
                val guardianList = ArrayList<Guardian>()
                for (guardianBean in response.list) {
                    val guardianVO = Guardian(guardianBean.uid,
                            guardianBean.avatar,
                            guardianBean.nickname,
                            guardianBean.type,
                            guardianBean.vip)
                    guardianList.add(guardianVO)
                }
                // The viewer's own entry is matched by user id. When it is found, its type is
                // written into guardianDetail before the list is published, so observers see both
                // changes together.
                var myGuardianIndex = guardianList.indexOfFirst { it.userId == viewModel.user.uid }
                if (myGuardianIndex != -1) {
                    viewModel.guardianDetail.type = guardianList[myGuardianIndex].type
                }
                viewModel.guardianInfoState.value = guardianList
                Unit
            }
            26 -> {
                val action = receiver as StringCallbackAction
                val param = value as Boolean
                // The action runs only for true.
                if (param) {
                    action.invoke()
                }
                Unit
            }
            27 -> {
                (receiver as RealNameAuthDialog).apply {
                    // The loading flag and the button text are reset on every result. Only true
                    // notifies the observer and dismisses, so false leaves the dialog open for
                    // another try.
                    isLoaded = false
                    (binding!!.submitButton as MaterialButton).text = "提交"
                    if (value as Boolean) {
                        observer?.invoke(value)
                        dismissAllowingStateLoss()
                    }
                }
                Unit
            }
            28 -> {
                val dialog = receiver as DecorationDialog
                // take() consumes the one-shot, so a repeated delivery of the same OneShot does
                // not re-render. A null or false result is ignored.
                val isShow = (value as OneShot).take()
                if (isShow == true) {
                    with(dialog) {
                        // The dialog's model must be a HornModel, or the cast throws. copy keeps
                        // every other field and flips only isShow.
                        uiModel = uiModel.copy(model = (uiModel.model as HornModel).copy(isShow = true))
                        renderDecoration(uiModel.model)
                    }
                }
                Unit
            }
            else -> {
                val dialog = receiver as PrivateChatInputDialog
                @Suppress("UNCHECKED_CAST")
                val emojiList = value as HashMap<String, Int>
                (dialog.binding.bgView as PrivateChatInsetsPaddingLayout).binding.emotionView.postEmotionsEvent(emojiList)
                Unit
            }
        }
    }
}
