/*
 * Binds each honor badge entry to a cell with a badge image, an optional gift-star image and a
 * count label. Type 9 entries show a background picked by giftBgIndex behind the gift's PNG. Other
 * entries with a local icon are drawn partly gray by progress, except types 5, 6 and 8, which show
 * the plain icon. Entries with icon 0 load a remote image through Glide with a grayscale ratio.
 * replaceBadges swaps every type 9 entry for a new set.
 */
package app.live.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import app.image2.ImageLoader

import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.common.util.GrayscaleTransformation
import com.welvidor.natives.ivp.sdk.R

/**
 * Adapter that shows honor badges.
 *
 * @param data the badges to show.
 */
class HonorBadgeAdapter(data: kotlin.collections.List<HonorBadgeResponseInfo>): BaseListAdapter<HonorBadgeResponseInfo>(data) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_live_badge
    }

    override fun bindData(holder: SparseViewHolder, position: Int, item: HonorBadgeResponseInfo) {
        val honorBadgeResponseInfo: HonorBadgeResponseInfo = item as HonorBadgeResponseInfo
        val imageView: ImageView = holder.getView(R.id.iv_honor_badge) as ImageView
        val ivBadgeGiftStar: ImageView = holder.getView(R.id.iv_badge_gift_star) as ImageView
        val UpdateRate: TextView = holder.getView(R.id.iv_honor_badge_num) as TextView
        // process is the colored fraction for the local-icon drawing below: 0 draws the icon fully
        // gray and 1 fully in color; type 7 replaces it.
        var progress: Double = honorBadgeResponseInfo.process
        val icon: Int = honorBadgeResponseInfo.icon
        val type: Int = honorBadgeResponseInfo.type
        if (type == 9) {
            var giftBgIndex: Int = honorBadgeResponseInfo.giftBgIndex
            var giftBgRes: Int = R.drawable.gift_star_bg_01
            // Indexes 0 to 7 select backgrounds 01 to 08, and any other index, negative ones
            // included, falls back to 01; e.g. giftBgIndex 4 reaches gift_star_bg_05.
            if (giftBgIndex == 0) {
                giftBgRes = R.drawable.gift_star_bg_01
            } else {
                giftBgRes = R.drawable.gift_star_bg_02
                if (giftBgIndex == 1) {
                    giftBgRes = R.drawable.gift_star_bg_02
                } else {
                    giftBgRes = R.drawable.gift_star_bg_03
                    if (giftBgIndex == 2) {
                        giftBgRes = R.drawable.gift_star_bg_03
                    } else {
                        giftBgRes = R.drawable.gift_star_bg_04
                        if (giftBgIndex == 3) {
                            giftBgRes = R.drawable.gift_star_bg_04
                        } else {
                            giftBgRes = R.drawable.gift_star_bg_05
                            if (giftBgIndex == 4) {
                                giftBgRes = R.drawable.gift_star_bg_05
                            } else {
                                giftBgRes = R.drawable.gift_star_bg_06
                                if (giftBgIndex == 5) {
                                    giftBgRes = R.drawable.gift_star_bg_06
                                } else {
                                    giftBgRes = R.drawable.gift_star_bg_07
                                    if (giftBgIndex == 6) {
                                        giftBgRes = R.drawable.gift_star_bg_07
                                    } else {
                                        giftBgRes = R.drawable.gift_star_bg_08
                                        if (giftBgIndex == 7) {
                                            giftBgRes = R.drawable.gift_star_bg_08
                                        } else {
                                            giftBgRes = R.drawable.gift_star_bg_01
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            imageView.setBackgroundResource(giftBgRes)
            // Resource 0 clears any icon or bitmap the other branches set on this view, leaving
            // the background alone.
            imageView.setImageResource(0)
            ivBadgeGiftStar.setVisibility(View.VISIBLE)
            UpdateRate.setVisibility(View.GONE)
            val iconUrl: String = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(honorBadgeResponseInfo.giftSn)
            // The gift's PNG, located through giftSn, goes into the separate star view, not into
            // imageView.
            ImageLoader.loadQuietly(mContext, ivBadgeGiftStar, iconUrl)
        } else {
            imageView.setBackgroundResource(0)
            ivBadgeGiftStar.setVisibility(View.GONE)
            if (icon != 0) {
                // Types 5, 6 and 8 show the icon unchanged; every other type gets the gray and
                // color split.
                if (type != 5 && type != 6 && type != 8) {
                    if (type == 7) {
                        // Type 7 takes its fraction from progress divided by 100, and then a
                        // result above 1.0 or a carCount of exactly 5 makes it 1.0, fully colored.
                        progress = (honorBadgeResponseInfo.progress / 100).toDouble()
                        if (progress > 1.0 || honorBadgeResponseInfo.carCount == 5) {
                            progress = 1.0
                        }
                    }
                    // The part above the progress line is drawn desaturated, the rest in its own colors.
                    val bitmap: Bitmap = BitmapFactory.decodeResource(mContext.getResources(), icon)
                    val destBitmap: Bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888)
                    val canvas: Canvas = Canvas(destBitmap)
                    val saturation: ColorMatrix = ColorMatrix()
                    saturation.setSaturation(0.0f)
                    val saturationPaint: Paint = Paint()
                    saturationPaint.setColorFilter(ColorMatrixColorFilter(saturation))
                    // Source and destination rectangles match, so pixels stay in place: rows 0 to
                    // height*(1-progress) are gray. For example, a 100-pixel icon at progress 0.25
                    // has rows 0 to 75 gray and rows 75 to 100 in color.
                    val rectF: Rect = Rect(0, 0, bitmap.getWidth(), (bitmap.getHeight() * (1 - progress)).toInt())
                    canvas.drawBitmap(bitmap, rectF, rectF, saturationPaint)
                    val orginPaint: Paint = Paint()
                    val rectF_orgin: Rect = Rect(0, (bitmap.getHeight() * (1 - progress)).toInt(), bitmap.getWidth(), bitmap.getHeight())
                    canvas.drawBitmap(bitmap, rectF_orgin, rectF_orgin, orginPaint)
                    // Recycled only after both draws have copied its pixels into destBitmap, which
                    // is the bitmap shown.
                    bitmap.recycle()
                    imageView.setImageBitmap(destBitmap)
                } else {
                    imageView.setImageResource(icon)
                }
                val num: Int = honorBadgeResponseInfo.carCount
                // The count label shows only for type 7 with a positive carCount, e.g. 3 displays
                // "3".
                if (type != 7 || num <= 0) {
                    UpdateRate.setVisibility(View.GONE)
                } else {
                    UpdateRate.setVisibility(View.VISIBLE)
                    UpdateRate.setText(num.toString() + "")
                }
            } else {
                honorBadgeResponseInfo.toString()
                val transformation: GrayscaleTransformation = GrayscaleTransformation()
                transformation.grayRatio = progress
                // With the disk cache off and the memory cache skipped, each bind fetches the
                // light image again and applies this entry's grayRatio afresh.
                Glide.with(mContext).load(honorBadgeResponseInfo.getBadgeImgLight()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(transformation, CenterCrop()).into(imageView)
                UpdateRate.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Removes every type 9 entry, appends data at the end and redraws the whole list; other
     * entries keep their order. Removal comes first so the new type 9 entries are not removed too.
     * It goes through the iterator so the list can shrink mid-loop without a
     * ConcurrentModificationException.
     */
    fun replaceBadges(data: java.util.ArrayList<HonorBadgeResponseInfo>) {
        val iterator: kotlin.collections.MutableIterator<kotlin.Any?> = mData.iterator()
        while (iterator.hasNext()) {
            var info: HonorBadgeResponseInfo = iterator.next() as HonorBadgeResponseInfo
            if (info.type == 9) {
                iterator.remove()
            }
        }
        mData.addAll(data)
        notifyDataSetChanged()
    }

}
