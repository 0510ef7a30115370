/*
 * Hosts a uCrop fragment that crops the photo held in the shared edit view model and writes a JPEG
 * into the cache directory. When cropping finishes, the source image's AIGC label is carried over
 * into the output's EXIF UserComment, and the cropped path is published back to the view model.
 * The activity is then either returned to or finished with the result. The view model's fromPost
 * flag selects free-style cropping with ratio choices, or fixed square cropping with hidden
 * controls.
 */
package app.ivp.entry

import app.love.BaseFragment
import colors.ColorResolver.resolveColor
import databinding.PhotoCropBinding
import app.util.BundleUtils
import app.callback.CallbackHub
import app.ai.PhotoEditViewModel
import app.ui2.CommonUtils
import app.ui2.LogHolder
import app.ui2.ToastUtils
import util.applySystemBarInsetsPadding

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit

import ar.com.hjg.pngj.PngReader
import ar.com.hjg.pngj.chunks.PngChunkTextVar

import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditType
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.yalantis.ucrop.model.AspectRatio

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileInputStream
import java.util.Calendar

import org.json.JSONObject

@AndroidEntryPoint
class PhotoCropFragment : BaseFragment(), UCropFragmentCallback {

    private val viewModel: PhotoEditViewModel by activityViewModels()
    private var _binding: PhotoCropBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, either from a restored child or newly built, before the done
     * button can be clicked.
     */
    lateinit var uCropFragment: UCropFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PhotoCropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsetsPadding()
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With exactly one back stack entry, popping would leave nothing to show, so
                    // the activity is finished instead.
                    if (parentFragmentManager.backStackEntryCount > 1) {
                        parentFragmentManager.popBackStack()
                    } else {
                        requireActivity().finish()
                    }
                }
            },
        )
        binding.cropDone.setOnClickListener { uCropFragment.cropAndSaveImage() }
        // The live value is a Boolean that shows or hides the AIGC tag.
        viewModel.sourcePathLive.observe(viewLifecycleOwner) {
            binding.aigcTagLayout.root.isVisible = it
        }

        // A crop fragment restored with this view is kept rather than a second one added over it.
        (childFragmentManager.findFragmentById(R.id.crop_fragment_container) as? UCropFragment)?.let {
            // The field is reassigned here so the done button drives the restored fragment after
            // recreation.
            uCropFragment = it
            return
        }
        val destinationUri =
            Uri.fromFile(File(requireContext().cacheDir, "crop_${Calendar.getInstance().timeInMillis}.jpg"))
        // In this branch the bottom controls are shown and free-style cropping is enabled. Index 0
        // of the ratio list is selected first.
        val options = if (viewModel.fromPost) {
            resolveColor(R.color.edit_photo_bg, requireContext())
            UCrop.Options().apply {
                setHideBottomControls(false)
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                setStatusBarLight(false)
                setToolbarColor(Color.BLACK)
                setToolbarWidgetColor(Color.WHITE)
                setActiveControlsWidgetColor(resolveColor(R.color.imi_red, requireContext()))
                // 5 * 1024 * 1024 = 5,242,880.
                setMaxBitmapSize(5 * 1024 * 1024)
                setFreeStyleCropEnabled(true)
                setAspectRatioOptions(
                    0,
                    AspectRatio("原图", 0f, 0f),
                    AspectRatio("", 1f, 1f),
                    AspectRatio("", 2f, 3f),
                    AspectRatio("", 3f, 4f),
                    AspectRatio("", 9f, 16f),
                )
            }
        } else {
            // With the controls hidden, the only crop available is the fixed 1:1 ratio.
            UCrop.Options().apply {
                setHideBottomControls(true)
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                setStatusBarLight(false)
                setToolbarColor(Color.BLACK)
                setToolbarWidgetColor(Color.WHITE)
                withAspectRatio(1f, 1f)
            }
        }
        // Requires editResultLive to already hold a result whose uri is the image to crop;
        // otherwise this throws. The output is capped at 1080 by 1080 pixels.
        val uCrop = UCrop.of(viewModel.editResultLive.value!!.uri, destinationUri)
            .withOptions(options)
            .withMaxResultSize(1080, 1080)
        uCropFragment = uCrop.getFragment(uCrop.getIntent(requireContext()).extras)

        // allowStateLoss lets the add go through even if the fragment's state has already been
        // saved.
        childFragmentManager.commit(allowStateLoss = true) {
            add(R.id.crop_fragment_container, uCropFragment)
        }
    }

    override fun loadingProgress(showLoader: Boolean) {
        // Called by the uCrop fragment to show or hide the loading overlay while it processes.
        binding.loadingLayout.isVisible = showLoader
    }

    override fun onCropFinish(result: UCropFragment.UCropResult) {
        // Result codes other than error and OK fall through with no action.
        when (result.mResultCode) {
            UCrop.RESULT_ERROR -> {
                val error = UCrop.getError(result.mResultData)
                if (error != null) {
                    ToastUtils.showToastText(error.message)
                } else {
                    ToastUtils.showToastResource(R.string.edit_photo_default_error_message)
                }
            }

            Activity.RESULT_OK -> {
                val outputUri = UCrop.getOutput(result.mResultData)
                if (outputUri == null) {
                    ToastUtils.showToastResource(R.string.edit_photo_default_error_message)
                    return
                }
                // The destination is a file URI, so its path is taken as non-null.
                val cropOutput = outputUri.path!!
                // Copy the AIGC label of the source image (EXIF UserComment or PNG text chunk) to the cropped file.
                val sourcePath = viewModel.editResultLive.value!!.uri.path
                if (!sourcePath.isNullOrEmpty()) {
                    var stream: FileInputStream? = null
                    // Yields the text to write, or null when there is no label or reading fails. A
                    // read failure only skips the label copy; the crop result is still published.
                    val mimeData: String? = try {
                        val targetAttr = ExifInterface(sourcePath).getAttribute("UserComment")
                        LogHolder.logger.tag("AIGC")
                        CallbackHub.logInfo()
                        // Without an EXIF comment, look for the label in the PNG text chunks.
                        val commentOfAigc = if (targetAttr == null) {
                            val fis = FileInputStream(sourcePath)
                            stream = fis
                            PngReader(fis).chunksList.chunks
                                .filterIsInstance<PngChunkTextVar>()
                                .find { it.key == "AIGC" }
                        } else {
                            null
                        }
                        if (commentOfAigc != null) {
                            // The chunk's text must parse as JSON, or the JSONException is caught
                            // and yields null. A chunk value {"a":1} becomes {"AIGC":{"a":1}}.
                            JSONObject().put("AIGC", JSONObject(commentOfAigc.`val`)).toString()
                        } else {
                            LogHolder.logger.tag("AIGC")
                            CallbackHub.logInfoWithArgs()
                            targetAttr
                        }
                    } catch (e: Exception) {
                        LogHolder.logger.tag("AIGC")
                        CallbackHub.releaseAll()
                        null
                    } finally {
                        // Only the PNG branch opens a stream, so this closes it only when it was
                        // opened.
                        stream?.close()
                    }
                    // The saved attributes are written into the cropped JPEG itself. If the write
                    // fails, it is caught and the crop result stands without the label.
                    if (!mimeData.isNullOrEmpty()) {
                        try {
                            LogHolder.logger.tag("AIGC")
                            CallbackHub.logInfo()
                            ExifInterface(cropOutput).apply {
                                setAttribute("UserComment", mimeData)
                            }.saveAttributes()
                        } catch (e: Exception) {
                            LogHolder.logger.tag("AIGC")
                            CallbackHub.releaseAll()
                        }
                    }
                } else {
                    LogHolder.logger.tag("AIGC")
                    CallbackHub.logWarn()
                }
                // Replaces the source result, so later steps see the cropped file as the current
                // photo.
                viewModel.editResultLive.value = PhotoEditResult(type = PhotoEditType.CROP, path = cropOutput)
                // Re-checked on the cropped file, so the tag reflects whether the label actually
                // reached the output.
                viewModel.sourcePathLive.value = CommonUtils.hasAigcMetadata(cropOutput)

                // Inside this block, this.viewModel and editResult belong to the edit activity,
                // not to this fragment.
                BundleUtils.requireEditActivity(this).run {
                    supportFragmentManager.popBackStack()
                    // Outside the post flow, the activity returns its edit result under
                    // "edit_result" with RESULT_OK and closes.
                    if (!this.viewModel.fromPost) {
                        val intent = Intent().apply {
                            putExtra("edit_result", editResult)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
