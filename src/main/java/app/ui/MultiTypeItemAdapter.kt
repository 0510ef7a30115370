/*
 * Binds list rows for many unrelated screens through one adapter, where the integer viewType fixed
 * at construction decides both the row layout and how each element is cast and drawn.
 * getItemLayoutId maps viewType to a layout and ignores position, so every row of one adapter
 * instance shares a layout. bindData then switches on the same viewType, casts obj to the model
 * that branch expects, looks up child views through holder.findViewCached and fills them. The two
 * when blocks must stay in step: adding a type means a constant in the companion, a layout entry
 * and a binding branch, or the new value falls into the else branches.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bindings.ChatUtils
import com.welvidor.natives.ivp.profile.love.levelColorHex
import com.welvidor.natives.ivp.user.car.bindCarTag
import util.AppUtils
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType
import app.grade.EntryItem
import app.image2.ImageLoader
import app.image2.ImageUtils
import app.invisible.GoodNum
import app.love.RecordInfo
import com.welvidor.natives.ivp.profile.border.ProfileBorder
import colors.ColorResolver
import app.room.adapter.loadSealImage
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import com.welvidor.ivp.core.util.loadLeftDrawableFromUrl
import app.norsatia.pack.NorsatiaStoreGift
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.ivp.core.api.model.Lover
import com.welvidor.ivp.core.api.model.NetRollerPrizeItem
import com.welvidor.ivp.core.api.model.NetNorsatiaGift
import com.welvidor.ivp.core.api.model.NetworkPelnoRexSafe
import com.welvidor.ivp.core.api.model.RankPackItem
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import com.welvidor.natives.ivp.chatroom.entity.MissionStatusBean
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudience
import com.welvidor.natives.ivp.mainpage.signin.SignInWeekModel
import com.welvidor.natives.ivp.game.roller.RollerPrizeUtil
import com.welvidor.natives.ivp.love.LoveInfoUtil
import com.welvidor.natives.ivp.mission.firerank.FireBoxProp
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import java.util.Locale
import com.welvidor.natives.emotion.R as IvpR

/**
 * The element list is typed List<Any> because each instance carries a different model type, and
 * only viewType tells bindData which cast is valid. Mixing element types inside one adapter makes
 * the cast in bindData throw ClassCastException.
 */
class MultiTypeItemAdapter(
    list: List<Any>,
    private val viewType: Int
) : BaseListAdapter<Any?>(list) {

    /**
     * The no-argument form starts with an empty mutable list and the main listing type, so rows
     * appear only once the base adapter is given data.
     */
    constructor() : this(ArrayList(), ITEM_MAIN_LISTING)

    /**
     * The layout depends on viewType alone, so position is unused. Any viewType not listed,
     * including values outside 0..28, gets the item_norsatia_audience layout, which matches the
     * else branch of bindData.
     */
    override fun getItemLayoutId(position: Int): Int = when (viewType) {
        ITEM_LIVE_AUDIENCE -> R.layout.item_live_audience
        ITEM_MISSION -> R.layout.item_mission_status
        ITEM_GIFT_PACKAGE -> R.layout.item_dialog_gift_package
        ITEM_NORSATIA_PACK -> R.layout.item_norsatia_pack
        ITEM_VIP_PRIVILEGE_TAB -> IvpR.layout.item_vip_privilege_tab
        ITEM_ROLLER_PRIZE -> R.layout.item_roller_prize
        ITEM_LOVE_MEMBER -> R.layout.item_love_member
        ITEM_LOVE_MISSION -> R.layout.item_love_mission
        ITEM_FIRE_BOX -> R.layout.item_fire_box_detail
        ITEM_HOST_GUARD_MISSION -> R.layout.item_host_guard_mission
        ITEM_HOST_BADGE_CONTENT_COMMON -> R.layout.item_host_badge_content_common
        ITEM_USERINFO_DESC_BADGE -> R.layout.item_userinfo_desc_badge
        ITEM_USER_BADGE -> R.layout.item_user_badge
        ITEM_GUARDIAN_PIC -> IvpR.layout.item_profile_guard
        ITEM_GUARDER -> IvpR.layout.item_profile_guardian_detail
        ITEM_PROFILE_GIFTS -> IvpR.layout.item_profile_gift
        ITEM_PROFILE_GIFTS_DETAIL -> IvpR.layout.item_profile_gift_detail
        ITEM_RANK_PACK -> R.layout.item_rank_pack
        ITEM_CAR_TAG -> IvpR.layout.item_car_tag
        ITEM_SIGN_IN -> IvpR.layout.item_sign_in_view
        ITEM_PROFILE_BORDER -> IvpR.layout.item_profile_border
        ITEM_LOVE_INFO -> IvpR.layout.item_profile_love
        ITEM_LOVE_DETAILS -> IvpR.layout.item_profile_love_detail
        ITEM_LUCKY_SPOT -> R.layout.item_lucky_spot
        ITEM_MAIN_LISTING -> IvpR.layout.item_main_list
        ITEM_BADGE_LIST -> R.layout.item_badge_list
        ITEM_MINE_SPECIAL_ENTRY -> IvpR.layout.item_mine_special_entry
        ITEM_NORSATIA_WIN_SPEECH -> R.layout.item_dialog_norsatia_win
        ITEM_GOOD_NUMBER -> IvpR.layout.item_good_number
        else -> R.layout.item_norsatia_audience
    }

    /**
     * Each branch does a hard cast of obj, so the element must be exactly the model that viewType
     * expects. Only ITEM_ROLLER_PRIZE accepts a null element. Several branches reset a view in
     * both arms of an if, such as visibility, background or drawable, so the last bind never
     * leaves a stale state on the view.
     */
    override fun bindData(holder: SparseViewHolder, position: Int, obj: Any?) {
        when (viewType) {
            ITEM_LIVE_AUDIENCE -> {
                val data = obj as CalraVioBean
                // The avatar must be a WelnoVoView, because loadAvatar is called on it with an id
                // and a URL.
                val avatarView = holder.findViewCached(R.id.iv_item_live_audience_avatar) as WelnoVoView
                val nick = (holder.findViewCached(R.id.tv_item_live_audience_nick) as TextView)
                val vipHolder = (holder.findViewCached(R.id.iv_item_live_audience_vip) as ImageView)
                val richHolder = (holder.findViewCached(R.id.iv_item_live_audience_rich) as ImageView)
                val seal = (holder.findViewCached(R.id.iv_item_live_audience_seal) as ImageView)
                val customBg = (holder.findViewCached(R.id.iv_item_live_audience_custom_bg) as ImageView)
                val levelLayout = holder.findViewCached(R.id.ll_item_live_audience_level) as LinearLayout
                // Only the first ten audience members get an animated avatar
                avatarView.loadAvatar(if (position < 10) data.avatarId else 0, data.avatar)
                CommonUtils.setNickname(nick, data.nickname)
                // The VIP icon shows only for a positive vip level. Zero or a negative value hides
                // it with GONE, which also frees its space in the row.
                if (data.vip > 0) {
                    vipHolder.visibility = View.VISIBLE
                    vipHolder.setImageResource(IvpCommonUtils.getVipIconRes(data.vip))
                } else {
                    vipHolder.visibility = View.GONE
                }
                // Authenticated hosts show a host level icon from data.level. Everyone else gets a
                // rich level icon keyed by userId and data.rich. The view's visibility is not
                // changed here, so it follows levelLayout below.
                if (data.isAuth) {
                    richHolder.setImageResource(IvpCommonUtils.getHostLevelIconRes(data.level))
                } else {
                    android.support.v4.media.session.AppHelpers.setRichLevelIcon(richHolder, data.userId, data.rich)
                }
                // A seal id of 0 or less hides the seal view rather than loading an image.
                if (data.seal > 0) {
                    seal.loadSealImage(data.seal)
                    seal.visibility = View.VISIBLE
                } else {
                    seal.visibility = View.GONE
                }
                // Visitors lose the whole level row, which hides both the VIP and the rich icon
                // whatever was set on them above.
                levelLayout.visibility = if (data.isVisitor) View.GONE else View.VISIBLE
                // Both the custom background image and the item background are chosen from userId
                // alone, so two rows for the same user look the same.
                ImageUtils.bindUserListBackground(customBg, data.userId)
                ImageUtils.applyItemBackground(data.userId, holder.itemView)
            }

            ITEM_MISSION -> {
                val data = obj as MissionStatusBean
                val container = holder.findViewCached<View>(R.id.root_item_mission_status)
                val timeStatus = (holder.findViewCached(R.id.tv_item_mission_status_not_begin) as TextView)
                val num = (holder.findViewCached(R.id.stv_item_mission_status_num) as TextView)
                val type = (holder.findViewCached(R.id.tv_item_mission_status_type) as TextView)
                // Started and not-started missions swap the container background and show either
                // the multiplier count or the time status text, never both.
                if (data.isStart) {
                    container.setBackgroundResource(R.drawable.bg_item_mission_status_start)
                    timeStatus.visibility = View.GONE
                    num.visibility = View.VISIBLE
                } else {
                    container.setBackgroundResource(R.drawable.bg_item_mission_status)
                    timeStatus.visibility = View.VISIBLE
                    num.visibility = View.GONE
                }
                // The count text is filled even when it is hidden, so it is already correct if
                // isStart becomes true on a later bind.
                num.text = mContext.getString(R.string.multiplyNum, data.number)
                type.text = data.type
            }

            ITEM_BADGE_LIST -> {
                val badge = obj as Badge
                val iconBg = (holder.findViewCached(R.id.icon_bg) as ImageView)
                val badgeIcon = (holder.findViewCached(R.id.iv_item_badge_list_icon) as ImageView)
                val badgeNameHolder = (holder.findViewCached(R.id.tv_item_badge_list_name) as TextView)
                // The view is cast first to TextView and then to carbon.widget.TextView, so the
                // layout must declare this id as that carbon class or the cast throws.
                val obtainMethod = (holder.findViewCached(R.id.obtain_method) as TextView) as carbon.widget.TextView
                // The icon background is picked from the row position, so the same badge can look
                // different when the list order changes.
                ChatUtils.setBackgroundByIndex(position, iconBg)
                ImageLoader.loadQuietly(mContext, badgeIcon, badge.icon)
                badgeNameHolder.text = badge.badgeName
                ChatUtils.styleTagView(obtainMethod, badge.from, badge.fromType)
            }

            ITEM_LUCKY_SPOT -> {
                val data = obj as SpotMessage
                val numHolder = (holder.findViewCached(R.id.tv_item_lucky_spot_num) as TextView)
                val gift = (holder.findViewCached(R.id.iv_item_lucky_spot_gift) as ImageView)
                val content = (holder.findViewCached(R.id.tv_item_lucky_spot_content) as TextView)
                val time = (holder.findViewCached(R.id.tv_item_lucky_spot_time) as TextView)
                // An isLuck of exactly 0 uses the secondary text color, and any other value,
                // negative included, uses the lucky color.
                if (data.isLuck == 0) {
                    numHolder.setTextColor(ColorResolver.getColor(R.color.room_text_secondary, mContext))
                } else {
                    numHolder.setTextColor(ColorResolver.getColor(R.color.spot_lucky, mContext))
                }
                // The highlight color for the names, the gift count and the gift name is parsed
                // from a fixed hex string on every bind.
                val color = Color.parseColor("#F73DA2")
                // The row number is position + 1, so the first row shows 1.
                numHolder.text = (position + 1).toString()
                val roomIcon = mContext
                val giftSn = data.giftSn
                // The gift image path gets a .png suffix only when one is missing. For example, a
                // giftSn of abc becomes abc.png, and abc.png stays as it is, before the gift base
                // URL is put in front.
                val path = if (!giftSn.endsWith(".png")) "$giftSn.png" else giftSn
                ImageLoader.loadQuietly(
                    roomIcon,
                    gift,
                    android.support.v4.media.LiveRoomUtils.getGiftPngBaseUrl() + path
                )
                // The sender and receiver names are first un-escaped and then truncated. Each
                // setText is followed by a foregroundColor assignment: the highlight color after
                // both names, the count and the gift name, and white after the fixed connective
                // text. flush is called before the shared builder buffer is read.
                with(SpannableTextBuilder()) {
                    setText(IvpCommonUtils.truncateName(IvpCommonUtils.decodeUnicodeEscapes(data.fn)))
                    foregroundColor = color
                    setText("送给了")
                    foregroundColor = Color.WHITE
                    setText(IvpCommonUtils.truncateName(IvpCommonUtils.decodeUnicodeEscapes(data.tn)))
                    foregroundColor = color
                    setText("${data.giftNum}")
                    foregroundColor = Color.WHITE
                    setText("个")
                    foregroundColor = Color.WHITE
                    setText(data.giftName)
                    foregroundColor = color
                    flush()
                }
                // The text comes from the static SpannableTextBuilder.buffer and not from the
                // builder instance, so it has to be read right after flush, before anything else
                // writes to that buffer.
                content.text = SpannableTextBuilder.buffer
                time.text = data.timestamp
            }

            ITEM_GIFT_PACKAGE -> {
                val info = obj as GiftItemInfo
                // The whole GiftItemInfo is logged through its toString on every bind of this row
                // type.
                LogHolder.logger.d(info.toString())
                val imgGift = (holder.findViewCached(R.id.iv_gift) as ImageView)
                val tvGiftName = (holder.findViewCached(R.id.tv_gift) as TextView)
                val tvGiftNum = (holder.findViewCached(R.id.tv_num) as TextView)
                val icon = info.icon
                AppUtils.loadIcon(info.resId, imgGift, icon)
                // The name is resolved against the TextView's own context, not mContext.
                tvGiftName.text = info.name.resolveString(tvGiftName.context)
                // Type 4 shows no count. Every other type shows the count after an x and a space,
                // so a num of 3 reads x 3.
                tvGiftNum.text = if (info.type == 4) "" else "x ${info.num}"
            }

            ITEM_NORSATIA_PACK -> {
                val data = obj as NorsatiaStoreGift
                // giftSn is parsed with toInt, so it must hold a decimal integer or
                // NumberFormatException is thrown before any view is touched.
                val giftRes = IvpCommonUtils.getGiftIconRes(data.giftSn.toInt())
                val giftIcon = (holder.findViewCached(R.id.iv_item_norsatia_pack) as ImageView)
                giftIcon.setImageResource(giftRes)
                (holder.findViewCached(R.id.tv_item_norsatia_pack_num) as TextView).text = data.giftNum.toString()
                val nameText = (holder.findViewCached(R.id.tv_item_norsatia_pack_name) as TextView)
                nameText.text = data.giftName
                // The icon and the name both mirror data.selected, so layout selectors on either
                // view can react to the same state.
                giftIcon.isSelected = data.selected
                nameText.isSelected = data.selected
            }

            ITEM_VIP_PRIVILEGE_TAB -> {
                // Any Number is accepted and turned into an Int drawable resource id. A value of 0
                // clears the image instead of calling setImageResource with 0.
                val data = (obj as Number).toInt()
                val im = (holder.findViewCached(IvpR.id.vip_tab) as ImageView)
                if (data != 0) {
                    im.setImageResource(data)
                } else {
                    im.setImageDrawable(null)
                }
            }

            ITEM_CAR_TAG -> {
                val tag = (obj as Number).toInt()
                // As with the badge list, this id must be a carbon.widget.TextView. The true
                // argument is passed on to bindCarTag with the tag id.
                val carTag = (holder.findViewCached(IvpR.id.car_tag) as TextView) as carbon.widget.TextView
                carTag.bindCarTag(tag, true)
            }

            ITEM_SIGN_IN -> {
                val model = obj as SignInWeekModel
                val day = (holder.findViewCached(IvpR.id.day) as TextView)
                val prizeIcon = (holder.findViewCached(IvpR.id.prize_icon) as ImageView)
                val prizeDesc = (holder.findViewCached(IvpR.id.prize_desc) as TextView)
                // The day label is built from the position, so the seventh row (position 6) reads
                // 7 followed by the literal day suffix. The list must be in day order for the
                // labels to be right.
                day.text = "${position + 1}日"
                // Signed-in days always show the local done drawable, and only unsigned days load
                // the remote iconUrl.
                if (model.signedIn) {
                    prizeIcon.setImageResource(IvpR.drawable.sign_in_item_done)
                } else {
                    val url = model.iconUrl
                    // Any exception from starting the Glide load is caught and printed, so a
                    // failed load leaves the icon as it was and the description below is still
                    // set.
                    try {
                        Glide.with(prizeIcon).load(url).into(prizeIcon)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                prizeDesc.text = model.prizeDesc
            }

            ITEM_PROFILE_BORDER -> {
                val item = obj as ProfileBorder
                // The border view must be a carbon.widget.ImageView, because setCornerRadius comes
                // from that class.
                val borderImage = (holder.findViewCached(IvpR.id.border_image) as ImageView) as carbon.widget.ImageView
                val borderSelected = (holder.findViewCached(IvpR.id.border_selected) as ImageView)
                val url = item.url
                if (url.isEmpty()) {
                    // Empty slot: rounded grey placeholder
                    borderImage.setCornerRadius(DimensionUtil.dp(10).toFloat())
                    borderImage.background = ColorDrawable(Color.parseColor("#ededf3"))
                } else {
                    borderImage.setCornerRadius(0f)
                    borderImage.background = null
                    ImageLoader.loadQuietly(borderImage.context, borderImage, url)
                }
                borderSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
            }

            ITEM_ROLLER_PRIZE -> {
                // Only this branch casts to a nullable type. A null element leaves the row's views
                // exactly as a previous bind left them.
                val data = obj as NetRollerPrizeItem?
                if (data != null) {
                    val icon = (holder.findViewCached(R.id.iv_item_roller_prize) as ImageView)
                    val num = (holder.findViewCached(R.id.tv_item_roller_prize) as TextView)
                    // With id 0 the old drawable is cleared before setPrizeImage.
                    if (data.id == 0) icon.setImageDrawable(null)
                    RollerPrizeUtil.setPrizeImage(icon, data.id)
                    num.text = data.num
                }
            }

            ITEM_LOVE_MEMBER -> {
                val bean = obj as NetworkLoveBean
                val rankLevel = (holder.findViewCached(R.id.iv_item_love_rank_place) as ImageView)
                val rankText = (holder.findViewCached(R.id.tv_item_love_rank_place) as TextView)
                // The rank number, passed as bean.rank, drives both the rank image and the rank
                // text through LoveInfoUtil.
                LoveInfoUtil.setRankView(rankText, rankLevel, bean.rank)
                val avatarHolder = (holder.findViewCached(R.id.iv_item_love_rank_avatar) as ImageView)
                val nick = (holder.findViewCached(R.id.tv_item_love_rank_name) as TextView)
                val numHolder = (holder.findViewCached(R.id.tv_item_love_rank_value) as TextView)
                val richLevelIcon = (holder.findViewCached(R.id.iv_item_love_member_rich) as ImageView)
                val nobleLevelName = (holder.findViewCached(R.id.tv_item_love_member_level) as TextView)
                val line = holder.findViewCached<View>(R.id.line_item_love_rank)
                ImageLoader.load(avatarHolder, bean.avatar)
                nick.text = bean.nickname
                numHolder.text = bean.loveNum.toString()
                // Rich level icons throughout this adapter go through the same AppHelpers call
                // with userId and level, so any per-user special case in that helper applies to
                // every row type that uses it.
                android.support.v4.media.session.AppHelpers.setRichLevelIcon(richLevelIcon, bean.userId, bean.richLevel)
                LoveInfoUtil.setLoveLevel(nobleLevelName, bean.loveName, bean.loveLv)
                // data here is not the bean but the list compared against by its last index. The
                // divider is hidden only on the row at index data.size - 1, and it must be shown
                // again in the other arm for rows that move.
                if (data.size - 1 == position) {
                    line.visibility = View.GONE
                } else {
                    line.visibility = View.VISIBLE
                }
            }

            ITEM_LOVE_DETAILS -> {
                val data = obj as Lover
                val avatarHolder = holder.findViewCached(IvpR.id.item_love_detail_avatar) as carbon.widget.ImageView
                val richLevel = (holder.findViewCached(IvpR.id.rich_icon) as ImageView)
                val nick = (holder.findViewCached(IvpR.id.item_love_detail_nick) as TextView)
                val numHolder = (holder.findViewCached(IvpR.id.item_love_detail_value) as TextView)
                ImageLoader.load(avatarHolder, data.avatar)
                // The stroke color comes from levelColorHex parsed by Color.parseColor, so the
                // level must map to a string that parseColor accepts, or it throws
                // IllegalArgumentException.
                avatarHolder.setStroke(ColorStateList.valueOf(Color.parseColor(data.level.levelColorHex())))
                // A null richLevel falls back to 0, and a null loveNum below shows as 0.
                android.support.v4.media.session.AppHelpers.setRichLevelIcon(richLevel, data.userId, data.richLevel ?: 0)
                nick.text = data.nickname
                numHolder.text = (data.loveNum ?: 0).toString()
            }

            ITEM_LOVE_INFO -> {
                val data = obj as Lover
                val avatarHolder = (holder.findViewCached(IvpR.id.item_love_avatar) as ImageView) as carbon.widget.ImageView
                val nick = (holder.findViewCached(IvpR.id.item_love_nick) as TextView)
                // This compact love row shows only the avatar with its level-colored stroke and
                // the nickname, sharing the stroke logic with ITEM_LOVE_DETAILS.
                ImageLoader.loadQuietly(mContext, avatarHolder, data.avatar)
                avatarHolder.setStroke(ColorStateList.valueOf(Color.parseColor(data.level.levelColorHex())))
                nick.text = data.nickname
            }

            ITEM_RANK_PACK -> {
                val data = obj as RankPackItem
                val icon = (holder.findViewCached(R.id.item_rank_pack_icon) as ImageView)
                val num = (holder.findViewCached(R.id.item_rank_pack_num) as TextView)
                // The icon URL is built from giftSn. The label joins name and count with no space,
                // so a giftName of A and a giftNum of 3 read Ax3.
                ImageLoader.loadQuietly(icon.context, icon, android.support.v4.media.LiveRoomUtils.getGiftPngUrl(data.giftSn))
                num.text = "${data.giftName}x${data.giftNum}"
            }

            // Both profile gift layouts are bound by the same code, so each must contain all three
            // item_profile_gift ids. The icon URL is built from giftId.
            ITEM_PROFILE_GIFTS, ITEM_PROFILE_GIFTS_DETAIL -> {
                val gift = obj as Gift
                val icon = (holder.findViewCached(IvpR.id.item_profile_gift_icon) as ImageView)
                val name = (holder.findViewCached(IvpR.id.item_profile_gift_name) as TextView)
                val num = (holder.findViewCached(IvpR.id.item_profile_gift_num) as TextView)
                ImageLoader.loadQuietly(mContext, icon, android.support.v4.media.LiveRoomUtils.getGiftPngUrl(gift.giftId))
                name.text = gift.giftName
                num.text = "x${gift.giftNum}"
            }
            ITEM_GUARDIAN_PIC -> {
                val data = obj as Guardian
                val avatarHolder = (holder.findViewCached(IvpR.id.item_guard_avatar) as ImageView)
                val background = (holder.findViewCached(IvpR.id.item_guard_bg) as ImageView)
                val nick = (holder.findViewCached(IvpR.id.item_guard_nick) as TextView)
                ImageLoader.load(avatarHolder, data.avatar)
                // Only guardian types 2 and 3 get a background drawable. Any other type passes 0,
                // which leaves the ImageView with no drawable rather than keeping an earlier one.
                val backgroundRes = when (data.type) {
                    2 -> IvpR.drawable.profile_guard_silver
                    3 -> IvpR.drawable.profile_guard_gold
                    else -> 0
                }
                background.setImageResource(backgroundRes)
                nick.text = data.nickname
            }
            ITEM_GUARDER -> {
                val data = obj as Guardian
                val background = (holder.findViewCached(IvpR.id.item_guard_detail_bg) as ImageView)
                val avatarHolder = (holder.findViewCached(IvpR.id.item_guard_detail_avatar) as ImageView)
                val vipIconHolder = (holder.findViewCached(IvpR.id.vip_icon) as ImageView)
                val nick = (holder.findViewCached(IvpR.id.item_guard_detail_nick) as TextView)
                // This uses the same type rule as ITEM_GUARDIAN_PIC but picks the large drawable
                // variants.
                val backgroundRes = when (data.type) {
                    2 -> IvpR.drawable.profile_guard_silver_l
                    3 -> IvpR.drawable.profile_guard_gold_l
                    else -> 0
                }
                background.setImageResource(backgroundRes)
                ImageLoader.load(avatarHolder, data.avatar)
                // A null or non-positive vip shows the fixed vip0 drawable, so the icon is never
                // left empty.
                val id = data.vip ?: 0
                vipIconHolder.setImageResource(if (id > 0) IvpCommonUtils.getVipIconRes(id) else R.drawable.ivp_common_vip0)
                nick.text = data.nickname
            }

            ITEM_FIRE_BOX -> {
                val box = obj as FireBoxProp
                val icon = (holder.findViewCached(R.id.icon) as ImageView)
                val detail = (holder.findViewCached(R.id.detail) as TextView)
                // A non-zero local resource id takes precedence over iconUrl. The URL is loaded
                // only when iconResId is 0.
                if (box.iconResId != 0) {
                    icon.setImageResource(box.iconResId)
                } else {
                    ImageLoader.loadQuietly(icon.context, icon, box.iconUrl)
                }
                // The detail reads name, a space, then x and the count, for example name x2.
                detail.text = "${box.name} x${box.number}"
            }
            ITEM_MAIN_LISTING -> {
                val data = obj as EntryItem
                val title = (holder.findViewCached(IvpR.id.title) as TextView)
                val desc = (holder.findViewCached(IvpR.id.desc) as TextView)
                val icon = (holder.findViewCached(IvpR.id.icon) as ImageView)
                val pointView = (holder.findViewCached(IvpR.id.point) as ImageView)
                title.text = data.title
                desc.text = data.desc
                // iconRes is passed straight to setImageResource, so it must be a valid drawable
                // id or 0.
                icon.setImageResource(data.iconRes)
                pointView.visibility = if (data.showPoint) View.VISIBLE else View.GONE
            }

            ITEM_LOVE_MISSION -> {
                val data = obj as RecordInfo
                val level = (holder.findViewCached(R.id.tv_item_love_mission_No) as TextView)
                val title = (holder.findViewCached(R.id.tv_item_love_mission_desc) as TextView)
                val award = (holder.findViewCached(R.id.tv_item_love_mission_status) as TextView)
                // The mission text reads start, then a plus sign, then the status. With start 3
                // and end 1 it shows 3+ followed by the completed text. Any end other than 1 shows
                // the not-completed text.
                level.text = data.level.toString()
                title.text = data.title
                val awardText = "${data.start}+"
                val end = data.end
                when (end) {
                    1 -> {
                        award.text = "$awardText 已完成"
                    }

                    else -> {
                        award.text = "$awardText 未完成"
                    }
                }
                // The bubble background follows the same end == 1 test as the text, so the two
                // stay in step.
                award.setBackgroundResource(
                    if (end == 1) {
                        R.drawable.love_mission_bubble_light
                    } else {
                        R.drawable.love_mission_bubble_gray
                    }
                )
            }

            ITEM_HOST_GUARD_MISSION -> {
                val data = obj as NetworkPelnoRexSafe
                val groupIndex = (holder.findViewCached(R.id.tv_item_host_guard_mission_index) as TextView)
                val task = (holder.findViewCached(R.id.tv_item_host_guard_mission_content) as TextView)
                val groupSize = (holder.findViewCached(R.id.tv_item_host_guard_mission_progress) as TextView)
                // The index shown is position + 1, so the numbering follows list order and not any
                // field of the data.
                groupIndex.text = "${position + 1}"
                task.text = data.task
                groupSize.text = "${data.taskNum}"
            }
            ITEM_MINE_SPECIAL_ENTRY -> {
                val item = obj as DecorationType
                val icon = (holder.findViewCached(IvpR.id.entry_icon) as ImageView)
                val name = (holder.findViewCached(IvpR.id.entry_name) as TextView)
                // The icon is set as the view background, not its image content.
                icon.setBackgroundResource(item.iconRes)
                // HORN_STYLE alone gets a fixed literal label, and every other DecorationType
                // shows its own label.
                name.text = if (item == DecorationType.HORN_STYLE) "喇叭"
                else item.label
            }
            ITEM_USERINFO_DESC_BADGE -> {
                val data = obj as String
                val badge = (holder.findViewCached(R.id.iv_user_badge) as ImageView)
                // An empty URL shows the default badge background drawable, so this row always
                // shows an image. ITEM_USER_BADGE below clears the image instead.
                if (data.isEmpty()) {
                    badge.setImageResource(R.drawable.ivp_chatroom_badge_bg)
                } else {
                    ImageLoader.load(badge, data)
                }
            }
            ITEM_USER_BADGE -> {
                val image = obj as String
                val badge = (holder.findViewCached(R.id.iv_item_user_badge) as ImageView)
                // TextUtils.isEmpty treats an empty string as no image and clears the drawable, so
                // a reused view does not keep another user's badge.
                if (!TextUtils.isEmpty(image)) {
                    ImageLoader.loadQuietly(mContext, badge, image)
                } else {
                    badge.setImageDrawable(null)
                }
            }
            ITEM_HOST_BADGE_CONTENT_COMMON -> {
                val data = obj as HostBadgeContent
                // Both left-drawable helpers receive the same size of 16. Its unit is up to those
                // helpers.
                val iconSize: Int? = 16
                val value = data.value
                val name = data.title
                val iconUrl = data.iconUrl
                val title = (holder.findViewCached(R.id.title) as TextView)
                val content = (holder.findViewCached(R.id.value) as TextView)
                val icon = data.iconResId
                // With no resource and no URL, the left compound drawable (index 0 of left, top,
                // right, bottom) is replaced with null and the other three are kept. This removes
                // an icon left on the title by an earlier bind.
                if (icon == 0 && iconUrl.isEmpty()) {
                    val drawables = title.compoundDrawables
                    title.setCompoundDrawables(null, drawables[1], drawables[2], drawables[3])
                }
                // If both a resource id and a URL are set, both calls run: first the resource,
                // then the URL load.
                if (icon != 0) {
                    CommonUtils.setLeftDrawable(title, icon, iconSize)
                }
                if (iconUrl.isNotEmpty()) {
                    title.loadLeftDrawableFromUrl(iconUrl, iconSize)
                }
                // The title is hidden only when it has no icon of either kind and an empty name. A
                // row with just an icon still shows the title view.
                title.visibility = if (icon == 0 && iconUrl.isEmpty() && name.isEmpty()) View.GONE else View.VISIBLE
                title.text = name
                // An empty value hides the content view, so a row can show only a title.
                content.visibility =
                    if (value.isEmpty()) View.GONE else View.VISIBLE
                content.text = value
            }
            ITEM_NORSATIA_WIN_SPEECH -> {
                val data = obj as NetNorsatiaGift
                val speechIcon = (holder.findViewCached(R.id.iv_item_dialog_norsatia_win) as ImageView)
                val speech = (holder.findViewCached(R.id.tv_item_dialog_norsatia_win) as TextView)
                speechIcon.setImageResource(IvpCommonUtils.getGiftIconRes(data.giftId))
                // The count is formatted with the default locale, so a nums of 5 reads X5. Digits
                // may differ in locales with other numerals.
                speech.text = String.format(Locale.getDefault(), "X%d", data.nums)
            }
            ITEM_GOOD_NUMBER -> {
                val data = obj as GoodNum
                val format = (holder.findViewCached(IvpR.id.format) as TextView)
                val obtainCondition = (holder.findViewCached(IvpR.id.obtain_condition) as TextView)
                val recycleCondition = (holder.findViewCached(IvpR.id.recycle_condition) as TextView)
                format.text = data.format
                obtainCondition.text = data.obtainCondition
                recycleCondition.text = data.recycleCondition
            }

            else -> {
                // This branch catches every viewType not handled above, so wrong viewType values
                // end up casting to NorsatiaAudience and throw ClassCastException on any other
                // model.
                val data = obj as NorsatiaAudience
                // The avatar field is turned into an absolute URL before loading, unlike the other
                // branches, which pass avatar fields straight to ImageLoader.
                val avatarUrl = android.support.v4.media.LiveRoomUtils.toAbsoluteUrl(data.avatar)
                ImageLoader.load(holder.findViewCached(R.id.iv_item_norsatia_audience_avatar) as ImageView, avatarUrl)
                // The VIP icon is set for every vip value, zero included, with no visibility
                // change. What level 0 shows depends on getVipIconRes.
                val vip = IvpCommonUtils.getVipIconRes(data.vip)
                android.support.v4.media.session.AppHelpers.setRichLevelIcon(
                    holder.findViewCached(R.id.iv_item_norsatia_audience_rich) as ImageView,
                    data.userId,
                    data.rich
                )
                (holder.findViewCached(R.id.iv_item_norsatia_audience_vip) as ImageView).setImageResource(vip)
                (holder.findViewCached(R.id.tv_norsatia_audience_nickname) as TextView).text = data.nickname
                // The seal is cleared first and loaded only when sealId is not null. A row without
                // a seal does not keep an earlier seal, and sealId is turned into an Int for
                // loadSealImage.
                val sealView = holder.findViewCached(R.id.iv_item_norsatia_audience_seal) as ImageView
                sealView.setImageDrawable(null)
                data.sealId?.let {
                    sealView.loadSealImage(it.toInt())
                }
            }
        }
    }

    /**
     * viewType values passed to the constructor must be one of these ints. Any other value falls
     * through to the item_norsatia_audience layout and the NorsatiaAudience binding.
     */
    companion object {

        /**
         * The constants are private, so callers outside this class cannot name them and must pass
         * the matching raw int. The values 0 to 28 are all distinct, and changing one also changes
         * which screen a caller's int selects.
         */
        private const val ITEM_HOST_BADGE_CONTENT_COMMON = 0
        private const val ITEM_LOVE_MEMBER = 1
        private const val ITEM_LOVE_MISSION = 2
        private const val ITEM_PROFILE_BORDER = 3
        private const val ITEM_SIGN_IN = 4
        private const val ITEM_BADGE_LIST = 5
        private const val ITEM_LUCKY_SPOT = 6
        private const val ITEM_CAR_TAG = 7
        private const val ITEM_VIP_PRIVILEGE_TAB = 8
        private const val ITEM_RANK_PACK = 9
        private const val ITEM_PROFILE_GIFTS = 10
        private const val ITEM_PROFILE_GIFTS_DETAIL = 11
        private const val ITEM_GUARDIAN_PIC = 12
        private const val ITEM_GUARDER = 13
        private const val ITEM_LIVE_AUDIENCE = 14
        private const val ITEM_MISSION = 15
        private const val ITEM_USERINFO_DESC_BADGE = 16
        private const val ITEM_LOVE_DETAILS = 17
        private const val ITEM_LOVE_INFO = 18
        private const val ITEM_ROLLER_PRIZE = 19
        private const val ITEM_GOOD_NUMBER = 20
        private const val ITEM_FIRE_BOX = 21
        private const val ITEM_USER_BADGE = 22
        private const val ITEM_NORSATIA_WIN_SPEECH = 23
        private const val ITEM_MAIN_LISTING = 24
        private const val ITEM_MINE_SPECIAL_ENTRY = 25
        private const val ITEM_GIFT_PACKAGE = 26
        private const val ITEM_NORSATIA_PACK = 27
        private const val ITEM_HOST_GUARD_MISSION = 28
    }
}
