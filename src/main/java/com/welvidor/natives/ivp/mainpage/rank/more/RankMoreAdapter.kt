/*
 * Renders ranking banners in a list and routes taps on them. bindData picks the image by banner
 * type. Types 1 and 2 load a remote URL with Glide from the advertisement or emcee data, types 4
 * and 5 use bundled drawables, and each banner gets a click listener. That listener calls
 * openBanner, which chooses the destination by the same type code.
 */
package com.welvidor.natives.ivp.mainpage.rank.more

import android.content.Intent
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.user.UserDao

class RankMoreAdapter(
    list: List<NetLiveBanner> = arrayListOf()
) : BaseRecyclerAdapter<NetLiveBanner>(list) {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_rank_more
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: NetLiveBanner) {
        val imageView = holder.getImageView(R.id.rank_banner)
        val type = item.type
        val res = when (type) {
            4 -> R.drawable.rank_banner_gift
            5 -> R.drawable.rank_banner_achieve
            else -> 0
        }
        val imgUrl = when (item.type) {
            // Types 1 and 2 need advertisement or emcee to be non-null, and the !! throws
            // otherwise.
            1 -> item.advertisement!!.imgUrl
            2 -> item.emcee!!.imgUrl
            else -> null
        }
        // Example: a type 1 banner with an empty imgUrl falls to the else branch and receives res,
        // which is 0 for that type, so the image is cleared.
        if (!imgUrl.isNullOrEmpty()) {
            // The request uses the application context rather than an activity. The same loading
            // prompt drawable covers both the wait and a failed load.
            Glide.with(mContext.applicationContext).load(imgUrl)
                .placeholder(com.welvidor.natives.ivp.resource.R.drawable.ivp_active_img_loading_prompt)
                .error(com.welvidor.natives.ivp.resource.R.drawable.ivp_active_img_loading_prompt)
                .into(imageView)
        } else {
            imageView.setImageResource(res)
        }

        // The listener is set again on each bind, so a recycled holder opens the banner it
        // currently shows.
        imageView.setOnClickListener {
            openBanner(item)
        }
    }

    fun openBanner(banner: NetLiveBanner) {
        Timber.d(banner.toString())
        // Tapping a banner of any type other than 1, 2, 4 or 5 does nothing.
        when (banner.type) {
            1 -> { // 1: 广告，需登录后打开网页
                // A uid of zero or below sends the user to login instead of the web page.
                if (UserDao.getUidOrNegative() <= 0) {
                    NavUtil.openLogin()
                } else {
                    val intent = Intent(mContext, X5WebViewActivity::class.java)
                    // The page URL is passed to the web activity under the actUrl key.
                    intent.putExtra("actUrl", banner.advertisement!!.url)
                    mContext.startActivity(intent)
                }
            }
            2 -> { // 2：主播，进入直播间
                val emceeInfo = banner.emcee!!
                // The room is entered with the emcee's room id and room type.
                NavUtil.enterRoom(emceeInfo.roomId, emceeInfo.roomType)
            }
            4 -> { // 礼物榜
                RankGiftActivity.start(mContext)
            }
            5 -> { // 成就榜
                RankAchieveActivity.start(mContext)
            }
        }
    }
}
