/*
 * Runs one deferred step, picked by an action code, on the target and argument it was built with.
 * Action 12 turns a bitmap into a background drawable. It looks for the widest flat band of
 * columns and then rows to stretch, and builds a nine-patch or falls back to a center crop. It
 * caches the result under the request's cache key and posts action 13 to the view. Action 13
 * applies a copy only if the view's tag still matches that key. Other codes bounce a join icon,
 * deliver a loaded SVGA entity to waiting callbacks, add a gift item, or close a captcha dialog;
 * unknown codes do nothing.
 */
package io.rong.push

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.image2.ImageUtils
import background.BackgroundRequest
import com.welvidor.ivp.login.TencentCaptchaDialogFragment as TencentCaptchaDialog
import com.welvidor.ivp.core.data.TencentCaptchaData
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftItem
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftView
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import gift.GiftPanelFragment
import cache.PendingRequests
import svga.VideoEntity
import app.ui2.LogHolder
import kotlin.math.roundToInt

/**
 * Runs one of several deferred actions, chosen by [action], on [target] with [argument].
 */
class DeferredActionRunnable(val action: Int, val target: Any?, val argument: Any?)
    : Runnable {
    override fun run() {
        when (action) {
            // Each branch casts target and argument unchecked, so a mismatched pair throws
            // ClassCastException.
            6 -> {
                val ivJoin = target as ImageView
                val helper = argument as GiftPanelFragment
                LogHolder.d()
                IvpCommonUtils.playBounceAnimation(ivJoin)
                val runnable = helper.pushHandler
                if (runnable != null) {
                    // Queues pushHandler 10 seconds (10 * 1000 ms) after this bounce; nothing is
                    // queued while it is null.
                    helper.mainHandler.postDelayed(runnable, 10 * 1000L)
                }
            }
            12 -> {
                target as BackgroundRequest
                val bmp = argument as Bitmap
                val cache = ImageUtils.drawableCache
                val listUserId = target.cacheKey
                val view = target.view
                val resources = view.resources
                // A view that has not been laid out reports height 0, so the rank item height
                // dimension is used instead.
                val desiredHeight = if (view.height > 0) {
                    view.height
                } else {
                    view.resources.getDimensionPixelSize(R.dimen.live_rank_item_height)
                }
                // For an unmeasured view, the fallback order is the parent's width if it is
                // positive, then the screen width.
                val desiredWidth = if (view.width > 0) {
                    view.width
                } else {
                    val parent = (view.parent as? ViewGroup)
                    parent?.width?.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
                }
                // Any exception inside is logged and turned into null by getOrNull, so nothing is
                // cached or posted.
                val bg = runCatching {
                    // The product is computed in Long to avoid Int overflow. Bitmaps over
                    // 8,000,000 pixels, such as 4000×2001, skip analysis and its large IntArray.
                    if (bmp.width.toLong() * bmp.height > 8_000_000) {
                        LogHolder.d(bmp.width, bmp)
                        return@runCatching ImageUtils.toCenterCropDrawable(resources, bmp)
                    }
                    // Pixels are stored row by row, so pixel (x, y) sits at y * width + x.
                    val allPixels = IntArray(bmp.width * bmp.height)
                    bmp.getPixels(allPixels, 0, bmp.width, 0, 0, bmp.width, bmp.height)
                    val width = bmp.width
                    val height = bmp.height

                    // Widest band of columns whose neighbouring pixels barely differ
                    var bestColumnStart = -1
                    var bestColumnEnd = -1
                    var columnRunStart = -1
                    // Each x compares column x with column x + 1 over the full height. A pair
                    // counts as flat when its largest channel difference is at most 8. For
                    // example, flat pairs at x = 3, 4 and 5 form the run 3..6.
                    for (x in 0 until width - 1) {
                        var maxDiff = 0
                        for (y in 0 until height) {
                            val index = y * width + x
                            val diff = ImageUtils.run { allPixels[index].maxChannelDifference(allPixels[index + 1]) }
                            if (diff > maxDiff) {
                                maxDiff = diff
                            }
                        }
                        if (maxDiff <= 8) {
                            if (columnRunStart < 0) {
                                columnRunStart = x
                            }
                            val runEnd = x + 1
                            // The strict comparison keeps the earliest run when two runs are
                            // equally long.
                            if (runEnd - columnRunStart > bestColumnEnd - bestColumnStart) {
                                bestColumnEnd = runEnd
                                bestColumnStart = columnRunStart
                            }
                        } else {
                            columnRunStart = -1
                        }
                    }
                    // bestColumnEnd stays -1 when no pair is flat, and the single middle column is
                    // used. Otherwise the range is trimmed to 1..width-2, so the outermost columns
                    // never stretch.
                    val xRange = if (bestColumnEnd <= 0) {
                        val middle = width / 2
                        middle..middle
                    } else {
                        bestColumnStart.coerceAtLeast(1)..bestColumnEnd.coerceAtMost(width - 2)
                    }

                    // Same search over rows, limited to the columns found above
                    var bestRowStart = -1
                    var bestRowEnd = -1
                    var rowRunStart = -1
                    for (y in 0 until height - 1) {
                        var maxDiff = 0
                        // Only columns inside xRange are compared, so rows are judged within the
                        // flat column band alone.
                        for (x in xRange) {
                            val diff = ImageUtils.run {
                                allPixels[y * width + x].maxChannelDifference(allPixels[(y + 1) * width + x])
                            }
                            if (diff > maxDiff) {
                                maxDiff = diff
                            }
                        }
                        if (maxDiff <= 8) {
                            if (rowRunStart < 0) {
                                rowRunStart = y
                            }
                            val runEnd = y + 1
                            if (runEnd - rowRunStart > bestRowEnd - bestRowStart) {
                                bestRowEnd = runEnd
                                bestRowStart = rowRunStart
                            }
                        } else {
                            rowRunStart = -1
                        }
                    }
                    // The same fallback and edge trimming as for columns, applied to height.
                    val yRange = if (bestRowEnd <= 0) {
                        val middle = height / 2
                        middle..middle
                    } else {
                        bestRowStart.coerceAtLeast(1)..bestRowEnd.coerceAtMost(height - 2)
                    }

                    LogHolder.d(bmp.width, bmp, xRange, yRange)
                    // A nine-patch is built only when each range covers at least 15% of its side;
                    // a 200-pixel-wide bitmap needs 30 columns. A one-pixel middle fallback passes
                    // only when that side is at most 6 pixels.
                    if (xRange.last - xRange.first + 1 >= bmp.width * 0.15f &&
                        yRange.last - yRange.first + 1 >= bmp.height * 0.15f
                    ) {
                        // The scale maps the bitmap height onto desiredHeight, and widths are
                        // scaled the same way.
                        val scale = desiredHeight.toFloat() / bmp.height
                        // These are the columns outside xRange, which do not stretch. Width 100,
                        // xRange 20..79 and scale 2 give (20 + 99 - 79) * 2 = 80 pixels.
                        val fixedWidth = (xRange.first + bmp.width - 1 - xRange.last) * scale
                        // If the fixed parts alone are wider than the view, the nine-patch cannot
                        // fit, so a center crop is used instead.
                        if (fixedWidth > desiredWidth) {
                            LogHolder.d(fixedWidth.roundToInt())
                            return@runCatching ImageUtils.toCenterCropDrawable(resources, bmp)
                        }
                        return@runCatching ImageUtils.createNinePatch(
                            resources,
                            bmp,
                            xRange,
                            yRange,
                            desiredHeight
                        )
                    }
                    LogHolder.d()
                    ImageUtils.toCenterCropDrawable(resources, bmp)
                }.onFailure {
                    LogHolder.e(it)
                }.getOrNull()
                val bgDrawable = bg as? Drawable
                if (bgDrawable == null) {
                    LogHolder.w()
                } else {
                    // The result is cached even if the view has since moved to another key; action
                    // 13 decides whether to apply it.
                    cache.put(listUserId, bgDrawable)
                    val asyncTask = DeferredActionRunnable(13, target, bgDrawable)
                    // View.post runs action 13 on the UI thread, where the background may be set.
                    view.let { it.post(asyncTask) }
                }
            }
            13 -> {
                target as BackgroundRequest
                val bgDrawable = argument as Drawable
                val view = target.view
                // The view may have been rebound to another cache key while the bitmap was
                // processed. In that case the drawable stays cached but is not shown.
                if (view.getTag(R.id.user_list_bg_tag) == target.cacheKey) {
                    val resources = view.resources
                    // The view receives the result of copyDrawable, not the cached instance
                    // itself.
                    view.background = ImageUtils.run { bgDrawable.copyDrawable(resources) }
                }
            }
            20 -> {
                val memoryCacheKey = (target as String)
                val loadedSVGA = argument as VideoEntity
                // remove takes out the whole waiting list, so each waiter under this key is called
                // once. A key with no entry does nothing, and null callbacks are skipped.
                PendingRequests.requests.remove(memoryCacheKey)?.forEach { it.callback?.onComplete(loadedSVGA) }
            }
            23 -> {
                target as LiveGiftView
                val liveGiftBean = argument as LiveGiftBean
                val p = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, target.spacing, 0, 0)
                }
                val tempAnimView = LiveGiftItem(target.context).apply {
                    layoutParams = p
                    bind(liveGiftBean, true)
                }
                // currentItem is set before addView, so it refers to the newly added item.
                target.currentItem = tempAnimView
                // With five children, the one at index 1 is removed before adding. Index 0 is
                // never removed here, so the count stays at five.
                if (target.childCount - 1 == 4) {
                    target.removeViewAt(1)
                }
                target.addView(target.currentItem)
            }
            24 -> {
                target as TencentCaptchaData
                val sheet = argument as TencentCaptchaDialog
                // ticketCallback runs only for ret 0 with a non-empty ticket; the dialog closes in
                // every case.
                if (target.ret == 0 && target.ticket.isNotEmpty()) {
                    sheet.ticketCallback?.invoke(target.ticket)
                }
                sheet.dismissAllowingStateLoss()
            }
        }
    }
}
