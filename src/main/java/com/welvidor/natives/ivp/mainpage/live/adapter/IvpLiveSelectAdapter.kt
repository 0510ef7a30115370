/*
 * Adapts LiveEntity rows for a RecyclerView with two row kinds: the row at bannerPosition is a
 * full-span banner, and every other row is a host card. Host rows bind through initHotView, which
 * fills the avatar, nickname, audience count, tags and annual decorations from the entry's host.
 * Each card consumes its own touches. An ACTION_DOWN stores its time in the shared downTime field
 * and is forwarded to the listener. An ACTION_UP within 200 ms counts as a tap and calls
 * onClickItem, which prefers a Live record cached in the box store over the card's own values.
 * setBannerPosition must be called before rows are laid out, because with the default -1 no row is
 * a banner.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator as BannerViewFactory
import app.binding.ItemHomeHostBinding
import app.binding.LiveBannerBinding
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.base.BaseStateMarker
import com.welvidor.ivp.core.data.Live
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.ui2.CommonUtils
import com.bumptech.glide.load.DecodeFormat as BitmapDecodeFormat
import com.welvidor.natives.ivp.common.widget.BannerHolder
import app.live.LiveEntity
import app.live.LiveHost
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener as ItemTypeDelegate
import com.chad.library.adapter4.BaseMultiItemAdapter as MultiTypeAdapter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornerTransform
import com.welvidor.ivp.core.widget.OverlapItemDecoration as SpaceItemDecoration
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import util.boxStore
import com.welvidor.ivp.core.util.setVisible as setVisibleText
import com.welvidor.natives.ivp.sdk.R as SdkR

class IvpLiveSelectAdapter(data : ArrayList<LiveEntity>) : MultiTypeAdapter<LiveEntity>(data) {

    companion object {
        /**
         * Ids returned from onItemViewType and matched by the addItemType registrations below.
         */
        private const val VIEW_TYPE_BANNER = 0
        private const val VIEW_TYPE_HOST = 1

        /**
         * Type 1 opens the advertisement's url in X5WebViewActivity, or the login screen if no
         * user is logged in. Type 2 opens the emcee's live room, and any other type does nothing.
         * The !! operators throw if the nested object that the type needs is null.
         */
        private fun onBannerClick(advertisements: List<NetLiveBanner>, adsViewPager: ConvenientBanner<*>, position: Int) {
            val advertisement = advertisements[position]
            when (advertisement.type) {
                1 -> {
                    // A uid above zero is taken to mean a logged-in user.
                    if (CommonUtils.getCurrentUid() > 0) {
                        val intent = Intent(adsViewPager.context, X5WebViewActivity::class.java)
                        intent.putExtra("actUrl", advertisement.advertisement!!.url) //读取广告对象中的 url
                        intent.putExtra("from_home", true)
                        adsViewPager.context.startActivity(intent)
                    } else {
                        IvpCommonUtils.openLogin(false)
                    }
                }
                2 -> {
                    val emcee = advertisement.emcee!!
                    IvpCommonUtils.openLiveRoom(emcee.roomId, emcee.roomType)
                }
            }
        }
    }

    init {
        addItemType(
            VIEW_TYPE_HOST,
            object : ItemTypeDelegate<LiveEntity, HostVH> {
                // Host cards share the row with other cards when laid out in a grid.
                override fun isFullSpanItem(itemType: Int) = false

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HostVH =
                    HostVH(ItemHomeHostBinding.inflate(LayoutInflater.from(context), parent))


                // If the item or its host is null, nothing is bound, so the holder keeps whatever
                // it showed before.
                override fun onBind(holder: HostVH, position: Int, item: LiveEntity?) {
                    item?.host?.let {
                        initHotView(holder, position, it)
                    }
                }
            }
        ).addItemType(
            VIEW_TYPE_BANNER,
            object : ItemTypeDelegate<LiveEntity, BannerVH> {
                // The banner always spans the full width.
                override fun isFullSpanItem(itemType: Int) = true

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BannerVH =
                    BannerVH(LiveBannerBinding.inflate(LayoutInflater.from(context), parent))

                override fun onBind(holder: BannerVH, position: Int, item: LiveEntity?) {
                }

            }
        ).onItemViewType { position, list ->
            list[position]
            // The type depends only on position. For example, with bannerPosition 0, row 0 is the
            // banner and rows 1 onward are hosts, while with -1 every row is a host.
            if (position == bannerPosition) VIEW_TYPE_BANNER else VIEW_TYPE_HOST
        }
    }

    /**
     * An empty list hides the whole banner root. Otherwise the method sets pages built by
     * BannerHolder, the selected and default dot drawables, and the click handler, then keeps the
     * banner in convenientBanner.
     */
    private fun initBannerView(helper: BannerVH, banners: List<NetLiveBanner>) {
        if (banners.isEmpty()) {
            helper.binding.rootView.visibility = View.GONE
            return
        }
        helper.binding.banner.apply {
            visibility = View.VISIBLE
            setPages(object : BannerViewFactory {
                override fun getLayoutId(): Int = SdkR.layout.item_banner

                override fun createHolder(itemView: View): BannerHolder =
                    BannerHolder(itemView.context, itemView)
            }, banners)
            setPageIndicator(
                intArrayOf(
                    SdkR.drawable.ivp_banner_point_select,
                    SdkR.drawable.ivp_banner_point_default
                )
            ) //设置指示器
            setPointViewVisible(true) //设置是否显示小圆点
            setOnItemClickListener { position -> onBannerClick(banners, this, position) }
            // Auto-turning starts every 5000 ms only with two or more pages. The isTurning check
            // stops a rebind from restarting it.
            if (!isTurning && banners.size > 1) {
                startTurning(5000)
            }
        }.also {
            convenientBanner = it
        }
    }

    /**
     * Suppressed because the touch listener below consumes events without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initHotView(vh: HostVH, i: Int, liveHost: LiveHost) {
        val roomId = liveHost.roomId
        val liveUrl = liveHost.liveUrl
        val isLive = liveHost.live
        val hostId = liveHost.hostId
        val mixUrl = liveHost.mixUrl
        val cornerMark = liveHost.bottomStartTag
        val annualMask = liveHost.mask
        val coverTag = liveHost.bottomEndTag
        val annualNickname = liveHost.annualNickname
        val annualStage = liveHost.topStartTag
        // Devices with more than 3 GiB of total memory (3L*1024*1024*1024 = 3,221,225,472 bytes)
        // get ARGB_8888 at 4 bytes per pixel, and others get RGB_565 at 2 bytes. The 3L keeps the
        // product a Long, since it exceeds Int.MAX_VALUE (2,147,483,647).
        val format =
            if (IvpCommonUtils.getTotalMemory(context) > 3L * 1024 * 1024 * 1024) BitmapDecodeFormat.PREFER_ARGB_8888 else BitmapDecodeFormat.PREFER_RGB_565
        Glide.with(context)
            .load(liveHost.avatar) //查询头像
            .placeholder(SdkR.drawable.default_host_avatar_square)
            .dontAnimate()
            .transform(
                RoundedCornerTransform(
                context.resources
                .getDimensionPixelSize(R.dimen.live_avatar_corner)
            ))
            .format(format)
            .into(vh.binding.hostAvatar)
        vh.binding.nickname.text = liveHost.nickname
        // annualBuff is left at its default false, so host cards always show the plain hot icon.
        vh.binding.audienceNum.setAudienceNum(liveHost.audienceNum,liveHost.live)
        // Returning true consumes every event, so taps are detected here. For example, a down at
        // eventTime 1000 followed by an up at 1150 gives 150 < 200 and opens the room, while an up
        // at 1250 does nothing.
        vh.binding.rootView.setOnTouchListener { v, ev ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = ev.eventTime
                    listener?.onPageSwipe(v, ev, i)
                }
                MotionEvent.ACTION_UP -> {
                    if (ev.eventTime - downTime < 200) {
                        onClickItem(roomId, liveUrl, isLive, hostId, mixUrl)
                    }
                }
            }
            true
        }
        vh.binding.bottomStartTag.apply {
            // The tag is visible only when cornerMark exists. Its background is a top-to-bottom
            // gradient of cornerMark's colors.
            setVisibleText(cornerMark != null)
            if (cornerMark != null) {
                text = cornerMark.text
                background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    cornerMark.colors
                )
            }
        }

        //封面标签相关
        val bottomEndTagList = liveHost.bottomEndTagList
        vh.binding.bottomEndTagList.apply {
            val hasBottomEndTagList = !bottomEndTagList.isNullOrEmpty()
            // The list shows only when it has at least one tag. The single bottomEndTag image
            // beside it depends only on coverTag.
            visibility = if (hasBottomEndTagList) View.VISIBLE else View.GONE
            // This view's visibility and its image both follow coverTag alone.
            vh.binding.bottomEndTag.visibility = if (coverTag != null) View.VISIBLE else View.GONE
            if (hasBottomEndTagList) {
                // A new LiveCoverTagAdapter is created on every bind, holding a mutable copy of
                // the tags.
                adapter =
                    LiveCoverTagAdapter(bottomEndTagList.orEmpty().toMutableList())
                // Recycled holders reuse this RecyclerView, so the -4 dp decoration is added only
                // once instead of stacking up on every bind.
                if (itemDecorationCount == 0) {
                    this.addItemDecoration(SpaceItemDecoration(-DimensionUtil.dp2px(4), false))
                }

            }
            // A non-empty url is loaded with Glide, and otherwise iconResId is used. A Glide
            // exception is printed and swallowed, leaving the previous image.
            if (coverTag != null) {
                val url = coverTag.url
                val resId = coverTag.iconResId
                if (!url.isNullOrEmpty()) {
                    try {
                        Glide.with(vh.binding.bottomEndTag)
                            .load(url)
                            .into(vh.binding.bottomEndTag)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    vh.binding.bottomEndTag.setImageResource(resId)
                }
            }
        }

        vh.binding.annualMask.apply {
            // This uses the same pattern as the cover tag: visible only when present, with the url
            // taking priority over iconResId.
            visibility = if (annualMask != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (annualMask != null) {

                val url = annualMask.url
                val resId = annualMask.iconResId
                if (!url.isNullOrEmpty()) {
                    try {
                        Glide.with(this)
                            .load(url)
                            .into(vh.binding.annualMask)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    vh.binding.annualMask.setImageResource(resId)
                }
            }
        }

        vh.binding.annualNickname.apply {
            // A null or empty nickname hides the view. The text is still assigned, so it may be
            // set to null.
            visibility = if (annualNickname.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = annualNickname
        }

        //显示年度主播阶段
        vh.binding.annualStage.apply {
            // This uses the same url-or-resource pattern for the annual stage badge, which is
            // hidden when absent.
            visibility = if (annualStage != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (annualStage != null) {

                val url = annualStage.url
                val resId = annualStage.iconResId
                if (!url.isNullOrEmpty()) {
                    try {
                        Glide.with(this)
                            .load(url)
                            .into(vh.binding.annualStage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    vh.binding.annualStage.setImageResource(resId)
                }
            }
        }
    }

    private fun onClickItem(roomId: String, playUrl: String, isLive: Boolean, hostId: Int, mixUrl: String) {
        // Repeated clicks are filtered by the item_host_root id, so quick second taps on any card
        // are dropped.
        if (IvpCommonUtils.isDuplicateClick(R.id.item_host_root)) {
            return
        }
        // The cached Live is looked up by hostId, widened to Long. A null result means nothing is
        // cached for that host.
        val live = boxStore.boxFor(Live::class.java).get(hostId.toLong())
        LogHolder.d(live.toString())
        if (live == null) {
            // Without a cached record, the card's own values are used and isLandscape keeps its
            // default.
            IvpCommonUtils.openLiveRoom(roomId, playUrl = playUrl, isLive = isLive, mixUrl = mixUrl)
        } else {
            // A cached record overrides the play url, live flag and mix url, and also supplies the
            // landscape flag.
            IvpCommonUtils.openLiveRoom(roomId, playUrl = live.playUrl, isLive = live.isLiving, mixUrl = live.mixUrl, isLandscape = live.isLandscape)
        }
    }

    class BannerVH(val binding: LiveBannerBinding) : RecyclerView.ViewHolder(binding.rootView)

    class HostVH(val binding: ItemHomeHostBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * Holds the last banner configured by initBannerView, or null if none has been set up.
     */
    private var convenientBanner: ConvenientBanner<*>? = null
    /**
     * Receives each card's ACTION_DOWN through onPageSwipe along with the row position. When null,
     * down events are not forwarded.
     */
    private var listener: BaseStateMarker? = null
    /**
     * A single field shared by all cards, holding the eventTime of the most recent ACTION_DOWN on
     * any card.
     */
    private var downTime: Long = 0
    /**
     * -1 means no row is a banner.
     */
    private var bannerPosition = -1

    /**
     * Replaces the one stored listener, and passing null stops forwarding.
     */
    fun addOnItemTouchListener(listener: BaseStateMarker?) {
        this.listener = listener
    }

    /**
     * The adapter is not notified, so rows that are already bound keep their type until they are
     * rebound.
     */
    fun setBannerPosition(position: Int) {
        bannerPosition = position
    }


}
