/*
 * Shows a detail dialog for one decoration item: it renders a preview, fills in the name,
 * acquisition text and validity, and sets up a single action button whose click goes to one of
 * three callbacks set by the caller. Subclasses supply the decoration and any extra view setup.
 * onViewCreated runs initViews, then the gradient background, then bindDecoration, which picks the
 * preview renderer from the model's displayType. Image and GIF previews are added directly. SVGA
 * and MP4 previews play from a local file, which is first downloaded with OkDownload when it is
 * absent. The binding, player view, load job, download task and partial download file are kept in
 * fields so onDestroyView can release, cancel and delete them, and several async callbacks check
 * binding for null before touching views.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import com.meldedex.lib.MeldeDexView
import com.meldedex.lib.VideoSupportValidator
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.welvidor.ivp.core.data.EffectDisplayType
import com.welvidor.ivp.core.util.dpToPx
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.parseIntOrZero as toIntOrZero
import com.welvidor.natives.ivp.chatroom.ui.VideoBgView
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.CompressUtil
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.common.util.setThrottledClickListener as setOnOnceClickListener
import com.welvidor.natives.ivp.databinding.DialogCarDetailBinding
import com.welvidor.natives.ivp.specialeffect.SpecialEffect
import com.welvidor.natives.ivp.specialeffect.buildDefaultPath
import com.welvidor.natives.ivp.specialeffect.buildMp4Path
import com.welvidor.natives.ivp.specialeffect.getMp4FileName
import com.welvidor.natives.ivp.specialeffect.getMp4FilePath
import com.welvidor.natives.ivp.specialeffect.getMp4Folder
import com.welvidor.natives.ivp.specialeffect.getSvgaFileName
import com.welvidor.natives.ivp.specialeffect.getSvgaFilePath
import com.welvidor.natives.ivp.specialeffect.getSvgaFolder
import com.welvidor.natives.ivp.specialeffect.getSvgaZipFilePath
import com.welvidor.natives.ivp.specialeffect.getZipFileName
import com.welvidor.natives.ivp.specialeffect.isZipUrl
import com.welvidor.natives.ivp.specialeffect.toSpecialEffect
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
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
abstract class DecorationDetailDialogFragment : Hilt_DecorationDetailDialogFragment() {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView. A null value is how late
     * download and parse callbacks detect that the view is gone.
     */
    private var binding: DialogCarDetailBinding? = null
    /**
     * Receives model.id when the enabled "use" button from bindUseButton is tapped.
     */
    var integerCallback: ((Int) -> Unit)? = null
    /**
     * Receives the CarModel when an unowned car with a positive cost is tapped.
     */
    var carCallback: ((CarModel) -> Unit)? = null
    /**
     * Receives model.activityUrl when an unowned general decoration with a non-empty activityUrl
     * is tapped.
     */
    var stringCallback: ((String) -> Unit)? = null
    /**
     * Only assigned on the alpha MP4 path in playAlphaMp4. onPause and onResume forward to it, and
     * onDestroyView releases it.
     */
    private var movieView: MeldeDexView? = null
    /**
     * Holds the most recently launched download coroutine. Each new launch overwrites it, so only
     * the latest one is cancelled in onDestroyView.
     */
    private var loadJob: Job? = null
    /**
     * Replaced by each download. onDestroyView cancels only the current task.
     */
    private var downloadTask: DownloadTask? = null
    /**
     * Set when a download starts and cleared when it completes. If it is still non-null at
     * teardown, the file is treated as partial and deleted.
     */
    private var tempFile: File? = null

    /**
     * Called from onViewCreated and again in addDecorationView to choose the image width, so both
     * calls need to yield the same model type.
     */
    protected abstract fun getDecoration(): DecorationUIModel.Decoration<DecorationModel>
    protected abstract fun initViews()

    /**
     * Throws if used before onCreateView or after onDestroyView. Async code therefore checks the
     * nullable binding field instead.
     */
    private val requireBinding get() = binding!!

    private fun setLoadingVisible(visible: Boolean) {
        requireBinding.loadingProgress.isVisible = visible
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCarDetailBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Playback, the coroutine and the download are stopped before binding is nulled. Any callback
     * that still arrives afterwards sees a null binding and skips its view work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        movieView?.release()
        loadJob?.cancel()
        downloadTask?.cancel()
        tempFile?.let {
            Timber.v("delete temp file: ${it.path}")
            FileUtil.deleteFile(it)
        }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        movieView?.pause()
    }

    override fun onResume() {
        super.onResume()
        movieView?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before binding, so subclass view setup is already in place when the
        // decoration is rendered.
        initViews()
        setupBackground()
        bindDecoration(getDecoration())
        Util.enableConsoleLog()
    }

    private fun setupBackground() {
        requireBinding.contentLayout.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#ACBCE0"), Color.WHITE)
        )
    }

    /**
     * The preview is started first, then the text fields. Cars choose their button state here. The
     * other four model types go through bindGeneralDecoration. Example: an unowned car with cost 0
     * gets a disabled button and no click listener.
     */
    private fun bindDecoration(decoration: DecorationUIModel.Decoration<DecorationModel>) {
        val model = decoration.model
        dispatchDisplayType(model)
        val binding = requireBinding
        binding.name.text = model.name
        binding.expiration.text = model.acquisitionDesc
        // A model that is none of the listed types keeps the tag, desc and button as inflated.
        when (model) {
            is CarModel -> {
                binding.tag.bindCarTag(model.showType)
                binding.desc.text = when {
                    // Cars show the permanent label whenever they are owned, without looking at
                    // validDays.
                    decoration.owned -> "永久有效"
                    else -> ""
                }
                val button = binding.button
                when {
                    decoration.owned -> {
                        // bindUseButton decides between the in-use state and the use button.
                        bindUseButton(model)
                    }
                    model.cost > 0 -> {
                        button.isEnabled = true
                        button.text = "购买"
                        button.setOnOnceClickListener {
                            carCallback?.invoke(model)
                        }
                    }
                    else -> {
                        button.isEnabled = false
                        button.text = "未拥有"
                    }
                }
            }
            is MessageBorderModel,
            is WelnoVoModel,
            is HornModel,
            is DalvoTecModel -> {
                bindGeneralDecoration(decoration)
            }
        }
    }

    /**
     * A negative validDays means permanent; 0 or more is shown as days, e.g. 30 gives "有效期30天".
     * Unowned items go through activityUrl, and an empty one disables the button.
     */
    fun bindGeneralDecoration(uiModel: DecorationUIModel.Decoration<*>) {
        val model = uiModel.model
        val binding = requireBinding
        binding.desc.text = when {
            uiModel.owned -> {
                if (model.validDays < 0) "永久有效" else "有效期${model.validDays}天"
            }
            else -> ""
        }
        val button = binding.button
        when {
            uiModel.owned -> {
                bindUseButton(model)
            }
            // Only reached for unowned items, since owned ones were handled in the branch above.
            model.activityUrl.isNotEmpty() -> {
                button.isEnabled = true
                button.text = "前往获取"
                button.setOnOnceClickListener {
                    stringCallback?.invoke(model.activityUrl)
                }
            }
            else -> {
                button.isEnabled = false
                button.text = "未拥有"
            }
        }
    }

    /**
     * An item already in use gets a disabled button. Any other item enables the button and passes
     * model.id to integerCallback.
     */
    fun bindUseButton(model: DecorationModel) {
        val button = requireBinding.button
        when {
            model.isInUse -> {
                button.isEnabled = false
                button.text = "使用中"
            }
            else -> {
                button.isEnabled = true
                button.text = "使用"
                button.setOnOnceClickListener {
                    integerCallback?.invoke(model.id)
                }
            }
        }
    }

    /**
     * A null displayType returns immediately, so no preview view is added and the loading
     * indicator is never shown.
     */
    private fun dispatchDisplayType(model: DecorationModel) {
        Timber.i("displayType: ${model.displayType}")
        when (model.displayType ?: return) {
            EffectDisplayType.IMAGE -> {
                displayImage(model.previewImg, model.defaultPreviewResId)
            }
            EffectDisplayType.GIF -> {
                showGif(model.assetsUrl)
            }
            EffectDisplayType.SVGA -> {
                displaySvgaAnimation(model)
            }
            EffectDisplayType.MP4 -> {
                displayMp4Animation(model)
            }
        }
    }

    /**
     * Prefers the URL. If the URL is empty, the drawable is used, and a fallback of 0 means there
     * is none. Example: an empty URL with fallback 0 adds no view at all.
     */
    private fun displayImage(url: String, @DrawableRes fallback: Int = 0) {
        when {
            url.isNotEmpty() -> {
                ImageView(requireContext()).also {
                    BitmapHelper.loadImage(it.context, it, url)
                    addDecorationView(it)
                }
            }
            fallback != 0 -> {
                ImageView(requireContext()).also {
                    it.setImageResource(fallback)
                    addDecorationView(it)
                }
            }
        }
    }

    /**
     * The GIF view is added even when the URL is empty, and its size is then set in
     * addDecorationView.
     */
    private fun showGif(url: String) {
        ImageView(requireContext()).also {
            BitmapHelper.loadGif(it, url)
            addDecorationView(it)
        }
    }

    /**
     * The AVATAR effect passes buildDefaultPath straight to the SVGA view. Every other effect
     * looks for a local file and starts a download only when that file is missing.
     */
    private fun displaySvgaAnimation(model: DecorationModel) {
        // If toSpecialEffect returns null, nothing is added and the loading indicator is hidden
        // again.
        setLoadingVisible(true)
        val effect = model.toSpecialEffect() ?: return setLoadingVisible(false)
        if (effect == SpecialEffect.AVATAR) {
            SVGAImageView(requireContext()).also { svgaImageView ->
                requireBinding.detailLayout.addView(svgaImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                svgaImageView.w(
                    effect.buildDefaultPath(model.id),
                    SVGAConfig(
                        resizeEnabled = true
                    ),
                    {
                        // The first callback supplies an entity used to size detailLayout and ends
                        // loading. The second callback falls back to the static preview image.
                        if (binding != null) {
                            fitSvgaLayout(it)
                            setLoadingVisible(false)
                        }
                    },
                    {
                        if (binding != null) {
                            showImage(model.previewImg)
                        }
                    }
                )
            }
        } else {
            lifecycleScope.launch {
                val id = model.id
                // getSvgaFilePath is a suspend-capable lookup run inside the coroutine. A null
                // path ends the coroutine.
                val path = effect.getSvgaFilePath(requireContext(), id) ?: return@launch
                Timber.i("svga path: $path")
                if (FileUtil.isFileExist(path)) {
                    playSvga(path, model.previewImg)
                } else {
                    // A nested launch is used so loadJob refers to just the download and can be
                    // cancelled on teardown.
                    loadJob = lifecycleScope.launch {
                        loadSvgaZipAndPlay(id, effect, model.previewImg)
                    }
                }
            }
        }
    }

    /**
     * All models except DalvoTecModel use the packed alpha player. A DalvoTecModel with a
     * non-empty mp4Url downloads from that URL instead of buildMp4Path.
     */
    private fun displayMp4Animation(model: DecorationModel) {
        setLoadingVisible(true)
        lifecycleScope.launch {
            val alpha = model !is DalvoTecModel
            val effect = model.toSpecialEffect() ?: return@launch
            val path = effect.getMp4FilePath(requireContext(), model.id) ?: return@launch
            if (FileUtil.isFileExist(path)) {
                playMp4(path, alpha)
            } else {
                loadJob = lifecycleScope.launch {
                    val url =
                        if (model is DalvoTecModel && model.mp4Url.isNotEmpty()) model.mp4Url else null
                    // onFinish plays the same path that was checked above, which the download
                    // writes to through getMp4Folder and getMp4FileName.
                    loadMp4FileAndPlay(model.id, effect, url) {
                        playMp4(path, alpha)
                    }
                }
            }
        }
    }

    /**
     * url is the preview image shown as a fallback. The file is saved under the zip name or the
     * svga name according to isZipUrl, and a zip is extracted into the same folder before it is
     * played.
     */
    private suspend fun loadSvgaZipAndPlay(id: Int, effect: SpecialEffect, url: String) {
        val assetsUrl = effect.buildDefaultPath(id) ?: return
        val isZip = isZipUrl(assetsUrl)
        Timber.i("id: $id  assetsUrl: $assetsUrl")
        withContext(Dispatchers.IO) {
            val folder = effect.getSvgaFolder(requireContext()) ?: return@withContext
            val fileName = when {
                isZip -> getZipFileName(id)
                else -> getSvgaFileName(id)
            }
            Timber.i("desc: $folder, fileName: $fileName")
            downloadTask = DownloadTask.Builder(assetsUrl, File(folder))
                .setFilename(fileName)
                .build()
            // enqueue returns right away. The download continues outside the withContext block,
            // and its result arrives through taskEnd.
            downloadTask?.enqueue(object : DownloadListener2() {
                override fun taskStart(task: DownloadTask) {
                    Timber.i("task start")
                    tempFile = File(folder, fileName)
                }

                override fun taskEnd(
                    task: DownloadTask,
                    cause: EndCause,
                    realCause: Exception?
                ) {
                    Timber.i("task end, cause: $cause, realCause: $realCause")
                    // Only COMPLETED clears tempFile. On error or cancel tempFile stays set, so
                    // onDestroyView deletes the partial file.
                    when (cause) {
                        EndCause.COMPLETED -> {
                            tempFile = null
                            // Starts a new lifecycle coroutine for the file lookup, extraction and
                            // playback once the download has finished.
                            lifecycleScope.launch {
                                val path =
                                    effect.getSvgaFilePath(requireContext(), id) ?: return@launch

                                if (!isZip) {
                                    playSvga(path, url)
                                    return@launch
                                }

                                if (FileUtil.isFileExist(path)) {
                                    return@launch
                                }

                                val zipPath =
                                    effect.getSvgaZipFilePath(requireContext(), id)
                                // The archive is expected to produce the file at getSvgaFilePath
                                // once it is extracted into folder.
                                CompressUtil.extractTo(zipPath, folder, "")
                                playSvga(path, url)
                            }
                        }
                        else -> {
                            // Any cause other than COMPLETED shows the fallback image on the UI
                            // thread, unless the view is already gone.
                            activity?.runOnUiThread {
                                if (binding != null) {
                                    showImage(url)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * A null url falls back to buildMp4Path. A null URL or a null folder returns without starting
     * any download, and onFinish is then never called.
     */
    private suspend fun loadMp4FileAndPlay(id: Int, effect: SpecialEffect, url: String?, onFinish: () -> Unit) =
        withContext(Dispatchers.IO) {
            val mp4Url = url ?: effect.buildMp4Path(id) ?: return@withContext
            Timber.i("mp4 file url: $mp4Url")
            val folder = effect.getMp4Folder(requireContext()) ?: return@withContext
            val fileName = getMp4FileName(id)
            downloadTask = DownloadTask.Builder(mp4Url, File(folder))
                .setFilename(fileName)
                .build()
            downloadTask?.enqueue(object : DownloadListener2() {
                override fun taskStart(task: DownloadTask) {
                    Timber.i("task start")
                    tempFile = File(folder, fileName)
                }

                override fun taskEnd(
                    task: DownloadTask,
                    cause: EndCause,
                    realCause: Exception?
                ) {
                    Timber.i("task end, cause: $cause, realCause: $realCause")
                    when (cause) {
                        EndCause.COMPLETED -> {
                            tempFile = null
                            lifecycleScope.launch {
                                // The binding check keeps onFinish from adding views after
                                // onDestroyView.
                                if (binding != null) {
                                    onFinish()
                                }
                            }
                        }
                        // On error, the partial file is deleted right away, the dialog closes, and
                        // a toast asks the user to retry. Other non-completed causes do nothing
                        // here and leave tempFile for onDestroyView to delete.
                        EndCause.ERROR -> {
                            tempFile?.let { FileUtil.deleteFile(it) }
                            tempFile = null
                            activity?.runOnUiThread {
                                dismissAllowingStateLoss()
                                ToastUtil.showToast("预览失败，请重试")
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        }

    private fun playMp4(path: String, alpha: Boolean) {
        Timber.i("mp4 $path, alpha: $alpha")
        if (alpha) {
            playAlphaMp4(path)
        } else {
            playPlainMp4(path)
        }
    }

    /**
     * backupUrl is shown as a static image when the second callback fires. The first callback
     * sizes the layout from the entity and hides loading.
     */
    private fun playSvga(path: String, backupUrl: String) {
        SVGAImageView(requireContext()).also {
            requireBinding.detailLayout.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.w(
                path,
                null,
                { svga ->
                    if (binding != null) {
                        fitSvgaLayout(svga); setLoadingVisible(false)
                    }
                },
                {
                    Timber.d("SVGAParser onError: $path")
                    if (binding != null) {
                        showImage(backupUrl)
                    }
                }
            )
        }
    }

    /**
     * With no fallback drawable, an empty URL hides the loading indicator without adding a view.
     */
    private fun showImage(url: String) {
        displayImage(url)
        setLoadingVisible(false)
    }

    private fun playAlphaMp4(path: String) {
        // A non-null result from VideoSupportValidator.b stops here with a toast, and no player
        // view is added.
        if (VideoSupportValidator.b(path) != null) {
            ToastUtil.showToast("无法播放，手机内核不支持")
            setLoadingVisible(false)
            return
        }
        // Packed mode matters for sizing: fitVideoLayout halves the width of any MeldeDexView.
        movieView = MeldeDexView(requireContext(), null).apply {
            setAutoPlayAfterResume(true)
            setLoopEndMs(-1)
            setLoopStartMs(0)
            setPacked(true)
            // A failure to set the source is only logged. The view is still added and sized.
            try {
                val uri = Uri.parse(path)
                setVideoFromUri(getContext(), uri)
            } catch (e: Exception) {
                Timber.d("MediaPlayer error: $e")
            }
            setLoadingVisible(false)
            // A render error hides the player on the UI thread instead of removing it.
            setOnRenderErrorListener {
                activity?.runOnUiThread {
                    visibility = View.GONE
                    setLoadingVisible(false)
                }
            }
            requireBinding.detailLayout.addView(this)
            fitVideoLayout(this, path)
        }
    }

    /**
     * Registering the view as a lifecycle observer lets it follow the fragment's lifecycle without
     * the onPause and onResume forwarding that movieView gets.
     */
    private fun playPlainMp4(path: String) {
        VideoBgView(requireContext()).also {
            lifecycle.addObserver(it)
            it.playVideo(MediaItem.fromUri(Uri.fromFile(File(path))))
            setLoadingVisible(false)
            requireBinding.detailLayout.addView(it)
            fitVideoLayout(it, path)
        }
    }

    /**
     * MessageBorderModel and WelnoVoModel images get a fixed dp width with an aspect-preserving
     * height. Other types keep the layout params that addView assigned.
     */
    private fun addDecorationView(view: ImageView) {
        requireBinding.detailLayout.addView(view)
        when (getDecoration().model) {
            is MessageBorderModel -> {
                view.adjustBoundAndWidth(228.dpToPx())
            }
            is WelnoVoModel -> {
                view.adjustBoundAndWidth(104.dpToPx())
            }
        }
    }

    /**
     * A portrait video makes detailLayout square, and a landscape or square video leaves it
     * unchanged. The view is then stretched to full width with wrapped height and anchored to the
     * bottom centre. The cast works only because detailLayout hands FrameLayout params to its
     * children.
     */
    private fun fitVideoLayout(view: View, path: String) {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        // Example: a packed alpha 1440×1280 frame gives width 720, height 1280. Since height > width,
        // detailLayout becomes square.
        val width = retriever.extractMetadata(18).toIntOrZero() / (if (view is MeldeDexView) 2 else 1)
        val height = retriever.extractMetadata(19).toIntOrZero()
        retriever.release()
        Timber.i("$height, $width")
        // Equal width and height do not count as portrait, so a square video also leaves
        // detailLayout's ratio untouched.
        if (height > width) {
            val params = requireBinding.detailLayout.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "1"
            params.constrainedWidth = true
            requireBinding.detailLayout.layoutParams = params
        }
        val lp = view.layoutParams as FrameLayout.LayoutParams
        lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    /**
     * Example: width 750 and height 500 give the ratio "750:500". Width 750 and height 1334 give
     * "1", so portrait animations are shown in a square box.
     */
    private fun fitSvgaLayout(svga: SVGAVideoEntity) {
        val width = svga.v().b()
        val height = svga.v().a()
        Timber.i("$width, $height")
        val params = requireBinding.detailLayout.layoutParams as ConstraintLayout.LayoutParams
        if (height > width) {
            params.dimensionRatio = "1"
        } else {
            params.dimensionRatio = "$width:$height"
        }
        // constrainedWidth keeps the ratio-sized box within its constraints.
        params.constrainedWidth = true
        requireBinding.detailLayout.layoutParams = params
    }

    /**
     * ImageView bound to decoration, so should adjust ImageView height when width changed.
     */
    private fun ImageView.adjustBoundAndWidth(newWidth: Int) {
        adjustViewBounds = true
        val params = layoutParams as FrameLayout.LayoutParams
        params.width = newWidth
        params.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = params
    }
}
