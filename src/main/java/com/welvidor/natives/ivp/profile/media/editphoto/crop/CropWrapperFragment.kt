/*
 * Wraps a uCrop crop screen around the photo held by the shared PhotoEditViewModel and stores the
 * cropped file's path back in that view model. onViewCreated wires up the toolbar, back press and
 * done button, then addCropFragment either reuses a restored child UCropFragment or builds a new
 * one from createUCrop. Pressing done asks the child to crop and save, and uCrop reports back
 * through loadingProgress and onCropFinish. On success the wrapper removes itself through
 * photoEditActivity's fragment manager; on failure it shows a toast.
 */
package com.welvidor.natives.ivp.profile.media.editphoto.crop

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.databinding.FragmentCropWrapperBinding
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditViewModel
import com.welvidor.natives.ivp.profile.media.editphoto.editPhotoBackgroundColor
import com.welvidor.natives.ivp.profile.media.editphoto.photoEditActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.yalantis.ucrop.model.AspectRatio
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar

@AndroidEntryPoint
class CropWrapperFragment : Hilt_CropWrapperFragment(), UCropFragmentCallback {

    /**
     * Scoped to the activity, so the source image and the crop result pass through the same view
     * model the rest of the edit flow uses.
     */
    private val viewModel by activityViewModels<PhotoEditViewModel>()

    private var binding: FragmentCropWrapperBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when binding is null.
     */
    val requireBinding get() = binding!!

    /**
     * Assigned only in addCropFragment, so cropImage must not run before onViewCreated.
     */
    private lateinit var uCropFragment: UCropFragment

    private fun initViews() {
        requireBinding.cropToolbar.setNavigationOnClickListener {
            closeFragment()
        }
        // Bound to viewLifecycleOwner, so the back callback is dropped when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = { closeFragment() },
        )
        requireBinding.cropDone.setOnClickListener {
            it.runIfNotFastClick {
                cropImage()
            }
        }
    }

    private fun cropImage() {
        // Cropping finishes asynchronously, and its outcome arrives later in onCropFinish.
        uCropFragment.cropAndSaveImage()
    }

    private fun createFileName(): String {
        // Two calls in the same millisecond return the same name.
        return Calendar.getInstance().timeInMillis.toString() + ".jpg"
    }

    private fun closeFragment() {
        photoEditActivity.supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    fun addCropFragment() {
        // After recreation the child manager has already restored the UCropFragment, and reusing
        // it keeps a second copy from being stacked in the container.
        val restored = childFragmentManager.findFragmentById(R.id.crop_fragment_container)
        if (restored is UCropFragment) {
            uCropFragment = restored
            return
        }
        val options = createUCrop()
        uCropFragment = options.getFragment(options.getIntent(requireContext()).extras)
        childFragmentManager.beginTransaction()
            .add(R.id.crop_fragment_container, uCropFragment)
            .commitAllowingStateLoss()
    }

    fun handleCropError(intent: Intent) {
        val throwable = UCrop.getError(intent)
        if (throwable != null) {
            ToastUtil.showShortIfNotEmpty(throwable.message)
        } else {
            ToastUtil.showShortResource(R.string.edit_photo_default_error_message)
        }
    }

    fun createUCrop(): UCrop {
        val context = requireContext()
        val editPhotoBgColor = context.editPhotoBackgroundColor

        // The output goes under CommonData.zoneDir with a "crop_" prefix, and the parts are joined
        // with no separator added.
        val uri = Uri.fromFile(File(CommonData.zoneDir + "crop_" + createFileName()))
        val options = UCrop.Options().apply {
            setHideBottomControls(false)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setStatusBarColor(editPhotoBgColor)
            setToolbarColor(editPhotoBgColor)
            setToolbarWidgetColor(Color.WHITE)
            setActiveControlsWidgetColor(ContextCompat.getColor(requireContext(), R.color.imi_red))
            // 5 * 1024 * 1024 = 5,242,880.
            setMaxBitmapSize(CROP_MAX_BITMAP_SIZE)
            setFreeStyleCropEnabled(true)
            // Index 0 preselects the first entry, whose 0f by 0f ratio tells uCrop to keep the
            // source image's own proportions.
            setAspectRatioOptions(
                0, AspectRatio("原图", 0f, 0f),
                AspectRatio("", 1f, 1f),
                AspectRatio("", 2f, 3f),
                AspectRatio("", 3f, 4f),
                AspectRatio("", 9f, 16f)
            )
        }
        // The output is scaled to fit within 1080 by 1080, so a 3000 by 2000 crop comes out at
        // about 1080 by 720.
        return UCrop.of(viewModel.getResultUri(), uri)
            .withOptions(options)
            .withMaxResultSize(CROP_MAX_WIDTH_SIZE, CROP_MAX_HEIGHT_WIDTH)!!
    }

    override fun loadingProgress(showLoader: Boolean) {
        requireBinding.loadingLayout.isVisible = showLoader
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCropWrapperBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        addCropFragment()
    }

    override fun onCropFinish(result: UCropFragment.UCropResult) {
        // Any other result code, such as a cancel, is ignored and the wrapper stays open.
        when (result.mResultCode) {
            RESULT_OK -> {
                val uri = UCrop.getOutput(result.mResultData)
                if (uri == null) {
                    ToastUtil.showShortResource(R.string.edit_photo_default_error_message)
                } else {
                    // The !! throws if the returned URI has no path.
                    viewModel.setCropResult(uri.path!!)
                    closeFragment()
                }
            }
            UCrop.RESULT_ERROR -> handleCropError(result.mResultData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        binding = null
    }

    companion object {
        fun newInstance() = CropWrapperFragment()

        private const val CROP_MAX_BITMAP_SIZE = 5 * 1024 * 1024
        private const val CROP_MAX_WIDTH_SIZE = 1080
        private const val CROP_MAX_HEIGHT_WIDTH = 1080
    }
}
