/*
 * Shows a bottom-sheet preview of one decoration, which a subclass supplies through getDecoration,
 * and then binds its name, description, tag, validity text and action button. onViewCreated picks
 * the preview path from the model's display type. A static or GIF image goes straight into
 * displayContainer, and an avatar SVGA plays in an SVGAImageView. Car, room background and MP4
 * previews are handed, along with this fragment, to DecorationMediaLoader on lifecycleScope. The
 * binding exists only between onCreateView and onDestroyView, and every method that dereferences
 * it with !! must run inside that window.
 */
package app.decoration.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.bindings.UiHelper
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as EffectKind
import app.image2.ImageLoader
import app.media2.AppCommonUtils
import app.media2.AppCommonUtils.Companion.bindVipBadge
import androidx.media3.common.MediaItem
import app.ui.ListenerDispatcher
import app.ui.SwitchLambda
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import app.ui2.ToastUtils
import app.decoration.SvgaPreviewController
import app.video.VideoSupportValidator
import com.meldedex.lib.MeldeDexView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.Util
import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.ui.VideoBgView
import com.welvidor.natives.ivp.common.util.FileUtil.deleteFile
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.databinding.DialogCarDetailBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.car.bindCarTag
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.natives.ivp.user.decoration.CarModel
import com.welvidor.natives.ivp.user.decoration.DecorationModel
import com.welvidor.natives.ivp.user.decoration.HornModel
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import com.opensource.svgaplayer.SVGAConfig
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
abstract class DecorationDetailFragment : BottomSheetDialogFragment(), SvgaPreviewController {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any method using binding!! throws if it
     * is called before the view is created or after it is destroyed.
     */
    var binding: DialogCarDetailBinding? = null

    /**
     * The host's callbacks for the action button (DecorationClickListener): "前往获取" passes the
     * decoration's activity URL to onAction, a car purchase passes the car to unequipCallback, and "使用"
     * passes the id to useCallback. A null callback makes the click do nothing.
     */
    @JvmField var onAction: ((Any?) -> Unit)? = null
    @JvmField var unequipCallback: ((Any?) -> Unit)? = null
    @JvmField var useCallback: ((Any?) -> Unit)? = null

    /**
     * Created only on the alpha-video path of setupVideoPlayer. onPause pauses it, onResume calls
     * into it and onDestroyView releases it, and each of these does nothing while it is null.
     */
    private var videoPlayer: MeldeDexView? = null
    /**
     * Set outside this class. onDestroyView cancels the job and the download task and deletes the
     * innerVideo file, each only if present.
     */
    var loadJob: Job? = null
    var downloadTask: DownloadTask? = null
    var innerVideo: File? = null

    protected abstract fun getDecoration(): Decoration<*>
    protected abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_car_detail, container, false).also { v ->
            binding = DialogCarDetailBinding.bind(v)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayer?.release()
        loadJob?.cancel(null)
        downloadTask?.let { task ->
            OkDownload.with().downloadDispatcher().cancel(task)
        }
        innerVideo?.also { close ->
            LogHolder.i("删除视频缓存: ${close.path}")
            deleteFile(close)
        }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.g()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Replaces the content background with a vertical gradient that runs from the given color
        // at the top to white at the bottom.
        binding!!.contentLayout.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#ACBCE0"), Color.WHITE),
        )
        val decoration = getDecoration()
        val model = decoration.model
        val isPurchased = decoration.owned
        LogHolder.d("displayType: ${model.displayType}")
        // A null display type adds no preview and leaves the loading indicator as the layout
        // defined it.
        when (model.displayType) {
            EffectDisplayType.IMAGE -> showImage(model.defaultPreviewResId, model.previewImg)
            EffectDisplayType.GIF -> {
                val url = model.assetsUrl
                ImageView(requireContext()).let { imageView ->
                    ImageLoader.load(imageView, url)
                    addDecorationView(imageView)
                }
            }
            EffectDisplayType.SVGA -> {
                // The indicator goes on before the kind is known, and the else branch below turns
                // it off when no kind matches, so an unsupported model never leaves it showing.
                showLoading(true)
                // Only car, avatar and room background models get a kind. Message borders and
                // horns, for example, map to null and show no SVGA preview.
                val effectKind = when (model) {
                    is CarModel -> EffectKind.CAR
                    is WelnoVoModel -> EffectKind.AVATAR
                    is DalvoTecModel -> EffectKind.ROOM_BG
                    else -> null
                }
                if (effectKind != null) {
                    // Avatars play from a URL built from the kind and the model id, in a view
                    // filling the container (-1 is MATCH_PARENT). Cars and room backgrounds go
                    // through the loader on lifecycleScope, which cancels the coroutine with the
                    // fragment's lifecycle.
                    if (effectKind == EffectKind.AVATAR) {
                        val svgaView = SVGAImageView(requireContext())
                        binding!!.displayContainer.addView(svgaView, -1, -1)
                        svgaView.w(
                            UiHelper.buildSvgaUrl(effectKind, model.id),
                            SVGAConfig(resizeEnabled = true),
                            VideoItemCallback(this, 0),
                        ) { DecorationClickListener(this, model, 3).invoke(Unit) }
                    } else {
                        lifecycleScope.launch { DecorationMediaLoader(model, effectKind, this@DecorationDetailFragment).load() }
                    }
                } else {
                    showLoading(false)
                }
            }
            EffectDisplayType.MP4 -> {
                // MP4 previews also show the indicator first, then use the loader without an
                // effect kind.
                showLoading(true)
                lifecycleScope.launch { DecorationMediaLoader(model, this@DecorationDetailFragment).load() }
            }
            null -> Unit
        }
        binding!!.run {
            name.text = model.name
            desc.text = model.acquisitionDesc
            // A model of any type not listed keeps the layout's default tag, expiration and
            // button.
            when (model) {
                is CarModel -> {
                    tag.bindCarTag(model.showType, false)
                    // The "获得后" prefix goes before validDays only while the car is not owned.
                    expiration.text = "${if (isPurchased) "" else "获得后"}${model.validDays}"
                    val res = button
                    if (isPurchased) bindUseButton(model)
                    else if (model.cost > 0) {
                        res.setEnabled(true)
                        res.setText("购买")
                        res.setOnClickAction(DecorationClickListener(this@DecorationDetailFragment, model, 1))
                    } else { res.setEnabled(false); res.setText("未拥有") }
                }
                is MessageBorderModel -> {
                    // Every non-car model binds the VIP badge from tagType and then uses
                    // bindDecorationInfo for its expiration and button.
                    tag.bindVipBadge(model.tagType)
                    bindDecorationInfo(decoration)
                }
                is WelnoVoModel -> {
                    tag.bindVipBadge(model.tagType)
                    bindDecorationInfo(decoration)
                }
                is HornModel -> {
                    tag.bindVipBadge(model.tagType)
                    bindDecorationInfo(decoration)
                }
                is DalvoTecModel -> {
                    tag.bindVipBadge(model.tagType)
                    bindDecorationInfo(decoration)
                }
            }
        }
        // Turns OkDownload logging off
        Util.setLogger(null)
    }

    /**
     * Alpha videos are checked against the device's decoders and played in a MeldeDexView, while
     * other videos play in a VideoBgView. On both paths the view is added to displayContainer
     * before adjustVideoLayout runs, because its layoutParams cast needs the view to be attached
     * first.
     */
    fun setupVideoPlayer(videoPath: String, isAlphaVideo: Boolean) {
        LogHolder.d("setupVideoPlayer: $videoPath")
        if (isAlphaVideo) {
            // Reject the video when no decoder on this device supports its format
            val mediaExtractor = MediaExtractor()
            // Set at the first video track the validator rejects, which also ends the loop. Being
            // non-null is all the rejection check below looks at, and an empty issues string lets
            // the loop go on.
            var logs: String? = null
            try {
                mediaExtractor.setDataSource(videoPath)
                for (i in 0 until mediaExtractor.trackCount) {
                    val format = mediaExtractor.getTrackFormat(i)
                    // Tracks without a MIME string are skipped. Frame rate and bitrate become null
                    // when the format omits them.
                    val mime = format.getString("mime") ?: continue
                    if (mime.startsWith("video/")) {
                        val width = format.getInteger("width")
                        val height = format.getInteger("height")
                        val frameRate = if (format.containsKey("frame-rate")) format.getInteger("frame-rate") else null
                        val bitrate = if (format.containsKey("bitrate")) format.getInteger("bitrate") else null
                        val baseLog = "   MIME: $mime\n   Resolution: ${width}x${height}\n   FrameRate: $frameRate\n   Bitrate: $bitrate"
                        Log.d("VideoSupportValidator", baseLog)
                        // The probe decoder is released in finally even if the validator throws,
                        // and the extractor has its own finally for the same reason.
                        val codec = MediaCodec.createDecoderByType(mime)
                        val issues = try {
                            VideoSupportValidator.unsupportedReason(mime, width, height, frameRate, bitrate, codec)
                        } finally {
                            codec.release()
                        }
                        if (issues.isNotEmpty()) { logs = "当前视频信息：\n$baseLog\n当前设备不支持：\n$issues"; break }
                    }
                }
            } finally {
                mediaExtractor.release()
            }
            // On rejection the indicator is hidden and the method returns before any player
            // exists, so videoPlayer stays null and the container stays empty.
            if (logs != null) {
                ToastUtils.showToastText("无法播放，手机内核不支持")
                showLoading(false)
                return
            }
            val player = MeldeDexView(requireContext(), null)
            videoPlayer = player
            player.apply {
                setAutoPlayAfterResume(true); setLoopEndMs(-1); setLoopStartMs(0); setPacked(true)
                // A URI that fails to parse or load is only logged, so the player is still added
                // and sized.
                try {
                    val parsed = Uri.parse(videoPath)
                    setVideoFromUri(context, parsed)
                } catch (ex: Exception) { LogHolder.e(ex.toString()) }
            }
            showLoading(false)
            player.setOnRenderErrorListener(ListenerDispatcher(4, this, player))
            binding!!.displayContainer.addView(videoPlayer)
            adjustVideoLayout(videoPlayer!!, videoPath)
        } else {
            val videoView = VideoBgView(requireContext(), null)
            // Registering the view as an observer ties it to the fragment's lifecycle events,
            // unlike the MeldeDexView, which onPause and onResume call directly.
            lifecycle.addObserver(videoView)
            // Here videoPath is wrapped as a file URI, so it must be a local file path, whereas
            // the alpha branch parses it as a URI string.
            videoView.playVideo(MediaItem.fromUri(Uri.fromFile(File(videoPath))))
            showLoading(false)
            binding!!.displayContainer.addView(videoView)
            adjustVideoLayout(videoView, videoPath)
        }
    }

    /**
     * Plays the SVGA at path in a view filling the container. The trailing lambda passes path and
     * url to SwitchLambda only while binding is still set, so nothing runs against a destroyed
     * view.
     */
    fun loadSvgaAnimation(path: String, url: String) {
        SVGAImageView(requireContext()).also { svgaView ->
            binding!!.displayContainer.addView(svgaView, -1, -1)
            svgaView.w(path, null, VideoItemCallback(this, 0)) { if (binding != null) SwitchLambda(this, path, url).invoke(null) }
        }
    }

    fun showImage(placeholder: Int, url: String) {
        // A non-empty url always wins. The placeholder resource is used only when url is empty and
        // placeholder is non-zero, so (0, "") adds nothing and (res, "") shows res.
        val showPlaceholder = placeholder != 0
        if (url.isNotEmpty()) {
            ImageView(requireContext()).let { holder ->
                val context = holder.context
                ImageLoader.loadQuietly(context, holder, url)
                addDecorationView(holder)
            }
        } else if (showPlaceholder) {
            ImageView(requireContext()).let { holder -> holder.setImageResource(placeholder); addDecorationView(holder) }
        }
    }

    /**
     * Adding the view first gives it the container's FrameLayout params, which the casts below
     * rely on. Message borders get 228dp and avatars 104dp, centred horizontally, and
     * adjustViewBounds lets the height follow the image's aspect ratio. Other models keep the
     * defaults.
     */
    private fun addDecorationView(parentView: ImageView) {
        binding!!.displayContainer.addView(parentView)
        val model = getDecoration().model
        when (model) {
            is MessageBorderModel -> {
                val size = DimensionUtil.dpToPx(228)
                parentView.adjustViewBounds = true
                val params = parentView.layoutParams as FrameLayout.LayoutParams
                params.width = size
                params.gravity = Gravity.CENTER_HORIZONTAL
                parentView.setLayoutParams(params)
            }
            is WelnoVoModel -> {
                val size = DimensionUtil.dpToPx(104)
                parentView.adjustViewBounds = true
                val params = parentView.layoutParams as FrameLayout.LayoutParams
                params.width = size
                params.gravity = Gravity.CENTER_HORIZONTAL
                parentView.setLayoutParams(params)
            }
            else -> {}
        }
    }

    /**
     * Portrait content gets a square container. Otherwise the container takes the content's own
     * ratio, so 750x500 gives "750:500", a 3:2 box, and equal sides end up square as well.
     */
    fun applyAspectRatio(videoEntity: SVGAVideoEntity) {
        val videoSize = videoEntity.v()
        val imgW = videoSize.b()
        val imgH = videoSize.a()
        LogHolder.d("svga size: ${imgW}x$imgH")
        if (imgH > imgW) {
            binding!!.displayContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "1"
                constrainedWidth = true
            }
        } else {
            binding!!.displayContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "$imgW:$imgH"
                constrainedWidth = true
            }
        }
    }

    private fun adjustVideoLayout(player: View, videoPath: String) {
        val mmr = MediaMetadataRetriever().apply { setDataSource(videoPath) }
        // For packed alpha video the stored width is halved before comparing, e.g. 1080x960 metadata becomes 540x960,
        // which counts as portrait. Unreadable values fall back to 0, and 0x0 keeps the current
        // ratio.
        val videoWidth = CommonUtils.parseIntOrFallback(0, mmr.extractMetadata(18)) / (if (player is MeldeDexView) 2 else 1)
        val videoHeight = CommonUtils.parseIntOrFallback(0, mmr.extractMetadata(19))
        mmr.release()
        LogHolder.d("video size: ${videoWidth}x$videoHeight")
        // Only portrait video changes the container, making it square. Landscape or equal sizes
        // keep the ratio the layout set.
        if (videoHeight > videoWidth) {
            binding!!.displayContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "1"
                constrainedWidth = true
            }
        }
        (player.layoutParams as FrameLayout.LayoutParams).apply {
            width = -1
            height = -2
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * Cars and other decorations both use this once owned. An item already in use gets a disabled
     * button.
     */
    fun bindUseButton(model: DecorationModel) {
        val res = binding!!.button
        if (model.isInUse) {
            res.setEnabled(false)
            res.setText("使用中")
        } else {
            res.setEnabled(true)
            res.setText("使用")
            res.setOnClickAction(DecorationClickListener(this@DecorationDetailFragment, model, 2))
        }
    }

    private fun bindDecorationInfo(decoration: Decoration<*>) {
        val model = decoration.model
        val isPurchased = decoration.owned
        binding!!.run {
            // Expiration shows only for owned items. A negative validDays means permanent, and
            // otherwise the day count is shown, so 30 gives "有效期30天" and 0 gives "有效期0天".
            expiration.text = if (isPurchased) {
                val days = model.validDays
                if (days < 0) "永久有效" else "有效期${days}天"
            } else ""
            button.let {
                // For an item not owned, an activity URL enables "前往获取", and without one the
                // button is disabled as "未拥有". The car branch decides on cost instead.
                if (isPurchased) {
                    bindUseButton(model)
                } else if (model.activityUrl.isNotEmpty()) {
                    it.setEnabled(true)
                    it.setText("前往获取")
                    it.setOnClickAction(DecorationClickListener(this@DecorationDetailFragment, model, 0))
                } else {
                    it.setEnabled(false)
                    it.setText("未拥有")
                }
            }
        }
    }

    override fun playAt(placeholder: Int, url: String) = showImage(placeholder, url)

    override fun setLoading(loading: Boolean) = showLoading(loading)

    /** The decoration shown, which a failed video download falls back to (Mp4DownloadCallback). */
    val roomInfo: DecorationModel get() = getDecoration().model

    /** Shows the decoration's preview image from its URL instead of the video, as the SVGA fallback does. */
    fun setupNetUrl(model: DecorationModel) {
        showImage(model.defaultPreviewResId, model.previewImg)
        showLoading(false)
    }

    /**
     * Hiding uses GONE, so the indicator takes no space while hidden.
     */
    fun showLoading(show: Boolean) {
        binding!!.loadingProgress.setVisibility(if (show) View.VISIBLE else View.GONE)
    }
}
