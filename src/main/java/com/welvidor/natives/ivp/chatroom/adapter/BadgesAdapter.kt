/*
 * Shows honor badges in a list. bindData draws each badge one of three ways: a gift badge (type 9)
 * as a remote gift image over a star background, a local icon resource that may be partly grayed
 * by progress, or a remote light image loaded with Glide when there is no icon resource.
 * replaceBadges swaps the gift badges in the backing data for a new set and redraws the whole
 * list.
 */
package com.welvidor.natives.ivp.chatroom.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Log
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.GrayTransformation
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.getGiftStarBgRes

class BadgesAdapter(
    list: List<HonorBadgeResponseInfo> = ArrayList(),
) :
    BaseRecyclerAdapter<HonorBadgeResponseInfo>(list) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_live_badge
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, badgeInfo: HonorBadgeResponseInfo) {
        val badgeImageView = holder.getImageView(R.id.iv_honor_badge)
        val badgeGiftImageView = holder.getImageView(R.id.iv_badge_gift_star)
        val badgeTextView = holder.getTextView(R.id.iv_honor_badge_num)
        var progress = badgeInfo.process
        val badgeRes = badgeInfo.icon
        // 礼物徽章
        if (badgeInfo.type == 9) {
            badgeImageView.setBackgroundResource(getGiftStarBgRes(badgeInfo.giftBgIndex))
            // Rows are recycled, so each branch clears what the other one sets. The gift path
            // drops any icon here, and the else path below clears the star background and hides
            // the gift image.
            badgeImageView.setImageResource(0)
            badgeGiftImageView.visibility = View.VISIBLE
            badgeTextView.visibility = View.GONE
            val giftSn = UrlHelper.giftPngUrl(badgeInfo.giftSn)
            BitmapHelper.loadImage(mContext, badgeGiftImageView, giftSn)
        } else {
            badgeImageView.setBackgroundResource(0)
            badgeGiftImageView.visibility = View.GONE
            if (badgeRes != 0) {
                val type = badgeInfo.type
                when (type) {
                    5,
                    6,
                    8,
                    -> {
                        badgeImageView.setImageResource(badgeRes)
                    }

                    7 -> {
                        // Type 7 scales its own progress field down by 100 and caps it at 1.0 when
                        // it is above 1 or when carCount is 5. A progress of 250 comes out above
                        // 1, so it is drawn at 1.0.
                        progress = (badgeInfo.progress / 100).toDouble()
                        if (progress > 1.0 || badgeInfo.carCount == 5) {
                            progress = 1.0
                        }
                        badgeImageView.setImageBitmap(
                            SystemUtils.toGrayscalePartial(
                                mContext,
                                badgeRes,
                                progress,
                            ),
                        )
                    }

                    else -> {
                        // Any other type that has an icon is drawn partly gray according to the
                        // process value read above.
                        badgeImageView.setImageBitmap(
                            SystemUtils.toGrayscalePartial(
                                mContext,
                                badgeRes,
                                progress,
                            ),
                        )
                    }
                }
                val carCount = badgeInfo.carCount
                // The count shows only for type 7 with a positive carCount, so a carCount of 3
                // shows "3". Every other badge hides it.
                if (type == 7 && carCount > 0) {
                    badgeTextView.visibility = View.VISIBLE
                    badgeTextView.text = carCount.toString()
                } else {
                    badgeTextView.visibility = View.GONE
                }
            } else {
                // With no local icon, the light image URL is loaded with disk and memory caching
                // both off, then grayed by progress and cropped to a circle.
                Log.debug(badgeInfo.toString())
                //此处没有图片（有url）。
                Glide.with(mContext)
                    .load(badgeInfo.badgeImgLight)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(GrayTransformation(progress), CircleCrop())
                    .into(badgeImageView)
                badgeTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Removes every type 9 entry, keeps the rest in order, appends the whole new list and redraws
     * all rows. Data of types [5, 9, 7] plus two new gift badges becomes 5, 7, then the two new
     * ones. A null list throws at the !! below.
     */
    fun replaceBadges(list: List<HonorBadgeResponseInfo>?) {
        val iterator = mData.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().type == 9) {
                iterator.remove()
            }
        }
        mData.addAll(list!!)
        notifyDataSetChanged()
    }
}
