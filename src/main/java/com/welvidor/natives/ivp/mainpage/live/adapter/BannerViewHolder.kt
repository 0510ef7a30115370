/*
 * Fills a banner carousel inside a RecyclerView row from a LiveBanner's page list. Each page uses
 * the item_banner layout through a BannerHolder. A tap sends the user by banner type: type 1 opens
 * a web page, or the login screen for a user without a uid, and type 2 opens a live room.
 * Auto-scrolling starts only for more than one page and only if the banner is not already turning.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator as BannerViewFactory
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.openLiveRoom
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.openLogin
import com.welvidor.natives.ivp.sdk.R
import app.binding.LiveBannerBinding
import com.welvidor.natives.ivp.common.widget.BannerHolder
import app.live.LiveBanner
import app.ui2.CommonUtils

class BannerViewHolder(
    private val binding: LiveBannerBinding,
) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * bind may run again when the row is recycled; pages are replaced each time, but turning is
     * not restarted while it runs.
     */
    fun bind(banner: LiveBanner) {
        val banners = banner.banners
        binding.banner.apply {
            isVisible = true
            setPages(object : BannerViewFactory {
                override fun getLayoutId(): Int {
                    return R.layout.item_banner
                }

                override fun createHolder(itemView: View): BannerHolder {
                    return BannerHolder(itemView.context, itemView)
                }
            }, banners)
            setPageIndicator(intArrayOf(R.drawable.ivp_banner_point_select, R.drawable.ivp_banner_point_default))
            notifyDataSetChanged()

            setOnItemClickListener { position ->
                with(banners[position] as NetLiveBanner) {
                    when (type) {
                        1 -> {
                            // A uid of 0 or less is treated as not signed in, so the login screen
                            // opens instead of the web page.
                            if (CommonUtils.getCurrentUid() <= 0) {
                                openLogin(false)
                            } else {
                                Intent(this@apply.context, X5WebViewActivity::class.java).apply {
                                    // Type 1 banners must carry an advertisement, or the !!
                                    // throws.
                                    putExtra("actUrl", advertisement!!.url)
                                    putExtra("from_home", true)
                                    binding.banner.context.startActivity(this)
                                }
                            }
                        }
                        2 -> {
                            // Type 2 banners must carry an emcee; its room id and room type pick
                            // the room to open.
                            emcee!!.apply {
                                openLiveRoom(roomId, roomType)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            // Auto-scroll only when there is more than one page
            if (!isTurning && banners.size > 1) {
                // The interval is in milliseconds. One page never turns, and three pages advance
                // every 5 seconds.
                startTurning(5_000L)
            }
        }
    }
}
