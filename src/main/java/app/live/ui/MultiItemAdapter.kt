/*
 * Binds list rows for one of many layouts, picked once by the constructor's type: getItemLayoutId
 * maps the type to a layout and bindData casts each item to that type's model and fills views
 * found through the holder's cache. Types not listed in either mapping fall back to a profile
 * badge row whose item is a URL string. Some types depend on position, such as rank icons, and
 * banner rows attach a DispatchClickListener. The companion's onBannerClick takes an adapter and a
 * banner and opens a login, web, live room or rank screen by banner type.
 */
package app.live.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.account2.DebugModel
import app.chatroom.DispatchClickListener
import app.hilt.base.MoreItem
import app.image2.ImageLoader
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import app.util.fromHtmlCompat
import user.getCurrentUid
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.ivp.core.api.model.TeenagerModeListItem
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.entity.RankListBean
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.Car
import com.welvidor.natives.ivp.common.bean.Family
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.rank.more.RankAchieveActivity
import com.welvidor.natives.ivp.mainpage.rank.more.RankGiftActivity
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarHost
import com.welvidor.natives.ivp.user.car.bindCarTag
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.bumptech.glide.request.RequestOptions
import profile.ProfilePhoto
import teenager.TeenagerModeItemClickListener

/**
 * Every item must be the model that matches type, because bindData casts without checking and a
 * mismatch throws ClassCastException.
 */
class MultiItemAdapter(items: List<Any?>, type: Int) :
    BaseListAdapter<Any>(items) {
    // Selects which item layout is inflated and how items are bound
    @JvmField
    val type: Int

    init {
        this.type = type
    }

    /**
     * The branches here must match getItemLayoutId, since each branch looks up view ids that exist
     * only in the layout that method returns for the same type; a new type has to be added to
     * both.
     */
    override fun bindData(holder: SparseViewHolder, position: Int, item: Any) {
        when (type) {
            1 -> {
                val model = item as DebugModel
                val title: TextView = holder.findViewCached(R.id.item_debug_title)
                title.setText(model.title)
            }
            2 -> {
                val reward = item as NetworkRenteTro
                val avatar: ImageView = holder.findViewCached(R.id.reward_avatar)
                val nickname: TextView = holder.findViewCached(R.id.reward_nickname)
                val richLevel: ImageView = holder.findViewCached(R.id.rich_level)
                val vipLevel: ImageView = holder.findViewCached(R.id.vip_level)
                val detail: TextView = holder.findViewCached(R.id.reward_detail)
                val giftIcon: ImageView = holder.findViewCached(R.id.gift_icon)
                // The avatar is decoded at a square dip(20) and circle-cropped, and the gift icon
                // below uses dip(15) without cropping.
                val avatarSize = DimensionUtil.dip(20)
                Glide.with(avatar.getContext())
                    .load(UrlHelper.resolveAvatarUrl(reward.avatar))
                    .apply(RequestOptions().override(avatarSize, avatarSize).circleCrop())
                    .into(avatar)
                nickname.setText(reward.nickname)
                android.support.v4.media.session.AppHelpers.setRichLevelIcon(richLevel, reward.userId, reward.richLevel)
                vipLevel.setImageResource(IvpCommonUtils.getVipIconRes(reward.vip))
                // For example giftNum 3 and giftName "Rose" show as "3 x Rose".
                detail.setText(reward.giftNum.toString() + " x " + reward.giftName)
                val giftSize = DimensionUtil.dip(15)
                Glide.with(giftIcon.getContext())
                    .load(android.support.v4.media.LiveRoomUtils.getGiftPngUrl(reward.giftSn))
                    .apply(RequestOptions().override(giftSize, giftSize))
                    .into(giftIcon)
            }
            0 -> {
                val user = item as InputUser
                val textView: TextView = holder.findViewCached(SdkR.id.tv_item_chat_user)
                // Display text goes through CommonUtils.truncate with 6, while
                // InputBarClickListener sizes the popup width for names of up to 7 characters.
                textView.setText(
                    CommonUtils.truncate(
                        6, user.displayText.resolveString(textView.context)
                    )
                )
            }
            3 -> {
                val moreItem = item as MoreItem
                val textView: TextView = holder.findViewCached(SdkR.id.tv_item_live_more)
                val point: ImageView = holder.findViewCached(SdkR.id.iv_item_live_more_point)
                textView.setText(moreItem.name)
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0, moreItem.iconResId, 0, 0
                )
                // Both branches set visibility, so a recycled row never keeps the dot of an
                // earlier item.
                point.setVisibility(if (moreItem.hasNew) View.VISIBLE else View.GONE)
            }
            4 -> {
                val item = item as NetLiveBanner
                val rankBanner: ImageView = holder.findViewCached(R.id.rank_banner)
                var url: String? = null
                var resId = 0
                // Banner types 1 and 2 take a remote image and need advertisement or emcee to be
                // non-null, or the !! throws; 4 and 5 use bundled drawables; any other type leaves
                // url null and resId 0.
                when (item.type) {
                    1 -> url = item.advertisement!!.imgUrl
                    2 -> url = item.emcee!!.imgUrl
                    4 -> resId = R.drawable.rank_banner_gift
                    5 -> resId = R.drawable.rank_banner_achieve
                }
                // A null or empty url falls back to the resource, and for types other than 4 and 5
                // that means setImageResource with resId still 0.
                if (url == null || url.length == 0) {
                    rankBanner.setImageResource(resId)
                } else {
                    // The application context is used here, and the same drawable serves as
                    // placeholder and error image.
                    Glide.with(mContext.getApplicationContext())
                        .load(url)
                        .placeholder(ResourceR.drawable.ivp_active_img_loading_prompt)
                        .error(ResourceR.drawable.ivp_active_img_loading_prompt)
                        .into(rankBanner)
                }

                // A new listener carrying 26, this adapter and the banner replaces the one from
                // the view's previous item on every bind.
                rankBanner.setOnClickListener(
                    DispatchClickListener(
                        26, this, item
                    )
                )
            }
            5 -> {
                val car = item as Car
                val carIcon: ImageView = holder.findViewCached(R.id.item_car_icon)
                // This is a carbon.widget.TextView because bindCarTag is called on it with the
                // car's level.
                val carType: carbon.widget.TextView = holder.findViewCached(R.id.item_car_type)
                val carSelected: ImageView = holder.findViewCached(R.id.item_car_selected)
                val carName: TextView = holder.findViewCached(R.id.item_car_name)
                val carUrl = android.support.v4.media.LiveRoomUtils.getCarShowPngUrl(car.sn)
                Glide.with(mContext)
                    .load(carUrl)
                    .fitCenter()
                    .into(carIcon)
                // The check mark shows only for the car whose using flag is set.
                carSelected.visibility = if (car.using) View.VISIBLE else View.GONE
                carName.text = car.name
                carType.bindCarTag(car.level)
            }
            6 -> {
                val family = item as Family
                val badgeIcon: ImageView = holder.findViewCached(R.id.item_family_badge_icon)
                val badgeName: TextView = holder.findViewCached(R.id.item_family_badge_name)
                val desc: TextView = holder.findViewCached(R.id.item_family_desc)
                badgeIcon.setImageResource(R.drawable.ivp_common_family_badge_type_bg)
                // badgeType is applied as the drawable's level, so the type background picks its
                // look from that number.
                badgeIcon.setImageLevel(family.badgeType)
                badgeName.text = family.badgeName
                desc.text = getString(family.desc)
            }
            7 -> {
                val photo = item as ProfilePhoto
                val url = photo.thumbnail
                val photoView: ImageView = holder.findViewCached(R.id.photo)
                val selectedBorder: ImageView = holder.findViewCached(R.id.selected_border)
                val addPhoto: ImageView = holder.findViewCached(R.id.add_photo)
                // Tiles that are addable show the add icon, and the selection border below follows
                // selected.
                addPhoto.visibility = if (photo.addable) View.VISIBLE else View.GONE
                // An empty thumbnail skips loading entirely.
                if (url.isNotEmpty()) {
                    ImageLoader.loadQuietly(photoView.context, photoView, url)
                }
                selectedBorder.visibility = if (photo.selected) View.VISIBLE else View.GONE
            }
            8 -> {
                val model = item as TeenagerModeListItem
                val coverImg: ImageView = holder.findViewCached(R.id.cover)
                val title: TextView = holder.findViewCached(R.id.title)
                ImageLoader.loadQuietly(coverImg.context, coverImg, model.coverImg)
                title.setText(model.name)
                // Item type 1 passes 0 and type 2 passes 1 to TeenagerModeItemClickListener; every
                // other type clears the listener so a recycled cover loses its old target.
                when (model.type) {
                    1 -> coverImg.setOnClickListener(
                        TeenagerModeItemClickListener(
                            model, coverImg,
                            0
                        )
                    )
                    2 -> coverImg.setOnClickListener(
                        TeenagerModeItemClickListener(
                            model, coverImg,
                            1
                        )
                    )
                    else -> coverImg.setOnClickListener(null)
                }
            }
            9 -> {
                val item = item as RankListBean
                val honorAvatar: ImageView = holder.findViewCached(SdkR.id.iv_item_live_honor_avatar)
                val honorTag: ImageView = holder.findViewCached(SdkR.id.iv_item_live_honor_tag)
                run {
                    val url = item.avatar
                    ImageLoader.loadWithPlaceholder(
                        SdkR.drawable.ivp_common_default_avatar_80,
                        honorAvatar,
                        url
                    )
                    // Position 0 gets the first icon and 1 the second, and every later position
                    // gets the third, so position 5 also shows the third icon.
                    when (position) {
                        0 -> honorTag.setBackgroundResource(SdkR.drawable.live_rank_first_icon)
                        1 -> honorTag.setBackgroundResource(SdkR.drawable.live_rank_second_icon)
                        else -> honorTag.setBackgroundResource(SdkR.drawable.live_rank_third_icon)
                    }
                }
            }
            10 -> {
                val host = item as WeekStarHost
                val rankIcon: ImageView = holder.findViewCached(R.id.rank_icon)
                val honorAvatar: ImageView = holder.findViewCached(R.id.avatar)
                val nickname: TextView = holder.findViewCached(R.id.nickname)
                val receivedGiftNum: TextView = holder.findViewCached(R.id.received_gift_num)
                // Only positions 0 to 2 set a rank icon, and positions above 2 leave rankIcon as
                // it is.
                when (position) {
                    0 -> rankIcon.setImageResource(R.drawable.week_star_rank_1_icon)
                    1 -> rankIcon.setImageResource(R.drawable.week_star_rank_2_icon)
                    2 -> rankIcon.setImageResource(R.drawable.week_star_rank_3_icon)
                }
                ImageLoader.load(honorAvatar, host.avatar)
                nickname.text = host.nickname
                nickname.setCompoundDrawablesWithIntrinsicBounds(
                    IvpCommonUtils.getHostLevelIconRes(host.richLevel),
                    0,
                    0,
                    0
                )
                // The gift count is formatted into the string resource and the result is parsed as
                // HTML, so markup in that resource renders as styled text.
                receivedGiftNum.text = receivedGiftNum.getContext().getString(
                    R.string.week_star_detail_receive_gift_num, host.receivedGiftNum
                ).fromHtmlCompat()
            }
            else -> {
                // Any type not listed above treats the item as a URL string and logs it before
                // loading it into the badge view.
                val url = item as String
                LogHolder.logger.log("url:$url")
                val badgeIcon: ImageView = holder.findViewCached(R.id.item_profile_badge_icon)
                ImageLoader.loadQuietly(mContext, badgeIcon, url)
            }
        }
    }

    /**
     * Types 0 to 10 have their own layout, and every other value, negatives included, uses
     * item_profile_badge to match bindData's else branch.
     */
    override fun getItemLayoutId(position: Int): Int {
        when (type) {
            1 -> return R.layout.item_debug_list
            2 -> return R.layout.item_post_reward_detail
            0 -> return SdkR.layout.item_chat_user
            3 -> return SdkR.layout.item_live_more
            4 -> return R.layout.item_rank_more
            5 -> return R.layout.item_profile_car
            6 -> return R.layout.item_profile_family
            7 -> return R.layout.item_profile_photo
            8 -> return R.layout.item_teenager_mode_main_list
            9 -> return SdkR.layout.item_live_fast_fans
            10 -> return R.layout.item_week_star_detail
        }
        return R.layout.item_profile_badge
    }

    companion object {
        @JvmStatic
        fun onBannerClick(adapter: MultiItemAdapter, item: NetLiveBanner) {
            LogHolder.logger.log(item.toString())
            when (item.type) {
                // 跳转活动页面
                1 -> if (getCurrentUid() <= 0) {
                    IvpCommonUtils.openLogin(false)
                } else {
                    val intent = Intent(adapter.mContext, X5WebViewActivity::class.java)
                    intent.putExtra("actUrl", item.advertisement!!.url)
                    adapter.mContext.startActivity(intent)
                }

                2 -> {
                    // The emcee must be present, and its roomId and roomType choose the live room.
                    val emcee = item.emcee!!
                    IvpCommonUtils.openLiveRoom(
                        emcee.roomId,
                        emcee.roomType
                    )
                }
                // Types 4 and 5 open the gift and achievement rank screens with no extras, the
                // same types that show bundled banner drawables in bindData.
                4 -> {
                    adapter.mContext.startActivity(
                        Intent(
                            adapter.mContext,
                            RankGiftActivity::class.java
                        )
                    )
                }
                5 -> {
                    adapter.mContext.startActivity(
                        Intent(
                            adapter.mContext,
                            RankAchieveActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
