package app.car

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.ivp.core.api.model.NetFamilyMember
import com.welvidor.ivp.core.api.model.NetworkDecorationBannerItem
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.entity.GuardianResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.widget.XListView
import com.welvidor.natives.ivp.family.IvpFamilyDonateActivity
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity
import com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity
import com.welvidor.natives.ivp.mainpage.widget.IvpTabItem
import com.welvidor.natives.ivp.user.decoration.HornModel

import app.ui.MultiTypeItemAdapter
import unnamed.ClickRouter
import app.dialog.BuyPackSuccess
import app.dialog.RankPackDialog
import app.dialog.RankPackInfo
import app.dialog.RankPackEvent
import app.lazy2.OneShot
import app.family.DonateList
import app.family.DonateRefresh
import app.family.DonateSuccess
import app.family.FamilyAction
import com.welvidor.natives.ivp.family.FamilyMallEvent
import app.filter.FilterHolder
import guardian.GuardianDetailViewModel
import horn.DecorationDialog
import app.image2.ImageLoader
import app.index.IntFilter
import app.chat2.PrivateChatInputDialog
import app.room.RoomHost
import app.roomevent.RoomEvent
import app.ui2.CommonUtils
import app.ui2.ToastUtils

/**
 * Another version's kinds of [LambdaDispatcher] (garage guide, decoration banner and tab images,
 * index and filter predicates, room events, family pay, donate and mall pages, guardian detail,
 * horn preview, private chat emotions), moved out of it: nothing constructs those kinds, and the
 * types and members they read exist nowhere. Kinds 7, 8 and 9 return the delegate's result.
 */
class LambdaDispatcherUnused(val kind: Int, val receiver: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val binding = (receiver as GarageGuideActivity).binding
                (binding.first as CheckBox).isChecked = value as Boolean
                Unit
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
