/*
 * Shows a round avatar image with an optional effect layer on top, and picks the effect kind from
 * the id range in displayTypeForId. configure, which applyPlaceholder and loadAvatar both end in,
 * sizes the avatar, works out the outer size and calls renderEffect. renderEffect clears earlier
 * effect views and adds a GIF, SVGA or MP4 view at the outer size, or only resizes the container
 * for a plain image. The SVGA and MP4 views are kept in fields so that window attach and detach,
 * lifecycle callbacks and effectPlaying can reach them later, and SVGA effects are rebuilt each
 * time the view is attached.
 */
package com.welvidor.natives.ivp.specialeffect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meldedex.lib.MeldeDexView
import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.natives.ivp.chatroom.ui.EffectErrorListener
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ViewWelnoVoBinding
import com.opensource.svgaplayer.SVGAImageView
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectKind
import com.welvidor.natives.ivp.specialeffect.SpecialEffectDownloadFileType as MediaFormat
import app.image2.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.bindings.UiHelper
import svga.SvgaOptions
import timber.log.Timber

/**
 * Custom view that displays a user avatar with an optional animated effect overlaid on top.
 * The effect type (Image, GIF, SVGA, MP4) is determined by the range of [avatarId].
 */
@AndroidEntryPoint
class WelnoVoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Hilt_WelnoVoView(context, attrs), DefaultLifecycleObserver {

    @Inject
    lateinit var avatarDao: WelnoVoDao

    @JvmField val viewBinding: ViewWelnoVoBinding
    /**
     * Set only by configure; renderEffect reads it, and onAttachedToWindow can render it again
     * with the last configured id.
     */
    private var avatarId: Int = 0
    /**
     * Inner avatar size in px, taken from the avatar_size attribute or from loadAvatar; configure
     * throws IllegalArgumentException while it is 0 or less.
     */
    @JvmField var avatarSize = 0
    /**
     * Size of the effect views and, for non-image effects, of the container; configure derives it
     * from avatarSize.
     */
    @JvmField var outerSize = 0
    private var strokeWidth: Int = 0
    //是否占据空显示
    @JvmField var noSpace = true
    private var svgaView: SVGAImageView? = null
    private var movieView: MeldeDexView? = null
    private var avatarJob: CoroutineScope? = null

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and then added, so viewBinding.root is the
        // inflated layout's root, the container that renderEffect resizes and adds effect views
        // to.
        val view = inflater.inflate(R.layout.view_animated_avatar, this, false)
        addView(view)
        viewBinding = ViewWelnoVoBinding.bind(view)
        noSpace = true
        // Missing attributes fall back to size 0, no stroke and noSpace true; the TypedArray is
        // recycled once it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.WelnoVoView, 0, 0).let { arr ->
            avatarSize = arr.getDimensionPixelSize(R.styleable.WelnoVoView_avatar_size, 0)
            strokeWidth = arr.getDimensionPixelSize(R.styleable.WelnoVoView_avatar_stroke, 0)
            noSpace = arr.getBoolean(R.styleable.WelnoVoView_no_space, true)
            arr.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        avatarJob = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // Only SVGA effects are rebuilt on attach; GIF and MP4 views stay as they were added.
        if (displayTypeForId(avatarId) == EffectDisplayType.SVGA) renderEffect()
        movieView?.g()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        avatarJob?.cancel()
        avatarJob = null
        movieView?.f()
    }

    override fun onResume(owner: LifecycleOwner) {
        movieView?.g()
    }

    override fun onPause(owner: LifecycleOwner) {
        movieView?.f()
    }

    override fun onStop(owner: LifecycleOwner) {

    }
    override fun onDestroy(owner: LifecycleOwner) {

    }

    /**
     * 当前页面是否显示动画
     */
    var effectPlaying: Boolean = true
        set(playing) {
            // Assigning the current value does nothing. Later SVGA renders also read the value as
            // their isPlaying option.
            if (field != playing) {
                field = playing
                svgaView?.apply {
                    if (playing) {
                        h(false)
                        g()
                    } else {
                        h(false)
                    }
                }
                if (playing) {
                    movieView?.g()
                } else {
                    movieView?.f()
                }
            }
        }

    /**
     * Configures the avatar view with a specific [avatarId] and renders the effect matching its range.
     * Always clears the previous effect view before loading a new one.
     */
    fun configure(avatarId: Int, avatarUrl: String?) {
        // Fails early when neither the avatar_size attribute nor loadAvatar has set a size.
        require(avatarSize > 0) { "avatar_size must be greater than 0" }
        // Example: avatarSize 100 gives 100 / 0.64166665 = 155.84, truncated to an outerSize of
        // 155.
        outerSize = (avatarSize / 0.64166665f).toInt()
        this.avatarId = avatarId
        // A null URL leaves the image and its visibility unchanged, so callers set them
        // beforehand.
        if (avatarUrl != null) {
            viewBinding.avatarImage.visibility = View.VISIBLE
            ImageLoader.loadWithPlaceholder(
                placeholderRes = R.drawable.ivp_common_default_avatar_80,
                imageView = viewBinding.avatarImage,
                url = avatarUrl,
            )
        }
        Timber.i("配置动态头像 size=$avatarSize stroke=$strokeWidth")
        with(viewBinding){
            avatarImage.layoutParams.width = avatarSize
            avatarImage.layoutParams.height = avatarSize
            // A stroke of 0 does not remove a ring set earlier; setBorder does.
            if (strokeWidth > 0) {
                avatarImage.setBackgroundResource(R.drawable.bg_avatar_white_circle)
                avatarImage.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
            }
        }
        renderEffect()
    }

    /** Sets the avatar's white ring to [width] px (0: none), now and for later configures. */
    fun setBorder(width: Float) {
        // Truncates toward zero, so 2.7f gives a 2 px ring. The padding is reset even at 0, unlike
        // in configure.
        strokeWidth = width.toInt()
        with(viewBinding.avatarImage) {
            if (strokeWidth > 0) setBackgroundResource(R.drawable.bg_avatar_white_circle) else background = null
            setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        }
    }

    private fun applyLayoutSize() {
        viewBinding.root.layoutParams.width = outerSize
        viewBinding.root.layoutParams.height = outerSize
    }

    private fun renderEffect() {
        // Effect views are always added after the child at index 0, so removing from index 1
        // onward stops repeated renders from stacking effects.
        val childCount = viewBinding.root.childCount
        if (childCount > 1) {
            viewBinding.root.removeViews(1, childCount - 1)
        }
        // 根据 id 区间自动选择特效类型
        when (displayTypeForId(avatarId)) {
            EffectDisplayType.IMAGE -> {
                val size = if (noSpace) avatarSize else outerSize
                viewBinding.root.layoutParams.width = size
                viewBinding.root.layoutParams.height = size
            }

            EffectDisplayType.GIF -> {
                applyLayoutSize()
                // Example: id 12345 loads gif/12345.gif under the avatar media base URL.
                val gifUrl = "${UiHelper.buildBaseMediaUrl(EffectKind.AVATAR)}gif/$avatarId.gif"
                val gifView = ImageView(context)
                ImageLoader.loadGifUrl(gifView, gifUrl)
                viewBinding.root.addView(gifView, outerSize, outerSize)
            }

            EffectDisplayType.SVGA -> {
                applyLayoutSize()
                // The reference is kept so that effectPlaying, attach and detach can reach this
                // view later.
                svgaView = SVGAImageView(context).also {
                    viewBinding.root.addView(it, outerSize, outerSize)
                }
                svgaView!!.e(
                    UiHelper.buildSvgaUrl(EffectKind.AVATAR, avatarId),
                    SvgaOptions(isPlaying = effectPlaying),
                    {
                        Timber.i("Avatar svga error $it")
                    }
                )
            }

            EffectDisplayType.MP4 -> {
                applyLayoutSize()
                val id = avatarId
                // Kept in movieView so that attach, detach, lifecycle callbacks and effectPlaying
                // reach the player; errors go to an EffectErrorListener built with this id.
                movieView = MeldeDexView(context, null).apply {
                    setVideoByUrl(UiHelper.buildMediaUrlWithSuffix(EffectKind.AVATAR, id, MediaFormat.MP4))
                    setOnErrorListener(EffectErrorListener(id, this@WelnoVoView))
                    viewBinding.root.addView(this, outerSize, outerSize)
                }
            }
        }
    }

    /**
     * @param id 头像ID
     * @param drawableId 占位图
     * @param url 头像图url
     */
    fun applyPlaceholder(id: Int = 0, drawableId: Int = 0, url: String? = null) {
        // 可默认占位图
        if (drawableId != 0) {
            viewBinding.avatarImage.setImageResource(drawableId)
        }else {
            viewBinding.avatarImage.visibility = View.GONE
        }
        configure(id, url)
    }

    /**
     * @param id 头像ID
     * @param avatarUrl 头像图url
     * @param size 头像显示尺寸
     */
    fun loadAvatar(id: Int, avatarUrl: String? = null, size: Int? = null) {
        // A given size replaces avatarSize before configure checks it, and it also stays in place
        // for later configures.
        size?.let {
            avatarSize = it
        }
        if (avatarUrl == null) {
            viewBinding.avatarImage.visibility = View.GONE
        } else {
            viewBinding.avatarImage.visibility = View.VISIBLE
            ImageLoader.loadWithPlaceholder(
                placeholderRes = R.drawable.ivp_common_default_avatar_80,
                imageView = viewBinding.avatarImage,
                url = avatarUrl,
            )
        }
        // The URL is loaded here, so configure gets null and does not load it a second time.
        configure(id, null)
    }


    companion object {
        @JvmField
        val stabilityParameters: Int = 0

        /**
         * Each range includes its lower bound and excludes its upper one: 9_999 is IMAGE, 10_000
         * GIF, 25_000 SVGA and 39_999 MP4, while 40_000 and above, or any negative id, fall back
         * to IMAGE.
         */
        fun displayTypeForId(id: Int): EffectDisplayType = when {
            id < 10_000 -> EffectDisplayType.IMAGE
            id < 20_000 -> EffectDisplayType.GIF
            id < 30_000 -> EffectDisplayType.SVGA
            id < 40_000 -> EffectDisplayType.MP4
            else -> EffectDisplayType.IMAGE // 默认
        }
    }

}
